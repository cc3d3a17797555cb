/*
 * Orders finance records by ascending id; loadFinanceRecords uses it to sort a day's entries.
 */
package com.welvatia.groot.report

import app.finance.FinanceRecord

class FinanceIdComparator : Comparator<FinanceRecord> {
    override fun compare(a: FinanceRecord, b: FinanceRecord): Int {
        return compareValues(a.id, b.id)
    }
}
