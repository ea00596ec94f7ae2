/*
 * Stand-in for a Play Core internal (split-install local testing; not rebuilt) that only a branch of
 * app.failure.ActionDispatcher names; nothing in the app creates it.
 */
package modules;

import java.io.File;

import android.content.Context;

/** From the app context: kind 0 the local-testing folder, kind 1 the package name. */
public class ModuleProvider implements providers.ProvidesModuleHost {
    public final providers.ProvidesModuleHost context;
    public final int kind;

    public ModuleProvider(providers.ProvidesModuleHost context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Context ctx = (Context) context.get();
        if (kind == 0) {
            File dir = ctx.getExternalFilesDir("local_testing");
            return dir != null && dir.isDirectory() ? dir : null;
        }
        return ctx.getPackageName();
    }
}
