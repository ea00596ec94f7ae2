/*
 * Component factory that builds the language identifier from the app context and one registered
 * ElementView delegate.
 */
package app.languageid;

import android.content.Context;

import app.firebase.components.ElementView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LanguageIdComponentRegistrar implements ComponentFactory {
    public static final LanguageIdComponentRegistrar INSTANCE = new LanguageIdComponentRegistrar();

    @Override
    public final Object create(ComponentContainer container) {
        java.util.List delegates = new java.util.ArrayList(container.setOf(ElementView.class));
        // An empty set fails here with IllegalStateException and the message shown.
        Preconditions.checkState(!delegates.isEmpty(), "No delegate creator registered.");
        // All delegates compare equal, so this stable sort keeps the set's iteration order, and
        // the first element the set yields is chosen.
        java.util.Collections.sort(delegates, DelegatePriorityComparator.INSTANCE);
        return new ThickLanguageIdentifier2(container.get(Context.class),
            (ElementView) delegates.get(0));
    }
}
