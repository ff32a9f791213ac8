/*
 * Turns saved crashes and fresh data into JSON payloads and passes them to a DataSender built on
 * the session's Harvester. Saved crashes are read from the CrashStore by getSavedData, which
 * remembers the records that decoded. clearSavedData then deletes exactly those, so the expected
 * order is getSavedData, upload, clearSavedData. Both are synchronized so the remembered batch is
 * not replaced in between.
 */
package com.welvilio.agent.android.harvest;

import com.welvilio.agent.android.harvest.crash.CrashRecord;
import com.welvilio.agent.android.obj.data.CrashLogBean;
import com.welvilio.agent.android.obj.transfer.UploadDataBean;
import com.welvilio.agent.android.obj.transfer.UploadDataRequestBean;
import com.welvilio.agent.android.util.JsonUtil;
import com.welvilio.agent.android.util.SerializeUtil;
import com.welvilio.crash.CrashStore;
import com.welvilio.crash.UploadWorker;
import com.welvilio.logging.Logger;
import com.welvilio.logging.LoggerFactory;
import com.welvilio.sender.DataSender;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads data through the DataSender; the saved data are the crashes kept in the CrashStore.
 */
public final class DataUploader {

    private static final Logger log = LoggerFactory.getLogger();

    private final CrashStore crashStore;
    private final DataSender sender;
    /**
     * The batch of records from the last getSavedData call; it is replaced on each call and
     * emptied by clearSavedData.
     */
    private final List<CrashRecord> savedRecords = new ArrayList<CrashRecord>();
    private volatile boolean uploading;

    public DataUploader(Harvester harvester, CrashStore crashStore) {
        this.crashStore = crashStore;
        this.sender = new DataSender(harvester);
    }

    /** The stored crashes as upload entries (mt = the time each was saved). */
    public synchronized ArrayList<UploadDataBean> getSavedData() {
        ArrayList<UploadDataBean> data = new ArrayList<UploadDataBean>();
        savedRecords.clear();
        for (CrashRecord record : crashStore.loadAllCrashes()) {
            try {
                // Each stored record is gzip data; it is decompressed, then deserialized into a
                // CrashLogBean.
                CrashLogBean crash = SerializeUtil.deserialize(UploadWorker.gzipDecompress(record.getData()), CrashLogBean.class);
                UploadDataBean bean = new UploadDataBean();
                bean.setCi(crash);
                // Saved crashes carry an empty session id.
                bean.setSi("");
                bean.setMt(record.getTimestamp());
                data.add(bean);
                savedRecords.add(record);
            } catch (Exception e) {
                log.error("BRSDK-Uploader", e);
            }
        }
        return data;
    }

    /** Removes the crashes last returned by getSavedData from the store. */
    public synchronized void clearSavedData() {
        for (CrashRecord record : savedRecords) {
            crashStore.removeCrash(record);
        }
        savedRecords.clear();
    }

    public void uploadList(List<UploadDataBean> list, boolean report) {
        ArrayList<byte[]> dataList = new ArrayList<byte[]>();
        // Each bean gets its own request and payload, so three beans give three separate byte
        // arrays for the sender.
        for (UploadDataBean bean : list) {
            UploadDataRequestBean request = new UploadDataRequestBean();
            request.setD(new UploadDataBean[] { bean });
            dataList.add(JsonUtil.toBytes(request));
        }
        send(dataList, report);
    }

    public void upload(UploadDataRequestBean request) {
        ArrayList<byte[]> dataList = new ArrayList<byte[]>();
        dataList.add(JsonUtil.toBytes(request));
        // Single requests always go with report true.
        send(dataList, true);
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    private void send(ArrayList<byte[]> dataList, boolean report) {
        // An empty list returns before the uploading flag is touched, so nothing is sent.
        if (dataList.isEmpty()) {
            return;
        }
        uploading = true;
        try {
            sender.sendData(dataList, false, report);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the catch cleared, so the calling thread can still
            // see it; that payload list is not sent again.
            Thread.currentThread().interrupt();
        }
    }
}
