/*
 * Serializable summary of one day's working time, distance, start time, income, message and
 * location, plus optional finance data and a list of TripSegment entries.
 */
package app.trip.model

import app.finance.FinanceRecord
import java.io.Serializable

class DailyRecord : Serializable {
    var today: Long = 0
    var workingTime = 0
    var distance = 0
    var startTime: Long = 0
    var income = 0f
    var userMsg: String? = null
    var location: String? = null
    var financeData: FinanceRecord? = null
    var arrLocationData: ArrayList<TripSegment>? = null

    /**
     * Key strings equal to the property names, used for reading or writing the fields by name;
     * financeData has no key here.
     */
    companion object {
        const val TODAY = "today"
        const val STARTTIME = "startTime"
        const val WORKINGTIME = "workingTime"
        const val LOCATION = "location"
        const val DISTANCE = "distance"
        const val INCOME = "income"
        const val ARR_LOCATION = "arrLocation"
        const val USERMSG = "userMsg"
    }
}
