/*
 * Shows and edits a driver's profile screen: nickname, vehicle type, day-off schedule, location
 * and the monthly start day, and opens related settings screens. init reads the signed-in profile
 * from GrootAuthManager into userData and seeds inputData, a separate DriverProfile holding
 * pending work type, location and day-off edits. Both save paths end with updateDefaultUserData
 * followed by a session refresh, and settingUserData redraws the labels from the auth profile. The
 * start-day choice lives only in PrefsHelper, not in the profile. binding must be inflated and
 * init must have run before any member that dereferences userData or inputData with !!.
 */
package com.welvatia.groot.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.base2.AnalyticsConstants
import app.base2.ActivityNavigator
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.base2.DateUtils
import app.data.StoreDataManager as FirestoreHelper
import app.databinding.SettingUserInfoBinding
import app.driver.schedule.DayoffSchedule
import app.driver.schedule.DriverProfile
import app.driver.schedule.WeekDayoffItem
import app.media.ByteLengthFilter
import app.prefs.PrefsHelper
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.ui.DayPickerDialogFragment
import com.welvatia.groot.ui.GrootToast
import com.welvatia.groot.ui.LoadingDialog
import com.welvatia.thanos.auth.ThanosAuthManager.OnSessionUpdateResultListener
import query.DocumentPath
import logging.Logger
import java.util.Calendar
import java.util.Locale

/**
 * 프로파일 화면 정의
 */
class ProfileActivity : ConsentActivity() {
    companion object {
        /**
         * Limit in bytes, not characters. It is shared by the ByteLengthFilter set in init and the
         * toast check in setupViews.
         */
        private val NICKNAME_MAX_BYTES = 30
    }

    lateinit var binding: SettingUserInfoBinding
    /**
     * Nickname text as first shown by init; onBackPressed compares the field against it to decide
     * whether to report a change.
     */
    private var originalNickName: String = ""

    // user email & nick name
    private var userData: DriverProfile? = null

    /**
     * onBackPressed treats a non-null value as an unsaved change.
     */
    private var thumbUri: Uri? = null

    // dayoff 수정 관련
    private var inputData: DriverProfile? = null

    /**
     * inputData is set in init, which setupViews runs when the screen is created.
     */
    fun setWorkType(workType: Int) {
        inputData!!.workType = workType
    }

    /**
     * Reads and writes the pending day-off on inputData, not the stored profile. Both accessors
     * throw if init has not run, because of the !! on inputData.
     */
    var dayoff: DayoffSchedule?
        get() = if (inputData!!.dayoff != null) {
            inputData!!.dayoff
        } else {
            null
        }
        set(dayoff) {
            inputData!!.dayoff = dayoff
        }

    /**
     * The getter reports the stored location from userData, while the setter changes only the
     * pending copy in inputData until doSaveDayoff copies it across.
     */
    var location: String?
        get() = userData!!.location
        set(location) {
            // 위치정보 변경시 dayoff data reset
            if (Locale.getDefault().country == "KR" && inputData!!.location != null && inputData!!.location!!.isNotEmpty()) {
                if (location != inputData!!.location) {
                    inputData!!.dayoff = null
                }
                if (location != null) {
                    inputData!!.location = location
                }
            } else {
                if (location != null) {
                    inputData!!.location = location
                    // dayoff db reset
                    doSaveDayoff()
                }
            }
        }

    fun setThumbImgUrl(uri: Uri?) {
        // Writes to userData, not inputData, so the next doSaveProfile sends this value. Kotlin's
        // toString on a null Uri gives the text "null".
        userData!!.imgUrl = uri.toString()
    }

    fun setUserNickName(nickName: String?) {
        // Changes userData only. doSaveProfile reads the nickname from the text field, so this
        // value is not what it sends.
        userData!!.nickName = nickName
    }

