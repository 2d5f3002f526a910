/*
 * Builds and shows two bottom-anchored DialogPlus sheets, one from the share layout and one from
 * the map-select layout, each wired to a listener interface the caller supplies. Each method sets
 * full width, wrapped height, cancel on outside touch and dismiss on back, calls create(), looks
 * up its clickable views in the holder view, attaches click handlers, then shows the dialog and
 * returns it. Clicks on the options hand the dialog to the listener without closing it, so
 * dismissing after a choice is the listener's job.
 */
package com.rj.haichen.utils;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.rj.haichen.R;

/**
 * description：弹框工具类
 */
public class DiaLogUtils {

    /**
     * The listener must be non-null; it is only dereferenced on a share click, so a null one
     * throws at click time rather than here.
     */
    public static DialogPlus showShareDia(final Activity activity, final DialogShareListener listener) {

        final DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(R.layout.dialog_share_address))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) {
                        dialogPlus.dismiss();
                    }
                })
                .create();

        // The holder view exists only after create(), so these lookups must follow it; the casts
        // assume the share layout declares these ids with these view types.
        View holderView = dialog.getHolderView();

        AppCompatImageView ivClose = (AppCompatImageView) holderView.findViewById(R.id.ivClose);
        RelativeLayout rlQQShare = (RelativeLayout) holderView.findViewById(R.id.rlQqShare);
        RelativeLayout rlWxShare = (RelativeLayout) holderView.findViewById(R.id.rlWxShare);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Passes the dialog rather than closing it, which leaves the listener to dismiss it once
        // sharing has started.
        rlQQShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.qqShare(dialog);
            }
        });

        rlWxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.weChatShare(dialog);
            }
        });

        // The dialog is returned after show() so the caller can still dismiss it later, for
        // example from a listener callback.
        dialog.show();
        return dialog;
    }

    /**
     * Callbacks for the two share rows; each receives the open dialog the click came from.
     */
    public interface DialogShareListener {
        void qqShare(DialogPlus dialog);

        void weChatShare(DialogPlus dialog);
    }

    /**
     * 地图
     */
    public static DialogPlus showMapDia(final Activity activity, final DialogMapListener listener) {

        final DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(R.layout.dialog_map_select))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) {
                        dialogPlus.dismiss();
                    }
                })
                .create();

        View holderView = dialog.getHolderView();

        TextView tvGaoDe = (TextView) holderView.findViewById(R.id.tvGaoDeMap);
        TextView tvTengXun = (TextView) holderView.findViewById(R.id.tvTengXunMap);
        TextView tvCancel = (TextView) holderView.findViewById(R.id.tvCancel);

        tvGaoDe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.gaoDeMap(dialog);
            }
        });

        tvTengXun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.tengXunMap(dialog);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Callbacks for the two map rows; as with the share sheet, the dialog stays open until the
     * listener dismisses it.
     */
    public interface DialogMapListener {
        void gaoDeMap(DialogPlus dialog);

        void tengXunMap(DialogPlus dialog);
    }
}
