/*
 * Unlike the library's wheel views, this picker builds its columns from NumberPicker inside a
 * plain Dialog.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView with its Builder and OnOptionsSelectListener
 * (the library is not served): a dialog with three linked columns (picking in one column refreshes
 * the next ones) and a confirm button that hands the three indexes to the listener.
 */
public class OptionsPickerView<T> {
    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final Dialog dialog;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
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
            builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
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
            // Text colour and size reach the columns only on API 29 and up, the first level where
            // NumberPicker has these setters; below that the builder's values are ignored.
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

    /** The first column's items, the second column's items per item, the third's per both. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(0);
    }

    /** Fills the columns from column from on for the choices left of them, each at its first item. */
    private void fill(int from) {
        for (int column = from; column < 3; column++) {
            List<T> items = column == 0 ? items1
                    : column == 1 ? itemAt(items2, wheels[0].getValue())
                    : itemAt(itemAt(items3, wheels[0].getValue()), wheels[1].getValue());
            List<String> texts = new ArrayList<>();
            for (T item : items) {
                texts.add(item instanceof IPickerViewData
                        ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
            // Where the library hides a column whose items list is null, this stub keeps the
            // column and shows one blank entry, so the listener gets 0 for it.
            if (texts.isEmpty()) {
                texts = Collections.singletonList("");
            }
            NumberPicker wheel = wheels[column];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.size() - 1);
            wheel.setDisplayedValues(texts.toArray(new String[0]));
            wheel.setValue(0);
            wheel.setWrapSelectorWheel(false);
        }
    }

    private static <E> List<E> itemAt(List<List<E>> lists, int index) {
        return lists != null && index < lists.size() ? lists.get(index) : Collections.emptyList();
    }

    public void show() {
        dialog.show();
    }

    /** Collects the listener, title, colours, text size and whether a tap outside closes the picker. */
    public static class Builder {
        final Context context;
        final OnOptionsSelectListener listener;
        String title = "";
        int submitColor = 0xFF057DFF;
        int cancelColor = 0xFF057DFF;
        int centerTextColor = 0xFF2A2A2A;
        int dividerColor = 0xFFD5D5D5;
        int textSize = 18;
        boolean cancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            centerTextColor = color;
            return this;
        }

        /** In sp. */
        public Builder setContentTextSize(int size) {
            textSize = size;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }

    /** Gets the indexes picked in the three columns and the button that confirmed them. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
