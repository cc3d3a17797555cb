/*
 * Three fixed values, MAIL, PAPER and NONE, with ordinals 0 to 2 in that order.
 */
package cargo.model

enum class ReceiptType { MAIL, PAPER, NONE }
