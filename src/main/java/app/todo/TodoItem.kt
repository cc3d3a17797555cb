/*
 * Holds one to-do entry as a mutable data holder. The Context-taking constructor maps a type code
 * onto a localized title, a localized repeat description and a repeat count, with the text taken
 * from string resources. The companion object exposes the field-name keys two ways: as
 * compile-time constants and as getter functions. The finance, pay and manageType keys can also be
 * replaced through setters. Those keys live in the companion, so a replacement is seen by every
 * caller in the process, not by one item.
 */
package app.todo

import android.content.Context
import app.base2.AppConstants
import app.finance.FinanceRecord
import com.welvatia.groot.R

class TodoItem {

    var id: Long = 0
    var type: Int = 0
    var content: String = ""
    var repeatMsg: String = ""
    var repeat: Int = 0
    var nextDate: Long = 0
    var date: Long = 0
    var memo: String? = null
    var finance: FinanceRecord? = null
    var pay: Float = 0f
    /**
     * Stays null until set, since neither constructor assigns it.
     */
    var manageType: ManageType? = null
    var isChecked: Boolean = false
    /**
     * Defaults to null rather than an empty list, so readers must null-check before iterating.
     */
    var arrExpense: ArrayList<FinanceRecord>? = null

    /**
     * Leaves every field at its default: empty strings, zero numbers, false and null references.
     */
    constructor() {

    }

    /**
     * Branches are tested in order and only the first matching AppConstants code applies. A code
     * that matches none still sets type, but content and repeatMsg stay empty and repeat stays 0.
     * The strings are resolved once from the given Context, so they keep the locale in effect at
     * construction.
     */
    constructor(context: Context, type: Int) {
        this.type = type
        if (type == AppConstants.TODO_TYPE_AIRCON_FILTER) {
            content = context.getString(R.string.car_add_aircon_filter)
            repeatMsg = context.getString(R.string.car_add_change_6_month)
            repeat = 6
        } else if (type == AppConstants.TODO_TYPE_ENGINE_OIL) {
            content = context.getString(R.string.car_add_engine_oil)
            repeatMsg = context.getString(R.string.car_add_change_12_month)
            repeat = 12
        } else if (type == AppConstants.TODO_TYPE_OIL_FILTER) {
            content = context.getString(R.string.car_add_oil_filter)
            repeatMsg = context.getString(R.string.car_add_change_12_month)
            repeat = 12
        } else if (type == AppConstants.TODO_TYPE_WIPER_BLADE) {
            content = context.getString(R.string.car_add_wiper_blade)
            repeatMsg = context.getString(R.string.car_add_change_12_month)
            repeat = 12
        } else if (type == AppConstants.TODO_TYPE_CHANGE_WIPER) {
            content = context.getString(R.string.car_add_wiper)
            repeatMsg = context.getString(R.string.car_add_wiper_desc)
            repeat = 24
        } else if (type == AppConstants.TODO_TYPE_TIRE_AIR) {
            content = context.getString(R.string.car_add_tire_air)
            repeatMsg = context.getString(R.string.car_add_tire_air_desc)
            repeat = 1
        } else if (type == AppConstants.TODO_TYPE_TIRE_FRONT) {
            content = context.getString(R.string.car_add_tire_change_front)
            repeatMsg = context.getString(R.string.car_add_change_36_month)
            repeat = 36
        } else if (type == AppConstants.TODO_TYPE_TIRE_BACK) {
            content = context.getString(R.string.car_add_tire_change_back)
            repeatMsg = context.getString(R.string.car_add_change_36_month)
            repeat = 36
        } else if (type == AppConstants.TODO_TYPE_TIRE_SWITCH) {
            content = context.getString(R.string.car_add_tire_change_location)
            repeatMsg = context.getString(R.string.car_add_tire_change_location_desc)
            repeat = 6
        } else if (type == AppConstants.TODO_TYPE_FILL_LIQUID) {
            content = context.getString(R.string.car_add_wash_liquid)
            repeatMsg = context.getString(R.string.car_add_wash_liquid_desc)
            repeat = 1
        } else if (type == AppConstants.TODO_TYPE_BRAKE_OIL) {
            content = context.getString(R.string.car_add_brake_oil)
            repeatMsg = context.getString(R.string.car_add_change_24_month)
            repeat = 24
        } else if (type == AppConstants.TODO_TYPE_BATTERY) {
            content = context.getString(R.string.car_add_battery)
            repeatMsg = context.getString(R.string.car_add_change_36_month)
            repeat = 36
        } else if (type == AppConstants.TODO_TYPE_ANTIFREEZE) {
            content = context.getString(R.string.car_add_antifreeze)
            repeatMsg = context.getString(R.string.car_add_change_24_month)
            repeat = 24
        } else if (type == AppConstants.TODO_TYPE_INSURANCE) {
            content = context.getString(R.string.car_add_insurance)
            repeatMsg = context.getString(R.string.car_add_insurance_desc)
            repeat = 12
        } else if (type == AppConstants.TODO_TYPE_TAX) {
            content = context.getString(R.string.car_add_tax)
            repeatMsg = context.getString(R.string.car_add_tax_desc)
            repeat = 6
        } else if (type == AppConstants.TODO_TYPE_INPUT) {
            content = context.getString(R.string.car_add_input_text)
            repeatMsg = context.getString(R.string.car_add_input_text_desc)
            repeat = 0
        }
    }

    companion object {
        /**
         * These public constants have the same values as the private keys below. They are fixed at
         * compile time, so the setters further down do not change them.
         */
        const val ID = "id"
        const val TYPE = "type"
        const val CONTENT = "content"
        const val NEXT_DATE = "nextDate"
        const val DATE = "date"
        const val MEMO = "memo"
        const val FINANCE = "finance"
        const val PAY = "pay"
        const val MANAGETYPE = "manageType"

        /**
         * The get functions below return these values. Only the last three keys are vars with
         * setters.
         */
        private val KEY_ID = "id"
        private val KEY_TYPE = "type"
        private val KEY_CONTENT = "content"
        private val KEY_NEXT_DATE = "nextDate"
        private val KEY_DATE = "date"
        private val KEY_MEMO = "memo"
        /**
         * Shared, process-wide mutable state. For example, after setPAY("amount"), getPAY()
         * returns "amount" everywhere while PAY still reads "pay".
         */
        private var keyFinance = "finance"
        private var keyPay = "pay"
        private var keyManageType = "manageType"

        fun getID(): String {
            return KEY_ID
        }

        fun getTYPE(): String {
            return KEY_TYPE
        }

        fun getCONTENT(): String {
            return KEY_CONTENT
        }

        fun getNEXT_DATE(): String {
            return KEY_NEXT_DATE
        }

        fun getDATE(): String {
            return KEY_DATE
        }

        fun getMEMO(): String {
            return KEY_MEMO
        }

        fun getFINANCE(): String {
            return keyFinance
        }

        /**
         * Accepts any string without checks, including an empty one.
         */
        fun setFINANCE(key: String) {
            keyFinance = key
        }

        fun getPAY(): String {
            return keyPay
        }

        fun setPAY(key: String) {
            keyPay = key
        }

        fun getMANAGETYPE(): String {
            return keyManageType
        }

        fun setMANAGETYPE(key: String) {
            keyManageType = key
        }
    }
}
