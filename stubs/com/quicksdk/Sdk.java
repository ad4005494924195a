// Stand-in for the quick channel SDK's entry point (no registry serves that SDK): showPrivace puts
// up a two-button privacy dialog; agree answers onSuccess, disagree onFailed.
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void showPrivace(Activity activity, BaseCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setMessage("请阅读并同意用户协议与隐私政策后进入游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> callBack.onSuccess())
                .setNegativeButton("不同意", (dialog, which) -> callBack.onFailed())
                .show();
    }
}
