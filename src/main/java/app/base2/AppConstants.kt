/*
 * Shared constants for the app: activity request and result codes, location service message codes,
 * PendingIntent and notification ids, Firestore collection names and push values. It also holds
 * the integer codes for finance entries, vehicles, day-off rules, working states and car
 * maintenance items, plus preference keys. Every member is a plain val on one object. Several
 * groups reuse the same numbers or strings, so a value only has meaning together with the field or
 * message it came from.
 */
package app.base2

import java.util.Calendar

object AppConstants {
    // Activity request and result codes
    val CALENDAR_REQUEST_CODE = 3001
    /**
     * Request codes run 3001–3006 and result codes 4001–4008, so no request code equals a result
     * code; CARGE_REQUEST_CODE pairs with CARGE_RESULT_CODE.
     */
    val CARGE_REQUEST_CODE = 3002
    val CAR_REQUEST_CODE = 3003
    val FINANCE_REQUEST_CODE = 3004
    val PROFILE_REQUEST_CODE = 3005
    val TODAY_REPORT_REQUEST_CODE = 3006
    val CALENDAR_RESULT_CHANGED = 4001
    val CARGE_RESULT_CODE = 4002
    val CAR_RESULT_CHANGED = 4003
    val FINANCE_RESULT_CHANGED = 4004
    val PROFILE_RESULT_CHANGED = 4005
    val SETTING_RESULT_LOGOUT = 4006
    val TODAY_REPORT_RESULT_CHANGED = 4007
    val TODAY_REPORT_RESULT_OK = 4008

    // Location service messages: commands to the service, and its replies (GrootController's handler)
    val SERVICE_START_GET_LOCATION = 10
    /**
     * Commands (10, 11) and replies (2–4) use separate values, so one integer tells both the
     * direction and the meaning.
     */
    val SERVICE_STOP_GET_LOCATION = 11
    val RUNNING = 2
    val STOP = 3
    val FORCE_STOP = 4
    // PendingIntent request codes, also used as notification ids
    val SERVICE_TODAY_START_REQUEST_ID = 1001
    val SERVICE_FORCE_STOP_REQUEST_ID = 1002
    /**
     * Alarm ids (5001, 5002) lie apart from the service ids (1001, 1002), so the two kinds never
     * share a request or notification id.
     */
    val ALARM_TODAY_START_REQUEST_ID = 5001
    val ALARM_TODAY_DAYOFF_REQUEST_ID = 5002
    val ALARM_TODDAY_INTENT_KEY = "alarm_today_request_id"

    val GROOT_PROJECT_NAME = "groot"
    val GROOT_NOTIFICATION_CHANNEL_ID = "groot_notification"
    val GROOT_NOTIFICATION_SERVICE_CHANNEL_ID = "groot_notification_service"
    val INTENT_KEY_CARGO_ID = "cargo_id"
    /**
     * TYPE_QUESTION and TYPE_COLLABORATION hold the same strings as PUSH_QUESTION_CODE and
     * PUSH_COLLABORATION_CODE, and "question" is also COLLECTION_GROOT_QUESTION, yet each is its
     * own field, so changing one leaves the others as they are.
     */
    val TYPE_QUESTION = "question"
    val TYPE_COLLABORATION = "collaboration"
    val BILLING_SUB_PREMIUN_PRODUCT_ID = "groot_premium_subscription"
    val BILLING_INAPP_DOWN_ONE_MONTH_PRODUCT_ID = "groot_download_one_month"

    // Firestore collection and document names
    val COLLECTION_AUTH = "auth"
    /**
     * Collection names address stored Firestore data directly, so changing a value makes documents
     * stored under the old name unreachable through it.
     */
    val COLLECTION_GROOT_ADMIN = "admin"
    val COLLECTION_GROOT_APP = "app"
    val COLLECTION_GROOT_CAR = "car"
    val COLLECTION_GROOT_CARGO = "cargo"
    val COLLECTION_GROOT_COOPERRATE = "cooperate"
    val COLLECTION_GROOT_COUPON = "coupon"
    val COLLECTION_GROOT_EVENT = "event"
    val COLLECTION_GROOT_FINANCE = "finance"
    val COLLECTION_GROOT_HARU = "haru"
    val COLLECTION_GROOT_INFO = "info"
    val COLLECTION_GROOT_MEMO = "memo"
    val COLLECTION_GROOT_PURCHASE = "purchase"
    val COLLECTION_GROOT_QUESTION = "question"
    val COLLECTION_GROOT_STAT = "stat"
    val COLLECTION_GROOT_WORKDAY = "workday"
    val DOCUMENT_GROOT_FROM_USER = "from_user"

