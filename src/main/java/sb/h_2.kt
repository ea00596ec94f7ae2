/*
 * Fixes arity at 2 and, when completion is null, renders itself as a lambda; otherwise toString
 * defers to the superclass.
 */
package sb

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class h_2(completion: Continuation<Any?>?) : g_2(completion), FunctionBase<Any?> {
    public final override val arity: Int = 2

    public final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) // this is lambda
        else super.toString() // this is continuation
}
