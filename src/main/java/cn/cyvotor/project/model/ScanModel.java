/*
 * Sends the text of a scanned code to the server and passes back the scan result. The string goes
 * under the single key str; the request runs on the IO scheduler and the observer is called on the
 * Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.ScanContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.ScanInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScanModel implements ScanContract.Model {
    @Override
    public void scanCode(String result, Observer<BaseGenericResult<ScanInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        // The scanned text is sent untrimmed and unchecked, so an empty scan gives a body with an
        // empty str value.
        jsonObject.put("str",result);

        RetrofitManager.getInstance()
                .getService()
                .scanCode(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
