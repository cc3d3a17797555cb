/*
 * Shows a list of finance records inside an alert dialog, one row per record, filled by
 * ChartItemAdapter. The secondary constructor stores the records in the fragment arguments, and
 * arrData reads them back from there each time it is used. onAttach keeps the context, which both
 * onCreateDialog and onResume need later. onResume then sizes the dialog's window and clears its
 * background.
 */
package finance

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import app.base2.DateUtils
import app.finance.FinanceRecord
import com.welvatia.groot.R

class FinanceChartDialog() : DialogFragment() {
    /**
     * Kept in the arguments, so a dialog that the system recreates after a rotation or a restart
     * shows the same rows.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    val arrData: ArrayList<FinanceRecord>
        get() = requireArguments().getSerializable("arrData") as ArrayList<FinanceRecord>

    /**
     * The no-argument primary constructor must stay, because Android recreates fragments through
     * it and then restores these arguments.
     */
    constructor(arrData: ArrayList<FinanceRecord>) : this() {
        arguments = Bundle().apply { putSerializable("arrData", arrData) }
    }

    /**
     * Set in onAttach, which runs before onCreateDialog and onResume; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext : Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)

        // 获取布局填充器,找到你想要显示的 layout
        val inflater = getActivity()?.getLayoutInflater()
        // If the activity is null, v stays null and the dialog gets no custom view.
        val v = inflater?.inflate(R.layout.dialog_chart_item_layout, null)
        val listView = v?.findViewById<ListView>(R.id.finance_listview)
        listView?.adapter = ChartItemAdapter(mContext, arrData)

        builder.setView(v)
        val dlg = builder.create()
        return dlg
    }

    override fun onResume() {

        super.onResume()
        // screen width minus four default margins
        val width = DateUtils.getDisplayWidth(mContext).toFloat()
        // getDimension returns pixels, so with a 1080 px display and a 16 px margin the width is
        // 1080 - 64 = 1016 px.
        val custom_width =  width -   (mContext.resources.getDimension(R.dimen.default_margin)) * 4

        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                window.setLayout(custom_width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        // Clears the window's default background, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
