/*
 * A time-slot list that marks the row at position selectIndex with a selected icon and gives every
 * other row the default icon.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;

import cn.cyvotor.project.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TimeAdapter(@Nullable List< String > data) {
        super(R.layout.item_inspection_time, data);
    }
    /**
     * The default 0 highlights the first row. Changing this field does not redraw the list by
     * itself; callers must notify the adapter afterwards.
     */
    public int selectIndex=0;//默认是0
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if(helper.getLayoutPosition()==selectIndex){
            helper.setImageResource(R.id.time_iv,R.drawable.icon_time_select);
        }else{
            helper.setImageResource(R.id.time_iv,R.drawable.icon_time_default);
        }
        helper.setText(R.id.time_tv,item);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
