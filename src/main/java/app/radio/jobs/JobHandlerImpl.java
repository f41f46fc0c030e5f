/*
 * Registers under CoroutineExceptionHandler.Key as a coroutine context element whose
 * handleException has an empty body, so any exception handed to it is ignored.
 */
package app.radio.jobs;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class JobHandlerImpl extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    private volatile Object _preHandler = this;

    public JobHandlerImpl() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {

    }
}
