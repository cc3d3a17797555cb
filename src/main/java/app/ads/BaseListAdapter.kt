/*
 * Shows a list of arbitrary items in a RecyclerView, leaving view holder creation to subclasses
 * through createItemViewHolder. The list is the caller's own ArrayList reference from setData.
 * addData, removeData, clearData and sort change it in place and then call notifyDataSetChanged.
 * The payload variant of onBindViewHolder wires the optional click listener to each row and tells
 * the last-item listener when the final row is bound.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter(ctx: Context)
    : RecyclerView.Adapter<BaseViewHolder<Any>>() {

    val context: Context = ctx

    /**
     * Stays null until setData, so getItemCount reports 0 and getItem returns null before then.
     */
    private var items: ArrayList<*>? = null

    private var lastItemListener: OnLastItemListener? = null

    private var itemClickListener: OnItemClickListener? = null

    interface OnLastItemListener {
        fun onRequestedLastItem()
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onItemLongClick(position: Int): Boolean
    }

    /**
     * Keeps the reference itself, so later add, remove, clear and sort calls also change the
     * caller's list.
     */
    fun setData(data: ArrayList<*>) {
        this.items = data
        notifyDataSetChanged()
    }

    fun addData(data: ArrayList<*>) {
        // Ignored before setData.
        if (items != null) {
            (items as ArrayList<Any?>).addAll(data)
            notifyDataSetChanged()
        }
    }

    @JvmName("getMOnViewHolderClickListener")
    fun getMOnViewHolderClickListener(): OnItemClickListener? {
        return itemClickListener
    }

    @JvmName("getMOnViewHolderListener")
    fun getMOnViewHolderListener(): OnLastItemListener? {
        return lastItemListener
    }

    @JvmName("setMOnViewHolderClickListener")
    fun setMOnViewHolderClickListener(clickListener: OnItemClickListener?) {
        this.itemClickListener = clickListener
    }

    @JvmName("setMOnViewHolderListener")
    fun setMOnViewHolderListener(lastItemListener: OnLastItemListener?) {
        this.lastItemListener = lastItemListener
    }

    @JvmName("setOnViewHolderClickListener")
    fun setOnViewHolderClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    @JvmName("setOnViewHolderListener")
    fun setOnViewHolderListener(listener: OnLastItemListener) {
        this.lastItemListener = listener
    }

    fun removeData(position: Int) {
        // Positions at or past the end are ignored.
        if(items != null && (items as ArrayList<Any?>).size > position) {
            (items as ArrayList<Any?>).removeAt(position)
            notifyDataSetChanged()
        }
    }

    fun clearData() {
        if (items != null) {
            (items as ArrayList<Any?>).clear()
            notifyDataSetChanged()
        }
    }

    fun getItem(position: Int): Any? {
        if (items != null && (items as ArrayList<Any>).size > position)
            return (items as ArrayList<Any>)[position]
        return null
    }

    fun getAllItem(): ArrayList<*>? {
        return items
    }

    override fun getItemCount(): Int {
        return if (items != null) (items as ArrayList<Any>).size else 0
    }

    fun inflateLayout(parent: ViewGroup, itemLayoutId: Int): View {
        return LayoutInflater.from(context).inflate(itemLayoutId, parent, false)
    }

    fun sort(comparator: Comparator<in Any>) {
        (items!! as ArrayList<Any>).sortWith(comparator)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * Left empty because RecyclerView calls the payload variant below, which does all the binding.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int, payloads: MutableList<Any>) {
        lastItemListener?.let {
            // With 20 items, this fires when position 19 is bound, and again each time that row is
            // rebound.
            if (position == itemCount - 1) {
                it.onRequestedLastItem()
            }
        }
        itemClickListener?.let {
            // The position is captured at bind time. Every change made through this adapter calls
            // notifyDataSetChanged, which rebinds the rows.
            holder.itemView.setOnClickListener { view ->
                handleItemClick(position, view)
            }
            holder.itemView.setOnLongClickListener { view ->
                handleItemLongClick(position, view)
            }
        } ?: run {
            // Clears listeners left from an earlier bind, since holders are reused.
            holder.itemView.setOnClickListener(null)
            holder.itemView.setOnLongClickListener(null)
        }
        // A position without an item gets no onBind call.
        val item = getItem(position) ?: return
        holder.onBind(item, position, payloads)
    }

    protected abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any>

    private fun handleItemClick(position: Int, view: View) {
        itemClickListener?.onItemClick(position)
    }

    private fun handleItemLongClick(position: Int, view: View): Boolean {
        // Without a listener, the long click is reported as not handled.
        return itemClickListener?.onItemLongClick(position) ?: false
    }

}
