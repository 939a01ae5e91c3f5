package unnamed

import android.animation.ValueAnimator
import android.view.View
import lanmevia.mb32.classes.PointsClubActionButton

/**
 * A long press on the points-club button starts dragging it; the button pulses while it is held
 * (its touch handler cancels the pulse and resets the scale on release).
 */
class ActionButtonLongClickListener(private val button: PointsClubActionButton) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        button.dragging = true
        button.scaleAnimator?.cancel()
        button.scaleAnimator = ValueAnimator.ofFloat(1f, 1.2f).apply {
            duration = 300L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val scale = it.animatedValue as Float
                button.scaleX = scale
                button.scaleY = scale
            }
            start()
        }
        return true
    }
}
