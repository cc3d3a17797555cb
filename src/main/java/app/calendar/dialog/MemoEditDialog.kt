/*
 * Edits an existing memo or creates a new one in a borderless dialog. onCreate inflates the
 * binding and wires save and close, then prefills the fields via initView, which also copies the
 * current title into preTitle before any edit. saveMemo rejects an empty title with a toast.
 * Otherwise it writes both fields into the memo, creating one when none was passed, hands it to
 * MemoSaveListener and dismisses.
 */
package app.calendar.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.databinding.DialogCalendarMemoLayoutBinding
import com.welvatia.groot.R
import com.welvatia.groot.ui.GrootToast as ToastUtil
import model.MemoData
import model.WorkingData

class MemoEditDialog(context: Context, val workingData: WorkingData, var memoData:MemoData?, val memoDismissListener: MemoSaveListener): Dialog(context) {

    private lateinit var binding: DialogCalendarMemoLayoutBinding

    fun initView(){
        memoData?.let {
            // This keeps the title as it was before editing, since saveMemo later overwrites title
            // on this same object.
            it.preTitle = it.title
            binding.edittextMemoTitle.setText(it.title)
            binding.edittextMemoContent.setText(it.content)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DialogCalendarMemoLayoutBinding.inflate(LayoutInflater.from(context))
        val view = binding.root
        this.setContentView(view)

        binding.saveBtn.setOnClickListener {
            saveMemo()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
        initView()

    }

    fun saveMemo() {
        if(binding.edittextMemoTitle.text.isNotEmpty()) {
            if (memoData == null) {
                // A null memo means a new entry, and the created object stays in memoData.
                memoData = MemoData()
            }
            memoData!!.title = binding.edittextMemoTitle.text.toString()
            memoData!!.content = binding.edittextMemoContent.text.toString()
            memoDismissListener.onSaveMemo(memoData!!)
            dismiss()
        }
        else
            ToastUtil.showToastLongMessage(context, context.getString(R.string.question_input_title_msg))
    }

    fun setEditTextFocusable(edittext: EditText){
        // Deferred through the view's message queue, so the focus and keyboard requests run after
        // the current work on the UI thread.
        edittext.post {
            edittext.isFocusableInTouchMode = true
            edittext.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(edittext, 0)
        }
    }
}
