package unnamed;

/**
 * Two members of PointsClubRewards that nothing in this version calls, and whose types
 * (volumeFlowHolder, PreferencesHolder.volumeState, FetchMissionsJob, BinaryUtils.launch) stand in
 * no file of this tree. Moved here unchanged; only the class holding them differs. This class is
 * not part of the build.
 */
public final class PointsClubRewardsUnreached {
    public static PreferencesHolder getManager() {
        return PointsClubRewards.getManager();
    }

    public static volumeFlowHolder getMissionFlow() {
        return getManager().volumeState;
    }

    public static void fetchMissions() {
        PreferencesHolder manager = getManager();
        BinaryUtils.launch(manager.coroutineScope, null, null, new FetchMissionsJob(manager, false, null), 3);
    }
}
