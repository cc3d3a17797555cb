package carmanage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base2.AppConstants
import app.databinding.CarInputSelectBinding
import app.todo.TodoItem
import com.welvatia.groot.R
import com.welvatia.groot.car.CarInputActivity
import java.util.ArrayList

class CarSelectManageFragment : Fragment(), AdapterView.OnItemClickListener {

    lateinit var mContext: Context
    lateinit var binding: CarInputSelectBinding
    /**
     * Backs the adapter, so a list position indexes this list directly.
     */
    val mArrData = ArrayList<TodoItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = CarInputSelectBinding.inflate(inflater)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        for(i in 0 until AppConstants.todoList.size){
            mArrData.add(TodoItem(mContext, AppConstants.todoList[i]))
        }

        val adapter = CarItemAdapter(mContext, mArrData)
        binding.listView.adapter = adapter

        binding.listView.onItemClickListener = this
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The tapped row's position picks the item, because the adapter shows mArrData in the same
        // order.
        val item = mArrData[position]
        (activity as CarInputActivity).selectCarManageData(item)
    }

    class CarItemAdapter(context: Context, mItems: ArrayList<TodoItem>): BaseAdapter(){

        val context: Context
        val mItems: ArrayList<TodoItem>

        init {
            this.context = context
            this.mItems = mItems
        }

        override fun getCount(): Int {
            return mItems.size
        }

        override fun getItem(position: Int): Any {
            return mItems[position]
        }

        /**
         * Every row reports id 0, so rows are told apart by position only.
         */
        override fun getItemId(position: Int): Long {
            return 0L
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val viewHolder: ViewHolder

            // A new row is inflated only when there is no recycled view to reuse; its ViewHolder
            // is stored in the tag for later reuse.
            if(convertView == null){
                val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                view = layoutInflater.inflate(R.layout.item_select_car_layout, parent, false)
                viewHolder = ViewHolder(view)
                view.tag = viewHolder
            } else {
                view = convertView
                viewHolder = convertView.tag as ViewHolder
            }

            val item = mItems[position]
            viewHolder.txtTitle.text = item.content
            viewHolder.txtDesc.text = item.repeatMsg

            return view
        }

        /**
         * Caches the two text views of a row so rebinding skips findViewById.
         */
        private class ViewHolder(view: View){
            internal var txtTitle: TextView = view.findViewById(R.id.news_title)
            internal var txtDesc: TextView = view.findViewById(R.id.news_desc)
        }
    }
}
