/*
 * Holds one date's records with income, expense and net totals, all starting null or zero.
 */
package app.finance

import java.util.ArrayList
import java.util.Calendar

class FinanceSummary() {
    var date: Calendar? = null
    var arrFinanceData: ArrayList<FinanceRecord>? = null
    var dailynetIncome: Float = 0f
    var expense: Float = 0f
    var income: Float = 0f
}
