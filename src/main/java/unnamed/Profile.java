package unnamed;

/**
 * A completion callback: the object a request is handed so it can report back once the request has
 * finished (a profile change, a song added, a theme downloaded...). Subclasses say what then happens.
 */
public abstract class Profile {
    public abstract void onComplete();
}
