/*
 * Shows the user's vehicles in item_mycar_list rows, each with plate number, optional nickname and
 * a selection tick unless ticks are hidden. On every row bind it rescans the whole data list and
 * reports through the registered listener whether all vehicles are selected, so a select-all
 * control can follow the row states. The listener is optional; with none registered the scan
 * reports nothing.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;

import cn.cyvotor.project.R;
import cn.cyvotor.project.view.info.CarListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCarListAdapter extends BaseQuickAdapter<CarListInfo, BaseViewHolder> {

    private OnSelectStateInterface onSelectStateInterface;

    /**
     * When true the tick image is removed from each row; it can only be set through the
     * two-argument constructor.
     */
    private boolean isHidden = false;

    public MyCarListAdapter(@Nullable List<CarListInfo> data) {
        super(R.layout.item_mycar_list, data);
    }

    public MyCarListAdapter(@Nullable List<CarListInfo> data, boolean isHidden) {
        super(R.layout.item_mycar_list, data);
        this.isHidden = isHidden;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListInfo item) {

        // Runs on each row bind, so the listener may be told the select-all state many times per
        // refresh.
        selectMethod(getData());

        helper.setText(R.id.number_car_tv, item.getVehicle_number());

        // An empty nickname removes the nickname view (setGone with false means GONE); otherwise
        // the view is made visible and filled.
        if (item.getVehicle_nickname().equals("")) {
            helper.setGone(R.id.nickname_tv, false);
        } else {
            helper.setGone(R.id.nickname_tv, true)
                    .setText(R.id.nickname_tv, item.getVehicle_nickname());
        }

        if (isHidden) {
            helper.setGone(R.id.select_iv, false);
        } else {
            if (item.isSelect()) {
                helper.setImageResource(R.id.select_iv, R.drawable.icon_select_click);
            } else {
                helper.setImageResource(R.id.select_iv, R.drawable.icon_default_unclick);
            }
        }
    }


    /**
     * Walks the list in order: each unselected car reports false at once, and true is reported
     * only when the count reaches the list size, which needs every car selected; for example,
     * three selected cars give counts 1, 2, 3 and one true. An empty list reports nothing.
     */
    private void selectMethod(List<CarListInfo> carList) {
        int count = 0;
        for (int i = 0; i < carList.size(); i++) {
            if (carList.get(i).isSelect()) {
                count = count + 1;
                if (count == carList.size() && onSelectStateInterface != null) {
                    onSelectStateInterface.isSelectAll(true);
                }
            } else {
                count = count - 1;
                if (onSelectStateInterface != null) onSelectStateInterface.isSelectAll(false);
            }
        }
    }

    /**
     * 定义回调方法返回全选的checkbox的状态
     */
    public interface OnSelectStateInterface {
        void isSelectAll(boolean wetherSelect);
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setOnSelectStateListener(OnSelectStateInterface onSelectStateInterface) {
        this.onSelectStateInterface = onSelectStateInterface;
    }
}
