/*
 * Runs a step-by-step driver profile form in a pager that cannot be swiped, then saves the answers
 * to the signed-in user's auth document. setupViews builds the page list from two intent flags.
 * The pager listener pushes current profile values into some pages as they open, and doNext picks
 * the next page from the current index and the answers held in authUserData. The public setters
 * write into that same authUserData object, which doSave or changeVehicleType later sends to the
 * store. In vehicle-only mode the form has one page and ends with a single-field write; otherwise
 * it ends with a full save, a session refresh, and either a result code or the main screen.
 */
package com.welvatia.groot.auth

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.base2.ActivityNavigator
import app.base2.AppConstants.PROFILE_RESULT_CHANGED
import app.base2.AppConstants.USER_DAYOFF_TYPE_DAY_PERIOD
import app.base2.AppConstants.USER_DAYOFF_TYPE_FREE_PERIOD
import app.base2.AppConstants.USER_DAYOFF_TYPE_WEEK_PERIOD
import app.base2.AppConstants.USER_DAYOFF_TYPE_WEEK_WORKING
import app.base2.AppConstants.USER_TAXI_TYPE_ETC
import app.base2.AppConstants.USER_TAXI_TYPE_PERSONAL
import app.base2.AppConstants.USER_VEHICLE_TYPE_TAXI
import app.base2.ConsentActivity
import query.DocumentPath
import app.data.StoreDataManager as FirestoreHelper
import app.databinding.ActivityAgreeBinding
import app.dayoff2.DayoffDayPeriodFragment
import app.dayoff2.DayoffTypeFragment
import app.dayoff2.DayoffWeekFragment
import app.dayoff2.HowToKnowFragment
import app.dayoff2.InputUserTermFragment
import app.dayoff2.LocationTypeFragment
import app.dayoff2.VehicleTypeFragment
import app.dayoff2.WorkTypeFragment
import app.driver.schedule.DayoffSchedule
import app.driver.schedule.DriverProfile
import app.pager2.FragmentTabAdapter
import logging.Logger
import com.welvatia.groot.R
import com.welvatia.thanos.auth.ThanosAuthManager
import java.util.HashMap
import java.util.Locale

class InputUserInfoActivity : ConsentActivity() {

    /**
     * These indexes must match the order in which setupViews adds fragments: 0 vehicle type, 1
     * work type, 2 location (which has no constant), 3 day-off type, 4 day period, 5 weekly
     * schedule, and 6 for the first of the two pages that are added only for a new profile.
     */
    private var pageFirst = 0
    private val pageTaxiType = 1
    private val pageDayoffType = 3
    private val pageDayPeriod = 4
    private val pageDayoffSchedule = 5
    private val pageConfirm = 6

    private lateinit var binding : ActivityAgreeBinding

    /**
     * Created at construction with this activity's fragment manager; setupViews fills it before
     * attaching it to the pager.
     */
    private var pagerAdapter = FragmentTabAdapter(supportFragmentManager)

    /**
     * Shared profile object that carries answers across pages: every setter below writes into it,
     * and both save paths read from it.
     */
    private var authUserData = GrootAuthManager.instance.getAuthUserData()

    /**
     * Set from the IS_MODIFY_VEHICLE extra; when true, only the vehicle type page exists and
     * doNext saves straight away.
     */
    var mIsVehicleModify = false
    /**
     * Read from the IS_MODIFY extra only outside vehicle-only mode. When true, the last two pages
     * are left out and doNext saves instead of moving to pageConfirm.
     */
    private var isModify = false


