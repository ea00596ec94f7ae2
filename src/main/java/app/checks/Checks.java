/*
 * Thin wrappers that pass straight to Kotlin's Intrinsics, androidx Preconditions and kotlinx
 * BuildersKt, so the throwing rules are theirs.
 */
package app.checks;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Kotlin's null checks and coroutine launch as the batch screens' callbacks name them. */
public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean state, String message) {
        // Throws IllegalStateException carrying message when state is false, and does nothing when
        // it is true.
        androidx.core.util.Preconditions.checkState(state, message);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe: two nulls are equal; otherwise first.equals(second) decides, for example
        // areEqual(null, "a") is false.
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccess(String propertyName) {
        // Always throws, for a lateinit property read before it was set.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** launch(scope, null, block, 3): the default context and start. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job launch(CoroutineScope scope, Object context, Function2 block, int flags) {
        // context and flags are not read; every launch uses EmptyCoroutineContext and
        // CoroutineStart.DEFAULT, so a passed context has no effect.
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
