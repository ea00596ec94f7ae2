/*
 * Stand-in for a Play Core provider (split-install graph) under the name app.imagetopdf.ui.MultiTypeWrapper
 * gives it: provideObject() makes the instance; as an inject.ProvidesModule it hands that on.
 */
package app.inject;

public interface ProvidesModule extends inject.ProvidesModule {
    Object provideObject();

    @Override
    default Object provideInstance() {
        return provideObject();
    }
}