    // Push data values ("toAdmin"/"toUser") and the message key
    val PUSH_QUESTION_CODE = "question"
    val PUSH_COLLABORATION_CODE = "collaboration"
    val PUSH_SUBSCRIBE = "subscribe"
    val PUSH_NOTICE = "notice"
    val PUSH_UPDATE = "update"
    val PUSH_RESPONSE = "response"
    val PUSH_FIELD_MESSAGE = "message"

    /**
     * Finance input kinds 1–5 and money kinds 1–2 overlap, e.g. 1 is both FINANCE_INPUT_INCOME and
     * FINANCE_MONEY_CASH, so each must be read from its own field.
     */
    val FINANCE_INPUT_INCOME = 1
    val FINANCE_INPUT_EXPENSE = 2
    val FINANCE_INPUT_CARGO = 3
    val FINANCE_INPUT_TOLL = 4
    val FINANCE_INPUT_CAR_MANAGE = 5
    val FINANCE_MONEY_CASH = 1
    val FINANCE_MONEY_CARD = 2

    /**
     * Vehicle types 1–5; DateUtils.getVechicleIconWithType gives the taxi icon, the truck icon for
     * both truck and bus, the bike icon, and the SUV icon for car or any other value such as 0.
     */
    val USER_VEHICLE_TYPE_TAXI = 1
    val USER_VEHICLE_TYPE_TRUCK = 2
    val USER_VEHICLE_TYPE_BUS = 3
    val USER_VEHICLE_TYPE_CAR = 4
    val USER_VEHICLE_TYPE_BIKE = 5
    // The work type page's button index: 0 personal, 1 corporate
    val USER_TAXI_TYPE_PERSONAL = 0
    val USER_TAXI_TYPE_CORPORATE = 1
    val USER_TAXI_TYPE_ETC = 2
    /**
     * Day-off rule types 1–3 and the week working/day-off flags 1–2 reuse the same numbers for two
     * different settings.
     */
    val USER_DAYOFF_TYPE_WEEK_PERIOD = 1
    val USER_DAYOFF_TYPE_DAY_PERIOD = 2
    val USER_DAYOFF_TYPE_FREE_PERIOD = 3
    val USER_DAYOFF_TYPE_WEEK_WORKING = 1
    val USER_DAYOFF_TYPE_WEEK_DAYOFF = 2
    // Week picker values (1st..4th, then every week), compared with the week of the month and
    // used as indexes into R.array.user_input_dayoff_corp_week
    val USER_CORPORATE_DAYOFF_WEEK_EVERY = 5
    val USER_CORPORATE_DAYOFF_WEEK_1ST = 1
    val USER_CORPORATE_DAYOFF_WEEK_2ND = 2
    val USER_CORPORATE_DAYOFF_WEEK_3RD = 3
    val USER_CORPORATE_DAYOFF_WEEK_4TH = 4
    /**
     * These take Calendar's own day constants (SUNDAY 1 to SATURDAY 7), so they compare directly
     * with Calendar.get(Calendar.DAY_OF_WEEK).
     */
    val CALENDAR_DAYOFF_WEEK_SUN = Calendar.SUNDAY
    val CALENDAR_DAYOFF_WEEK_TUE = Calendar.TUESDAY
    val CALENDAR_DAYOFF_WEEK_WED = Calendar.WEDNESDAY
    val CALENDAR_DAYOFF_WEEK_THU = Calendar.THURSDAY
    val CALENDAR_DAYOFF_WEEK_FRI = Calendar.FRIDAY
    val CALENDAR_DAYOFF_WEEK_SAT = Calendar.SATURDAY

    val WORKING_NONE = 0
    val WORKING_AM = 1
    val WORKING_PM = 2
    val WORKING_ALL = 3
    val WORKING_DAYOFF = 4
    val WORKING_ON = 5
    val WORKING_OFF = 6

