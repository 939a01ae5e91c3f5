/*
 * Parses a Sysinfo from JSON with Gson and saves it through SysInfoManager. The test then waits
 * for the JSON to appear under KEY_SYSINFO in PreferenceCache's large-data prefs, resets the
 * static copy, and checks that loadSysInfo and isCrossAppLoginEnabled return the saved values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import lanmevia.mb32.model.Sysinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remote config: a sysinfo JSON saved through SysInfoManager is read back from its cache into Sysinfo. */
@RunWith(RobolectricTestRunner.class)
public class SysInfoManagerTest {
    @Test
    public void aSavedSysinfoComesBackFromTheCache() throws Exception {
        Sysinfo saved = new Gson().fromJson("{\"launchDelaySecond\": 3, \"onBoardingLogin\": {\"enable\": true},"
                + " \"crossAppLoginSetting\": {\"enabled\": true}}", Sysinfo.class);
        SysInfoManager.saveSysInfo(saved);
        Context app = RuntimeEnvironment.getApplication();
        // Polls at most 100 times, 20 ms apart (about 2 s), because the write is checked after the
        // fact. The match expects compact JSON with no space after the colon.
        for (int i = 0; i < 100 && !PreferenceCache.getInstance(app).largeDataPrefsRef.getString("KEY_SYSINFO", "").contains("\"launchDelaySecond\":3"); i++) {
            Thread.sleep(20);
        }

        // A fresh Sysinfo replaces the saved object, so the values asserted below do not come from
        // that object.
        SysInfoManager.sysInfo = new Sysinfo();
        Sysinfo read = SysInfoManager.loadSysInfo();
        assertEquals(3, read.getLaunchDelaySecond());
        assertTrue(read.getOnBoardingLogin().getEnable());
        assertTrue(SysInfoManager.isCrossAppLoginEnabled());
    }
}
