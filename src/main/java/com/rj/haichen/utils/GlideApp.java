package com.rj.haichen.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The entry point for interacting with Glide for Applications
 *
 * <p>This class is generated and should not be modified
 * @see Glide
 */
public final class GlideApp {
    private GlideApp() {
    }

    /**
     * @see Glide#with(Context)
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // GeneratedRequestManagerFactory builds every request manager, so this is a GlideRequests.
        return (GlideRequests) Glide.with(context);
    }
}
