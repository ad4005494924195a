/*
 * Runs the launch flow that follows the splash screen: an optional privacy-agreement step, then an
 * optional storage-permission prompt, then the game's main activity. Two manifest meta-data values
 * gate these steps, and a step is skipped only when its value is exactly the string "false". Each
 * SharedPreferences file holds one flag: one records that the agreement was accepted, the other
 * that permissions were requested once. On later launches, both steps pass straight through to
 * gotoMain, which starts GameMainActivity and finishes the splash.
 */
package com.dorletor.jjzs.qk;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.fblzd.qj.R;
import com.quicksdk.BaseCallBack;
import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.Sdk;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onSplashStop() {
        //闪屏完成后会调用此方法，需实现跳转到游戏首个界面的功能
        Log.i("SplashActivity","onSplashStop in ");
        // The logo layout stays on screen underneath the agreement and permission dialogs shown
        // next.
        setContentView(R.layout.activity_logo);

        if (Utils.getMetaData(getApplication(), "showPrivace").equals("false")) {
            checkAndRequestPermission();
        } else {
            // The file and the key share one name; once the flag is true, the privacy dialog is
            // not shown again on later launches.
            final SharedPreferences sp = getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);
            if (sp.getBoolean("userAgreementResult", false)) {
                checkAndRequestPermission();
            } else {
                Sdk.getInstance().showPrivace(this, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object... objects) {
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putBoolean("userAgreementResult", true);
                        edit.apply();
                        checkAndRequestPermission();
                    }

                    @Override
                    public void onFailed(Object... objects) {
                        // Declining the agreement closes the splash and then ends the whole
                        // process, so the game never starts.
                        finish();
                        System.exit(0);
                    }
                });
            }
        }
    }

    private void gotoMain() {
        // The splash finishes after the game starts, which removes it from the back stack, so Back
        // from the game does not return here.
        Intent intent = new Intent(this, GameMainActivity.class);
        startActivity(intent);
        this.finish();
    }

    private void checkAndRequestPermission() {
        if (Utils.getMetaData(getApplication(), "needRequestPermission").equals("false")) {
            gotoMain();
        } else {
            // This flag is written only in requestLackedPermissions, so choosing Cancel leaves it
            // false and the explanation dialog appears again on the next launch.
            SharedPreferences sp = getSharedPreferences("checkAndRequestPermission", Context.MODE_PRIVATE);
            if (sp.getBoolean("checkAndRequestPermission", false)) {
                gotoMain();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                // The dialog cannot be cancelled, so the user has to pick one of the two buttons
                // to leave the splash.
                builder.setMessage("您好，游戏运行需要您的访问您的存储权限，用于检测资源版本，没有此权限游戏运行中可能会出现无法预知的情况，是否允许请求该权限？").setCancelable(false).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    public void onClick(DialogInterface dialog, int which) {
                        requestLackedPermissions();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        gotoMain();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestLackedPermissions() {
        SharedPreferences sp = getSharedPreferences("checkAndRequestPermission", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The flag is saved before the system request, so the explanation dialog does not reappear
        // even if the user then denies the permissions.
        editor.putBoolean("checkAndRequestPermission", true);
        editor.apply();
        // Only permissions not yet held are requested; for example, with storage already granted
        // and Wi-Fi state missing, the array holds just ACCESS_WIFI_STATE.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!(checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE))) {
            lackedPermission.add(Manifest.permission.ACCESS_WIFI_STATE);
        }
        if (lackedPermission.size() == 0) {
            gotoMain();
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1000 is the value onRequestPermissionsResult matches before continuing
            // to the game.
            requestPermissions(requestPermissions, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        if (requestCode == 1000) {
            // Any non-empty result continues to the game, whatever each permission's outcome; an
            // empty array leaves the splash open.
            if (grantResults.length > 0) {
               gotoMain();
            }
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkSelfPermission(Context context, String permission) {
        // Below Android M, permissions are granted at install time, so the method reports true
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // looked up reflectively so the call also compiles against older SDKs
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int result = (Integer) method.invoke(context, permission);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
