// Stand-in for the JPush push SDK (cn.jpush.android.api), which cannot be had: no push service, it
// keeps the alias the app registers for the user.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String alias;

    /** Starts the service for a new app process: no alias yet. */
    public static void init(Context context) {
        alias = null;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    /** The alias pushes are addressed to. */
    public static String getAlias() {
        return alias;
    }
}
