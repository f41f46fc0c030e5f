package providers

/** Provides the station list value. */
interface ValueProvider {
    fun getStationList(): Any
}
