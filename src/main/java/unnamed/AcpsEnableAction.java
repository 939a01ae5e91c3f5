/*
 * Zero-argument thunk that, when the loaded system info enables the ACPS v2 flag, queues a
 * MainPageTask with code 4 for the activity on the thread pool; it always returns null.
 */
package unnamed;

import lanmevia.mb32.MainPage;

public final class AcpsEnableAction implements ThunkSupplier {
    public final MainPage activity;

    @Override
    public final Object invoke() {
        if (SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
            ThreadPools.execute(new MainPageTask(4, activity));
            return null;
        }
        return null;
    }

    public AcpsEnableAction(MainPage mainPage) {
        activity = mainPage;
    }
}
