/*
 * Keeps a view at its old screen position while the IME inset animates, then eases it back into
 * its new layout position. c records the starting screen Y, e measures the new Y and applies the
 * difference as a translation, d moves that translation toward zero for IME animations, and b
 * clears it. e depends on c having stored startY first.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class InsetsTranslationCallback extends WindowInsetsAnimationCompat.Callback
{
	public final View view;
	public final int[] location = new int[2];
	public int startY;
	public int translationY;



	public InsetsTranslationCallback(View view)
	{
		super(0);
		this.view = view;
	}



	@Override
	public final void c()
	{
		View view = this.view;
		final int[] xy = this.location;
		view.getLocationOnScreen(xy);
		this.startY = xy[1];
	}

	@Override
	public final WindowInsetsCompat d(
		WindowInsetsCompat insetsCompat,
		List<WindowInsetsAnimationCompat> windowInsetsAnimationCompatList)
	{
		for(WindowInsetsAnimationCompat animation: windowInsetsAnimationCompatList)
		{
			// 8 is the IME inset type
			if((animation.getTypeMask() & 8) != 0)
			{
				int translationY = this.translationY;
				view.setTranslationY(Interpolation.lerp(animation.b(), translationY, 0));
				return insetsCompat;
			}
		}
		return insetsCompat;
	}

	@Override
	public final WindowInsetsAnimationCompat.BoundsCompat e(WindowInsetsAnimationCompat.BoundsCompat boundsCompat)
	{
		View view = this.view;
		final int[] xy = this.location;
		view.getLocationOnScreen(xy);
		int endY = xy[1];
		// Example: startY 800 and endY 500 give translationY 300, so the view is drawn where it
		// was before the layout moved.
		view.setTranslationY((float) (this.translationY = this.startY - endY));
		return boundsCompat;
	}

	@Override
	public final void b(WindowInsetsAnimationCompat animation)
	{
		view.setTranslationY(0.0F);
	}
}
