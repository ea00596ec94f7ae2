/*
 * Builds an instance of a requested class by running a matching InitializerSpec's function with
 * the creation extras. Only v, which takes the extras, works; f, the entry point that takes just
 * the class, always throws.
 */
package app.viewmodel;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.i0_2;

import kotlin.jvm.internal.Intrinsics;

public final class InitializerFactory implements i0_2 {
    public final InitializerSpec[] initializers;

    public InitializerFactory(InitializerSpec... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    // The last initializer registered for the class decides the result
    @Override
    public final f0_2 v(Class cls, MutableExtras mutableExtras) {
        f0_2 viewModel = null;
        for (InitializerSpec initializerSpec : this.initializers) {
            if (Intrinsics.areEqual(initializerSpec.viewModelClass, cls)) {
                // Every matching spec runs, and a later match whose result is not an f0_2 resets
                // the choice to null, so specs [A to x, A to a String] end in the exception below.
                Object created = initializerSpec.initializer.invoke(mutableExtras);
                if (created instanceof f0_2) {
                    viewModel = (f0_2) created;
                } else {
                    viewModel = null;
                }
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        // This is also reached when no spec names cls.
        throw new IllegalArgumentException("No initializer set for given class " + cls.getName());
    }

    @Override
    public final f0_2 f(Class cls) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }
}
