/*
 * Handles the server reply to a points club reward claim for one mission, reporting each outcome
 * through PointsClubRewards.trackClaimReward with that mission id. On failure it reads the status
 * and error code from the JSON body. On success it parses the reward, adds points through a
 * coroutine, posts a MissionHintEvent and stores the returned mission list. Both paths run the
 * ApiCallback handler before parsing.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.model.ClaimReward;
import lanmevia.mb32.model.FailureResp;
import lanmevia.mb32.model.PointClubError;

import okhttp3.Request;
import okhttp3.Response;

public final class ClaimRewardCallback extends ApiCallback {
    public final int missionId;

    public ClaimRewardCallback(int missionId, MyApplication app) {
        super(app, false);
        this.missionId = missionId;
    }

    @Override
    public final void failure(String body, Response response, Throwable error) {
        super.failure(body, response, error);
        String status = "FAILED";
        int missionId = this.missionId;
        // Status falls back to FAILED when the body has no status; a parse error goes to
        // createFailure and nothing is tracked.
        if(body != null) {
            try {
                FailureResp failureResp = (FailureResp) (new Gson()).fromJson(body, FailureResp.class);
                if(failureResp != null) {
                    String respStatus = failureResp.getStatus();
                    if(respStatus != null) {
                        status = respStatus;
                    }
                }

                // When the body parses to null, such as an empty body, both status and error code
                // keep their defaults.
                PointClubError pointClubError = failureResp != null ? failureResp.getError() : null;
                PointsClubRewards.trackClaimReward(status, pointClubError != null ? pointClubError.getCode() : null, missionId);
            } catch (Throwable e) {
                GeneralUtils.createFailure(e);
            }
        } else {
            PointsClubRewards.trackClaimReward("FAILED", "null response body", missionId);
        }
    }

    @Override
    public final void success(String body, Response response, Request request) {
        int missionId = this.missionId;
        super.success(body, response, request);
        if(body != null) {
            Object result;
            try {
                ClaimReward reward = (ClaimReward) (new Gson()).fromJson(body, ClaimReward.class);
                PointsClubRewards.trackClaimReward(reward.getStatus(), "", missionId);
                PreferencesHolder manager = PointsClubRewards.getManager();
                // points goes to AddPointsTask, while points_earned is the figure the hint event
                // shows.
                long points = reward.getPoints();
                // The points are added in the manager's coroutine scope, so this call returns
                // without waiting for them.
                BuildersKt.launch(manager.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddPointsTask(manager, points, null));
                String hint = MyApplication.instance.getResources().getString(R.string.pc_popup_mission_hint);
                long pointsEarned = reward.getPoints_earned();
                MissionHintEvent event = new MissionHintEvent();
                event.message = hint;
                event.points = pointsEarned;
                EventBus.getDefault().post(event);
                PointsClubRewards.setMissionList(reward.getMissionList());
                // result holds Unit when every step succeeds. Otherwise it holds the failure
                // from failureOf.
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = GeneralUtils.createFailure(e);
            }

            // When any step threw, the claim is tracked again with the raw body appended, after
            // the earlier status tracking if that had already run.
            if(result instanceof FailureResult2) {
                PointsClubRewards.trackClaimReward("SUCCESS But responseBody:".concat(body), "", missionId);
            }
        }
    }
}
