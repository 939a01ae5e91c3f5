/*
 * Slides a toolbar and the view placed below it up and down as a list or scroll view scrolls.
 * toolbarOffset is kept between 0 (toolbar at top margin 0) and maxOffset (toolbar pushed up by
 * maxOffset pixels). onScroll turns the pixel movement of rows between callbacks into offset
 * changes through moveOffsetBy, and applyOffset applies them as negative top margins.
 * snapToNearest then animates to either end through animateTo. isSettled gates onScroll: it is
 * false while a snap animation runs, and a new touch scroll cancels that animation and jumps to
 * its target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.classes.ObservableScrollView;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ToolbarScrollController implements AbsListView.OnScrollListener, ObservableListCallbacks, ObservableScrollCallbacks {
   public final Context context;
   public final View contentView;
   public final View toolbar;
   public final View popInfoView;
   /**
    * When true, applyOffset moves only the header, and attachHeader leaves the action-bar height
    * out of maxOffset.
    */
   public boolean isFixed = false;
   /**
    * Upper bound of toolbarOffset in pixels. It starts as the action-bar height and is widened by
    * attachHeader.
    */
   public float maxOffset;
   /**
    * False only while a snap animation started by snapToNearest is running. onScroll ignores
    * scroll movement during that time so it does not fight the animation.
    */
   public boolean isSettled = true;
   /**
    * Chooses the snap target: true aims for offset 0, false for maxOffset. snapToNearest flips it
    * once the offset has travelled far enough.
    */
   public boolean isHiding = true;
   /**
    * Current offset, clamped to 0..maxOffset by moveOffsetBy.
    */
   public float toolbarOffset = 0.0F;
   /**
    * Adapter position and child top of the first and last visible rows from the previous onScroll.
    * -1 means there is no baseline, so the next onScroll only records one.
    */
   public int previousFirstVisible = -1;
   public int previousLastVisible = -1;
   public int previousFirstTop = 0;
   public int previousLastTop = 0;
   /**
    * The header moves with the toolbar. headerTopMargin is its margin captured at attach time,
    * used as the base in applyOffset and restored by reset.
    */
   public View headerView = null;
   public int headerTopMargin = 0;
   public ListScrollCallbacks scrollListener = null;
   public AdHostAware pageListener = null;
   /**
    * Tracks the last at-top state reported to scrollListener, so the "left the top" callback fires
    * only once per departure.
    */
   public boolean atTop = true;
   /**
    * List position whose visibility is reported to pageListener on every onScroll.
    */
   public int anchorPosition = 0;
   public boolean portrait = true;

   public ToolbarScrollController(Context context, View contentView, Toolbar tabBar, PopInfoView popInfoView) {
      this.context = context;
      this.contentView = contentView;
      this.toolbar = tabBar;
      this.popInfoView = popInfoView;
      this.isFixed = false;
      // Without a header, the range is just the action-bar height.
      this.maxOffset = MixerBoxUtils.getActionBarHeight(context);
      boolean isPortrait = context.getResources().getConfiguration().orientation == 1;
      context.getResources().getDimension(R.dimen.mainpage_tab_height);
      if (!isPortrait) {
         context.getResources().getDimension(R.dimen.mainpage_tab_height_landscape);
      }

   }

   /**
    * Takes the header's current top margin as its resting position and widens the range. For
    * example, headerHeight 200 with a 56 px action bar gives maxOffset 256 when not fixed, or 200
    * when fixed. A null header keeps the old header and range but still replaces the listener.
    */
   public final void attachHeader(View header, int headerHeight, ListScrollCallbacks scrollToLocationListener) {
      if (header != null) {
         headerView = header;
         headerTopMargin = ((ViewGroup.MarginLayoutParams) header.getLayoutParams()).topMargin;
         maxOffset = (float)(isFixed ? headerHeight : headerHeight + MixerBoxUtils.getActionBarHeight(context));
      }

      scrollListener = scrollToLocationListener;
      // Cancels any running snap and re-applies the current offset so the header picks up the new
      // margin base right away.
      reapplyOffset();
   }

   public final void onListAtEnd(ObservableListView listView) {
      int firstVisible = listView.getFirstVisiblePosition();
      int lastVisible = listView.getLastVisiblePosition();
      // Only acts when the last adapter item is visible and leaves empty space under it. In that
      // case the toolbar is brought fully back (offset 0) without animation, because the list
      // cannot scroll further to reveal it.
      if (lastVisible == listView.getCount() - 1) {
         View lastChild = listView.getChildAt(lastVisible - firstVisible);
         if (lastChild != null && listView.getHeight() - lastChild.getBottom() > 0) {
            toolbarOffset = 0.0F;
            applyOffset(toolbarOffset);
         }
      }

   }

   public final void onScrollStopped(ObservableScrollView scrollView, int scrollState) {
      if (scrollView == null) {
         return;
      }

      // State 1 is the touch-scroll state. If a snap animation is still running, it is cancelled
      // and the offset jumps to the end that animation was heading for. Unlike
      // onScrollStateChanged, the row baseline is not reset here.
      if (scrollState == 1) {
         isSettled = true;
         if (toolbar.getAnimation() != null && !toolbar.getAnimation().hasEnded()) {
            toolbar.clearAnimation();
            float settledOffset = !isHiding ? maxOffset : 0.0F;
            toolbarOffset = settledOffset;
            applyOffset(toolbarOffset);
         }
      }

   }

   /**
    * Called when scrolling ends, to settle the toolbar at 0 or maxOffset. A 10 px margin decides
    * the direction. Moving less than 10 px away from the end it was heading for returns it there.
    * Moving further commits to the other end, and the flipped isHiding records that choice. An
    * offset already exactly at an end only updates isHiding.
    */
   public final void snapToNearest(Object view) {
      float startOffset = toolbarOffset;
      boolean needToAnimate = false;
      if (isHiding) {
         if (toolbarOffset == 0.0F) {
            needToAnimate = false;
         } else if (toolbarOffset < 10.0F) {
            needToAnimate = true;
         } else if (toolbarOffset < maxOffset) {
            isHiding = false;
            needToAnimate = true;
         } else {
            isHiding = false;
            needToAnimate = false;
         }
      } else if (toolbarOffset == maxOffset) {
         needToAnimate = false;
      } else if (toolbarOffset > maxOffset - 10) {
         needToAnimate = true;
      } else if (toolbarOffset > 0.0F) {
         isHiding = true;
         needToAnimate = true;
      } else {
         isHiding = true;
         needToAnimate = false;
      }

      if (needToAnimate) {
         isSettled = false;
         if (isHiding) {
            int distance = (int)startOffset;
            // Duration scales with distance over a full-range move of 180 ms. For example,
            // startOffset 28 with maxOffset 56 gives 90 ms.
            int duration = (int)((float)distance / maxOffset * (float)180);
            toolbarOffset = 0.0F;
            animateTo(startOffset, toolbarOffset, view, distance, duration);
         } else {
            // Distance is negative here, so its negation is used for the duration. Start 28 and
            // max 56 give distance -28 and 90 ms.
            int distance = (int)(startOffset - maxOffset);
            int duration = (int)(-distance / maxOffset * (float)180);
            toolbarOffset = maxOffset;
            animateTo(startOffset, toolbarOffset, view, distance, duration);
         }
      }

   }

   /**
    * Returns to the initial state. The header's original margin is restored before the reference
    * is dropped, listeners and the row baseline are cleared, and the range shrinks back to the
    * action-bar height.
    */
   public final void reset() {
      if (headerView != null) {
         ViewGroup.MarginLayoutParams headerLP = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
         headerLP.setMargins(0, headerTopMargin, 0, 0);
         headerView.setLayoutParams(headerLP);
      }

      toolbar.clearAnimation();
      headerTopMargin = 0;
      headerView = null;
      scrollListener = null;
      pageListener = null;
      atTop = true;
      maxOffset = MixerBoxUtils.getActionBarHeight(context);
      previousFirstVisible = -1;
      previousLastVisible = -1;
      previousFirstTop = 0;
      previousLastTop = 0;
      isHiding = true;
      int distance = 0;
      float targetOffset = toolbarOffset = 0.0F;
      reapplyOffset();
      // With distance 0 the duration is 0 ms and no view is passed, so this only cancels and
      // restarts the animation state at offset 0.
      animateTo(0.0F, targetOffset, (Object)null, distance, (int)((float)(distance / maxOffset) * (float)180));
   }

   /**
    * Lays out the fully shown state: toolbar at margin 0 and popInfoView directly under it at
    * maxOffset.
    */
   public final void layoutViews() {
      RelativeLayout.LayoutParams tabBarLP = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
      tabBarLP.setMargins(0, 0, 0, 0);
      toolbar.setLayoutParams(tabBarLP);
      tabBarLP = (RelativeLayout.LayoutParams) popInfoView.getLayoutParams();
      tabBarLP.setMargins(0, (int)maxOffset, 0, 0);
      popInfoView.setLayoutParams(tabBarLP);
   }

   /**
    * Converts the offset into margins. The toolbar gets -offset and popInfoView gets maxOffset -
    * offset, so it stays just below the toolbar. The header gets its base margin minus offset. For
    * example, offset 20 with maxOffset 56 puts the toolbar at -20 and popInfoView at 36.
    */
   public final void applyOffset(float yTranslate) {
      if (!this.isFixed) {
         ViewGroup.MarginLayoutParams toolbarLP = (RelativeLayout.LayoutParams) this.toolbar.getLayoutParams();
         toolbarLP.setMargins(0, (int)(-yTranslate), 0, 0);
         this.toolbar.setLayoutParams(toolbarLP);
         toolbarLP = (RelativeLayout.LayoutParams) this.popInfoView.getLayoutParams();
         toolbarLP.setMargins(0, (int)(-yTranslate + this.maxOffset), 0, 0);
         this.popInfoView.setLayoutParams(toolbarLP);
      }

      if (this.headerView != null) {
         ViewGroup.MarginLayoutParams headerLP = (ViewGroup.MarginLayoutParams) this.headerView.getLayoutParams();
         headerLP.setMargins(0, this.headerTopMargin + (int)(-yTranslate), 0, 0);
         this.headerView.setLayoutParams(headerLP);
      }

   }

   /**
    * Starts a SlidingLayoutAnimation on the toolbar from startOffset to toOffset and cancels any
    * earlier one first. The last argument is the duration in ms. MainPageAnimationListener is
    * attached to it.
    */
   public final void animateTo(final float startOffset, final float toOffset, final Object view, int anchorTop, final int anchorOffset) {
      final View toolbar = this.toolbar;
      toolbar.clearAnimation();
      ListView list = null;
      ScrollView scrollView = null;
      if (view != null) {
         if (view instanceof ListView) {
            list = (ListView)view;
         } else if (view instanceof ScrollView) {
            scrollView = (ScrollView)view;
         }
      }

      if (list != null) {
         // An empty list has no first child to measure, so the end offset is applied directly with
         // no animation.
         if (list.getChildCount() == 0) {
            this.applyOffset(toOffset);
            return;
         }
      }

      int scrollY = -1;
      int offsetCompensation = -1;
      int firstVisiblePosition = -1;
      if (list != null) {
         firstVisiblePosition = list.getFirstVisiblePosition();
      }

      if (list != null) {
         // Captures the first visible position and its child's top for a ListView, or scrollY for
         // a ScrollView. These are handed to the animation together with the start and end
         // offsets.
         offsetCompensation = list.getChildAt(0).getTop();
      }

      if (scrollView != null) {
         scrollY = scrollView.getScrollY();
      }

      Animation animation = new SlidingLayoutAnimation(this, startOffset, toOffset, view, firstVisiblePosition, offsetCompensation, anchorTop, scrollY);
      animation.setAnimationListener(new MainPageAnimationListener(this, 2));
      animation.setDuration((long)anchorOffset);
      toolbar.startAnimation(animation);
   }

   /**
    * Cancels any animation and re-applies the stored offset so margins match the current range and
    * header. isSettled becomes true so scroll tracking resumes.
    */
   public final void reapplyOffset() {
      toolbar.clearAnimation();
      isSettled = true;
      context.getResources().getDimension(R.dimen.mainpage_tab_height);
      if (!portrait) {
         context.getResources().getDimension(R.dimen.mainpage_tab_height_landscape);
      }

      this.applyOffset(toolbarOffset);
   }

   /**
    * Scrolling content up gives a negative delta, which raises the offset and pushes the toolbar
    * up. For example, offset 10 with yTranslate -15 gives 25, and a result above maxOffset or
    * below 0 is clamped to that bound.
    */
   public final void moveOffsetBy(float yTranslate) {
      toolbarOffset -= yTranslate;
      if (toolbarOffset > maxOffset) {
         toolbarOffset = maxOffset;
      } else if (toolbarOffset < 0.0F) {
         toolbarOffset = 0.0F;
      }

   }

   @Override
   public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Reports the anchor row's top and bottom (shifted by the list's top margin) while it is on
      // screen. Otherwise it reports whether the list has scrolled past it (true) or not yet
      // reached it (false).
      if (pageListener != null) {
         if (firstVisibleItem <= anchorPosition && firstVisibleItem + visibleItemCount - 1 >= anchorPosition) {
            View anchorChild = listView.getChildAt(anchorPosition - firstVisibleItem);
            int marginTop = (listView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams)listView.getLayoutParams()).topMargin : 0;
            pageListener.onAnchorVisible(anchorChild.getTop() + marginTop, anchorChild.getBottom() + marginTop);
         } else {
            pageListener.onAnchorHidden(firstVisibleItem > anchorPosition);
         }
      }

      // Offset tracking only runs when no snap animation is active and the list has children.
      if (isSettled) {
         if (listView.getChildCount() == 0) {
            return;
         }

         int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
         if (previousFirstVisible >= 0) {
            float previousOffset = toolbarOffset;
            // Prefers the previous first row, then the previous last row, whichever is still on
            // screen. The change in its top is the pixel distance scrolled since the last
            // callback.
            if (previousFirstVisible >= firstVisibleItem && previousFirstVisible <= lastVisibleItem) {
               int firstV = previousFirstVisible - firstVisibleItem;
               int firstTop = listView.getChildAt(firstV).getTop();
               moveOffsetBy(firstTop - previousFirstTop);
            } else if (previousLastVisible >= firstVisibleItem && previousLastVisible <= lastVisibleItem) {
               int lastV = previousLastVisible - firstVisibleItem;
               int lastTop = listView.getChildAt(lastV).getTop();
               moveOffsetBy(lastTop - previousLastTop);
            } else if (previousFirstVisible < firstVisibleItem) {
               toolbarOffset = maxOffset;
            } else {
               toolbarOffset = 0.0F;
            }

            // Margins are rewritten only when the offset actually changed, which avoids needless
            // layout passes.
            if (previousOffset != toolbarOffset) {
               applyOffset(toolbarOffset);
            }

            if (scrollListener != null) {
               // At top means offset 0, first item visible, and its top at 0. That case is
               // reported on every qualifying callback, while leaving the top is reported once
               // until atTop is set again.
               if (toolbarOffset == 0.0F && firstVisibleItem == 0 && listView.getChildAt(0).getTop() == 0) {
                  scrollListener.onAtTopChanged(true);
                  atTop = true;
               } else if (toolbarOffset != 0.0F && atTop) {
                  scrollListener.onAtTopChanged(false);
                  atTop = false;
               }
            }
         }

         // Stores this callback's rows as the baseline for the next one. The first and last child
         // tops correspond to firstVisibleItem and lastVisibleItem.
         previousFirstVisible = firstVisibleItem;
         previousLastVisible = lastVisibleItem;
         previousFirstTop = listView.getChildAt(0).getTop();
         previousLastTop = listView.getChildAt(visibleItemCount - 1).getTop();
      }
   }

   @Override
   public final void onScrollStateChanged(AbsListView listView, int scrollState) {
      if (listView == null) {
         return;
      }

      // A new touch scroll (state 1) drops the baseline so stale positions are not compared. It
      // also finishes any running snap at its target before the finger moves the toolbar again.
      if (scrollState == 1) {
         previousFirstVisible = -1;
         previousLastVisible = -1;
         previousFirstTop = 0;
         previousLastTop = 0;
         isSettled = true;
         if (toolbar.getAnimation() != null && !toolbar.getAnimation().hasEnded()) {
            toolbar.clearAnimation();
            float settledOffset = !isHiding ? maxOffset : 0.0F;
            toolbarOffset = settledOffset;
            applyOffset(toolbarOffset);
         }
      }

   }
}
