/*
 * Gathers static helpers for a radio app: it parses M3U-style playlists into Station objects,
 * saves and reloads three integer preferences in one semicolon-separated file under the app's
 * config directory, reads typed system properties with defaults and range checks, copies
 * collections into arrays, and passes coroutine exceptions to registered handlers and then to the
 * thread's uncaught-exception handler. The class also acts as a value provider whose get() returns
 * the flag store's current value. saveConfig and loadConfig use the same file, so saved text must
 * follow the "delay;pause;majMode" integer layout that loadConfig splits. Every getSystem* reader
 * goes through getSystemProperty, and the narrower ones delegate to getSystemLongInRange.
 */
package app.radio

import android.content.Context
import com.lormevio.algerie.radiotuner.R
import config.FlagStore
import flags.FlagValue
import flags.FlagValueSupplier
import flags.FlagValues
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import model.Preferences
import model.Station
import providers.ValueProvider
import runtime.ContextException
import runtime.ExceptionHandlers
import runtime.SystemProps

class RadioHelper() : ValueProvider, FlagValueSupplier {

    /**
     * Delegates to the no-argument constructor and keeps nothing from the map.
     */
    constructor(map: Map<*, *>) : this()

    /**
     * Returns whatever value the flag store's singleton currently holds.
     */
    override fun get(): Any {
        val flagValue: FlagValue = FlagValues.DEFAULT
        return FlagStore.instance.get().value()
    }

