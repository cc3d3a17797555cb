package cargo.model

import app.base2.AppConstants
import app.trip.model.TripSegment
import java.io.Serializable

/**
 * One cargo delivery, stored under {AUTH}/{uid}/{CARGO}/{id}. The Firestore keys are the property
 * names except money ("mondy"), receiptImageUrl ("receiptImgUrl") and getPaidType ("getPaid").
 * The money types default to the input screen's cash (pay) and card (toll).
 */
class CargoData : Serializable {
    var id: Long? = null
    var loadDate: Long? = null
    var unloadDate: Long? = null
    var workingDate: Int = 0
    var isPaid: Boolean = false
    var isSumTax: Boolean = false
    var money: Float = 0f
    var charge: Float = 0f
    var chargeToCompany: String? = null
    var toll: Float = 0f
    var weight: Float? = null
    var loadLocation: String? = null
    var unloadLocation: String? = null
    var loadPhone: String? = null
    var unloadPhone: String? = null
    var cargoItem: String? = null
    var memo: String? = null
    var company: String? = null
    var phone: String? = null
    var photoUrl: String? = null
    var photoUrl2: String? = null
    var photoUrl3: String? = null
    var receiptImageUrl: String? = null
    var receiptType: ReceiptType? = null
    var orderType: OrderType? = null
    var orderValue: String? = null
    var getPaidType: GetPaidType? = null
    var financeID: Long? = null
    var tollFinanceID: Long? = null
    var drivingData: TripSegment? = null
    var financeMoneyType: Int = AppConstants.FINANCE_MONEY_CASH
    var tollMoneyType: Int = AppConstants.FINANCE_MONEY_CARD
}
