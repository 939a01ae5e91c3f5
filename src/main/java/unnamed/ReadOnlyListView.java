/*
 * List that wraps the given list in Collections.unmodifiableList and forwards every List method to
 * that wrapper. Reads therefore reflect later changes made through the caller's own reference to
 * the list. Every mutator called here throws UnsupportedOperationException instead of changing
 * anything.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyListView implements List, RandomAccess {
    /**
     * This is an unmodifiable view, not a copy; passing null to the constructor makes
     * unmodifiableList throw NullPointerException.
     */
    public final List list;

    /**
     * Like every mutator below, this forwards to the unmodifiable wrapper and so throws
     * UnsupportedOperationException rather than adding.
     */
    public final boolean add(Object obj) {
        return this.list.add(obj);
    }

    public final boolean addAll(Collection collection) {
        return this.list.addAll(collection);
    }

    /**
     * Iterators and list iterators come from the wrapper, so their remove, set and add also throw.
     */
    public final ListIterator listIterator() {
        return this.list.listIterator();
    }

    public final boolean remove(Object obj) {
        return this.list.remove(obj);
    }

    public final Object[] toArray() {
        return this.list.toArray();
    }

    public final void add(int i, Object obj) {
        this.list.add(i, obj);
    }

    public final boolean addAll(int i, Collection collection) {
        return this.list.addAll(i, collection);
    }

    public final ListIterator listIterator(int i) {
        return this.list.listIterator(i);
    }

    public final Object remove(int i) {
        return this.list.remove(i);
    }

    public final Object[] toArray(Object[] objArr) {
        return this.list.toArray(objArr);
    }

    public final void clear() {
        this.list.clear();
    }

    public final boolean contains(Object obj) {
        return this.list.contains(obj);
    }

    public final boolean containsAll(Collection collection) {
        return this.list.containsAll(collection);
    }

    /**
     * Equality and hash code follow the wrapped list's contents, so this view equals any list with
     * the same elements in the same order.
     */
    public final boolean equals(Object obj) {
        return this.list.equals(obj);
    }

    public final Object get(int i) {
        return this.list.get(i);
    }

    public final int hashCode() {
        return this.list.hashCode();
    }

    public final int indexOf(Object obj) {
        return this.list.indexOf(obj);
    }

    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    public final Iterator iterator() {
        return this.list.iterator();
    }

    public final int lastIndexOf(Object obj) {
        return this.list.lastIndexOf(obj);
    }

    public final boolean removeAll(Collection collection) {
        return this.list.removeAll(collection);
    }

    public final boolean retainAll(Collection collection) {
        return this.list.retainAll(collection);
    }

    public final Object set(int i, Object obj) {
        return this.list.set(i, obj);
    }

    public final int size() {
        return this.list.size();
    }

    /**
     * The sub-list is itself unmodifiable but is still backed by the original list.
     */
    public final List subList(int i, int i2) {
        return this.list.subList(i, i2);
    }

    public ReadOnlyListView(List list) {
        this.list = Collections.unmodifiableList(list);
    }
}
