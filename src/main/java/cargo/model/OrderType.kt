/*
 * Three fixed values, APP, DIRECT and ETC, with ordinals 0 to 2 in that order.
 */
package cargo.model

enum class OrderType { APP, DIRECT, ETC }