    override fun setupViews() {
        // title
        binding.toolbar.setTitleText(getString(R.string.groot_setting))
        binding.toolbar.leftButton.setOnClickListener { onBackClick(it) }

        // toByteArray uses UTF-8, so the toast fires when the trimmed text is exactly 30 bytes.
        // For example, that is ten Hangul syllables at three bytes each, or thirty ASCII letters.
        binding.nickNameEdit.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                val str = s.toString().trim { it <= ' ' }
                if (str.toByteArray().size == NICKNAME_MAX_BYTES) {
                    GrootToast.showToastLongMessage(
                        this@ProfileActivity,
                        getString(R.string.profile_nickname_limit_msg)
                    )
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // The button's selected state is the edit-mode flag read by onNickNameEditClick.
        // Unselected with a disabled field means view mode.
        binding.nickNameEditBtn.isSelected = false
        binding.nickNameEdit.isEnabled = false
        binding.nickNameEditBtn.setOnClickListener { onNickNameEditClick(it) }

        // button click
        binding.btnDayoffType.setOnClickListener { onDayoffTypeClick(it) }
        binding.btnWorkingType.setOnClickListener { onWorkingTypeClick(it) }
        binding.btnEndDate.setOnClickListener { onEndDateClick(it) }
        binding.btnFinanceSetting.setOnClickListener { onFinanceSettingClick(it) }
        binding.btnPdfDownload.setOnClickListener { onPdfDownloadClick(it) }
        binding.btnSetting.setOnClickListener { onSettingClick(it) }
        binding.btnAppInfo.setOnClickListener { onAppInfoClick(it) }
        binding.btnQuestion.setOnClickListener { onQuestionClick(it) }
        binding.btnAd.setOnClickListener { onCollaborationClick(it) }
        binding.btnRecommend.setOnClickListener { onShareClick(it) }
        binding.btnPremium.setOnClickListener { onPremiumClick(it) }
        // init runs last because it fills the views wired above and attaches the nickname filter.
        init()
    }

    override fun onStoragePermissionGranted(requestType: Int) {}

    /**
     * 뒤로가기 함수
     */
    private fun onBackClick(v: View) {
        onBackPressed()
    }

    /**
     * 닉네임 수정버턴 함수
     */
    private fun onNickNameEditClick(v: View) {
        // The first click, while unselected, enters edit mode. focusNickNameEdit sets the selected
        // state, so the next click saves instead.
        if (!v.isSelected) focusNickNameEdit(binding.nickNameEdit) else {
            doSaveProfile()
        }
    }

    /**
     * 닉네임 입력창 포커스 지정
     */
    private fun focusNickNameEdit(edit: EditText) {
        // 입력창 활성화 후 포커스 지정 및 키보드 표시
        edit.post {
            // These steps run on a later pass of the UI thread's queue rather than inside the
            // click. requestFocus comes before showSoftInput because the keyboard is requested for
            // the focused field.
            binding.nickNameEditBtn.isSelected = true
            edit.isEnabled = true
            edit.isFocusableInTouchMode = true
            edit.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(edit, 0)
        }
    }

    /**
     * 질문하기 버턴 함수
     */
    private fun onQuestionClick(v: View) {
        // Both question entries open the same screen, told apart by the type constant.
        ActivityNavigator.gotoQuestionActivity(this, AppConstants.TYPE_QUESTION)
    }

    /**
     * 광고/제휴문의 버턴 함수
     */
    private fun onCollaborationClick(v: View) {
        ActivityNavigator.gotoQuestionActivity(this, AppConstants.TYPE_COLLABORATION)
    }

    /**
     * 친구에게 추천하기 버턴 함수
     */
    private fun onShareClick(v: View) {
        // Shares plain text holding a store page address built from packageName, through the
        // system chooser.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + packageName
        )


        startActivity(
            Intent.createChooser(
                intent, getString(R.string.today_report_share_title)
            )
        )
    }

    /**
     * 프리미엄 퍼포먼스 버턴 함수
     */
    private fun onPremiumClick(v: View) {
        // Logs the premium event with the settings parameter before opening the premium screen
        // with PROFILE_REQUEST_CODE, so its result comes back through onActivityResult.
        sendAnalyticsEvent(
            AnalyticsConstants.EVENT_PREMIUM, AnalyticsConstants.EVENT_PREMIUM,
            AnalyticsConstants.PARAMETER_EVENT_PREMIUM_SETTING
        )
        ActivityNavigator.gotoPremiumActivity(this, AppConstants.PROFILE_REQUEST_CODE)
    }

