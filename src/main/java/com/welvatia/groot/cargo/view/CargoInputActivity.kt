/*
 * Collects or edits one cargo delivery record: load and unload dates and places, pay, charge, toll
 * and tax, how the order came in, the receipt, when payment arrives, up to three photos and a
 * linked driving trip. A CargoData passed in the intent puts the screen in edit mode, and
 * bindModifyData copies it into the widgets; without one, all amounts start at zero and the trip
 * picker opens at once. Amounts are held as text in the three StringBuilder fields, filled from
 * FinanceInputDialog and drawn by the update*Text methods. A photo goes from the camera or gallery
 * through an image editor to viewModel.uploadImg, and the uploaded URL comes back through LiveData
 * to the receipt slot or the photo slots, chosen by isReceiptTarget. Saving reads every widget
 * into a CargoData and hands it to viewModel.storeCargoData, and the screen closes when the view
 * model reports success.
 */
package com.welvatia.groot.cargo.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.ActivityNavigator
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.DateUtils
import app.base2.GeoUtils
import app.base2.PermissionActivity
import app.databinding.CargoInputBinding
import app.databinding.LayoutFlexItemBinding
import app.finance.FinanceRecord
import app.media.MediaFileUtils
import app.prefs.PrefsHelper
import app.report.dialog.CargoChoiceDialog
import app.report.dialog.DismissListener
import app.report.dialog.DrivingReportDialog
import app.report.dialog.OnDrivingDataSelectedListener
import app.trip.model.TripSegment
import cargo.model.CargoData
import cargo.model.GetPaidType
import cargo.model.OrderType
import cargo.model.ReceiptType
import cargo.viewmodel.CargoViewModel
import cargo.viewmodel.CargoViewModelFactory
import com.bumptech.glide.Glide
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.finance.FinanceInputDialog
import com.welvatia.groot.finance.FinanceInputDialog.OnInputDismissListener
import com.welvatia.groot.report.DailyReportActivity.DrivingAdapter
import com.welvatia.groot.report.DailyReportActivity.RemoveDrivingDataListener
import com.welvatia.groot.ui.LoadingDialog
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog
import photoeditor.EditImageIntentBuilder
import ui.dialog.TextListDialogFragment
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Locale

/**
 * Premium status from GrootAuthManager decides which optional fields can be edited. After a
 * successful save the screen hands AppConstants.CARGE_RESULT_CODE back to its caller.
 */
class CargoInputActivity : PermissionActivity() {

    /**
     * Both are set in onCreate before initView runs, and every listener and observer below depends
     * on them.
     */
    lateinit var binding: CargoInputBinding
    lateinit var viewModel: CargoViewModel

    /**
     * Pay, toll and charge amounts kept as decimal text. Each one is parsed with toFloat both when
     * it is drawn and when the record is saved. Pay is the amount before tax and before the charge
     * is subtracted.
     */
    var payMoneyBuilder = StringBuilder()
    var tollMoneyBuilder = StringBuilder()
    var chargeMoneyBuilder = StringBuilder()

    /**
     * Load date. It starts at the current time and is replaced by the chosen trip's start time or
     * by the edited record's load date. Its millis become loadDate on save and are the date handed
     * to every FinanceInputDialog.
     */
    private var loadCalendar = Calendar.getInstance()
    /**
     * Stays null until the user picks an unload date or an edited record supplies one. While it is
     * set, it overrides the trip's end time as unloadDate on save.
     */
    private var unloadCalendar: Calendar? = null

    /**
     * These codes tell the results apart in onActivityResult, so they must stay distinct. The crop
     * code covers editor results that started from both the camera and the gallery.
     */
    private val pickImageRequestCode = 71
    private val captureImageRequestCode = 73
    private val cropRequestCode = 231

    /**
     * Holds the FileProvider URI for a camera shot or the content URI of a picked image. The crop
     * branch of onActivityResult needs it to be non-null before it turns the editor's output path
     * back into a URI.
     */
    private var photoUri: Uri? = null

    /**
     * Set by the photo and receipt buttons before the image popup opens. It is read only later,
     * when the uploaded URL arrives, to choose between the receipt slot and the photo list.
     */
    private var isReceiptTarget = false

    /**
     * Uploaded or loaded photo URLs in slot order. Index i belongs to the photo button, image view
     * and delete button numbered i + 1. showImagePopup stops adding once it holds three.
     */
    private val photoUrls: MutableList<String> = ArrayList()
    /**
     * Written to the record on save only when the paper receipt option is selected.
     */
    private var receiptImageUrl: String? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * The file the camera writes into. Its path becomes the editor's input once the capture
     * returns.
     */
    private var cameraImageFile: File? = null

    /**
     * The factory receives the activity, and the view model gets the activity as its lifecycle
     * owner before initView starts observing its LiveData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cargo_input)
        val factory = CargoViewModelFactory(this)
        viewModel = ViewModelProvider(this, factory).get(CargoViewModel::class.java)
        viewModel.setLifeCycleOwner(this)

        initView()
    }

    override fun releaseResources() {
    }

    override fun setupViews() {
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
    }

    /**
     * 현재 모드에 맞게 레이아웃을 출력한다.
     * @see .onCreate
     */
    fun initView() {
        binding.btnBack.setOnClickListener { finish() }
        // The recycler only ever holds a single trip, either the picked one or the one from the
        // edited record.
        binding.recyclerDrivingView.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        )
        binding.recyclerDrivingView.setTouchEnable(false)

