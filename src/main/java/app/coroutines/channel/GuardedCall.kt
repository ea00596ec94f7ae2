@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

// Success is reported as Unit; a failure is wrapped together with its cause.
internal suspend fun guardedCall(scope: CoroutineScope, target: SendChannel<Any?>, value: Any?): Any? = try {
    target.send(value)
    Unit
} catch (err: Throwable) {
    // The caught failure still flows through the trailing let, so every path returns a
    // ChannelResult holding Unit or a ChannelResult.Closed.
    ChannelResult.Closed(err)
}.let { ChannelResult<Any?>(it) }
