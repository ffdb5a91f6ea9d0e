/*
 * Configures a Tencent X5 WebView that keeps every link inside itself. After each page loads, it
 * injects a script that makes images clickable. The attribute constructor installs the client,
 * applies the settings and registers JSObject under the script name androiddahe. When a page
 * finishes, the client injects the script. That script gathers the image URLs and wires each
 * image's click to JSObject.openImage.
 */
package cn.cyvotor.project.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import cn.cyvotor.project.utils.LogUtils;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Arrays;
import java.util.List;

public class X5WebView extends WebView {

    TextView title;

    /**
     * This constructor installs no client, settings or script bridge, so those apply only to views
     * built with attributes.
     */
    public X5WebView(Context context) {
        super(context);
    }

    /**
     * Field initializers run after super() returns and before the constructor body, so client is
     * set by the time setWebViewClient uses it.
     */
    private WebViewClient client = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Every navigation is loaded in this same view, and returning true stops the default
            // handling.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // The script is injected after each finished page, including pages reached by
            // following links.
            setWebImageClick(webView);
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setWebViewClient(client);

        initWebViewSettings();
        this.getView().setClickable(true);
    }

    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The name must match window.androiddahe in the injected script.
        this.addJavascriptInterface(new JSObject(this.getContext()), "androiddahe");
    }

    // Attaches a click handler to every image inside the "textblock" element
    private void setWebImageClick(WebView mWebView) {
        // The script uses the first element with class "textblock" and appends each img src
        // followed by SLQXE. If no such element exists, the script fails at that lookup and no
        // handlers are attached.
        mWebView.loadUrl("javascript:(function () {\n" +
                "            var contentbox = document.getElementsByClassName(\"textblock\")[0];\n" +
                "            var objs = contentbox.getElementsByTagName(\"img\");\n" +
                "            var imgUrl = \"\";\n" +
                "            var isShow = true;\n" +
                "            for (var i = 0; i < objs.length; i++) {\n" +
                "                imgUrl += objs[i].src + 'SLQXE';" +
                "                isShow = true;" +
                "                objs[i].onclick = function () {\n" +
                "                     window.androiddahe.openImage(imgUrl, this.src);\n" +
                "                }\n" +
                "            }\n" +
                "        })()");
    }

    private class JSObject {
        private Context context;

        public JSObject(Context context) {
            this.context = context;
        }

        /**
         * The annotation exposes openImage to page script through the androiddahe bridge.
         */
        @JavascriptInterface
        public void openImage(String imgs, String img) {
            LogUtils.d("img" + img + "openImage" + imgs);
            // String.split drops the trailing empty piece, so "a.jpgSLQXEb.jpgSLQXE" yields
            // [a.jpg, b.jpg].
            List<String> images = Arrays.asList(imgs.split("SLQXE"));
            for (int i = 0; i < images.size(); i++)
                if (img.equals(images.get(i))) {

                }
            LogUtils.d("openImage======");
        }
    }

}
