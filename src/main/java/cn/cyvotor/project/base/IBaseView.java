package cn.cyvotor.project.base;

import android.content.Context;

/**
 * Common view contract: every XContract.View extends it.
 */
public interface IBaseView {
    void showLoading(String msg);

    void hideLoading();

    void showToast(String msg);

    Context getMContext();

    /**
     * 1 = no data, 2 = no network.
     */
    void errorType(int type);
}