    companion object {

        /**
         * Shared instance, created when the companion object is initialised.
         */
        @JvmField
        val INSTANCE = RadioHelper()

        /**
         * Each array holds attribute ids, framework ones from android.R.attr mixed with app ones
         * from R.attr; code that reads values by index depends on the order listed here.
         */
        @JvmField
        val APP_BAR_LAYOUT_ATTRS = intArrayOf(
            android.R.attr.background,
            android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster,
            R.attr.elevation,
            R.attr.expanded,
            R.attr.liftOnScroll
        )
        @JvmField
        val LAYOUT_SCROLL_ATTRS = intArrayOf(R.attr.layout_scrollFlags, R.attr.layout_scrollInterpolator)
        @JvmField
        val BOTTOM_SHEET_BEHAVIOR_ATTRS = intArrayOf(R.attr.behavior_fitToContents, R.attr.behavior_hideable, R.attr.behavior_peekHeight, R.attr.behavior_skipCollapsed)
        @JvmField
        val FAB_BEHAVIOR_ATTRS = intArrayOf(R.attr.behavior_autoHide)
        @JvmField
        val FOREGROUND_ATTRS =
            intArrayOf(android.R.attr.foreground, android.R.attr.foregroundGravity, R.attr.foregroundInsidePadding)
        @JvmField
        val MATERIAL_BUTTON_ATTRS = intArrayOf(
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            R.attr.backgroundTint,
            R.attr.backgroundTintMode,
            R.attr.cornerRadius,
            R.attr.icon,
            R.attr.iconGravity,
            R.attr.iconPadding,
            R.attr.iconSize,
            R.attr.iconTint,
            R.attr.iconTintMode,
            R.attr.rippleColor,
            R.attr.strokeColor,
            R.attr.strokeWidth
        )
        @JvmField
        val NAVIGATION_VIEW_ATTRS = intArrayOf(
            android.R.attr.background,
            android.R.attr.fitsSystemWindows,
            android.R.attr.maxWidth,
            R.attr.elevation,
            R.attr.headerLayout,
            R.attr.itemBackground,
            R.attr.itemHorizontalPadding,
            R.attr.itemIconPadding,
            R.attr.itemIconTint,
            R.attr.itemTextAppearance,
            R.attr.itemTextColor,
            R.attr.menu
        )
        @JvmField
        val SCRIM_INSET_ATTRS = intArrayOf(R.attr.insetForeground)
        @JvmField
        val HEADER_BEHAVIOR_ATTRS = intArrayOf(R.attr.behavior_overlapTop)
        @JvmField
        val ACTION_BAR_ATTRS =
            intArrayOf(android.R.attr.maxWidth, R.attr.elevation, R.attr.maxActionInlineWidth)
        @JvmField
        val TAB_LAYOUT_ATTRS = intArrayOf(
            R.attr.tabBackground,
            R.attr.tabContentStart,
            R.attr.tabGravity,
            R.attr.tabIconTint,
            R.attr.tabIconTintMode,
            R.attr.tabIndicator,
            R.attr.tabIndicatorAnimationDuration,
            R.attr.tabIndicatorColor,
            R.attr.tabIndicatorFullWidth,
            R.attr.tabIndicatorGravity,
            R.attr.tabIndicatorHeight,
            R.attr.tabInlineLabel,
            R.attr.tabMaxWidth,
            R.attr.tabMinWidth,
            R.attr.tabMode,
            R.attr.tabPadding,
            R.attr.tabPaddingBottom,
            R.attr.tabPaddingEnd,
            R.attr.tabPaddingStart,
            R.attr.tabPaddingTop,
            R.attr.tabRippleColor,
            R.attr.tabSelectedTextColor,
            R.attr.tabTextAppearance,
            R.attr.tabTextColor,
            R.attr.tabUnboundedRipple
        )
        @JvmField
        val MATERIAL_TEXT_ATTRS = intArrayOf(
            android.R.attr.textAppearance,
            R.attr.enforceMaterialTheme,
            R.attr.enforceTextAppearance
        )
        /**
         * Zero-length array that toObjectArray returns for every empty collection, so callers get
         * the same instance each time.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        /**
         * Every registered handler gets the exception in turn; a handler's own failure does not
         * stop the loop.
         */
        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            for (handler: CoroutineExceptionHandler in ExceptionHandlers.handlers) {
                try {
                    handler.handleException(context, exception)
                } catch (handlerError: Throwable) {
                    val reported: Throwable
                    // A handler that rethrows the original exception gets it reported as is; any
                    // other failure is wrapped, with the original attached as suppressed, so both
                    // show up in the trace.
                    if (exception === handlerError) {
                        reported = exception
                    } else {
                        reported = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                        reported.addSuppressed(exception)
                    }

                    val thread: Thread = Thread.currentThread()
                    // Thread.getUncaughtExceptionHandler falls back to the thread group when the
                    // thread has no handler of its own, so this call has a target.
                    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
                }
            }

            // Attaching the coroutine context is best effort; if addSuppressed throws, the
            // exception is still reported below.
            try {
                exception.addSuppressed(ContextException(context))
            } catch (ignored: Throwable) {
            }

            val thread: Thread = Thread.currentThread()
            // Runs even when handlers handled the exception without error, so the thread's handler
            // always sees it last.
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        /**
         * Pairs each URL line with the most recent #EXTINF values; those values are never reset,
         * so a second http line with no new #EXTINF reuses the previous name, group and logo, and
         * an http line before any #EXTINF gets nulls.
         */
        @JvmStatic
        fun parseStations(reader: BufferedReader): List<Station> {
            val stations: MutableList<Station> = ArrayList<Station>()
            var name: String? = null
            var tvgName: String? = null
            var groupTitle: String? = null
            var logo: String? = null
            var line: String? = null

            // readLine returns null at end of input, which ends the loop; that is why the later
            // line!! calls do not fail.
            while (reader.readLine().also { line = it } != null) {
                if (line!!.startsWith("#EXTINF:")) {
                    // the station name follows the last comma
                    name = line!!.substring(line!!.lastIndexOf(",") + 1, line!!.length)

                    // the attribute values are taken by position, splitting on spaces and quotes
                    tvgName = "[ \"]+".toPattern().split(line!!).getOrElse(3) { "" }

                    // An #EXTINF line that splits into fewer than 8 tokens, such as a plain
                    // "#EXTINF:-1,Name", gives empty values for the tokens it lacks.
                    groupTitle = "[ \"]+".toPattern().split(line!!).getOrElse(7) { "" }

                    // A missing token 5 still yields a non-null logo made of the fixed prefix
                    // alone.
                    logo = "http://203.0.113.10/logos/" + "[ \"]+".toPattern().split(line!!).getOrElse(5) { "" }
                }
                // Matches any line starting with "http", so https URLs count too; an #EXTINF line
                // never matches here.
                if (line!!.startsWith("http")) {
                    val station = Station()
                    station.name = name
                    station.tvgName = tvgName
                    station.url = line
                    station.groupTitle = groupTitle
                    station.logo = logo
                    stations.add(station)
                }
            }
            return stations
        }

        /**
         * Each line is split on ';' and the first three fields become integers, so a later line
         * overwrites an earlier one and only the last line counts; "5;10;1" gives delay 5, pause
         * 10, majMode 1.
         */
        @JvmStatic
        fun loadConfig(context: Context): Preferences {
            val defaults = Preferences()
            val parent: File = File(context.filesDir, "config")
            val file: File
            var frReader: FileReader? = null
            val pref: Preferences
            try {
                file = File(parent, "radiotuneralgerie.properties")
                frReader = FileReader(file)
                val reader: BufferedReader = BufferedReader(frReader)
                // An empty file leaves this fresh Preferences untouched, and it is returned
                // instead of defaults.
                pref = Preferences()
                var line = reader.readLine()
                while (line != null) {
                    val fields: List<String> = line.split(";")
                    pref.delay = fields[0].toInt()
                    pref.pause = fields[1].toInt()
                    pref.majMode = fields[2].toInt()

                    line = reader.readLine()
                }
            } catch (err: Exception) {
                err.printStackTrace()
                try { frReader?.close() } catch (ignored: Exception) { }
                return defaults
            }
            try {
                // Closing the FileReader releases the file handle that the BufferedReader wraps.
                frReader.close()
            } catch (err: Exception) {
                err.printStackTrace()
            }
            return pref
        }

        @JvmStatic
        fun getSystemProperty(name: String): String? {
            val propsValue: Int = SystemProps.value
            var value: String? = null
            try {
                value = System.getProperty(name)
            } catch (err: SecurityException) {
            }
            return value
        }

        @JvmStatic
        fun getSystemBoolean(name: String, defaultValue: Boolean): Boolean {
            val systemProp: String? = getSystemProperty(name)
            var result = defaultValue
            // parseBoolean gives true only for "true" in any case; any other present value, such
            // as "yes", gives false, not the default.
            if (systemProp != null) result = java.lang.Boolean.parseBoolean(systemProp)
            return result
        }

        /**
         * An absent property returns defaultValue without any range check; a present one must
         * parse as a decimal long and lie within min..max, or an IllegalStateException is thrown.
         */
        @JvmStatic
        fun getSystemLongInRange(
            name: String,
            defaultValue: Long,
            min: Long,
            max: Long
        ): Long {
            val value: String? = getSystemProperty(name)
            var result = defaultValue
            if (value != null) {
                if (!IntRange(2, 36).contains(10)) {
                    throw IllegalArgumentException("radix 10 was not in valid range " + IntRange(2, 36))
                }
                val length = value.length
                // decimal parse that yields null on a bad digit or an overflow
                val parsed: Long? = run parse@{
                    if (length == 0) return@parse null
                    val firstChar = value[0]
                    var limit = -9223372036854775807L
                    val start: Int
                    val negative: Boolean
                    // Both '+' and '-' sort below '0', so only they get past this branch; a lone
                    // sign, or any other character below '0', gives null.
                    if (firstChar < '0') {
                        if (length == 1) return@parse null
                        if (firstChar == '-') {
                            limit = Long.MIN_VALUE
                            start = 1
                            negative = true
                        } else if (firstChar == '+') {
                            start = 1
                            negative = false
                        } else {
                            return@parse null
                        }
                    } else {
                        start = 0
                        negative = false
                    }
                    var accumulated = 0L
                    var limitBeforeMultiply = -256204778801521550L
                    for (index in start until length) {
                        // Character.digit also accepts non-ASCII Unicode decimal digits, not only
                        // '0' to '9'.
                        val digit = Character.digit(value[index], 10)
                        if (digit < 0) return@parse null
                        // When the total drops below the starting threshold, the threshold is
                        // recomputed once from limit / 10 and checked again; a total past it would
                        // overflow when multiplied by 10.
                        if (accumulated < limitBeforeMultiply) {
                            if (limitBeforeMultiply != -256204778801521550L) return@parse null
                            limitBeforeMultiply = limit / 10
                            if (accumulated < limitBeforeMultiply) return@parse null
                        }
                        val multiplied = accumulated * 10
                        // Rejects the step when multiplied - digit would fall below limit, that
                        // is, when the final value would overflow.
                        if (multiplied < limit + digit) return@parse null
                        accumulated = multiplied - digit
                    }
                    if (negative) accumulated else -accumulated
                }
                result = parsed
                    ?: throw IllegalStateException(
                        ("System property '" + name + "' has unrecognized value '" + value + '\'').toString()
                    )
                // With getSystemInt's default min of 1, a property set to "0" or "-5" throws here
                // rather than falling back to the default.
                check(min <= result && result <= max) {
                    "System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + result + '\''
                }

            }
            return result
        }

        @JvmStatic
        fun getSystemInt(name: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
            // The result lies between two Int bounds, so toInt() never truncates it.
            return getSystemLongInRange(name, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()
        }

        @JvmStatic
        fun getSystemLong(name: String, defaultValue: Long): Long {
            // Only positive values are accepted; zero or a negative property throws.
            return getSystemLongInRange(name, defaultValue, 1, Long.MAX_VALUE)
        }

        /**
         * Copies whatever the iterator yields instead of trusting size, so a collection that
         * changes size while being copied still gives an exact-length array.
         */
        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size: Int = collection.size
            if (size != 0) {
                val iterator: Iterator<*> = collection.iterator()
                if (iterator.hasNext()) {
                    var count = 0
                    var result: Array<Any?> = arrayOfNulls<Any>(size)

                    while (true) {
                        val position = count++
                        result[position] = iterator.next()
                        if (count >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }

                            // grow by half, capped near the maximum array size
                            var newSize = count * 3 + 1 ushr 1
                            if (newSize <= count) {
                                newSize = if (count < 2147483645) 2147483645 else throw OutOfMemoryError()
                            }

                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements than size reported: the array is trimmed to count.
                            return Arrays.copyOf(result, count)
                        }
                    }
                }
            }
            return EMPTY_ARRAY
        }

