/*
 * Resumes ResultLister.addResultListing: each time invokeSuspend is called, it records the value
 * and re-enters that method with this object.
 */
package app.pdf2;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import results.ResultLister;

/** Continuation state of {@link ResultLister#addResultListing}. */
public final class ResumableCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Context context;
    public List list;
    public Iterator iterator;
    public Object current;
    public Object saved;
    public int counter;
    public Object result;
    public int label;
    public final ResultLister owner;

    public ResumableCall(ResultLister owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets only the top bit and keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // The two null arguments are passed as they are; this object is the continuation argument.
        return ResultLister.addResultListing(this.owner, null, null, this);
    }
}
