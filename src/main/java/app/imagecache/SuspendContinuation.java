package app.imagecache;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /** object whose suspend function this continuation resumes */
    public final ConversionRequest owner;
    /** state-machine label of the suspend function */
    public int label;
    public Object buffer;
    /** result passed in on resumption */
    public Object result;
    public Qb.f_2 value;

    public SuspendContinuation(ConversionRequest conversionRequest, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = conversionRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while the lower bits keep the label. The owner's execute then runs
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
