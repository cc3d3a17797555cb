/*
 * Mutable memo record holding id, title, content and a nullable preTitle, with key strings for
 * three fields.
 */
package model

class MemoData {
    var id: Int = 0
    var title: String = ""
    var content: String = ""
    var preTitle: String? = null

    companion object {
        const val ID = "id"
        const val TITLE = "title"
        const val CONTENT = "content"
    }
}
