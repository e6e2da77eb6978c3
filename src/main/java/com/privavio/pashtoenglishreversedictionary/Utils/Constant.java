/*
 * Defines permission request codes and a connectivity check. The check reads the system
 * ConnectivityManager and reports whether the device's active network is connected.
 */
package com.privavio.pashtoenglishreversedictionary.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Constant {


    public class Permissions {
        public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
        /**
         * The two codes hold distinct values, 1 and 2, so a code returned to a caller matches only
         * one of them.
         */
        public static final int REQUEST_CAMERA = 2;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        // getSystemService can return null. In that case networkInfo stays null and the method
        // returns false instead of failing.
        if (cm != null) {
            networkInfo = cm.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnected();
    }

}
