/*
 * Keeps only height and width; the four layer counts passed in are dropped.
 */
package unnamed;

public final class Dimensions {
  public final int height;
  public final int width;

  public Dimensions(int height, int width, int completedLayers, int totalLayers,
      int cachedLayers, int uncachedLayers) {
    this.height = height;
    this.width = width;
  }

}
