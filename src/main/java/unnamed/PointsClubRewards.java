/*
 * Tracks points-club missions: it holds the current mission list in memory, saves it through a
 * lazily created preferences store, and claims mission rewards over HTTP, sending trace events
 * around each step. claimMissionReward finds the mission by id in missionList and uses
 * hasReachedTimestamp to check that its trigger time has passed. It then posts a multipart form to
 * the rewards endpoint. Store writes run as coroutines on the store's own scope, while enabledFlag
 * reads synchronously.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.model.Mission;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public final class PointsClubRewards {
    /**
     * Coroutine scope on the IO dispatcher, created once when the class loads.
     */
    public static final kotlinx.coroutines.CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    /**
     * Built on the first getManager call from ObjectFactory2.REWARDS_STORE.
     */
    public static final Lazy managerLazy = LazyKt.lazy(ObjectFactory2.REWARDS_STORE);
    /**
     * setMissionList replaces this list instead of editing it, so a loop already running over the
     * previous list keeps that list's contents.
     */
    public static ArrayList missionList = new ArrayList<>();

    /**
     * Sends one PointsClubClaimReward event with status, code and missionId; putOpt leaves out a
     * null status or code. If building or sending throws, the error is caught and the event is
     * sent again with null parameters.
     */
    public static final void trackClaimReward(String status, String code, int missionId) {
        JSONObject param = new JSONObject();
        Object result;
        try {
            param.putOpt("status", status);
            param.putOpt("code", code);
            param.putOpt("missionId", missionId);
            lanmevia.mb32.utils.MixerBoxUtils.sendTraceEvent(MyApplication.instance, "PointsClubClaimReward", param);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = GeneralUtils.createFailure(e);
        }
        if (result instanceof FailureResult2) {
            lanmevia.mb32.utils.MixerBoxUtils.sendTraceEvent(MyApplication.instance, "PointsClubClaimReward", null);
        }
    }

    /**
     * If no mission in missionList has a matching id, or the list is empty, the call ends without
     * sending anything.
     */
    public static void claimMissionReward(PcMissionType mission) {
        try {
            // Linear scan that stops at the first Mission whose id equals mission's id; running
            // off the end leaves candidate null.
            Iterator iterator = missionList.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (((Mission) candidate).getId() != mission.getId());

            Mission found = (Mission) candidate;
            if (found != null) {
                Object result = Unit.INSTANCE;
                // This trace runs only when the debug flag is set; it sends the id, the negated
                // claimed flag and the timestamp check, and resends with no parameters if it
                // fails.
                if (SysInfoManager.loadSysInfo().getPointsClubSetting().getDebugTraceEnabled()) {
                    int missionId = found.getId();
                    boolean rewardPending = !found.getReward_claimed();
                    boolean passTimestamp = hasReachedTimestamp(found.getNext_trigger_timestamp());
                    Object traceResult;
                    try {
                        JSONObject param = new JSONObject();
                        param.putOpt("missionId", missionId);
                        param.putOpt("rewardClaimed", rewardPending);
                        param.putOpt("passTimestamp", passTimestamp);
                        lanmevia.mb32.utils.MixerBoxUtils.sendTraceEvent(MyApplication.instance, "CheckPointsClubTriggerReward", param);
                        traceResult = result;
                    } catch (Throwable e) {
                        traceResult = GeneralUtils.createFailure(e);
                    }

                    if (traceResult instanceof FailureResult2) {
                        lanmevia.mb32.utils.MixerBoxUtils.sendTraceEvent(MyApplication.instance, "CheckPointsClubTriggerReward", null);
                    }
                }

                // Claims only when the reward is unclaimed and the current time is strictly past
                // next_trigger_timestamp; both values are read again here.
                if (!found.getReward_claimed() && hasReachedTimestamp(found.getNext_trigger_timestamp())) {
                    int missionId = found.getId();

                    try {
                        JSONObject param = new JSONObject();
                        param.putOpt("missionId", missionId);
                        lanmevia.mb32.utils.MixerBoxUtils.sendTraceEvent(MyApplication.instance, "PointsClubTriggerReward", param);
                    } catch (Throwable e) {
                        // result stays Unit unless this send throws, and a throw triggers the
                        // parameterless resend below.
                        result = GeneralUtils.createFailure(e);
                    }

                    if (result instanceof FailureResult2) {
                        lanmevia.mb32.utils.MixerBoxUtils.sendTraceEvent(MyApplication.instance, "PointsClubTriggerReward", null);
                    }

                    int claimId = found.getId();
                    MyApplication app = MyApplication.instance;
                    // Both request shapes share this callback, built from the claimed id and the
                    // application instance.
                    ClaimRewardCallback callback = new ClaimRewardCallback(claimId, app);
                    PcMissionType legacyConversion = PcMissionType.LEGACY_POINTS_CONVERSION;
                    // The legacy conversion mission sends the coin balance as a JSON variables
                    // field and is skipped when the balance is 0 or less; for example, 120 coins
                    // sends the id plus variables {"coin":120}.
                    if (claimId == legacyConversion.getId()) {
                        RewardRepository repository = RewardRepository.instance;
                        int coins = AlertHelper.getCoinAmount(MyApplication.instance);
                        if (coins > 0) {
                            JSONObject variables = new JSONObject();
                            variables.put("coin", coins);
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("id", String.valueOf(legacyConversion.getId()));
                            String variablesJson = variables.toString();
                            MultipartBody body = builder.addFormDataPart("variables", variablesJson).build();
                            // Both branches post to baseUrl plus points/claim_mission_rewards with
                            // the same true flag.
                            repository.claimRewards(RewardRepository.baseUrl.concat("points/claim_mission_rewards"), true, body, callback);
                        }
                    } else {
                        RewardRepository repository = RewardRepository.instance;
                        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("id", String.valueOf(claimId)).build();
                        repository.claimRewards(RewardRepository.baseUrl.concat("points/claim_mission_rewards"), true, body, callback);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows anything caught, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works in seconds. With a nonzero synced base, the current time is base plus device uptime:
     * base 1000 and uptime 5000 ms give 1005, which passes target 1004 but not 1005 because the
     * test is strictly greater.
     */
    public static boolean hasReachedTimestamp(long targetTimestamp) {
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis() / (long) 1000;
        long serverBase = SysInfoManager.loadSysInfo().getTimestamp();
        // Prefer the synced timestamp plus device uptime over the local clock
        long currentTime = serverBase != 0L ? SystemClock.elapsedRealtime() / 1000 + serverBase : now;
        return currentTime > targetTimestamp;
    }

    /**
     * Launches a read job on the store's scope with "" and 0L, then empties missionList and saves
     * it; the job is launched and not awaited.
     */
    public static void refreshMissions() {
        PreferencesHolder manager = getManager();
        BuildersKt.launch(manager.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReadPreferencesJob(manager, "", 0L, null));
        setMissionList(new ArrayList<>());
    }

    /**
     * Copying and then clearing leaves a fresh list with only the elements of missions; that list
     * is published and its toString form is saved by a coroutine on the store's scope.
     */
    public static void setMissionList(ArrayList missions) {
        ArrayList copy = new ArrayList<>(missionList);
        copy.clear();
        copy.addAll(missions);
        missionList = copy;
        PreferencesHolder manager = getManager();
        String serialized = missionList.toString();
        BuildersKt.launch(manager.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveMissionListJob(manager, serialized, null));
    }

    /**
     * Whether the one-time points-club badge (MainPage's add-success card, for premium and
     * subscribed users) is still to be shown; true until markShown. Read from the store now.
     */
    public static Lazy enabledFlag() {
        try {
            // Blocks on the store read with true as the fallback argument and wraps the value in a
            // Lazy that is already initialized; an InterruptedException is rethrown unchecked.
            return LazyKt.lazyOf(getManager().read(PreferencesHolder.BADGE_PENDING, true));
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Writes false under BADGE_PENDING in a launched coroutine, so the write may still be pending
     * when this method returns.
     */
    public static void markShown() {
        PreferencesHolder manager = getManager();
        BuildersKt.launch(manager.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> manager.put((Continuation) cont, PreferencesHolder.BADGE_PENDING, false));
    }

    public static PreferencesHolder getManager() {
        return (PreferencesHolder) managerLazy.getValue();
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave without a throws clause; the
     * method never returns normally, and its return type allows throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
