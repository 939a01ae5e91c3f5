package unnamed;

/**
 * Observer3 that holds the fragment and has no methods of its own.
 */
public final class SourceHolder implements Observer3 {
  public final PlaylistSortFragment source;


  public SourceHolder(PlaylistSortFragment source) {
    this.source = source;
  }
}
