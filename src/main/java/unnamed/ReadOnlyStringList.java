/*
 * Read-only view over another StringList. get, getRaw and size pass straight to the delegate, so
 * later changes to it show through. add(ByteString) throws UnsupportedOperationException, as do
 * the mutators AbstractList leaves unimplemented. Iterators are built over this view, and
 * asUnmodifiableView returns the view itself.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyStringList extends AbstractList<String> implements StringList, RandomAccess
{
    public final StringList delegate;
    
    public ReadOnlyStringList(final StringList delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public String get(final int n) {
        return this.delegate.get(n);
    }
    
    @Override
    public void add(final ByteString byteString) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public Object getRaw(final int n) {
        return this.delegate.getRaw(n);
    }
    
    @Override
    public Iterator<String> iterator() {
        return new StringIterator(this);
    }
    
    @Override
    public ListIterator<String> listIterator(final int n) {
        return new StringListIterator(this, n);
    }
    
    @Override
    public int size() {
        return this.delegate.size();
    }
    
    @Override
    public List asList() {
        // Returns whatever the delegate returns, without wrapping it in this view.
        return this.delegate.asList();
    }
    
    @Override
    public StringList asUnmodifiableView() {
        return this;
    }
}
