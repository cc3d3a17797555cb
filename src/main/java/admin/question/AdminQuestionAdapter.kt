/*
 * Shows contact or question records as rows in an admin list, inflating one data-bound layout per
 * row and filling its text views from formatted string resources. A record whose response flag is
 * false shows the admin menu; once the flag is set, the menu is hidden. Either menu button sets
 * the flag, passes the record with the adapter's mode to the view model's saveQuestion, and then
 * redraws the whole list.
 */
package admin.question

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ads.BaseListAdapter
import app.ads.BaseViewHolder
import app.admin.AdminViewModel
import app.base2.DateUtils
import records.ContactRecord
import app.databinding.QuestionItemBinding
import com.welvatia.groot.R
import java.util.Locale

class AdminQuestionAdapter(context: Context, var viewModel: AdminViewModel, val mode: String) :
    BaseListAdapter(context) {

    val mContext: Context = context

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        val binding =
            DataBindingUtil.inflate<QuestionItemBinding>(LayoutInflater.from(parent.context), R.layout.layout_question_item, parent, false)
        return QuestionViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout, so createItemViewHolder ignores viewType.
        return 0
    }

    inner class QuestionViewHolder(var binding: QuestionItemBinding) : BaseViewHolder<Any>(binding.root) {

        override fun onBind(data: Any, position: Int, payloads: List<Any>) {
            // The cast throws ClassCastException if the list holds anything other than a
            // ContactRecord.
            val item = data as ContactRecord
            if (item.response) {
                binding.tvFinish.text =
                    mContext.getString(R.string.admin_penalty_result, mContext.getString(R.string.admin_penalty_finish))
                binding.layoutAdminMenu.visibility = View.GONE
            } else {
                binding.tvFinish.text =
                    mContext.getString(R.string.admin_penalty_result, mContext.getString(R.string.admin_penalty_finish_not))
                binding.layoutAdminMenu.visibility = View.VISIBLE
            }
            // The record's id is passed as the date value, formatted in the device's default
            // locale.
            binding.tvDate.text =
                mContext.getString(
                    R.string.admin_penalty_date,
                    DateUtils.displayLocaleDate(Locale.getDefault(), item.id)
                )
            if(item.userID != null) {
                binding.tvUserName.visibility = View.VISIBLE
                binding.tvUserName.text = mContext.getString(R.string.admin_question_user_id, item.userID)
            } else {
                binding.tvUserName.visibility = View.GONE
            }
            binding.tvEmail.text = mContext.getString(R.string.admin_question_email, item.email)
            binding.tvContent.text = mContext.getString(R.string.admin_penalty_content, item.message)

            // The company is copied into a local so the smart cast to non-null holds inside the
            // branch.
            val companyName = item.company
            if (companyName != null) {
                val personName = item.personName
                binding.tvCompanyInfo.visibility = View.VISIBLE
                binding.tvCompanyInfo.text = "담당자 : $companyName / $personName"
            } else {
                binding.tvCompanyInfo.visibility = View.GONE
            }

            // The two buttons differ only in the extra true argument to saveQuestion.
            // notifyDataSetChanged rebinds every row, so this row's menu disappears on the next
            // bind.
            binding.btnNotWorking.setOnClickListener {
                item.response = true
                viewModel.saveQuestion(item, mode)
                notifyDataSetChanged()
            }
            binding.btnPenaltyFinish.setOnClickListener {
                item.response = true
                viewModel.saveQuestion(item, mode, true)
                notifyDataSetChanged()
            }
        }
    }
}
