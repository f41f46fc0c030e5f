package coroutines

/** The coroutine context a handled exception came from: Kotlin's own CoroutineContext. */
typealias ExecutionContext = kotlin.coroutines.CoroutineContext
