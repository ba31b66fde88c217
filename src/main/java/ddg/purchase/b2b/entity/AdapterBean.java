/*
 * Base type for adapter list rows. Each row carries a data_type tag that tells section headers
 * apart from items and other rows, plus a section title.
 */
package ddg.purchase.b2b.entity;

import java.io.Serializable;

/**
 * 作为RecyclerView.Adapter的数据实体类的基类，下面还有
 *
 * @see B2BGoodsWithSection
 * <p>
 * data_type用于标识当前数据是什么类型的
 */
public class AdapterBean implements Serializable {

    /**
     * New rows default to DATA_ITEM, so only section or other rows need setData_type.
     */
    private int data_type = DATA_ITEM;//数据类型

    public static final int DATA_SECTION = 1;//一种数据类型
    public static final int DATA_ITEM = 2;//另外一种数据类型
    public static final int DATA_OTHER = 3;//第三种数据类型

    private String section_title;//标题文字

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public String getSectionTitle() {
        return section_title;
    }

    public void setSection_title(String section_title) {
        this.section_title = section_title;
    }

}
