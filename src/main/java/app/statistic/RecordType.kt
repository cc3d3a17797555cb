/*
 * Enumerates three record kinds: NET_TYPE, INCOME_TYPE and EXPENSE_TYPE.
 */
package app.statistic

enum class RecordType {
    NET_TYPE,
    INCOME_TYPE,
    EXPENSE_TYPE,
}
