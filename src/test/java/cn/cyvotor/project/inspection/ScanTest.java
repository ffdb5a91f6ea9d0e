/*
 * Each test signs in, places a QR image with showQr, opens the scanner from one screen and checks
 * where the scan lands. A code built from VENDOR and a number is looked up. From scan_ll it fills
 * the repair form, from scan_iv on that form it adds a second vehicle, and from vehicle_ll it
 * opens the inspection screen.
 */
package cn.cyvotor.project.inspection;

import org.junit.Test;

/** A vendor QR code is looked up and routed by the scanner's mode; other codes get the code's own dialogs. */
public class ScanTest extends InspectionTestBase {
    @Test
    public void vendorCodeIsRoutedByMode() throws Exception {
        login();
        showQr(VENDOR + "1000001");
        String screen = run("tap scan_ll");
        assertShows(screen, "[OneKeyWarrantyActivity]", "body_one: E20A001");
        showQr(VENDOR + "1000004");
        screen = run("tap scan_iv");
        assertShows(screen, "[OneKeyWarrantyActivity]", "body_one: E20A001", "body_two: H30C001");
        run("back");
        screen = enter("vehicle_ll");
        assertShows(screen, "[InspectionItemActivity]", "vehicle_numver_tv: K201-0001", "H30 内燃平衡重叉车");
        assertShows(run("back"), "[MainActivity]");
    }

    @Test
    public void otherCodesShowTheirDialogs() throws Exception {
        login();
        showQr("https://example.com/not-a-vehicle");
        String screen = run("tap scan_ll");
        assertShows(screen, "[ScanActivity]", "您当前扫描的二维码不正确，请扫描正确的车体二维码图片");
        showQr(VENDOR + "9999999");
        // Confirming the wrong-code popup scans again, now with a code that matches no vehicle.
        screen = run("tap popup_ok_tv");
        assertShows(screen, "[ScanActivity]", "desc_tv: 未找到该二维码对应的车辆");
        assertShows(run("tap home_tv"), "[MainActivity]");
        showQr("hello");
        enter("vehicle_ll");
        assertShows(run("tap popup_cancel_tv"), "[MainActivity]");
        showQr(VENDOR + "1000007");
        screen = enter("vehicle_ll");
        assertShows(screen, "[InspectionItemActivity]", "desc_tv: 该车辆不属于您或您所在的单位");
        assertShows(run("tap home_tv"), "[MainActivity]");
    }
}
