/*
 * Four match levels, each holding an int code: 0, 1, 3 or 4.
 */
package unnamed;

public enum MatchLevel {
  EXACT(0),
  HIGH(1),
  DEFAULT(3),
  LOW(4);

  final int level;

  MatchLevel(int level) {
    this.level = level;
  }
}
