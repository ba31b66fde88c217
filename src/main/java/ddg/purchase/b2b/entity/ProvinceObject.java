/*
 * Response whose payload is the list of province trees.
 */
package ddg.purchase.b2b.entity;

import java.util.ArrayList;

public class ProvinceObject extends SimpleResult1 {

    public ArrayList<ProvinceBean> data;
}
