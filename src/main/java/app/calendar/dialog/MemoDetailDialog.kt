/*
 * Shows one memo read-only in a borderless dialog and reports the user's choice. onCreate inflates
 * the binding and wires the delete, modify and close buttons, then fills the title and message
 * through initView. Delete and modify pass the memo to the MemoActionListener and then dismiss,
 * while close only dismisses.
 */
package app.calendar.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import app.databinding.MemoDialogBinding
import model.MemoData
import model.WorkingData

class MemoDetailDialog (context: Context, val workingData: WorkingData, var memoData:MemoData?, val memoDismissListener: MemoActionListener): Dialog(context) {

    lateinit var binding: MemoDialogBinding

    /**
     * This must run after onCreate has set binding; with a null memo the fields keep their layout
     * defaults.
     */
    fun initView(){
        memoData?.let {
            binding.memoTitle.text = it.title
            binding.memoMessage.text = it.content
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background, so only the inflated layout's own shape shows.
        window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = MemoDialogBinding.inflate(LayoutInflater.from(context))
        val view = binding.root
        this.setContentView(view)

        binding.deleteBtn.setOnClickListener {
            // Delete and modify both require memoData to be non-null.
            memoDismissListener.onRemoveMemo(memoData!!)
            dismiss()
        }

        binding.modifyBtn.setOnClickListener {
            memoDismissListener.onEditMemo(memoData!!)
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
        initView()

    }
}
