/*
 * Runs a SyncManager sync inside DataSyncJobService and reports each outcome by sending a trace
 * event, broadcasting a syncDone intent and finishing the job. notifyStarted sends success false;
 * notifyFailed sends success true along with the pending playlist mapping.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import lanmevia.mb32.services.DataSyncJobService;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class LocalLoginSyncJob extends SyncManager {
    public final DataSyncJobService service;

    public LocalLoginSyncJob(DataSyncJobService dataSyncJobService, Context context) {
        super(context);
        this.service = dataSyncJobService;
        // Marks the sync as running within the job service, using a field of the base class.
        this.inJobService = true;
    }

    // SyncManager ends a failed run with notifyStarted (MainPage: handleSyncFailure) and a finished one with
    // notifyFailed (MainPage: applySyncedPlaylistIds); the job reports each outcome the same way.
    @Override
    public final void notifyStarted() {
        MixerBoxUtils.sendTraceEvent(this.context, "LocalLoginSyncFailedInJobService", null);
        Intent intent = new Intent("syncDone");
        intent.putExtra("success", false);
        this.service.sendBroadcast(intent);
        DataSyncJobService dataSyncJobService = this.service;
        // Passing false to jobFinished asks the system not to reschedule the job.
        dataSyncJobService.jobFinished(dataSyncJobService.jobParams, false);
    }

    @Override
    public final void notifyFailed() {
        MixerBoxUtils.sendTraceEvent(this.context, "LocalLoginSyncSuccessInJobService", null);
        Intent intent = new Intent("syncDone");
        intent.putExtra("success", true);
        // pendingMap comes from SyncManager and is sent unchanged as the playlistMapping extra.
        intent.putExtra("playlistMapping", this.pendingMap);
        this.service.sendBroadcast(intent);
        DataSyncJobService dataSyncJobService = this.service;
        dataSyncJobService.jobFinished(dataSyncJobService.jobParams, false);
    }
}