        // Listeners and observers are wired first. applyPremiumState then runs before any edit
        // data is bound, so its default selections for order, receipt and get-paid are replaced by
        // the record's own values wherever the record has them.
        observeViewModel()
        setupClickListeners()
        // Under a Spanish locale, the three get-paid labels are shrunk to 32 pixels.
        if (Locale.getDefault().language == "es") {
            binding.checkGetPaidReceipt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f)
            binding.checkGetPaidPrepayment.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f)
            binding.checkGetPaidDelivery.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f)
        }

        applyPremiumState()

        // The presence of this serializable extra is what picks edit mode over creating a new
        // record.
        if (intent.getSerializableExtra(AppConstants.INTENT_KEY_CARGO_ID) != null) {
            val cargoData =
                intent.getSerializableExtra(AppConstants.INTENT_KEY_CARGO_ID) as CargoData?
            if (cargoData != null) {
                // Save, removeUnsavedImg and bindModifyData all read this value back through
                // getModifyCargoData.
                viewModel.modifyCargoData = cargoData
                bindModifyData()
            }
        } else {
            // 콤플리트(완료) 버튼을 기본으로 셋팅한다.
            if (Locale.getDefault().country == Locale.KOREA.country) {
                binding.checkboxTax.isSelected = true
            } else {
                binding.layoutTax.visibility = View.GONE
                binding.checkboxTax.isSelected = false
            }
            // A new record starts out marked as paid.
            binding.btnCompletePaid.isSelected = true
            tollMoneyBuilder = StringBuilder().append("0")
            updateTollText()
            // Charge must hold "0" before updatePayText runs, because that method parses the
            // charge text as well in order to compute the sum.
            chargeMoneyBuilder = StringBuilder().append("0")
            updateChargeText()
            payMoneyBuilder = StringBuilder().append("0")
            updatePayText()
            // The trip picker opens straight away for a new record, with isSelect false. Picking
            // no trip closes the screen, as handled in showDrivingPopup.
            showDrivingPopup(false)
        }

    }

    /**
     * Registers one observer each for the uploaded image URL, the save outcome and the loading
     * flag, all tied to this activity's lifecycle.
     */
    private fun observeViewModel() {
        val uploadImgLiveData: LiveData<String> = viewModel.getUploadImgLiveData()
        uploadImgLiveData.observe(this, Observer { imageUrl ->
            if (isReceiptTarget) {
                receiptImageUrl = imageUrl
                Glide.with(this@CargoInputActivity).asBitmap().load(imageUrl)
                    .into(binding.imgReceipt)
                binding.btnReceiptDelete.visibility = View.VISIBLE
            } else {
                photoUrls.add(imageUrl)
                refreshPhotos()
            }
        })

        val onSuccessInput: LiveData<Boolean> = viewModel.getOnSuccessInput()
        onSuccessInput.observe(this, Observer {
            // A failed save turns the save button back on; it was switched off when the button was
            // tapped.
            if (!it) {
                binding.btnSave.isEnabled = true
                return@Observer
            }
            setResult(AppConstants.CARGE_RESULT_CODE)
            finish()
        })

        val loading: LiveData<Boolean> = viewModel.isLoading()
        loading.observe(this, Observer { isLoading ->
            if (isLoading!!) {
                loadingDialog = showLoading()
            } else {
                hideLoading(loadingDialog)
            }
        })
    }

    /**
     * Wires the paid/unpaid pair, the tax toggle, the amount dialogs, the date pickers, the photo
     * and receipt buttons, the three single-choice groups, the delete buttons, save and premium.
     */
    private fun setupClickListeners() {
        binding.btnAddList.setOnClickListener {
            // When the choice dialog is dismissed, applyPremiumState runs again, so field
            // visibility is re-read from preferences.
            CargoChoiceDialog(object : DismissListener {
                override fun onDismiss() {
                    applyPremiumState()
                }
            }).show(supportFragmentManager, "")
        }

        // Paid and unpaid act as an exclusive pair, and the finance input label is shown only
        // while paid is selected.
        binding.btnCompletePaid.setOnClickListener { v ->
            binding.btnUnpaid.isSelected = false
            v.isSelected = true
            binding.tvInputFinance.visibility = View.VISIBLE
        }

        binding.btnUnpaid.setOnClickListener { v ->
            binding.btnCompletePaid.isSelected = false
            v.isSelected = true
            binding.tvInputFinance.visibility = View.GONE
        }

        // The selection is toggled by hand because the view is used as a checkbox. Redrawing pay
        // also recomputes the tax and sum labels for the new state.
        binding.checkboxTax.setOnClickListener { view ->
            view.setSelected(!view.isSelected)
            if (view.isSelected) {
                binding.checkboxTax.setTextColor(ContextCompat.getColor(this, R.color.groot_income))
                updatePayText()
            } else {
                binding.checkboxTax.setTextColor(ContextCompat.getColor(this, R.color.groot_color8))
                updatePayText()
            }
        }

        // A null record from the dialog leaves pay unchanged. A non-null one replaces both the pay
        // text and financeMoneyType, and both are stored on save.
        binding.editPay.setOnClickListener {
            val dailog = FinanceInputDialog(
                this,
                AppConstants.FINANCE_INPUT_CARGO,
                DateUtils.convertDateToStoreData(loadCalendar.timeInMillis),
                getString(R.string.cargo_driving_pay)
            )
            dailog.show(supportFragmentManager, "")
            dailog.setOnInputDismissListener(object : OnInputDismissListener {
                override fun onDismiss(financeRecord: FinanceRecord?) {
                    if (financeRecord != null) {
                        financeMoneyType = financeRecord.moneyType
                        payMoneyBuilder = StringBuilder().append(financeRecord.money)
                        updatePayText()
                    }
                }
            })
        }

        // A new charge redraws both the charge label and the pay summary, because the sum
        // subtracts the charge.
        binding.editCharge.setOnClickListener(View.OnClickListener {
            val dailog = FinanceInputDialog(
                this,
                AppConstants.FINANCE_INPUT_TOLL,
                DateUtils.convertDateToStoreData(loadCalendar.timeInMillis),
                getString(R.string.cargo_input_charge)
            )
            dailog.show(supportFragmentManager, "")
            dailog.setOnInputDismissListener(object : OnInputDismissListener {
                override fun onDismiss(financeRecord: FinanceRecord?) {
                    if (financeRecord != null) {
                        chargeMoneyBuilder = StringBuilder().append(financeRecord.money)
                        updateChargeText()
                        updatePayText()
                    }
                }
            })
        })

        // The load date cannot be typed in; it comes only from the start time of a trip chosen in
        // the picker.
        binding.editLoadDate.setOnClickListener(View.OnClickListener {
            showDrivingPopup(true)
        })

        binding.editUnloadDate.setOnClickListener(View.OnClickListener {
            // Only year, month and day are set on a fresh Calendar, so the picked unload date
            // keeps the current time of day.
            val unloadDatePicker = DatePickerFragmentDialog.newInstance { _, year, monthOfYear, dayOfMonth ->
                val cal = Calendar.getInstance()
                cal[Calendar.YEAR] = year
                cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                cal[Calendar.MONTH] = monthOfYear
                unloadCalendar = cal
                binding.editUnloadDate.text = DateUtils.displayLocaleDate(
                    Locale.getDefault(),
                    cal.timeInMillis
                )
            }
            unloadDatePicker.show(supportFragmentManager, "tag")
            unloadDatePicker.setAccentColor(ContextCompat.getColor(this, R.color.groot_color4))
        })

        // All three photo buttons do the same thing. Which slot a new photo fills depends on how
        // many URLs photoUrls already holds, not on which button was tapped.
        binding.btnPhoto1.setOnClickListener {
            isReceiptTarget = false
            showImagePopup()
        }
        binding.btnPhoto2.setOnClickListener {
            isReceiptTarget = false
            showImagePopup()
        }

        binding.btnPhoto3.setOnClickListener {
            isReceiptTarget = false
            showImagePopup()
        }

        // A new receipt upload replaces receiptImageUrl, whichever receipt option is currently
        // selected.
        binding.btnReceipt.setOnClickListener {
            isReceiptTarget = true
            showImagePopup()
        }

        // The order options form a single-choice group. Only App shows the saved app-name chips;
        // the other two hide them.
        binding.checkOrderApp.setOnClickListener {
            binding.checkOrderDirect.isSelected = false
            binding.checkOrderEtc.isSelected = false
            binding.checkOrderApp.isSelected = true
            loadAppNameChips()
        }

        binding.checkOrderDirect.setOnClickListener {
            binding.checkOrderDirect.isSelected = true
            binding.checkOrderEtc.isSelected = false
            binding.checkOrderApp.isSelected = false
            binding.layoutFlexbox.visibility = View.GONE
        }

        binding.checkOrderEtc.setOnClickListener {
            binding.checkOrderDirect.isSelected = false
            binding.checkOrderEtc.isSelected = true
            binding.checkOrderApp.isSelected = false
            binding.layoutFlexbox.visibility = View.GONE
        }

        // The receipt options form a single-choice group. Only paper shows the receipt photo area.
        binding.checkReceiptMail.setOnClickListener {
            binding.checkReceiptMail.isSelected = true
            binding.checkReceiptPager.isSelected = false
            binding.checkReceiptNone.isSelected = false
            binding.layoutReceiptPhoto.visibility = View.GONE
        }

        binding.checkReceiptPager.setOnClickListener {
            binding.checkReceiptMail.isSelected = false
            binding.checkReceiptPager.isSelected = true
            binding.checkReceiptNone.isSelected = false
            binding.layoutReceiptPhoto.visibility = View.VISIBLE
        }

        binding.checkReceiptNone.setOnClickListener {
            binding.checkReceiptMail.isSelected = false
            binding.checkReceiptPager.isSelected = false
            binding.checkReceiptNone.isSelected = true
            binding.layoutReceiptPhoto.visibility = View.GONE
        }

        // The get-paid options form a single-choice group with no other side effect.
        binding.checkGetPaidPrepayment.setOnClickListener {
            binding.checkGetPaidPrepayment.isSelected = true
            binding.checkGetPaidDelivery.isSelected = false
            binding.checkGetPaidReceipt.isSelected = false
        }

        binding.checkGetPaidDelivery.setOnClickListener {
            binding.checkGetPaidPrepayment.isSelected = false
            binding.checkGetPaidDelivery.isSelected = true
            binding.checkGetPaidReceipt.isSelected = false
        }

        binding.checkGetPaidReceipt.setOnClickListener {
            binding.checkGetPaidPrepayment.isSelected = false
            binding.checkGetPaidDelivery.isSelected = false
            binding.checkGetPaidReceipt.isSelected = true
        }

        // Each delete button captures its own index. It releases that slot's URL, removes it from
        // the list and redraws, so any later photos move up one slot: deleting slot 1 of [a, b]
        // leaves [b] shown in slot 1.
        val deleteBtns =
            arrayOf(binding.btnDelete1, binding.btnDelete2, binding.btnDelete3)
        for (i in deleteBtns.indices) {
            deleteBtns[i].setOnClickListener {
                removeUnsavedImg(photoUrls[i])
                photoUrls.remove(photoUrls[i])
                refreshPhotos()
            }
        }
        // Clears the receipt image and its delete button. removeUnsavedImg keeps an image that the
        // edited record already stores.
        binding.btnReceiptDelete.setOnClickListener {
            val receiptUrl = receiptImageUrl
            if (receiptUrl != null) {
                removeUnsavedImg(receiptUrl)
            }
            receiptImageUrl = null
            binding.imgReceipt.setImageDrawable(null)
            binding.btnReceiptDelete.visibility = View.GONE
        }

        // A new toll replaces both tollMoneyBuilder and tollMoneyType, and both are stored on
        // save.
        binding.btnToll.setOnClickListener(View.OnClickListener {
            val dailog = FinanceInputDialog(
                this,
                AppConstants.FINANCE_INPUT_TOLL,
                DateUtils.convertDateToStoreData(loadCalendar.timeInMillis),
                getString(R.string.cargo_input_toll)
            )
            dailog.show(supportFragmentManager, "")
            dailog.setOnInputDismissListener(object : OnInputDismissListener {
                override fun onDismiss(financeRecord: FinanceRecord?) {
                    if (financeRecord != null) {
                        tollMoneyType = financeRecord.moneyType
                        tollMoneyBuilder = StringBuilder().append(financeRecord.money)
                        updateTollText()
                    }
                }
            })
        })

        //화물정보 저장
        binding.btnSave.setOnClickListener(View.OnClickListener {
            // The button is switched off to block a second tap while storing. Only a failure
            // reported through getOnSuccessInput switches it back on.
            binding.btnSave.isEnabled = false
            sendAnalyticsEvent(
                AnalyticsConstants.EVENT_CARGO,
                AnalyticsConstants.EVENT_CARGO,
                AnalyticsConstants.PARAMETER_CARGO_COMPLETE
            )

            // A new record takes the current millis as its id. In edit mode the existing object,
            // with its own id, is reused and its fields are overwritten in place.
            var cargoData = CargoData()
            cargoData.id = Calendar.getInstance().timeInMillis
            if (viewModel.getModifyCargoData() != null) {
                cargoData = viewModel.getModifyCargoData()!!
            }
            cargoData.loadDate = (loadCalendar.timeInMillis)

            // The chosen trip's end time is the default unload date, and an unload date picked or
            // loaded into unloadCalendar takes precedence over it.
            val drivingData = viewModel.inputDrivingData
            cargoData.unloadDate = drivingData?.endTime

            val unCal = unloadCalendar
            if (unCal != null) {
                cargoData.unloadDate = (unCal.timeInMillis)
            }
            // These five text fields are always copied, even when empty. The optional fields below
            // are written only when they are non-empty, so clearing one of them while editing
            // leaves the record's previous value.
            cargoData.loadLocation = binding.editLoadDestination.text.toString()
            cargoData.unloadLocation = binding.editUnloadDestination.text.toString()
            cargoData.loadPhone = binding.editLoadContact.text.toString()
            cargoData.unloadPhone = binding.editUnloadContact.text.toString()
            cargoData.chargeToCompany = binding.editChargeToCompany.text.toString()
            // Charge text has already been through updateChargeText, which replaces unparsable
            // text with "0".
            if (chargeMoneyBuilder.length > 0) {
                val chargeMoney = chargeMoneyBuilder.toString()
                cargoData.charge = chargeMoney.toFloat()
            }
            if (binding.editItem.text.toString().length > 0) {
                cargoData.cargoItem = binding.editItem.text.toString()
            }

            if (binding.editMemo.text.toString().length > 0) {
                cargoData.memo = binding.editMemo.text.toString()
            }

            if (binding.editCompany.text.toString().length > 0) {
                cargoData.company = binding.editCompany.text.toString()
            }
            if (binding.editPhone.text.toString().length > 0) {
                cargoData.phone = binding.editPhone.text.toString()
            }
            if (binding.editWeight.text.toString().length > 0) {
                // Weight text that does not parse as a float leaves the weight as it was.
                binding.editWeight.text.toString().toFloatOrNull()?.let { cargoData.weight = it }
            }
            cargoData.isPaid = binding.btnCompletePaid.isSelected
            cargoData.isSumTax = binding.checkboxTax.isSelected
            // money is the net amount after tax and charge. For example, pay 1000 with charge 100
            // saves 1000 + 100 - 100 = 1000 with tax on, and 1000 - 100 = 900 with tax off.
            if (payMoneyBuilder.length > 0) {
                if (cargoData.isSumTax) {
                    val moneyString = payMoneyBuilder.toString()
                    val money = moneyString.toFloat()
                    val chargeMoneyString = chargeMoneyBuilder.toString()

                    cargoData.money =
                        ((money + money / 10 - chargeMoneyString.toFloat()).toString()
                            .toFloat())
                } else {
                    val moneyString = payMoneyBuilder.toString()
                    val money = moneyString.toFloat()
                    val chargeMoneyString = chargeMoneyBuilder.toString()

                    cargoData.money = (money - chargeMoneyString.toFloat()).toString().toFloat()
                }
            }
            if (tollMoneyBuilder.length > 0) {
                val tollMoneyString = tollMoneyBuilder.toString()
                cargoData.toll = tollMoneyString.toFloat()
            }
            // The order type is written only when one option is selected; otherwise the record
            // keeps what it had.
            if (binding.checkOrderApp.isSelected) {
                cargoData.orderType = (OrderType.APP)
            } else if (binding.checkOrderDirect.isSelected) {
                cargoData.orderType = (OrderType.DIRECT)
            } else if (binding.checkOrderEtc.isSelected) {
                cargoData.orderType = (OrderType.ETC)
            }
            // The order text is stored whatever type is selected, but it is added to the recent
            // app-name list only when App is selected.
            if (binding.editOrder.text.toString().length > 0) {
                if (binding.checkOrderApp.isSelected) {
                    saveAppName(binding.editOrder.text.toString())
                }
                cargoData.orderValue = binding.editOrder.text.toString()
            }

            // The receipt image URL is cleared first and set again only for a paper receipt, so
            // mail and none never carry an image.
            cargoData.receiptImageUrl = null
            if (binding.checkReceiptMail.isSelected) {
                cargoData.receiptType = ReceiptType.MAIL
            } else if (binding.checkReceiptPager.isSelected) {
                cargoData.receiptType = ReceiptType.PAPER
                cargoData.receiptImageUrl = receiptImageUrl
            } else if (binding.checkReceiptNone.isSelected) {
                cargoData.receiptType =
                    ReceiptType.NONE
            }
            if (binding.checkGetPaidPrepayment.isSelected) {
                cargoData.getPaidType =
                    GetPaidType.PREPAYMENT
            } else if (binding.checkGetPaidDelivery.isSelected) {
                cargoData.getPaidType = GetPaidType.AFTER
            } else if (binding.checkGetPaidReceipt.isSelected) {
                cargoData.getPaidType =
                    GetPaidType.RECEIPT
            }

            // Photo URLs map in order to photoUrl, photoUrl2 and photoUrl3; an empty slot clears
            // its field.
            cargoData.photoUrl = photoUrls.getOrNull(0)
            cargoData.photoUrl2 = photoUrls.getOrNull(1)
            cargoData.photoUrl3 = photoUrls.getOrNull(2)

            // A trip is attached only when its location string is non-empty. Otherwise an edited
            // record keeps whatever drivingData it already had.
            val drivingDataInner = viewModel.inputDrivingData
            if (drivingDataInner != null && drivingDataInner.location != null) {
                val path = drivingDataInner.location
                if (path != null && path.length > 0) {
                    cargoData.drivingData = drivingDataInner
                }
            }
            // These are the payment types last chosen in the pay and toll dialogs, or the defaults
            // or values loaded from the record.
            cargoData.financeMoneyType = financeMoneyType
            cargoData.tollMoneyType = tollMoneyType

            // The second argument is true in edit mode.
            viewModel.storeCargoData(cargoData, viewModel.getModifyCargoData() != null)
        })


        // This button reopens the trip picker with isSelect true, the same as tapping the load
        // date.
        binding.btnLoadDrivingRecord.setOnClickListener(View.OnClickListener {
            showDrivingPopup(true)
        })

        binding.btnBack.setOnClickListener(View.OnClickListener { finish() })
        // The premium screen is started for a result, and returning with PROFILE_REQUEST_CODE
        // reapplies premium state in onActivityResult.
        binding.btnPremium.setOnClickListener(View.OnClickListener {
            sendAnalyticsEvent(
                AnalyticsConstants.EVENT_PREMIUM,
                AnalyticsConstants.EVENT_PREMIUM,
                AnalyticsConstants.PARAMETER_EVENT_PREMIUM_CARGO_INPUT
            )
            ActivityNavigator.gotoPremiumActivity(
                this@CargoInputActivity,
                AppConstants.PROFILE_REQUEST_CODE
            )
        })  //프리미엄 이용하기
    }

    /**
     * 주행 기록을 선택한다.
     */
    private fun showDrivingPopup(isSelect: Boolean) {
        // The dialog cannot be cancelled, so it ends only through onSelectData. A chosen trip
        // fills the dates, the addresses and the one-row trip list, while a null choice closes the
        // screen.
        val drivingReportDialog =
            DrivingReportDialog(viewModel, isSelect, object : OnDrivingDataSelectedListener {
                override fun onSelectData(tripSegment: TripSegment?) {
                    // The choice is stored even when it is null, which clears any trip chosen
                    // before.
                    viewModel.inputDrivingData = tripSegment
                    if (tripSegment != null) {
                        // Only the load date follows the trip. unloadCalendar is left alone, so an
                        // unload date picked earlier still overrides the trip's end time on save.
                        loadCalendar = DateUtils.convertLongToCalendar(tripSegment.startTime);
                        binding.editLoadDate.text = DateUtils.displayLocaleDate(
                            Locale.getDefault(),
                            tripSegment.startTime
                        );
                        binding.editUnloadDate.text = DateUtils.displayLocaleDate(
                            Locale.getDefault(),
                            tripSegment.endTime
                        );
                        val location = tripSegment.location
                        if (location != null) {
                            // The decoded first point is geocoded into the load address and the
                            // last point into the unload address; a path of one point gives the
                            // same address for both. An empty or undecodable path leaves both
                            // address fields untouched.
                            val decodePath = DateUtils.decodePath(location)
                            if (decodePath != null) {
                                if (decodePath.size > 0) {
                                    binding.editLoadDestination.setText(
                                        GeoUtils.getAddress(decodePath[0], this@CargoInputActivity)
                                    )
                                    binding.editUnloadDestination.setText(
                                        GeoUtils.getAddress(
                                            decodePath[decodePath.size - 1],
                                            this@CargoInputActivity
                                        )
                                    )
                                }
                            }
                            // The load button is swapped for the one-row list. Removing the trip
                            // from the list clears inputDrivingData and brings the button back,
                            // but the dates and addresses stay filled in.
                            binding.btnLoadDrivingRecord.visibility = View.GONE
                            binding.layoutRecycler.visibility = View.VISIBLE
                            val adapter = DrivingAdapter(this@CargoInputActivity,
                                false,
                                object : RemoveDrivingDataListener {
                                    override fun removeData(drivingData: TripSegment) {
                                        viewModel.inputDrivingData = null
                                        binding.btnLoadDrivingRecord.visibility = View.VISIBLE
                                        binding.layoutRecycler.visibility = View.GONE
                                    }
                                })
                            val list = ArrayList<TripSegment>()
                            list.add(tripSegment)
                            adapter.setData(list)
                            binding.recyclerDrivingView.setAdapter(adapter)
                        }
                    }
                    if (tripSegment == null) {
                        finish()
                    }
                }
            })
        drivingReportDialog.show(supportFragmentManager, "")
        // Cancelable is switched off right after show, so back and outside taps cannot dismiss the
        // picker without a choice.
        drivingReportDialog.setCancelable(false)
    }

    /**
     * For premium users, each optional section is shown or hidden by its own preference, where an
     * unset preference counts as true, and visible sections are enabled. For other users, the same
     * controls are disabled and greyed without changing their visibility, the premium info is
     * shown and the add-list button is hidden.
     */
    private fun applyPremiumState() {
        if (GrootAuthManager.getInstance().getAuthUserData().isPremium) {
            binding.layoutPremium.setBackgroundColor(ContextCompat.getColor(this, R.color.groot_color1));
            binding.layoutPremiumInfo.visibility = View.GONE;
            // Every section preference below is read from this same shared file.
            val sharedTextFile = PrefsHelper.getSharedFileName()
            if (PrefsHelper.getBooleanValuePref(
                    this,
                    sharedTextFile,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_ITEM,
                    true
                )
            ) {
                // For example, with SHARED_KEY_CARGO_INPUT_CHOICE_ITEM unset or true, the item row
                // is shown and editable; with it false, the row is hidden and its text is saved
                // only if it was filled in earlier.
                binding.layoutItem.visibility = View.VISIBLE
                binding.editItem.isEnabled = true
                binding.editItem.setBackgroundResource(R.drawable.background_popup_onprimary_line)
            } else {
                binding.layoutItem.visibility = View.GONE
            }
            if (PrefsHelper.getBooleanValuePref(
                    this,
                    sharedTextFile,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_WEIGHT,
                    true
                )
            ) {
                binding.layoutWeight.visibility = View.VISIBLE
                binding.editWeight.isEnabled = true
                binding.editWeight.setBackgroundResource(R.drawable.background_popup_onprimary_line)
            } else {
                binding.layoutWeight.visibility = View.GONE
            }
            if (PrefsHelper.getBooleanValuePref(
                    this,
                    sharedTextFile,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_COMPANY,
                    true
                )
            ) {
                binding.layoutCompany.visibility = View.VISIBLE
                binding.editCompany.isEnabled = true
                binding.editCompany.setBackgroundResource(R.drawable.background_popup_onprimary_line)
            } else {
                binding.layoutCompany.visibility = View.GONE
            }
            if (PrefsHelper.getBooleanValuePref(
                    this,
                    sharedTextFile,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_PHONE,
                    true
                )
            ) {
                binding.layoutPhone.visibility = View.VISIBLE
                binding.editPhone.isEnabled = true
                binding.editPhone.setBackgroundResource(R.drawable.background_popup_onprimary_line)
            } else {
                binding.layoutPhone.visibility = View.GONE
            }
            if (PrefsHelper.getBooleanValuePref(
                    this,
                    sharedTextFile,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_ORDER,
                    true
                )
            ) {
                binding.layoutOrder.visibility = View.VISIBLE
                binding.editOrder.isEnabled = true
                binding.editOrder.setBackgroundResource(R.drawable.background_popup_onprimary_line)
                binding.checkOrderApp.isEnabled = true
                binding.checkOrderApp.setTextColor(ContextCompat.getColor(this, R.color.groot_color7))
                binding.checkOrderDirect.isEnabled = true
                binding.checkOrderDirect.setTextColor(ContextCompat.getColor(this, R.color.groot_color7))
                binding.checkOrderEtc.isEnabled = true
                binding.checkOrderEtc.setTextColor(ContextCompat.getColor(this, R.color.groot_color7))
            } else {
                binding.layoutOrder.visibility = View.GONE
            }
            if (PrefsHelper.getBooleanValuePref(
                    this,
                    sharedTextFile,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_RECEIPT,
                    true
                )
            ) {
                binding.layoutReceipt.visibility = View.VISIBLE
                binding.checkReceiptMail.isEnabled = true
                binding.checkReceiptMail.setTextColor(ContextCompat.getColor(this, R.color.groot_color7))
                binding.checkReceiptPager.isEnabled = true
                binding.checkReceiptPager.setTextColor(ContextCompat.getColor(this, R.color.groot_color7))
                binding.checkReceiptNone.isEnabled = true
                binding.checkReceiptNone.setTextColor(ContextCompat.getColor(this, R.color.groot_color7))
            } else {
                binding.layoutReceipt.visibility = View.GONE
            }
            if (PrefsHelper.getBooleanValuePref(
                    this,
                    sharedTextFile,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_TOLL,
                    true
                )
            ) {
                binding.layoutToll.visibility = View.VISIBLE
                binding.btnToll.isEnabled = true
                binding.btnToll.setTextColor(ContextCompat.getColor(this, R.color.groot_color7))
                binding.btnToll.setBackgroundResource(R.drawable.background_popup_onprimary_line)
            } else {
                binding.layoutToll.visibility = View.GONE
            }
            if (PrefsHelper.getBooleanValuePref(
                    this,
                    sharedTextFile,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_GET_PAID,
                    true
                )
            ) {
                binding.layoutGetPaid.visibility = View.VISIBLE
                binding.checkGetPaidPrepayment.isEnabled = true
                binding.checkGetPaidPrepayment.setTextColor(ContextCompat.getColor(this, R.color.groot_color7))
                binding.checkGetPaidDelivery.isEnabled = true
                binding.checkGetPaidDelivery.setTextColor(ContextCompat.getColor(this, R.color.groot_color7))
                binding.checkGetPaidReceipt.isEnabled = true
                binding.checkGetPaidReceipt.setTextColor(ContextCompat.getColor(this, R.color.groot_color7))
            } else {
                binding.layoutGetPaid.visibility = View.GONE
            }
            if (PrefsHelper.getBooleanValuePref(
                    this,
                    sharedTextFile,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_PHOTO,
                    true
                )
            ) {
                binding.layoutPhoto.visibility = View.VISIBLE
                binding.btnPhoto1.isEnabled = true
                binding.btnPhoto1.setBackgroundResource(R.drawable.background_popup_onprimary_line)
            } else {
                binding.layoutPhoto.visibility = View.GONE
            }
            // The add-list button, which opens CargoChoiceDialog, is available only to premium
            // users.
            binding.btnAddList.visibility = View.VISIBLE

            // The order, receipt and get-paid groups default to App, Mail and Prepayment when
            // nothing else is chosen in them.
            if (!binding.checkOrderDirect.isSelected && !binding.checkOrderEtc.isSelected) binding.checkOrderApp.isSelected = true

            if (!binding.checkReceiptPager.isSelected && !binding.checkReceiptNone.isSelected) binding.checkReceiptMail.isSelected = true

            if (!binding.checkGetPaidDelivery.isSelected && !binding.checkGetPaidReceipt.isSelected) binding.checkGetPaidPrepayment.isSelected = true

            // Turns the receipt and delete buttons back on, since the non-premium branch switches
            // them off.
            binding.btnReceipt.isEnabled = true

            val enableButtons =
                arrayOf(binding.btnDelete1, binding.btnDelete2, binding.btnDelete3)
            for (i in enableButtons.indices) {
                enableButtons[i].isEnabled = true
            }

            // The App order type shows its saved name chips.
            if (binding.checkOrderApp.isSelected) loadAppNameChips()
        } else {
            // Nothing in this branch changes the visibility of the optional sections; they keep
            // whatever visibility they already had.
            binding.layoutPremiumInfo.visibility = View.VISIBLE

            binding.editWeight.isEnabled = false
            binding.editWeight.setBackgroundResource(R.drawable.background_gray_line_layout)

            binding.editOrder.isEnabled = false
            binding.editOrder.setBackgroundResource(R.drawable.background_gray_line_layout)

            binding.editCompany.isEnabled = false
            binding.editCompany.setBackgroundResource(R.drawable.background_gray_line_layout)

            binding.editItem.isEnabled = false
            binding.editItem.setBackgroundResource(R.drawable.background_gray_line_layout)

            binding.editPhone.isEnabled = false
            binding.editPhone.setBackgroundResource(R.drawable.background_gray_line_layout)

            binding.btnToll.isEnabled = false
            binding.btnToll.setTextColor(ContextCompat.getColor(this, R.color.groot_color8))
            binding.btnToll.setBackgroundResource(R.drawable.background_gray_line_layout)

            binding.btnPhoto1.isEnabled = false
            binding.btnPhoto1.setBackgroundResource(R.drawable.background_gray_line_layout)

            binding.checkOrderApp.isEnabled = false
            binding.checkOrderApp.setTextColor(ContextCompat.getColor(this, R.color.groot_color8))

            binding.checkOrderDirect.isEnabled = false
            binding.checkOrderDirect.setTextColor(ContextCompat.getColor(this, R.color.groot_color8))

            binding.checkOrderEtc.isEnabled = false
            binding.checkOrderEtc.setTextColor(ContextCompat.getColor(this, R.color.groot_color8))

            binding.checkReceiptMail.isEnabled = false
            binding.checkReceiptMail.setTextColor(ContextCompat.getColor(this, R.color.groot_color8))

            binding.checkReceiptPager.isEnabled = false
            binding.checkReceiptPager.setTextColor(ContextCompat.getColor(this, R.color.groot_color8))

            binding.checkReceiptNone.isEnabled = false
            binding.checkReceiptNone.setTextColor(ContextCompat.getColor(this, R.color.groot_color8))

            binding.checkGetPaidDelivery.isEnabled = false
            binding.checkGetPaidDelivery.setTextColor(ContextCompat.getColor(this, R.color.groot_color8))

            binding.checkGetPaidPrepayment.isEnabled = false
            binding.checkGetPaidPrepayment.setTextColor(ContextCompat.getColor(this, R.color.groot_color8))

            binding.checkGetPaidReceipt.isEnabled = false
            binding.checkGetPaidReceipt.setTextColor(ContextCompat.getColor(this, R.color.groot_color8))

            binding.btnReceipt.isEnabled = false

            binding.btnPhoto1.isEnabled = false
            binding.btnPhoto2.isEnabled = false
            binding.btnPhoto3.isEnabled = false

            val disableButtons =
                arrayOf(binding.btnDelete1, binding.btnDelete2, binding.btnDelete3)
            for (i in disableButtons.indices) {
                disableButtons[i].isEnabled = false
            }
            binding.btnAddList.visibility = View.GONE
        }
    }

    /**
     * The saved names are one "/"-joined string, and each name becomes a chip whose tap writes it
     * into editOrder. removeAllViews keeps repeated calls from stacking duplicate chips. An empty
     * preference leaves the flexbox as it was.
     */
    private fun loadAppNameChips() {
        val sharedTextFile = PrefsHelper.getSharedFileName()
        val appNames = PrefsHelper.getStringValuePref(
            this,
            sharedTextFile,
            AppConstants.SHARED_KEY_CARGO_INPUT_APP_NAMES
        )
        if (appNames != null && appNames.isNotEmpty()) {
            val apps = appNames.split("/").toTypedArray()
            binding.layoutFlexbox.visibility = View.VISIBLE
            binding.flexbox.removeAllViews()
            for (appName in apps) {
                val item = AppNameChipView(this)
                item.setItem(appName, object : ItemSelectListener {
                    override fun onSelectItem(itemContent: String) {
                        binding.editOrder.setText(itemContent)
                    }
                })
                binding.flexbox.addView(item)
            }
        }
    }

    /**
     * 주문 앱 이름을 "/"로 구분된 최근 목록 앞에 저장한다.
     */
    private fun saveAppName(appName: String) {
        val sharedTextFile = PrefsHelper.getSharedFileName()
        val appNames = PrefsHelper.getStringValuePref(
            this,
            sharedTextFile,
            AppConstants.SHARED_KEY_CARGO_INPUT_APP_NAMES
        )
        // A name already in the list is neither added again nor moved to the front.
        if (appNames != null && appNames.isNotEmpty()) {
            if (appNames.isNotEmpty()) {
                val apps = appNames.split("/")
                var isSaved = false
                for (name in apps) {
                    if (name == appName) {
                        isSaved = true
                    }
                }
                if (!isSaved) {
                    // Fewer than five names: the new one is prepended, so "A/B" plus "C" is stored
                    // as "C/A/B".
                    if (apps.size < 5) {
                        PrefsHelper.addStringValuePref(
                            this,
                            PrefsHelper.getSharedFileName(),
                            AppConstants.SHARED_KEY_CARGO_INPUT_APP_NAMES,
                            appName + "/" + appNames
                        )
                    } else {
                        // At five entries the new name goes in front and the oldest (last) one is
                        // dropped, keeping five.
                        val builder = StringBuilder()
                        // For example, "A/B/C/D/E" plus "F" is stored as "F/A/B/C/D".
                        builder.append(appName)
                        for (i in 0 until 4) {
                            builder.append("/")
                            builder.append(apps[i])
                        }
                        PrefsHelper.addStringValuePref(
                            this,
                            PrefsHelper.getSharedFileName(),
                            AppConstants.SHARED_KEY_CARGO_INPUT_APP_NAMES,
                            builder.toString()
                        )
                    }
                }
            }
        } else {
            // When no list exists yet, the first name is stored alone, with no separator.
            PrefsHelper.addStringValuePref(
                this,
                sharedTextFile,
                AppConstants.SHARED_KEY_CARGO_INPUT_APP_NAMES,
                appName
            )
        }
    }

    /**
     * Image Upload를 위한 팝업 Dialog를 출력한다.
     */
    fun showImagePopup() {
        // Gallery photos stop at three, matching the three slots. The receipt is always allowed
        // because a new upload simply replaces it.
        if (!isReceiptTarget && photoUrls.size >= 3) return
        val dfm = TextListDialogFragment()
        val itemDatas = resources.getStringArray(R.array.setting_profile_image_noimage)
        val bundle = Bundle()
        bundle.putStringArray("DATA", itemDatas)
        dfm.setArguments(bundle)
        dfm.setOnListDialogClickListener(object : TextListDialogFragment.ItemClickListener {
            override fun onClick(value: String) {
                // The choice is matched by comparing the item text with the camera string; any
                // other item opens the gallery. Without camera permission, the permission is
                // requested and the camera is not launched.
                if (value == getString(R.string.setting_user_thumb_camera)) {
                    if (checkCameraPermission()) {
                        launchCamera()
                    } else {
                        requestCameraPermission()
                    }
                } else {
                    pickImage()
                }
            }
        })
        dfm.show(supportFragmentManager, "ListDialog")
    }

    /**
     * Creates the target file and shares it through FileProvider, whose authority string has to
     * match the provider declared for the app. A failure while creating the file is only printed.
     */
    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            val imageFile =
                DateUtils.createImageFile(this)
            cameraImageFile = imageFile
            if (imageFile != null) {
                photoUri = FileProvider.getUriForFile(
                    this,
                    "com.welvatia.groot.provider",
                    imageFile
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With EXTRA_OUTPUT set, the camera writes the full image to that URI, which is why the
        // capture branch of onActivityResult reads cameraImageFile rather than the returned
        // intent.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(takePictureIntent, captureImageRequestCode)
    }

    private fun pickImage() {
        //사진 업로드를 진행한다.
        val intent = Intent(Intent.ACTION_PICK)
        // The result comes back under pickImageRequestCode, and onActivityResult sends the picked
        // image through the editor before it is uploaded.
        intent.setType(MediaStore.Images.Media.CONTENT_TYPE)
        startActivityForResult(intent, pickImageRequestCode)
    }

    /**
     * Camera and gallery results both go into the image editor under cropRequestCode. The editor's
     * output path is then turned into a URI and uploaded, and the uploaded URL comes back through
     * the observer set in observeViewModel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == captureImageRequestCode) { // 카메라 촬영 후 이미지 가져오기
            if (resultCode == RESULT_OK) {
                // genEditFile supplies the editor's output file, while the camera file is its
                // input. Nothing happens if the capture was not RESULT_OK or no camera file
                // exists.
                val profileImage = MediaFileUtils.genEditFile()
                cameraImageFile?.absolutePath?.let {
                    EditImageIntentBuilder(this, it, profileImage.absolutePath)
                        .withFilterFeature()
                        .withRotateFeature()
                        .withCropFeature()
                        .withBrightnessFeature()
                        .withOutputPath(profileImage.absolutePath)
                        .forcePortrait(true)
                        .setSupportActionBarVisibility(false)
                        .build()
                        .apply {
                            startActivityForResult(this, cropRequestCode)
                        }
                }
            }
        } else if (requestCode == pickImageRequestCode) {
            // This branch checks only that data is present, not the result code.
            if (data != null) {
                photoUri = data.data
                val result = MediaFileUtils.genEditFile()
                photoUri?.let {
                    // The editor takes a file path, so the content URI is converted first; a null
                    // path stops the flow.
                    val path = DateUtils.getPathFromUri(this, it)
                    if (path != null) {
                        EditImageIntentBuilder(this, path, result.absolutePath)
                            .withFilterFeature()
                            .withRotateFeature()
                            .withCropFeature()
                            .withBrightnessFeature()
                            .withOutputPath(result.absolutePath)
                            .forcePortrait(true)
                            .setSupportActionBarVisibility(false)
                            .build()
                            .apply {
                                startActivityForResult(this, cropRequestCode)
                            }
                    }
                }
            }
        } else if (requestCode == cropRequestCode) {
            // The editor reports its result file under "output_path". That path is converted back
            // to a URI with the help of the earlier photoUri before the upload starts.
            val path = data?.getStringExtra("output_path")
            if (path != null) {
                photoUri?.let {
                    val uriFromPath = DateUtils.getUriFromPath(this, path, it)
                    photoUri = uriFromPath
                    if (uriFromPath != null) {
                        try {
                            viewModel.uploadImg(uriFromPath)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } else if (requestCode == AppConstants.PROFILE_REQUEST_CODE) { // 프리미엄 화면에서 돌아온 후
            // Returning from the premium screen re-reads premium status, so a purchase unlocks the
            // fields straight away.
            applyPremiumState();
        }
    }


    /**
     * Hides slots 2 and 3, clears all three images and delete buttons, and then fills one slot per
     * URL. Slot 1 is never hidden, so there is always a way to add a photo.
     */
    private fun refreshPhotos() {
        val photoLayouts =
            arrayOf(binding.btnPhoto1, binding.btnPhoto2, binding.btnPhoto3)
        val photoViews =
            arrayOf(binding.imgPhoto1, binding.imgPhoto2, binding.imgPhoto3)
        val deleteButtons =
            arrayOf(binding.btnDelete1, binding.btnDelete2, binding.btnDelete3)

        for (i in 0 until photoLayouts.size) {
            if (i > 0) {
                photoLayouts[i].visibility = View.INVISIBLE
            }
        }
        for (i in 0 until photoViews.size) {
            photoViews[i].setImageDrawable(null)
        }
        for (i in 0 until deleteButtons.size) {
            deleteButtons[i].visibility = View.GONE
        }
        for (i in 0 until photoUrls.size) {
            photoLayouts[i].visibility = View.VISIBLE
            Glide.with(this@CargoInputActivity).asBitmap().load(photoUrls[i])
                .into(photoViews[i])
            deleteButtons[i].visibility = View.VISIBLE
        }
        // The next empty slot is shown as an add button: with one photo, slot 2 appears empty and
        // slot 3 stays hidden. With three photos, every slot is already visible.
        if (photoUrls.size == 1) {
            binding.btnPhoto2.visibility = View.VISIBLE
        } else if (photoUrls.size == 2) {
            binding.btnPhoto3.visibility = View.VISIBLE
        }
    }

    /**
     * Each resume sends a logged-out user to the main screen and closes this one. A premium user
     * is asked for camera permission whenever it is missing.
     */
    override fun onResume() {
        super.onResume()
        if (!GrootAuthManager.getInstance().isLogin()) {
            ActivityNavigator.gotoMainActivity(this)
            finish()
        } else if (GrootAuthManager.getInstance().getAuthUserData().isPremium) {
            if (!checkCameraPermission()) {
                requestCameraPermission()
            }
        }
    }

    /**
     * An empty builder leaves the label untouched. Text that does not parse is replaced with "0",
     * and the method runs once more, which then succeeds.
     */
    private fun updateChargeText() {
        if (chargeMoneyBuilder.length > 0) {
            try {
                val chargeMoney = chargeMoneyBuilder.toString()
                binding.editCharge.text = (DateUtils.getMoneyLocaleValue(chargeMoney.toFloat()))
            } catch (e: Exception) {
                chargeMoneyBuilder = StringBuilder().append("0")
                updateChargeText()
            }
        }
    }


    /**
     * 통행료를 출력한다.
     */
    fun updateTollText() {
        // Works like updateChargeText, but for the toll button's label.
        if (tollMoneyBuilder.length > 0) {
            try {
                val tollMoneyString = tollMoneyBuilder.toString()
                val tollMoney = tollMoneyString.toFloat()
                binding.btnToll.text = DateUtils.getMoneyLocaleValue(tollMoney)
            } catch (e: Exception) {
                tollMoneyBuilder = StringBuilder().append("0")
                updateTollText()
            }
        }
    }

    /**
     * 결제액을 출력한다.
     */
    fun updatePayText() {
        // Draws pay, the tax at one tenth of pay, and the sum, which is pay plus tax minus charge.
        // For example, pay 50000 and charge 5000 give tax 5000 and sum 50000 with tax on, or tax 0
        // and sum 45000 with tax off. Pay text that does not parse is replaced with "0" and
        // redrawn.
        if (payMoneyBuilder.length > 0) {
            try {
                val payMoneyString = payMoneyBuilder.toString()
                val payPrice = payMoneyString.toFloat()
                binding.editPay.text = DateUtils.getMoneyLocaleValue(payPrice)

                val chargePrice =
                    chargeMoneyBuilder.toString().toFloat()
                if (binding.checkboxTax.isSelected) {
                    binding.checkboxTax.setTextColor(ContextCompat.getColor(this, R.color.groot_income))
                    val tax = payPrice / 10
                    binding.editTax.text = DateUtils.getMoneyLocaleValue(tax)
                    binding.editSum.text =
                        DateUtils.getMoneyLocaleValue(payPrice + tax - chargePrice)
                } else {
                    binding.checkboxTax.setTextColor(ContextCompat.getColor(this, R.color.groot_color8))
                    binding.editTax.text = DateUtils.getMoneyLocaleValue(0f)
                    binding.editSum.text = DateUtils.getMoneyLocaleValue(payPrice - chargePrice)
                }
            } catch (e: Exception) {
                payMoneyBuilder = StringBuilder().append("0")
                updatePayText()
            }
        }
    }

    /**
     * The default back handling runs first. After it, every image uploaded on this screen is
     * released, apart from those the edited record already holds.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        for (url in photoUrls) {
            removeUnsavedImg(url)
        }
        val receiptUrl = receiptImageUrl
        if (receiptUrl != null) {
            removeUnsavedImg(receiptUrl)
        }
    }

    /** Removes an uploaded image unless the record being edited already holds it. */
    private fun removeUnsavedImg(url: String) {
        val saved = viewModel.getModifyCargoData()
        // For example, when the edited record stores photo X, deleting X here does not release it,
        // because the saved record still points to it; a newly uploaded Y is released.
        if (saved == null || url !in listOf(saved.photoUrl, saved.photoUrl2, saved.photoUrl3, saved.receiptImageUrl)) {
            viewModel.removeRemoveImg(url)
        }
    }

    /**
     * Payment types for pay and toll, defaulting to cash and card. They are replaced from the
     * dialogs or the edited record and are written on save.
     */
    var financeMoneyType = AppConstants.FINANCE_MONEY_CASH
    var tollMoneyType = AppConstants.FINANCE_MONEY_CARD

    /**
     * Copies the edited record into the widgets. Photos are appended before refreshPhotos draws
     * them, and the charge builder is filled before updatePayText, which parses it. The group
     * selections made here replace the defaults chosen by applyPremiumState.
     */
    private fun bindModifyData() {
        val data = viewModel.getModifyCargoData()
        if (data != null) {
            if (data.loadDate != null) {
                val loadDate = data.loadDate!!.toLong()
                loadCalendar = DateUtils.convertLongToCalendar(loadDate)
                binding.editLoadDate.text = DateUtils.displayLocaleDate(
                    Locale.getDefault(),
                    loadDate
                )
            }
            if (data.unloadDate != null) {
                val unloadDate = data.unloadDate!!.toLong()
                // Loading the stored unload date into unloadCalendar means saving keeps it even
                // though no trip is chosen in edit mode.
                unloadCalendar = Calendar.getInstance()
                unloadCalendar!!.timeInMillis = unloadDate
                binding.editUnloadDate.text = DateUtils.displayLocaleDate(
                    Locale.getDefault(),
                    unloadDate
                )
            }
            if (data.loadLocation != null) {
                binding.editLoadDestination.setText(data.loadLocation)
            }
            if (data.unloadLocation != null) {
                binding.editUnloadDestination.setText(data.unloadLocation)
            }
            if (data.loadPhone != null) {
                binding.editLoadContact.setText(data.loadPhone)
            }
            if (data.unloadPhone != null) {
                binding.editUnloadContact.setText(data.unloadPhone)
            }
            // The stored trip is only displayed here; it is not put into inputDrivingData, so on
            // save the record keeps it unless a new trip is chosen.
            val tripSegment = data.drivingData
            if (tripSegment != null) {
                binding.btnLoadDrivingRecord.visibility = View.GONE
                binding.layoutRecycler.visibility = View.VISIBLE
                val adapter = DrivingAdapter(this, false, null)
                val list = ArrayList<TripSegment>()
                list.add(tripSegment)
                adapter.setData(list)
                binding.recyclerDrivingView.setAdapter(adapter)
            }
            // All three options are cleared first, so exactly one is selected for any known order
            // type.
            if (data.orderType != null) {
                binding.checkOrderApp.isSelected = false
                binding.checkOrderDirect.isSelected = false
                binding.checkOrderEtc.isSelected = false
                when (data.orderType) {
                    OrderType.APP -> binding.checkOrderApp.isSelected = true
                    OrderType.DIRECT -> binding.checkOrderDirect.isSelected = true
                    OrderType.ETC -> binding.checkOrderEtc.isSelected = true
                    else -> {}
                }
            }
            if (data.orderValue != null) {
                binding.editOrder.setText(data.orderValue)
            }
            if (data.receiptType != null) {
                binding.checkReceiptMail.isSelected = false
                binding.checkReceiptPager.isSelected = false
                binding.checkReceiptNone.isSelected = false
                when (data.receiptType) {
                    ReceiptType.MAIL -> binding.checkReceiptMail.isSelected = true
                    // A paper receipt also shows the receipt photo area, which the paper option
                    // would otherwise reveal only on tap.
                    ReceiptType.PAPER -> {
                        binding.checkReceiptPager.isSelected = true
                        binding.layoutReceiptPhoto.visibility = View.VISIBLE
                    }

                    ReceiptType.NONE -> binding.checkReceiptNone.isSelected = true
                    else -> {}
                }
            }
            if (data.receiptImageUrl != null) {
                // Loading the URL into receiptImageUrl lets the save keep it, and removeUnsavedImg
                // will not release it because the record holds it.
                receiptImageUrl = data.receiptImageUrl
                Glide.with(this).asBitmap().load(data.receiptImageUrl)
                    .into(binding.imgReceipt)
                binding.btnReceiptDelete.visibility = View.VISIBLE
            }
            if (data.cargoItem != null) {
                binding.editItem.setText(data.cargoItem)
            }
            if (data.company != null) {
                binding.editCompany.setText(data.company)
            }
            if (data.phone != null) {
                binding.editPhone.setText(data.phone)
            }
            if (data.memo != null) {
                binding.editMemo.setText(data.memo)
            }
            if (data.weight != null) {
                binding.editWeight.setText(data.weight!!.toFloat().toString())
            }
            val tollMoney: Float = data.toll
            financeMoneyType = data.financeMoneyType
            tollMoneyType =
                if (viewModel.getModifyCargoData() != null) viewModel.getModifyCargoData()!!.tollMoneyType else AppConstants.FINANCE_MONEY_CARD
            // The toll must be in the builder before updateTollText parses and draws it.
            tollMoneyBuilder = StringBuilder().append(tollMoney)
            updateTollText()
            if (data.getPaidType != null) {
                binding.checkGetPaidDelivery.isSelected = false
                binding.checkGetPaidPrepayment.isSelected = false
                binding.checkGetPaidReceipt.isSelected = false
                when (data.getPaidType) {
                    GetPaidType.PREPAYMENT -> binding.checkGetPaidPrepayment.isSelected = true
                    GetPaidType.AFTER -> binding.checkGetPaidDelivery.isSelected = true
                    GetPaidType.RECEIPT -> binding.checkGetPaidReceipt.isSelected = true
                    else -> {}
                }
            }
            if (data.photoUrl != null) {
                photoUrls.add(data.photoUrl!!)
            }
            if (data.photoUrl2 != null) {
                photoUrls.add(data.photoUrl2!!)
            }
            if (data.photoUrl3 != null) {
                photoUrls.add(data.photoUrl3!!)
            }
            refreshPhotos()
            binding.checkboxTax.isSelected = data.isSumTax
            payMoneyBuilder = StringBuilder()
            // 부가세 포함 금액은 공급가로 되돌려 표시한다.
            if (data.isSumTax) {
                // A taxed record stores money as pay + pay / 10 - charge, so pay is recovered as
                // (money + charge) / 11 * 10. For example, money 1000 and charge 100 give 1100 /
                // 11 * 10 = 1000.
                payMoneyBuilder.append(((data.money + data.charge) / 11) * 10)
            } else {
                payMoneyBuilder.append(data.money)
            }
            // Charge is set before updatePayText, which subtracts it in the sum.
            chargeMoneyBuilder = StringBuilder().append(data.charge)
            updateChargeText()
            updatePayText()

            // The paid pair is set from the record, replacing the default of paid.
            binding.btnCompletePaid.isSelected = data.isPaid
            binding.btnUnpaid.isSelected = !data.isPaid
        }
    }

    /**
     * Callback that AppNameChipView uses to report a tapped app name; loadAppNameChips puts that
     * name into editOrder.
     */
    interface ItemSelectListener {
        /**
         * 선택된 아이템의 정보를 제공한다.
         */
        fun onSelectItem(itemContent: String)
    }


    /**
     * A tappable chip for one saved app name, shown in the flexbox under the order field.
     */
    class AppNameChipView : FrameLayout {

        lateinit var mContext: Context
        lateinit var binding: LayoutFlexItemBinding
        var mItemContent: String? = null
        var mOnSelectItemListener: ItemSelectListener? = null

        constructor(context: Context) : super(context) {
            mContext = context
            initView()
        }

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            mContext = context
            initView()
        }

        fun initView() {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The layout is inflated without a parent and then added as this frame's only child.
            binding = LayoutFlexItemBinding.inflate(inflater)
            // A tap does nothing until setItem has supplied both the text and the listener.
            binding.layoutItem.setOnClickListener {
                if (mItemContent != null) {
                    if (mOnSelectItemListener != null) {
                        mOnSelectItemListener!!.onSelectItem(mItemContent!!)
                    }
                }
            }
            addView(binding.root)
        }

        /**
         * Sets the text shown on the chip and the listener that receives that same text on a tap.
         */
        fun setItem(content : String, listener : ItemSelectListener) {
            mItemContent = content
            binding.tvContent.setText(mItemContent)
            mOnSelectItemListener = listener
        }
    }

}
