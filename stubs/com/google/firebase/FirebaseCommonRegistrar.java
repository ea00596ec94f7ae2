/* Stand-in for Firebase, which no registry here serves in a form that runs without Google services: it sends nothing. */
package com.google.firebase;

import android.content.Context;
import android.os.Build;

/** The platform facts that Firebase reports as library versions, read from the Context. */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(Context context) {
        return String.valueOf(context.getApplicationInfo().targetSdkVersion);
    }

    public static String b(Context context) {
        return Build.VERSION.SDK_INT >= 24 ? String.valueOf(context.getApplicationInfo().minSdkVersion) : "";
    }

    public static String c(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : "";
    }

    public static String d(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null ? installer : "";
    }
}