    /**
     * 데이 오프 수정 버턴 함수
     */
    private fun onDayoffTypeClick(v: View) {
        ActivityNavigator.gotoInputUserInfoActivity(this, AppConstants.PROFILE_REQUEST_CODE)
    }

    /**
     * 직업 수정 버턴 함수
     */
    private fun onWorkingTypeClick(v: View) {
        // The changed result is set before leaving. If the user later backs out with no edits,
        // super.onBackPressed keeps it and the caller still sees a change.
        setResult(AppConstants.PROFILE_RESULT_CHANGED)
        // The trailing true is the only difference from onDayoffTypeClick, which opens the same
        // screen without it.
        ActivityNavigator.gotoInputUserInfoActivity(this, AppConstants.PROFILE_REQUEST_CODE, true)
    }

    /**
     * 월 시작일 수정 버턴 함수
     */
    private fun onEndDateClick(v: View) {
        // The picker starts at the stored start day, defaulting to 29 when nothing is saved, which
        // is the same default showLastDate uses.
        val dialogFragment = DayPickerDialogFragment(
            PrefsHelper.getIntValuePref(
                this, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_LAST_DATE,
                29
            )
        )
        dialogFragment.setListener { view, year, month, day ->
            onDatePicked(
                view, year, month, day
            )
        }
        dialogFragment.show(supportFragmentManager, "DayoffDayPeriodDialog")
    }

    /**
     * 선택한 월 시작일 저장
     */
    private fun onDatePicked(view: DatePicker?, year: Int, month: Int, day: Int) {
        // Only the day is kept; the picker's year and month are discarded. showLastDate then
        // redraws from the saved preference.
        PrefsHelper.addIntValuePref(
            this, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_LAST_DATE, day
        )
        showLastDate()
    }

    /**
     * 재무 설정 버턴 함수
     */
    private fun onFinanceSettingClick(v: View) {
        ActivityNavigator.gotoSettingFinanceActivity(this)
    }

    /**
     * PDF 다운로드 버턴 함수
     */
    private fun onPdfDownloadClick(v: View) {
        ActivityNavigator.gotoPdfDownListActivity(this)
    }

    /**
     * 기타 설정 버턴 함수
     */
    private fun onSettingClick(v: View) {
        ActivityNavigator.gotoSettingActivity(this, AppConstants.PROFILE_REQUEST_CODE)
    }

    /**
     * 앱 정보 버턴 함수
     */
    private fun onAppInfoClick(v: View) {
        ActivityNavigator.gotoAppInfoActivity(this)
    }


    /**
     * User Data 초기화
     */
    private fun init() {

        // userData is the object that doSaveProfile and doSaveDayoff read from when they build
        // their writes.
        userData = GrootAuthManager.getInstance().authUserData
        // Pending work type, dayoff and location edits start from the stored profile.
        inputData = DriverProfile().apply {
            workType = userData!!.workType
            location = userData!!.location
            dayoff = userData!!.dayoff
        }

        // Falls back to the account name when nickName is null or empty.
        if (GrootAuthManager.getInstance().authUserData.nickName != null) {
            val nickName: String = GrootAuthManager.getInstance().authUserData.nickName!!
            if (nickName.isNotEmpty()) {
                binding.nickNameEdit.setText(GrootAuthManager.getInstance().authUserData.nickName)
            } else {
                binding.nickNameEdit.setText(GrootAuthManager.getInstance().authUserData.name)
            }

        } else {
            binding.nickNameEdit.setText(GrootAuthManager.getInstance().authUserData.name)
        }

        binding.nickNameEdit.setSelection(binding.nickNameEdit.length())
        // The filter is attached after setText, so it governs later typing rather than the initial
        // value.
        binding.nickNameEdit.filters =
            arrayOf<InputFilter>(ByteLengthFilter(this, NICKNAME_MAX_BYTES))
        // Captured after the fallback. A user with no nickname, whose field shows the account
        // name, counts as unchanged until they edit it.
        originalNickName = binding.nickNameEdit.text.toString()
        // Leaves the email label as laid out when the profile has no email.
        if (GrootAuthManager.getInstance().authUserData.email != null) {
            binding.userEmail.text = getString(
                R.string.profile_user_email,
                GrootAuthManager.getInstance().authUserData.email
            )
        }

        // load user info
        settingUserData()
        showLastDate()
    }

