/*
 * Makes a new CargoViewModel holding the given Context on every create call, without checking
 * modelClass.
 */
package cargo.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CargoViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CargoViewModel(context) as T
}
