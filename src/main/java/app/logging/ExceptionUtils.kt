/*
 * Converts a nullable exception to its localized message, with a fixed fallback text.
 */
package app.logging

fun Exception?.toMessage(): String {
    if (this == null) {
        return "Unknown Exception"
    }
    return this.localizedMessage ?: "Unknown Exception";
}
