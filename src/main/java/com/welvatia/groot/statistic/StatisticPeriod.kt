/*
 * Three statistic periods: daily, weekly and monthly, with no other data.
 */
package com.welvatia.groot.statistic

enum class  StatisticPeriod{
	DAILY,
	WEEKLY,
	MONTHLY,
}
