/*
 * Serializable span of work with start and end times, working time, distance and location;
 * DailyRecord holds a list of these.
 */
package app.trip.model

import java.io.Serializable

class TripSegment : Serializable {
    var workingTime = 0
    var distance = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var location: String? = null

    companion object {
        const val STARTTIME = "startTime"
        const val ENDTIME = "endTime"
        const val LOCATION = "location"
        const val WORKINGTIME = "workingTime"
        const val DISTANCE = "distance"
    }
}
