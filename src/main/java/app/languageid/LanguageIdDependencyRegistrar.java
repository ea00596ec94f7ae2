/*
 * Component factory that fetches the identifier and the ComponentConfig from the container and
 * pairs them in a LanguageIdDependencies instance.
 */
package app.languageid;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import mlkit.ComponentConfig;

public final class LanguageIdDependencyRegistrar implements ComponentFactory {
    public static final LanguageIdDependencyRegistrar INSTANCE = new LanguageIdDependencyRegistrar();

    @Override
    public final Object create(ComponentContainer container) {
        return new LanguageIdDependencies(container.get(ThickLanguageIdentifier2.class),
            container.get(ComponentConfig.class));
    }
}
