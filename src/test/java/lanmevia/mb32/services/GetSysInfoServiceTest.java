/*
 * Saves a sysinfo whose last version is 1, then starts the service through a Robolectric
 * controller. It polls for up to ten seconds, sleeping and then idling the main looper so that
 * posted work can run, until the service has stopped itself. Finally it blanks the in-memory
 * sysinfo and expects loadSysInfo to report last version 2003, not the seeded 1.
 */
package lanmevia.mb32.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import lanmevia.mb32.StandIns;
import lanmevia.mb32.model.Sysinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.SysInfoManager;

/** Remote config refresh: the sysinfo service fetches the config, caches it for the next start, then stops itself. */
@RunWith(RobolectricTestRunner.class)
public class GetSysInfoServiceTest {
    @Test
    public void theServiceFetchesAndCachesSysinfoThenStops() throws Exception {
        StandIns.start();
        Application app = RuntimeEnvironment.getApplication();
        Sysinfo old = new Sysinfo();
        old.setLastVer(1);
        SysInfoManager.saveSysInfo(old);
        ServiceController<GetSysInfoService> controller = Robolectric.buildService(GetSysInfoService.class, new Intent(app, GetSysInfoService.class));
        GetSysInfoService service = controller.create().get();

        controller.startCommand(0, 1);
        // The loop ends either on a self-stop or once 10 000 ms have passed; when the deadline is
        // what ends it, the assertion below fails.
        for (long deadline = System.currentTimeMillis() + 10_000; !shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(shadowOf(service).isStoppedBySelf());
        // The static copy is overwritten with a blank instance, so the value checked next cannot
        // be the seeded object's 1 still held in memory.
        SysInfoManager.sysInfo = new Sysinfo();
        assertEquals(2003, SysInfoManager.loadSysInfo().getLastVer());
    }
}
