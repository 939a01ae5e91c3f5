package unnamed;

/**
 * Names three experiment groups, ORIGINAL first, with ordinals 0 to 2.
 */
public enum ExperimentGroup {
   ORIGINAL,
   GROUPB,
   GROUPC;
}
