/*
 * Runs UI updates on the RelatedAccountFragment held as the handler's owner. Mode 0 refreshes the
 * adapter from itemList and toggles the empty hint, and any other mode hides the progress bar.
 */
package unnamed;

import android.view.View;

public final class ViewVisibilityRunnable implements Runnable
{
	public final int mode;
	public final ApiResponseHandler holder;



	public ViewVisibilityRunnable(ApiResponseHandler holder, int mode)
	{
		this.mode = mode;
		this.holder = holder;
	}



	@Override
	public final void run()
	{
		switch(mode)
		{
			case 0 ->
			{
				final RelatedAccountFragment fragment = (RelatedAccountFragment) holder.owner;

				fragment.adapter.updateItems(fragment.itemList);

				if(fragment.adapter != null && fragment.emptyHint != null)
				{
					// A count of zero shows the hint; any items hide it with GONE.
					if(fragment.adapter.getCount() <= 0)
						fragment.emptyHint.setVisibility(View.VISIBLE);
					else
						fragment.emptyHint.setVisibility(View.GONE);
				}
			}
			default -> ((RelatedAccountFragment) holder.owner).progressBar.setVisibility(View.GONE);
		}
	}
}
