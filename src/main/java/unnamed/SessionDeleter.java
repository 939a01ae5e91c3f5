/*
 * Acts on one stored session by id, in one of two ways chosen by the constructor. Kind 0 refuses
 * unless the session's status is terminal, then removes its pack directory and, for statuses 5 and
 * 6, its temporary directory. Kind 1 only sets the session's status to 5.
 */
package unnamed;

public final class SessionDeleter implements SessionOperation {

  public final int kind;
  public final SplitState repository;
  public final int sessionId;

  public SessionDeleter(SplitState repository, int sessionId) {
      this.kind = 0;
      this.repository = repository;
      this.sessionId = sessionId;
  }

  /**
   * The third argument only selects kind 1; its value is not kept.
   */
  public SessionDeleter(SplitState repository, int sessionId, int discard) {
      this.kind = 1;
      this.repository = repository;
      this.sessionId = sessionId;
  }

  @Override
  public final Object deleteSession() {
    switch (kind) {
      case 0:
          ItemRange masterState = repository.getSession(sessionId);
          SessionState state = masterState.state;
          // Statuses 4, 5 and 6 are terminal.
          boolean isTerminal = false;
          if (state.status == 5 || state.status == 6 || state.status == 4) {
            isTerminal = true;
          }
          if (!isTerminal) {
            // A non-terminal session is left untouched, and the caller gets a SessionException
            // carrying the session id.
            throw new SessionException(String.format("Could not safely delete session %d because it is not in a terminal state.", Integer.valueOf(sessionId)), sessionId);
          }
          PackStorage slice = repository.storage;
          int appVersionCode = masterState.appVersionCode;
          long packVersion = state.packVersion;
          String sliceId = state.sliceId;
          // The directory is resolved from the app version code, pack version and slice id and is
          // deleted only when it exists.
          if (slice.resolveDir(appVersionCode, packVersion, sliceId).exists()) {
            PackStorage.delete(slice.resolveDir(appVersionCode, packVersion, sliceId));
          }
          // Status 4 keeps its temporary directory; only statuses 5 and 6 remove it.
          if ((state.status == 5 || state.status == 6) && slice.resolveTempDir(appVersionCode, packVersion, sliceId).exists()) {
            PackStorage.delete(slice.resolveTempDir(appVersionCode, packVersion, sliceId));
          }
          return null;
      default:
          // Changes the in-memory status only; no files are touched.
          repository.getSession(sessionId).state.status = 5;
          return null;
    }
  }
}
