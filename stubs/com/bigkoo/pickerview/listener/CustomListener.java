// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview, not served):
// hands the caller its own inflated picker layout so it can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
