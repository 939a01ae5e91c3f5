/*
 * Logging levels ordered from NONE through VERBOSE, so the ordinal rises with verbosity.
 */
package unnamed;

public enum LogLevel {
  NONE,

  FATAL,

  ERROR,

  WARN,

  INFO,

  DEBUG,

  VERBOSE;
}
