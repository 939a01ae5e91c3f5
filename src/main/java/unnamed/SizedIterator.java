/*
 * Iterator over a SongRepository: hasNext stays true while index is below the size read at
 * construction, so later size changes are ignored.
 */
package unnamed;

public final class SizedIterator extends AbstractIterator {
    public final SongRepository source;
    public int index = 0;
    public final int count;

    public SizedIterator(SongRepository songRepository) {
        super();
        this.source = songRepository;
        this.count = songRepository.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.count;
    }
}
