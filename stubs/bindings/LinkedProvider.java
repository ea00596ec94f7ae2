/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. A provider built from two others: it hands on the first one's instance.
 */
package bindings;

import inject.ProvidesModule;

public class LinkedProvider implements ProvidesModule {
    public final ProvidesModule first;
    public final ProvidesModule second;
    public final int kind;

    public LinkedProvider(ProvidesModule first, ProvidesModule second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object provideInstance() {
        return first.provideInstance();
    }
}
