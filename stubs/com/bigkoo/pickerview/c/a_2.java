package com.bigkoo.pickerview.c;

/**
 * Stand-in for Android-PickerView's IPickerViewData (obfuscated name; the library is not served):
 * an item of the first column that supplies its own text.
 */
public interface a_2 {
    String getPickerViewText();
}
