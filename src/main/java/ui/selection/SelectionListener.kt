/*
 * Callback that receives the selected items as a list of integers.
 */
package ui.selection

interface SelectionListener {
    fun onSelectedItems(selectItems : ArrayList<Int>)
}
