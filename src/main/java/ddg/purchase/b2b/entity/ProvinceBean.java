/*
 * Three-level area tree: each province holds sub-areas, and each sub-area holds its own sub-areas,
 * all keyed by string ids. Only the province level implements IPickerViewData.
 */
package ddg.purchase.b2b.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;

public class ProvinceBean implements IPickerViewData {
    public String area_id;
    public String area_name;
    public ArrayList<SubAreaBean> sub_area;

    /**
     * The picker shows the area name as returned, including null if the name is unset.
     */
    @Override
    public String getPickerViewText() {
        return area_name;
    }

    public static class SubAreaBean {

        public String area_id;
        public String area_name;
        public ArrayList<SubAreaObject> sub_area;

        public static class SubAreaObject{
            public String area_id;
            public String area_name;
        }
    }
}
