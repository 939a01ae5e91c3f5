/*
 * Entry-set view that writes through to a sorted array map. Mode 0 expects a SmallSortedArrayMap
 * and any other mode a CompactSortedArrayMap, and every method casts the held map to that type.
 * add and remove both call contains first, so adding an entry that is already present returns
 * false, and remove deletes a key only when its stored value matches. Iteration and size come
 * straight from the map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Map;

public class MapEntrySetView extends AbstractSet
{
	public final boolean addEntry(java.util.Map.Entry entry)
	{
		boolean added;
		outer:
		{
			inner:
			{
				int mode = this.mode;
				java.util.AbstractMap map;
				if(mode != 0)
				{
					map = this.map;
					// A pair whose key exists with a different value is not contained, so it
					// reaches putValue and the call reports true.
					if(!this.contains(entry))
					{
						Object key = entry.getKey();
						((CompactSortedArrayMap)map).putValue((Comparable)key, entry.getValue());
						added = true;
						break inner;
					}
				}
				else
				{
					map = this.map;
					if(!this.contains(entry))
					{
						Object key = entry.getKey();
						((SmallSortedArrayMap)map).putValue((Comparable)key, entry.getValue());
						added = true;
						break outer;
					}
				}

				added = false;
			}
		}

		return added;
	}

	public final boolean add(Object o)
	{
		boolean added;
		switch(this.mode)
		{
		case 0:
			added = this.addEntry((Map.Entry)o);
			break;
		default:
			added = this.addEntry((Map.Entry)o);
		}

		return added;
	}

	public final void clear()
	{
		int mode = this.mode;
		AbstractMap map = this.map;
		switch(mode)
		{
		case 0:
			((SmallSortedArrayMap)map).clearEntries();
			return;
		default:
			((CompactSortedArrayMap)map).clearEntries();
		}
	}

	public final boolean contains(Object o)
	{
		int mode = this.mode;

		boolean found;
		matched:
		{
			java.util.AbstractMap map = this.map;
			Object stored;
			Object value;
			java.util.Map.Entry entry;
			if(mode != 0)
			{
				entry = (java.util.Map.Entry)o;
				stored = ((CompactSortedArrayMap)map).getValue(entry.getKey());
				value = entry.getValue();
				// The identity check matches two nulls and the same object; equals below then
				// covers distinct values that are equal.
				if(stored == value)
				{
					break matched;
				}
			}
			else
			{
				entry = (java.util.Map.Entry)o;
				stored = ((SmallSortedArrayMap)map).getValue(entry.getKey());
				value = entry.getValue();
				if(stored == value)
				{
					break matched;
				}
			}

			if(stored != null && stored.equals(value))
			{
				break matched;
			}

			found = false;
			return found;
		}

		found = true;
		return found;
	}

	public java.util.Iterator iterator()
	{
		java.util.Iterator iterator;
		switch(this.mode)
		{
		case 0:
			iterator = new EntryIterator((SmallSortedArrayMap)this.map);
			break;
		default:
			iterator = new EntryIterator((CompactSortedArrayMap)this.map);
		}

		return iterator;
	}

	public final boolean remove(Object o)
	{
		boolean removed;
		outer:
		{
			inner:
			{
				int mode = this.mode;
				java.util.AbstractMap map;
				if(mode != 0)
				{
					map = this.map;
					java.util.Map.Entry entry = (java.util.Map.Entry)o;
					// Removing key 1 with value x while the map holds 1 -> y fails this check and
					// leaves the map unchanged.
					if(this.contains(entry))
					{
						Object key = entry.getKey();
						((CompactSortedArrayMap)map).removeKey(key);
						removed = true;
						break inner;
					}
				}
				else
				{
					map = this.map;
					java.util.Map.Entry entry = (java.util.Map.Entry)o;
					if(this.contains(entry))
					{
						Object key = entry.getKey();
						((SmallSortedArrayMap)map).removeKey(key);
						removed = true;
						break outer;
					}
				}

				removed = false;
			}
		}

		return removed;
	}

	public final int size()
	{
		int size;
		switch(this.mode)
		{
		case 0:
			size = ((SmallSortedArrayMap)this.map).entryCount();
			break;
		default:
			size = ((CompactSortedArrayMap)this.map).entryCount();
		}

		return size;
	}

	public MapEntrySetView(CompactSortedArrayMap map)
	{
		// The single-argument form fixes mode 1, which matches the CompactSortedArrayMap it
		// receives.
		this(map, 1);
	}

	public MapEntrySetView(java.util.AbstractMap map, int mode)
	{
		this.mode = mode;
		this.map = map;
	}

	public final java.util.AbstractMap map;
	/**
	 * This field is not final; changing it after construction points the casts at the other map
	 * type, and they throw ClassCastException.
	 */
	public int mode;
}
