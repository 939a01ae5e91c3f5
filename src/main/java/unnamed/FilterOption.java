package unnamed;

/** Which songs a playlist shows by playability; stored by ordinal in pref "filteroption". */
public enum FilterOption {
    SHOW_ALL,
    SHOW_UNPLAYABLE_ONLY,
    HIDE_UNPLAYABLE
}
