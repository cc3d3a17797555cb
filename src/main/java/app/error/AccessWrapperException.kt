/*
 * Wraps an IllegalAccessException as a general checked Exception cause.
 */
package app.error

class AccessWrapperException constructor(cause: IllegalAccessException) : Exception(cause)
