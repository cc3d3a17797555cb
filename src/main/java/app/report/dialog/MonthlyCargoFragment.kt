/*
 * Shows one month of cargo records as a list with count and money totals, with previous and next
 * month buttons and an optional banner ad. Once the view exists, the fragment asks CargoViewModel
 * for the month in currentDate, first starting an auth session when no user ID is known. The view
 * model's arrCargoData and isLoading live data then drive the list, the summary totals and the
 * loading dialog. currentDate is the one shared month: the arrow buttons shift it in place,
 * moveToMonth replaces it, and each change redraws the month label and fetches again. The host
 * activity must be both the ad activity and the consent activity, since the context is cast to
 * each.
 */
package app.report.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdView
import com.welvatia.groot.R
import app.base2.ActivityNavigator
import app.base2.AnalyticsConstants
import app.base2.DateUtils
import app.base2.ConsentActivity as GrootActivity
import com.welvatia.groot.auth.GrootAuthManager
import cargo.model.CargoData
import app.databinding.FragmentMonthlyCargoBinding
import app.databinding.ItemMonthlyCargoBinding
import com.welvatia.groot.ui.LoadingDialog
import com.welvatia.thanos.auth.ThanosAuthManager
import app.ads.BaseAdActivity as BaseActivity
import cargo.viewmodel.CargoViewModel
import cargo.viewmodel.CargoViewModelFactory
import java.util.Calendar
import java.util.Locale

class MonthlyCargoFragment: Fragment() {
    lateinit var mContext: Context
    lateinit var binding : FragmentMonthlyCargoBinding
    lateinit var viewModel: CargoViewModel

