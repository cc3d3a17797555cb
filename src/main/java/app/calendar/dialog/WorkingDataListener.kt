/*
 * Callback pair for reporting a WorkingData entry to add or to remove.
 */
package app.calendar.dialog

import model.WorkingData

interface WorkingDataListener {
    fun onAddWorkingData(workingData: WorkingData)
    fun onRemoveWorkingData(workingData: WorkingData)
}
