package transport.api;

/**
 * Declaration order fixes the ordinals: DEFAULT 0, VERY_LOW 1, HIGHEST 2.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
