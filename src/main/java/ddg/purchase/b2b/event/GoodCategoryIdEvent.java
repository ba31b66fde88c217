/*
 * Holds one string category id, stored as given by the constructor.
 */
package ddg.purchase.b2b.event;

public class GoodCategoryIdEvent {

    public String mGoodCategoryId;

    public GoodCategoryIdEvent(String categoryId) {
        this.mGoodCategoryId = categoryId;
    }
}
