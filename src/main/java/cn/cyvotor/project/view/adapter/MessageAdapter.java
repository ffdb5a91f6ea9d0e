/*
 * Binds each message record to an item_msg row: the send type picks the icon, the read state
 * toggles an unread dot, and the title, description and creation time fill three text views. The
 * base class calls convert once per visible row and reuses row holders as the list scrolls.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.DateUtils;
import cn.cyvotor.project.view.info.MessageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageInfo.MyMessageBean, BaseViewHolder> {

    public MessageAdapter(@Nullable List<MessageInfo.MyMessageBean> data) {
        super(R.layout.item_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo.MyMessageBean item) {
        // Send types "1" to "5" each pick one icon; for any other value no image is set, so the
        // image view is left as it was.
        if (item.getSend_type().equals("1")) {
            helper.setImageResource(R.id.img_iv, R.drawable.icon_system_msg);
        } else if (item.getSend_type().equals("2")) {
            helper.setImageResource(R.id.img_iv, R.drawable.icon_repair);
        } else if (item.getSend_type().equals("3")) {
            helper.setImageResource(R.id.img_iv, R.drawable.icon_check);
        } else if (item.getSend_type().equals("4")) {
            helper.setImageResource(R.id.img_iv, R.drawable.icon_complaint_suggest);
        } else if (item.getSend_type().equals("5")) {
            helper.setImageResource(R.id.img_iv, R.drawable.icon_logistics);
        }

        // Read state 1 hides the dot; every other value, including 0, shows it.
        if (item.getRead_state() == 1) {
            helper.setVisible(R.id.dot_view, false);
        } else {
            helper.setVisible(R.id.dot_view, true);
        }

        // An exception here, such as one from date formatting, is printed, and the text views
        // after the failing call keep their previous values; an empty creation date shows blank
        // text instead of being formatted.
        try {
            helper.setText(R.id.title_tv, item.getMessage_title())
                    .setText(R.id.desc_tv, item.getMessage_desc())
                    .setText(R.id.time_tv, CommonUtils.isEmpty(item.getCreate_date()) ? "" :
                            DateUtils.formatNewsTime(item.getCreate_date()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
