package com.dorletor.jjzs.qk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Utils {

    /**
     * The application's meta-data value for name, as text; "null" where it is missing. The package
     * parser keeps "true"/"false" as Boolean, so the value is read as an Object.
     */
    public static String getMetaData(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return String.valueOf(metaData == null ? null : metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return "null";
        }
    }
}
