/*
 * Holds one mutable finance summary row with income, expense, earning, distance and working time,
 * plus an optional list of entries of the other FinanceRecord type, aliased FinanceData because it
 * shares this class's name. The companion holds string keys for six fields.
 */
package finance

import app.finance.FinanceRecord as FinanceData

class FinanceRecord {
  var date: Int = 0
  var distance: Double = 0.0
  var income: Float = 0.0f
  var expense: Float = 0.0f
  var earning: Float = 0f
  var workingTime: Int = 0
  var duration: String? = null
  var isContainToday: Boolean = false
  var isOpenDetail: Boolean = false
  var arrFinanceDatas: ArrayList<FinanceData>? = null
  var isContent: Boolean = false

  companion object {
    val DATE = "date"
    val DISTANCE = "distance"
    val INCOME = "income"
    val WORKINGTIME = "workingTime"
    val EXPENSE = "expense"
    val EARNING = "earning"
  }
}
