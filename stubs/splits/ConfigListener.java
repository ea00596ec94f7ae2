package splits;

/**
 * Stand-in for a library internal that only a branch of TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface ConfigListener {
    default void extractNativeLibrary(splits.ConfigSource configSource, java.io.File file, boolean isNativeLibExistsInApk) throws java.io.IOException {
        addFile(configSource, file, isNativeLibExistsInApk);
    }

    /** Records a split file found while copying (app.failure.ActionDispatcher's name for the step). */
    default void addFile(splits.ConfigSource configSource, java.io.File file, boolean ready) { }
}
