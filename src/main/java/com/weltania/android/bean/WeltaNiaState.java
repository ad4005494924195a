/*
 * Holds the channel's sdk code and name as one pair, which is written together and read by channel
 * code that receives the state.
 */
package com.weltania.android.bean;

/** The sdk code and name that the channel registered. */
public class WeltaNiaState {
    private String sdkCode;
    private String sdkName;

    public String getSdkCode() { return sdkCode; }
    public String getSdkName() { return sdkName; }

    /**
     * Replaces both fields at once, so passing nulls clears both, as WeltaNiaChannel.init does
     * before it calls onInit.
     */
    public void setSdkCode(String sdkCode, String sdkName) {
        this.sdkCode = sdkCode;
        this.sdkName = sdkName;
    }
}
