package sample

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ScrollView
import com.welvatia.groot.R

/** Shows a sample report page (the PDF title page layout); tapping outside closes it. */
class PdfProgressDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scroll = ScrollView(context)
        LayoutInflater.from(context).inflate(R.layout.layout_pdf_title_page, scroll, true)
        setContentView(scroll)
        setCanceledOnTouchOutside(true)
    }
}
