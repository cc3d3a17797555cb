/*
 * Callbacks reporting either a picked DayoffSchedule item or the separate onSelectEtc choice.
 */
package app.selection

import app.driver.schedule.DayoffSchedule

interface SelectionListener {
    fun onSelectOffItem(selectedSchedule: DayoffSchedule)
    fun onSelectEtc()
}
