package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * Library-internal role that R8 merged into ItemClickDispatcher (kind 0: Material's
 * MaterialAutoCompleteTextView dropdown item click). Moved here unchanged when ItemClickDispatcher
 * was split by role; only the class name differs. This class is not part of the build.
 */
public final class ItemClickDispatcherInternals implements AdapterView.OnItemClickListener {

	public final int kind;
	public final Object target;

	public ItemClickDispatcherInternals(Object target, int tag) {
		this.kind = tag;
		this.target = target;
	}

	@Override
	public final void onItemClick(AdapterView av, View v, int i, long l) {
		switch (this.kind) {

			case 0: {
				MaterialAutoCompleteTextView atv = (MaterialAutoCompleteTextView)this.target;
				ListPopupWindow dropDown = atv.g;
				// A negative position means no row was given, so the popup's selection is used,
				// and only when dropDown.a() is true.
				Object selectedItem = i < 0 ?
						(!dropDown.a() ? null : dropDown.d.getSelectedItem()) :
						atv.getAdapter().getItem(i);
				// The view is updated before the user's listener runs, and the popup is dismissed
				// only after it returns.
				MaterialAutoCompleteTextView.a(atv, selectedItem);
				AdapterView.OnItemClickListener userOnClickListener = atv.getOnItemClickListener();
				if (userOnClickListener != null) {
					if (v != null && i >= 0) {
						av = dropDown.d;
					} else {
						// no clicked view: report the popup's current selection instead
						av = dropDown.d;
						v = !dropDown.a() ? null : dropDown.d.getSelectedView();
						i = !dropDown.a() ? -1 : dropDown.d.getSelectedItemPosition();
						l = !dropDown.a() ? Long.MIN_VALUE : dropDown.d.getSelectedItemId();
					}
					userOnClickListener.onItemClick(av, v, i, l);
				}
				dropDown.dismiss();
				break;
			}

		}
	}
}
