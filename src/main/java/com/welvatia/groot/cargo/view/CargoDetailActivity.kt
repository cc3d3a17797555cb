/*
 * Shows one stored cargo record as a read-only detail screen, and lets the user mark it paid, edit
 * it, delete it, preview its photos or dial its phone numbers. onCreate reads the cargo id from
 * the intent, attaches the CargoViewModel observers and click listeners, and only then asks the
 * view model to load the record; a missing id or a null record closes the screen. Every cargoData
 * emission repaints the whole screen. Paying, deleting and returning from the edit screen all go
 * through the view model, and their results come back through onSuccessInput, onSuccessRemove and
 * cargoData. Any change is reported to the caller with CARGE_RESULT_CODE.
 */
package com.welvatia.groot.cargo.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.ActivityNavigator
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.DateUtils
import app.base2.PermissionActivity
import com.bumptech.glide.Glide
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.report.DailyReportActivity
import com.welvatia.groot.ui.GrootDialog
import app.databinding.CargoDetailBinding
import app.dialog.PopupDialog
import cargo.model.GetPaidType
import cargo.model.OrderType
import cargo.model.ReceiptType
import app.report.dialog.ImagePreviewDialog
import app.trip.model.TripSegment
import cargo.viewmodel.CargoViewModel
import cargo.viewmodel.CargoViewModelFactory
import java.util.Locale

class CargoDetailActivity : PermissionActivity() {
    /**
     * Id of the record shown, taken once from the intent in onCreate. It holds -1 when the intent
     * carried no id, and the screen then finishes at once. onActivityResult reuses it to reload
     * after an edit.
     */
    private var cargoId: Long? = null

    /**
     * Both are assigned in onCreate before initView touches them; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CargoDetailBinding
    lateinit var viewModel: CargoViewModel

    /**
     * These PermissionActivity hooks are left empty: views are prepared in initView, and a storage
     * permission grant needs no action on this screen.
     */
    override fun setupViews() {}

    override fun releaseResources() {}

    override fun onStoragePermissionGranted(requestCode: Int) {}

    /**
     * Deletes whatever cargo is currently loaded, and does nothing if none has arrived yet. Its
     * photos and receipt image are removed as well.
     */
    private class PopupOkListener(private val activity: CargoDetailActivity) : PopupDialog.PopupOKListener {
        override fun onPopupOK() {
            // 삭제 한다.
            activity.viewModel.cargoData.value?.let {
                // The removal result comes back through onSuccessRemove, which sets the result and
                // finishes the screen.
                activity.viewModel.removeCargoData(it)
                // listOfNotNull drops unset URLs, so only images the record actually has are
                // passed to removeRemoveImg.
                listOfNotNull(it.photoUrl, it.photoUrl2, it.photoUrl3, it.receiptImageUrl).forEach { url ->
                    activity.viewModel.removeRemoveImg(url)
                }
            }
        }
    }

    /**
     * Declining the question leaves the cargo untouched.
     */
    private class PopupCancelListener : PopupDialog.PopupCancelListener {
        override fun onPopupCancel() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, because the observers and listeners it installs
        // all reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cargo_detail)
        // ViewModelProvider keeps one CargoViewModel for this activity across configuration
        // changes, built by the factory from this activity.
        viewModel = ViewModelProvider(this, CargoViewModelFactory(this)).get(CargoViewModel::class.java)
        viewModel.setLifeCycleOwner(this)
        // Observers and listeners are attached before the load below is requested, so the loaded
        // record is painted as soon as it arrives.
        initView()
        // getLongExtra returns the -1 default when the extra is absent.
        cargoId = intent.getLongExtra(AppConstants.INTENT_KEY_CARGO_ID, -1)
        if (cargoId != -1L) {
            // cargoId was just assigned a non-null Long, so the !! cannot throw here.
            viewModel.getCargoData(cargoId!!)
        } else {
            finish()
        }
    }

