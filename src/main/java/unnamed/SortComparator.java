/*
 * One Comparator class whose ordering is chosen by kind at construction, with target supplying the
 * extra context an ordering needs: a toggle group, or a SortMode.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import lanmevia.mb32.classes.PlaylistItem;

/**
 * kind 0 orders buttons, 2 orders strings, and any other kind orders playlist items by the
 * SortMode held in target. Kind 1 (the barcode encoder's ParseNode order) is in
 * SortComparatorInternals.
 */
public final class SortComparator implements Comparator {
	public final int kind;
	public final Object target;

	public SortComparator(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override // java.util.Comparator
	public final int compare(Object left, Object right) {
		int result;
		switch (this.kind) {
			case 0:
				MaterialButton leftButton = (MaterialButton) left;
				MaterialButton rightButton = (MaterialButton) right;
				// Boolean.compareTo puts false before true, so unchecked buttons sort first; ties
				// move on to pressed state, then to child position.
				int buttonOrder = Boolean.valueOf(leftButton.isChecked()).compareTo(Boolean.valueOf(rightButton.isChecked()));
				if (buttonOrder == 0) {
					buttonOrder = Boolean.valueOf(leftButton.isPressed()).compareTo(Boolean.valueOf(rightButton.isPressed()));
					if (buttonOrder == 0) {
						MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
						// indexOfChild returns -1 for a button that is not in the group, which
						// places it ahead of every member.
						return Integer.valueOf(materialButtonToggleGroup.indexOfChild(leftButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(rightButton)));
					}
				}
				return buttonOrder;
			case 2:
				// Natural String order, which is case-sensitive.
				return ((String) left).compareTo((String) right);
			default:
				PlaylistItem leftItem = (PlaylistItem) left;
				PlaylistItem rightItem = (PlaylistItem) right;
				switch ((SortMode) this.target) {
					case SIZE_ASCENDING:
						// Counts are parsed before comparing, so "3" against "10" gives 3 - 10 =
						// -7 and 3 sorts first, whereas string order would put "10" first. A
						// non-numeric count throws NumberFormatException.
						result = Integer.parseInt(leftItem.itemCount) - Integer.parseInt(rightItem.itemCount);
						break;
					case SIZE_DESCENDING:
						result = Integer.parseInt(rightItem.itemCount) - Integer.parseInt(leftItem.itemCount);
						break;
					case NAME_ASCENDING:
						result = leftItem.name.compareToIgnoreCase(rightItem.name);
						break;
					case NAME_DESCENDING:
						// Negating the case-insensitive result reverses the order, so "b" sorts
						// before "A".
						result = -leftItem.name.compareToIgnoreCase(rightItem.name);
						break;
					// Any other mode, such as MANUALLY, reports every pair as equal.
					default:
						result = 0;
						break;
				}
				return result;
		}
	}
}
