/*
 * Holds one finance entry as a mutable Serializable bean, built empty or from six values;
 * companion constants spell its property names as strings.
 */
package app.finance

import java.io.Serializable

class FinanceRecord : Serializable {

    var id: String? = null
    var percent: String? = null

    var financeType: Int = 0
    var moneyType: Int = 0
    var money: Float = 0f
    var desc: String? = null
    var date: Int? = null
    var memo: String? = null

    constructor() {}

    /**
     * Sets every property except id and percent, which stay null.
     */
    constructor(
        financeType: Int,
        moneyType: Int,
        money: Float,
        desc: String?,
        date: Int?,
        memo: String?
    ) {
        this.financeType = financeType
        this.moneyType = moneyType
        this.money = money
        this.desc = desc
        this.date = date
        this.memo = memo
    }

    companion object {
        /**
         * Each key equals its property's name; percent has no key.
         */
        const val ID = "id"
        const val FINANCE_TYPE = "financeType"
        const val MONEY_TYPE = "moneyType"
        const val MONEY = "money"
        const val DESC = "desc"
        const val DATE = "date"
        const val MEMO = "memo"
    }

}
