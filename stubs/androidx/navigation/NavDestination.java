package androidx.navigation;

/** Stand-in for androidx.navigation (not served): one fragment destination of a graph. */
public class NavDestination {
    private final int id;
    private final CharSequence label;
    final String className;
    /** The values of its &lt;argument android:name android:defaultValue/&gt; children, under any given ones. */
    final android.os.Bundle defaultArguments = new android.os.Bundle();

    public NavDestination(int id, CharSequence label, String className) {
        this.id = id;
        this.label = label;
        this.className = className;
    }

    public int getId() {
        return id;
    }

    public CharSequence getLabel() {
        return label;
    }
}
