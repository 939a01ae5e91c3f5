package app.draritra.vlive.events;

/** Posted on EventBus when the user's profile changed: type 1 name, 2 avatar. */
public class EditUserEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
