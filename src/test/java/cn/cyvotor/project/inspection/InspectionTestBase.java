package cn.cyvotor.project.inspection;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import cn.cyvotor.project.AppTestBase;

/** Logs in as the seed owner of the vehicles and points the camera stand-in at QR images made here. */
abstract class InspectionTestBase extends AppTestBase {
    static final String VENDOR = "http://qr.vendor.example:8093/trollschain/h1/pid=AZ";

    /** Logs in through the home scan button when needed and returns to the home tab. */
    protected void login() throws Exception {
        System.clearProperty("stub.qr.image");
        String screen = run("tap scan_ll");
        if (screen.startsWith("[LoginByPhoneActivity]")) {
            screen = run("tap pwd_login_tv", "type mobile_pe 13800000001", "type pwd_edit 123456", "tap login_btn");
        } else {
            screen = run("back");
        }
        assertShows(screen, "[MainActivity]");
    }

    /** The camera now sees a QR code holding this text. */
    protected static void showQr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        }
        File f = File.createTempFile("qrcode", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        System.setProperty("stub.qr.image", f.getPath());
    }

    private static long lastEntry;

    /** Taps a home entry that ignores a second tap within 500 ms (CommonUtils.isFastDoubleClick), as a user does, not faster. */
    protected String enter(String id) throws Exception {
        long gap = 520 - (System.currentTimeMillis() - lastEntry);
        if (gap > 0) Thread.sleep(gap);
        String screen = run("tap " + id);
        lastEntry = System.currentTimeMillis();
        return screen;
    }

    /** Opens the inspection of the vehicle whose number starts so, through the car list of the vehicle-consult scanner. */
    protected String inspect(String number) throws Exception {
        login();
        enter("vehicle_ll");
        run("tap car_list_rl", "type search_input " + number.substring(0, 4));
        return run("pick " + number, "tap confirm_btn");
    }
}
