/*
 * Shows the points-club action image chosen by the system settings and lets the user drag it
 * around inside a RelativeLayout parent by rewriting its margins. init reads the two margin
 * limits, loads the image and installs the long-click and click handlers. onTouchEvent records the
 * touch start, moves the view only while dragging is true, and clears dragging and scale when the
 * touch ends. setVisibility keeps the button hidden whenever the settings disable it.
 */
package lanmevia.mb32.classes

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import kotlin.math.max

import lanmevia.mb32.R

import unnamed.ActionButtonLongClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import unnamed.SysInfoManager
import unnamed.ViewClickDispatcher

class PointsClubActionButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ImageView(context, attrs, defStyleAttr) {

    var dragging = false
    var downX = 0f
    var downY = 0f
    var scaleAnimator: ValueAnimator? = null
    /**
     * Vertical limits for dragging, in pixels from the styleable attributes at index 1 (top) and
     * index 0 (bottom); both default to 0.
     */
    val minTopMargin: Int
    val minBottomMargin: Int

    companion object {
        const val DEFAULT_STYLE = 0
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_STYLE)

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PointsClubActionButton, defStyleAttr, 0)
        try {
            minTopMargin = attributes.getDimensionPixelSize(1, 0)
            minBottomMargin = attributes.getDimensionPixelSize(0, 0)
        } finally {
            attributes.recycle()
        }

        // A configured image URL wins and is loaded at 120 by 120 pixels; otherwise
        // actionButtonStyle 0 or 1 picks a bundled drawable and any other style leaves the view
        // without an image.
        if (SysInfoManager.loadSysInfo().getPointsClubSetting()!!.actionButtonImg.isNotEmpty()) {
            Glide.with(context).load(
                SysInfoManager.loadSysInfo().getPointsClubSetting()!!.actionButtonImg)
                .apply(RequestOptions().override(120, 120))
                .into(this)
        }
        else {
            when (SysInfoManager.loadSysInfo().getPointsClubSetting()!!.actionButtonStyle) {
                0 -> Glide.with(context).load(R.drawable.ic_pc_action_flying_star).into(this)
                1 -> Glide.with(context).load(R.drawable.img_pc_action_red_envelope).into(this)
                else -> {
                }
            }
        }

        setOnLongClickListener(ActionButtonLongClickListener(this))
        setOnClickListener(ViewClickDispatcher(context, 13))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Dragging is only cleared here; movement below happens only while some other code
                // has set it true.
                dragging = false
                scaleAnimator?.cancel()
                scaleX = 1f
                scaleY = 1f
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    // Offsets from the down point in view coordinates, added to the current
                    // margins on each move event.
                    val deltaX = event.x - downX
                    val deltaY = event.y - downY

                    val layoutParams = layoutParams
                    layoutParams as RelativeLayout.LayoutParams
                    layoutParams.leftMargin += deltaX.toInt()
                    layoutParams.topMargin += deltaY.toInt()

                    // Clamps the left edge to 0 through parent width minus view width; with a
                    // parent 1080 wide and a view 120 wide, a margin of 1050 becomes 960.
                    layoutParams.leftMargin =
                        max(0, if (layoutParams.leftMargin > (parent as View).width - width)
                            (parent as View).width - width else
                                layoutParams.leftMargin)

                    // Keeps the view between minTopMargin and the parent height less the view
                    // height and minBottomMargin; with heights 1920 and 120 and a bottom limit of
                    // 200, the top margin stops at 1600.
                    if (layoutParams.topMargin < minTopMargin) {
                        layoutParams.topMargin = minTopMargin
                    }
                    else if (layoutParams.topMargin > (parent as View).height - height - minBottomMargin) {
                        layoutParams.topMargin = (parent as View).height - height - minBottomMargin
                    }

                    // Right and bottom margins are recomputed from the clamped left and top so the
                    // opposite sides stay consistent, never below 0.
                    layoutParams.rightMargin =
                        max(0, (parent as View).width - layoutParams.leftMargin - width)
                    layoutParams.bottomMargin =
                        max(0, (parent as View).height - layoutParams.topMargin - height)

                    this.layoutParams = layoutParams

                    requestLayout()
                }
            }
        }

        // The event still reaches ImageView, so the click and long-click listeners set in init
        // keep working.
        return super.onTouchEvent(event)
    }

    override fun setVisibility(visibility: Int) {
        // When the settings disable the button, any request to show it becomes GONE.
        if (!SysInfoManager.loadSysInfo().getPointsClubSetting()!!.actionButtonEnabled) {
            super.setVisibility(GONE)
            return
        }

        super.setVisibility(visibility)
    }
}
