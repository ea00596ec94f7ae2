/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. A provider that hands on a module's instance.
 */
package app.imagetopdf.ui;

import inject.ProvidesModule;

public class DependencyFactory implements ProvidesModule {
    public final ProvidesModule module;
    public final int kind;

    public DependencyFactory(ProvidesModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object provideInstance() {
        return module.provideInstance();
    }
}
