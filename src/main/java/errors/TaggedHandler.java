/*
 * Dispatches on a kind fixed at construction to call one DocumentViewHolder.instance method, then
 * passes the input back unchanged. transform first casts the input to the type tied to that kind,
 * so an object of another type throws ClassCastException.
 */
package errors;

import callbacks.ErrorListener;
import callbacks.Event;
import callbacks.Transformer;
import types.Payload;
import types.Result;
import types.Wrapper;

public final class TaggedHandler
        implements Transformer, ErrorListener {

    public final int kind;

    public TaggedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object transform(Object v) {
        switch (kind) {
            case 0: {
                Result result = (Result) v;
                DocumentViewHolder.instance.handleCancel();

                return result;
            }
            case 5: {
                Payload payload = (Payload) v;
                // Inside this branch kind is 5, so handleCancel runs.
                switch (kind) {
                    case 5:
                        DocumentViewHolder.instance.handleCancel();
                        break;
                    default:
                        DocumentViewHolder.instance.handleFallback();
                        break;
                }
                return payload;
            }
            case 9: {
                Event event = (Event) v;
                DocumentViewHolder.instance.handleEvent();

                return event;
            }
            case 10: {
                Throwable throwable = (Throwable) v;
                DocumentViewHolder.instance.handleCancel();

                return throwable;
            }
            default: {
                // Kinds 3, 4 and 11 from ErrorHub land here, so transform expects a Wrapper for
                // them.
                Wrapper wrapper = (Wrapper) v;
                DocumentViewHolder.instance.handleCancel();

                return wrapper;
            }
        }
    }

    @Override
    public void onError(Object v) {
        // The cast rejects a non-Throwable with ClassCastException, which reportError catches and
        // forwards to the uncaught-exception handler.
        Throwable throwable = (Throwable) v;

        DocumentViewHolder.instance.handleWrap();
    }
}
