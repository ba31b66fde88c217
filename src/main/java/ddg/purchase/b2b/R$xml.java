/*
 * Holds eight int IDs, 0x7f050000 through 0x7f050007 without gaps, for XML resources that
 * Resources.getXml(int) opens as a parser; each is a copied-in compile-time constant.
 */
package ddg.purchase.b2b;

public final class R$xml {
    public static final int cmbkb_number = 0x7f050000;
    public static final int cmbkb_number_symbols = 0x7f050001;
    public static final int cmbkb_number_with_change = 0x7f050002;
    public static final int cmbkb_number_with_dot = 0x7f050003;
    public static final int cmbkb_number_with_x = 0x7f050004;
    public static final int cmbkb_qwerty = 0x7f050005;
    public static final int cmbkb_symbols = 0x7f050006;
    public static final int file_paths = 0x7f050007;
}
