/*
 * Lists three recording modes: remote only, local only, or both.
 */
package unnamed;

public enum RecordMode {
   REC_MODE_REMOTE,
   REC_MODE_LOCAL,
   REC_MODE_BOTH
}
