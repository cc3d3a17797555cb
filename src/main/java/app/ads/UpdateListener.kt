/*
 * Callback with a single method, onUpdate, taking no arguments.
 */
package app.ads

interface UpdateListener {
    fun onUpdate()
}
