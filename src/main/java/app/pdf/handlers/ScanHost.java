package app.pdf.handlers;

/**
 * A screen that shows a list through filepicker.FileAdapter (its view type 3, an app list) or whose file
 * grid rows report their taps to it (the merge screen); a tap on a row only requires the host to be there.
 */
public interface ScanHost {
}
