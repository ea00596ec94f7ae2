package app.coroutines.channel

import kotlinx.coroutines.CoroutineScope

// Success is reported as Unit; a failure is wrapped together with its cause.
internal suspend fun guardedCall(scope: CoroutineScope, target: SuspendableAction, value: Any?): Any? = try {
    target.send(value)
    Unit
} catch (err: Throwable) {
    // The caught failure still flows through the trailing let, so every path returns a
    // SuccessResult holding Unit or a FailureResult.
    FailureResult(err)
}.let { SuccessResult(it) }
