package com.weltania.android.bean;

/** What the channel keeps of itself for the game: the sdk code and name it registered. */
public class WeltaNiaState {
    private String sdkCode;
    private String sdkName;

    public String getSdkCode() { return sdkCode; }
    public String getSdkName() { return sdkName; }

    public void setSdkCode(String sdkCode, String sdkName) {
        this.sdkCode = sdkCode;
        this.sdkName = sdkName;
    }
}
