/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. Wraps a provider so that its first instance is kept and handed to every later caller.
 */
package inject;

public final class Providers {
    private Providers() {
    }

    public static ProvidesModule provide(final ProvidesModule provider) {
        return new ProvidesModule() {
            private Object instance;

            @Override
            public synchronized Object provideInstance() {
                if (instance == null) {
                    instance = provider.provideInstance();
                }
                return instance;
            }
        };
    }
}
