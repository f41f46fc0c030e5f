/*
 * FlagValue wraps any non-null value; FlagValues.DEFAULT wraps false.
 */
package flags

/** Something that supplies a flag value. */
interface FlagValueSupplier

/** A flag's value, read with value(). */
class FlagValue(private val value: Any) {
    fun value(): Any = value
}

object FlagValues {
    @JvmField
    val DEFAULT = FlagValue(false)
}
