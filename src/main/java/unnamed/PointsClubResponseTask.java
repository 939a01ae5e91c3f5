package unnamed;

import com.google.gson.Gson;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import lanmevia.mb32.model.PointsClub;

/**
 * Takes the answer of the points-club login (PageResponseCallback kind 6): the missions become
 * the current list, and the token and point balance are stored. Run as a coroutine body.
 */
public final class PointsClubResponseTask implements Function2 {
    public final String content;

    public PointsClubResponseTask(String content, Continuation completion) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PointsClub pointsClub = new Gson().fromJson(this.content, PointsClub.class);
        PointsClubRewards.setMissionList(pointsClub.getMissionList());
        return PointsClubRewards.getManager().put((Continuation) continuation,
                PreferencesHolder.TOKEN, pointsClub.getPc_token(), PreferencesHolder.POINTS, pointsClub.getPoints());
    }
}
