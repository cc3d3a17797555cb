/*
 * Holds one mutable contact message record, with defaults of empty strings, zero, false, null and
 * country "KR". The companion lists string keys for ten fields; PERSON_NAME maps personName to
 * "name", and USER_ID is a var, unlike the rest.
 */
package records

class ContactRecord {
    var id: Long = 0
    var title = ""
    var date = ""
    var email = ""
    var type: Int = 0

    var userID: String? = null

    var message = ""

    var response: Boolean = false
    var company: String? = null
    var personName: String = ""
    var country: String = "KR"
    var url = ""

    companion object {
        val ID = "id"
        val TITLE = "title"
        val DATE = "date"
        val URL = "url"
        val E_MAIL = "email"
        val MESSAGE = "message"
        val COMPANY = "company"
        val RESPONSE = "response"
        val PERSON_NAME = "name"
        var USER_ID = "userID"
    }
}
