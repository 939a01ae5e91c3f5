package lanmevia.mb32.services;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import unnamed.PreferenceCache;

/** Sysinfo refresh while the app runs: the running main page hears of each new config (MainPageReceiver). */
@RunWith(RobolectricTestRunner.class)
public class SysInfoRefreshTest {
    /** While the app runs: the main page's refresh and the sysinfo service each tell the page of the new config. */
    @Test
    public void aRunningMainPageIsToldOfEachNewSysinfo() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // the page refreshes the config when it comes to the front (none recorded yet); the page records the time
        for (long deadline = System.currentTimeMillis() + 10_000; PreferenceCache.getLong(0L, "lastupdatesysinfo", page) == 0 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the page was told of the refreshed sysinfo", PreferenceCache.getLong(0L, "lastupdatesysinfo", page) > 0);

        PreferenceCache.putLong(0L, "lastupdatesysinfo", page);
        ServiceController<GetSysInfoService> controller = Robolectric.buildService(GetSysInfoService.class, new Intent(page, GetSysInfoService.class));
        GetSysInfoService service = controller.create().get();
        controller.startCommand(0, 1);
        for (long deadline = System.currentTimeMillis() + 10_000; PreferenceCache.getLong(0L, "lastupdatesysinfo", page) == 0 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the page was told of the service's sysinfo", PreferenceCache.getLong(0L, "lastupdatesysinfo", page) > 0);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
