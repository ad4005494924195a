// Stand-in for the channel's login and pay SDK, one per application: it signs in local accounts,
// keeps the role, answers payments unpaid, and logs each call it receives.
package com.sum.wsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.google.gson.Gson;
import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.sum.wsdk.domain.UserInfo;

public class WsdkManger {
    public interface InitLinstener { void onSuccess(); void onFailed(); }
    public interface LoginLinstener { void onSuccess(UserInfo userInfo); void onFailed(String s); }
    public interface LoginOutLinstener { void onSuccess(); void onFailed(); }
    public interface SwitchUserLinstener { void onSuccess(UserInfo userInfo); void onFailed(); }
    public interface PayLinstener { void onSuccess(String s); void onCancel(String s); void onFailed(String s); }
    public interface ExitLinstener { void onSuccess(); void onFailed(); }

    private static WsdkManger instance;
    private static Context application;
    private InitLinstener initLinstener;
    private LoginLinstener loginLinstener;
    private LoginOutLinstener loginOutLinstener;
    private SwitchUserLinstener switchUserLinstener;
    private PayLinstener payLinstener;
    private ExitLinstener exitLinstener;
    private boolean inited;
    private int accounts;
    private UserInfo user;
    public RoleInfo roleInfo;
    public PayInfor payInfor;
    /** Only tests set this. */
    public boolean paid;

    public static synchronized WsdkManger getInstance(Context context) {
        if (application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            instance = new WsdkManger();
        }
        return instance;
    }

    public void setInitLinstener(InitLinstener l) { initLinstener = l; }
    public void setLoginLinstener(LoginLinstener l) { loginLinstener = l; }
    public void setLoginOutLinstener(LoginOutLinstener l) { loginOutLinstener = l; }
    public void setSwitchUserLinstener(SwitchUserLinstener l) { switchUserLinstener = l; }
    public void setPayLinstener(PayLinstener l) { payLinstener = l; }
    public void setExitLinstener(ExitLinstener l) { exitLinstener = l; }

    public void init(Activity activity) {
        log("init");
        inited = !activity.isFinishing();
        if (inited) initLinstener.onSuccess(); else initLinstener.onFailed();
    }

    // A new local account; one already signed in is logged out first.
    public void login(Activity activity) {
        log("login");
        if (!inited) {
            loginLinstener.onFailed("not initialized");
            return;
        }
        UserInfo previous = user;
        user = new UserInfo("player" + (++accounts));
        if (previous == null) {
            loginLinstener.onSuccess(user);
        } else {
            loginOutLinstener.onSuccess();
            switchUserLinstener.onSuccess(user);
        }
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        log("setRoleInfo " + new Gson().toJson(roleInfo));
        this.roleInfo = roleInfo;
    }

    public void pay(Activity activity, PayInfor payInfor) {
        log("pay " + new Gson().toJson(payInfor));
        this.payInfor = payInfor;
        confirm(activity, "支付 " + payInfor.amount + " 元", "支付", () -> {
            if (paid) payLinstener.onSuccess(payInfor.cpOrderID); else payLinstener.onFailed("unpaid");
        }, () -> payLinstener.onCancel("cancel"));
    }

    public void showExitDialod(Activity activity) {
        log("showExitDialod");
        confirm(activity, "确定退出游戏？", "退出", () -> exitLinstener.onSuccess(), () -> exitLinstener.onFailed());
    }

    private void confirm(Activity activity, String message, String ok, Runnable yes, Runnable no) {
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(ok, (dialog, which) -> yes.run())
                .setNegativeButton("取消", (dialog, which) -> no.run()).show();
    }

    public void onCreate(Activity activity) { log("onCreate"); }
    public void onRestart(Activity activity) { log("onRestart"); }
    public void onStart(Activity activity) { log("onStart"); }
    public void onResume(Activity activity) { log("onResume"); }
    public void onPause(Activity activity) { log("onPause"); }
    public void onStop(Activity activity) { log("onStop"); }
    public void onDestroy(Activity activity) { log("onDestroy"); }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { log("onRequestPermissionsResult"); }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { log("onActivityResult"); }
    public void onConfigurationChanged(Configuration newConfig) { log("onConfigurationChanged"); }

    private static void log(String message) {
        Log.i("WsdkManger", message);
    }
}
