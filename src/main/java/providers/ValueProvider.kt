/*
 * A single-method contract whose get returns a non-null Any.
 */
package providers

/** Supplies a value on get(). */
interface ValueProvider {
    fun get(): Any
}
