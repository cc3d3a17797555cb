/*
 * Shows a terms text in which three phrases from string resources become links to their own URLs,
 * with back and next buttons. onAttach stores the context, onCreateView inflates the binding, and
 * onViewCreated then wires the buttons and links, so both lateinit fields are set before any
 * click. Back finishes the host activity; next sends a sign-up analytics event through the context
 * and then asks the host activity to save.
 */
package app.dayoff2

import android.content.Context
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base2.AnalyticsConstants
import app.databinding.FragmentInputCompleteTypeBinding
import app.base2.ConsentActivity as GrootActivity
import com.welvatia.groot.R
import com.welvatia.groot.auth.InputUserInfoActivity
import java.util.regex.Matcher
import java.util.regex.Pattern

class InputUserTermFragment : Fragment() {

    lateinit var binding: FragmentInputCompleteTypeBinding
    /**
     * Set in onAttach; it must be a ConsentActivity (imported as GrootActivity), or the cast in
     * onNextClick throws ClassCastException.
     */
    lateinit var mContext: Context

    /**
     * The host activity must be InputUserInfoActivity, or this cast throws; the save itself is
     * done by its doSave.
     */
    private fun saveUserInfo() {
        (activity as InputUserInfoActivity).doSave()
    }

    private fun onPrevClick(views: View) {
        activity?.finish()
    }

    private fun onNextClick(views: View) {

        (mContext as GrootActivity).apply {
            // The same constant is passed for all three arguments.
            sendAnalyticsEvent(
                AnalyticsConstants.EVENT_COMPLETE_SIGN_UP,
                AnalyticsConstants.EVENT_COMPLETE_SIGN_UP,
                AnalyticsConstants.EVENT_COMPLETE_SIGN_UP
            )
        }

        // Runs after the event is sent, so the event is recorded whether or not the save succeeds.
        saveUserInfo()

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInputCompleteTypeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.inputTypePrev.setOnClickListener { v: View -> onPrevClick(v) }
        binding.inputTypeNext.setOnClickListener { v: View -> onNextClick(v) }

        val matchFilter = Linkify.TransformFilter { match, url -> emptyLinkText(match, url) }

        // Each resource string is compiled as a regex, so any regex metacharacters in it take
        // their regex meaning, and every match in the term text is linked.
        val conditionUseTerm: Pattern =
            Pattern.compile(getString(R.string.input_user_term_access_term))
        val personalInfoTerm: Pattern =
            Pattern.compile(getString(R.string.input_user_term_personal_term))
        val locInfoTerm: Pattern = Pattern.compile(getString(R.string.input_user_term_location_term))

        Linkify.addLinks(
            binding.term,
            conditionUseTerm,
            getString(R.string.html_term_access_url),
            null,
            matchFilter
        )
        Linkify.addLinks(
            binding.term, personalInfoTerm, getString(R.string.html_personal_url), null, matchFilter
        )
        Linkify.addLinks(
            binding.term, locInfoTerm, getString(R.string.html_location_url), null, matchFilter
        )

    }

    // Appends nothing to the scheme, so each link opens the given URL unchanged
    private fun emptyLinkText(match: Matcher, url: String): String {
        return ""
    }

}
