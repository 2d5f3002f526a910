/*
 * Binds each MessageBean to an item_message row with a type title, a formatted time, the content
 * and an unread dot, plus a checkbox used for multi-selection. The checkbox is shown only while
 * isShowCB is set, and its selected state follows the bean's isSelect flag.
 */
package com.rj.haichen.adapter;

import android.content.Context;
import android.view.View;

import com.rj.haichen.R;
import com.rj.haichen.bean.MessageBean;
import com.rj.haichen.utils.TimeUtils;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class MessageAdapter extends BaseRVAdapter<MessageBean> {

    Context mContext;
    boolean isShowCB;
    public MessageAdapter(Context context){
        super(R.layout.item_message);
        mContext = context;
    }


    @Override
    public void onBindVH(BaseRVHolder helper, MessageBean item, int position) {
        View checkBox = helper.getView(R.id.mCheckBox);
        if(isShowCB){
            checkBox.setVisibility(View.VISIBLE);
        }else{
            checkBox.setVisibility(View.GONE);
        }

        if(item.isSelect()){
            checkBox.setSelected(true);
        }else{
            checkBox.setSelected(false);
        }

        helper.setText(R.id.tvMsgTitle,item.getType_name());
        // Appending "000" turns the add_time value into milliseconds before formatting, so
        // "1500000000" becomes "1500000000000".
        helper.setText(R.id.tvMsgTime, TimeUtils.timeStr2Str(item.getAdd_time() + "000","yyyy.MM.dd HH:mm"));
        helper.setText(R.id.tvMsgContent,item.getTitle());
        // Status 0 shows the red dot and 1 hides it; any other value keeps the recycled view's
        // visibility.
        if(item.getStatus() == 0) { // 未读
            helper.setVisible(R.id.civRed,true);
        }else if(item.getStatus() == 1) { // 已读
            helper.setVisible(R.id.civRed,false);
        }

    }

    /**
     * Redraws every bound row, because checkbox visibility is only applied when a row is bound.
     */
    public void setShowCB(boolean showCB) {
        isShowCB = showCB;
        notifyDataSetChanged();
    }
}
