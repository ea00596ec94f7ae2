package helper;

/**
 * Told of the checked button of a RelativeRadioGroup (the page size choice of the images-to-PDF
 * dialog); the group reads the listener's buttons when its checked button changes.
 */
public interface CheckedChangeListener {
}
