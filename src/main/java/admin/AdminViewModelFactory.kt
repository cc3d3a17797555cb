/*
 * Supplies an AdminViewModel built with the given context for any requested ViewModel class, cast
 * unchecked to T.
 */
package admin

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.admin.AdminViewModel

class AdminViewModelFactory(private val ctx: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AdminViewModel(ctx) as T
}
