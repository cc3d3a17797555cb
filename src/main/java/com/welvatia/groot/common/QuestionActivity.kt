/*
 * Hosts one of two fragments in a shared container, chosen by the "TYPE" intent extra. The value
 * TYPE_QUESTION shows the question fragment under the question title. Any other value shows the
 * collaboration fragment under the ad title. The toolbar's back button finishes the activity with
 * a slide transition.
 */
package com.welvatia.groot.common

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base2.AppConstants
import app.base2.ActivityNavigator
import app.base2.ConsentActivity
import app.databinding.ActivityQuestionBinding
import app.question.CollaborationFragment
import app.question.QuestionFragment
import com.welvatia.groot.R

class QuestionActivity : ConsentActivity() {

    lateinit var binding: ActivityQuestionBinding

    // ============================================================
    // Activity overriding
    // ============================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate so setupViews can use it if base-class
        // setup reaches it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question)
        super.onCreate(savedInstanceState)
    }

    override fun releaseResources() {
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
    }

    override fun setupViews() {
        binding.toolbar.leftButton.setOnClickListener { view -> closeWithTransition(this, view) }

        // When there is no intent or no "TYPE" extra, the question screen is the default. Any
        // unknown value falls to the else branch and shows the collaboration fragment.
        val type = intent?.getStringExtra("TYPE")?: AppConstants.TYPE_QUESTION
        if (type == AppConstants.TYPE_QUESTION) {
            binding.toolbar.setTitleText(getString(R.string.navigation_bar_question))
            showQuestionFragment()
        } else {
            binding.toolbar.setTitleText(getString(R.string.navigation_bar_ad))
            showAdFragment()
        }
    }

    private fun closeWithTransition(activity: QuestionActivity, view: View?) {
        activity.finish()
        ActivityNavigator.flingFromRightToLeft(activity)
    }

    private fun showQuestionFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // Using replace keeps just one fragment in the container, so switching types never stacks
        // fragments.
        transaction.replace(R.id.container, QuestionFragment()).commit()
    }

    private fun showAdFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, CollaborationFragment()).commit()
    }

}
