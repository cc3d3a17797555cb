/*
 * Collects a collaboration request (message, email, company, name) from a form and writes it
 * through putStoreData as one record keyed by the current time in milliseconds. onAttach keeps the
 * context, onCreateView inflates the binding, and onViewCreated wires the save button to
 * saveQuestion. The host must be a QuestionActivity, which shows and hides the loading dialog. On
 * success the dialog is hidden, a toast is shown, the admins get a push and the activity finishes;
 * on failure only the dialog is hidden.
 */
package app.question

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base2.AppConstants
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.common.QuestionActivity
import com.welvatia.groot.ui.GrootToast
import records.ContactRecord
import app.data.StoreDataManager as FirestoreHelper
import app.databinding.FragmentInputAdLayoutBinding
import java.util.Calendar
import query.DocumentPath
import app.push.AdminPushSender

class CollaborationFragment : Fragment() {

    lateinit var binding: FragmentInputAdLayoutBinding
    /**
     * Set in onAttach and used by the success callback for the admin push, which can run after the
     * fragment has left its activity.
     */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInputAdLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveBtn.setOnClickListener { onSaveClicked(it) }
    }

    private fun onSaveClicked(view: View) {
        saveQuestion()
    }

    private fun saveQuestion() {
        // The unchecked cast throws ClassCastException under any other host; the returned dialog
        // handle is kept so either callback can hide it.
        val loadingDialog = (activity as QuestionActivity).showLoading()
        val contactRecord = HashMap<String, String>()
        // Epoch milliseconds as a string, e.g. "1234567890123", serve as both the record ID and
        // the document name in the second path.
        val contactId = Calendar.getInstance().timeInMillis.toString()
        contactRecord[ContactRecord.ID] = contactId
        // A second Calendar read, so this date can differ by a few milliseconds from the ID;
        // Date.toString uses the default time zone.
        contactRecord[ContactRecord.DATE] = Calendar.getInstance().time.toString()
        contactRecord[ContactRecord.MESSAGE] = binding.questionMsg.text.toString()
        contactRecord[ContactRecord.E_MAIL] = binding.questionEmail.text.toString()
        contactRecord[ContactRecord.COMPANY] = binding.questionCompany.text.toString()
        contactRecord[ContactRecord.USER_ID] = GrootAuthManager.getInstance().authUserData.uid
        contactRecord[ContactRecord.PERSON_NAME] = binding.questionName.text.toString()

        // Two path pairs in order: the admin collection with the from-user document, then the
        // collaboration collection with the new ID.
        val docPathList = ArrayList<DocumentPath>()
        docPathList.add(DocumentPath(AppConstants.COLLECTION_GROOT_ADMIN,
            AppConstants.DOCUMENT_GROOT_FROM_USER))
        docPathList.add(DocumentPath(AppConstants.COLLECTION_GROOT_COOPERRATE,
            contactId))

        FirestoreHelper.getInstance().putStoreData(docPathList,
            contactRecord,
            object : FirestoreHelper.PutListener {
                override fun onSuccessPutData() {
                    // Safe cast because the fragment may be detached when the callback runs; the
                    // dialog and toast are then skipped.
                    val questionActivity = activity as? QuestionActivity
                    if (questionActivity != null) {
                        questionActivity.hideLoading(loadingDialog)
                        GrootToast.showToastLongMessage(questionActivity, (questionActivity.getString(R.string.question_input_send_complete)))
                    }
                    // Sent even when detached, using the context kept from onAttach.
                    AdminPushSender.getInstance().pushToAdmin(mContext, AppConstants.PUSH_COLLABORATION_CODE)
                    questionActivity?.finish()
                }

                // The user gets no message on failure, only the dialog is hidden.
                override fun onFailPutData(e: Exception) {
                    (activity as? QuestionActivity)?.hideLoading(loadingDialog)
                }
            })
    }
}
