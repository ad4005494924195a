/*
 * Tests GaoYangChannel against the WsdkManger stub. Each test binds a fresh plain activity,
 * records every listener report as "event success data" text, and inspects what the stub stored or
 * logged. sdkCalls rebuilds the sequence of SDK methods from the first word of each stub log line,
 * so a test can show whether a call reached the SDK. Dialogs the stub shows are answered with
 * click, which then drains the main looper.
 */
package com.weltania.android.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Looper;

import com.google.gson.Gson;
import com.sum.wsdk.WsdkManger;
import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GaoYangChannelTest {
    private final List<String> results = new ArrayList<>();
    /**
     * The activity is built but not yet created, so init can run before setup and its lifecycle
     * listener hears onCreate.
     */
    private final ActivityController<Activity> game = Robolectric.buildActivity(Activity.class);
    private final WeltaNiaChannel channel = new GaoYangChannel();

    private WeltaNiaChannel init() {
        // When a test calls this twice, the reports from both inits go into the same list in
        // order.
        channel.init(game.get(), (event, success, data) -> results.add(event + " " + success + " " + data));
        return channel;
    }

    private String sdkCalls() {
        // Robolectric resets ShadowLog for each test; the first word of lines such as "pay {...}"
        // is the method name.
        return ShadowLog.getLogsForTag("WsdkManger").stream().map(log -> log.msg.split(" ")[0]).collect(Collectors.joining(","));
    }

    private void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WsdkManger sdk() {
        // The stub keeps one instance per application context, so this returns the same object the
        // channel used.
        return WsdkManger.getInstance(game.get());
    }

    private String upRole(String json) {
        init().upRole(new Gson().fromJson(json, WeltaNiaRole.class));
        // Every call re-runs init, so each upRole adds another init report before its own report.
        return sdk().roleInfo.gameRoleGender;
    }

    @Test
    public void initRecordsTheSdkCodeAndReportsSuccessOrFailure() {
        init();
        assertEquals("brzy", channel.getState().getSdkCode());
        assertEquals("brzy_sdk", channel.getState().getSdkName());
        // Finishing the activity makes the stub's init fail, because it checks isFinishing. The
        // expected failure carries an empty message, and a login after it is refused with the
        // stub's "not initialized" text.
        game.get().finish();
        init().login();
        assertEquals(List.of("init true null", "init false ", "login false not initialized"), results);
    }

    @Test
    public void loginReportsTheUsernameAndASwitchLogsOutFirst() {
        init().login();
        // The stub answers a second login by logging the first account out and reporting a switch.
        // switchAccount therefore shows up as a logout report followed by the new account,
        // player2.
        channel.switchAccount();
        assertEquals(List.of("init true null", "login true player1", "logout true null", "switch true player2"), results);
    }

    @Test
    public void roleGoesToTheSdkWithDateFromMillisAndGenderLabel() {
        // createTime in milliseconds must reach the SDK as a year-month-day string, and the role
        // name and id must also be copied into partyRoleName and partyRoleId. Index 1 is used
        // because report 0 is init.
        assertEquals("女", upRole("{roleId:'r1',roleName:'Hero',createTime:1699963200000,gender:'female'}"));
        RoleInfo role = sdk().roleInfo;
        assertEquals("2023-11-14", role.roleCreateTime);
        assertEquals("Hero", role.partyRoleName);
        assertEquals("r1", role.partyRoleId);
        assertEquals("upRole true null", results.get(1));
        // A male gender and a missing gender must each get their own label; a missing one must not
        // come through as null.
        assertEquals("男", upRole("{gender:'male'}"));
        assertEquals("未知", upRole("{}"));
    }

    @Test
    public void paymentHandsTheOrderOnAndReportsUnpaidCancelAndPaid() {
        init().login();
        channel.pay(new Gson().fromJson("{orderNum:'o-1',productPrice:1234,productCount:2}", WeltaNiaPay.class));
        PayInfor order = sdk().payInfor;
        // 1234 cents must arrive as an amount of 12.34, and the order number must fill both the
        // order id and the extras field.
        assertEquals(12.34, order.amount, 0);
        assertEquals(2, order.count);
        assertEquals("o-1", order.cpOrderID);
        assertEquals("o-1", order.extrasParams);
        // Confirming while paid is false reports "unpaid", cancelling the second order reports
        // "cancel", and confirming the third after setting paid reports success. Indices 0 and 1
        // of the results are the init and login reports.
        click(AlertDialog.BUTTON_POSITIVE);
        channel.pay(new WeltaNiaPay());
        click(AlertDialog.BUTTON_NEGATIVE);
        // The stub reads paid only when the dialog is confirmed, so setting it before the pay call
        // is enough.
        sdk().paid = true;
        channel.pay(new WeltaNiaPay());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("payment false unpaid", "payment false cancel", "payment true null"), results.subList(2, 5));
    }

    @Test
    public void logoutIsReportedWithoutTheSdk() {
        // The stub logs every call it receives, so a log holding only init shows that logout never
        // reached the SDK.
        init().logout();
        assertEquals("logout true null", results.get(1));
        assertEquals("init", sdkCalls());
    }

    @Test
    public void exitConfirmReportsSuccessAndCancelReportsCancel() {
        init().login();
        // Both exits go through the stub's confirm dialog: confirming must report exit true, and
        // cancelling must report exit false.
        channel.exit();
        click(AlertDialog.BUTTON_POSITIVE);
        channel.exit();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("exit true null", "exit false null"), results.subList(2, 4));
    }

    @Test
    public void floatingIsOnlyLogged() {
        // floating must produce no report and no SDK call; the log still holds only init.
        init().floating(true);
        assertEquals(List.of("init true null"), results);
        assertEquals("init", sdkCalls());
    }

    @Test
    public void boundActivityLifecycleAndResultsReachTheSdk() {
        init();
        // The bound activity's lifecycle must reach the SDK in this order. A second activity's
        // full lifecycle must add nothing, because the expected list holds each callback only
        // once.
        game.setup().pause().stop().destroy();
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        // These three are called directly, as the activity's owner would forward them, and each
        // must reach the SDK exactly once.
        channel.onRequestPermissionsResult(7, new String[0], new int[0]);
        channel.onActivityResult(8, Activity.RESULT_OK, null);
        channel.onConfiguration(new Configuration());
        assertEquals("init,onCreate,onRestart,onStart,onResume,onPause,onStop,onDestroy,"
                + "onRequestPermissionsResult,onActivityResult,onConfigurationChanged", sdkCalls());
    }
}
