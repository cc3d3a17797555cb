/*
 * Extends AuthData with a driver's profile: vehicle and work types, location, day-off schedule,
 * push token, trophy image URL, premium flag with start and end dates, and a stats-update flag.
 * The companion holds string keys for these fields.
 */
package app.driver.schedule

import app.base2.AppConstants
import com.welvatia.thanos.auth.data.AuthData

class DriverProfile : AuthData() {

    companion object {
        val VEHICLE_TYPE = "vehicleType"
        val TAXI_TYPE = "taxiType"
        val WORK_TYPE = "workType"
        val LOCATION = "location"
        val DAYOFF = "dayoff"
        val UPDATE_STAT_DATA = "update_stat_data"

        val IS_PREMIUM = "isPremium"
        val PUSH_TOKEN = "pushToken"
        val START_PREMIUM = "startPremium"
        val END_PREMIUM = "endPremium"
    }

    var pushToken : String = ""


    /**
     * New profiles default to the taxi vehicle type.
     */
    var vehicleType: Int = AppConstants.USER_VEHICLE_TYPE_TAXI
    var workType: Int = 0


    /**
     * 위치 정보
     */
    var location: String = ""


    /**
     * 휴무에 관련한 세팅
     */
    var dayoff: DayoffSchedule? = null


    /**
     * 개인의 트로피 이미지 Url
     */
    var trophyUrl: String = ""

    var isPremium: Boolean = false

    /**
     * Premium dates are stored as nullable strings and stay null until set.
     */
    var startPremiumDate: String? = null

    var endPremiumDate: String? = null

    var updateStatData: Boolean = false
}
