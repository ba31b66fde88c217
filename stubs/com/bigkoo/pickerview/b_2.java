package com.bigkoo.pickerview;

import android.content.Context;

/**
 * Stand-in for Android-PickerView's OptionsPickerView.Builder (obfuscated names; the library is
 * not served): collects the listener, title, colours, text size and cyclic flag for a_2.
 */
public class b_2 {
    final Context context;
    final c_2 listener;
    String title = "";
    int submitColor = 0xFF057DFF;
    int cancelColor = 0xFF057DFF;
    int centerTextColor = 0xFF2A2A2A;
    int dividerColor = 0xFFD5D5D5;
    int textSize = 18;
    boolean cyclic;

    public b_2(Context context, c_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setTitleText */
    public b_2 a(String title) {
        this.title = title;
        return this;
    }

    /** setSubmitColor */
    public b_2 d(int color) {
        submitColor = color;
        return this;
    }

    /** setTextColorCenter */
    public b_2 e(int color) {
        centerTextColor = color;
        return this;
    }

    /** setContentTextSize (sp) */
    public b_2 c(int size) {
        textSize = size;
        return this;
    }

    /** setCancelColor */
    public b_2 b(int color) {
        cancelColor = color;
        return this;
    }

    /** setDividerColor */
    public b_2 a(int color) {
        dividerColor = color;
        return this;
    }

    /** setCyclic */
    public b_2 a(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }
}
