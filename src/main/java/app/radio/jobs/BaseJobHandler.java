package app.radio.jobs;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Adds no members; concrete subclasses must still implement Delay.
 */
public abstract class BaseJobHandler extends MainCoroutineDispatcher implements Delay {
}
