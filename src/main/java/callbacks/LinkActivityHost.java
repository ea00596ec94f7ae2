package callbacks;

/**
 * Marks the screen that opens the comment dialog of a tapped note (the configurator's linkListener).
 */
public interface LinkActivityHost {
}
