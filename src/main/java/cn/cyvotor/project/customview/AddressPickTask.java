/*
 * Loads the province, city and county list from the bundled city.json asset on a background thread
 * while a progress dialog is shown. Back on the main thread it hides the dialog and then either
 * reports a failed load to the Callback or builds an AddressPicker with the requested selection
 * and hide flags. The names of the initial selection come from the execute arguments:
 * doInBackground stores them in fields and onPostExecute reads them. The hide flags and the
 * callback are read only in onPostExecute, so they must be set before the task finishes.
 */
package cn.cyvotor.project.customview;

import android.app.Activity;
import android.os.AsyncTask;

import cn.cyvotor.project.dialog.XKProgressDialog;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads the bundled province/city/county data (assets/city.json) off the main thread, then opens
 * the address picker. execute(province, city, county) names the initial selection (each may be
 * empty). The pick, or a load failure, goes to the Callback.
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private Activity activity;
    private Callback callback;
    /**
     * Empty strings mean no preset selection; an argument that is null or missing keeps this empty
     * default.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    private boolean hideProvince = false;
    private boolean hideCounty = false;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        XKProgressDialog.show(activity, "正在初始化数据...");
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        if (params != null) {
            if (params.length > 0 && params[0] != null) selectedProvince = params[0];
            if (params.length > 1 && params[1] != null) selectedCity = params[1];
            if (params.length > 2 && params[2] != null) selectedCounty = params[2];
        }
        ArrayList<Province> data = new ArrayList<>();
        try (InputStream in = activity.getAssets().open("city.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies the whole asset in 8 KB chunks; read returns -1 at end of stream, which ends
            // the loop.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            data.addAll(JSON.parseArray(out.toString("UTF-8"), Province.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        XKProgressDialog.hideDialog(activity);
        // With no callback nothing is opened, because the picker would have nowhere to deliver the
        // pick.
        if (callback == null) return;
        if (result == null || result.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, result);
        picker.setHideProvince(hideProvince);
        picker.setHideCounty(hideCounty);
        picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
        // The callback also serves as the picker's listener, since Callback extends
        // OnAddressPickListener.
        picker.setOnAddressPickListener(callback);
        picker.show();
    }

    public interface Callback extends AddressPicker.OnAddressPickListener {

        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
