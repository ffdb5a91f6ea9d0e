/*
 * Renders one complaint per row: the formatted complaint number, submit time, problem description,
 * reply text and state label. Taps on the evaluate button go to the adapter's child-click
 * listener.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.view.info.ComplaintListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ComplaintListAdapter extends BaseQuickAdapter<ComplaintListInfo, BaseViewHolder> {

    public ComplaintListAdapter(@Nullable List<ComplaintListInfo> data) {
        super(R.layout.item_complaint_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintListInfo item) {
        // The complaint number is placed into the complaint_order format string, and the other
        // fields are shown as they are.
        helper.setText(R.id.order_number_tv,String.format(mContext.getString(R.string.complaint_order),item.getComplaint_no()))
                .setText(R.id.reply_time_tv,item.getSubmit_time())
                .setText(R.id.complaint_title_tv,item.getProblem_description())
                .setText(R.id.reply_tv,CommonUtils.isEmpty(item.getResponse_content())?"":item.getResponse_content())
                .setText(R.id.order_state_tv,item.getDic_complaint_state())
                .addOnClickListener(R.id.evaluate_btn);
    }
}
