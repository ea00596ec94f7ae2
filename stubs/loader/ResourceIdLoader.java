package loader;

import android.content.res.Resources;

/**
 * Stand-in for a library internal that only a branch of app.ralvalor.dispatch.EventDispatcher names
 * (a library's code that the decompiler folded into that hub); nothing in the app creates it. Only
 * the members that branch touches.
 */
public class ResourceIdLoader implements Loader {
    public final Resources resources;
    public final Loader uriLoader;

    public ResourceIdLoader(Resources resources, Loader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
