/*
 * Shows a grid of location buttons and passes the tapped location to the host
 * InputUserInfoActivity, then moves that activity to its next step. onViewCreated passes the
 * locations list to UserInputPresets.setLocations and then gives the same list to LocationAdapter,
 * so the grid shows whatever that list holds. The adapter reads selectedLocation to mark the
 * matching button and overwrites it on each tap. The host activity must be an
 * InputUserInfoActivity, because both the Prev button and every item tap cast activity to that
 * type.
 */
package app.dayoff2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.databinding.FragmentInputUserLocationBinding
import app.input.UserInputPresets
import com.welvatia.groot.R
import com.welvatia.groot.auth.InputUserInfoActivity

class LocationTypeFragment : Fragment() {
  lateinit var binding: FragmentInputUserLocationBinding
  private lateinit var mContext: Context
  /**
   * Given to UserInputPresets.setLocations and then shared by reference with the adapter, which
   * shows its contents in order.
   */
  private var locations: ArrayList<String> = ArrayList<String>()
  /**
   * Stays empty until the first tap; getView compares each button's text with it to decide which
   * one is drawn selected.
   */
  private var selectedLocation = ""
  private fun onPrevClick(view: View){
    (activity as InputUserInfoActivity).doPrev()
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
    binding = FragmentInputUserLocationBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    UserInputPresets.setLocations(context, locations)

    val locationAdapter = LocationAdapter(mContext, locations)
    binding.userInputLocationGridview.adapter = locationAdapter

    binding.inputTypePrev.setOnClickListener { onPrevClick(it) }

  }


  inner class LocationAdapter(val mContext: Context, val mItems: ArrayList<String>): BaseAdapter() {
    override fun getCount() = mItems.size
    override fun getItem(position: Int): Any = mItems[position]
    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      val viewHolder: ViewHolder
      val view: View
      if (convertView == null) {
        val layout = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = layout.inflate(R.layout.item_user_input_btn, parent, false)
        viewHolder = ViewHolder(view)
        view.tag = viewHolder
      } else {
        view = convertView
        viewHolder = convertView.tag as ViewHolder
      }
      val item: String = mItems[position]

      viewHolder.mLocation.text = item
      // Both branches set isSelected because a recycled view still carries the selected state of
      // the row it showed before.
      if (viewHolder.mLocation.text.toString() == selectedLocation) {
        viewHolder.mLocation.isSelected = true
      } else {
        viewHolder.mLocation.isSelected = false
      }
      viewHolder.mLocation.setOnClickListener {
        selectedLocation = viewHolder.mLocation.text.toString()
        // A tap on an empty label skips setLocation, but doNext still runs.
        if (selectedLocation.length > 0) {
          (activity as InputUserInfoActivity).setLocation(selectedLocation)
        }
        (activity as InputUserInfoActivity).doNext()
      }

      return view
    }

    private inner class ViewHolder(view: View) {
      internal var mLocation: TextView = view.findViewById<TextView>(R.id.input_title)!!
    }
  }
}
