/*
 * Immutable state event with a required section string and a title that may be null. A null
 * section is rejected in the constructor through Preconditions2.
 */
package unnamed;

public final class SettingsSection extends StateEvent {
    public final String section;
    public final String title;

    public SettingsSection(final String section, final String title) {
        super();
        Preconditions2.checkNotNull(section, "section");
        this.section = section;
        this.title = title;
    }
}
