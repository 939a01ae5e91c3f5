package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stores the mission list text (PointsClubRewards.setMissionList) in the holder's store. Run as a
 * coroutine body.
 */
public final class SaveMissionListJob implements Function2 {
    public final PreferencesHolder holder;
    public final String missionList;

    public SaveMissionListJob(PreferencesHolder holder, String missionList, Continuation completion) {
        this.holder = holder;
        this.missionList = missionList;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return this.holder.put((Continuation) continuation, PreferencesHolder.MISSION_LIST, this.missionList);
    }
}
