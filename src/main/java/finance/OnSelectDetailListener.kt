/*
 * Callback that hands over the Calendar of a selected day.
 */
package finance

import java.util.Calendar

interface OnSelectDetailListener {
    fun onSelectDetail(cal: Calendar)
}