    /**
     * 사용자 세션 갱신
     */
    override fun releaseResources() {
        // Refreshes the session for the stored uid; both outcomes are ignored.
        GrootAuthManager.getInstance()
            .doSessionUpdate(this, userData!!.uid, object : OnSessionUpdateResultListener {
                override fun onSuccessSessionUpdate() {}
                override fun onFailSession(failMessage: String) {}
            })
    }

    /**
     * 부가정보 설정 정보 저장 과 데이 오프 정보 저장
     */
    fun doSaveDayoff() {

        // Copies the pending edits into userData. Null pending fields leave the stored values
        // unchanged.
        if (inputData?.workType != null) {
            userData?.workType = inputData!!.workType
        }

        if (inputData?.dayoff != null) {
            if (inputData!!.dayoff != null) {
                userData?.dayoff = inputData?.dayoff
            }
        }

        if (inputData?.location != null) {
            if (inputData!!.location != null) {
                userData?.location = inputData!!.location
            }
        }


        // Every path below hides this dialog. A failed delete, failed put or failed session
        // refresh ends there, and only full success sets the result and redraws.
        val loadingDialog: LoadingDialog? = showLoading()
        val deleteDocAction: ArrayList<DocumentPath> = ArrayList<DocumentPath>()
        deleteDocAction.add(
            DocumentPath(
                AppConstants.COLLECTION_AUTH,
                GrootAuthManager.getInstance().userID!!
            )
        )
        // Removes the DAYOFF field from this user's document in the auth collection first. The
        // profile write runs only in the success callback, so a failed delete writes nothing. If
        // userData has no dayoff, the field stays removed.
        FirestoreHelper.getInstance().deleteFieldStoreData(deleteDocAction, DriverProfile.DAYOFF,
            object : FirestoreHelper.DeleteListener {
                override fun onFailGetData(e: Exception) {
                    hideLoading(loadingDialog)
                }

                override fun onSuccessDeleteData() {
                    // Work type and location are always written; dayoff is written only when
                    // userData holds one.
                    val collectionData: MutableMap<String, Any?> = HashMap<String, Any?>()
                    collectionData.put(DriverProfile.WORK_TYPE, userData!!.workType)
                    collectionData.put(DriverProfile.LOCATION, userData!!.location)
                    if (userData!!.dayoff != null) {
                        val dayoffData: MutableMap<String, Any?> = HashMap<String, Any?>()
                        dayoffData.put(DayoffSchedule.GROUP, userData!!.dayoff!!.group)
                        dayoffData.put(DayoffSchedule.TYPE, userData!!.dayoff!!.dayoffType)
                        // Day-period schedules store lastDayoff and interval, and week-period ones
                        // store a nested map of items. Other types store only group and type.
                        if (userData!!.dayoff!!.dayoffType == AppConstants.USER_DAYOFF_TYPE_DAY_PERIOD) {
                            dayoffData.put(DayoffSchedule.LASTDAYOFF, userData!!.dayoff!!.lastDayoff)
                            dayoffData.put(DayoffSchedule.INTERVAL, userData!!.dayoff!!.interval)
                        } else if (userData!!.dayoff!!.dayoffType == AppConstants.USER_DAYOFF_TYPE_WEEK_PERIOD) {
                            val weekDayoffData: MutableMap<String, Any?> =
                                HashMap<String, Any?>()
                            val weekDayoff: MutableList<WeekDayoffItem> =
                                userData!!.dayoff!!.weekDayoffItems!!
                            // Items are keyed by their list index as text, so two items become
                            // keys "0" and "1". ISEXCEPT is true for working entries.
                            // weekDayoffItems must be non-null for this type because of the !!.
                            for (idx in weekDayoff.indices) {
                                val item: MutableMap<String, Any?> = HashMap<String, Any?>()
                                item.put(
                                    DayoffSchedule.ISEXCEPT,
                                    weekDayoff.get(idx).working == AppConstants.USER_DAYOFF_TYPE_WEEK_WORKING
                                )
                                item.put(DayoffSchedule.PERIOD, weekDayoff.get(idx).period)
                                item.put(DayoffSchedule.DAYOFWEEK, weekDayoff.get(idx).dayofWeek)
                                weekDayoffData.put("" + idx, item)
                            }
                            dayoffData.put(DayoffSchedule.WEEK, weekDayoffData)
                        }
                        collectionData.put(DriverProfile.DAYOFF, dayoffData)
                    }
                    GrootAuthManager.getInstance()
                        .updateDefaultUserData(collectionData, object : FirestoreHelper.PutListener {
                            // settingUserData and the changed result run only after this session
                            // refresh succeeds.
                            override fun onSuccessPutData() {
                                // 권한 갱신
                                GrootAuthManager.getInstance().doSessionUpdate(
                                    this@ProfileActivity,
                                    GrootAuthManager.getInstance().userID,
                                    object : OnSessionUpdateResultListener {
                                        override fun onSuccessSessionUpdate() {
                                            hideLoading(loadingDialog)
                                            setResult(AppConstants.PROFILE_RESULT_CHANGED)
                                            GrootToast.showToastMessage(
                                                this@ProfileActivity,
                                                getString(R.string.profile_user_info_modify_complete_msg)
                                            )
                                            settingUserData()
                                        }

                                        override fun onFailSession(failMessage: String) {
                                            hideLoading(loadingDialog)
                                        }
                                    }
                                )
                            }

                            // Put failures are only logged. Pending edits already copied into
                            // userData stay there.
                            override fun onFailPutData(e: Exception) {
                                hideLoading(loadingDialog)
                                Logger.d("ThanosAuthManager :: putCollectionData:onFailPutData :" + e.message)
                            }
                        })
                }
            })
    }

