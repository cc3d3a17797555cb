/*
 * Builds and shows a popup on top of PopupDialog as a plain message, a message with an icon, an
 * image, or a selectable list of strings. Each companion show overload creates a GrootDialog and
 * sets its type, message, icon, mode and listeners. It then calls show() only when the context is
 * a live Activity, and widens the window to full width. That first show runs onCreate, which
 * inflates the binding and uses the configured type and mode to choose which views and buttons are
 * visible. The button-text setters touch the binding, so the helpers call them only after checking
 * isShowing.
 */
package com.welvatia.groot.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.GrootDialogLayoutBinding
import app.dialog.PopupDialog
import com.welvatia.groot.R

class GrootDialog : PopupDialog {

    /**
     * Assigned in onCreate; reading it earlier, for example through setPositiveText on a dialog
     * that never showed, throws because the lateinit property is still uninitialized.
     */
    lateinit var binding: GrootDialogLayoutBinding
    /**
     * Set only in the LIST branch of onCreate and read with !! by ListDialogArrayAdapter.getView,
     * so the adapter relies on that branch having run first.
     */
    private var inflater: LayoutInflater? = null
    /**
     * Copied from the dialog's own context at the start of onCreate and then used to inflate the
     * binding.
     */
    lateinit var mContext: Context

    constructor(context: Context) : super(context) {}

