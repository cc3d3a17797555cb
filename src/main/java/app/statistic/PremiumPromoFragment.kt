/*
 * Shows a promotional screen whose single button logs a premium analytics event through the host
 * activity and then opens the premium screen. onAttach stores the context, onCreateView inflates
 * the layout and onViewCreated wires the button, so the click handler relies on all three having
 * run first.
 */
package app.statistic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base2.ActivityNavigator
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.ConsentActivity as GrootActivity
import app.databinding.FragmentNoPremiumStatsBinding

class PremiumPromoFragment : Fragment() {
    lateinit var binding: FragmentNoPremiumStatsBinding
    lateinit var mContext: Context

    private fun onMoreClick(view: View) {
        // The host must be a GrootActivity; any other context makes this cast throw when the
        // button is clicked.
        val premium = mContext as GrootActivity
        premium.sendAnalyticsEvent(
            AnalyticsConstants.EVENT_PREMIUM,
            AnalyticsConstants.EVENT_PREMIUM,
            AnalyticsConstants.PARAMETER_EVENT_PREMIUM_STAT
        )
        // Runs only after the event is sent, and passes PROFILE_REQUEST_CODE as the request code.
        ActivityNavigator.gotoPremiumActivity(mContext, AppConstants.PROFILE_REQUEST_CODE)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNoPremiumStatsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            btnMore.setOnClickListener { onMoreClick(it) }
        }
    }
}
