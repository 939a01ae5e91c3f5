package unnamed;

/**
 * The login SDK's client; session is the current user's (or guest's) session.
 */
public final class MbidClient {
    public final SessionHolder session = new SessionHolder();
}
