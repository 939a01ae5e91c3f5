/*
 * An IntentService that, for the backup action, writes the app's preferences and its database file
 * into a MixerBox folder on external storage. It then reports a status code to the activity named
 * by the request. Before writing, it empties that folder. It copies the preferences as a
 * serialized map and the database as a byte-for-byte channel copy. Both outcomes are folded into
 * one status, which is sent back in a new Intent under "backupStat".
 */
package lanmevia.mb32.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.channels.FileChannel;
import java.util.List;

import unnamed.PreferenceCache;

public class BackupService extends IntentService {
    static final String ACTION_BACKUP = "lanmevia.mb32.action.improve.backup";
    private static final String RESTORE_ACTION = "restoreAction";
    static final String BACKUP_PREF_FILENAME = "BackupData_lanmevia.mb32.pref";
    static final String BACKUP_DB_FILENAME = "BackupDB.db";

    public BackupService() {
        super("BackupService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Any other action, or a null intent, does nothing and sends no reply.
            if (ACTION_BACKUP.equals(action)) {
                String restoreAction = intent.getStringExtra(RESTORE_ACTION);
                int stat;

                File sd = Environment.getExternalStorageDirectory();
                // Storage that cannot be written gives status -2, and none of the backup steps
                // run.
                if(!sd.canWrite()){
                    stat = -2;
                }else {
                    // doing backup here:
                    File file = new File(sd.getAbsolutePath() + "/MixerBox");
                    file.mkdirs();
                    // Deletes every entry in the folder, so only this run's files remain.
                    // File.delete fails without error on a non-empty subdirectory.
                    if(file.isDirectory())
                    {
                        String[] children = file.list();
                        for (int i = 0; i < children.length; i++)
                        {
                            new File(file, children[i]).delete();
                        }
                    }

                    File exportFile;
                    boolean prefBackuped = false;
                    boolean dbBackuped = false;

                    exportFile = new File(file, BACKUP_PREF_FILENAME);

                    ObjectOutputStream output = null;
                    try {
                        output = new ObjectOutputStream(new FileOutputStream(exportFile));
                        PreferenceCache prefCache = PreferenceCache.getInstance(this);
                        // Serializes the whole map of preference entries. An IOException leaves
                        // prefBackuped false but still runs the database copy.
                        output.writeObject(prefCache.prefs.getAll());
                        prefBackuped = true;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    } finally {
                        try {
                            if (output != null) {
                                output.flush();
                                output.close();
                            }
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }


                    File db = getDatabasePath("mixerboxdb.db");
                    File backupDB = new File(file, BACKUP_DB_FILENAME);
                    // When the database file does not exist, dbBackuped stays false, which counts
                    // as a database failure below.
                    if (db.exists()) {
                        FileChannel src = null;
                        FileChannel dst = null;
                        try {
                            src = new FileInputStream(db).getChannel();
                            dst = new FileOutputStream(backupDB).getChannel();
                            // Copies src.size() bytes into the destination, starting at position
                            // 0.
                            dst.transferFrom(src, 0, src.size());
                            src.close();
                            dst.close();
                            dbBackuped = true;
                        } catch (Exception e) {
                            // Any exception during the copy counts as a failure. The finally block
                            // then closes whichever channels were opened; closing an already
                            // closed channel has no effect.
                            dbBackuped = false;
                        } finally {
                            try {
                                if (src != null) src.close();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            try {
                                if (dst != null) dst.close();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    // Status codes: 0 means both parts were saved, -4 means neither, -5 means only
                    // preferences failed, and -6 means only the database failed or was missing.
                    if (prefBackuped && dbBackuped) {
                        stat = 0;
                    }else if(!prefBackuped && !dbBackuped){
                        stat = -4;
                    } else if (!prefBackuped) {
                        stat = -5;
                    } else {
                        stat = -6;
                    }
                }
                Intent outIntent = new Intent(restoreAction);
                outIntent.putExtra("backupStat", stat);
                PackageManager packageManager = getPackageManager();
                // The reply is sent only when at least one activity resolves the restoreAction
                // Intent; otherwise the status is dropped.
                List<ResolveInfo> activities = packageManager.queryIntentActivities(outIntent, 0);
                boolean isIntentSafe = activities.size() > 0;
                if(isIntentSafe)
                {
                    // The activity is started from a service Context, so it needs a new task.
                    outIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, outIntent);
                }
            }
        }
    }

    /**
     * Logs the call, ignores a null intent, and otherwise starts the activity from the given
     * Context.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