    /**
     * Each view gets one private handler; the three contact text views dial their number instead
     * of being edited.
     */
    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener { onBackClicked() }
        binding.btnSubscribe.setOnClickListener { onSubscribeClicked() }
        binding.btnEdit.setOnClickListener { onEditClicked() }
        binding.btnDelete.setOnClickListener { onDeleteClicked() }
        binding.btnPhoto1.setOnClickListener { onPhoto1Clicked() }
        binding.btnPhoto2.setOnClickListener { onPhoto2Clicked() }
        binding.btnPhoto3.setOnClickListener { onPhoto3Clicked() }
        binding.imgReceipt.setOnClickListener { onReceiptClicked() }
        binding.btnPaid.setOnClickListener { onPaidClicked() }
        binding.editLoadContact.setOnClickListener { onLoadContactClicked() }
        binding.editUnloadContact.setOnClickListener { onUnloadContactClicked() }
        binding.editPhone.setOnClickListener { onPhoneClicked() }
    }

    private fun observeViewModel() {
        // Setting the result before finishing lets the launching screen know the record changed.
        viewModel.onSuccessRemove.observe(this) {
            // 성공적으로 삭제되었으므로 finish 한다.
            setResult(AppConstants.CARGE_RESULT_CODE)
            finish()
        }
        // True only after a save succeeds. It repeats the paid styling of the cargoData observer,
        // so the two blocks must be changed together. False leaves the screen as it is.
        viewModel.onSuccessInput.observe(this) {
            if (it) {
                setResult(AppConstants.CARGE_RESULT_CODE)
                binding.tvInputFinance.visibility = View.GONE
                binding.tvPaid.setText(getString(R.string.cargo_driving_paid_money))
                binding.tvPaid.setTextColor(ContextCompat.getColor(this, R.color.groot_income))
                binding.tvPaid.setBackgroundResource(R.drawable.background_half_circle_line_income)
                binding.btnPaid.visibility = View.GONE
                binding.editSum.setTextColor(ContextCompat.getColor(this, R.color.groot_color7))
            }
        }
        viewModel.cargoData.observe(this) {
            // A null record, whatever the cause, closes the screen instead of painting empty
            // fields.
            if (it == null) {
                finish()
                return@observe
            }
            // 차주앱 상세정보 화면
            // 금액
            binding.editSum.text = DateUtils.getMoneyLocaleValue(it.money)
            // A paid record hides btnPaid and uses the income colours. An unpaid one shows btnPaid
            // and uses the expense colours for both the label and the amount.
            if (it.isPaid) {
                binding.tvInputFinance.visibility = View.GONE
                binding.tvPaid.setText(getString(R.string.cargo_driving_paid_money))
                binding.tvPaid.setTextColor(ContextCompat.getColor(this, R.color.groot_income))
                binding.tvPaid.setBackgroundResource(R.drawable.background_half_circle_line_income)
                binding.btnPaid.visibility = View.GONE
                binding.editSum.setTextColor(ContextCompat.getColor(this, R.color.groot_color7))
            } else {
                binding.tvPaid.setText(getString(R.string.cargo_driving_unpaid_money))
                binding.tvPaid.setBackgroundResource(R.drawable.background_half_circle_line_expense)
                binding.btnPaid.visibility = View.VISIBLE
                binding.tvPaid.setTextColor(ContextCompat.getColor(this, R.color.groot_expense))
                binding.editSum.setTextColor(ContextCompat.getColor(this, R.color.groot_expense))
            }
            // 상차일
            it.loadDate?.let {
                // The stored date is converted with toLong and formatted in the device's default
                // locale.
                binding.editLoadDate.text = DateUtils.displayLocaleDate(Locale.getDefault(), it.toLong())
            }
            // 하차일
            it.unloadDate?.let {
                binding.editUnloadDate.text = DateUtils.displayLocaleDate(Locale.getDefault(), it.toLong())
            }
            // 상차지
            it.loadLocation?.let {
                // A null or empty location leaves the view's existing text as it is. The same
                // holds for the unload location and both contact numbers below.
                if (it.isNotEmpty()) {
                    binding.editLoadDestination.text = it
                }
            }
            // 하차지
            it.unloadLocation?.let {
                if (it.isNotEmpty()) {
                    binding.editUnloadDestination.text = it
                }
            }
            // 상차지 연락처
            it.loadPhone?.let {
                if (it.isNotEmpty()) {
                    binding.editLoadContact.text = it
                }
            }
            // 하차지 연락처
            it.unloadPhone?.let {
                if (it.isNotEmpty()) {
                    binding.editUnloadContact.text = it
                }
            }
            // 운임포함 금액 계산
            if (it.isSumTax) {
                binding.editTax.visibility = View.VISIBLE
                // Worked example: money 100000 and charge 10000 give sum 110000, tax 110000 / 11 =
                // 10000 and supplyCost 110000 / 11 * 10 = 100000. The line then shows 100000,
                // 10000 and 10000. A non-empty chargeToCompany is appended in parentheses, in this
                // branch and the next.
                val sum = it.money + it.charge
                val tax = sum / 11
                val supplyCost = (it.money + it.charge) / 11 * 10
                binding.editTax.text = getString(
                    R.string.cargo_driving_detail_tax_info,
                    DateUtils.getMoneyLocaleValue(supplyCost),
                    DateUtils.getMoneyLocaleValue(tax),
                    DateUtils.getMoneyLocaleValue(it.charge)
                ) + if (it.chargeToCompany.isNullOrEmpty()) {
                    ""
                } else {
                    "(${it.chargeToCompany})"
                }
            } else {
                // Without isSumTax, the same example shows the total 110000 and the charge 10000,
                // with no tax split.
                val money = it.money + it.charge
                binding.editTax.text = getString(R.string.cargo_driving_detail_commission_info, DateUtils.getMoneyLocaleValue(money), DateUtils.getMoneyLocaleValue(it.charge)) +
                    if (it.chargeToCompany.isNullOrEmpty()) {
                        ""
                    } else {
                        "(${it.chargeToCompany})"
                    }
            }

            // driving data
            binding.layoutDrivingInfo.visibility = View.GONE
            // Each optional section is hidden first and reopened only when its data exists. This
            // observer runs again after every reload, and must not leave sections from the earlier
            // record showing.
            it.drivingData?.let { segmentData ->
                binding.layoutDrivingInfo.visibility = View.VISIBLE
                // A new adapter is built on every emission, holding a one-item list with the
                // record's single trip segment.
                val adapter = DailyReportActivity.DrivingAdapter(this, false, null)
                val list = ArrayList<TripSegment>()
                list.add(segmentData)
                adapter.setData(list)
                binding.recyclerDrivingView.adapter = adapter
            }

            // premium
            if (GrootAuthManager.instance.authUserData.isPremium) {
                binding.layoutPremiumInfo.visibility = View.GONE
            }

            // cargo item
            binding.layoutItem.visibility = View.GONE
            it.cargoItem?.let { cargoItem ->
                binding.layoutItem.visibility = View.VISIBLE
                // The weight is read from viewModel.cargoData.value, which is the record being
                // painted here. Example: cargoItem "Steel" with weight 2.5 shows "Steel(2.5"
                // followed by the weight unit and ")". A weight of zero or less shows the item
                // name alone.
                if ((viewModel.cargoData.value?.weight ?: 0.0F) > 0.0F) {
                    binding.editItem.text = "$cargoItem(${viewModel.cargoData.value?.weight}${getString(R.string.cargo_input_weight_unit)})"
                } else {
                    binding.editItem.text = cargoItem
                }
            }
            // 품목 없이 무게만 있는 경우
            if (binding.layoutItem.visibility == View.GONE) {
                // layoutItem still being hidden means there was no cargoItem. A weight of 2.5 then
                // shows as "2.5" followed by the unit, and a weight of zero keeps the section
                // hidden.
                if ((viewModel.cargoData.value?.weight ?: 0.0F) > 0.0F) {
                    binding.layoutItem.visibility = View.VISIBLE
                    binding.editItem.text = "${viewModel.cargoData.value?.weight}${getString(R.string.cargo_input_weight_unit)}"
                }
            }
            // The company section can also be reopened by the phone block below, so it has to be
            // hidden before that block runs.
            binding.layoutCompany.visibility = View.GONE
            it.company?.let { company ->
                binding.layoutCompany.visibility = View.VISIBLE
                binding.editCompany.visibility = View.VISIBLE
                binding.editCompany.text = company
            }
            // memo
            binding.layoutMemo.visibility = View.GONE
            it.memo?.let { memo ->
                binding.layoutMemo.visibility = View.VISIBLE
                binding.editMemo.text = memo
            }
            // 회사담당자 & 전화번호
            binding.layoutPhone.visibility = View.GONE
            // A phone number opens the company section even when company is null. editCompany's
            // visibility is not changed here.
            it.phone?.let { phone ->
                binding.layoutCompany.visibility = View.VISIBLE
                binding.layoutPhone.visibility = View.VISIBLE
                binding.editPhone.text = phone
            }
            // 입금정보
            binding.layoutCollect.visibility = View.GONE
            // Any paid type outside the three listed still shows the section, with editCollect
            // keeping its existing text.
            it.getPaidType?.let { getPaidType ->
                binding.layoutCollect.visibility = View.VISIBLE
                when (getPaidType) {
                    GetPaidType.PREPAYMENT -> {
                        binding.editCollect.text = getString(R.string.cargo_input_get_paid_type_prepayment)
                    }
                    GetPaidType.AFTER -> {
                        binding.editCollect.text = getString(R.string.cargo_input_get_paid_type_delivery)
                    }
                    GetPaidType.RECEIPT -> {
                        binding.editCollect.text = getString(R.string.cargo_input_get_paid_type_receipt)
                    }
                    else -> {}
                }
            }

            // 통행료
            binding.layoutToll.visibility = View.GONE
            // Tolls of zero or less keep the toll section hidden.
            if (it.toll > 0) {
                binding.layoutToll.visibility = View.VISIBLE
                binding.editToll.text = DateUtils.getMoneyLocaleValue(it.toll)
            }
            // layout_order
            binding.layoutOrder.visibility = View.GONE
            // APP and DIRECT show their label, followed by "/" and orderValue when it is set. ETC
            // shows orderValue alone, and hides the section again when orderValue is null.
            it.orderType?.let { orderType ->
                binding.layoutOrder.visibility = View.VISIBLE
                when (orderType) {
                    OrderType.APP -> {
                        if (viewModel.cargoData.value?.orderValue != null) {
                            binding.editOrder.text = getString(R.string.cargo_input_order_type_app) + "/" + viewModel.cargoData.value?.orderValue
                        } else {
                            binding.editOrder.text = getString(R.string.cargo_input_order_type_app)
                        }
                    }
                    OrderType.ETC -> {
                        if (viewModel.cargoData.value?.orderValue != null) {
                            binding.editOrder.text = viewModel.cargoData.value?.orderValue
                        } else {
                            // data is null
                            binding.layoutOrder.visibility = View.GONE
                        }
                    }
                    OrderType.DIRECT -> {
                        if (viewModel.cargoData.value?.orderValue != null) {
                            binding.editOrder.text = getString(R.string.cargo_input_order_type_direct) + "/" + viewModel.cargoData.value?.orderValue
                        } else {
                            binding.editOrder.text = getString(R.string.cargo_input_order_type_direct)
                        }
                    }
                }
            }
            // layout_receipt
            binding.layoutReceipt.visibility = View.GONE
            // The receipt photo row appears only for a PAPER receipt that has an image URL.
            // Tapping the image opens it through onReceiptClicked.
            binding.layoutReceiptPhoto.visibility = View.GONE
            it.receiptType?.let { receiptType ->
                binding.layoutReceipt.visibility = View.VISIBLE
                when (receiptType) {
                    ReceiptType.MAIL -> {
                        binding.editReceipt.text = getString(R.string.cargo_input_receipt_mail)
                    }
                    ReceiptType.PAPER -> {
                        binding.editReceipt.text = getString(R.string.cargo_input_receipt_paper)
                        if (viewModel.cargoData.value?.receiptImageUrl != null) {
                            binding.layoutReceiptPhoto.visibility = View.VISIBLE
                            Glide.with(this)
                                .asBitmap()
                                .load(viewModel.cargoData.value?.receiptImageUrl)
                                .into(binding.imgReceipt)
                        }
                    }
                    ReceiptType.NONE -> {
                        binding.editReceipt.text = getString(R.string.cargo_input_receipt_none)
                    }
                }
            }

            // photo
            binding.layoutPhoto.visibility = View.GONE
            // Only photoUrl opens layoutPhoto. photoUrl2 and photoUrl3 toggle just their own
            // buttons, so they are shown whether or not the first photo exists.
            binding.btnPhoto2.visibility = View.GONE
            binding.btnPhoto3.visibility = View.GONE
            it.photoUrl?.let { photoUrl ->
                binding.layoutPhoto.visibility = View.VISIBLE
                Glide.with(this)
                    .asBitmap()
                    .load(photoUrl)
                    .into(binding.imgPhoto1)
            }
            it.photoUrl2?.let { photoUrl2 ->
                binding.btnPhoto2.visibility = View.VISIBLE
                Glide.with(this)
                    .asBitmap()
                    .load(photoUrl2)
                    .into(binding.imgPhoto2)
            }
            it.photoUrl3?.let { photoUrl3 ->
                binding.btnPhoto3.visibility = View.VISIBLE
                Glide.with(this)
                    .asBitmap()
                    .load(photoUrl3)
                    .into(binding.imgPhoto3)
            }
        }
    }

    /**
     * The driving list is laid out vertically with touch turned off. Observers are attached before
     * the click listeners.
     */
    fun initView() {
        binding.recyclerDrivingView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerDrivingView.setTouchEnable(false)
        observeViewModel()
        bindClickListeners()
    }

    /**
     * The current record is changed in place and then saved. The screen is restyled when
     * onSuccessInput reports true, not here. Does nothing when no record is loaded.
     */
    private fun onPaidClicked() {
        viewModel.cargoData.value?.let {
            it.isPaid = true
            viewModel.storeCargoData(it, true) // 결재 정보를 업데이트한다.
        }
    }

    /**
     * Dials only when the field has text. The text comes from the cargo observer, so a record
     * without a load phone does nothing.
     */
    private fun onLoadContactClicked() {
        if (binding.editLoadContact.text.isNotEmpty()) {
            ActivityNavigator.gotoDialActivity(this, binding.editLoadContact.text.toString())
        }
    }

    private fun onUnloadContactClicked() {
        if (binding.editUnloadContact.text.isNotEmpty()) {
            ActivityNavigator.gotoDialActivity(this, binding.editUnloadContact.text.toString())
        }
    }

    private fun onPhoneClicked() {
        if (binding.editPhone.text.isNotEmpty()) {
            ActivityNavigator.gotoDialActivity(this, binding.editPhone.text.toString())
        }
    }

    private fun onBackClicked() {
        finish()
    }

    /**
     * An analytics event is sent before opening the premium screen. Its request code,
     * PROFILE_REQUEST_CODE, is not handled in onActivityResult.
     */
    private fun onSubscribeClicked() {
        sendAnalyticsEvent(AnalyticsConstants.EVENT_PREMIUM, AnalyticsConstants.EVENT_PREMIUM, AnalyticsConstants.PARAMETER_EVENT_PREMIUM_CARGO)
        ActivityNavigator.gotoPremiumActivity(this, AppConstants.PROFILE_REQUEST_CODE)
    }

    /**
     * The current record is passed as it stands, which is null if loading has not finished. The
     * reload in onActivityResult runs only if that screen returns CARGE_RESULT_CODE for
     * CARGE_REQUEST_CODE.
     */
    private fun onEditClicked() {
        // 수정 정보를 출력한다.
        ActivityNavigator.gotoCargoInputActivity(this, viewModel.cargoData.value)
    }

    /**
     * The record is not deleted here. Only confirming the question runs PopupOkListener, which
     * deletes it and its images.
     */
    private fun onDeleteClicked() {
        val activity = this
        val title = getString(R.string.cargo_delete_question)
        GrootDialog.showQuestionDialog(
            activity, title,
            getString(R.string.groot_yes),
            PopupOkListener(activity),
            getString(R.string.groot_no),
            PopupCancelListener()
        )
    }

    /**
     * Opens a preview dialog for the first photo, with its window background made transparent
     * after showing. Does nothing when no record is loaded or the URL is null.
     */
    private fun onPhoto1Clicked() {
        viewModel.cargoData?.let {
            it.value?.photoUrl?.let { photoUrl ->
                val closeDialog = ImagePreviewDialog(this, photoUrl)
                closeDialog.show()
                closeDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * Same as onPhoto1Clicked, for photoUrl2.
     */
    private fun onPhoto2Clicked() {
        viewModel.cargoData?.let {
            it.value?.photoUrl2?.let { photoUrl ->
                val closeDialog = ImagePreviewDialog(this, photoUrl)
                closeDialog.show()
                closeDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * Same as onPhoto1Clicked, for photoUrl3.
     */
    private fun onPhoto3Clicked() {
        viewModel.cargoData?.let {
            it.value?.photoUrl3?.let { photoUrl ->
                val closeDialog = ImagePreviewDialog(this, photoUrl)
                closeDialog.show()
                closeDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * Same as onPhoto1Clicked, for the receipt image shown only for PAPER receipts.
     */
    private fun onReceiptClicked() {
        viewModel.cargoData?.let {
            it.value?.receiptImageUrl?.let { photoUrl ->
                val closeDialog = ImagePreviewDialog(this, photoUrl)
                closeDialog.show()
                closeDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every other request or result code is ignored, including a return from the premium
        // screen.
        if (requestCode == AppConstants.CARGE_REQUEST_CODE && resultCode == AppConstants.CARGE_RESULT_CODE) {
            // 새로운 화물 정보가 업데이트 되었다
            // 일단 화물 정보를 로드해서 반영 한다.
            setResult(AppConstants.CARGE_RESULT_CODE)
            // The result is set first, so the caller learns of the edit even if the user leaves at
            // once. The reload repaints every section through the cargoData observer.
            cargoId?.let { viewModel.getCargoData(it) }
        }
    }
}
