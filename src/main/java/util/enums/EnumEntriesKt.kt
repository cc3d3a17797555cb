package util.enums

/**
 * The provider is not called until the list is first read.
 */
public fun <E : Enum<E>> enumEntries(entriesProvider: () -> Array<E>): EnumEntries<E> = EnumEntriesList(entriesProvider)

public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> {
    val list = EnumEntriesList { entries }
    // Reads the entries once so that they are cached right away.
    list.size
    return list
}
