/*
 * Category response: a flat list of categories, each with an integer gc_id and its name.
 */
package ddg.purchase.b2b.entity;

import java.util.List;

public class CategoryEntity extends SimpleResult1 {

    public DataBean data;

    public static class DataBean {
        public List<ClassInfoBean> class_info;

        public static class ClassInfoBean {
            public String gc_name;
            public int gc_id;
        }
    }
}
