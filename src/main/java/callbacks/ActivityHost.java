package callbacks;

/**
 * Marks the screen that a long press on text puts into selection mode (the configurator's hostListener).
 */
public interface ActivityHost {
}
