/*
 * Lists vehicles as item_mycar_list rows with the plate number, an optional nickname and a
 * selection icon that the isHidden flag can remove. On every bind it rescans the whole data list
 * and reports through OnSelectStateInterface whether every vehicle is selected.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;

import cn.cyvotor.project.R;
import cn.cyvotor.project.view.info.CarListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InspectionCarListAdapter extends BaseQuickAdapter<CarListInfo, BaseViewHolder> {

    private OnSelectStateInterface onSelectStateInterface;

    private boolean isHidden = false;

    public InspectionCarListAdapter(@Nullable List<CarListInfo> data) {
        super(R.layout.item_mycar_list, data);
    }

    public InspectionCarListAdapter(@Nullable List<CarListInfo> data, boolean isHidden) {
        super(R.layout.item_mycar_list, data);
        this.isHidden = isHidden;
    }


    @Override
    protected void convert(BaseViewHolder helper, CarListInfo item) {
        // The scan runs on each row bind, so the listener may be called many times during one
        // refresh.
        selectMethod(getData());
        helper.setText(R.id.number_car_tv, item.getVehicle_number());
        // An empty nickname hides its view entirely. getVehicle_nickname has to return a non-null
        // value for this comparison.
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
     * 判断是否选中车辆总数和选中车辆数一致
     *
     * @param data
     */
    private void selectMethod(List<CarListInfo> data) {
        // i is the count of selected entries minus unselected entries seen so far, so it reaches
        // data.size() only when every entry is selected. Three selected items count 1, 2, 3 and
        // report true. One unselected entry anywhere reports false and keeps i below the size. An
        // empty list reports nothing.
        int i = 0;
        for (int j = 0; j < data.size(); j++) {
            if (data.get(j).isSelect()) {
                i++;
                if (i == data.size()) {
                    if (onSelectStateInterface != null) {
                        onSelectStateInterface.isSelectAll(true);
                    }
                }
            } else {
                i--;
                if (onSelectStateInterface != null) {
                    onSelectStateInterface.isSelectAll(false);
                }
            }
        }
    }

    public void setOnSelectStateListener(OnSelectStateInterface onSelectStateListener) {
        onSelectStateInterface = onSelectStateListener;
    }

    public interface OnSelectStateInterface {
        void isSelectAll(boolean isSelect);
    }
}
