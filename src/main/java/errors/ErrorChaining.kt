package errors

/** Adds an exception as suppressed to another. */
object ErrorChaining {
    @JvmStatic
    fun addSuppressed(target: Throwable, suppressed: Throwable) = target.addSuppressed(suppressed)
}
