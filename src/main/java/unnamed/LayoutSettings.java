/*
 * Mutable settings record. The constructor starts with an empty label, ViewMode.DEFAULT and zero
 * insets. It clones a given ConfigBuilder, or builds a new one over DefaultConfig when the
 * argument is null.
 */
package unnamed;

public final class LayoutSettings {
    public CharSet decorView;
    public final ConfigBuilder config;
    public static final Insets2 EMPTY_INSETS;
    public Insets2 insets;
    public String label;
    public ViewMode mode;
    public CharTableReader primaryBehavior;
    public CharTableReader secondaryBehavior;

    static {
        // One shared Insets2 instance serves as the starting insets of every LayoutSettings.
        EMPTY_INSETS = Insets2.of(0, 0, 0, 0);
    }

    public LayoutSettings(ConfigBuilder config) {
        super();
        this.label = "";
        this.mode = ViewMode.DEFAULT;
        this.insets = LayoutSettings.EMPTY_INSETS;
        if(config != null) {
            this.config = config.clone();
            return;
        }

        this.config = new ConfigBuilder(new DefaultConfig());
    }
}
