/*
 * Enumerates three tab kinds: WEEKLY_TAB, DAILY_TAB and MONTHLY_TAB.
 */
package app.statistic

enum class TabType {
    WEEKLY_TAB,
    DAILY_TAB,
    MONTHLY_TAB,
}
