package unnamed;

import java.util.Comparator;

/**
 * Library-internal role that R8 merged into SortComparator (kind 1: the barcode encoder orders its
 * ParseNode candidates by cost). Moved here unchanged when SortComparator was split by role; only
 * the class name differs. This class is not part of the build.
 */
public final class SortComparatorInternals implements Comparator {
	public final int kind;
	public final Object target;

	public SortComparatorInternals(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override // java.util.Comparator
	public final int compare(Object obj, Object obj2) {
		switch (this.kind) {
			case 1:
				ParseNode parseNode = (ParseNode) obj;
				ParseNode parseNode2 = (ParseNode) obj2;
				return parseNode.cost - parseNode2.cost;
			default:
				throw new IllegalStateException();
		}
	}
}
