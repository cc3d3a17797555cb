/*
 * Presents a full-window dialog that pages through images given as drawable resource ids, with a
 * circle indicator and one button that ends the tutorial. The caller must use the three-argument
 * constructor, since the context, the pages and the dismiss listener live only in lateinit fields
 * that it sets. onCreateDialog builds the pager and the button, a page listener switches the
 * button label, and onResume sizes the window once it exists. Every dismissal, by the button or
 * otherwise, notifies the listener.
 */
package ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.databinding.DialogTutorialBinding
import app.base2.DateUtils

import com.welvatia.groot.R

class TutorialDialogFragment() : DialogFragment() {
	lateinit var mContext: Context
	lateinit var arrData: java.util.ArrayList<Int>
	lateinit var mOnDismissListener: DismissListener

	constructor(mContext: Context, arrData: java.util.ArrayList<Int>, mOnDismissListener: DismissListener) : this() {
		this.mContext = mContext
		this.arrData = arrData
		this.mOnDismissListener = mOnDismissListener
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Recreated by the system after a rotation or a restart, it lacks its caller's pages
		// and listener, so it closes rather than show without them.
		if (savedInstanceState != null) dismiss()
	}

	private lateinit var binding: DialogTutorialBinding

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val builder = AlertDialog.Builder(activity)
		val inflater = LayoutInflater.from(mContext)
		binding = DataBindingUtil.inflate<DialogTutorialBinding>(inflater, R.layout.dialog_tutorial, null, false)

		builder.setView(binding.root)

		binding.viewpager.adapter = TutorialPagerAdapter(mContext, arrData)

		// With one page, the button reads close from the start, and the indicator is hidden but
		// keeps its space because it is INVISIBLE rather than GONE.
		if (arrData.size > 1) {
			binding.layoutCircleIndicator.setViewPager(binding.viewpager)
		} else {
			binding.btnSkip.text = mContext.getString(R.string.groot_close)
			binding.layoutCircleIndicator.visibility = View.INVISIBLE
		}

		binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrollStateChanged(state: Int) {}

			override fun onPageScrolled(
				position: Int, positionOffset: Float, positionOffsetPixels: Int
			) {}

			override fun onPageSelected(position: Int) {
				// With 3 pages, positions 0 and 1 show skip and position 2 shows close.
				if (arrData.size - 1 > position) {
					binding.btnSkip.text = mContext.getString(R.string.groot_skip)
				} else {
					binding.btnSkip.text = mContext.getString(R.string.groot_close)
				}
			}
		})

		binding.btnSkip.setOnClickListener { onSkipClicked(it) }

		return builder.create()
	}

	/**
	 * Skip and close do the same thing: both only dismiss, and onDismiss then calls the listener.
	 */
	private fun onSkipClicked(view: View) {
		dismiss()
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		mOnDismissListener.onDismiss()
	}

	override fun onResume() {
		super.onResume()
		val screenWidth = DateUtils.getDisplayWidth(mContext)
		val screenHeight = DateUtils.getDisplayHeight(mContext)
		// Width and height come from DateUtils for this context, and the transparent background
		// leaves only the layout visible.
		dialog?.window?.setLayout(screenWidth, screenHeight)
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
	}

	interface DismissListener {
		fun onDismiss()
	}

	/**
	 * Each page is the inflated view itself, so isViewFromObject compares by identity and
	 * destroyItem removes that same view from the pager.
	 */
	class TutorialPagerAdapter : PagerAdapter {
		private lateinit var mContext: Context
		private lateinit var mArrResourceID: List<Int>

		constructor() : super()

		constructor(context: Context, arrResourceID: List<Int>) : super() {
			mContext = context
			mArrResourceID = arrResourceID
		}

		override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
			container.removeView(obj as View)
		}

		public override fun getCount(): Int {
			return mArrResourceID.size
		}

		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			val layoutInflater =
				mContext.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as android.view.LayoutInflater
			// The view is inflated against the container to get its layout params but is not
			// attached, because instantiateItem adds it to the container on the next lines.
			val view = layoutInflater.inflate(R.layout.item_image_pager, container, false)
			(view.findViewById<View>(R.id.image) as ImageView).setImageResource(mArrResourceID.get(position))
			container.addView(view)
			return view
		}

		override fun isViewFromObject(view: View, obj: Any): Boolean {
			return view === obj
		}
	}
}
