/*
 * Persists crash beans in a private SharedPreferences file so a crash is kept across an agent
 * shutdown. saveCrash collects the current crash bean, remembers it for getLastCrashBean and
 * writes it under the record's UUID. loadCrash and loadAllCrashes parse entries back into
 * CrashRecords holding the still-compressed bytes, and removeCrash deletes one entry. Preference
 * reads and writes happen inside blocks synchronized on the store.
 */
package com.welvilio.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.welvilio.agent.android.harvest.crash.CrashLogCollector;
import com.welvilio.agent.android.harvest.crash.CrashRecord;
import com.welvilio.agent.android.obj.data.CrashLogBean;
import com.welvilio.agent.android.util.SerializeUtil;
import com.welvilio.logging.Logger;
import com.welvilio.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Persists crashes in SharedPreferences "WelvilioCrashStore". Each key is a record UUID string, and
 * each value is "<Base64 of gzip(serialized CrashLogBean)>####<save time ms>", for example
 * "<base64>####12345".
 */
public final class CrashStore {
    private static String logTag = "BRSDK-CS";
    private final Context context;
    private CrashLogBean lastCrashBean;
    private final Logger log = LoggerFactory.getLogger();

    public CrashStore(Context context) {
        this.context = context;
    }

    public final CrashRecord loadCrash(final String key) {
        SharedPreferences prefs = context.getSharedPreferences("WelvilioCrashStore", Context.MODE_PRIVATE);
        Map<String, ?> map = null;
        // Only the snapshot is read under the lock; parsing happens outside it.
        synchronized (this) {
            map = prefs.getAll();
        }
        Object experience = map.get(key);
        if (experience != null && experience instanceof String) {
            try {
                final String val = (String) experience;
                // Splits on the separator; e.g. "abc####12345" gives data "abc" and save time
                // 12345, and a value without the separator throws on vals[1], which is caught
                // below.
                final String[] vals = val.split("####");
                final long time = Long.parseLong(vals[1]);
                // The decoded bytes are still gzip-compressed; CrashRecord receives them as
                // stored.
                byte[] stack = Base64.decode(vals[0], Base64.DEFAULT);
                return new CrashRecord(key, stack, time);
            } catch (Exception ex) {
                log.error("Exception encountered while deserializing crash", ex);
            }
        }

        return null;
    }

    /**
     * Returns the bean from the latest saveCrash call, or null before any; CrashHandler passes it
     * to the report thread right after a successful save.
     */
    public CrashLogBean getLastCrashBean() {
        return lastCrashBean;
    }

    public final boolean saveCrash(CrashRecord storedCrash) {
        boolean sRet = false;

        synchronized (this) {
            // The record passed in does not provide the content: the bean is collected here, and
            // the record only supplies the UUID key.
            lastCrashBean = CrashLogCollector.collect();

            if (lastCrashBean != null) {
                try {
                    SharedPreferences prefs = context.getSharedPreferences("WelvilioCrashStore", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();

                    lastCrashBean.setSt(lastCrashBean.getSt());
                    byte[] crashData = UploadWorker.gzipCompress(SerializeUtil.serialize(lastCrashBean));
                    String encodedCrash = Base64.encodeToString(crashData, Base64.DEFAULT);
                    String value = encodedCrash + "####" + System.currentTimeMillis();
                    editor.putString(storedCrash.getUuid().toString(), value);
                    // commit writes synchronously, so the entry is stored before the crash handler
                    // shuts the agent down.
                    editor.commit();
                    log.info("save crash key : " + storedCrash.getUuid().toString());

                    sRet = true;

                    log.info("Save crash success.");
                } catch (Exception e) {

                    // A null bean or any failure leaves the result false, which makes callers skip
                    // the upload.
                    log.error(logTag, e);
                }
            }
        }

        return sRet;
    }

    public final List<CrashRecord> loadAllCrashes() {
        SharedPreferences prefs = context.getSharedPreferences("WelvilioCrashStore", Context.MODE_PRIVATE);
        List<CrashRecord> crashArray = new ArrayList<CrashRecord>();
        Map<String, ?> map = null;
        synchronized (this) {
            map = prefs.getAll();
        }

        // Entries that are not strings or fail to parse are logged and left out of the list.
        for (String key : map.keySet()) {
            Object experience = map.get(key);
            if (experience != null && experience instanceof String) {
                try {
                    final String val = (String) experience;
                    final String[] vals = val.split("####");
                    final long time = Long.parseLong(vals[1]);
                    byte[] stack = Base64.decode(vals[0], Base64.DEFAULT);
                    crashArray.add(new CrashRecord(key, stack, time));
                } catch (Exception ex) {
                    log.error("Exception encountered while deserializing crash", ex);
                }
            }
        }

        return crashArray;
    }

    /**
     * Deletes the entry named by the record's key; a key that is not stored leaves the file
     * unchanged.
     */
    public final void removeCrash(CrashRecord storedCrash) {
        synchronized (this) {
            SharedPreferences prefs = context.getSharedPreferences("WelvilioCrashStore", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            editor.remove(storedCrash.getKey());
            editor.commit();

            log.info("remove crash key : " + storedCrash.getKey());
        }
    }
}
