package app.prefs;

/** Whether the user has rated the app in this run; the file lists read it. */
public final class GalleryPrefs {
    public static Boolean hasRated = Boolean.FALSE;

    private GalleryPrefs() {
    }
}
