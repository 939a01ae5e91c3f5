/*
 * Runnable that performs one of two startup steps picked by its action code. Action 0 runs
 * AppSetup.initialize and then asks MBRoom.migrationLock for its database. Any other value loads
 * startup data into the static MyApplication.startupData.
 */
package unnamed;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.room.MBRoom;

public final class AppStartTask implements Runnable
{
    public final MyApplication application;
    
    public final int action;
    
    public AppStartTask(final MyApplication application, final int action) {
        this.action = action;
        this.application = application;
    }
    
    @Override
    public void run() {
        // Every action other than 0, including negative values, takes the default branch.
        switch (this.action) {
            case 0: {
                AppSetup.initialize(this.application);
                MBRoom.migrationLock.getDatabase();
                break;
            }
            default: {
                MyApplication.startupData = StartupLoader.load(this.application);
                break;
            }
        }
    }
}
