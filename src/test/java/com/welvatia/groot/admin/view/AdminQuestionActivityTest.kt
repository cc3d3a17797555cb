/*
 * Seeds two questions and one collaboration request under the admin from-user document, then opens
 * AdminQuestionActivity with each TYPE. It checks row count, order and text, and that answering a
 * question sets response true on its document.
 */
package com.welvatia.groot.admin.view

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base2.AppConstants
import com.welvatia.groot.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
class AdminQuestionActivityTest {
    private val fromUser = listOf(AppConstants.COLLECTION_GROOT_ADMIN, AppConstants.DOCUMENT_GROOT_FROM_USER)

    @Before
    fun setUp() {
        TestUsers.reset()
        TestUsers.signIn(mapOf("isAdmin" to true))
        // Id and date both rise from the first question to the second, so newest-first puts the
        // 2000 document in row 0.
        TestUsers.put(fromUser + listOf(AppConstants.COLLECTION_GROOT_QUESTION, "1000"),
            mapOf("id" to 1000L, "message" to "first", "email" to "a@b.c", "userID" to "u1", "date" to "20240101"))
        TestUsers.put(fromUser + listOf(AppConstants.COLLECTION_GROOT_QUESTION, "2000"),
            mapOf("id" to 2000L, "message" to "second", "email" to "d@e.f", "userID" to "u2", "date" to "20240102"))
        TestUsers.put(fromUser + listOf(AppConstants.COLLECTION_GROOT_COOPERRATE, "3000"),
            mapOf("id" to 3000L, "message" to "work together", "email" to "g@h.i", "company" to "ACME", "name" to "Kim", "date" to "20240103"))
    }

    /** The list is read on the IO dispatcher; wait for its rows to be laid out. */
    private fun rows(type: String): RecyclerView {
        val intent = Intent(TestUsers.context, AdminQuestionActivity::class.java).putExtra("TYPE", type)
        val activity = Robolectric.buildActivity(AdminQuestionActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Runs up to 100 rounds 20 ms apart, about two seconds plus idle time, and stops at the
        // first laid-out row. A list still empty after that is returned as is.
        for (i in 0 until 100) {
            TestUsers.idle()
            if (list.childCount > 0) break
            Thread.sleep(20)
        }
        return list
    }

    /**
     * row indexes laid-out children, not adapter positions.
     */
    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun questionsAreListedNewestFirstAndCanBeAnswered() {
        val list = rows(AppConstants.TYPE_QUESTION)
        assertEquals(2, list.adapter!!.itemCount)
        // Row 0 carries the message second, shown through the admin_penalty_content format.
        assertEquals(TestUsers.context.getString(R.string.admin_penalty_content, "second"), list.text(0, R.id.tv_content))

        // Clicking btn_not_working on row 0 must write response true to document 2000.
        list.getChildAt(0).findViewById<TextView>(R.id.btn_not_working).performClick()
        TestUsers.idle()
        assertEquals(true, TestUsers.get(fromUser + listOf(AppConstants.COLLECTION_GROOT_QUESTION, "2000"))!!["response"])
    }

    @Test
    fun collaborationRequestsShowTheCompany() {
        val list = rows(AppConstants.TYPE_COLLABORATION)
        assertEquals(1, list.adapter!!.itemCount)
        // The collaboration row joins company and name with a slash after a fixed label.
        assertEquals("담당자 : ACME / Kim", list.text(0, R.id.tv_company_info))
    }
}