    /**
     * 프로필 수정
     */
    fun doSaveProfile() {
        // profile 수정
        val userData: MutableMap<String, Any?> = HashMap<String, Any?>()
        userData.put("nickName", binding.nickNameEdit.text.toString())
        userData.put("imgUrl", this@ProfileActivity.userData!!.imgUrl)
        val loadingDialog = showLoading()
        GrootAuthManager.getInstance()
            .updateDefaultUserData(userData, object : FirestoreHelper.PutListener {
                override fun onSuccessPutData() {
                    GrootAuthManager.getInstance().doSessionUpdate(
                        this@ProfileActivity,
                        GrootAuthManager.getInstance().userID,
                        object : OnSessionUpdateResultListener {
                            override fun onSuccessSessionUpdate() {
                                // On failure the button stays selected and the view stays in edit
                                // mode, so the next click retries the save. originalNickName is
                                // not updated here, so a back press after a save still returns
                                // PROFILE_RESULT_CHANGED.
                                hideLoading(loadingDialog)
                                binding.nickNameEditBtn.isSelected = false
                            }

                            override fun onFailSession(failMessage: String) {
                                hideLoading(loadingDialog)
                            }
                        }
                    )
                }

                override fun onFailPutData(e: Exception) {
                    hideLoading(loadingDialog)
                    Logger.d("ThanosAuthManager :: putCollectionData:onFailPutData :" + e.message)
                }
            })
    }

