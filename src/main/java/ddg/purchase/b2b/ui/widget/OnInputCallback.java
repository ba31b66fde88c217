/*
 * Reports submitted input text, and separately reports that the input surface was dismissed.
 */
package ddg.purchase.b2b.ui.widget;

public interface OnInputCallback {
    void onTextSubmitted(String content);
    void onDismiss();
}
