package cargo.model

/** The cargo totals of one month (1-12) of a year. */
class CargoMonthItem {
    var month: Int = 0
    var count: Int = 0
    var paidCount: Int = 0
    var unpaiDcount: Int = 0
    var money: Float = 0f
    var paidMoney: Float = 0f
    var unPaidMoney: Float = 0f
}
