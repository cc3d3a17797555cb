/*
 * Builds a paginated report on screen from a PdfItem and exports it as a PDF. onCreateView stacks
 * page views into layoutPdf in a fixed order: a title page, an optional driving page, an optional
 * finance page and one daily page per record that has data, numbering them as it goes. Each page
 * view is a LinearLayout that inflates its own data-bound layout and fills it in its constructor,
 * so all totals are computed when the view is built. The download button renders every child of
 * layoutPdf to a bitmap, draws each onto a page of a PdfDocument, writes it to a file and passes
 * the file to DateUtils for sharing.
 */
package app.pdf.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.pdf.PdfDocument
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.base2.AppConstants
import app.base2.AppConstants.FINANCE_INPUT_INCOME
import app.base2.AppConstants.FINANCE_MONEY_CASH
import app.base2.DateUtils
import app.databinding.DialogMakePdfBinding
import app.databinding.LayoutPdfDailyPageBinding
import app.databinding.LayoutPdfDetailDrivingPageBinding
import app.databinding.LayoutPdfDetailFinanceBinding
import app.databinding.LayoutPdfTitlePageBinding
import app.databinding.LayoutPdfDrivingPageBinding
import app.databinding.PdfFinancePageBinding
import app.databinding.LayoutPdfListFinancePageBinding
import finance.FinanceRecord
import app.pdf.model.PdfItem
import com.welvatia.groot.R
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class PdfDialogFragment() : DialogFragment() {
    /**
     * Must be assigned before onCreateView runs, because that method reads it; the secondary
     * constructor is where it gets set.
     */
    lateinit var pdfItem: PdfItem

    /**
     * Callers pass the report here; the primary no-argument constructor leaves pdfItem unassigned.
     */
    constructor(pdfItem: PdfItem) : this() {
        this.pdfItem = pdfItem
    }

    lateinit var binding: DialogMakePdfBinding
    /**
     * Captured in onAttach, so it is ready when onCreateView builds the page views and later when
     * exportPdf creates and shares the file.
     */
    private lateinit var mContext: Context

    /**
     * First page of the report: shows the month of the billing target date, the car number and
     * driver when present, and month-wide totals of money, working time and distance over the
     * records in arrStatDatas.
     */
    class TitlePageView(context: Context, pdfItem: PdfItem) : LinearLayout(context) {
        lateinit var binding: LayoutPdfTitlePageBinding
        lateinit var mContext: Context
        var mPdfItem: PdfItem

        init {
            this.mPdfItem = pdfItem
            initView(context)
        }

        fun initView(context: Context) {
            mContext = context
            // Each page view inflates with attachToRoot true, so the inflated layout becomes a
            // child of this LinearLayout.
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DataBindingUtil.inflate(inflater, R.layout.layout_pdf_title_page, this, true)

            val params = binding.layoutTitleItem.layoutParams
            // The height comes from the display width, not the view's measured width; for example,
            // a 1080 px wide display gives 1080 × 1.415 = 1528.2, truncated to 1528 px.
            params.height = (DateUtils.getDisplayWidth(context) * 1.415f).toInt()    // width * 1.415 (A4 width & height ratio)

            // With no billing data or no target date, the title keeps its layout default; the !!
            // reads depend on pdfItem not changing between the check and the read.
            if (mPdfItem.billingData?.targetDate != null) {
                binding.tvTitleDate.text = DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(), mPdfItem.billingData!!.targetDate!!.timeInMillis)
            }

            // These flags hide whole sections of this page; the fragment uses the same flags to
            // decide whether to add the driving and finance pages.
            if (mPdfItem.isVisibleFinance) {
                binding.layoutFinance.visibility = VISIBLE
            } else {
                binding.layoutFinance.visibility = GONE
            }

            if (mPdfItem.isVisibleDrivingData) {
                binding.layoutDrivingInfo.visibility = VISIBLE
            } else {
                binding.layoutDrivingInfo.visibility = GONE
            }

            var carNumber = mPdfItem.carNumber
            // Shown only for a non-empty value; otherwise the view keeps whatever visibility the
            // layout gives it.
            if (!carNumber.isNullOrEmpty() && carNumber.length > 0) {
                binding.tvCarNumber.visibility = VISIBLE
                binding.tvCarNumber.text = carNumber
            }
            var driver = mPdfItem.driver
            if (!driver.isNullOrEmpty() && driver.length > 0) {
                binding.tvDriver.visibility = VISIBLE
                binding.tvDriver.text = driver
            }

            // All totals below, and the page number, are set only when the record list exists;
            // with a null list the page keeps its layout defaults.
            if (mPdfItem.arrStatDatas != null) {
                var totalIncome: Float = 0f
                var totalExpense: Float = 0f
                var totalExpenseCash: Float = 0f
                var totalExpenseCard: Float = 0f
                var totalIncomeCash: Float = 0f
                var totalIncomeCard: Float = 0f

                var totalWorkingTime = 0
                var totalWorkingDays = 0
                var totalDistance: Double = 0.0
                var totalDrivingDays = 0

                // One pass over the records gathers both the driving totals and the money totals.
                // Working-time days and distance days are counted separately, so a record with
                // time but no distance adds only to the working-day count.
                for (index in mPdfItem.arrStatDatas!!.indices) {
                    //driving time & distance
                    if (mPdfItem.arrStatDatas!!.get(index).workingTime > 0) {
                        totalWorkingTime += mPdfItem.arrStatDatas!!.get(index).workingTime
                        totalWorkingDays++
                    }
                    if (mPdfItem.arrStatDatas!!.get(index).distance > 0) {
                        totalDistance += mPdfItem.arrStatDatas!!.get(index).distance
                        totalDrivingDays++
                    }

                    //finance
                    if (mPdfItem.arrStatDatas!!.get(index).arrFinanceDatas?.size ?: 0 > 0) {
                        // Entries are summed only for records whose earning and expense fields are
                        // both zero; a record with either field non-zero adds nothing to the money
                        // totals on this page.
                        if (mPdfItem.arrStatDatas!!.get(index).earning == 0.0f && mPdfItem.arrStatDatas!!.get(index).expense == 0.0f) {  //doesnt have total value.
                            mPdfItem.arrStatDatas!!.get(index).arrFinanceDatas!!.forEach {
                                // Any type other than FINANCE_INPUT_INCOME counts as an expense,
                                // and any money type other than FINANCE_MONEY_CASH counts as card.
                                if (it.financeType == FINANCE_INPUT_INCOME) {
                                    if (it.moneyType == FINANCE_MONEY_CASH) {
                                        totalIncomeCash += it.money
                                    } else {
                                        totalIncomeCard += it.money
                                    }
                                } else {
                                    if (it.moneyType == FINANCE_MONEY_CASH) {
                                        totalExpenseCash += it.money
                                    } else {
                                        totalExpenseCard += it.money
                                    }

                                }
                            }
                            // Recomputed after each summed record from the running cash and card
                            // totals, so after the loop these hold the whole-month sums; for
                            // example, cash income 50 and card income 30 give a totalIncome of 80.
                            totalIncome = totalIncomeCard + totalIncomeCash
                            totalExpense = totalExpenseCard + totalExpenseCash
                        }
                    }
                }

                // set finance
                var netIncome: Float = totalIncome - totalExpense
                // The format string takes net, income and expense in that order; with income 80
                // and expense 25, the net passed first is 55.
                binding.tvTitleNetincome.text = mContext.getString(
                    R.string.pdf_first_page_report_finance_value,
                    DateUtils.getMoneyLocaleValue(netIncome),
                    DateUtils.getMoneyLocaleValue(totalIncome),
                    DateUtils.getMoneyLocaleValue(totalExpense)
                )

                //working time & distance
                if (totalWorkingDays > 0) {
                    binding.tvWorkingtime.text =
                        mContext.getString(
                            R.string.pdf_title_time_and_distance,
                            DateUtils.minuteToHour(
                                Locale.getDefault(),
                                totalWorkingTime
                            ), DateUtils.minuteToHour(
                                Locale.getDefault(),
                                totalWorkingTime / totalWorkingDays
                            )
                        )
                } else {
                    binding.tvWorkingtime.text = mContext.getString(
                        R.string.pdf_title_time_and_distance,
                        DateUtils.minuteToHour(Locale.getDefault(), 0),
                        DateUtils.minuteToHour(Locale.getDefault(), 0)
                    )
                }

                // daily working distance
                if (Locale.getDefault().getCountry() == "US") {
                    var totalMil: Double = DateUtils.metersToMiles(totalDistance)
                    // The average divides by the number of records with a positive distance, not
                    // by all records.
                    if (totalDrivingDays > 0) {
                        binding.tvDistance.text =
                            mContext.getString(
                                R.string.pdf_title_time_and_distance,
                                (String.format("%.1f", totalMil) + "ml"),
                                (String.format("%.1f", totalMil / totalDrivingDays) + "ml")
                            )
                    } else {
                        binding.tvDistance.text = mContext.getString(
                            R.string.pdf_title_time_and_distance,
                            (String.format("%.1f", 0.0) + "ml"),
                            (String.format("%.1f", 0.0) + "ml")
                        )
                    }
                } else {
                    // For example, distances of 10000, 0 and 20000 give 30000 over 2 driving days,
                    // shown as 30.00 for the sum and 15.0 for the average, each followed by
                    // map_unit.
                    if (totalDrivingDays > 0) {
                        binding.tvDistance.text =
                            mContext.getString(
                                R.string.pdf_title_time_and_distance,
                                (String.format(
                                    "%.2f",
                                    totalDistance / 1000
                                ) + context.getString(R.string.map_unit)),
                                (String.format(
                                    "%.1f",
                                    (totalDistance / 1000) / totalDrivingDays
                                ) + context.getString(R.string.map_unit))
                            )
                    } else {
                        binding.tvDistance.text = mContext.getString(
                            R.string.pdf_title_time_and_distance,
                            (String.format(
                                "%.2f",
                                0.0
                            ) + context.getString(R.string.map_unit)),
                            (String.format(
                                "%.1f",
                                0.0
                            ) + context.getString(R.string.map_unit))
                        )
                    }
                }

                // The title page is always numbered 1; the fragment starts its page counter at 1
                // to match.
                binding.tvTitlePageInfo.text = "1"
            }
        }
    }

    /**
     * Driving page: one DrivingDetailView row per record, followed by the month's working-time and
     * distance sums and averages. pageCnt is the number shown in its footer.
     */
    class DrivingPageView(context: Context, pdfItem: PdfItem, pageCnt: Int) : LinearLayout(context) {
        lateinit var binding: LayoutPdfDrivingPageBinding
        lateinit var mContext: Context
        var mPageCnt = 0
        var mPdfItem: PdfItem

        init {
            this.mPdfItem = pdfItem
            this.mPageCnt = pageCnt
            initView(context)
        }

        fun initView(context: Context) {
            mContext = context
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DataBindingUtil.inflate(inflater, R.layout.layout_pdf_driving_page, this, true)

            // set pagesize
            val params = binding.layoutDrivingItem.layoutParams
            params.height = (DateUtils.getDisplayWidth(context) * 1.415f).toInt()    // width * 1.415 (A4 width & height ratio)

            if (mPdfItem.billingData?.targetDate != null) {
                binding.tvDrivingTitle.text = DateUtils.getModifiedLocaleDateforMonth(
                    Locale.getDefault(),
                    mPdfItem.billingData!!.targetDate!!.timeInMillis
                )
            }

            if (mPdfItem.arrStatDatas != null) {
                var totalWorkingTime = 0
                var totalWorkingDays = 0
                var totalDistance: Double = 0.0
                // Every record gets a row, including records with no time or distance; those rows
                // leave time and distance blank when working time is not positive.
                for (index in mPdfItem.arrStatDatas!!.indices) {
                    binding.layoutDrivingInfoPage.addView(
                        DrivingDetailView(
                            mContext,
                            mPdfItem.arrStatDatas!!.get(index)
                        )
                    )

                    if (mPdfItem.arrStatDatas!!.get(index).workingTime > 0) {
                        totalWorkingTime += mPdfItem.arrStatDatas!!.get(index).workingTime
                        totalWorkingDays++
                    }

                    // Distance is summed from each record with a positive distance, but this page
                    // keeps no separate count of distance days.
                    if (mPdfItem.arrStatDatas!!.get(index).distance > 0) {
                        totalDistance += mPdfItem.arrStatDatas!!.get(index).distance
                    }
                }

                // working time
                if (totalWorkingDays > 0) {
                    binding.tvTimeSum.text = DateUtils.minuteToHour(
                        Locale.getDefault(),
                        totalWorkingTime
                    )
                    binding.tvTimeAverage.text = DateUtils.minuteToHour(
                        Locale.getDefault(),
                        totalWorkingTime / totalWorkingDays
                    )
                } else {
                    binding.tvTimeSum.text = DateUtils.minuteToHour(Locale.getDefault(), 0)
                    binding.tvTimeAverage.text = DateUtils.minuteToHour(Locale.getDefault(), 0)
                }

                // daily working distance
                if (Locale.getDefault().getCountry() == "US") {
                    var totalMil: Double = DateUtils.metersToMiles(totalDistance)
                    // Both averages on this page divide by the number of records with positive
                    // working time, so a record with distance but no working time adds to the
                    // distance sum without adding to the divisor.
                    if (totalWorkingDays > 0) {
                        binding.tvDistanceSum.text = String.format("%.1f", totalMil) + "ml"
                        binding.tvDistanceAverage.text = String.format(
                            "%.1f",
                            totalMil / totalWorkingDays
                        ) + "ml"
                    } else {
                        binding.tvDistanceSum.text = String.format("%.1f", 0.0) + "ml"
                        binding.tvDistanceAverage.text = String.format("%.1f", 0.0) + "ml"
                    }
                } else {
                    // For example, a total of 30000 shows as 30.00 for the sum; over 3 working
                    // days, the average is 10.0, each followed by map_unit.
                    if (totalWorkingDays > 0) {
                        binding.tvDistanceSum.text =
                            String.format("%.2f", totalDistance / 1000) + context.getString(R.string.map_unit)
                        binding.tvDistanceAverage.text =
                            String.format(
                                "%.1f",
                                (totalDistance / 1000) / totalWorkingDays
                            ) + context.getString(R.string.map_unit)
                    } else {
                        binding.tvDistanceSum.text =
                            String.format("%.2f", 0.0) + context.getString(R.string.map_unit)
                        binding.tvDistanceAverage.text =
                            String.format("%.1f", 0.0) + context.getString(R.string.map_unit)
                    }
                }

                // Set only inside the record-list branch, so with a null list the footer keeps its
                // layout default.
                binding.tvDrivingPageInfo.text = "$mPageCnt"
            }
        }
    }

    /**
     * Month finance page: one FinanceListView row per record, then income, expense and net sums
     * split by cash and card, and averages in which each one divides by the number of records that
     * had a positive amount of that kind.
     */
    class FinancePageView(context: Context, pdfItem: PdfItem, pageCnt: Int) : LinearLayout(context) {
        lateinit var binding: PdfFinancePageBinding
        lateinit var mContext: Context
        var mPageCnt = 0
        var mPdfItem: PdfItem

        init {
            this.mPdfItem = pdfItem
            this.mPageCnt = pageCnt
            initView(context)
        }

        fun initView(context: Context) {
            mContext = context
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DataBindingUtil.inflate(inflater, R.layout.layout_pdf_finanace_page, this, true)

            // set pagesize
            val params = binding.layoutFinanceItem.layoutParams
            params.height = (DateUtils.getDisplayWidth(context) * 1.415f).toInt()    // width * 1.415 (A4 width & height ratio)

            if (mPdfItem.billingData?.targetDate != null) {
                binding.tvFinancePageTitle.text = DateUtils.getModifiedLocaleDateforMonth(
                    Locale.getDefault(),
                    mPdfItem.billingData!!.targetDate!!.timeInMillis
                )
            }

            if (mPdfItem.arrStatDatas != null) {
                var totalIncome: Float = 0f
                var totalExpense: Float = 0f
                var totalExpenseCash: Float = 0f
                var totalExpenseCard: Float = 0f
                var totalIncomeCash: Float = 0f
                var totalIncomeCard: Float = 0f
                // A record counts once toward totalIncomeDays if it has any positive income, and
                // separately toward the cash and card counters for each kind it has; expenses are
                // counted the same way.
                var totalIncomeDays = 0
                var totalIncomeCashDays = 0
                var totalIncomeCardDays = 0
                var totalExpenseDays = 0
                var totalExpenseCashDays = 0
                var totalExpenseCardDays = 0
                var totalDays = 0

                for (index in mPdfItem.arrStatDatas!!.indices) {
                    //finance
                    binding.layoutFinanceInfo.addView(
                        FinanceListView(
                            mContext,
                            mPdfItem.arrStatDatas!!.get(index)
                        )
                    )

                    // Every record gets a row, but only records that have finance entries and
                    // whose earning and expense both equal zero add to the totals and the day
                    // counts.
                    if (mPdfItem.arrStatDatas!!.get(index).arrFinanceDatas?.size ?: 0 > 0) {
                        if (mPdfItem.arrStatDatas!!.get(index).earning == 0.0f && mPdfItem.arrStatDatas!!.get(index).expense == 0.0f) {  //doesnt have total value.
                            // Per-record sums, reset for each record, decide which day counters
                            // that record increments.
                            var tmpIncomeCash: Float = 0f
                            var tmpIncomeCard: Float = 0f
                            var tmpExpenseCash: Float = 0f
                            var tmpExpenseCard: Float = 0f

                            mPdfItem.arrStatDatas!!.get(index).arrFinanceDatas!!.forEach {
                                if (it.financeType == FINANCE_INPUT_INCOME) {
                                    if (it.moneyType == FINANCE_MONEY_CASH) {
                                        totalIncomeCash += it.money

                                        tmpIncomeCash += it.money
                                    } else {
                                        totalIncomeCard += it.money

                                        tmpIncomeCard += it.money
                                    }
                                } else {
                                    if (it.moneyType == FINANCE_MONEY_CASH) {
                                        totalExpenseCash += it.money

                                        tmpExpenseCash += it.money
                                    } else {
                                        totalExpenseCard += it.money

                                        tmpExpenseCard += it.money
                                    }
                                }
                            }

                            // For example, day A has cash income 30 and card income 20, and day B
                            // has cash income 10. That gives 2 cash days, 1 card day and 2 income
                            // days, so the averages are 40/2 = 20 cash, 20/1 = 20 card and 60/2 =
                            // 30 overall.
                            if (tmpIncomeCash > 0 || tmpIncomeCard > 0) {
                                if (tmpIncomeCard > 0) {
                                    totalIncomeCardDays++
                                }
                                if (tmpIncomeCash > 0) {
                                    totalIncomeCashDays++
                                }
                                totalIncomeDays++
                            }

                            if (tmpExpenseCash > 0 || tmpExpenseCard > 0) {
                                if (tmpExpenseCard > 0) {
                                    totalExpenseCardDays++
                                }
                                if (tmpExpenseCash > 0) {
                                    totalExpenseCashDays++
                                }
                                totalExpenseDays++
                            }

                            if (totalIncomeDays > 0 || totalExpenseDays > 0) {
                                totalDays++
                            }
                            totalIncome = totalIncomeCard + totalIncomeCash
                            totalExpense = totalExpenseCard + totalExpenseCash
                        }
                    }
                }

                // set finance info.
                var netIncome: Float = totalIncome - totalExpense
                // The sums are shown even when zero, unlike the per-record rows, which leave zero
                // cells blank.
                binding.tvIncomeSumCash.text = DateUtils.getMoneyLocaleValue(totalIncomeCash)
                binding.tvIncomeSumCard.text = DateUtils.getMoneyLocaleValue(totalIncomeCard)
                binding.tvIncomeAllSum.text = DateUtils.getMoneyLocaleValue(totalIncome)

                binding.tvExpenseSumCash.text = DateUtils.getMoneyLocaleValue(totalExpenseCash)
                binding.tvExpenseSumCard.text = DateUtils.getMoneyLocaleValue(totalExpenseCard)
                binding.tvExpenseAllSum.text = DateUtils.getMoneyLocaleValue(totalExpense)

                binding.tvAllNetincome.text = DateUtils.getMoneyLocaleValue(netIncome)

                // set agg. values
                if (totalIncomeCashDays > 0) {
                    binding.tvIncomeAverageCash.text =
                        DateUtils.getMoneyLocaleValue(totalIncomeCash / totalIncomeCashDays)
                } else {
                    binding.tvIncomeAverageCash.text = DateUtils.getMoneyLocaleValue(0f)
                }

                if (totalIncomeCardDays > 0) {
                    binding.tvIncomeAverageCard.text =
                        DateUtils.getMoneyLocaleValue(totalIncomeCard / totalIncomeCardDays)
                } else {
                    binding.tvIncomeAverageCard.text = DateUtils.getMoneyLocaleValue(0f)
                }

                if (totalIncomeDays > 0) {
                    binding.tvIncomeAverageSum.text =
                        DateUtils.getMoneyLocaleValue(totalIncome / totalIncomeDays)
                } else {
                    binding.tvIncomeAverageSum.text = DateUtils.getMoneyLocaleValue(0f)
                }

                if (totalExpenseCashDays > 0) {
                    binding.tvExpenseAverageCash.text =
                        DateUtils.getMoneyLocaleValue(totalExpenseCash / totalExpenseCashDays)
                } else {
                    binding.tvExpenseAverageCash.text = DateUtils.getMoneyLocaleValue(0f)
                }

                if (totalExpenseCardDays > 0) {
                    binding.tvExpenseAverageCard.text =
                        DateUtils.getMoneyLocaleValue(totalExpenseCard / totalExpenseCardDays)
                } else {
                    binding.tvExpenseAverageCard.text = DateUtils.getMoneyLocaleValue(0f)
                }

                if (totalExpenseDays > 0) {
                    binding.tvExpenseAverageSum.text =
                        DateUtils.getMoneyLocaleValue(totalExpense / totalExpenseDays)
                } else {
                    binding.tvExpenseAverageSum.text = DateUtils.getMoneyLocaleValue(0f)
                }

                if (totalExpenseDays > 0) {
                    binding.tvExpenseAverageSum.text =
                        DateUtils.getMoneyLocaleValue(totalExpense / totalExpenseDays)
                } else {
                    binding.tvExpenseAverageSum.text = DateUtils.getMoneyLocaleValue(0f)
                }

                // Net income can be negative when expenses exceed income, and then this daily
                // average is negative as well.
                if (totalDays > 0) {
                    binding.tvAverageSum.text =
                        DateUtils.getMoneyLocaleValue(netIncome / totalDays)
                } else {
                    binding.tvAverageSum.text = DateUtils.getMoneyLocaleValue(0f)
                }
            }
            // Set outside the record-list branch, so the footer shows the page number even when
            // the list is null.
            binding.tvFinancePageInfo.text = "$mPageCnt"
        }
    }

    /**
     * One row of the finance page for a single record: the date with its weekday, cash, card and
     * total income and expense, and the day's net.
     */
    class FinanceListView(context: Context, statData: FinanceRecord) : LinearLayout(context) {
        lateinit var binding: LayoutPdfListFinancePageBinding
        lateinit var mContext: Context
        var mStatData: FinanceRecord

        init {
            this.mStatData = statData
            initView(context)
        }

        fun initView(context: Context) {
            mContext = context
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DataBindingUtil.inflate(inflater, R.layout.layout_pdf_list_finance_page, this, true)

            // DateUtils turns the record's date into text, parses it back into a Calendar, then
            // formats it with the weekday for display.
            binding.tvDate.text = DateUtils.displayGraphWeekDateWithDayofWeek(
                context,
                DateUtils.convertStringToCalendar(mStatData.date.toString())
            )

            // A record with no entries, or with a null list, leaves every money cell at its layout
            // default.
            if (mStatData.arrFinanceDatas?.size ?: 0 > 0) {
                var totalIncome: Float = 0f
                var totalExpense: Float = 0f
                var totalExpenseCash: Float = 0f
                var totalExpenseCard: Float = 0f
                var totalIncomeCash: Float = 0f
                var totalIncomeCard: Float = 0f

                mStatData.arrFinanceDatas!!.forEach {
                    if (it.financeType == FINANCE_INPUT_INCOME) {
                        if (it.moneyType == FINANCE_MONEY_CASH) {
                            totalIncomeCash += it.money
                        } else {
                            totalIncomeCard += it.money
                        }
                    } else {
                        if (it.moneyType == FINANCE_MONEY_CASH) {
                            totalExpenseCash += it.money
                        } else {
                            totalExpenseCard += it.money
                        }

                    }
                }
                totalIncome = totalIncomeCard + totalIncomeCash
                totalExpense = totalExpenseCard + totalExpenseCash

                // Each cell is filled only when its amount is positive, so a zero amount leaves
                // the cell as the layout defines it.
                if (totalIncomeCash > 0) {
                    binding.tvIncomeCash.text = DateUtils.getMoneyLocaleValue(totalIncomeCash)
                }
                if (totalIncomeCard > 0) {
                    binding.tvIncomeCard.text = DateUtils.getMoneyLocaleValue(totalIncomeCard)
                }

                var sum: Float = totalIncomeCash + totalIncomeCard
                if (sum > 0) {
                    binding.tvIncomeSum.text = DateUtils.getMoneyLocaleValue(sum)
                }

                if (totalExpenseCash > 0) {
                    binding.tvExpenseCash.text = DateUtils.getMoneyLocaleValue(totalExpenseCash)
                }
                if (totalExpenseCard > 0) {
                    binding.tvExpenseCard.text = DateUtils.getMoneyLocaleValue(totalExpenseCard)
                }

                sum = totalExpenseCash + totalExpenseCard
                if (sum > 0) {
                    binding.tvExpenseSum.text = DateUtils.getMoneyLocaleValue(sum)
                }
                // The net is shown when either side is positive, even when it comes out zero or
                // negative; for example, income 20 and expense 35 show -15.
                if (totalIncome > 0 || totalExpense > 0) {
                    binding.tvSum.text =
                        DateUtils.getMoneyLocaleValue(totalIncome - totalExpense)
                }
            }
        }
    }

    /**
     * One row of the driving page for a single record: the date with its weekday, the working time
     * and the distance.
     */
    class DrivingDetailView(context: Context, statData: FinanceRecord) : LinearLayout(context) {
        lateinit var binding: LayoutPdfDetailDrivingPageBinding
        lateinit var mContext: Context
        var mStatData: FinanceRecord

        init {
            this.mStatData = statData
            initView(context)
        }

        fun initView(context: Context) {
            mContext = context
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding =
                DataBindingUtil.inflate(inflater, R.layout.layout_pdf_detail_driving_page, this, true)

            binding.tvDateValue.text = DateUtils.displayGraphWeekDateWithDayofWeek(
                context,
                DateUtils.convertStringToCalendar(mStatData.date.toString())
            )

            // Time and distance are filled only when working time is positive; a record with
            // distance but no working time shows only its date.
            if (mStatData.workingTime > 0) {
                binding.tvTimeValue.text =
                    DateUtils.minuteToHour(Locale.getDefault(), mStatData.workingTime)
                // Uses the same unit rule as the pages: miles with one decimal for a US default
                // locale, otherwise the distance divided by 1000 with two decimals and map_unit;
                // for example, 12340 gives 12.34.
                if (Locale.getDefault().getCountry() == "US") {
                    var totalMil: Double = DateUtils.metersToMiles(mStatData.distance)
                    binding.tvDistanceValue.text = String.format("%.1f", totalMil) + "ml"
                } else {
                    binding.tvDistanceValue.text =
                        String.format("%.2f", mStatData.distance / 1000) + context.getString(R.string.map_unit)
                }
            }
        }
    }

    /**
     * One page per record that has data: its finance entries as a list, cash and card totals each
     * with its own net, and the day's working time and distance.
     */
    class DailyPageView(
        context: Context,
        pdfItem: PdfItem,
        statData: FinanceRecord,
        isFirstPageAtDay: Boolean,
        pageCnt: Int
    ) :
        LinearLayout(context) {
        lateinit var binding: LayoutPdfDailyPageBinding
        lateinit var mContext: Context
        var mStatData: FinanceRecord
        var mPageCnt = 0
        var mPdfItem: PdfItem

        init {
            this.mStatData = statData
            this.mPdfItem = pdfItem
            this.mPageCnt = pageCnt
            initView(context, isFirstPageAtDay)
        }

        fun initView(context: Context, isFirstPageAtDay: Boolean) {
            mContext = context
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DataBindingUtil.inflate(inflater, R.layout.layout_pdf_daily_page, this, true)

            // set pagesize
            val params = binding.layoutItem.layoutParams
            params.height = (DateUtils.getDisplayWidth(context) * 1.415f).toInt()  // width * 1.415 (A4 width & height ratio)

            // The month heading is hidden on every daily page except the first, so it appears once
            // above the run of daily pages; the fragment passes true only for the page at index 0.
            if (!isFirstPageAtDay) {
                binding.tvDailyTitle.visibility = GONE
            } else {
                if (mPdfItem.billingData?.targetDate != null) {
                    binding.tvDailyTitle.text =
                        context.getString(
                            R.string.pad_daily_page_report_detail_title,
                            DateUtils.getModifiedLocaleDateforMonth(
                                Locale.getDefault(),
                                mPdfItem.billingData!!.targetDate!!.timeInMillis
                            )
                        )
                }
            }

            // The time and distance rows are hidden when driving data is off, but their text is
            // still filled in below.
            if (!mPdfItem.isVisibleDrivingData) {
                binding.layoutDailyWorkingtime.visibility = GONE
                binding.layoutDailyDistance.visibility = GONE
            }

            //header
            var totalIncomeCard: Float = 0f
            var totalIncomeCash: Float = 0f
            var totalIncome: Float = 0f
            var totalExpenseCard: Float = 0f
            var totalExpenseCash: Float = 0f
            var totalExpense: Float = 0f

            // With no entries every total stays 0, so the summary lines still show zero amounts
            // rather than being left blank.
            if (mStatData.arrFinanceDatas?.size ?: 0 > 0) {
                for (index in mStatData.arrFinanceDatas!!.indices) {
                    if (mStatData.arrFinanceDatas!!.get(index).financeType == AppConstants.FINANCE_INPUT_INCOME) {
                        if (mStatData.arrFinanceDatas!!.get(index).moneyType == AppConstants.FINANCE_MONEY_CASH) {
                            totalIncomeCash += mStatData.arrFinanceDatas!!.get(index).money
                        } else {
                            totalIncomeCard += mStatData.arrFinanceDatas!!.get(index).money
                        }
                    } else {
                        if (mStatData.arrFinanceDatas!!.get(index).moneyType == AppConstants.FINANCE_MONEY_CASH) {
                            totalExpenseCash += mStatData.arrFinanceDatas!!.get(index).money
                        } else {
                            totalExpenseCard += mStatData.arrFinanceDatas!!.get(index).money
                        }
                    }

                    // The first entry fills the row built into the layout, and each later entry is
                    // appended as a FinanceDetailView, so a record with 3 entries shows the inline
                    // row plus 2 added rows. Income amounts go in the income column; any other
                    // type goes in the expense column.
                    if (index == 0) {
                        binding.tvItemContent.text = mStatData.arrFinanceDatas!!.get(index).desc
                        if (mStatData.arrFinanceDatas!!.get(index).financeType == FINANCE_INPUT_INCOME) {
                            binding.tvItemIncome.text =
                                DateUtils.getMoneyLocaleValue(mStatData.arrFinanceDatas!!.get(index).money)
                        } else {
                            binding.tvItemExpense.text =
                                DateUtils.getMoneyLocaleValue(mStatData.arrFinanceDatas!!.get(index).money)
                        }
                    } else {
                        binding.layoutDetailList.addView(
                            FinanceDetailView(
                                mContext,
                                mStatData.arrFinanceDatas!!.get(index)
                            )
                        )
                    }

                }
                totalIncome = totalIncomeCard + totalIncomeCash
                totalExpense = totalExpenseCard + totalExpenseCash
            }

            //daily
            binding.tvFinanceTitle.text = DateUtils.displayLocaleDateWithDayofWeek(
                context,
                DateUtils.convertStringToCalendar(mStatData.date.toString())
            )
            // Uses the same format string as the title page, with net, income and expense in that
            // order; for example, income 100 and expense 40 show 60 as the net.
            binding.tvNetincome.text = context.getString(
                R.string.pdf_first_page_report_finance_value,
                DateUtils.getMoneyLocaleValue(totalIncome - totalExpense),
                DateUtils.getMoneyLocaleValue(totalIncome),
                DateUtils.getMoneyLocaleValue(totalExpense)
            )

            // Cash and card each get their own income, expense and net line from the split totals;
            // for example, cash income 70 and cash expense 90 show a cash net of -20.
            binding.tvCashIncome.text = context.getString(
                R.string.pdf_first_page_report_finance_cash_income_value,
                DateUtils.getMoneyLocaleValue(totalIncomeCash)
            )
            binding.tvCashExpense.text = context.getString(
                R.string.pdf_first_page_report_finance_cash_expense_value,
                DateUtils.getMoneyLocaleValue(totalExpenseCash)
            )

            binding.tvCashNetIncome.text = context.getString(
                R.string.pdf_first_page_report_finance_cash_netincome_value,
                DateUtils.getMoneyLocaleValue(totalIncomeCash - totalExpenseCash)
            )

            binding.tvCardIncome.text = context.getString(
                R.string.pdf_first_page_report_finance_card_income_value,
                DateUtils.getMoneyLocaleValue(totalIncomeCard)
            )
            binding.tvCardExpense.text = context.getString(
                R.string.pdf_first_page_report_finance_card_expense_value,
                DateUtils.getMoneyLocaleValue(totalExpenseCard)
            )
            binding.tvCardNetIncome.text = context.getString(
                R.string.pdf_first_page_report_finance_card_netincome_value,
                DateUtils.getMoneyLocaleValue(totalIncomeCard - totalExpenseCard)
            )

            //driving time & distance
            binding.tvDailyWorkingtime.text =
                DateUtils.minuteToHour(Locale.getDefault(), mStatData.workingTime)

            // daily working distance
            if (Locale.getDefault().getCountry() == "US") {
                // Time and distance are written even when zero, unlike the driving-page rows,
                // which leave them blank for records without working time.
                var totalMil: Double = DateUtils.metersToMiles(mStatData.distance)
                binding.tvDailyDistance.text = String.format("%.1f", totalMil) + "ml"
            } else {
                binding.tvDailyDistance.text =
                    String.format("%.2f", mStatData.distance / 1000) + context.getString(R.string.map_unit)
            }

            // Daily pages are built only inside the fragment's record-list check, so this
            // condition holds for them and the footer is set.
            if (mPdfItem.arrStatDatas != null) {
                binding.tvPageInfo.text = "$mPageCnt"
            }
        }
    }

    /**
     * Extra list row on a daily page for each finance entry after the first: its description, with
     * its amount in the income or the expense column.
     */
    class FinanceDetailView(
        context: Context,
        financeData: app.finance.FinanceRecord
    ) :
        LinearLayout(context) {
        lateinit var binding: LayoutPdfDetailFinanceBinding
        lateinit var mContext: Context
        var mFinanceData: app.finance.FinanceRecord

        init {
            this.mFinanceData = financeData
            initView(context)
        }

        fun initView(context: Context) {
            mContext = context
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding =
                DataBindingUtil.inflate(inflater, R.layout.layout_pdf_detail_finance_page, this, true)

            binding.tvItemContent.text = mFinanceData.desc
            // Only one of the two amount cells is set; the other keeps its layout default.
            if (mFinanceData.financeType == AppConstants.FINANCE_INPUT_INCOME) {
                binding.tvItemIncome.text = DateUtils.getMoneyLocaleValue(mFinanceData.money)
            } else {
                binding.tvItemExpense.text = DateUtils.getMoneyLocaleValue(mFinanceData.money)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system after a rotation or a restart, it lacks its caller's report to
        // show, so it closes rather than show without them.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * onAttach runs before onCreateView, so mContext is set by the time it is passed to every page
     * view.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // This shadows the inflater parameter with one built from the fragment's context.
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because the fragment returns the root itself and the framework
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_make_pdf, container, false)

        // The title page is always added first, so it is child 0 of layoutPdf; exportPdf reads
        // that child for the page size.
        binding.layoutPdf.addView(TitlePageView(mContext, pdfItem!!))

        // Counter for footer numbers; it is incremented before each later page is built, so the
        // numbers follow the order of the children in layoutPdf.
        var pageCnt = 1

        // Without a record list, only the title page is shown.
        if (pdfItem.arrStatDatas != null) {

            //driving data
            if (pdfItem.isVisibleDrivingData) {
                pageCnt++
                binding.layoutPdf.addView(DrivingPageView(mContext, pdfItem!!, pageCnt))
            }

            //finance data
            if (pdfItem.isVisibleFinance) {
                // Daily pages are added only when finance is visible, even though they also carry
                // driving time and distance.
                pageCnt++
                binding.layoutPdf.addView(FinancePageView(mContext, pdfItem!!, pageCnt))

                //daily page
                val filteredList = ArrayList<FinanceRecord>()
                // Keeps a record if it has at least one finance entry, a positive distance or a
                // positive working time; a record empty on all three gets no daily page.
                for (data in pdfItem.arrStatDatas!!) {
                    if (!(data.arrFinanceDatas?.size ?: 0 <= 0 && data.distance <= 0 && data.workingTime <= 0)
                    ) {
                        filteredList.add(data)
                    }
                }

                // For example, with driving and finance visible and 3 records kept, the pages are
                // numbered 1 title, 2 driving, 3 finance and 4 to 6 daily, and only the page at
                // index 0 gets the month heading.
                for (index in filteredList.indices) {
                    pageCnt++
                    if (index == 0) {
                        binding.layoutPdf.addView(
                            DailyPageView(
                                mContext,
                                pdfItem!!,
                                filteredList[index],
                                true,
                                pageCnt
                            )
                        )
                    } else {
                        binding.layoutPdf.addView(
                            DailyPageView(
                                mContext,
                                pdfItem!!,
                                filteredList[index],
                                false,
                                pageCnt
                            )
                        )
                    }
                }
            }
        }

        //export pdf
        binding.btnDownload.setOnClickListener { exportPdf(this, it) }

        // onResume sizes the dialog window after this view tree is returned.
        return binding.root
    }

    /**
     * Done in onResume because the dialog window exists by then; it is made to fill the screen,
     * and its background is cleared so only the layout's own drawing shows.
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //transparent background
    }

    /**
     * Renders each child of layoutPdf as one PDF page in child order, then writes the document to
     * a file and hands that file to DateUtils.getSharePdfFile.
     */
    private fun exportPdf(fragment: PdfDialogFragment, view: View) {
        var binding = fragment.binding
        // The title page is rendered here only to read its pixel size, and the bitmap is recycled
        // at once; every page view sizes its height from the same display width.
        var bmp = DateUtils.getBitmapFromView(binding.layoutPdf.getChildAt(0))

        val width = bmp.width
        val height = bmp.height
        bmp.recycle()

        val pdfDocument = PdfDocument()
        // One PDF page per child: the title page, the optional driving and finance pages, then the
        // daily pages.
        val pageCount = binding.layoutPdf.childCount

        // A single PageInfo is reused for every page, so all pages share one size and the page
        // number given here.
        val pageInfo = PdfDocument.PageInfo.Builder(width, height, 1).create()
        for (i in 0 until pageCount) {
            val page = pdfDocument.startPage(pageInfo)
            val canvas = page.canvas
            val paint = Paint()
            // The page is filled with white first, so transparent parts of the view bitmap come
            // out white in the PDF.
            paint.setColor(Color.parseColor("#ffffff"))
            canvas.drawPaint(paint)
            paint.setColor(Color.BLUE)

            val childAt = binding.layoutPdf.getChildAt(i)
            // Each child is rendered from its current on-screen state, so the PDF matches what the
            // dialog shows.
            bmp = DateUtils.getBitmapFromView(childAt)
            canvas.drawBitmap(bmp, 0f, 0f, paint)
            pdfDocument.finishPage(page)
        }

        // With a target date, the name is driver_ plus the text from
        // DateUtils.convertDateToStoreData plus .pdf; without one, it is driver_.pdf.
        val fileName = StringBuilder()
        fileName.append("driver_")
        if (pdfItem.billingData?.targetDate != null) {
            fileName.append(
                DateUtils.convertDateToStoreData(
                    pdfItem.billingData!!.targetDate!!.timeInMillis
                )
            )
        }
        fileName.append(".pdf")


        when {
            // From API 29 on, scoped storage restricts direct writes to the public Downloads
            // directory, so the file is created through DateUtils.createTempFile.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {

                var file = DateUtils.createTempFile(fragment.mContext, fileName.toString())
                try {
                    // use closes the stream after writing, and the finally block closes the
                    // document even when writing throws, releasing its pages.
                    FileOutputStream(file).use { pdfDocument.writeTo(it) }
                } finally {
                    pdfDocument.close()
                }
                // Sharing happens only when createTempFile returned a non-null file.
                if (file != null) {
                    DateUtils.getSharePdfFile(fragment.mContext, file)
                }
            }
            // Older versions write straight into the public Downloads directory; FileOutputStream
            // replaces any earlier file with the same name.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                var file = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    fileName.toString()
                )
                try {
                    FileOutputStream(file).use { pdfDocument.writeTo(it) }
                } finally {
                    pdfDocument.close()
                }
                DateUtils.getSharePdfFile(fragment.mContext, file)
            }
        }
    }
}
