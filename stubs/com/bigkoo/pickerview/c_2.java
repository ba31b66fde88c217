package com.bigkoo.pickerview;

/**
 * Stand-in for Android-PickerView's OnOptionsSelectListener (obfuscated name; the library is not
 * served): gets the indexes picked in the three columns.
 */
public interface c_2 {
    void a(int options1, int options2, int options3);
}
