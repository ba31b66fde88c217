/*
 * Builds its three children in code and keeps the current amount in a field next to the text, held
 * between zero and getMaxAmount. Button taps change the amount by one and tell the toggle
 * listener. Typed text is parsed in afterTextChanged, capped, and passed to the select listener.
 * setAmount, and the beginUpdate/endUpdate pair, make afterTextChanged return early, so changes
 * made in code are not reported back.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper: minus, amount field, plus. The buttons report to the toggle listener (true for
 * plus, false for minus) and a typed amount goes to the select listener; the highest amount is
 * the storage, lowered to the buy limit when one is set (above 0).
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    public EditText amountInput;
    private TextView minusButton;
    private TextView plusButton;
    private int amount;
    /**
     * No upper bound until setStorage is called.
     */
    private int storage = Integer.MAX_VALUE;
    /**
     * Zero or less means no buy limit.
     */
    private int buyLimit;
    private boolean updating;
    private OnViewToggleListener toggleListener;
    private OnViewSelectListener selectListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusButton = addButton("－");
        amountInput = new EditText(context);
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        amountInput.setGravity(Gravity.CENTER);
        amountInput.setMinEms(2);
        amountInput.setSingleLine();
        amountInput.setText("0");
        amountInput.addTextChangedListener(this);
        addView(amountInput, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        plusButton = addButton("＋");
    }

    private TextView addButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.DKGRAY);
        button.setTextSize(18);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        button.setOnClickListener(this);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }

    private int getMaxAmount() {
        // Example: storage 50 with buy limit 20 gives 20, and buy limit 0 gives 50.
        return buyLimit > 0 ? Math.min(storage, buyLimit) : storage;
    }

    /**
     * A new bound is not applied to the current amount until the next tap or edit.
     */
    public void setStorage(int storage) {
        this.storage = storage;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    /**
     * Shows the amount without telling the listeners.
     */
    public void setAmount(int amount) {
        // setText runs afterTextChanged at once; the flag makes it return early. Because setAmount
        // then calls endUpdate itself, it also ends any update a caller began.
        beginUpdate();
        this.amount = amount;
        amountInput.setText(String.valueOf(amount));
        endUpdate();
    }

    public void setOnViewToggleListener(OnViewToggleListener listener) {
        this.toggleListener = listener;
    }

    public void setOnViewSelectListener(OnViewSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Until endUpdate, amount changes are not reported to the listeners.
     */
    public void beginUpdate() {
        updating = true;
    }

    public void endUpdate() {
        updating = false;
    }

    @Override
    public void onClick(View v) {
        // Any other view, which here is minusButton, counts as minus.
        boolean plus = v == plusButton;
        // Plus stops at the max and minus stops at zero, and neither reports anything. With amount
        // 5 and max 5, a plus tap is ignored.
        if (plus ? amount >= getMaxAmount() : amount <= 0) {
            return;
        }
        // The amount is updated before the listener runs, so the listener can read the new value;
        // only the direction is passed.
        setAmount(plus ? amount + 1 : amount - 1);
        if (toggleListener != null) {
            toggleListener.onViewToggled(this, plus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field is left alone while the user is typing.
        if (updating || s.length() == 0) {
            return;
        }
        int value;
        try {
            value = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // Text that does not fit an int, such as a number typed longer than ten digits,
            // becomes the max amount.
            value = getMaxAmount();
        }
        // Over the max, the field is rewritten to the max: typing 30 with max 20 shows 20. The
        // cursor is then moved to the end, and setAmount keeps the rewrite from being reported.
        if (value > getMaxAmount()) {
            value = getMaxAmount();
            setAmount(value);
            amountInput.setSelection(amountInput.getText().length());
        }
        // The field and the amount now agree. The select listener hears every accepted value,
        // including a capped one.
        amount = value;
        if (selectListener != null) {
            selectListener.onViewSelected(this, value);
        }
    }
}
