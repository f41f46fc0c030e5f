/*
 * Holds process-wide coroutine state: a mutable list of exception handlers, an exception whose
 * message is its context's text, and a mutable int that Java can set.
 */
package runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** The registered coroutine exception handlers. */
object ExceptionHandlers {
    @JvmField
    val handlers: MutableList<CoroutineExceptionHandler> = ArrayList()
}

/** Attached to an exception as suppressed to name the coroutine context it happened in. */
class ContextException(val context: CoroutineContext) : RuntimeException(context.toString())

/** Value read before the system properties. */
object SystemProps {
    @JvmField
    var value: Int = 0
}
