// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served):
// the app only declares fields of this type and never builds one.
package com.bigkoo.pickerview.view;

public class TimePickerView {
}
