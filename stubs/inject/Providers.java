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

    /**
     * Wraps any of the graph's providers (app.failure.ActionDispatcher's component) so that its
     * first instance is kept.
     */
    public static providers.ProvidesModuleHost wrap(final Object provider) {
        return new providers.ProvidesModuleHost() {
            private Object instance;

            @Override
            public synchronized Object get() {
                if (instance == null) {
                    if (provider instanceof providers.ProvidesModuleHost) {
                        instance = ((providers.ProvidesModuleHost) provider).provide();
                    } else if (provider instanceof modules.ProvidesModuleHost) {
                        instance = ((modules.ProvidesModuleHost) provider).construct();
                    } else if (provider instanceof provision.ProvidesModuleHost) {
                        instance = ((provision.ProvidesModuleHost) provider).get();
                    } else if (provider instanceof ProvidesModule) {
                        instance = ((ProvidesModule) provider).provideInstance();
                    }
                }
                return instance;
            }
        };
    }
}
