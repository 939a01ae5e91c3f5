/*
 * Enum of five policies, SET through DEFAULT, for absent values.
 */
package unnamed;

public enum ValueAbsentPolicy {
  SET,

  SKIP,

  FAIL,

  AS_EMPTY,

  DEFAULT
}
