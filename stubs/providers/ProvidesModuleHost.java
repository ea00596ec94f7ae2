package providers;

/**
 * Stand-in for a library internal that only a branch of TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface ProvidesModuleHost {
    /** The instance. */
    Object get();

    /** The instance, under the name app.failure.ActionDispatcher's branches use. */
    default Object provide() {
        return get();
    }
}
