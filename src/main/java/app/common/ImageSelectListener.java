package app.common;

/**
 * Host of the picked-images list (the images-to-PDF edit screen), which the list's buttons cast
 * back to their screen.
 */
public interface ImageSelectListener {
}
