/*
 * Pairs one class with DefaultInitializer.INSTANCE, the function that InitializerFactory.v invokes
 * with the extras when that class is requested.
 */
package app.viewmodel;

import app.initializers.DefaultInitializer;

import kotlin.jvm.functions.Function1;

public final class InitializerSpec {
    public final Function1 initializer;
    public final Class viewModelClass;

    public InitializerSpec(Class cls) {
        this.viewModelClass = cls;
        this.initializer = DefaultInitializer.INSTANCE;
    }
}
