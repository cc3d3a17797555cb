/*
 * Serves a pager from a list of fragments, added with addFragment in page order. getItem indexes
 * that list, so a position past its end throws. destroyItem is empty, so fragments of pages
 * scrolled away stay with the FragmentManager.
 */
package app.pager2

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentTabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragments = ArrayList<Fragment>()
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun clearFragment(){
        fragments.clear()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Intentionally empty: the page's fragment is kept instead of being destroyed.
    }
}
