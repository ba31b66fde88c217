/*
 * Plain serializable holder for one advertisement entry: type, image, title, description and data
 * string.
 */
package ddg.purchase.b2b.entity;

import java.io.Serializable;

public class AdvObject implements Serializable{

    public String type;
    public String image;
    public String title;
    public String describe;
    public String data;

}
