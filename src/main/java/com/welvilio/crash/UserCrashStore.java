/*
 * Keeps user-defined crash beans in their own SharedPreferences file and tracks which of them
 * belong to a crash upload in progress. getInstance creates the shared instance and caches the
 * prefs and editor the first time it runs, so later contexts are ignored. buildUploadData adds
 * keys to pendingKeys as it includes records, and CrashReportThread removes those records and
 * clears the list after upload.
 */
package com.welvilio.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.welvilio.agent.android.harvest.crash.UserCrashRecord;
import com.welvilio.agent.android.obj.data.DefinedCrashLogBean;
import com.welvilio.agent.android.util.SerializeUtil;
import com.welvilio.logging.Logger;
import com.welvilio.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stores user-defined crashes in "WelvilioUserCrashStore" in the same "<Base64 gzip>####<ms>"
 * format, keyed by the bean's Cg string.
 */
public final class UserCrashStore {
    private static String logTag = "BRSDK-CS";
    private static UserCrashStore instance;
    private final Logger log = LoggerFactory.getLogger();
    /**
     * Static and set once by getInstance; the instance methods rely on them, so the store is
     * reached through getInstance.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    /**
     * Raw list of Cg key strings, written by buildUploadData and cleared by CrashReportThread,
     * with no locking of its own.
     */
    public static ArrayList pendingKeys = new ArrayList();

    public static UserCrashStore getInstance(Context context) {
        if (instance == null) {
            instance = new UserCrashStore();
        }
        if (prefs == null) {
            prefs = context.getSharedPreferences("WelvilioUserCrashStore", Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = prefs.edit();
        }

        return instance;
    }

    public static void addPendingKey(String key) {
        pendingKeys.add(key);
    }

    public final List<UserCrashRecord> loadUserCrashes() {
        List<UserCrashRecord> crashArray = new ArrayList<UserCrashRecord>();
        Map<String, ?> map = null;
        synchronized (this) {
            map = prefs.getAll();
        }

        for (String key : map.keySet()) {
            Object experience = map.get(key);
            if (experience != null && experience instanceof String) {
                try {
                    final String val = (String) experience;
                    // Same "<Base64>####<ms>" parsing as CrashStore; malformed entries are logged
                    // and skipped.
                    final String[] vals = val.split("####");
                    final long time = Long.parseLong(vals[1]);
                    byte[] stack = Base64.decode(vals[0], Base64.DEFAULT);
                    crashArray.add(new UserCrashRecord(key, stack, time));
                } catch (Exception ex) {

                    log.error("Exception encountered while deserializing crash", ex);
                }
            }
        }

        return crashArray;
    }

    public final boolean saveUserCrash(DefinedCrashLogBean definedCrashLogBuilder) {

        boolean sRet = false;

        synchronized (this) {
            try {
                byte[] crashData = UploadWorker.gzipCompress(SerializeUtil.serialize(definedCrashLogBuilder));
                String encodedCrash = Base64.encodeToString(crashData, Base64.DEFAULT);
                String value = encodedCrash + "####" + System.currentTimeMillis();
                // Keyed by the bean's Cg string, so a second save with the same Cg overwrites the
                // first.
                editor.putString(definedCrashLogBuilder.getCg().toString(), value);
                editor.commit();
                sRet = true;
                log.info("save user crash key : " + definedCrashLogBuilder.getCg().toString());
                log.info("Save user crash success.");
            } catch (Exception e) {
                log.error(logTag, e);
            }
        }

        return sRet;
    }

    public final void removeUserCrash(String key) {
        synchronized (this) {
            // Uses the single cached editor shared by every call, inside the store's lock.
            editor.remove(key);
            editor.commit();

            log.info("remove user crash key : " + key);
        }
    }
}