    /**
     * 최종 월 시작일 text
     */
    fun showLastDate() {
        // Reads the start day saved by onDatePicked, defaulting to 29.
        val lastDate: Int = PrefsHelper.getIntValuePref(
            this, PrefsHelper.sharedFileName,
            AppConstants.SHARED_KEY_LAST_DATE, 29
        )

        // A value of 29 shows the last-day label instead of a formatted date.
        if (lastDate == 29) { // 마지막 날짜 선택
            val start: Calendar = Calendar.getInstance()
            start.set(Calendar.MONTH, 1)
            start.set(Calendar.DAY_OF_MONTH, 1)
            binding.inputUserInfoEndDateValue.text =
                getString(R.string.profile_end_date_value, getString(R.string.setting_end_date_last))
        } else {
            // start set
            val startCal: Calendar = Calendar.getInstance()
            // Calendar months are zero-based, so MONTH 1 is February. With lastDate 10, this
            // calendar is February 10 of the current year, and it is the one both branches below
            // pass to DateUtils.getDay.
            startCal.set(Calendar.MONTH, 1)
            startCal.set(Calendar.DAY_OF_MONTH, lastDate)

            if (lastDate < 15) {
                // start set
                val startCal1: Calendar = Calendar.getInstance()
                startCal1.set(Calendar.MONTH, 1)
                startCal1.set(Calendar.DAY_OF_MONTH, lastDate + 1)
                // end set
                val endCal1: Calendar = Calendar.getInstance()
                endCal1.set(Calendar.MONTH, 2)
                endCal1.set(Calendar.DAY_OF_MONTH, lastDate)
                binding.inputUserInfoEndDateValue.text = getString(
                    R.string.profile_end_date_value, DateUtils.getDay(
                        Locale.getDefault(), startCal
                    )
                )
            } else {  // start set
                val startCal3: Calendar = Calendar.getInstance()
                startCal3.set(Calendar.MONTH, 0)
                startCal3.set(Calendar.DAY_OF_MONTH, lastDate + 1)
                // end set
                val endCal3: Calendar = Calendar.getInstance()
                endCal3.set(Calendar.MONTH, 1)
                endCal3.set(Calendar.DAY_OF_MONTH, lastDate)
                binding.inputUserInfoEndDateValue.text = getString(
                    R.string.profile_end_date_value, DateUtils.getDay(
                        Locale.getDefault(), startCal
                    )
                )
            }
        }
    }

    /**
     * 회원정보 업데이트
     */
    fun settingUserData() {
        // Reads straight from GrootAuthManager rather than from userData.
        val mUser: DriverProfile = GrootAuthManager.getInstance().authUserData
        val vehicleType: Int = mUser.vehicleType
        // Unknown vehicle types fall back to the car icon and label. Bus reuses the truck icon.
        if (vehicleType == AppConstants.USER_VEHICLE_TYPE_TAXI) {
            binding.imgWorkingType.setImageResource(R.drawable.taxi_ic)
            binding.tvWorkingType.text = getString(R.string.input_user_vehicle_type_taxi)
        } else if (mUser.vehicleType == AppConstants.USER_VEHICLE_TYPE_TRUCK) {
            binding.imgWorkingType.setImageResource(R.drawable.truck_ic)
            binding.tvWorkingType.text = getString(R.string.input_user_vehicle_type_truck)
        } else if (mUser.vehicleType == AppConstants.USER_VEHICLE_TYPE_BUS) {
            binding.imgWorkingType.setImageResource(R.drawable.truck_ic)
            binding.tvWorkingType.text = getString(R.string.input_user_vehicle_type_bus)
        } else if (mUser.vehicleType == AppConstants.USER_VEHICLE_TYPE_CAR) {
            binding.imgWorkingType.setImageResource(R.drawable.suv_ic)
            binding.tvWorkingType.text = getString(R.string.input_user_vehicle_type_car)
        } else if (mUser.vehicleType == AppConstants.USER_VEHICLE_TYPE_BIKE) {
            binding.imgWorkingType.setImageResource(R.drawable.bike_ic)
            binding.tvWorkingType.text = getString(R.string.input_user_vehicle_type_bike)
        } else {
            binding.imgWorkingType.setImageResource(R.drawable.suv_ic)
            binding.tvWorkingType.text = getString(R.string.input_user_vehicle_type_car)
        }

        // day off
        val dayoff: DayoffSchedule? = mUser.dayoff
        // A null dayoff, or a type that matches none of the branches, leaves the day-off labels as
        // they were.
        if (dayoff != null) {
            if (dayoff.group != null) {
                binding.tvDayoffType.text = getString(R.string.profile_korea_dayoff_group)
                // location is this class's property, so this reads userData.location.
                binding.tvDayoffDesc.text = location + " " + dayoff.group
            } else {

                if (dayoff.dayoffType == AppConstants.USER_DAYOFF_TYPE_DAY_PERIOD) {
                    binding.tvDayoffType.text = getString(R.string.dayoff_corporate_day_type)
                    binding.tvDayoffDesc.text =
                        getString(R.string.dayoff_corporate_last_dayoff_value_msg) + " " + DateUtils.getModifiedLocaleDate(
                            Locale.getDefault(), dayoff.lastDayoff
                        )
                } else if (dayoff.dayoffType == AppConstants.USER_DAYOFF_TYPE_WEEK_PERIOD) {
                    binding.tvDayoffType.text = getString(R.string.dayoff_corporate_week_type)
                    val mBuilder = StringBuilder()
                    // size (week dayoff data size)
                    val week: MutableList<WeekDayoffItem>? = dayoff.weekDayoffItems
                    if (week != null) {
                        // period indexes its array from 0 and dayofWeek from 1. For example,
                        // period 0 with dayofWeek 2 appends period[0] then dayOfWeek[1]. Working
                        // items gain an extra marker string, and items are joined by newlines with
                        // none after the last.
                        for (i in week.indices) {
                            val period: Array<String> =
                                resources.getStringArray(R.array.user_input_dayoff_corp_week)
                            val dayOfWeek: Array<String> =
                                resources.getStringArray(R.array.user_input_dayoff_corp_day_of_week)
                            mBuilder.append(period[week.get(i).period])
                            mBuilder.append(" ")
                            mBuilder.append(dayOfWeek[week.get(i).dayofWeek - 1])
                            if (week.get(i).working == AppConstants.USER_DAYOFF_TYPE_WEEK_WORKING) {
                                mBuilder.append(" ")
                                mBuilder.append(resources.getString(R.string.input_user_info_dayoff_false))
                            }
                            if (i < week.size - 1) {
                                mBuilder.append("\n")
                            }
                        }
                    }
                    binding.tvDayoffDesc.text = mBuilder.toString()
                } else if (dayoff.dayoffType == AppConstants.USER_DAYOFF_TYPE_FREE_PERIOD) {
                    binding.tvDayoffType.text =
                        getString(R.string.dayoff_corporate_free_type_value)
                    binding.tvDayoffDesc.text = getString(R.string.setting_input_directly_desc)
                }
            }
        }
    }

