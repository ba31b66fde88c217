/*
 * Holds one int identifier, beep, in a final constant-only class.
 */
package ddg.purchase.b2b;

public final class R$raw
{
    public static final int beep = 2131099648;
    
    public R$raw()
    {
    }
}
