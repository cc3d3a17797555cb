/*
 * Row holder whose subclasses fill the view from an item, position and payloads.
 */
package app.ads

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<Data>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun onBind(data: Data, position: Int, payloads: List<Any>)
}
