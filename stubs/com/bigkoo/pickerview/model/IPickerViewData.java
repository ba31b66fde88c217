package com.bigkoo.pickerview.model;

/**
 * Stand-in for Android-PickerView's IPickerViewData (the library is not served): an item of the
 * first column that supplies its own text.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
