/*
 * Builds and shows a full-width choice list anchored to the bottom. The setters store the title,
 * items and listener and return this for chaining. Each call to show builds a new Dialog with one
 * row per item. Tapping a row dismisses the dialog, then hands the item and its index to the
 * listener; Cancel only dismisses.
 */
package com.softgarden.baselibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.haichen.R;

import java.util.List;

/**
 * 从底部弹出的选择列表，选中一项后关闭并回调该项
 */
public class BottomListDialog<T> {

    private String title;
    /**
     * This must be set before show, which iterates it. A tapped row reads the list again, so a
     * change to the list after show changes what the tap reports.
     */
    private List<T> data;
    private OnItemClickListener<T> listener;

    public BottomListDialog<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    public BottomListDialog<T> setData(List<T> data) {
        this.data = data;
        return this;
    }

    public BottomListDialog<T> setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.BaseLibDialog);
        dialog.setContentView(R.layout.dialog_bottom_list);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The window spans the full width and wraps its content height, and the gravity set above
        // anchors it to the bottom.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        // A null or empty title hides the title view rather than leaving a blank row.
        tvTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);

        // 每项一行，显示 toString()
        LinearLayout llItems = dialog.findViewById(R.id.llItems);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < data.size(); i++) {
            // The loop index is copied into a final local so each click lambda keeps its own row
            // index.
            final int position = i;
            TextView tvItem = (TextView) inflater.inflate(R.layout.dialog_bottom_list_item, llItems, false);
            // String.valueOf turns a null item into the text "null" instead of throwing.
            tvItem.setText(String.valueOf(data.get(i)));
            tvItem.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    // Here this is the BottomListDialog builder, not the Dialog, so the listener
                    // gets back the object it configured.
                    listener.onItemClick(this, data.get(position), position);
                }
            });
            llItems.addView(tvItem);
        }
        dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(BottomListDialog dialog, T item, int position);
    }
}
