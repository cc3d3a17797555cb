/*
 * Callback interface with two signals: data loaded and data changed.
 */
package finance

interface DataChangeListener {
    fun onLoaded()
    fun onDataChanged()
}
