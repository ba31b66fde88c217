/*
 * Applies a province, city and area pick from the picker on RegisterActivity. The three indices
 * select from parallel lists held by the activity: provinces, the cities of each province, and the
 * areas of each city. Names are copied straight from those lists. The ids are found by matching
 * the picked names against the provinces' nested sub_area data.
 */
package ddg.purchase.b2b.ui.activity;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.ProvinceBean;

import java.util.ArrayList;

final class ProvinceSelectListener implements OptionsPickerView.OnOptionsSelectListener {

    private RegisterActivity activity;

    ProvinceSelectListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View v) {
        // The names are joined with no separator; picking indices 0, 1, 2 shows province 0, then
        // city 1 of that province, then area 2 of that city, as one string.
        String regionLabel =
                activity.provinces.get(options1).getPickerViewText()
                        + activity.cities.get(options1).get(options2)
                        + activity.areas.get(options1).get(options2).get(options3);
        activity.provinceName = activity.provinces.get(options1).getPickerViewText();
        activity.cityName = activity.cities.get(options1).get(options2);
        activity.areaName = activity.areas.get(options1).get(options2).get(options3);
        activity.provinceCode = activity.provinces.get(options1).area_id;
        int cityCount = activity.provinces.get(options1).sub_area.size();
        ArrayList<ProvinceBean.SubAreaBean.SubAreaObject> cityAreas = new ArrayList<ProvinceBean.SubAreaBean.SubAreaObject>();
        // Each match overwrites the one before, so with duplicate names the last one wins. With no
        // match cityCode keeps its old value and cityAreas stays empty, so areaCode is not touched
        // either.
        for (int i = 0; i < cityCount; i++) {
            if (activity.cities.get(options1).get(options2).equals(activity.provinces.get(options1).sub_area.get(i).area_name)) {
                activity.cityCode = activity.provinces.get(options1).sub_area.get(i).area_id;
                cityAreas = activity.provinces.get(options1).sub_area.get(i).sub_area;
            }
        }
        if (cityAreas != null && cityAreas.size() > 0) {
            for (int i = 0; i < cityAreas.size(); i++) {
                if (activity.areas.get(options1).get(options2).get(options3).equals(cityAreas.get(i).area_name)) {
                    activity.areaCode = cityAreas.get(i).area_id;
                }
            }
        }
        activity.regionText.setText(regionLabel);
        activity.regionText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.text_region_selected));
    }

}
