/*
 * Holds static helpers and app-wide values: preset date formatters, drawable ids for icons and
 * ratings, and a check of which installer package installed the app. Its fields are mutable
 * statics shared by every caller in the process.
 */
package app.ads;

import android.content.Context;

import com.dranoren.digitalsignaturemaker.R;

import format.Formatter2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AppUtils {
    public static int launchCount = 0;
    public static Boolean hasRated = false;
    public static Boolean changed = false;
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy");

    /**
     * Each call builds new SimpleDateFormat instances, so a caller can change them without
     * touching other callers. DATE_FORMAT, by contrast, is one shared instance.
     */
    public static ArrayList getDateFormats() {
        ArrayList dateFormats = new ArrayList();
        dateFormats.add(new SimpleDateFormat("MM/dd/yyyy"));
        dateFormats.add(new SimpleDateFormat("dd-M-yyyy hh:mm:ss"));
        dateFormats.add(new SimpleDateFormat("dd-M-yyyy hh:mm:ss"));
        dateFormats.add(new SimpleDateFormat("dd MMMM yyyy"));
        dateFormats.add(new SimpleDateFormat("dd-MMMM-yyyy"));
        dateFormats.add(new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z"));
        return dateFormats;
    }

    public static ArrayList getIconResources(Context context) {
        context.getAssets();

        ArrayList iconResources = new ArrayList();
        // Looks up drawables named from "icon_" and the numbers 1 through 36, giving 36 entries in
        // order. getIdentifier returns 0 when no drawable matches, so a missing icon shows up as 0
        // and is not skipped.
        for (int i = 1; i <= 36; i++) {
            iconResources.add(context.getResources().getIdentifier(Formatter2.concat("icon_", i), "drawable", context.getPackageName()));
        }
        return iconResources;
    }

    public static ArrayList getRatingIcons() {
        ArrayList arrayList = new ArrayList();
        // Index n holds ic_rating_n for n from 0 to 10, so a rating value can be used directly as
        // the index.
        arrayList.add(R.drawable.ic_rating_0);
        arrayList.add(R.drawable.ic_rating_1);
        arrayList.add(R.drawable.ic_rating_2);
        arrayList.add(R.drawable.ic_rating_3);
        arrayList.add(R.drawable.ic_rating_4);
        arrayList.add(R.drawable.ic_rating_5);
        arrayList.add(R.drawable.ic_rating_6);
        arrayList.add(R.drawable.ic_rating_7);
        arrayList.add(R.drawable.ic_rating_8);
        arrayList.add(R.drawable.ic_rating_9);
        arrayList.add(R.drawable.ic_rating_10);
        return arrayList;
    }

    public static boolean isInstalledFromStore(Context context) {
        List<String> validInstallers = new ArrayList<String>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer, which the package manager reports when none is recorded, gives false.
        // Any installer other than the two listed packages also gives false.
        return installer != null && validInstallers.contains(installer);
    }
}
