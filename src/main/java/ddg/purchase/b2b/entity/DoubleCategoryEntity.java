/*
 * Two-level category tree response. data is a list of top categories, and each child entry also
 * carries its own gc_parent_id.
 */
package ddg.purchase.b2b.entity;

import java.util.List;

public class DoubleCategoryEntity extends SimpleResult1 {

    public List<DataBean> data;

    public static class DataBean {
        public int gc_id;
        public String gc_name;
        public List<ChildrenBean> children;

        public static class ChildrenBean {
            public int gc_id;
            public String gc_name;
            public int gc_parent_id;
        }
    }

}
