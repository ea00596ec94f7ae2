package app.listeners2;

import android.net.Uri;

import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity;

/**
 * A document that the signature dashboard was handed: the screen that opens it, its uri, and
 * whether the PDF viewer shows its buttons at once (enabled).
 */
public final class OpenRequest {
    public static final String TAG = "OpenRequest";

    public final DashboardActivity context;
    public final Uri uri;
    public final boolean enabled;

    public OpenRequest(DashboardActivity context, Uri uri, boolean enabled) {
        this.context = context;
        this.uri = uri;
        this.enabled = enabled;
    }
}
