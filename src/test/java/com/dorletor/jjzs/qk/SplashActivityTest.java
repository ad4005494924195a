/*
 * Robolectric tests for SplashActivity's launch flow: a white splash, then an agreement dialog,
 * then a permission dialog, then GameMainActivity. Each dialog's answer is stored in
 * SharedPreferences so a later launch can skip it, and a meta-data value of "false" skips a step
 * outright. The main looper is driven by hand: launch runs the activity and lets two seconds of
 * delayed work pass, and click taps a button on the newest dialog and drains the queue.
 * asksPermission tells the two dialogs apart, and flag and setFlag read and write the stored
 * answers.
 */
package com.dorletor.jjzs.qk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Robolectric gives each test a fresh application, so preferences and meta-data changed in one
     * test do not carry into another.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time covers the delay before the splash is replaced and the first
        // dialog appears; without it, no dialog exists yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    private void click(int button) {
        // idle runs whatever work the click queued on the main looper, such as showing the next
        // dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean asksPermission() {
        // Recognises the permission dialog by the opening of its message; the agreement dialog's
        // message does not start this way.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("您好，游戏运行需要");
    }

    private boolean flag(String name) {
        // Each flag lives in its own preferences file under a key with the same name as the file,
        // and a missing flag reads as false.
        return app.getSharedPreferences(name, 0).getBoolean(name, false);
    }

    private void setFlag(String name) {
        // commit writes synchronously, so the next launch in the same test already reads true.
        app.getSharedPreferences(name, 0).edit().putBoolean(name, true).commit();
    }

    private void setMetaData(String name) {
        // Edits the package info that Robolectric's package manager returns, so code reading the
        // application's meta-data sees the text "false" under this name for the rest of the test.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(name, "false");
    }

    private void assertEntersGame(SplashActivity splash) {
        // getNextStartedActivity removes the intent it returns, so each recorded start can be
        // checked only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building GameMainActivity from the same intent checks that the game screen actually
        // starts and does not finish itself.
        assertFalse(Robolectric.buildActivity(GameMainActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void splashShowsWhiteThenLogoLayout() {
        // The background is checked right after setup, before any delayed work runs. Two seconds
        // later, the content must have been replaced by a FrameLayout.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(Color.WHITE, ((ColorDrawable) shadowOf(splash).getContentView().getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf(splash).getContentView() instanceof FrameLayout);
    }

    @Test
    public void agreeingIsStoredGoesToPermissionAndIsNotAskedAgain() {
        // The first launch shows the agreement dialog, and agreeing stores its flag and moves on
        // to the permission dialog. A second launch goes straight to the permission dialog because
        // the flag is remembered.
        launch();
        assertFalse(asksPermission());
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(flag("userAgreementResult"));
        assertTrue(asksPermission());
        // Forgets earlier dialogs, so the next check sees only what the second launch shows.
        ShadowAlertDialog.reset();
        launch();
        assertTrue(asksPermission());
    }

    @Test
    public void decliningFinishesAndEndsTheProcess() {
        SplashActivity splash = launch();
        // This security manager allows everything but turns System.exit into an exception carrying
        // the status, so the test can observe exit(0) without the JVM stopping. It is removed in
        // finally so it does not outlive this test.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertEquals("exit 0", assertThrows(SecurityException.class, () -> click(AlertDialog.BUTTON_NEGATIVE)).getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // This is checked after the exit call has thrown, so the activity must call finish before
        // System.exit for the test to pass.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void metaDataFalseSkipsItsStep() {
        // Meta-data persists across launches within this test. With the agreement step off, the
        // first dialog is already the permission one; with the permission step also off, the
        // launch enters the game directly.
        setMetaData("showPrivace");
        launch();
        assertTrue(asksPermission());
        setMetaData("needRequestPermission");
        assertEntersGame(launch());
    }

    @Test
    public void confirmStoresTheStepRequestsLackedPermissionsAndAnyResultGoesOn() {
        // Pre-agreeing makes the launch show the permission dialog first. Confirming it stores
        // that step's flag and requests only the permissions the app still lacks.
        setFlag("userAgreementResult");
        SplashActivity splash = launch();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(flag("checkAndRequestPermission"));
        String[] requested = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Only the two missing permissions are requested, and in this order, so any change to the
        // set or the order fails here.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE}, requested);
        // Robolectric records the permission request as a started intent with this action; once
        // that intent is removed, nothing else has been started until the result arrives.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Both permissions are denied, yet the flow still enters the game, so the result's
        // contents do not change where it goes.
        splash.onRequestPermissionsResult(1000, requested, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEntersGame(splash);
    }

    @Test
    public void confirmWithNothingLackingGoesStraightOn() {
        setFlag("userAgreementResult");
        // With both permissions already granted, confirming skips the system request and enters
        // the game directly.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE);
        SplashActivity splash = launch();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEntersGame(splash);
    }

    @Test
    public void cancelGoesOnUnrememberedAndAConfirmedStepEntersTheGame() {
        setFlag("userAgreementResult");
        SplashActivity splash = launch();
        // Cancelling enters the game without storing the flag. With the flag set by hand, the next
        // launch enters the game without showing any dialog, which the null check confirms after
        // the reset.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(flag("checkAndRequestPermission"));
        assertEntersGame(splash);
        ShadowAlertDialog.reset();
        setFlag("checkAndRequestPermission");
        assertEntersGame(launch());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
