// Stand-in for BGAQRCode's ScanBoxView: the scan frame with its tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "将二维码放入框内，即可自动扫描";
    private boolean onlyDecodeScanBoxArea;

    public ScanBoxView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public String getTipText() { return tipText; }

    public void setTipText(String tipText) { this.tipText = tipText; invalidate(); }

    /**
     * Stored only: the stub's scan decodes the whole image, whereas BGAQRCode then decodes just
     * the scan-box area.
     */
    public void setOnlyDecodeScanBoxArea(boolean only) { onlyDecodeScanBoxArea = only; }

    public boolean isOnlyDecodeScanBoxArea() { return onlyDecodeScanBoxArea; }

    @Override
    protected void onDraw(Canvas canvas) {
        int side = Math.min(getWidth(), getHeight()) * 2 / 3, left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(left, top, left + side, top + side, paint);
        paint.setStyle(Paint.Style.FILL);
        float y = top + side + paint.getTextSize() * 2;
        for (String line : tipText.split("\n")) { canvas.drawText(line, getWidth() / 2f, y, paint); y += paint.getTextSize() * 1.4f; }
    }
}
