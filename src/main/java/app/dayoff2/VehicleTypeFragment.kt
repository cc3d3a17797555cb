/*
 * Offers one button per vehicle type, and each tap makes the same three calls on the host: it logs
 * a job-choice analytics event through ConsentActivity, stores one AppConstants vehicle-type value
 * through InputUserInfoActivity.setVehicleType, and calls doNext. mContext comes from onAttach and
 * is cast to both types, so the host must be a ConsentActivity that is also an
 * InputUserInfoActivity, or a tap throws ClassCastException. The Prev button finishes the host
 * activity. When the host's mIsVehicleModify flag is set, the question text is hidden.
 */
package app.dayoff2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.databinding.InputUserVehicleTypeBinding
import com.welvatia.groot.R
import com.welvatia.groot.auth.InputUserInfoActivity

class VehicleTypeFragment : Fragment() {
  private lateinit var binding: InputUserVehicleTypeBinding
  var mSelectVehicleType = -1
  /**
   * Assigned in onAttach and read only by the view setup and the click handlers, which all run
   * after attach.
   */
  private lateinit var mContext: Context
  /**
   * Logs the delivery parameter but stores the bus type; onBusDeliveryClick makes the same calls.
   */
  private fun onBusClick(view: View) {
    (mContext as ConsentActivity).sendAnalyticsEvent(
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.PARAMETER_JOB_CHOICE_DELIVERY
    )
    (mContext as InputUserInfoActivity).setVehicleType(AppConstants.USER_VEHICLE_TYPE_BUS)
    (mContext as InputUserInfoActivity).doNext()
  }

  private fun onCarClick(view: View) {
    (mContext as ConsentActivity).sendAnalyticsEvent(
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.PARAMETER_JOB_CHOICE_PRIVATE
    )
    (mContext as InputUserInfoActivity).setVehicleType(AppConstants.USER_VEHICLE_TYPE_CAR)
    (mContext as InputUserInfoActivity).doNext()
  }

  private fun onTaxiClick(view: View) {
    (mContext as ConsentActivity).sendAnalyticsEvent(
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.PARAMETER_JOB_CHOICE_TAXI
    )
    (mContext as InputUserInfoActivity).setVehicleType(AppConstants.USER_VEHICLE_TYPE_TAXI)
    (mContext as InputUserInfoActivity).doNext()
  }

  /**
   * The truck choice is logged with PARAMETER_JOB_CHOICE_CARGE and stored as
   * USER_VEHICLE_TYPE_TRUCK.
   */
  private fun onTruckClick(view: View) {
    (mContext as ConsentActivity).sendAnalyticsEvent(
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.PARAMETER_JOB_CHOICE_CARGE
    )
    (mContext as InputUserInfoActivity).setVehicleType(AppConstants.USER_VEHICLE_TYPE_TRUCK)
    (mContext as InputUserInfoActivity).doNext()
  }

  private fun onBusDeliveryClick(view: View) {
    (mContext as ConsentActivity).sendAnalyticsEvent(
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.PARAMETER_JOB_CHOICE_DELIVERY
    )
    (mContext as InputUserInfoActivity).setVehicleType(AppConstants.USER_VEHICLE_TYPE_BUS)
    (mContext as InputUserInfoActivity).doNext()
  }

  private fun onCarPrivateClick(view: View) {
    (mContext as ConsentActivity).sendAnalyticsEvent(
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.PARAMETER_JOB_CHOICE_PRIVATE
    )
    (mContext as InputUserInfoActivity).setVehicleType(AppConstants.USER_VEHICLE_TYPE_CAR)
    (mContext as InputUserInfoActivity).doNext()
  }

  private fun onBikeClick(view: View) {
    (mContext as ConsentActivity).sendAnalyticsEvent(
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.PARAMETER_JOB_CHOICE_BIKE
    )
    (mContext as InputUserInfoActivity).setVehicleType(AppConstants.USER_VEHICLE_TYPE_BIKE)
    (mContext as InputUserInfoActivity).doNext()
  }

  /**
   * Finishes the whole host activity instead of calling a doPrev step as the location screen does,
   * so this screen is treated as the first step.
   */
  private fun onPrevClick(view: View){
    (activity)?.finish()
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
    // Passing container with attachToRoot false gives the root its layout params, while the
    // fragment manager attaches the view itself.
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_input_user_vehicle_type,
      container,
      false
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // In modify mode the question text is removed from layout, while every button and listener is
    // still set up below.
    if((mContext as InputUserInfoActivity).mIsVehicleModify){
      binding.tvQuestion.visibility = View.GONE
    }

    // Listeners set later on the same view replace the earlier ones
    binding.inputUserVehicleTypeTaxiIc.setOnClickListener{onTaxiIconClick(it)}
    binding.inputUserVehicleTypeTruckIc.setOnClickListener{onTruckIconClick(it)}
    binding.inputUserVehicleTypeBusIc.setOnClickListener{onBusClick(it)}
    binding.inputUserVehicleTypeCarIc.setOnClickListener{onCarClick(it)}
    binding.inputUserVehicleTypeTaxiIc.setOnClickListener{onTaxiClick(it)}
    binding.inputUserVehicleTypeTruckIc.setOnClickListener{onTruckClick(it)}
    // The bus button ends with onBusDeliveryClick, which logs the delivery parameter and stores
    // the bus type.
    binding.inputUserVehicleTypeBusIc.setOnClickListener{onBusDeliveryClick(it)}
    binding.inputUserVehicleTypeCarIc.setOnClickListener{onCarPrivateClick(it)}
    // The bike button gets only this one listener, which stores USER_VEHICLE_TYPE_BIKE.
    binding.inputUserVehicleTypeBike.setOnClickListener{onBikeClick(it)}
    binding.inputTypePrev.setOnClickListener{onPrevClick(it)}
  }

  /**
   * Logs the taxi parameter, stores the taxi type and calls doNext, the same calls as onTaxiClick.
   */
  private fun onTaxiIconClick(view: View) {
    (mContext as ConsentActivity).sendAnalyticsEvent(
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.PARAMETER_JOB_CHOICE_TAXI
    )
    (mContext as InputUserInfoActivity).setVehicleType(AppConstants.USER_VEHICLE_TYPE_TAXI)
    (mContext as InputUserInfoActivity).doNext()
  }

  /**
   * Makes the same calls as onTruckClick: the CARGE parameter, the truck type, then doNext.
   */
  private fun onTruckIconClick(view: View) {
    (mContext as ConsentActivity).sendAnalyticsEvent(
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.EVENT_JOB_CHOICE,
      AnalyticsConstants.PARAMETER_JOB_CHOICE_CARGE
    )
    (mContext as InputUserInfoActivity).setVehicleType(AppConstants.USER_VEHICLE_TYPE_TRUCK)
    (mContext as InputUserInfoActivity).doNext()
  }
}
