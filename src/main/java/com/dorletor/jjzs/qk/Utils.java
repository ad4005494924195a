/*
 * Reads one entry of the application's manifest meta-data through the package manager and returns
 * it as text.
 */
package com.dorletor.jjzs.qk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Utils {

    /** The application's meta-data value as text ("true"/"false" are kept as Boolean). */
    public static String getMetaData(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // The ternary has type Object, so String.valueOf gives "null" both when there is no
            // meta-data bundle and when the key is absent. That matches the failure branch below,
            // so a caller cannot tell these three cases apart.
            return String.valueOf(metaData == null ? null : metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return "null";
        }
    }
}
