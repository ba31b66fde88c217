/*
 * Plain holder for a titled item with image, type, target and a data string.
 */
package ddg.purchase.b2b.entity;

public class SpecialObject {

    public String data;
    public String title; //标题
    public String type;
    public String image; //图片

    public String target;


}
