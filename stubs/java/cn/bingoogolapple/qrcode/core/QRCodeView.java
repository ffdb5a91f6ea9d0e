// Stand-in for BGAQRCode's QRCodeView, in place of the camera: a scan decodes the QR image file named by system property stub.qr.image with ZXing and reports the text, the image's darkness, or a camera error.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

public abstract class QRCodeView extends FrameLayout {
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOn, spotting, flashlight;
    private final Runnable scan = this::scan;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) { this.delegate = delegate; }

    public ScanBoxView getScanBoxView() { return scanBoxView; }

    /**
     * Only sets a flag: unlike BGAQRCode, no camera is opened and no preview starts.
     */
    public void startCamera() { cameraOn = true; }

    public void stopCamera() {
        stopSpot();
        cameraOn = false;
        flashlight = false;
    }

    public void startSpot() {
        startCamera();
        if (spotting) return;
        spotting = true;
        handler.post(scan);
    }

    public void stopSpot() {
        spotting = false;
        handler.removeCallbacks(scan);
    }

    public void showScanRect() { scanBoxView.setVisibility(View.VISIBLE); }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void openFlashlight() { if (cameraOn) flashlight = true; }

    public void closeFlashlight() { flashlight = false; }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    private void scan() {
        if (!spotting || delegate == null) return;
        spotting = false;
        String file = System.getProperty("stub.qr.image");
        Bitmap image = file == null ? null : BitmapFactory.decodeFile(file);
        // A missing image or, further down, a failed decode reports onScanQRCodeOpenCameraError;
        // BGAQRCode keeps scanning frames when no code is found and uses that callback when the
        // camera fails to open.
        if (image == null) {
            delegate.onScanQRCodeOpenCameraError();
            return;
        }
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        long sum = 0;
        for (int p : pixels) sum += ((p >> 16 & 0xff) * 299 + (p >> 8 & 0xff) * 587 + (p & 0xff) * 114) / 1000;
        delegate.onCameraAmbientBrightnessChanged(!flashlight && sum / pixels.length < 60);
        String text;
        try {
            text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            text = null;
        }
        if (delegate == null) return;
        if (text == null) delegate.onScanQRCodeOpenCameraError();
        else delegate.onScanQRCodeSuccess(text);
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
