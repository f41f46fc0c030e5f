/*
 * Shares one atomically swapped FlagValue across the process, starting from FlagValues.DEFAULT.
 */
package config

import flags.FlagValue
import flags.FlagValues
import java.util.concurrent.atomic.AtomicReference

/** Holds the current flag value, DEFAULT until one is set. */
object FlagStore {
    @JvmField
    val instance: AtomicReference<FlagValue> = AtomicReference(FlagValues.DEFAULT)
}
