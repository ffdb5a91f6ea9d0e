/*
 * Holds three counts as Strings, with getters and setters and no other logic.
 */
package cn.cyvotor.project.view.info;

public class Myinfo {

    /**
     * cardbag_number : 0 我的卡包数
     * coupon_number : 0  优惠劵数
     * integral_number : 0 积分数
     */

    private String cardbag_number;
    /**
     * Although the sample above shows 0, each field is null until its setter runs, and any numeric
     * use requires parsing the String.
     */
    private String coupon_number;
    private String integral_number;

    public String getCardbag_number() {
        return cardbag_number;
    }

    public void setCardbag_number(String cardbag_number) {
        this.cardbag_number = cardbag_number;
    }

    public String getCoupon_number() {
        return coupon_number;
    }

    public void setCoupon_number(String coupon_number) {
        this.coupon_number = coupon_number;
    }

    public String getIntegral_number() {
        return integral_number;
    }

    public void setIntegral_number(String integral_number) {
        this.integral_number = integral_number;
    }
}
