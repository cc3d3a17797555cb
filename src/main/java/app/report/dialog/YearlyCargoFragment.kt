/*
 * Shows one year of cargo totals split by month, lets the user step between years, and hands a
 * tapped month to the host activity. onAttach keeps the context, onCreateView inflates the
 * binding, and onViewCreated builds the view model, sets up the banner ad and asks for the year's
 * data. Results come back through LiveData: one observer fills the month list and the summary
 * totals, and another shows or hides the loading dialog. mCurrentDate is the shared state, changed
 * by the year buttons and by the adapter's item clicks. The context must be an activity of each
 * type it is cast to.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentMonthlyCargoBinding
import app.databinding.ItemYearlyCargoBinding
import cargo.model.CargoMonthItem
import cargo.viewmodel.CargoViewModel
import cargo.viewmodel.CargoViewModelFactory
import com.google.android.gms.ads.AdView
import app.base2.ActivityNavigator
import app.base2.DateUtils
import app.base2.ConsentActivity as GrootActivity
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.cargo.view.CargoActivity
import com.welvatia.groot.ui.LoadingDialog
import com.welvatia.thanos.auth.ThanosAuthManager
import app.ads.BaseAdActivity as BaseActivity
import java.util.Calendar
import java.util.Locale

class YearlyCargoFragment : Fragment() {

    /**
     * The adapter gets this same Calendar instance, so tapping a month also changes the date kept
     * here.
     */
    private var mCurrentDate = Calendar.getInstance()
    /**
     * Created even when ads are hidden, so onDestroyView can destroy it without a check.
     */
    private lateinit var mBannerAd: AdView
    lateinit var viewModel: CargoViewModel
    lateinit var binding: FragmentMonthlyCargoBinding
    lateinit var mContext: Context
    /**
     * Holds the dialog returned by showLoading, so hideLoading is given the same one.
     */
    private var loadingDialog: LoadingDialog? = null

    private fun bindClickListeners() {
        binding.calendarPrevButton.setOnClickListener(::onPrevYearClick)
        binding.calendarNextButton.setOnClickListener(::onNextYearClick)
        binding.btnInputDump.setOnClickListener(::onInputDumpClick)
    }

    /**
     * Calendar.add moves only the year and keeps month and day. The label is refreshed before the
     * request so the next button's visibility matches the new year.
     */
    private fun onPrevYearClick(view: View) {
        mCurrentDate.add(Calendar.YEAR, -1)
        setDisplayDate()
        viewModel.getYearlyCargoData(mCurrentDate)
    }

    /**
     * Only reachable for past years, because setDisplayDate hides this button for the current
     * year.
     */
    private fun onNextYearClick(view: View) {
        mCurrentDate.add(Calendar.YEAR, 1)
        setDisplayDate()
        viewModel.getYearlyCargoData(mCurrentDate)
    }

    private fun onInputDumpClick(view: View) {
        ActivityNavigator.gotoCargoInputActivity(mContext)
    }

    private fun observeViewModel() {
        viewModel.arrCargoMonthItem.observe(viewLifecycleOwner) { items ->
            if (items.size > 0) {
                binding.layoutContent.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                val adapter = YearlyCargoAdapter(mContext, mCurrentDate, items)
                binding.listView.adapter = adapter
                DateUtils.setListViewHeightBasedOnChildren(binding.listView)
                binding.tvBtnDesc.visibility = View.GONE
                binding.tvBtnInput.visibility = View.GONE
            } else {
                binding.layoutContent.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
                binding.tvBtnDesc.visibility = View.VISIBLE
                binding.tvBtnInput.visibility = View.VISIBLE
            }
            // Totals are summed over every month in the emission, so an empty list shows zero. For
            // example, months with counts 3 and 5 show 8.
            binding.tvCount.text = mContext.getString(
                R.string.cargo_driving_count_value,
                items.map { it.count }.sum()
            )
            binding.tvPaidCount.text = mContext.getString(
                R.string.cargo_driving_count_value,
                items.map { it.paidCount }.sum()
            )
            binding.tvUnpaidCount.text = mContext.getString(
                R.string.cargo_driving_count_value,
                items.map { it.unpaiDcount }.sum()
            )
            binding.tvMoney.text =
                DateUtils.getMoneyLocaleValue(items.map { it.money }.sum())
            binding.tvPaidMoney.text =
                DateUtils.getMoneyLocaleValue(items.map { it.paidMoney }.sum())
            binding.tvUnpaidMoney.text =
                DateUtils.getMoneyLocaleValue(items.map { it.unPaidMoney }.sum())
        }

        // If false arrives before any true, hideLoading receives null.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                loadingDialog = (mContext as GrootActivity).showLoading()
            } else {
                (mContext as GrootActivity).hideLoading(loadingDialog)
            }
        }
    }

    /**
     * Refreshes from outside. isAdded skips the call when the fragment is not attached to its
     * activity.
     */
    fun dataChanged() {
        if (isAdded)
            viewModel.getYearlyCargoData(mCurrentDate)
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
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_monthly_cargo,
            container, false
        )
        return binding.root
    }

    /**
     * Removing the ad from its frame before destroying it detaches it from the view that is going
     * away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.adFramelayout.removeAllViews()
        mBannerAd.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before any data request or observer below uses it.
        viewModel = ViewModelProvider(
            this, CargoViewModelFactory(mContext)
        )[CargoViewModel::class.java]
        // Starts in the empty state until the first data emission.
        binding.layoutContent.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
        mBannerAd = AdView(mContext)
        // Only when checkShowAD allows it is the ad attached, sized to its frame and loaded.
        // Otherwise the frame is hidden.
        if (DateUtils.checkShowAD(mContext)) {
            binding.adFramelayout.addView(mBannerAd)

            mBannerAd.setAdSize((mContext as BaseActivity).getAdSize(binding.adFramelayout))
            // Placeholder ad unit id
            mBannerAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
            mBannerAd.loadAd((mContext as BaseActivity).loadAdRequest())
        } else
            binding.adFramelayout.visibility = View.GONE
        // With no user id, the session is initialised first and data loads only on success. A
        // failure leaves the empty view in place.
        if (GrootAuthManager.instance.getUserID() == null) {
            GrootAuthManager.instance.init(
                mContext,
                object : ThanosAuthManager.OnSessionUpdateResultListener {
                    override fun onSuccessSessionUpdate() {
                        viewModel.getYearlyCargoData(mCurrentDate)
                    }

                    override fun onFailSession(failMessage: String) {
                    }
                }
            )
        } else
            viewModel.getYearlyCargoData(mCurrentDate)
        // Observers are registered after the request. LiveData hands the latest value to a new
        // observer, so a fast result is not lost.
        observeViewModel()
        bindClickListeners()
        setDisplayDate()
    }

    fun setDisplayDate() {
        // INVISIBLE rather than GONE keeps the header layout steady when the button disappears.
        if (DateUtils.isThisYear(mCurrentDate)) {
            binding.calendarNextButton.visibility = View.INVISIBLE
        } else
            binding.calendarNextButton.visibility = View.VISIBLE
        binding.calendarDateDisplay.text =
            DateUtils.getModifiedLocaleDateforYear(Locale.getDefault(), mCurrentDate.timeInMillis)
    }

    /**
     * Reads the fragment's CargoMonthItem list and shows one row per month with that month's money
     * and counts.
     */
    inner class YearlyCargoAdapter(
        val mContext: Context,
        val currentDate: Calendar,
        val mItems: ArrayList<CargoMonthItem>
    ) : BaseAdapter() {
        override fun getCount(): Int {
            return mItems.size
        }

        override fun getItem(position: Int): Any {
            return mItems.get(position)
        }

        /**
         * Every row reports id 0.
         */
        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
             // A new row binding is inflated on every call, and convertView is not reused.
             val binding: ItemYearlyCargoBinding = DataBindingUtil.inflate(
                 LayoutInflater.from(parent.context),
                 R.layout.item_yearly_cargo,
                 parent,
                 false
             )
            val item: CargoMonthItem = mItems[position]
            binding.tvMonth.text = DateUtils.getMonth(Locale.getDefault(), item.month)
            // Highlight the row of the current month
            if (Calendar.getInstance().get(Calendar.MONTH) == item.month - 1) {
                binding.tvMonth.setBackgroundColor(ContextCompat.getColor(mContext, R.color.groot_color5))
                binding.tvMonth.setTextColor(ContextCompat.getColor(mContext, R.color.groot_color3))
            } else {
                binding.tvMonth.setBackgroundColor(ContextCompat.getColor(mContext, R.color.groot_color14))
                binding.tvMonth.setTextColor(ContextCompat.getColor(mContext, R.color.groot_color2))
            }
            // The three money columns show total, paid and unpaid amounts, in that order.
            binding.tvPaid.text =
                DateUtils.getMoneyLocaleValue(item.money)
            binding.tvIncome.text =
                DateUtils.getMoneyLocaleValue(item.paidMoney)
            binding.tvExpense.text =
                DateUtils.getMoneyLocaleValue(item.unPaidMoney)
            binding.tvCount.text = mContext.getString(
                R.string.cargo_driving_count_value,
                item.count
            )
            binding.tvPaidCount.text = mContext.getString(
                R.string.cargo_driving_count_value,
                item.paidCount
            )
            binding.tvUnpaidCount.text = mContext.getString(
                R.string.cargo_driving_count_value,
                item.unpaiDcount
            )
            // Taps on the whole content area of the row open that month.
            binding.layoutContent.setOnClickListener {
                onItemClick(item)
            }
            return binding.root
        }

        /**
         * The day is set to 1 before the month so a lenient Calendar does not roll over. For
         * example, day 31 followed by MONTH 3 would compute as the first of the next month. This
         * changes the fragment's mCurrentDate too.
         */
        private fun onItemClick(cargoData: CargoMonthItem) {
            currentDate.set(Calendar.DAY_OF_MONTH, 1)
            currentDate.set(Calendar.MONTH, cargoData.month - 1)
            (mContext as CargoActivity).moveToMonthTab(currentDate)
        }
    }
}
