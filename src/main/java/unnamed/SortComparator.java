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

	public SortComparator(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override // java.util.Comparator
	public final int compare(Object obj, Object obj2) {
		int result;
		switch (this.kind) {
			case 0:
				MaterialButton materialButton = (MaterialButton) obj;
				MaterialButton materialButton2 = (MaterialButton) obj2;
				// Boolean.compareTo puts false before true. Unchecked buttons come first, then
				// unpressed ones, then the rest by child index in the group.
				int buttonOrder = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
				if (buttonOrder == 0) {
					buttonOrder = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
					if (buttonOrder == 0) {
						MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
						return Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
					}
				}
				return buttonOrder;
			case 2:
				return ((String) obj).compareTo((String) obj2);
			default:
				PlaylistItem playlistItem = (PlaylistItem) obj;
				PlaylistItem playlistItem2 = (PlaylistItem) obj2;
				// target must be a non-null SortMode. A null target throws NullPointerException in
				// the switch.
				switch ((SortMode) this.target) {
					case SIZE_ASCENDING:
						// itemCount is text, so a null or non-numeric count throws
						// NumberFormatException.
						result = Integer.parseInt(playlistItem.itemCount) - Integer.parseInt(playlistItem2.itemCount);
						break;
					case SIZE_DESCENDING:
						result = Integer.parseInt(playlistItem2.itemCount) - Integer.parseInt(playlistItem.itemCount);
						break;
					case NAME_ASCENDING:
						// Case-insensitive, so "abc" and "ABC" compare equal.
						result = playlistItem.name.compareToIgnoreCase(playlistItem2.name);
						break;
					case NAME_DESCENDING:
						result = -playlistItem.name.compareToIgnoreCase(playlistItem2.name);
						break;
					// Other modes, such as MANUALLY, return 0, so a stable sort keeps the current
					// order.
					default:
						result = 0;
						break;
				}
				return result;
		}
	}
}
