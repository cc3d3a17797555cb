/*
 * Mutable record: date, workType defaulting to -1, three memo strings and a MemoData list.
 */
package model

class WorkingData {
    var date: String = ""
    var workType: Int = -1
    var memo1: String = ""
    var memo2: String = ""
    var memo3: String = ""
    var arrMemoData: ArrayList<MemoData> = ArrayList()
}
