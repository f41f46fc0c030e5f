package ranges

/** A closed range of ints: Kotlin's own IntRange. */
typealias NumberRange = kotlin.ranges.IntRange
