/*
 * Holds a value snapshot of one thread (its name, importance and frames) and compares, hashes and
 * prints it by those three fields.
 */
package unnamed;

public final class ThreadInfo extends ThreadSnapshot {

  public final String threadName;
  public final int importance;
  public final ReadOnlyListView frames;

  public ThreadInfo(String threadName, int importance, ReadOnlyListView frames) {
    this.threadName = threadName;
    this.importance = importance;
    this.frames = frames;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ThreadSnapshot) {
      ThreadInfo that = (ThreadInfo) o;
      return (this.threadName.equals(that.threadName))
          && (this.importance == that.importance)
          && (this.frames.equals(that.frames));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field, over the same
    // fields equals compares, so equal objects hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= threadName.hashCode();
    h$ *= 1000003;
    h$ ^= importance;
    h$ *= 1000003;
    h$ ^= frames.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // Produces text such as Thread{name=main, importance=4, frames=...}.
    return "Thread{"
        + "name=" + threadName + ", "
        + "importance=" + importance + ", "
        + "frames=" + frames
        + "}";
  }

}
