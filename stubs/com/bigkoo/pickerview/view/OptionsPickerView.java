// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served):
// the caller's layout with a NumberPicker wheel of the options below it, shown at the bottom of
// the activity (or in a dialog); returnData() reports the wheel's index to the select listener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final boolean isDialog;
    private final FrameLayout mask;
    private final LinearLayout panel;
    private final NumberPicker wheel;
    private Dialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean isDialog) {
        this.context = context;
        this.listener = listener;
        this.isDialog = isDialog;
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, panel, false);
            panel.addView(custom);
            if (customListener != null) customListener.customLayout(custom);
        }
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        panel.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 非对话框模式：半透明遮罩铺满页面，点遮罩关闭
        mask = new FrameLayout(context);
        mask.setBackgroundColor(0x60000000);
        mask.setOnClickListener(v -> dismiss());
    }

    public void setPicker(List<?> options) {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            // Labels come from String.valueOf alone. An item implementing the library's
            // IPickerViewData therefore shows its toString here, where the library would show
            // getPickerViewText.
            labels[i] = String.valueOf(options.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    public void show() {
        if (isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(panel);
            dialog.show();
        } else {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            mask.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            content.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 把滚轮当前选中的下标交给 OnOptionsSelectListener（只有一列，后两列为 0）
     */
    public void returnData() {
        if (listener != null) listener.onOptionsSelect(wheel.getValue(), 0, 0, wheel);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (mask.getParent() != null) {
            ((ViewGroup) mask.getParent()).removeView(mask);
            mask.removeView(panel);
        }
    }
}
