/*
 * Binds scene cards, each with a cover image, a name and an on/off switch, and can turn the last
 * item into an add-scene tile. Flipping a card's switch is reported to the OnSceneSwitchListener
 * given at construction, together with this adapter and the bound position, so the caller can act
 * on that item.
 */
package com.rj.haichen.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

import com.rj.haichen.R;
import com.rj.haichen.bean.SceneBean;
import com.rj.haichen.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.suke.widget.SwitchButton;

public class SceneAdapter extends BaseRVAdapter<SceneBean> {

    Context mContext;
    /**
     * May be null; it is checked before every call.
     */
    OnSceneSwitchListener mListener;

    public SceneAdapter(Context mContext, OnSceneSwitchListener listener) {
        super(R.layout.item_scene);
        this.mContext = mContext;
        this.mListener = listener;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, SceneBean item, final int position) {
        AppCompatImageView ivBackImage = holder.getView(R.id.ivBackImage);

        // The last item with scene id -1 is the "add scene" placeholder
        if (item.getScene_id() == -1 && position == (getData().size() - 1)) {
            holder.setVisible(R.id.tvSceneType, false);
            holder.setVisible(R.id.mSwitchBtn, false);
            holder.setVisible(R.id.llAddScene, true);
            ImageUtil.load(ivBackImage, "");
        } else {
            // Each visibility is set in both branches because one recycled holder can move between
            // the tile and a card.
            holder.setVisible(R.id.llAddScene, false);
            holder.setVisible(R.id.tvSceneType, true);

            holder.setVisible(R.id.mSwitchBtn, true);
            SwitchButton mSwitchBtn = holder.getView(R.id.mSwitchBtn);

            ImageUtil.load(ivBackImage, ImageUtil.handlePath(item.getCover_image()));
            holder.setText(R.id.tvSceneType, item.getScene_name());
            // An is_open of 0 unchecks the switch and 1 checks it. Any other value leaves the
            // switch as the previous bind left it.
            if (item.getIs_open() == 0) {
                mSwitchBtn.setChecked(false);

            } else if (item.getIs_open() == 1) {
                mSwitchBtn.setChecked(true);
            }


            // Replaces the listener from any earlier bind of this holder and captures this bind's
            // position.
            mSwitchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if (mListener != null) {
                        mListener.sceneSwitch(SceneAdapter.this, position, isChecked);
                    }
                }
            });
        }
    }

    /**
     * Receives the adapter, the item position and the switch's new checked state.
     */
    public interface OnSceneSwitchListener {
        void sceneSwitch(SceneAdapter adapter, int position, boolean isChecked);
    }
}