        /**
         * Fills the given array when the collection fits, otherwise allocates one of the same
         * component type; a null written after the last element marks the end when there is room.
         */
        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size: Int = collection.size
            if (size == 0) {
                if (array.size > 0) {
                    // An empty collection still clears slot 0, so the caller sees an immediate
                    // terminating null.
                    array[0] = null
                }
            } else {
                val iterator: Iterator<*> = collection.iterator()
                if (iterator.hasNext()) {
                    var count = 0
                    // The unchecked cast keeps the runtime component type of the caller's array,
                    // so the result can be cast back to that array type.
                    var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.getComponentType(), size) as Array<Any?>

                    while (true) {
                        val position = count++
                        result[position] = iterator.next()
                        if (count >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }

                            var newSize = count * 3 + 1 ushr 1
                            if (newSize <= count) {
                                newSize = if (count < 2147483645) 2147483645 else throw OutOfMemoryError()
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // The caller's array is returned with a null terminator, while an
                            // allocated array is trimmed to its exact length.
                            return if (result === array) {
                                array[count] = null
                                array
                            } else {
                                Arrays.copyOf(result, count)
                            }
                        }
                    }
                }
                // Reached when size was non-zero but the iterator was empty; the array is handled
                // as for an empty collection.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        /**
         * Writes data only when the file is missing or overwrite is set, so a first-run default
         * does not replace saved settings; mkdir creates just the config directory, relying on
         * filesDir existing.
         */
        @JvmStatic
        fun saveConfig(context: Context, data: String?, overwrite: Boolean) {
            val parent: File = File(context.filesDir, "config")
            if (!parent.exists()) parent.mkdir()
            try {
                val file: File = File(parent, "radiotuneralgerie.properties")
                if (!file.exists() || overwrite) {
                    val frWriter: FileWriter = FileWriter(file)
                    // Writer.append writes the four characters "null" for a null argument, which
                    // loadConfig would then fail to parse and replace with defaults.
                    frWriter.append(data)
                    frWriter.flush()
                    frWriter.close()
                }
            } catch (err: Exception) {
                // Write failures are only logged; the caller is not told the save failed.
                err.printStackTrace()
            }
        }

        @JvmStatic
        fun areEqual(a: Any?, b: Any?): Boolean {
            // Two nulls compare equal through the identity check; otherwise equals is called only
            // on a non-null a.
            return if (a === b) true else a != null && a == b
        }
    }
}
