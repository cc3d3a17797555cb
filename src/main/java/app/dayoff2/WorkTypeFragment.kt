/*
 * A step in the user-info flow that lets the user pick a work type and hands the choice to the
 * host InputUserInfoActivity. onViewCreated collects four TextView buttons. setVehicleInfo fills
 * the first of them from arrTaxiWorkType, makes them visible and attaches click handlers. It must
 * therefore run after the view is created, or indexing the empty list throws. A click stores the
 * index, passes it to setWorkType and then calls doNext.
 */
package app.dayoff2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.base2.AppConstants
import app.databinding.InputUserTaxiTypeFragmentBinding
import com.welvatia.groot.R
import com.welvatia.groot.auth.InputUserInfoActivity

class WorkTypeFragment : Fragment() {
    private lateinit var binding: InputUserTaxiTypeFragmentBinding
    /**
     * Filled in onViewCreated in layout order, so position i here matches position i in
     * arrTaxiWorkType.
     */
    var arrButtonLayout: ArrayList<TextView> = ArrayList()

    val arrTaxiWorkType = listOf(R.string.input_user_taxi_type_personal, R.string.input_user_taxi_type_corp)
    /**
     * Stays -1 until a work-type button is clicked.
     */
    var mSelectWorkType = -1

    private fun onPrevClick(view: android.view.View) {
        view.requestFocus()
        (activity as InputUserInfoActivity).doPrev()
    }

    /**
     * workType is the list index fixed when the listener was built. Clicking the second button
     * passes 1, which matches the corp label.
     */
    private fun onWorkTypeClick(workType: Int, view: android.view.View) {
        mSelectWorkType = workType
        (activity as InputUserInfoActivity).setWorkType(mSelectWorkType)
        (activity as InputUserInfoActivity).doNext()
    }

    /**
     * Clears the selected state on every collected button, including any that setVehicleInfo never
     * showed.
     */
    fun allDeselectButton() {
        for (i in 0 until arrButtonLayout.size)
            arrButtonLayout[i].isSelected = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_input_user_taxitype, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inputUserPrev.setOnClickListener { onPrevClick(it) }
        arrButtonLayout.add(binding.inputUserWorkType1)
        arrButtonLayout.add(binding.inputUserWorkType2)
        arrButtonLayout.add(binding.inputUserWorkType3)
        arrButtonLayout.add(binding.inputUserWorkType4)
    }

    /**
     * 택시 차량이면 업종 버튼을 설정한다.
     */
    fun setVehicleInfo(truckOrtaxi: Int) {
        if (truckOrtaxi == AppConstants.USER_VEHICLE_TYPE_TAXI) {
            for (i in 0 until arrTaxiWorkType.size) {
                arrButtonLayout[i].setText(arrTaxiWorkType[i])
                arrButtonLayout[i].visibility = View.VISIBLE
                // The listener captures this loop's i, so each button reports its own index rather
                // than the last one.
                arrButtonLayout[i].setOnClickListener { onWorkTypeClick(i, it) }
            }
        }
    }
}
