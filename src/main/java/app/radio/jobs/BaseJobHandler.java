package app.radio.jobs;

import s9.b1_2;
import s9.g0_2;

/**
 * Adds no members; concrete subclasses must still implement g0_2.
 */
public abstract class BaseJobHandler extends b1_2 implements g0_2 {
}
