package unnamed;

/** Whether a user is logged in, as the main page last saw it. */
public final class LoginState {
    public static boolean loggedIn;

    public static void setLoggedIn(boolean loggedIn) {
        LoginState.loggedIn = loggedIn;
    }
}
