/*
 * Checks the admin screen that copies one user's data to another. Each test fills the source and
 * target id fields, confirms, and lets queued store work run before reading the in-memory store
 * back. Documents are addressed as paths of alternating collection and document ids below the auth
 * collection, including a memo collection nested under a workday document. The shared TestUsers
 * store is reset before each test.
 */
package com.welvatia.groot.admin.view

import android.view.View
import android.widget.EditText
import app.base2.AppConstants
import com.welvatia.groot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Screens
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
class AdminUserCopyActivityTest {
    private val auth = AppConstants.COLLECTION_AUTH

    @Before
    fun setUp() {
        TestUsers.reset()
        TestUsers.signIn(mapOf("isAdmin" to true))
    }

    /**
     * Builds the activity through its full lifecycle on every call. It then idles five times, so
     * work queued by callbacks in earlier rounds also finishes before the asserts.
     */
    private fun copy(from: String, to: String) {
        val activity = Robolectric.buildActivity(AdminUserCopyActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_from_user_id).setText(from)
        activity.findViewById<EditText>(R.id.edit_to_user_id).setText(to)
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        repeat(5) { TestUsers.idle() }
    }

    @Test
    fun copiesDaysStatsFinanceAndMemosToTheOtherUser() {
        TestUsers.put(listOf(auth, "a", AppConstants.COLLECTION_GROOT_FINANCE, "f1"), mapOf("id" to "f1", "money" to 12000))
        TestUsers.put(listOf(auth, "a", AppConstants.COLLECTION_GROOT_HARU, "h1"), mapOf("distance" to 30.5))
        TestUsers.put(listOf(auth, "a", AppConstants.COLLECTION_GROOT_STAT, "20240105"), mapOf("date" to 20240105, "workingTime" to 300))
        TestUsers.put(listOf(auth, "a", AppConstants.COLLECTION_GROOT_WORKDAY, "20240105"), mapOf("date" to "20240105", "workType" to 3))
        TestUsers.put(listOf(auth, "a", AppConstants.COLLECTION_GROOT_WORKDAY, "20240105", AppConstants.COLLECTION_GROOT_MEMO, "m1"), mapOf("memo" to "oil"))

        copy("a", "b")

        // Integers written as 12000, 300 and 3 come back as Long values, while 30.5 stays a
        // Double, so the expected values carry the L suffix.
        assertEquals(12000L, TestUsers.get(listOf(auth, "b", AppConstants.COLLECTION_GROOT_FINANCE, "f1"))!!["money"])
        assertEquals(30.5, TestUsers.get(listOf(auth, "b", AppConstants.COLLECTION_GROOT_HARU, "h1"))!!["distance"])
        assertEquals(300L, TestUsers.get(listOf(auth, "b", AppConstants.COLLECTION_GROOT_STAT, "20240105"))!!["workingTime"])
        assertEquals(3L, TestUsers.get(listOf(auth, "b", AppConstants.COLLECTION_GROOT_WORKDAY, "20240105"))!!["workType"])
        assertEquals("oil", TestUsers.get(listOf(auth, "b", AppConstants.COLLECTION_GROOT_WORKDAY, "20240105", AppConstants.COLLECTION_GROOT_MEMO, "m1"))!!["memo"])
        assertEquals("복사가 완료되었습니다.", Screens.toastText())
    }

    @Test
    fun copyGoesOnPastEmptyCollectionsAndAnEmptyIdDoesNothing() {
        // An empty source id leaves the toast null, so no copy is reported. Then, with only a
        // finance document and every other collection empty, the copy still reaches the toast.
        copy("", "b")
        assertNull(Screens.toastText())

        TestUsers.put(listOf(auth, "a", AppConstants.COLLECTION_GROOT_FINANCE, "f1"), mapOf("id" to "f1", "money" to 500))
        copy("a", "b")
        assertNotNull(TestUsers.get(listOf(auth, "b", AppConstants.COLLECTION_GROOT_FINANCE, "f1")))
        assertEquals("복사가 완료되었습니다.", Screens.toastText())
    }
}
