package app.driver.schedule

/**
 * Every field has a zero default, so no-argument construction works.
 */
data class WeekDayoffItem(
    /*
     * id 값
     */
    var id: Int = 0,

    /*
     * 해당 주 운행 여부
     */
    var working: Int = 0,

    var period : Int = 0,


    /*
     * 해당 주의 휴무
     */
    var dayofWeek: Int = 0,
)
