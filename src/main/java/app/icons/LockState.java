/*
 * Keeps the loader and the ConsentManager of IconLoader.decode across a suspension so that decode
 * can continue on resume.
 */
package app.icons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of IconLoader.decode
public final class LockState extends ContinuationImpl {
    public IconLoader savedLoader;
    public ConsentManager manager;
    public Object result;
    public int label;
    public final IconLoader loader;

    public LockState(IconLoader sessionController, Continuation continuation) {
        super(continuation);
        this.loader = sessionController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the sign bit of label and re-enters decode with a null
        // argument, passing this object so that its saved fields supply the state.
        this.label |= Integer.MIN_VALUE;
        return this.loader.decode(null, this);
    }
}
