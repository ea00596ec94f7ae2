package splits;

/**
 * Stand-in for a library internal that only a branch of TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface ConfigListener {
    void extractNativeLibrary(splits.ConfigSource configSource, java.io.File file, boolean isNativeLibExistsInApk) throws java.io.IOException;
}
