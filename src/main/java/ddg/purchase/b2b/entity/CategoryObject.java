/*
 * Serializable category entry with its id, name and main picture; the id is kept as a string.
 */
package ddg.purchase.b2b.entity;

import java.io.Serializable;

public class CategoryObject  implements Serializable{

    public String gc_id;
    public String gc_name;
    public String gc_main_pic;



}
