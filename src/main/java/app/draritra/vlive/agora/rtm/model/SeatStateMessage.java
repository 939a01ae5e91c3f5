package app.draritra.vlive.agora.rtm.model;

/**
 * A seat change sent to the room's members over the real-time message channel; the event says
 * who moved where. The event numbers are this module's own (no sender of these messages is in the
 * tree to fix them otherwise).
 */
public class SeatStateMessage {
    /** A member took a free seat. */
    public static final int EVENT_JOIN_TO_SEAT = 1;
    /** A broadcaster left their seat. */
    public static final int EVENT_LEAVE_FROM_SEAT = 2;
    /** An audience member was brought onto a seat. */
    public static final int EVENT_AUDIENCE_TO_SEAT = 3;
    /** A broadcaster was moved back to the audience. */
    public static final int EVENT_SEAT_TO_AUDIENCE = 4;
}
