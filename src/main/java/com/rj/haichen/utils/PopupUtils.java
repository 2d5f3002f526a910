/*
 * Builds two popups that slide in with the right-side animation: one offers create-family and
 * search-family entries, the other three video-quality entries. Each method inflates its layout
 * through the EasyPopup builder and finds the entry TextViews in the applied popup. It wires each
 * click to the matching listener method and passes the popup along. The popup is returned without
 * being shown, and no click handler dismisses it, so showing and dismissing are left to the
 * caller. The caller can use the popup handed to each callback for that.
 */
package com.rj.haichen.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rj.haichen.R;
import com.zyyoona7.popup.EasyPopup;

public class PopupUtils {

    //----------------------------------------家庭popup-------------------------------
    public interface OnFamilyPopupListener{
        void createClick(EasyPopup easyPopup);
        void searchClick(EasyPopup easyPopup);
    }
    public static EasyPopup showFamilyPopup(Context context, OnFamilyPopupListener listener){
        // setFocusAndOutsideEnable(true) lets the popup take focus and react to touches outside
        // it; apply() finishes the builder before the child views are looked up.
        EasyPopup easyPopup = EasyPopup.create()
                //设置布局文件
                .setContentView(context, R.layout.family_popup_window)
                //设置动画
                .setAnimationStyle(R.style.RightPopAnim)
                //设置是否可以获取焦点
                .setFocusAndOutsideEnable(true)
                .apply();
        //----------------------子View及子View点击事件处理
        TextView tvCreateFamily = easyPopup.findViewById(R.id.tvCreateFamily);
        TextView tvSearchFamily = easyPopup.findViewById(R.id.tvSearchFamily);
        // The click handlers capture the listener and call it later, so it must not be null when a
        // user taps an entry.
        tvCreateFamily.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                listener.createClick(easyPopup);
            }
        });
        tvSearchFamily.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                listener.searchClick(easyPopup);
            }
        });

        return easyPopup;
    }
    //----------------------------------------视频画质选择popup-------------------------------
    public interface OnQualityPopupListener{
        void quality_1_Click(EasyPopup easyPopup);
        void quality_2_Click(EasyPopup easyPopup);
        void quality_3_Click(EasyPopup easyPopup);
    }
    public static EasyPopup showQualityPopup(Context context, OnQualityPopupListener listener){
        EasyPopup easyPopup = EasyPopup.create()
                //设置布局文件
                .setContentView(context, R.layout.quality_popup_window)
                //设置动画
                .setAnimationStyle(R.style.RightPopAnim)
                //设置是否可以获取焦点
                .setFocusAndOutsideEnable(true)
                .apply();
        //----------------------子View及子View点击事件处理

        TextView tvQuality1 = easyPopup.findViewById(R.id.tvQuality_1);
        // The three views are wired in the same way, each to its own numbered callback.
        TextView tvQuality2 = easyPopup.findViewById(R.id.tvQuality_2);
        TextView tvQuality3 = easyPopup.findViewById(R.id.tvQuality_3);
        tvQuality1.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                listener.quality_1_Click(easyPopup);
            }
        });
        tvQuality2.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                listener.quality_2_Click(easyPopup);
            }
        });
        tvQuality3.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                listener.quality_3_Click(easyPopup);
            }
        });
        return easyPopup;
    }
}
