// Stand-in for the camera SDK's UI helpers (com.videogo.util), which cannot be had.
package com.videogo.util;

import android.content.Context;
import android.widget.Toast;

public class Utils {

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
