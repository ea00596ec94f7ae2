package splitinstall;

/**
 * Stand-in for a library internal that only a branch of DependencyDao names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class ConfigResult {
    /** No local-testing config: no error is faked. */
    public static final ConfigResult DEFAULT = new ConfigResult(null, new java.util.HashMap());

    public ConfigResult(Integer p0, java.util.Map p1) { }
}
