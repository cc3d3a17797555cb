/*
 * Holds day-off settings: a group, a type code, the last day off as a Long, an interval and a
 * nullable list of per-week items. The companion strings serve as field keys.
 */
package app.driver.schedule

import java.util.ArrayList

class DayoffSchedule {

    companion object {
        val DAYOFWEEK = "dayofWeek"
        val WEEK = "week"
        val GROUP = "group"
        val INTERVAL = "interval"
        val TYPE = "type"
        val ISEXCEPT = "isExcept"
        val LASTDAYOFF = "lastDayoff"
        val PERIOD = "period"
    }

    /**
     * 주별 휴무의 그룹
     */
    var group: String? = null


    /**
     * 휴무 형태
     */
    var dayoffType : Int = 0

    /**
     * 마지막 휴무
     */
    var lastDayoff: Long = 0L

    /**
     * 휴무 기간
     */
    var interval: Int = 0

    /**
     * Stays null until a list is assigned.
     */
    var weekDayoffItems: ArrayList<WeekDayoffItem>? = null
}
