/*
 * Presents an enum's constants as a read-only list that calls the provider only on first use and
 * caches the returned array in a volatile field. Element lookups rely on each constant's ordinal
 * equalling its position, so contains and indexOf need no search. When serialized, the list is
 * replaced by an EnumEntriesSerialized holding the array.
 */
package util.enums

import java.io.Serializable

/**
 * Implements [EnumEntries] in terms of the given [entriesProvider] function.
 */
internal class EnumEntriesList<T : Enum<T>>(private val entriesProvider: () -> Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    @Volatile
    private var cachedValues: Array<out T>? = null

    private val entriesArray: Array<out T>
        get() {
            cachedValues?.let { return it }
            return entriesProvider().also { cachedValues = it }
        }

    private fun writeReplace(): Any = EnumEntriesSerialized(entriesArray)

    override val size: Int get() = entriesArray.size
    /**
     * getOrNull returns null for an ordinal past the end, so a foreign constant gives false
     * instead of an exception.
     */
    override fun contains(element: T): Boolean = entriesArray.getOrNull(element.ordinal) == element
    override fun get(index: Int): T {
        val entries = entriesArray
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entriesArray.getOrNull(ordinal) != element) -1 else ordinal
    }

    /**
     * Enum constants are unique in the array, so the first and last index are the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
