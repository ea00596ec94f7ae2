/*
 * Keeps the manager and the ConsentRequest of ConsentManager.read across a suspension so that read
 * can continue on resume.
 */
package app.icons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ConsentManager.read
public final class OpenState extends ContinuationImpl {
    public ConsentManager savedManager;
    public ConsentRequest request;
    public Object result;
    public int label;
    public final ConsentManager manager;

    public OpenState(ConsentManager sessionController, Continuation continuation) {
        super(continuation);
        this.manager = sessionController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the sign bit of label and re-enters read with a null
        // request, passing this object so that its saved fields supply the state.
        this.label |= Integer.MIN_VALUE;
        return this.manager.read(null, this);
    }
}
