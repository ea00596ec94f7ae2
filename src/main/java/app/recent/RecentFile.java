/*
 * Holds one row of the Files table as read by RecentFileStore.
 */
package app.recent;

import android.net.Uri;

public final class RecentFile {
    public int id;

    public String name;

    public Uri uri;

    public int lastPageView;

    public Uri originalUri;
}
