/*
 * Routes throwables, results and events through static TaggedHandler slots that can be reassigned
 * at run time. Each method reads its slot once into a local, so a concurrent reassignment cannot
 * slip in between the null check and the call, and a null slot lets the input through unchanged.
 * reportError falls back to the thread's uncaught-exception handler.
 */
package errors;

import callbacks.Event;
import types.Request;
import types.Result;

public abstract class ErrorHub {

    public static volatile TaggedHandler errorHandler = new TaggedHandler(3);

    public static volatile TaggedHandler cancelHandler = new TaggedHandler(4);

    public static volatile TaggedHandler fallbackHandler = new TaggedHandler(5);

    public static volatile TaggedHandler eventFilter = new TaggedHandler(9);

    public static volatile TaggedHandler throwableFilter = new TaggedHandler(10);

    public static volatile TaggedHandler unknownHandler = new TaggedHandler(11);

    public static volatile TaggedHandler passthroughHandler = new TaggedHandler(0);

    public static void reportError(Throwable th) {
        TaggedHandler handler = errorHandler;
        if (handler != null) {
            try {
                handler.onError(th);
                return;
            } catch (Throwable th2) {
                System.err.println("The onError handler threw an Exception. It shouldn't. => " + th2.getMessage());
                th2.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th2);
            }
        }
        // With no handler, or after a failing one, the original goes to the thread's
        // uncaught-exception handler, which is its ThreadGroup when none is set.
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, th);
    }

    public static Throwable wrapThrowable(Throwable th) {
        TaggedHandler handler = throwableFilter;
        return handler != null ? (Throwable) handler.transform(th) : th;
    }

    public static Result filterResult(Request request, Result result) {
        TaggedHandler handler = cancelHandler;
        if (handler != null) {
            switch (handler.kind) {
                case 4: {
                    DocumentViewHolder.instance.handleCancel();
                    break;
                }
                // Reached only if cancelHandler is replaced by one whose kind is not 4; a kind-3
                // handler, for example, makes this method return null.
                default: {
                    com.documentreader.docxreader.xs.fc.hssf.formula.a_2.w(request);
                    com.documentreader.docxreader.xs.fc.hssf.formula.a_2.w(result);

                    DocumentViewHolder.instance.handleError();
                    result = null;
                    break;
                }
            }
        }
        return result;
    }

    public static Event filterEvent(Event event) {
        TaggedHandler handler = eventFilter;
        return handler != null ? (Event) handler.transform(event) : event;
    }
}
