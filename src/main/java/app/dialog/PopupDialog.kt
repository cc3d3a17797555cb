/*
 * Holds the settings for a popup: button mode, content type, message text, icon resource, list
 * items, listeners and back-press behaviour. These are set through the constructors or the
 * setters, and subclasses read them through protected getters. The base class does no drawing of
 * its own. It only overrides back-press handling so it can be turned off.
 */
package app.dialog

import android.app.Dialog
import android.content.Context

open class PopupDialog : Dialog {
    enum class DialogMode {
        OK_CANCEL, OK, CANCEL
    }

    enum class DialogType {
        MESSAGE,  // 일반 다이얼로그 타입
        IMAGE,
        MESSAGE_IMAGE,  // 드로어블 타입
        LIST // 리스트 형태
    }

    /**
     * Subclasses can read the listeners but cannot assign them, so they are set only through the
     * setOnThanos methods.
     */
    protected var positiveListener: PopupOKListener? = null
        private set
    protected var negativeListener: PopupCancelListener? = null
        private set
    protected var listListener: PopupItemClickListener? = null
        private set
    /**
     * Unlike type, message and icon, mode has no private setter, so subclasses may change it
     * directly.
     */
    protected var mode = DialogMode.OK_CANCEL
    protected var type = DialogType.MESSAGE
        private set
    protected var message: String? = null
        private set
    private var backPressEnabled = true

    /**
     * addArrayItems swaps in the caller's list as-is, so later addListItem and removeAll calls
     * change that same list.
     */
    var mListItems: ArrayList<String> = ArrayList()

    protected var messageIcon = 0
        private set

    /**
     * Leaves the defaults in place: MESSAGE type, OK_CANCEL mode and a null message.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, message: String, mode: DialogMode) : super(
        context
    ) {
        type = DialogType.MESSAGE
        this.message = message
        this.mode = mode
    }

    constructor(
        context: Context,
        title: String,
        message: String,
        mode: DialogMode
    ) : super(context) {
        type = DialogType.MESSAGE
        this.message = message
        this.mode = mode
        // TODO title
    }

    constructor(context: Context, messageIcon: Int, mode: DialogMode) : super(
        context
    ) {
        type = DialogType.IMAGE
        this.messageIcon = messageIcon
        this.mode = mode
    }

    /**
     * Sets only the message, so type stays MESSAGE and mode stays OK_CANCEL; the title is dropped.
     */
    constructor(context: Context, @Suppress("UNUSED_PARAMETER") title: String, message: String) : super(context) {
        this.message = message
    }

    fun addArrayItems(msg: ArrayList<String>) {
        mListItems = msg
    }

    fun addListItem(msg: String) {
        mListItems.add(msg)
    }

    fun getCount(): Int {
        return mListItems.size
    }

    fun setDialogMode(mode: DialogMode) {
        this.mode = mode
    }

    fun setDialogType(type: DialogType) {
        this.type = type
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setMessageIcon(icon: Int) {
        messageIcon = icon
    }

    fun setOnThanosDialogNegativeListener(listener: PopupCancelListener) {
        negativeListener = listener
    }

    fun setOnThanosDialogPositiveListener(listener: PopupOKListener) {
        positiveListener = listener
    }

    fun setOnThanosListDialogSelectListener(listener: PopupItemClickListener) {
        listListener = listener
    }

    /**
     * A null array does nothing; the items are appended in order and duplicates are kept.
     */
    fun addListItem(ss: Array<String>?) {
        if (ss != null)
            for (s in ss)
                mListItems.add(s)
    }

    interface PopupOKListener {
        fun onPopupOK()
    }

    interface PopupCancelListener {
        fun onPopupCancel()
    }

    interface PopupItemClickListener {
        fun onPopupItemClick(item: String?)
    }

    /**
     * When back press is disabled, the event is swallowed and the dialog stays showing.
     */
    override fun onBackPressed() {
        if (backPressEnabled) {
            super.onBackPressed()
        }
    }

    fun removeAll() {
        mListItems.clear()
    }

    fun setBackPressEnable(enable: Boolean) {
        backPressEnabled = enable
    }

    fun setTitle(@Suppress("UNUSED_PARAMETER") title: String) {
        // Title is ignored
    }
}
