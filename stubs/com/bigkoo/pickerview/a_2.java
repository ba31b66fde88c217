package com.bigkoo.pickerview;

import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (obfuscated names; the library is not
 * served): a dialog with three linked columns (picking in one column refreshes the next ones) and
 * a confirm button that hands the three indexes to the listener.
 */
public class a_2<T> {
    private final b_2 builder;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final Dialog dialog;
    private List<T> items1;
    private List<List<String>> items2;
    private List<List<List<String>>> items3;

    public a_2(b_2 builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = button("取消", builder.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        title.setGravity(Gravity.CENTER);
        Button submit = button("确定", builder.submitColor);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            builder.listener.a(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        View divider = new View(builder.context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));

        LinearLayout row = new LinearLayout(builder.context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(builder.context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= 29) {
                wheels[i].setTextColor(builder.centerTextColor);
                wheels[i].setTextSize(builder.textSize * builder.context.getResources().getDisplayMetrics().scaledDensity);
            }
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener((picker, oldValue, newValue) -> fill(1));
        wheels[1].setOnValueChangedListener((picker, oldValue, newValue) -> fill(2));
        root.addView(row);
        dialog.setContentView(root);
    }

    private Button button(String text, int color) {
        Button button = new Button(builder.context);
        button.setText(text);
        button.setTextColor(color);
        return button;
    }

    /** setPicker: the first column's items, the second column's texts per item, the third's per both. */
    public void a(List<T> options1, List<List<String>> options2, List<List<List<String>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        fill(0);
    }

    /** Fills the columns from column from on for the choices left of them, each at its first item. */
    private void fill(int from) {
        for (int column = from; column < 3; column++) {
            List<String> texts = new ArrayList<>();
            if (column == 0) {
                for (T item : items1) {
                    texts.add(item instanceof com.bigkoo.pickerview.c.a_2
                            ? ((com.bigkoo.pickerview.c.a_2) item).getPickerViewText() : String.valueOf(item));
                }
            } else {
                texts = column == 1 ? itemAt(items2, wheels[0].getValue())
                        : itemAt(itemAt(items3, wheels[0].getValue()), wheels[1].getValue());
            }
            if (texts.isEmpty()) {
                texts = Collections.singletonList("");
            }
            NumberPicker wheel = wheels[column];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.size() - 1);
            wheel.setDisplayedValues(texts.toArray(new String[0]));
            wheel.setValue(0);
            wheel.setWrapSelectorWheel(builder.cyclic);
        }
    }

    private static <E> List<E> itemAt(List<List<E>> lists, int index) {
        return lists != null && index < lists.size() ? lists.get(index) : Collections.emptyList();
    }

    /** show */
    public void c() {
        dialog.show();
    }
}
