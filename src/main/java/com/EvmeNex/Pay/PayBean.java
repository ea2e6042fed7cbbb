package com.EvmeNex.Pay;

/** One pay point of the game: its id, name and price as text, and its billing code for PaySDKYD. */
public class PayBean {
    public String payID;
    public String payName;
    public String payPrice;
    public String payIDForYD;

    public PayBean(String payID, String payName, String payPrice, String payIDForYD) {
        this.payID = payID;
        this.payName = payName;
        this.payPrice = payPrice;
        this.payIDForYD = payIDForYD;
    }

    public String getPayIDForYD() {
        return payIDForYD;
    }
}
