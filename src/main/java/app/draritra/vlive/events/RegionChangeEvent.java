package app.draritra.vlive.events;

/** Posted on EventBus when the user picks another region. */
public class RegionChangeEvent {
}
