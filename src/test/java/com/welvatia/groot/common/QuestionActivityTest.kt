/*
 * Tests the contact form screen, which is opened with a "TYPE" extra that picks between a question
 * and a collaboration request. A filled form is written as a document under the admin's from-user
 * document, in a sub-collection chosen by that type, and the screen finishes after a completion
 * toast. storedUnder queries that sub-collection through the Firestore API and idles the looper so
 * the task completes before its result is read. One test destroys the screen right after sending
 * to check that the write still lands.
 */
package com.welvatia.groot.common

import android.content.Intent
import android.widget.TextView
import app.base2.AppConstants
import com.google.firebase.firestore.FirebaseFirestore
import com.welvatia.groot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import records.ContactRecord
import testsupport.Screens
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
class QuestionActivityTest {

    /**
     * Collection and document ids of the admin document that holds the submitted forms.
     */
    private val fromUser = listOf(AppConstants.COLLECTION_GROOT_ADMIN, AppConstants.DOCUMENT_GROOT_FROM_USER)

    @Before
    fun setUp() = TestUsers.reset()

    private fun open(type: String): QuestionActivity {
        val intent = Intent(TestUsers.context, QuestionActivity::class.java).putExtra("TYPE", type)
        return Robolectric.buildActivity(QuestionActivity::class.java, intent).setup().get()
    }

    private fun storedUnder(collection: String): Map<String, Any?>? {
        val task = FirebaseFirestore.getInstance().collection(fromUser[0]).document(fromUser[1]).collection(collection).get()
        TestUsers.idle()
        // singleOrNull yields null for an empty collection, which the collaboration test relies on
        // to show that nothing went under questions; it would also yield null if two documents
        // were found.
        return task.result!!.documents.singleOrNull()?.data
    }

    @Test
    fun questionNeedsAValidEmailAndIsStoredForTheAdmin() {
        TestUsers.signIn()
        val activity = open(AppConstants.TYPE_QUESTION)
        val form = activity.findViewById<TextView>(R.id.question_msg)
        val email = activity.findViewById<TextView>(R.id.question_email)
        form.text = "How do I export?"
        email.text = "not-an-email"
        activity.findViewById<TextView>(R.id.save_btn).performClick()
        TestUsers.idle()
        // An invalid address is refused with the empty-email message, and the screen stays open
        // for correction.
        assertEquals(activity.getString(R.string.question_input_email_empty_msg), Screens.toastText())
        assertTrue(!activity.isFinishing)

        email.text = "driver@example.org"
        activity.findViewById<TextView>(R.id.save_btn).performClick()
        TestUsers.idle()
        val stored = storedUnder(AppConstants.COLLECTION_GROOT_QUESTION)!!
        assertEquals("How do I export?", stored[ContactRecord.MESSAGE])
        assertEquals("driver@example.org", stored[ContactRecord.E_MAIL])
        // The signed-in user's uid is stored with the message.
        assertEquals(TestUsers.UID, stored[ContactRecord.USER_ID])
        assertEquals(activity.getString(R.string.question_input_send_complete), Screens.toastText())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun collaborationAlsoStoresCompanyAndName() {
        TestUsers.signIn()
        val activity = open(AppConstants.TYPE_COLLABORATION)
        activity.findViewById<TextView>(R.id.question_msg).text = "Fleet of 20 taxis"
        activity.findViewById<TextView>(R.id.question_email).text = "fleet@example.org"
        activity.findViewById<TextView>(R.id.question_company).text = "Fleet Co"
        activity.findViewById<TextView>(R.id.question_name).text = "Kim"
        activity.findViewById<TextView>(R.id.save_btn).performClick()
        TestUsers.idle()
        // Collaboration forms go to their own collection and also carry the company and person
        // name.
        val stored = storedUnder(AppConstants.COLLECTION_GROOT_COOPERRATE)!!
        assertEquals("Fleet Co", stored[ContactRecord.COMPANY])
        assertEquals("Kim", stored[ContactRecord.PERSON_NAME])
        // The question collection stays empty when a collaboration is sent.
        assertNull(storedUnder(AppConstants.COLLECTION_GROOT_QUESTION))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingWhileTheFormIsSentStillStoresIt() {
        TestUsers.signIn()
        // Each pair maps a form type to the collection it is expected to write.
        for ((type, collection) in listOf(AppConstants.TYPE_QUESTION to AppConstants.COLLECTION_GROOT_QUESTION,
                AppConstants.TYPE_COLLABORATION to AppConstants.COLLECTION_GROOT_COOPERRATE)) {
            val screen = Robolectric.buildActivity(QuestionActivity::class.java,
                Intent(TestUsers.context, QuestionActivity::class.java).putExtra("TYPE", type)).setup()
            screen.get().findViewById<TextView>(R.id.question_msg).text = "Sent on the way out"
            screen.get().findViewById<TextView>(R.id.question_email).text = "driver@example.org"
            screen.get().findViewById<TextView>(R.id.save_btn).performClick()
            // The screen is torn down before the looper runs, so the stored document must not
            // depend on the activity still being alive.
            screen.pause().stop().destroy()
            TestUsers.idle()
            // Each iteration queries a different collection, so the single document found is the
            // one just sent.
            assertEquals("Sent on the way out", storedUnder(collection)!![ContactRecord.MESSAGE])
        }
    }
}
