/*
 * Two statistic categories: distance and working time.
 */
package com.welvatia.groot.ui

enum class StatCategory { DISTANCE, WORKING_TIME }