    private lateinit var bannerAd: AdView
    /**
     * Month on display, starting at now; the arrow buttons change this same object in place, while
     * moveToMonth replaces it with a copy.
     */
    private var currentDate: Calendar = Calendar.getInstance()
    /**
     * Holds the dialog returned by showLoading so the matching hideLoading call can dismiss that
     * same dialog; null until the first load starts.
     */
    private var loadingDialog: LoadingDialog? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for later casts to the host activity types and for string, colour and view-model
        // lookups.
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_monthly_cargo, container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is detached from its frame before it is destroyed; bannerAd is only set in
        // onViewCreated, so this relies on that having run for this view.
        binding.adFramelayout.removeAllViews()
        bannerAd.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, CargoViewModelFactory(mContext)).get(CargoViewModel::class.java)

        // Starts in the empty state until the first list arrives from the view model.
        binding.layoutContent.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE

        bannerAd = AdView(mContext)

        // The banner is attached and loaded only when DateUtils allows ads; otherwise the frame is
        // hidden, but the unused AdView is still kept so onDestroyView can destroy it.
        if(DateUtils.checkShowAD(mContext)){
            binding.adFramelayout.addView(this.bannerAd)

            // Size and unit are set before loadAd, because the ads library needs both before a
            // request.
            bannerAd.adSize = (mContext as BaseActivity).getAdSize(binding.adFramelayout)
            bannerAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"

            bannerAd.loadAd((mContext as BaseActivity).loadAdRequest());
        } else {
            binding.adFramelayout.visibility = View.GONE
        }


        // Without a user ID, the first fetch waits for a session; if the session fails, nothing is
        // fetched and the empty view stays.
        if(GrootAuthManager.getInstance().userID == null){
            GrootAuthManager.getInstance().init(mContext, object : ThanosAuthManager.OnSessionUpdateResultListener{
                override fun onSuccessSessionUpdate() {
                    viewModel.getMonthlyCargoData(currentDate)
                }

                override fun onFailSession(failMessage: String) {

                }
            })
        } else {
            viewModel.getMonthlyCargoData(currentDate)
        }

        // LiveData gives its latest value to an observer when it starts, so registering here still
        // shows a result that arrived earlier.
        observeViewModel()
        bindClickListeners()
        setDisplayDate()

    }

    fun dataChanged(){
        // Fetches the shown month again, skipping the call while the fragment is not attached.
        if(isAdded){
            viewModel.getMonthlyCargoData(currentDate)
        }
    }

    /**
     * Shows the month of a copy of the caller's Calendar, so the prev and next buttons leave the
     * caller's date alone.
     */
    fun moveToMonth(currentData: Calendar){
        currentDate = currentData.clone() as Calendar
        setDisplayDate()
        viewModel.getMonthlyCargoData(currentDate)
    }

    private fun bindClickListeners(){
        binding.calendarPrevButton.setOnClickListener {
            // Calendar carries the year, so moving back one month from January gives December of
            // the previous year.
            currentDate.add(Calendar.MONTH, -1)

            setDisplayDate()

            viewModel.getMonthlyCargoData(currentDate)
        }

        // Only reachable off the current month, since setDisplayDate hides this button when the
        // current month is shown.
        binding.calendarNextButton.setOnClickListener {
            currentDate.add(Calendar.MONTH, 1)

            setDisplayDate()

            viewModel.getMonthlyCargoData(currentDate)
        }

        binding.btnInputDump.setOnClickListener {
            (mContext as GrootActivity).sendAnalyticsEvent(AnalyticsConstants.EVENT_CARGO, AnalyticsConstants.EVENT_CARGO, AnalyticsConstants.PARAMETER_CARGO_ADD)
            ActivityNavigator.gotoCargoInputActivity(mContext)
        }
    }

    private fun observeViewModel(){
        viewModel.arrCargoData.observe(viewLifecycleOwner){
            val listData = it

            // A non-empty list swaps in a fresh adapter and hides the input prompt; an empty list
            // shows the empty view and the prompt.
            if(listData.size >0){
                binding.layoutContent.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE

                val adapter = CargoListAdapter(mContext, listData)
                binding.listView.adapter = adapter
                DateUtils.setListViewHeightBasedOnChildren(binding.listView)

                binding.tvBtnDesc.visibility = View.GONE
                binding.tvBtnInput.visibility = View.GONE
            }else {
                binding.layoutContent.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE

                binding.tvBtnDesc.visibility = View.VISIBLE
                binding.tvBtnInput.visibility = View.VISIBLE
            }

            // Totals split on isPaid, for example two paid items worth 100 and 200 and one unpaid
            // item worth 50 give counts 3, 2 and 1 and sums 350, 300 and 50.
            binding.tvCount.text = mContext.getString(R.string.cargo_driving_count_value, listData.size)
            binding.tvPaidCount.text = mContext.getString(R.string.cargo_driving_count_value, listData.filter { it.isPaid }.size)
            binding.tvUnpaidCount.text = mContext.getString(R.string.cargo_driving_count_value, listData.filter { !it.isPaid }.size)
            binding.tvMoney.text = DateUtils.getMoneyLocaleValue(listData.map { it.money }.sum())
            binding.tvPaidMoney.text = DateUtils.getMoneyLocaleValue(listData.filter { it.isPaid }.map { it.money }.sum())
            binding.tvUnpaidMoney.text = DateUtils.getMoneyLocaleValue(listData.filter { !it.isPaid }.map { it.money }.sum())

        }

        viewModel.isLoading.observe(viewLifecycleOwner){
            if(it){
                // Casting requires the host activity to be the consent activity.
                loadingDialog = (mContext as GrootActivity).showLoading()
            } else {
                (mContext as GrootActivity).hideLoading(loadingDialog)
            }
        }
    }

    /**
     * Builds one row per CargoData in mItems, in list order; each arrCargoData update creates a
     * new adapter instead of notifying this one.
     */
    inner class CargoListAdapter(val mContext: Context, val mItems: ArrayList<CargoData>): BaseAdapter(){

        override fun getCount(): Int {
            return mItems.size
        }

        override fun getItem(position: Int): Any {
            return mItems[position]
        }

        /**
         * Every row reports id 0.
         */
        override fun getItemId(position: Int): Long {
            return 0;
        }

        override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            val binding: ItemMonthlyCargoBinding

            // A recycled row with a tag reuses its binding. Any other row gets a newly inflated
            // binding, and only the second branch sets the tag.
            if (view == null) {

                binding = DataBindingUtil.inflate<ItemMonthlyCargoBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_monthly_cargo,
                    parent,
                    false
                )

            } else if(view.tag == null) {
                binding = DataBindingUtil.inflate<ItemMonthlyCargoBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_monthly_cargo,
                    parent,
                    false
                )
                binding.root.tag = binding

            } else {
                binding = view.tag as ItemMonthlyCargoBinding;
            }

            val data = mItems.get(position)

            // Both branches set the background, colour and text, so a recycled row never keeps the
            // other state's style.
            if(data.isPaid){
                binding.tvPaid.setBackgroundResource(R.drawable.background_half_circle_line_income)
                binding.tvPaid.setTextColor(ContextCompat.getColor(mContext, R.color.groot_income))
                binding.tvPaid.text = mContext.getString(R.string.cargo_driving_paid_money)
            } else {
                binding.tvPaid.setBackgroundResource(R.drawable.background_half_circle_line_expense)
                binding.tvPaid.setTextColor(ContextCompat.getColor(mContext, R.color.groot_expense))
                binding.tvPaid.text = mContext.getString(R.string.cargo_driving_unpaid_money)
            }


            val drivingData = data.drivingData
            // Without driving data, the time and distance views are cleared.
            if(drivingData != null) {
                binding.tvWorkingtime.text = DateUtils.minuteToHour(Locale.getDefault(), drivingData.workingTime)

                val countryCode = Locale.getDefault().country
                // US locales show miles to one decimal; others divide meters by 1000 to two
                // decimals, so 15250 shows as 15.25 with the map unit.
                if(countryCode == "US"){
                    val distanceMiles = DateUtils.metersToMiles(drivingData.distance)
                    binding.tvDistance.text = "%.1f".format(distanceMiles) + "ml"
                } else {
                    binding.tvDistance.text = "%.2f".format(drivingData.distance.toDouble()/1000) + mContext.getString(R.string.map_unit)
                }
            } else {
                binding.tvWorkingtime.text = ""
                binding.tvDistance.text = ""
            }

            // A missing date clears the text, so a recycled row shows no stale date.
            if(data.loadDate != null){
                binding.tvLoadDate.text = DateUtils.displayLocaleDate(Locale.getDefault(), data.loadDate!!.toLong())
            } else {
                binding.tvLoadDate.text = ""
            }
            // Null and empty locations both fall back to the not-entered text.
            if(data.loadLocation != null && data.loadLocation!!.length >0){
                binding.tvLoadLocation.text = data.loadLocation
            } else {
                binding.tvLoadLocation.text = mContext.getText(R.string.cargo_not_input_destion)
            }

            if(data.unloadDate != null){
                binding.tvUnloadDate.text = DateUtils.displayLocaleDate(Locale.getDefault(), data.unloadDate!!.toLong())
            } else {
                binding.tvUnloadDate.text = ""
            }
            if(data.unloadLocation != null && data.unloadLocation!!.length >0){
                binding.tvUnloadLocation.text = data.unloadLocation
            } else {
                binding.tvUnloadLocation.text = mContext.getText(R.string.cargo_not_input_destion)
            }

            binding.tvSum.text = DateUtils.getMoneyLocaleValue(data.money)
            // For example, money 1000 and charge 100 give a total of 1100, which splits into 1000
            // and 100 before the charge is added as the third value.
            if(data.isSumTax){
                binding.tvSumTax.visibility = View.VISIBLE
                // split the tax-inclusive total into its net part (10/11) and tax part (1/11)
                val sumWithTax = data.money + data.charge
                val tax = sumWithTax/11*10
                binding.tvSumTax.text = mContext.getString(R.string.cargo_driving_tax_info, DateUtils.getMoneyLocaleValue(tax), DateUtils.getMoneyLocaleValue(sumWithTax/11), DateUtils.getMoneyLocaleValue(data.charge))
            } else {
                // Without tax, the line shows money plus charge and the charge; money 500 and
                // charge 50 give 550 and 50.
                binding.tvSumTax.text = mContext.getString(R.string.cargo_driving_commission_info, DateUtils.getMoneyLocaleValue(data.money + data.charge), DateUtils.getMoneyLocaleValue(data.charge))
            }

            binding.layoutContent.setOnClickListener {
                // Opens the detail screen for this record's id; a click on a record with a null id
                // does nothing.
                data.id?.let { it1 -> ActivityNavigator.gotoCargoDetailActivity(mContext, it1.toLong()) }
            }

            return binding.root
        }
    }

    public fun setDisplayDate(){
        // INVISIBLE rather than GONE keeps the button's space, so the month label does not shift;
        // this also stops moving past the current month.
        if(DateUtils.isThisMonth(currentDate)){
            binding.calendarNextButton.visibility = View.INVISIBLE
        } else {
            binding.calendarNextButton.visibility = View.VISIBLE
        }

        binding.calendarDateDisplay.text = DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(), currentDate.timeInMillis)
    }
}
