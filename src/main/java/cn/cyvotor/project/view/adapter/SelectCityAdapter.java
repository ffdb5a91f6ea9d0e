/*
 * Shows one city name per row, and adds an uppercase letter header above the first city of each
 * initial letter, so a letter-sorted list reads as grouped sections.
 */
package cn.cyvotor.project.view.adapter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.view.info.CityInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 城市选择适配器
 */

public class SelectCityAdapter extends BaseQuickAdapter<CityInfo, BaseViewHolder> {
    public SelectCityAdapter() {
        super(R.layout.item_select_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInfo item) {
        helper.setText(R.id.city_name_tv, item.getDistrict_name());

        String catalog = item.getFirstLetter();
        // The header shows only on the first row with this letter; for example, with two "b"
        // cities in a row, only the first gets "B".
        if (helper.getLayoutPosition() == getPositionForSection(catalog)) {
            helper.setGone(R.id.catalog,true)
                .setText(R.id.catalog,item.getFirstLetter().toUpperCase());
        } else {
            helper.setGone(R.id.catalog,false);
        }
    }

    /**
     * 获取catalog首次出现位置
     */
    public int getPositionForSection(String catalog) {
        // A linear scan compares letters case-insensitively and returns -1 when no item matches.
        for (int i = 0; i < getData().size(); i++) {
            String first = getData().get(i).getFirstLetter();
            if (catalog.equalsIgnoreCase(first)) {
                return i;
            }
        }

        return -1;
    }
}
