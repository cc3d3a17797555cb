/*
 * Holds one mutable coupon record: serial, event, input and use dates, a used flag, title,
 * description and an integer duration, defaulting to null, false or zero. The companion gives a
 * string key for each of the eight fields; DESC and DURATION are vars.
 */
package records

import java.util.Date

class CouponRecord {
    var couponSerial: String? = null
    var inputDate: Date? = null
    var eventID: String? = null
    var useCoupon: Boolean = false
    var useDate: Date? = null
    var title: String? = null
    var desc: String? = null
    var duration: Int = 0

    companion object {
        val COUPON_SERIAL = "couponSerial"
        val EVENT_ID = "eventID"
        val INPUT_DATE = "inputDate"
        val USE_DATE = "useDate"
        val USE_COUPON = "useCoupon"
        val TITLE = "title"
        var DESC = "desc"
        var DURATION = "duration"
    }
}
