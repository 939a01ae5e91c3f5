package unnamed;

/** Sticky event-bus event addressed to the settings page; it carries no data. */
public final class SettingsEvent {
}
