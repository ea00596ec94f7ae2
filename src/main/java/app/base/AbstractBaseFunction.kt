package app.base

import kotlin.jvm.internal.i_2
import zb.s_2

/**
 * The i_2 constructor gets zero and null arguments. Subclasses supply the s_2 members.
 */
abstract class AbstractBaseFunction protected constructor()
    : i_2(0, null, null, null, 0), s_2 {

    companion object {
        const val defaultValue: Int = 0
    }
}
