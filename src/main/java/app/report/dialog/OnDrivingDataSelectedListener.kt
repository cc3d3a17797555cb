/*
 * Callback that receives the chosen trip segment, or null when none.
 */
package app.report.dialog

import app.trip.model.TripSegment

interface OnDrivingDataSelectedListener {
    fun onSelectData(tripSegment: TripSegment?)
}
