package app.pdfpages;

/**
 * The screen that hosts a PageAdapter's page list (the images-to-PDF screen); a removed page is
 * dropped from its image list (RemoveImageClickListener).
 */
public interface NavigationCallback {
}
