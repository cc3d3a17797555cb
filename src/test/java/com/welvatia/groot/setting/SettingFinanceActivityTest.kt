/*
 * Robolectric tests for the finance category settings screen. Income and expense lists are kept in
 * shared preferences as '#'-joined strings ending in a "User" marker, and the marker is not shown
 * as an item. The tests seed a list and open the screen, then drive the rows through the
 * recycler's view holders. They then check the adapter's items and the string saved after the
 * activity is torn down.
 */
package com.welvatia.groot.setting

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base2.AppConstants
import app.finance.SelectableItem
import app.prefs.PrefsHelper
import com.welvatia.groot.R
import finance.setting.ui.FinanceSettingAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import testsupport.TestUsers
import widget.drag.ItemTouchCallback
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingFinanceActivityTest {

    @Before
    fun setUp() {
        TestUsers.reset()
        TestUsers.signIn()
    }

    private fun pref(key: String) = PrefsHelper.getStringValuePref(TestUsers.context, PrefsHelper.sharedFileName, key)
    private fun setPref(key: String, v: String) = PrefsHelper.addStringValuePref(TestUsers.context, PrefsHelper.sharedFileName, key, v)
    /**
     * Advances the main looper by 100 ms so that posted and delayed UI work runs before the next
     * step.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    private fun start(): ActivityController<SettingFinanceActivity> =
        Robolectric.buildActivity(SettingFinanceActivity::class.java).setup().also { settle() }

    private fun recycler(c: ActivityController<SettingFinanceActivity>) = c.get().findViewById<RecyclerView>(R.id.recycler_view)
    /**
     * Needs the row at position i to be bound; the !! fails the test if no view holder exists
     * there.
     */
    private fun rowView(c: ActivityController<SettingFinanceActivity>, i: Int, id: Int): View =
        recycler(c).findViewHolderForAdapterPosition(i)!!.itemView.findViewById(id)
    private fun descs(c: ActivityController<SettingFinanceActivity>) =
        (recycler(c).adapter as FinanceSettingAdapter).getAllItem()!!.map { (it as SelectableItem).desc }

    @Test
    fun incomeItemsAreAddedRenamedDeletedAndMovedThenSavedWithTheUserMarker() {
        setPref(AppConstants.SHARED_KEY_FINANCE_INCOME_LIST, "Fare#Tip#Bonus#User")
        val c = start()
        assertEquals(listOf("Fare", "Tip", "Bonus"), descs(c))

        // Add appends an empty fourth row at index 3. Its text is set, and the modify button
        // commits it as "Night".
        c.get().findViewById<View>(R.id.add_btn).performClick(); settle()
        rowView(c, 3, R.id.desc_title).let { (it as EditText).setText("Night") }
        rowView(c, 3, R.id.modify_btn).performClick(); settle()
        // On an existing row, the first modify click starts editing and the second click commits
        // "Fares".
        rowView(c, 0, R.id.modify_btn).performClick(); settle()
        (rowView(c, 0, R.id.desc_title) as EditText).setText("Fares")
        rowView(c, 0, R.id.modify_btn).performClick(); settle()
        // Deleting row 1 removes "Tip", leaving Fares, Bonus, Night.
        rowView(c, 1, R.id.delete_btn).performClick(); settle()
        val rv = recycler(c)
        // Moving the holder at position 2 to position 0 puts "Night" first.
        ItemTouchCallback(rv.adapter as FinanceSettingAdapter)
            .onMove(rv, rv.findViewHolderForAdapterPosition(2)!!, rv.findViewHolderForAdapterPosition(0)!!)
        assertEquals(listOf("Night", "Fares", "Bonus"), descs(c))

        c.get().findViewById<View>(R.id.setting_expense_btn).performClick(); settle()
        c.pause().stop().destroy()
        // After switching tabs and destroying the activity, the reordered list is stored with the
        // "User" marker still at the end.
        assertEquals("Night#Fares#Bonus#User", pref(AppConstants.SHARED_KEY_FINANCE_INCOME_LIST))
    }

    @Test
    fun atMostEightItemsAndFifteenBytesPerName() {
        // The expense list already holds eight items besides the marker.
        setPref(AppConstants.SHARED_KEY_FINANCE_EXPENSE_LIST, "a#b#c#d#e#f#g#h#User")
        val c = start()
        c.get().findViewById<View>(R.id.setting_expense_btn).performClick(); settle()
        c.get().findViewById<View>(R.id.add_btn).performClick(); settle()
        // Add is refused at eight items, and a custom toast with the limit message is shown.
        assertEquals(8, descs(c).size)
        assertEquals(c.get().getString(R.string.setting_finance_desc_limit), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_msg).text.toString())

        rowView(c, 0, R.id.modify_btn).performClick(); settle()
        val edit = rowView(c, 0, R.id.desc_title) as EditText
        // The 26-letter input is cut to 15 characters; each ASCII letter is one byte, so this
        // matches a 15-byte limit.
        edit.setText("abcdefghijklmnopqrstuvwxyz")
        assertEquals("abcdefghijklmno", edit.text.toString())
    }
}
