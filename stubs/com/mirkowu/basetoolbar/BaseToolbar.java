// Stand-in for com.mirkowu:BaseToolbar (not served): a title bar with a centred title, left and
// right icons or texts with click listeners and a bottom divider, made with BaseToolbar.Builder.
package com.mirkowu.basetoolbar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseToolbar extends LinearLayout {

    private final TextView tvTitle;
    private final LinearLayout llLeft;
    private final LinearLayout llRight;
    private final View vDivider;

    public BaseToolbar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        FrameLayout bar = new FrameLayout(context);
        addView(bar, LayoutParams.MATCH_PARENT, dp(48));

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(android.text.TextUtils.TruncateAt.END);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setPadding(dp(64), 0, dp(64), 0);
        bar.addView(tvTitle, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        llLeft = new LinearLayout(context);
        llLeft.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(llLeft, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));

        llRight = new LinearLayout(context);
        llRight.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(llRight, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END));

        vDivider = new View(context);
        vDivider.setVisibility(GONE);
        addView(vDivider, LayoutParams.MATCH_PARENT, 0);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public LinearLayout getRightLayout() {
        return llRight;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private ImageView imageItem(int resId, OnClickListener listener) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(resId);
        iv.setPadding(dp(12), dp(12), dp(12), dp(12));
        iv.setLayoutParams(new LayoutParams(dp(48), dp(48)));
        iv.setOnClickListener(listener);
        return iv;
    }

    public static class Builder {
        private final BaseToolbar toolbar;

        public Builder(Context context) {
            toolbar = new BaseToolbar(context);
        }

        public Builder setTitle(CharSequence title) {
            toolbar.setTitle(title);
            return this;
        }

        public Builder setTitleTextColor(int color) {
            toolbar.tvTitle.setTextColor(color);
            return this;
        }

        public Builder setTitleTextSize(float sp) {
            toolbar.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            return this;
        }

        public Builder addLeftImage(int resId, OnClickListener listener) {
            toolbar.llLeft.addView(toolbar.imageItem(resId, listener));
            return this;
        }

        public Builder addRightImage(int resId, OnClickListener listener) {
            toolbar.llRight.addView(toolbar.imageItem(resId, listener));
            return this;
        }

        public Builder addRightText(CharSequence text, int color, float sp, OnClickListener listener) {
            TextView tv = new TextView(toolbar.getContext());
            tv.setText(text);
            tv.setTextColor(color);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(toolbar.dp(12), 0, toolbar.dp(12), 0);
            tv.setOnClickListener(listener);
            toolbar.llRight.addView(tv, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            return this;
        }

        /**
         * A line under the bar, height in px
         */
        public Builder setBottomDivider(int color, int height) {
            toolbar.vDivider.setBackgroundColor(color);
            toolbar.vDivider.getLayoutParams().height = height;
            toolbar.vDivider.setVisibility(VISIBLE);
            return this;
        }

        public BaseToolbar build() {
            return toolbar;
        }
    }
}
