package jobs

/** A registered coroutine exception handler. */
interface JobHandler {
    fun handleException()
}
