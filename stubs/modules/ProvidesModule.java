package modules;

/**
 * Stand-in for a library internal that only a branch of TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface ProvidesModule extends inject.ProvidesModule {
    Object get();
    Object getDefault();

    /** As a provider of app.imagetopdf.ui.MultiPurposeTask's component graph, it hands on get(). */
    @Override
    default Object provideInstance() {
        return get();
    }
}
