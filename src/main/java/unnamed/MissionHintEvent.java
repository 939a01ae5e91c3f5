package unnamed;

/** Posted on the default bus after a claimed reward: the hint text and the points earned. */
public final class MissionHintEvent {
    public String message;
    public long points;
}
