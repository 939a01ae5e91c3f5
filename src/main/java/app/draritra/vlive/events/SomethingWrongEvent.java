package app.draritra.vlive.events;

/** Posted sticky on EventBus when a page hit an error the user must be told about. */
public class SomethingWrongEvent {
}
