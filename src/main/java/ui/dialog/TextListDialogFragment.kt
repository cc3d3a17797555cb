/*
 * Shows a dialog listing the strings passed under the "DATA" argument, one inflated row each, and
 * hands the text of the tapped row to a listener before closing. onCreateDialog fills the list,
 * addItemView styles each row by its position, and onResume sets the width and white background
 * once the window exists.
 */
package ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.welvatia.groot.R

class TextListDialogFragment: DialogFragment() {
	var mListLayout: LinearLayout? = null
	private var clickListener: ItemClickListener? = null
	/**
	 * Row count, set in onCreateDialog before any row is added, so that addItemView can tell which
	 * row is last.
	 */
	private var itemCount: Int? = null

	private fun addItemView(text: String, position: Int) {
		val itemView = View.inflate(this.context, R.layout.item_list_text, null)
		val listItemView = itemView.findViewById<View>(R.id.list_item_view) as TextView
		val splitView = itemView.findViewById<View>(R.id.list_split)!!
		listItemView.text = text
		val layoutParams = listItemView.layoutParams as LinearLayout.LayoutParams

		itemCount?.let {
			// The last-row check comes first, so a single item gets only the bottom margin and no
			// top margin; with three items, index 0 gets the top margin, index 2 loses its divider
			// and index 1 stays plain.
			if (position == it - 1) {
				splitView.visibility = View.GONE
				layoutParams.bottomMargin = 8
			} else if (position == 0) {
				layoutParams.topMargin = 8
			}
		}

		// The listener receives the row's text, not its index, so rows with equal strings report
		// the same value.
		listItemView.setOnClickListener { onItemClicked(listItemView) }
		mListLayout?.addView(itemView)
	}

	private fun onItemClicked(view: TextView) {
		val data = view.text.toString()
		// Without a listener, a tap only closes the dialog.
		clickListener?.onClick(data)

		dismiss()
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val builder = AlertDialog.Builder(activity)
		val inflater = activity?.layoutInflater
		val rootView = inflater?.inflate(R.layout.dialog_text_list, null)
		mListLayout = rootView?.findViewById(R.id.list_layout)

		// Without arguments or this key, data is null and the dialog shows an empty list.
		val data = arguments?.getStringArray("DATA")
		itemCount = data?.size
		data?.forEachIndexed { index, s -> addItemView(s, index) }

		builder.setView(rootView)

		return builder.create()
	}

	override fun onResume() {
		super.onResume()
		val dialogWidth = resources.getDimensionPixelSize(R.dimen.default_dialog_width)
		dialog?.window?.setLayout(dialogWidth, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
	}

	fun setOnListDialogClickListener(listDialogClickListener: ItemClickListener) {
		clickListener = listDialogClickListener
	}

	interface ItemClickListener {
		fun onClick(text: String)
	}
}
