/*
 * Runs the app's launch path and a sample channel session under Robolectric, printing each dialog
 * and result to standard output instead of asserting. app starts from the manifest's launcher
 * activity, accepts both dialogs and answers the permission prompt if one comes. channel binds a
 * GaoYangChannel to a plain activity, walks through every call, and accepts the payment and exit
 * dialogs as they appear.
 */
package com.dorletor.jjzs.qk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.platform.GaoYangChannel;
import com.weltania.android.platform.WeltaNiaChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Not a test: the README's start of the app and its channel example, with Robolectric as host. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Prints the dialog and taps its positive button. */
    private void agree() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // -1 and -2 are the values of AlertDialog.BUTTON_POSITIVE and BUTTON_NEGATIVE, so the line
        // shows the message followed by both button labels.
        System.out.println("SCREEN " + shadowOf(dialog).getMessage() + " [" + dialog.getButton(-1).getText() + "] [" + dialog.getButton(-2).getText() + "]");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Two seconds of looper time lets whatever the tap scheduled, including a delayed next
        // dialog, run before the caller continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void app() throws Exception {
        // Sends Android log output, such as the SDK stub's call log, to standard output next to
        // the printed lines.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Starts from whatever activity the manifest marks as the launcher, so this code follows a
        // change of launcher without editing.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The first tap accepts the user agreement and the second confirms the permission dialog.
        agree();
        agree();
        // When permissions are still missing, the first recorded start is the system's permission
        // request rather than the game activity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next.getComponent() == null) { // the system's permission prompt: the user allows all
            String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
            // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every requested
            // permission reads as granted.
            splash.onRequestPermissionsResult(1000, asked, new int[asked.length]);
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("SCREEN opened " + next.getComponent().getClassName());
    }

    @Test
    public void channel() {
        ShadowLog.stream = System.out;
        // init runs on the built activity before setup, so the lifecycle listener the channel
        // registers is in place in time to hear onCreate.
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class);
        WeltaNiaChannel channel = new GaoYangChannel();
        channel.init(game.get(), (event, success, data) -> System.out.println("RESULT " + event + " " + success + " " + data));
        game.setup();
        channel.login();
        channel.switchAccount();
        // Gson parses leniently by default in fromJson, so unquoted keys and single-quoted strings
        // are accepted.
        channel.upRole(new Gson().fromJson("{roleName:'Hero',gender:'male',createTime:" + System.currentTimeMillis() + "}", WeltaNiaRole.class));
        // The payment dialog that follows is answered by the next agree. The stub's paid flag is
        // unset, so the channel reports a payment failure.
        channel.pay(new Gson().fromJson("{orderNum:'o-1',productPrice:600,productCount:1}", WeltaNiaPay.class));
        agree();
        channel.logout();
        channel.floating(true);
        // exit puts up a confirm dialog, and the next agree accepts it; the channel test shows
        // this is reported as an exit success.
        channel.exit();
        agree();
        // Walks the activity through the rest of its lifecycle, so the forwarded lifecycle calls
        // also appear in the output.
        game.pause().stop().destroy();
    }
}
