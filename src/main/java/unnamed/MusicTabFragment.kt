/*
 * Hosts a tabbed ViewPager whose pages come from TabPagerAdapter and keeps the adapter's selected
 * tab in step with the pager. It recolours itself when a theme event arrives on the EventBus. The
 * fragment registers on the bus in onCreateView and unregisters in onDestroyView, so the binding
 * and the bus subscription share one lifetime. Hiding, showing, pausing and resuming the fragment
 * decide whether the host activity's toolbar scroll controller is fixed; it is fixed only while
 * the fragment is visible.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import lanmevia.mb32.MainPage
import lanmevia.mb32.utils.MixerBoxUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MusicTabFragment : Fragment() {

    private var pagerAdapter: TabPagerAdapter? = null
    @JvmField
    var binding: MusicTabBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
             container: ViewGroup?,
             savedInstanceState: Bundle?
    ): View? {
        // Paired with the unregister in onDestroyView, so the fragment receives bus events only
        // while it has a binding.
        EventBus.getDefault().register(this)
        binding = MusicTabBinding.inflate(inflater, container, false)
        val activity = activity as MainPage
        val view: View = binding!!.root

        // The top padding equals the action bar height, so the tabs start below a bar of that
        // height.
        view.setPadding(0, MixerBoxUtils.getActionBarHeight(getActivity()), 0, 0)
        pagerAdapter = TabPagerAdapter(
                this,
                childFragmentManager,
                getActivity() as MainPage
        )
        binding!!.viewPager.apply {
            adapter = pagerAdapter
            // Keeps two pages on each side of the current one alive instead of ViewPager's default
            // of one.
            offscreenPageLimit = 2
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the adapter's selected tab in step with every page selection the pager
                    // reports.
                    pagerAdapter?.selectTab(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}

            })

        }
        binding!!.tabs.setupWithViewPager(binding!!.viewPager)
        binding!!.tabs.setTabTextColors(
                ThemeManager.getTextColor(activity),
                ThemeManager.getTitleColor(activity)
        )
        binding!!.tabs.setTabTextColors(
                ThemeManager.getTextColor(activity),
                ThemeManager.getTitleColor(activity)
        )

        // Starts on index 1 without animation, and selectTab(1) tells the adapter about that page
        // directly.
        binding!!.viewPager.setCurrentItem(1, false)
        pagerAdapter?.selectTab(1)
        applyTheme()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            // Only type 31 is handled; the safe call on binding skips the theme refresh once the
            // view has been destroyed.
            31 -> {
                binding?.root?.apply {
                    activity!!.runOnUiThread {
                        applyTheme()
                    }
                }
            }
        }
    }

    /**
     * The toolbar scroll controller is kept fixed only while this fragment is shown; onPause and
     * onResume apply the same rule.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val main = activity as MainPage?
        main?.apply {
            if (hidden) {
                toolbarScrollController.isFixed = false
            } else {
                toolbarScrollController.isFixed = true
                toolbarScrollController.layoutViews()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val activity = activity as MainPage?
        activity?.apply {
            // A null controller makes onPause return early without changing anything.
            toolbarScrollController ?: return
            toolbarScrollController.isFixed = false
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as MainPage?
        activity?.apply {
            toolbarScrollController.isFixed = true
            toolbarScrollController.layoutViews()
        }
    }

    fun applyTheme() {
        // applyTheme needs a live binding because of the binding!! calls; the event handler checks
        // for one before calling.
        val activity = activity as MainPage?
        binding!!.root.setBackgroundColor(ThemeManager.getBackgroundColor(activity))
        binding!!.tabs.setTabTextColors(
                ThemeManager.getTextColor(activity),
                ThemeManager.getTitleColor(activity)
        )
        //apply theme for viewpager
        pagerAdapter?.apply {
            // Failures while theming the pages go to ErrorReporter instead of propagating, and the
            // root and tab colours set above stay applied.
            try {
                artistFragment.apply {
                    // Inside apply, this.activity is the page fragment's own activity, not this
                    // fragment's.
                    view?.setBackgroundColor(ThemeManager.getBackgroundColor(this.activity))
                }
                genreFragment.apply {
                    view?.setBackgroundColor(ThemeManager.getBackgroundColor(this.activity))
                }

                page.refresh()
            } catch (e: Exception) {
                ErrorReporter.getInstance().recordException(e)
            }
        }
    }
}
