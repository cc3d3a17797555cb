/*
 * Reads the generated mapper's private layout table by reflection and inflates each listed layout
 * inside a themed host activity. It binds each inflated root and asserts that every View-typed
 * field along the binding's class chain is non-null. The Config supplies a shadow for the maps
 * fragment and instruments the Google Maps package.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.widget.FrameLayout
import com.welvatia.groot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.FakeMaps
import testsupport.TestUsers

/** Every data-binding layout inflates through DataBindingUtil into a binding with all its views. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeMaps.MapFragment::class], instrumentedPackages = ["com.google.android.gms.maps"])
class BindingLayoutsTest {

    /**
     * The app theme is applied before super.onCreate, so layouts inflated through this activity
     * resolve their theme attributes.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun eachMappedLayoutGivesAWorkingBinding() {
        TestUsers.reset()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val parent = FrameLayout(host)
        var bound = 0
        val lookup = com.welvatia.groot.DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        for (i in 0 until lookup.size()) {
            val layout = host.resources.getResourceEntryName(lookup.keyAt(i))
            // With attachToRoot false, the parent only supplies layout params and each root stays
            // detached from it.
            val root = host.layoutInflater.inflate(lookup.keyAt(i), parent, false)
            val binding: ViewDataBinding? = DataBindingUtil.bind(root)
            assertNotNull(layout, binding)
            var type: Class<*>? = binding!!.javaClass
            // Walks from the concrete binding class up to, but not including, ViewDataBinding, so
            // view fields declared in generated superclasses are checked too.
            while (type != null && type != ViewDataBinding::class.java) {
                for (view in type.declaredFields.filter { View::class.java.isAssignableFrom(it.type) }) {
                    view.isAccessible = true
                    assertNotNull("$layout.${view.name}", view.get(binding))
                }
                type = type.superclass
            }
            bound++
        }
        // bound rises once per table entry, so this pins the number of binding layouts at 78;
        // adding or removing one changes it.
        assertEquals(78, bound)
    }
}
