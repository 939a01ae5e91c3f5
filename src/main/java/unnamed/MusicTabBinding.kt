/*
 * Wraps the music_tab layout's root LinearLayout, tab strip and pager in one object; inflate
 * creates the view and passes it to bind, which finds the two children by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import lanmevia.mb32.R

/**
 * View binding of layout music_tab: the tab strip over the pager of the music tab.
 */
class MusicTabBinding(
    private val rootView: LinearLayout,
    @JvmField val tabs: TabLayout,
    @JvmField val viewPager: ViewPager
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MusicTabBinding {
            // Inflating with attachToParent false returns the new root itself rather than the
            // parent. The root is added to a non-null parent only afterwards.
            val root = inflater.inflate(R.layout.music_tab, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * bind throws if the view is not a LinearLayout or if either id is missing.
         */
        @JvmStatic
        fun bind(view: View): MusicTabBinding =
            MusicTabBinding(view as LinearLayout, view.findViewById<TabLayout>(R.id.tabs)!!, view.findViewById<ViewPager>(R.id.viewpager)!!)
    }
}
