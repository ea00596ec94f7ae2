/*
 * Takes its arity from the constructor; toString renders a lambda description when completion is
 * null and defers to the superclass otherwise.
 */
package sb

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class i_2(public override val arity: Int, completion: Continuation<Any?>?)
    : c_2(completion), FunctionBase<Any?> {
    public override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) // this is lambda
        else super.toString() // this is continuation
}