    companion object {
        /**
         * Only a positive listener is passed on, so the central builder resolves the mode to OK.
         */
        fun show(context: Context, message: String, positive: PopupDialog.PopupOKListener): GrootDialog {
            return show(context, null, message, positive, null)
        }

        /**
         * Only a negative listener is passed on, so the mode resolves to CANCEL and no OK button
         * appears.
         */
        fun show(
            context: Context,
            message: String,
            negative: PopupDialog.PopupCancelListener
        ): GrootDialog {
            return show(context, null, message, null, negative)
        }

        fun show(
            context: Context,
            title: String,
            message: String,
            negative: PopupDialog.PopupCancelListener
        ): GrootDialog {
            return show(context, title, message, null, negative)
        }

        fun show(
            context: Context, message: String, positive: PopupDialog.PopupOKListener,
            negative: PopupDialog.PopupCancelListener
        ): GrootDialog {
            return show(context, null, message, positive, negative)
        }

        /**
         * The text overloads delegate here; a null title or message is simply not set. The mode
         * follows the listeners: both given gives OK_CANCEL, only positive gives OK, and every
         * other case gives CANCEL, including both null. So a call with no listeners still shows a
         * Cancel button.
         */
        fun show(
            context: Context, title: String?, message: String?,
            positiveListener: PopupDialog.PopupOKListener?,
            negativeListener: PopupDialog.PopupCancelListener?
        ): GrootDialog {
            val dialog = GrootDialog(context)

            if (title != null) dialog.setTitle(title)
            if (message != null) dialog.setMessage(message)

            if (positiveListener != null && negativeListener != null)
                dialog.setDialogMode(PopupDialog.DialogMode.OK_CANCEL)
            else if (positiveListener != null)
                dialog.setDialogMode(PopupDialog.DialogMode.OK)
            else
                dialog.setDialogMode(PopupDialog.DialogMode.CANCEL)

            if (positiveListener != null) dialog.setOnThanosDialogPositiveListener(positiveListener)
            if (negativeListener != null) dialog.setOnThanosDialogNegativeListener(negativeListener)

            // A non-Activity context or a finishing Activity skips show(), so onCreate does not
            // run and the returned dialog reports isShowing false; the helpers below check that
            // before touching the binding.
            if (context is Activity && !context.isFinishing)
                dialog.show()

            // Runs whether or not the dialog was shown, since a Dialog creates its window at
            // construction; only the width attribute is changed here.
            var params: WindowManager.LayoutParams = dialog.getWindow()!!.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog.getWindow()!!.setAttributes(params)
            return dialog
        }

        /**
         * Uses the same mode rules as the central builder, but sets type MESSAGE_IMAGE and a
         * drawable resource id; in that branch onCreate loads messageIcon into the image view.
         */
        fun show(
            context: Context, message: String?, icon: Int,
            positiveListener: PopupDialog.PopupOKListener?,
            negativeListener: PopupDialog.PopupCancelListener?
        ): GrootDialog {
            val dialog = GrootDialog(context)

            dialog.setDialogType(PopupDialog.DialogType.MESSAGE_IMAGE)
            dialog.setMessageIcon(icon)
            if (message != null) dialog.setMessage(message)

            if (positiveListener != null && negativeListener != null)
                dialog.setDialogMode(PopupDialog.DialogMode.OK_CANCEL)
            else if (positiveListener != null)
                dialog.setDialogMode(PopupDialog.DialogMode.OK)
            else
                dialog.setDialogMode(PopupDialog.DialogMode.CANCEL)

            if (positiveListener != null) dialog.setOnThanosDialogPositiveListener(positiveListener)
            if (negativeListener != null) dialog.setOnThanosDialogNegativeListener(negativeListener)

            if (context is Activity && !context.isFinishing)
                dialog.show()

            var params: WindowManager.LayoutParams = dialog.getWindow()!!.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog.getWindow()!!.setAttributes(params)
            return dialog
        }

        /**
         * The mode is fixed to OK with a single positive listener, so unlike the overload above
         * there is no cancel path.
         */
        fun show(context: Context, message: String?, icon: Int,
            positive: PopupDialog.PopupOKListener
        ): GrootDialog {
            val dialog = GrootDialog(context)
            dialog.setDialogType(PopupDialog.DialogType.MESSAGE_IMAGE)
            dialog.setMessageIcon(icon)
            if (message != null) dialog.setMessage(message)

            dialog.setDialogMode(PopupDialog.DialogMode.OK)
            dialog.setOnThanosDialogPositiveListener(positive)

            if (context is Activity && !context.isFinishing)
                dialog.show()

            var params: WindowManager.LayoutParams = dialog.getWindow()!!.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog.getWindow()!!.setAttributes(params)
            return dialog
        }

        fun show(context: Context, arrayStringDatas: ArrayList<String>, selectListener: PopupDialog.PopupItemClickListener): GrootDialog {
            return show(context, null, arrayStringDatas, selectListener)
        }

        /**
         * List dialogs get no mode here because onCreate forces OK for the LIST type. The select
         * listener is stored for onListItemClick.
         */
        fun show(context: Context, title: String?, arrayStringDatas: ArrayList<String>, selectListener: PopupDialog.PopupItemClickListener): GrootDialog {
            val dialog = GrootDialog(context)
            if (title != null) dialog.setTitle(title)
            dialog.addArrayItems(arrayStringDatas)
            dialog.setDialogType(PopupDialog.DialogType.LIST)
            dialog.setOnThanosListDialogSelectListener(selectListener)

            if (context is Activity && !context.isFinishing) dialog.show()
            var params: WindowManager.LayoutParams = dialog.getWindow()!!.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog.getWindow()!!.setAttributes(params)
            return dialog
        }

        // The icon is not applied by this overload
        fun show(context: Context, title: String, message: String, icon: Int, positive: PopupDialog.PopupOKListener): GrootDialog {
            return show(context, title, message, positive, null)
        }

        /**
         * Labels come from string resources and are applied only when the dialog actually showed,
         * since the binding exists only after onCreate; nothing is returned, so the caller cannot
         * reach the dialog.
         */
        fun showConfirmDialog(context: Context, msg: String, positiveListener: PopupDialog.PopupOKListener, negativeListener: PopupDialog.PopupCancelListener){
            val dialog = GrootDialog.show(context, msg, positiveListener, negativeListener)
            if(dialog.isShowing){
                dialog.setNegativeText(context.getString(R.string.groot_cancel))
                dialog.setPositiveText(context.getString(R.string.groot_ok))
            }
        }

        fun showQuestionDialog(context: Context, msg: String, icon: Int, positiveListener: PopupDialog.PopupOKListener, negativeListener: PopupDialog.PopupCancelListener) {
            showQuestionDialog(context, msg, icon, null, positiveListener, null, negativeListener)
        }

        /**
         * A null okText or cancelText falls back to the groot_ok or groot_cancel string. For
         * example, okText "Delete" with a null cancelText gives a Delete button beside the
         * resource cancel label.
         */
        fun showQuestionDialog(context: Context, msg: String, icon: Int, okText: String?, positiveListener: PopupDialog.PopupOKListener, cancelText: String?, negativeListener: PopupDialog.PopupCancelListener) : GrootDialog{
            val dialog = GrootDialog.show(context, msg, icon, positiveListener, negativeListener)
            if(dialog.isShowing){
               dialog.setPositiveText(if(okText != null) okText else context.getString(R.string.groot_ok))
               dialog.setNegativeText(if(cancelText != null) cancelText else context.getString(R.string.groot_cancel))
            }
            return dialog
        }

        /**
         * Text-only form of the question dialog with the same null fallbacks; both listeners are
         * non-null parameters, so the mode is always OK_CANCEL.
         */
        fun showQuestionDialog(context: Context, msg: String, okText: String?, positiveListener: PopupDialog.PopupOKListener, cancelText: String?, negativeListener: PopupDialog.PopupCancelListener) : GrootDialog{
            val dialog = GrootDialog.show(context, msg, positiveListener, negativeListener)
            if(dialog.isShowing){
                dialog.setPositiveText(if(okText != null) okText else context.getString(R.string.groot_ok))
                dialog.setNegativeText(if(cancelText != null) cancelText else context.getString(R.string.groot_cancel))
            }
            return dialog
        }

        fun showMessageDialog(context: Context, message: String?, icon: Int, positiveListener: PopupDialog.PopupOKListener) {
            val dialog = GrootDialog.show(context, message, icon, positiveListener)
            if(dialog.isShowing){
                dialog.setPositiveText(context.getString(R.string.groot_ok))
            }
        }

        fun showListDialog(context: Context, stringArrayList: ArrayList<String>, listener: PopupDialog.PopupItemClickListener) {
            val dialog = GrootDialog.show(context, stringArrayList, listener)
            if(dialog.isShowing){
                dialog.setPositiveText(context.getString(R.string.groot_ok))
            }
        }

        fun showListDialog(context: Context, stringArrayList: Array<String>, listener: PopupDialog.PopupItemClickListener) {
            // Copies the array element by element into an ArrayList, the type the list builder and
            // adapter accept.
            val stringList = ArrayList<String>()
            for( i in stringArrayList){
                stringList.add(i)
            }
            val dialog = GrootDialog.show(context, stringList, listener)
            if(dialog.isShowing){
                dialog.setNegativeText(context.getString(R.string.groot_cancel))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = context


        // Android requires window features to be requested before content is added, so this must
        // stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = GrootDialogLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        // Init the view components set
        if (type == PopupDialog.DialogType.MESSAGE) {

            // MESSAGE shows the scroll area and hides the list; the text view is written only when
            // a message was set, otherwise the layout's own text stays.
            binding.dialogScrollLayout.visibility = View.VISIBLE
            binding.dialogListLayout.visibility = View.GONE
            if (message != null) (findViewById<View>(R.id.message_text) as TextView).text = message

        } else if (type == PopupDialog.DialogType.LIST) {

            inflater = LayoutInflater.from(context)
            // The adapter wraps mListItems, the same list onListItemClick indexes, so a tapped row
            // position maps directly to its item.
            val adapter =  ListDialogArrayAdapter(context, R.layout.groot_dialog_list_row, mListItems)
            binding.dialogListLayout.adapter = adapter

            binding.dialogScrollLayout.visibility = View.GONE
            binding.dialogListLayout.visibility = View.VISIBLE

            binding.dialogListLayout.setOnItemClickListener { parent, view, position, id ->
                onListItemClick(parent, view, position, id)
            }
            // Overrides any earlier mode, so the when block below always shows only the OK button
            // for a list dialog.
            mode = PopupDialog.DialogMode.OK
        } else if (type == PopupDialog.DialogType.MESSAGE_IMAGE) {

            binding.dialogScrollLayout.visibility = View.VISIBLE
            binding.dialogListLayout.visibility =View.GONE
            if (message != null) (findViewById<View>(R.id.message_text) as TextView).text = message
            binding.messageImg.setImageResource(messageIcon)
            binding.messageImg.visibility = View.VISIBLE

        }else if (type == PopupDialog.DialogType.IMAGE) {

            // IMAGE hides the message text and the list but leaves the scroll area's visibility as
            // the layout defines it; the !! throws if message_text is absent from the layout.
            findViewById<View>(R.id.message_text)!!.visibility = View.GONE
            binding.dialogListLayout.visibility = View.GONE
            binding.messageImg.setImageResource(messageIcon)
            binding.messageImg.visibility = View.VISIBLE
        }

        // Both buttons always get handlers; whether they can be tapped depends on the visibility
        // the mode sets below.
        binding.buttonDialogOk.setOnClickListener {
            onPositiveClick(it) }

        binding.buttonDialogCancel.setOnClickListener {
            onNegativeClick(it)
        }

        // OK_CANCEL shows both buttons, OK hides Cancel and CANCEL hides OK; any other mode keeps
        // the layout's default visibility.
        when (mode) {
            PopupDialog.DialogMode.OK_CANCEL -> {
                binding.buttonDialogOk.visibility = View.VISIBLE
                binding.buttonDialogCancel.visibility = View.VISIBLE
            }
            PopupDialog.DialogMode.OK -> {
                binding.buttonDialogOk.visibility = View.VISIBLE
                binding.buttonDialogCancel.visibility = View.GONE
            }
            PopupDialog.DialogMode.CANCEL -> {
                binding.buttonDialogOk.visibility = View.GONE
                binding.buttonDialogCancel.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Sets the Positive Text for the dialog Button.
     */
    fun setPositiveText(mPositiveText: String) {
        // Reads the binding, so it is valid only after onCreate; the companion helpers guard every
        // call with isShowing.
        binding.buttonDialogOk.setText(mPositiveText)

    }

    /**
     * Sets the Negative Text for the dialog Button.
     */
    fun setNegativeText(mNegativeText: String) {
        binding.buttonDialogCancel.setText(mNegativeText)
    }

    /**
     * Sets the Message Text View Gravity.
     */
    fun setMessageTextGravity(gravity: Int) {
        // Needs the content view in place, so call it only after the dialog has shown. It sets
        // both the text's gravity inside the view and the view's gravity in its parent. The cast
        // requires the parent to supply LinearLayout.LayoutParams.
        val messageText = findViewById<View>(R.id.message_text) as TextView
        messageText.gravity = gravity
        val messageTextLayoutParam  = messageText.layoutParams
        (messageTextLayoutParam as LinearLayout.LayoutParams).gravity = gravity
    }

    /**
     * Performs the click operation on the ListView Items.
     */
    private fun onListItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // The position indexes mListItems directly. The !! throws if no select listener was
        // registered, and the dialog is dismissed only after the callback returns.
        val item = mListItems[position]
        listListener!!.onPopupItemClick(item)
        dismiss()
    }

    // set up on click listener for positive button
    private fun onPositiveClick(view: View) {
        // dismiss dialog
        dismiss()
        // if  listener is not null then call listener method
        if (positiveListener != null) {
            // Dismissal happens before this callback, so anything the listener opens appears after
            // this dialog is already closing.
            positiveListener!!.onPopupOK()
        }
    }

    // set up on click listener for negative button
    private fun onNegativeClick(view: View) {
        // dismiss dialog
        dismiss()
        // if negative listener is not null then call listener method
        if (negativeListener != null) {
            // As with the positive button, the dialog is dismissed first and the cancel callback
            // runs only when a listener was set.
            negativeListener!!.onPopupCancel()
        }
    }

    /**
     * An inner class, so getView can use the outer dialog's inflater field.
     */
    inner class ListDialogArrayAdapter(
        context: Context, resource: Int,
        objects: ArrayList<String>
    ) :
        ArrayAdapter<String>(context, resource, objects) {
        /**
         * Keeps its own reference to the list handed to ArrayAdapter; the getItem override reads
         * from it.
         */
        private var items: ArrayList<String>? = objects

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View{
            var view: View
            val holder: ViewHolder
            // A missing convertView means a fresh row is inflated and its TextView cached in the
            // tag. A recycled row reuses that cached holder instead of searching the view again.
            if (convertView == null) {
                view = inflater!!.inflate(R.layout.thanos_dialog_list_row, null)
                holder = ViewHolder()
                holder.listTitle = view.findViewById(R.id.text_value)
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
            }
            // The row text comes from the overridden getItem, so it is the string at that position
            // in the list passed in.
            holder.listTitle!!.text = this.getItem(position)
            return view
        }

        override fun getItem(position: Int): String? {
            return items?.get(position)
        }

        inner class ViewHolder {
            var listTitle: TextView? = null
        }
    }
}
