package com.dorletor.jjzs.qk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
    private static final String PERMISSION_PROMPT = "您好，游戏运行需要您的访问您的存储权限";
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    private void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean asksPermission() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith(PERMISSION_PROMPT);
    }

    private boolean flag(String name) {
        return app.getSharedPreferences(name, 0).getBoolean(name, false);
    }

    private void setFlag(String name, boolean value) {
        app.getSharedPreferences(name, 0).edit().putBoolean(name, value).commit();
    }

    private void setMetaData(String name) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(name, "false");
    }

    private void assertEntersGame(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(Robolectric.buildActivity(GameMainActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void splashShowsWhiteThenLogoLayout() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(Color.WHITE, ((ColorDrawable) shadowOf(splash).getContentView().getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf(splash).getContentView() instanceof FrameLayout);
    }

    @Test
    public void agreeingIsStoredGoesToPermissionAndIsNotAskedAgain() {
        launch();
        assertFalse(asksPermission());
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(flag("userAgreementResult"));
        assertTrue(asksPermission());
        ShadowAlertDialog.reset();
        launch();
        assertTrue(asksPermission());
    }

    @Test
    public void decliningFinishesAndEndsTheProcess() {
        SplashActivity splash = launch();
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException();
            }
        });
        try {
            click(AlertDialog.BUTTON_NEGATIVE);
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, exitStatus[0]);
        assertTrue(splash.isFinishing());
        assertFalse(flag("userAgreementResult"));
    }

    @Test
    public void metaDataFalseSkipsItsStep() {
        setMetaData("showPrivace");
        launch();
        assertTrue(asksPermission());
        setMetaData("needRequestPermission");
        assertEntersGame(launch());
    }

    @Test
    public void confirmStoresTheStepRequestsLackedPermissionsAndAnyResultGoesOn() {
        setFlag("userAgreementResult", true);
        SplashActivity splash = launch();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(flag("checkAndRequestPermission"));
        String[] requested = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, requested[0]);
        assertEquals(Manifest.permission.ACCESS_WIFI_STATE, requested[1]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.onRequestPermissionsResult(1000, requested, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEntersGame(splash);
    }

    @Test
    public void confirmWithNothingLackingGoesStraightOn() {
        setFlag("userAgreementResult", true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE);
        SplashActivity splash = launch();
        click(AlertDialog.BUTTON_POSITIVE);
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEntersGame(splash);
    }

    @Test
    public void cancelGoesOnUnrememberedAndAConfirmedStepEntersTheGame() {
        setFlag("userAgreementResult", true);
        SplashActivity splash = launch();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(flag("checkAndRequestPermission"));
        assertEntersGame(splash);
        ShadowAlertDialog.reset();
        setFlag("checkAndRequestPermission", true);
        assertEntersGame(launch());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
