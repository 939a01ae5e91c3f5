package unnamed;

/**
 * Posted once the notification topics request has finished (with or without topics), so the
 * settings screen can build its topic rows.
 */
public final class SettingsLoadedEvent {
}
