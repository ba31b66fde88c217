/*
 * Response whose data is a plain list of strings with no wrapper object.
 */
package ddg.purchase.b2b.entity;

import java.util.List;

public class OrderAssist extends SimpleResult1 {
    public List<String> data;


}
