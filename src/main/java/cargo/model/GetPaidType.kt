/*
 * Three fixed values, PREPAYMENT, AFTER and RECEIPT, with ordinals 0 to 2 in that order.
 */
package cargo.model

enum class GetPaidType { PREPAYMENT, AFTER, RECEIPT }