    val TODO_TYPE_AIRCON_FILTER = 1
    val TODO_TYPE_ENGINE_OIL = 2
    val TODO_TYPE_OIL_FILTER = 3
    val TODO_TYPE_WIPER_BLADE = 4
    val TODO_TYPE_CHANGE_WIPER = 5
    val TODO_TYPE_TIRE_AIR = 6
    val TODO_TYPE_TIRE_FRONT = 7
    val TODO_TYPE_TIRE_BACK = 8
    val TODO_TYPE_TIRE_SWITCH = 9
    val TODO_TYPE_FILL_LIQUID = 10
    val TODO_TYPE_BRAKE_OIL = 11
    val TODO_TYPE_BATTERY = 12
    val TODO_TYPE_ANTIFREEZE = 13
    val TODO_TYPE_INSURANCE = 14
    val TODO_TYPE_TAX = 15
    val TODO_TYPE_INPUT = 99
    /** Items offered when choosing what to manage on a car: the presets, then the free-title one. */
    val todoList: List<Int> = (TODO_TYPE_AIRCON_FILTER..TODO_TYPE_TAX).toList() + TODO_TYPE_INPUT

    val MAP_LINE_WIDTH = 12
    val DEFAULT_MAP_DISTANCE = 1000.0

    // Preference keys
    val SHARED_KEY_ALARM_TODAY = "alarm_today"
    /**
     * Preference key strings name stored values; changing one leaves earlier values under the old
     * key, where reads of the new key no longer find them.
     */
    val SHARED_KEY_ALARM_START_DAY = "alarm_start_day"
    val SHARED_KEY_ALARM_DAYOFF_DAY = "alarm_dayoff_day"
    val SHARED_KEY_ALARM_START_DAY_TIME = "alarm_start_day_time"
    val SHARED_KEY_ALARM_DAYOFF_DAY_TIME = "alarm_dayoff_day_time"
    val SHARED_KEY_AUTO_SHUTDOWN = "auto_shutdown"
    val SHARED_KEY_CARGO_INPUT_APP_NAMES = "cargo_input_app_names"
    val SHARED_KEY_CARGO_INPUT_CHOICE_COMPANY = "cargo_input_choice_company"
    val SHARED_KEY_CARGO_INPUT_CHOICE_GET_PAID = "cargo_input_choice_get_paid"
    val SHARED_KEY_CARGO_INPUT_CHOICE_ITEM = "cargo_input_choice_item"
    val SHARED_KEY_CARGO_INPUT_CHOICE_ORDER = "cargo_input_choice_order"
    val SHARED_KEY_CARGO_INPUT_CHOICE_PHONE = "cargo_input_choice_phone"
    val SHARED_KEY_CARGO_INPUT_CHOICE_PHOTO = "cargo_input_choice_photo"
    val SHARED_KEY_CARGO_INPUT_CHOICE_RECEIPT = "cargo_input_choice_receipt"
    val SHARED_KEY_CARGO_INPUT_CHOICE_TOLL = "cargo_input_choice_toll"
    val SHARED_KEY_CARGO_INPUT_CHOICE_WEIGHT = "cargo_input_choice_weight"
    val SHARED_KEY_FINANCE_EXPENSE_LIST = "finance_expense_list"
    val SHARED_KEY_FINANCE_INCOME_LIST = "finance_income_list"
    val SHARED_KEY_GDPR_CONSENT = "gdpr_consent"
    val SHARED_KEY_LAST_DATE = "last_date"
    val SHARED_KEY_LAST_STORED_DATE = "last_stored_date"
    val SHARED_KEY_LAST_STORED_TIME = "last_stored_time"
    val SHARED_KEY_NEW_NOTICE_DATE = "new_notice_date"
    val SHARED_KEY_REQUEST_WHITE_LIST = "request_white_list"
    val SHARED_KEY_SHOW_REVIEW_COMPLETE = "show_review_complete"
    val SHARED_KEY_SHOW_REVIEW_COUNT = "show_review_count"
    val SHARED_KEY_TODAYREPORT_DISTANCE = "todayreport_distance"
    val SHARED_KEY_TODAYREPORT_INCOME = "todayreport_income"
    val SHARED_KEY_TODAYREPORT_MEMO = "todayreport_memo"
    val SHARED_KEY_TODAYREPORT_REPORT_MSG = "todayreport_report_msg"
    val SHARED_KEY_TODAYREPORT_SETTING_SAVED = "todayreport_setting_saved"
    val SHARED_KEY_TODAYREPORT_WORKINGTIME = "todayreport_workingtime"
    val SHARED_KEY_TUTORIAL_CALENDAR = "tutorial_calendar"
    val SHARED_KEY_TUTORIAL_CAR = "tutorial_car"
    val SHARED_KEY_TUTORIAL_CARGO = "tutorial_cargo"
    val SHARED_KEY_TUTORIAL_FINANACE = "tutorial_finance"
    val SHARED_KEY_TUTORIAL_MAIN = "tutorial_main"
}