    /**
     * Activity 화면 생성 함수
     *
     * @param savedInstanceState Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is inflated before super.onCreate, so anything the base class runs during
        // creation, such as setupViews, finds it set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_user_info)
        super.onCreate(savedInstanceState)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PROFILE_REQUEST_CODE is shared by the premium, user-info and settings screens opened
        // here.
        if (requestCode == AppConstants.PROFILE_REQUEST_CODE) {
            if (resultCode == AppConstants.PROFILE_RESULT_CHANGED) {
                settingUserData()
            } else if (resultCode == AppConstants.SETTING_RESULT_LOGOUT) {
                // Passes the logout result up to the caller and closes this screen too.
                setResult(resultCode)
                finish()
            }
        }
    }

    /**
     * 백버턴 처리 함수
     */
    override fun onBackPressed() {
        // An unchanged nickname with no thumbnail takes the default back path, which keeps any
        // result already set. Otherwise PROFILE_RESULT_CHANGED is returned, even for nickname
        // edits that were never saved.
        if (originalNickName == binding.nickNameEdit.text.toString() && thumbUri == null) {
            super.onBackPressed()
        } else {
            setResult(AppConstants.PROFILE_RESULT_CHANGED)
            finish()
        }
    }

    /**
     * 화면 resume 제어
     */
    override fun onResume() {
        super.onResume()
        // When not logged in, a session update is attempted with no uid. The dialog is hidden on
        // either outcome, and the screen stays open either way.
        if (!GrootAuthManager.getInstance().isLogin) { // 로그아웃 상태면 로그인 수행
            val loadingDialog = showLoading()
            GrootAuthManager.getInstance()
                .doSessionUpdate(this, null, object : OnSessionUpdateResultListener {
                    override fun onFailSession(failMessage: String) {
                        hideLoading(loadingDialog)
                    }

                    override fun onSuccessSessionUpdate() {
                        hideLoading(loadingDialog)
                    }
                })
        }
    }
}
