package app.pdf.handlers;

/**
 * A screen that shows an app list through filepicker.FileAdapter (its view type 3); a tap on a
 * row only requires the host to be there.
 */
public interface ScanHost {
}