    override fun setupViews() {



        mIsVehicleModify = intent.getBooleanExtra("IS_MODIFY_VEHICLE", false)

        // The vehicle type page is index 0 in both modes.
        val vehicleTypeFragment = VehicleTypeFragment()

        pagerAdapter.addFragment(vehicleTypeFragment)

        if(mIsVehicleModify == false){


            isModify = intent.getBooleanExtra("IS_MODIFY", false)

            val taxiTypeFragment = WorkTypeFragment()

            pagerAdapter.addFragment(taxiTypeFragment)
            pagerAdapter.addFragment(LocationTypeFragment())


            // create tab dayoff fragment


            pagerAdapter.addFragment(DayoffTypeFragment())

            pagerAdapter.addFragment(DayoffDayPeriodFragment())
            pagerAdapter.addFragment(DayoffWeekFragment())

            // A new profile gets two more pages at indexes 6 and 7. In modify mode the pager ends
            // at index 5, so pageConfirm is never shown.
            if(!isModify){
                pagerAdapter.addFragment(HowToKnowFragment())
                pagerAdapter.addFragment(InputUserTermFragment())
            }
            else{
                // The posted jump runs only after setupViews has returned and the adapter is set.
                // It skips the vehicle page by the same rule doNext uses at page 0: Korean locale
                // plus taxi goes to page 1 (0 + 1), and any other case goes to page 3.
                Handler(Looper.myLooper()!!).postDelayed({

                    if (Locale.getDefault().country == "KR" && authUserData.vehicleType == USER_VEHICLE_TYPE_TAXI) {
                        binding.agreeViewpager.setCurrentItem(
                            binding.agreeViewpager.currentItem + 1,
                            false
                        )
                    } else {
                        binding.agreeViewpager.setCurrentItem(pageDayoffType, false)

                    }
                }, 300)
            }
        }

        // Swiping is turned off just after this. Pages therefore change only through the
        // setCurrentItem calls in doNext, doPrev and the delayed jump.
        binding.agreeViewpager.setAdapter(pagerAdapter)

        // disable scrolling
        binding.agreeViewpager.setPagingEnabled(false)


        binding.agreeViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Pages are configured when they are selected rather than when they are created, so
            // they see the latest answers. getItem results are cast by position, which relies on
            // the add order matching the page constants.
            override fun onPageSelected(position: Int) {

                if(position == pageDayoffType){
                    // 택시기사만 택시일로 셋팅
                    if(authUserData.vehicleType == USER_VEHICLE_TYPE_TAXI) {
                        // Only a taxi with personal work type passes its location. Any other
                        // combination, including non-taxi vehicles, gets the ETC type without a
                        // location.
                        if (authUserData.workType == USER_TAXI_TYPE_PERSONAL) {
                            (pagerAdapter.getItem(pageDayoffType) as DayoffTypeFragment).setDayoffType(
                                USER_TAXI_TYPE_PERSONAL,
                                authUserData.location
                            )
                        } else {
                            (pagerAdapter.getItem(pageDayoffType) as DayoffTypeFragment).setDayoffType(
                                USER_TAXI_TYPE_ETC
                            )
                        }
                    }
                    else{
                        (pagerAdapter.getItem(pageDayoffType) as DayoffTypeFragment).setDayoffType(
                            USER_TAXI_TYPE_ETC
                        )
                    }
                }
                else if(position == pageTaxiType){
                    (pagerAdapter.getItem(pageTaxiType) as WorkTypeFragment).setVehicleInfo(authUserData.vehicleType)
                }
            }
            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    override fun onStoragePermissionGranted(requestCode: Int){

    }

    /**
     * Removes the session-update result listener from the auth manager.
     */
    override fun releaseResources() {
        GrootAuthManager.instance.setOnAuthSessionUpdateResultListener(null)
    }

    /**
     * Writes only the vehicle type to the user's auth document, keyed by uid. On success it
     * returns PROFILE_RESULT_CHANGED and closes. On failure it hides the loading dialog, logs the
     * message and stays on the page.
     */
    fun changeVehicleType(){
        val dialog = showLoading()

        val updateData = HashMap<String, Any?>()
        updateData[DriverProfile.VEHICLE_TYPE] = authUserData.vehicleType

        val params = mutableListOf<DocumentPath>()
        params.add(DocumentPath( thanosDefine.COLLECTION_AUTH, GrootAuthManager.instance.getAuthUserData().uid!!))

        FirestoreHelper.instance.putStoreData(params, updateData, object : FirestoreHelper.PutListener{
            override fun onFailPutData(e: java.lang.Exception) {
                hideLoading(dialog)

                Logger.d("ThanosAuthManager :: changeVehicleType:onFailPutData :" + e.message)
            }

            override fun onSuccessPutData() {
                setResult(PROFILE_RESULT_CHANGED)
                finish()
            }
        })
    }

    /**
     * Routing by current page. Example: at page 0, a non-taxi user goes to 3. Page 3 with an empty
     * group and the day-period type goes to 4. Page 4 then saves when editing, or moves to 6 for a
     * new profile.
     */
    fun doNext() {

        if(mIsVehicleModify){
            changeVehicleType()
        }
        else {

            // dayoff fragment
            if (binding.agreeViewpager.currentItem == pageDayoffType) {
                // The day-off page requires an answer to be set already. Note that setLocation
                // clears it when the location changes in Korea.
                val dayoff = authUserData.dayoff!!

                // A non-empty group finishes the form here, whatever the type. With no group, the
                // type decides: day period goes to 4, free period finishes, and any other type
                // goes to 5.
                if (dayoff.group != null && dayoff.group!!.length > 0) {
                    if (isModify) {
                        doSave()
                    } else {
                        binding.agreeViewpager.setCurrentItem(pageConfirm, false)
                    }
                } else {
                    if (dayoff.dayoffType == USER_DAYOFF_TYPE_DAY_PERIOD) {
                        binding.agreeViewpager.setCurrentItem(pageDayPeriod, false)
                    } else if (dayoff.dayoffType == USER_DAYOFF_TYPE_FREE_PERIOD) {
                        if (isModify) {
                            doSave()
                        } else {
                            binding.agreeViewpager.setCurrentItem(pageConfirm, false)
                        }
                    } else {
                        binding.agreeViewpager.setCurrentItem(pageDayoffSchedule, false)
                    }
                }

            } else {
                // Pages 4 and 5 both finish the form: a save when editing, or the confirm page for
                // a new profile.
                if (binding.agreeViewpager.currentItem == pageDayPeriod) {
                    if (isModify) {
                        doSave()
                    } else {
                        binding.agreeViewpager.setCurrentItem(pageConfirm, false)
                    }
                } else if (binding.agreeViewpager.currentItem == pageDayoffSchedule) {
                    if (isModify) {
                        doSave()
                    } else {
                        binding.agreeViewpager.setCurrentItem(pageConfirm, false)
                    }
                } else {
                    // taxi fragment로 부터 넘어옴
                    if (binding.agreeViewpager.currentItem == pageTaxiType) {
                        // From the work type page, only personal work visits the location page (1
                        // + 1 = 2); other work types skip to 3.
                        if (authUserData.workType == USER_TAXI_TYPE_PERSONAL) {
                            binding.agreeViewpager.setCurrentItem(
                                binding.agreeViewpager.currentItem + 1,
                                false
                            )
                        } else {
                            binding.agreeViewpager.setCurrentItem(pageDayoffType, false)
                        }

                    } else if (binding.agreeViewpager.currentItem == pageFirst) {
                        // vehicle type page

                        if (Locale.getDefault().country == "KR" && authUserData.vehicleType == USER_VEHICLE_TYPE_TAXI) {
                            binding.agreeViewpager.setCurrentItem(
                                binding.agreeViewpager.currentItem + 1,
                                false
                            )
                        } else {
                            binding.agreeViewpager.setCurrentItem(pageDayoffType, false)

                        }
                    } else {
                        // Any other page just moves one forward, for example location 2 to 3, or 6
                        // to 7.
                        binding.agreeViewpager.setCurrentItem(
                            binding.agreeViewpager.currentItem + 1,
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns to page 0 from any page rather than going back one step.
     */
    fun doPrev(){

            binding.agreeViewpager.setCurrentItem(pageFirst, false)
    }

    /**
     * Builds the full profile map from authUserData, including the fixed termAgree and
     * UPDATE_STAT_DATA flags. It then clears the stored dayoff field, writes the map, and
     * refreshes the session before leaving.
     */
    fun doSave() {
        val dialog = showLoading()

        val updateData = HashMap<String, Any?>()

        updateData["nickName"] = authUserData.nickName
        updateData["imgUrl"] = authUserData.imgUrl
        updateData["termAgree"] = true

        updateData[DriverProfile.VEHICLE_TYPE] = authUserData.vehicleType
        updateData[DriverProfile.WORK_TYPE] = authUserData.workType
        updateData[DriverProfile.LOCATION] = authUserData.location
        updateData[DriverProfile.UPDATE_STAT_DATA] = true

        // When dayoff is null, the DAYOFF key is left out of updateData entirely.
        val dayoff = authUserData.dayoff
        if(dayoff != null) {
            val dayoffMap = HashMap<String, Any?>()
            dayoffMap[DayoffSchedule.GROUP] = dayoff.group
            dayoffMap[DayoffSchedule.TYPE] = dayoff.dayoffType

            // Only the day-period and week-period types add extra fields; free period and any
            // other type store just group and type.
            if (dayoff.dayoffType == USER_DAYOFF_TYPE_DAY_PERIOD) {
                dayoffMap[DayoffSchedule.LASTDAYOFF] = dayoff.lastDayoff
                dayoffMap[DayoffSchedule.INTERVAL] = dayoff.interval
            } else if (dayoff.dayoffType == USER_DAYOFF_TYPE_WEEK_PERIOD) {

                // Week entries are keyed by list position as strings. For example, two items give
                // keys "0" and "1", each holding an except flag, a period and a day of week.
                val weekMap = HashMap<String, Any?>()

                for (index in 0 until dayoff.weekDayoffItems!!.size) {
                    val weekItemMap = HashMap<String, Any?>()

                    // The flag is true exactly when the item's working value equals
                    // USER_DAYOFF_TYPE_WEEK_WORKING.
                    weekItemMap[DayoffSchedule.ISEXCEPT] =
                        dayoff.weekDayoffItems!![index].working == USER_DAYOFF_TYPE_WEEK_WORKING
                    weekItemMap[DayoffSchedule.PERIOD] =
                        dayoff.weekDayoffItems!![index].period
                    weekItemMap[DayoffSchedule.DAYOFWEEK] =
                        dayoff.weekDayoffItems!![index].dayofWeek

                    weekMap[index.toString()] = weekItemMap
                }

                dayoffMap[DayoffSchedule.WEEK] = weekMap
            }

            updateData[DriverProfile.DAYOFF] = dayoffMap
        }

        // The stored dayoff field is removed before the new values are written.
        val deletePaths = mutableListOf<DocumentPath>()
        deletePaths.add(DocumentPath(thanosDefine.COLLECTION_AUTH, GrootAuthManager.instance.getAuthUserData().uid!!))

        FirestoreHelper.instance.deleteFieldStoreData(deletePaths, DriverProfile.DAYOFF, object : FirestoreHelper.DeleteListener{
            // A failed removal does not stop the save; this branch makes the same write as the
            // success branch.
            override fun onFailGetData(e: java.lang.Exception) {

                GrootAuthManager.instance.updateDefaultUserData(updateData, object : FirestoreHelper.PutListener{
                    override fun onFailPutData(e: java.lang.Exception) {
                        hideLoading(dialog)

                        Logger.d("ThanosAuthManager :: putCollectionData:onFailPutData :" + e.message)

                    }

                    override fun onSuccessPutData() {

                        // On success, an edit returns PROFILE_RESULT_CHANGED to the caller and a
                        // new profile opens the main activity; both then finish. A session failure
                        // only hides the dialog, so the user stays on the page.
                        GrootAuthManager.instance.doSessionUpdate(this@InputUserInfoActivity, GrootAuthManager.instance.getUserID(), object : ThanosAuthManager.OnSessionUpdateResultListener{
                            override fun onSuccessSessionUpdate() {

                                hideLoading(dialog)
                                if (isModify) {
                                    setResult(PROFILE_RESULT_CHANGED)
                                } else {

                                    ActivityNavigator.gotoMainActivity(this@InputUserInfoActivity)
                                }

                                finish()
                            }

                            override fun onFailSession(failMessage : String) {
                                hideLoading(dialog)
                            }
                        })
                    }
                })

            }

            // Same write, session refresh and exit as the failure branch above.
            override fun onSuccessDeleteData() {

                GrootAuthManager.instance.updateDefaultUserData(updateData, object : FirestoreHelper.PutListener{
                    override fun onFailPutData(e: java.lang.Exception) {
                        hideLoading(dialog)

                        Logger.d("ThanosAuthManager :: putCollectionData:onFailPutData :" + e.message)

                    }

                    override fun onSuccessPutData() {

                        GrootAuthManager.instance.doSessionUpdate(this@InputUserInfoActivity, GrootAuthManager.instance.getUserID(), object : ThanosAuthManager.OnSessionUpdateResultListener{
                            override fun onSuccessSessionUpdate() {

                                hideLoading(dialog)

                                if (isModify) {
                                    setResult(PROFILE_RESULT_CHANGED)
                                } else {
                                    ActivityNavigator.gotoMainActivity(this@InputUserInfoActivity)
                                }

                                finish()
                            }

                            override fun onFailSession(failMessage : String) {
                                hideLoading(dialog)
                            }
                        })
                    }
                })

            }
        })

    }

    /**
     * Stores the chosen schedule, or null to clear it; doNext and doSave read it back.
     */
    fun setDayoff(dayoffItem : DayoffSchedule?){
        authUserData.dayoff = dayoffItem
    }

    fun getDayoff() : DayoffSchedule?{

        return authUserData.dayoff
    }


    fun getVehicleType() : Int{

        return authUserData.vehicleType
    }

    fun setVehicleType(type : Int){

        authUserData.vehicleType = type

    }

    /**
     * In Korea, picking a different location clears the day-off schedule so it must be chosen
     * again. Picking the same location keeps it.
     */
    fun setLocation(location : String){
        if(Locale.getDefault().country == "KR" && location != authUserData.location){
            authUserData.dayoff = null
        }

        authUserData.location = location
    }

    /**
     * Stores the URI's string form, or null to clear the image.
     */
    fun setThumbImgUrl(imgUrl : Uri?){
        if(imgUrl != null) {
            authUserData.imgUrl = imgUrl.toString()
        }
        else{
            authUserData.imgUrl = null
        }
    }

    fun setUserNickName(userNickName: String) {
        authUserData.nickName = userNickName
    }

    fun setWorkType(type : Int){
        authUserData.workType = type
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is inflated before super.onCreate runs. This way the lateinit field is already
        // set if the base class calls an override that uses it, such as setupViews, during that
        // call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agree)

        super.onCreate(savedInstanceState)
    }


}
