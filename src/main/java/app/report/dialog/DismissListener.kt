/*
 * Callback the cargo choice dialog calls just before it closes.
 */
package app.report.dialog

interface DismissListener {
    fun onDismiss()
}
