package com.dorletor.jjzs.qk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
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
    private static final String PERMISSION_PROMPT = "您好，游戏运行需要您的访问您的存储权限";
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private void click(int button) {
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String message() {
        return String.valueOf(shadowOf(dialog()).getMessage());
    }

    private boolean flag(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(name, false);
    }

    private void setFlag(String name) {
        app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(name, true).commit();
    }

    private void setMetaData(String name, String value) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(name, value);
    }

    private void assertEntersGame(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashShowsWhiteThenLogoLayout() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ColorDrawable background = (ColorDrawable) shadowOf(splash).getContentView().getBackground();
        assertEquals(Color.WHITE, background.getColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf(splash).getContentView() instanceof FrameLayout);
    }

    @Test
    public void agreeingStoresConsentAndAsksForPermissionAndIsNotAskedAgain() {
        launch();
        assertFalse(message().startsWith(PERMISSION_PROMPT));
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(flag("userAgreementResult"));
        assertTrue(message().startsWith(PERMISSION_PROMPT));

        ShadowAlertDialog.reset();
        launch();
        assertTrue(message().startsWith(PERMISSION_PROMPT));
    }

    @Test
    public void decliningFinishesAndEndsTheProcess() {
        SplashActivity splash = launch();
        SecurityManager before = System.getSecurityManager();
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            click(AlertDialog.BUTTON_NEGATIVE);
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, exitStatus[0]);
        assertTrue(splash.isFinishing());
        assertFalse(flag("userAgreementResult"));
    }

    @Test
    public void showPrivaceFalseSkipsPrivacy() {
        setMetaData("showPrivace", "false");
        launch();
        assertTrue(message().startsWith(PERMISSION_PROMPT));
    }

    @Test
    public void confirmRequestsLackedPermissionsAndAResultEntersTheGame() {
        setFlag("userAgreementResult");
        SplashActivity splash = launch();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(flag("checkAndRequestPermission"));
        String[] requested = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, requested[0]);
        assertEquals(Manifest.permission.ACCESS_WIFI_STATE, requested[1]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.onRequestPermissionsResult(1000, requested,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEntersGame(splash);
    }

    @Test
    public void confirmWithNothingLackingEntersTheGame() {
        setFlag("userAgreementResult");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE);
        SplashActivity splash = launch();
        click(AlertDialog.BUTTON_POSITIVE);
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEntersGame(splash);
    }

    @Test
    public void cancelEntersTheGameWithoutRememberingTheStep() {
        setFlag("userAgreementResult");
        SplashActivity splash = launch();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(flag("checkAndRequestPermission"));
        assertEntersGame(splash);
    }

    @Test
    public void aConfirmedStepOrNeedRequestPermissionFalseSkipsThePrompt() {
        setFlag("userAgreementResult");
        setFlag("checkAndRequestPermission");
        assertEntersGame(launch());
        assertNull(ShadowAlertDialog.getLatestDialog());

        app.getSharedPreferences("checkAndRequestPermission", Context.MODE_PRIVATE).edit().clear().commit();
        setMetaData("needRequestPermission", "false");
        assertEntersGame(launch());
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void gameMainActivityOpensOnTheGame() {
        setFlag("userAgreementResult");
        setFlag("checkAndRequestPermission");
        Intent next = shadowOf(launch()).getNextStartedActivity();
        GameMainActivity game = Robolectric.buildActivity(GameMainActivity.class, next).setup().get();
        assertFalse(game.isFinishing());
    }
}
