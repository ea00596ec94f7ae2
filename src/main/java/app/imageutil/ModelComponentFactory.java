/*
 * A shared singleton factory. When create runs, it asks the container for the set of MediaUtils
 * components and, when that set has no element, returns a new ModelLoadFailureListener.
 */
package app.imageutil;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ModelComponentFactory implements ComponentFactory {

    public static final ModelComponentFactory INSTANCE = new ModelComponentFactory();

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer container) {
        Set components = container.setOf(MediaUtils.class);
        ModelLoadFailureListener modelLoadFailureListener = new ModelLoadFailureListener();
        HashMap map = new HashMap();
        HashMap secondMap = new HashMap();
        Iterator iterator = components.iterator();
        if (iterator.hasNext()) {
            com.documentreader.docxreader.xs.fc.hssf.formula.a_2.w(iterator.next());
            throw null;
        }
        return modelLoadFailureListener;
    }
}
