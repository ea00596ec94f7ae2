package adstate;

/** The state of an ad held for a screen. */
public enum EventType {
    NONE, AD_LOADING, AD_LOADED, AD_LOAD_FAIL
}
