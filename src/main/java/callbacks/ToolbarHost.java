package callbacks;

/**
 * Marks the screen whose toolbars a tap on the page shows or hides (the configurator's toolbarListener).
 */
public interface ToolbarHost {
}
