/*
 * Wraps a thread's uncaught-exception handling with crash reporting. When a throwable arrives,
 * uncaughtException walks it and its chain of causes and tests every stack frame with o_2.h. At
 * the first frame that passes, the top-level throwable goes to g_2.e and to i_2.c(...).b(), and
 * the search ends. Whether or not anything was reported, the wrapped handler then gets the same
 * thread and throwable.
 */
package app.crash;

import kotlin.jvm.internal.Intrinsics;
import app.support.SettingsLoader;

import com.facebook.appevents.g_2;
import com.facebook.appevents.i_2;
import com.facebook.appevents.o_2;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    public static final SettingsLoader stackFilterConfig = new SettingsLoader(22, 0);

    public static final String className = CrashReportHandler.class.getCanonicalName();

    public static CrashReportHandler installedInstance;

    /**
     * Handler that runs after the search; when it is null, handling ends once the report step is
     * done.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Intrinsics.checkNotNullParameter(thread, "t");
        Intrinsics.checkNotNullParameter(throwable, "e");
        Throwable current = throwable;
        Throwable previous = null;
        // Walk the cause chain; report the crash once a stack frame passes the filter.
        search:
        while (true) {
            // Stops at the end of the chain, and also when a throwable returns itself as its
            // cause, which would otherwise repeat forever.
            if (current == null || current == previous) {
                break;
            }
            StackTraceElement[] stackTrace = current.getStackTrace();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "t.stackTrace");
            for (StackTraceElement stackTraceElement : stackTrace) {
                Intrinsics.checkNotNullExpressionValue(stackTraceElement, "element");
                if (o_2.h(stackTraceElement)) {
                    g_2.e(throwable);
                    i_2.c(throwable, y5.a_2.CrashReport).b();
                    // The labeled break leaves both loops, so a crash is reported at most once
                    // even when several frames or causes match.
                    break search;
                }
            }
            previous = current;
            current = current.getCause();
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
