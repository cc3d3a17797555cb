/*
 * Callback that MemoDetailDialog invokes with its memo, just before dismissing, on edit or delete.
 */
package app.calendar.dialog

import model.MemoData

interface MemoActionListener {
    fun onEditMemo(memo: MemoData)
    fun onRemoveMemo(memo: MemoData)
}
