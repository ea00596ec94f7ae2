package listeners;

/**
 * The screen that hosts the signature font list (the text signature screen); a font row hands the
 * picked typeface to it.
 */
public interface FontSelectionListener {
}
