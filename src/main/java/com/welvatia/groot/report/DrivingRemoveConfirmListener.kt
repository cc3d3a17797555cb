/*
 * Handles OK in the remove-segment dialog by passing the chosen segment to the adapter's removal
 * listener; when the adapter has no listener, nothing happens.
 */
package com.welvatia.groot.report

import app.dialog.PopupDialog
import app.trip.model.TripSegment

class DrivingRemoveConfirmListener(private val adapter: DailyReportActivity.DrivingAdapter, private val drivingData: TripSegment) : PopupDialog.PopupOKListener {
    override fun onPopupOK() {
        if (adapter.removeDrivingDataListener != null) {
            adapter.removeDrivingDataListener!!.removeData(drivingData)
        }
    }
}
