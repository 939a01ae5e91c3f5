package unnamed;

/**
 * The points-club missions the app reports by itself. getId is the mission id the server uses in
 * its mission list and in points/claim_mission_rewards.
 */
public enum PcMissionType {
    LISTEN_MUSIC(1),
    LEGACY_POINTS_CONVERSION(2);

    private final int id;

    PcMissionType(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
