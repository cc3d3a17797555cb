/*
 * Question form that checks the message and email, then writes a contact record through
 * putStoreData under the question collection, keyed by the current time in milliseconds. When the
 * view is created the email field is filled from the signed-in user unless it contains an excluded
 * domain, and the edit button makes that field focusable and opens the keyboard. Saving needs a
 * QuestionActivity host for its loading dialog. Success hides the dialog, shows a toast, pushes to
 * the admins and finishes the activity; failure hides the dialog and shows the error text.
 */
package app.question

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.base2.AppConstants
import app.base2.AppHelper
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.common.QuestionActivity
import com.welvatia.groot.ui.GrootToast
import records.ContactRecord
import app.data.StoreDataManager as FirestoreHelper
import app.databinding.InputQnaBinding
import java.util.Calendar
import query.DocumentPath
import app.push.AdminPushSender

class QuestionFragment : Fragment() {

    lateinit var binding: InputQnaBinding
    /**
     * Set in onAttach; used for the input method service and the admin push from the success
     * callback.
     */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InputQnaBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.questionEmailEditBtn.setOnClickListener { onEmailEditClicked(it) }
        binding.saveBtn.setOnClickListener { onSaveClicked(it) }
        // Runs after the binding exists, so the email field can be filled.
        prefillEmail()
    }

    private fun onEmailEditClicked(view: View) {
        setEditTextFocusable(binding.questionEmail)
    }

    /**
     * set edit text flag to focusable
     * @param edittext EditText which user modify
     */
    fun setEditTextFocusable(edittext: EditText) {
        // post queues the work on the view's message queue, so focus and keyboard run after the
        // current click has been handled.
        edittext.post { focusEditTextWithKeyboard(edittext) }
    }

    /**
     * focusing edittext and open software keyboard automatically
     * @param edittext EditText which user modify
     */
    private fun focusEditTextWithKeyboard(edittext: EditText) {
        // requestFocus only succeeds in touch mode if the view is focusable in touch mode, so this
        // flag is set first.
        edittext.isFocusableInTouchMode = true
        edittext.requestFocus()
        val inputManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 asks for the keyboard with no extra options.
        inputManager.showSoftInput(edittext, 0)
    }

    private fun onSaveClicked(view: View) {
        // Checks run in order: full validity saves; otherwise an empty message wins over a bad
        // email. Example: message "hi" with email "abc" fails the validator, skips the
        // empty-message branch and shows the email toast; an empty message with a bad email shows
        // only the message toast.
        if (binding.questionMsg.text.toString().isNotEmpty() &&
                binding.questionEmail.text.toString().isNotEmpty() &&
                AppHelper.emailValidator(binding.questionEmail.text.toString())) {
            saveQuestion()
        }else if (binding.questionMsg.text.length == 0) {
            //안내 메시지 띄움
            GrootToast.showToastLongMessage(context, (this.getString(R.string.question_input_empty_msg)))
        }else if (binding.questionEmail.text.toString().isEmpty() ||
                !AppHelper.emailValidator(binding.questionEmail.text.toString())) {
            GrootToast.showToastLongMessage(context, (this.getString(R.string.question_input_email_empty_msg)))
        }
    }

    /**
     * The cast to QuestionActivity throws under any other host; the dialog handle is kept for both
     * callbacks.
     */
    fun saveQuestion() {
        val loadingDialog = (activity as QuestionActivity).showLoading()
        val contactRecord = HashMap<String, String>()
        // Epoch milliseconds as text serve as both the record ID and the document name in the
        // question collection path.
        val contactId = Calendar.getInstance().timeInMillis.toString()
        contactRecord[ContactRecord.ID] = contactId
        contactRecord[ContactRecord.DATE] = Calendar.getInstance().time.toString()
        contactRecord[ContactRecord.MESSAGE] = binding.questionMsg.text.toString()
        contactRecord[ContactRecord.E_MAIL] = binding.questionEmail.text.toString()
        // Unlike the collaboration form, no company or person name is stored.
        contactRecord[ContactRecord.USER_ID] = GrootAuthManager.getInstance().authUserData.uid

        val docPathList = ArrayList<DocumentPath>()
        docPathList.add(DocumentPath(AppConstants.COLLECTION_GROOT_ADMIN,
            AppConstants.DOCUMENT_GROOT_FROM_USER))
        docPathList.add(DocumentPath(AppConstants.COLLECTION_GROOT_QUESTION,
            contactId))

        FirestoreHelper.getInstance().putStoreData(docPathList,
            contactRecord,
            object : FirestoreHelper.PutListener {
                override fun onSuccessPutData() {
                    // Safe cast because the callback can arrive after the fragment has left its
                    // activity; the dialog and toast are then skipped.
                    val questionActivity = activity as? QuestionActivity
                    if (questionActivity != null) {
                        questionActivity.hideLoading(loadingDialog)
                        GrootToast.showToastLongMessage(questionActivity, (questionActivity.getString(R.string.question_input_send_complete)))
                    }
                    // The push still goes out when detached, using the context kept from onAttach.
                    AdminPushSender.getInstance().pushToAdmin(mContext, AppConstants.PUSH_QUESTION_CODE)
                    questionActivity?.finish()
                }

                override fun onFailPutData(e: Exception) {
                    // Returns early when detached; the error string is then formatted with
                    // e.message, which String.format prints as "null" if absent.
                    val questionActivity = activity as? QuestionActivity ?: return
                    questionActivity.hideLoading(loadingDialog)
                    GrootToast.showToastLongMessage(questionActivity, questionActivity.getString(R.string.error_msg, e.message))
                }
            })
    }

    private fun prefillEmail() {
        val authUserData = GrootAuthManager.getInstance().authUserData
        val email = authUserData.email
        // A null email or one containing the excluded domain string leaves the field as the layout
        // set it, so the user must type an address.
        if (email != null && !email.contains("@company.example")) {
            binding.questionEmail.setText(email)
        }
    }
}
