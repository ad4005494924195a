/*
 * Adapts the WeltaNia channel contract to the Wsdk SDK: each on* request becomes a WsdkManger
 * call, and each SDK callback becomes the matching success or failure report. onInit sets the init
 * listener before starting the SDK. onLogin sets the login, logout, switch-user, payment and exit
 * listeners before starting login, so payment and exit results reach the base class only after
 * onLogin has run. Role and payment data are copied field by field into the SDK's RoleInfo and
 * PayInfor. Activity lifecycle callbacks go to the SDK only for the channel's own activity.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.utils.BRJson;
import com.weltania.android.utils.BRLogger;
import com.weltania.android.utils.BRUtils;
import com.sum.wsdk.WsdkManger;
import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.sum.wsdk.domain.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Arrays;

public class GaoYangChannel extends WeltaNiaChannel implements BRLifecycleListener {
    /**
     * TAG only names the channel in the constructor's log line.
     */
    static final String TAG = "追游";
    static final String FLAG = "brzy";
    /**
     * Formats the role creation time as year-month-day in the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public GaoYangChannel() {
        // Registering in the constructor lets lifecycle, permission and activity-result callbacks
        // reach this instance from construction onward.
        addOnLifecycleListener(this);

        BRLogger.d("WELTANIA.CHANNEL: %s", TAG);
    }

    @Override
    protected void setSdkCode(String code, String name) {
        // The code and name passed in are ignored; the base class always receives FLAG and the
        // fixed SDK name.
        super.setSdkCode(FLAG, "brzy_sdk");
    }

    @Override
    public void onInit(WeltaNiaState state) {
        BRLogger.d("onInit...start...");

        // The listener is set before init is called, so the init result cannot arrive with no
        // listener in place.
        WsdkManger.getInstance(activity).setInitLinstener(new WsdkManger.InitLinstener() {
            @Override
            public void onSuccess() {
                BRLogger.d("");
                onInitSuccess();
            }

            @Override
            public void onFailed() {
                BRLogger.d("");
                onInitFailure("");
            }
        });
        WsdkManger.getInstance(activity).init(activity);

        BRLogger.d("onInit....end....");
    }

    @Override
    public void onLogin(boolean isSwitch) {
        BRLogger.d("onLogin...start...%s", String.valueOf(isSwitch));

        // All of these listeners are set again on every call, and only then does login start at
        // the end of the method.
        WsdkManger.getInstance(activity).setLoginLinstener(new WsdkManger.LoginLinstener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                BRLogger.d("%s", userInfo);
                onLoginSuccess(userInfo.getUsername());
            }

            @Override
            public void onFailed(String s) {
                BRLogger.d("%s", s);
                onLoginFailure(s);
            }
        });
        WsdkManger.getInstance(activity).setLoginOutLinstener(new WsdkManger.LoginOutLinstener() {
            @Override
            public void onSuccess() {
                BRLogger.d("");
                onLogoutSuccess();
            }

            @Override
            public void onFailed() {
                BRLogger.d("");
                onLogoutFailure();
            }
        });

        WsdkManger.getInstance(activity).setSwitchUserLinstener(new WsdkManger.SwitchUserLinstener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                BRLogger.d("%s", userInfo);
                onSwitchSuccess(userInfo.getUsername());
            }

            // A failed account switch is reported as a logout failure.
            @Override
            public void onFailed() {
                BRLogger.d("");
                onLogoutFailure();
            }
        });

        WsdkManger.getInstance(activity).setPayLinstener(new WsdkManger.PayLinstener() {
            @Override
            public void onSuccess(String s) {
                BRLogger.d("%s", s);
                onPaymentSuccess();
            }

            // Cancellation and failure are both reported as a payment failure carrying the SDK's
            // message.
            @Override
            public void onCancel(String s) {
                BRLogger.d("%s", s);
                onPaymentFailure(s);
            }

            @Override
            public void onFailed(String s) {
                BRLogger.d("%s", s);
                onPaymentFailure(s);
            }

        });

        // Exit results started by onExit come back only through this listener, so they reach the
        // base class only after onLogin has set it.
        WsdkManger.getInstance(activity).setExitLinstener(new WsdkManger.ExitLinstener() {
            @Override
            public void onSuccess() {
                BRLogger.d("");
                onExitSuccess();
            }

            @Override
            public void onFailed() {
                BRLogger.d("");
                onExitCancel();
            }
        });

        WsdkManger.getInstance(activity).login(activity);

        BRLogger.d("onLogin....end....");
    }

    @Override
    public void onUpRole(WeltaNiaState state, WeltaNiaRole role) {
        BRLogger.d("onUpRole...start...%s", BRJson.toJson(role));

        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setServerId(fmtNull(role.getServerId()));
        roleInfo.setServerName(fmtNull(role.getServerName()));
        roleInfo.setRoleName(fmtNull(role.getRoleName()));
        roleInfo.setRoleId(fmtNull(role.getRoleId()));
        roleInfo.setRoleLevel(fmtNull(role.getRoleLevel()));
        // The value from fmtLong goes to DateFormat.format, which reads a number as milliseconds
        // since the epoch; for example, 0 formats as 1970-01-01 in a UTC zone.
        roleInfo.setRoleCreateTime(dateFormat.format(BRUtils.fmtLong(role.getCreateTime())));
        roleInfo.setProfession(fmtNull(role.getProfession()));
        roleInfo.setProfessionId(fmtNull(null));
        // Gender becomes the Chinese word for male or female, and any other value, including null,
        // becomes the word for unknown.
        roleInfo.setGameRoleGender(role.getGender() == WeltaNiaRole.Gender.male ? "男" : (role.getGender() == WeltaNiaRole.Gender.female ? "女" : "未知"));
        roleInfo.setGameRolePower(fmtNull(role.getRolePower()));
        roleInfo.setVipLevel(fmtNull(role.getVipLevel()));
        roleInfo.setGameRoleBalance(fmtNull(role.getBalance()));
        roleInfo.setPartyName(fmtNull(role.getPartyName()));
        roleInfo.setPartyId(fmtNull(role.getPartyId()));
        // The party role name and ID repeat the role's own name and ID.
        roleInfo.setPartyRoleName(fmtNull(role.getRoleName()));
        roleInfo.setPartyRoleId(fmtNull(role.getRoleId()));
        // No friends are sent; the list is an empty JSON object.
        roleInfo.setFriendlist("{}");

        WsdkManger.getInstance(activity).setRoleInfo(roleInfo);
        // Success is reported right after the role is handed to the SDK, without waiting for any
        // SDK response.
        onUpRoleSuccess();

        BRLogger.d("onUpRole....end....");
    }

    @Override
    public void onPayment(WeltaNiaState state, WeltaNiaPay pay) {
        BRLogger.d("onPayment...start...%s", BRJson.toJson(pay));

        PayInfor payInfor = new PayInfor();
        // product price is divided by 100 for the channel amount
        payInfor.setAmount(BRUtils.fmtInt(pay.getProductPrice()) / 100.0d);
        payInfor.setServerId(fmtNull(pay.getServerId()));
        payInfor.setRoleId(fmtNull(pay.getRoleId()));
        payInfor.setGoodsID(fmtNull(pay.getProductId()));
        payInfor.setGoodsName(fmtNull(pay.getProductName()));
        // The order number goes in without fmtNull, and it is also sent again as the extra
        // parameters.
        payInfor.setCpOrderID(pay.getOrderNum());
        payInfor.setCount(BRUtils.fmtInt(pay.getProductCount()));
        payInfor.setGoodsdesc(fmtNull(pay.getProductDesc()));
        payInfor.setExtrasParams(pay.getOrderNum());
        payInfor.setServerName(fmtNull(pay.getServerName()));
        payInfor.setRoleName(fmtNull(pay.getRoleName()));
        payInfor.setUserLevel(fmtNull(pay.getRoleLevel()));
        payInfor.setVipLevel(fmtNull(pay.getVipLevel()));
        payInfor.setGameRoleBalance(fmtNull(pay.getBalance()));
        payInfor.setPartyName(fmtNull(pay.getPartyName()));
        // The outcome arrives through the PayLinstener set in onLogin.
        WsdkManger.getInstance(activity).pay(activity, payInfor);

        BRLogger.d("onPayment....end....");
    }

    @Override
    public void onLogout(WeltaNiaState state) {
        BRLogger.d("onLogout...start...");

        // Logout is reported as successful locally, without any SDK call.
        onLogoutSuccess();

        BRLogger.d("onLogout....end....");
    }

    @Override
    public void onExit() {
        BRLogger.d("onExit...start...");

        // The user's choice comes back through the ExitLinstener: its success path reports exit
        // success and its failure path reports exit cancel.
        WsdkManger.getInstance(activity).showExitDialod(activity);

        BRLogger.d("onExit....end....");
    }

    @Override
    public void onFloating(boolean open) {
        // Floating-window requests make no SDK call; they are only logged.
        BRLogger.d("onFloating...start...%s", String.valueOf(open));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        BRLogger.d("onActivityCreated...start...%s...%s", activity, savedInstanceState);

        // Callbacks for any other activity are ignored, so only the activity held in the base
        // class's field is passed on.
        if (this.activity == activity)
            WsdkManger.getInstance(activity).onCreate(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        BRLogger.d("onActivityStarted...start...%s", activity);

        if (this.activity == activity) {
            // Every start sends onRestart before onStart, including the first start after
            // creation.
            WsdkManger.getInstance(activity).onRestart(activity);
            WsdkManger.getInstance(activity).onStart(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        BRLogger.d("onActivityResumed...start...%s", activity);

        if (this.activity == activity)
            WsdkManger.getInstance(activity).onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        BRLogger.d("onActivityPaused...start...%s", activity);

        if (this.activity == activity)
            WsdkManger.getInstance(activity).onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        BRLogger.d("onActivityStopped...start...%s", activity);

        if (this.activity == activity)
            WsdkManger.getInstance(activity).onStop(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Nothing is saved for the SDK; this callback is only logged.
        BRLogger.d("onActivitySaveInstanceState...start...%s...%s", activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        BRLogger.d("onActivityDestroyed...start...%s", activity);

        if (this.activity == activity)
            WsdkManger.getInstance(activity).onDestroy(activity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BRLogger.d("onRequestPermissionsResult...start...%d...%s...%s", requestCode, Arrays.toString(permissions), Arrays.toString(grantResults));

        // Unlike the lifecycle callbacks, permission results are forwarded without checking which
        // activity they came from.
        WsdkManger.getInstance(activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BRLogger.d("onActivityResult...start...%d...%d...%s", requestCode, resultCode, data);

        WsdkManger.getInstance(activity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfiguration(Configuration newConfig) {
        BRLogger.d("onConfiguration...start...%s", newConfig);

        WsdkManger.getInstance(activity).onConfigurationChanged(newConfig);
    }
}
