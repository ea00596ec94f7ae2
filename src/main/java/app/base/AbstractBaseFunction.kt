package app.base

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The FunctionReferenceImpl constructor gets zero and null arguments. Subclasses supply invoke().
 */
abstract class AbstractBaseFunction protected constructor()
    : FunctionReferenceImpl(0, null as Class<*>?, null, null, 0), () -> Any? {

    companion object {
        const val defaultValue: Int = 0
    }
}
