/*
 * Six stage constants declared in order, from INITIALIZE through caches and SOURCE to FINISHED.
 */
package unnamed;

public enum DecodeStage {
  INITIALIZE,

  RESOURCE_CACHE,

  DATA_CACHE,

  SOURCE,

  ENCODE,

  FINISHED;
}
