/*
 * Keeps the app's Sysinfo settings in a static cache, restoring them lazily from the JSON stored
 * under KEY_SYSINFO and writing replacements back. An empty initFrag marks the cache as not yet
 * loaded. Load and save both stamp initFrag with the current time in milliseconds and copy the
 * uniqueuuidv2 preference into acpsUUID, so later loads return the cached object without touching
 * storage.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.model.CrossAppSettingContent;
import lanmevia.mb32.model.Sysinfo;

public abstract class SysInfoManager {
    /**
     * Starts as a default Sysinfo, which is returned until a stored copy loads or saveSysInfo
     * replaces it.
     */
    public static Sysinfo sysInfo = new Sysinfo();
    /**
     * While this is empty, restore errors are not reported.
     */
    public static String sysInfoUrl = "";

    public static Sysinfo loadSysInfo() {
        if (sysInfo.getInitFrag().length() == 0) {
            String storedJson = "";
            try {
                MyApplication context = MyApplication.instance;
                if (context != null) {
                    storedJson = PreferenceCache.getInstance(context).largeDataPrefsRef.getString("KEY_SYSINFO", "");
                    try {
                        if (storedJson.isEmpty()) {
                            storedJson = "";
                        }
                    } catch (Exception e) {
                        storedJson = "";
                    }
                } else {
                    storedJson = "";
                }
                // Gson returns null for an empty string, so with nothing stored the default object
                // stays cached with an empty initFrag, and the next call tries storage again.
                Sysinfo sysinfo = new Gson().fromJson(storedJson, Sysinfo.class);
                if (sysinfo != null) {
                    sysinfo.setInitFrag(String.valueOf(System.currentTimeMillis()));
                    MyApplication appContext = MyApplication.instance;
                    Preconditions2.checkNotNullExpressionValue(appContext, "appContext");
                    sysinfo.setAcpsUUID(PreferenceCache.getStringOrDefault(appContext, "uniqueuuidv2", ""));
                    sysInfo = sysinfo;
                }
            } catch (Exception e) {
                // Parse errors land here. The crash-report keys get the message, the stored text
                // ("is Empty" when there was none) and sysInfoUrl.
                if (sysInfoUrl.length() > 0) {
                    String cfgStr = storedJson.length() == 0 ? "is Empty" : storedJson;
                    Map customData = new HashMap(3);
                    customData.put("errMsg", String.valueOf(e.getMessage()));
                    customData.put("cfgStr", cfgStr);
                    customData.put("sysInfoUrl", sysInfoUrl);
                    // attach the custom keys to the next crash report
                    CustomKeysStore store = (CustomKeysStore) ErrorReporter.getInstance().core.controller.metadata.customKeys;
                    synchronized (store) {
                        ((KeysMap) ((AtomicMarkableReference) store.reference).getReference()).putAll(customData);
                        AtomicMarkableReference reference = (AtomicMarkableReference) store.reference;
                        reference.set((KeysMap) reference.getReference(), true);
                    }
                    store.persist();
                    ErrorReporter.getInstance().report(new Exception("SysInfo Restore error"));
                }
            }
        }
        return sysInfo;
    }

    public static void saveSysInfo(Sysinfo sysinfo) {
        Preconditions2.checkNotNullParameter(sysinfo, "cfg");
        sysinfo.setInitFrag(String.valueOf(System.currentTimeMillis()));
        MyApplication appContext = MyApplication.instance;
        Preconditions2.checkNotNullExpressionValue(appContext, "appContext");
        sysinfo.setAcpsUUID(PreferenceCache.getStringOrDefault(appContext, "uniqueuuidv2", ""));
        // The cache is replaced before the write is queued to run asynchronously, so loadSysInfo
        // in this process sees the new settings at once, even before storage is updated.
        sysInfo = sysinfo;
        MyApplication app = MyApplication.instance;
        if (app != null) {
            String json = new Gson().toJson(sysinfo);
            PreferenceCache instance = PreferenceCache.getInstance(app);
            instance.executeAsync(new PrefWriteTask(instance, "KEY_SYSINFO", json, 0));
        }
    }

    public static boolean isCrossAppLoginEnabled() {
        // A missing cross-app login setting counts as disabled.
        if (loadSysInfo().getCrossAppLoginSetting() != null) {
            CrossAppSettingContent crossAppLoginSetting = loadSysInfo().getCrossAppLoginSetting();
            Preconditions2.checkNotNull(crossAppLoginSetting);
            return crossAppLoginSetting.getEnabled();
        }
        return false;
    }
}
