/*
 * Callback that MemoEditDialog invokes with the saved memo just before dismissing.
 */
package app.calendar.dialog

import model.MemoData

interface MemoSaveListener {
    fun onSaveMemo(memo: MemoData)


}
