/*
 * Keeps only the enum class, and on deserialization rebuilds the entries list from that class's
 * constants.
 */
package util.enums

import java.io.Serializable

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<out E>) : Serializable {
    private val enumClass = entries::class.java.componentType as Class<E>

    private fun readResolve(): Any = enumEntries(enumClass.enumConstants)
}
