/*
 * A six-choice survey step asks how the user learned of the app, and every answer sends the same
 * analytics event and then advances the host's flow. onViewCreated wires each button to its own
 * handler. Each handler sends EVENT_SURVEY under PARAMETER_SURVEY_KEY_HOW_TO_KNOW with that
 * button's value, then calls doNext on the host. The host must be both a ConsentActivity, through
 * mContext saved in onAttach, and an InputUserInfoActivity, through activity. Otherwise a
 * handler's cast fails with a ClassCastException.
 */
package app.dayoff2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base2.AnalyticsConstants
import app.base2.ConsentActivity
import app.databinding.HowToKnowBinding
import com.welvatia.groot.auth.InputUserInfoActivity

class HowToKnowFragment : Fragment() {
    /**
     * Set in onAttach and cast to ConsentActivity by every handler, so it must not be read before
     * the fragment is attached.
     */
    lateinit var mContext: Context
    lateinit var binding: HowToKnowBinding

    /**
     * The analytics event is sent before doNext, so the answer is reported before the host moves
     * on. The other five handlers follow this same order with their own value.
     */
    private fun onRecommendClick(view: android.view.View) {
        (mContext as ConsentActivity).sendAnalyticsEvent(
            AnalyticsConstants.EVENT_SURVEY, AnalyticsConstants.PARAMETER_SURVEY_KEY_HOW_TO_KNOW,
            AnalyticsConstants.PARAMETER_SURVEY_HOW_TO_KNOW_RECOMMEND)
        (activity as InputUserInfoActivity).doNext()
    }

    private fun onFlyersClick(view: android.view.View) {
        (mContext as ConsentActivity).sendAnalyticsEvent(
            AnalyticsConstants.EVENT_SURVEY, AnalyticsConstants.PARAMETER_SURVEY_KEY_HOW_TO_KNOW,
            AnalyticsConstants.PARAMETER_SURVEY_HOW_TO_KNOW_FLYERS)
        (activity as InputUserInfoActivity).doNext()
    }

    private fun onAdmobileClick(view: android.view.View) {
        (mContext as ConsentActivity).sendAnalyticsEvent(
            AnalyticsConstants.EVENT_SURVEY, AnalyticsConstants.PARAMETER_SURVEY_KEY_HOW_TO_KNOW,
            AnalyticsConstants.PARAMETER_SURVEY_HOW_TO_KNOW_ADMOBILE)
        (activity as InputUserInfoActivity).doNext()
    }

    private fun onPlaystoreClick(view: android.view.View) {
        (mContext as ConsentActivity).sendAnalyticsEvent(
            AnalyticsConstants.EVENT_SURVEY, AnalyticsConstants.PARAMETER_SURVEY_KEY_HOW_TO_KNOW,
            AnalyticsConstants.PARAMETER_SURVEY_HOW_TO_KNOW_PLAYSTORE)
        (activity as InputUserInfoActivity).doNext()
    }

    private fun onInternetClick(view: android.view.View) {
        (mContext as ConsentActivity).sendAnalyticsEvent(
            AnalyticsConstants.EVENT_SURVEY, AnalyticsConstants.PARAMETER_SURVEY_KEY_HOW_TO_KNOW,
            AnalyticsConstants.PARAMETER_SURVEY_HOW_TO_KNOW_INTERNET)
        (activity as InputUserInfoActivity).doNext()
    }

    private fun onEtcClick(view: android.view.View) {
        (mContext as ConsentActivity).sendAnalyticsEvent(
            AnalyticsConstants.EVENT_SURVEY, AnalyticsConstants.PARAMETER_SURVEY_KEY_HOW_TO_KNOW,
            AnalyticsConstants.PARAMETER_SURVEY_HOW_TO_KNOW_ETC)
        (activity as InputUserInfoActivity).doNext()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept in a field so that onViewCreated can reach the six buttons after
        // this method returns.
        binding = HowToKnowBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button maps to exactly one handler and so to one survey value. For example, btnAds
        // reports the ADMOBILE value.
        binding.btnRecommend.setOnClickListener { onRecommendClick(it) }
        binding.btnFlyers.setOnClickListener { onFlyersClick(it) }
        binding.btnAds.setOnClickListener { onAdmobileClick(it) }
        binding.btnPlaystore.setOnClickListener { onPlaystoreClick(it) }
        binding.btnInternet.setOnClickListener { onInternetClick(it) }
        binding.btnEtc.setOnClickListener { onEtcClick(it) }
    }
}
