package com.welvilio.sender;

import com.welvilio.agent.android.harvest.HarvestState;
import com.welvilio.agent.android.harvest.Harvester;
import com.welvilio.agent.android.obj.transfer.ConfigRequestBean;
import com.welvilio.agent.android.obj.transfer.SDKProtoHeaderBean;
import com.welvilio.agent.android.obj.transfer.SDKRequestBean;
import com.welvilio.agent.android.obj.transfer.SDKResponseBean;
import com.welvilio.agent.android.obj.transfer.UploadDataRequestBean;
import com.welvilio.agent.android.util.JsonUtil;
import com.welvilio.agent.android.util.PayloadEncoder;
import com.welvilio.agent.android.util.PayloadFormatter;
import com.welvilio.core.AgentConfig;
import com.welvilio.crash.UploadWorker;
import com.google.gson.Gson;
import com.welvilio.logging.Logger;
import com.welvilio.logging.LoggerFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class DataSender
{
    private static Logger log = LoggerFactory.getLogger();
    private Harvester harvester;
    private AgentConfig config;
    /**
     * Packets build up here across sendData calls on this instance; this code removes them only
     * when trimming for cache size.
     */
    private Queue httpQueue = new LinkedList();
    private Queue tcpQueue = new LinkedList();
    private HttpSender httpSender;
    private TcpSender tcpSender;
    private ConfigEncryptor configSender;
    /**
     * Running total of compressed upload size in whole KB (bytes / 1024, rounded down). It is
     * reset at the start of each upload and compared with getMaxCacheSize().
     */
    private static long cacheSizeKb = 0;
    private static Lock lock = new ReentrantLock();

    public DataSender(Harvester harvester)
    {
        this.harvester = harvester;
        config = harvester.getConfig();
    }

    /**
     * Queues a DataPacket for TCP sending. If the queue already holds more than 10 packets or
     * cacheSizeKb exceeds getMaxCacheSize(), the oldest packets are dropped until the size is back
     * within the limit, then the new one is added. Only size drives the trim: with 12 packets and
     * cacheSizeKb under the limit, nothing is dropped. A null array is logged and not queued.
     */
    private void addDataToList(String appModelId, String appKey, byte[] bytes)
    {
        log.info("************************* add data to List **************************");
        if (bytes == null) {
            log.logError("The size of data is zero while adding to List!");
        } else {
            DataPacket dataPacket = new DataPacket(appModelId, appKey, bytes);
            if ((tcpQueue.size() > 10) || (cacheSizeKb > AgentConfig.getInstance().getMaxCacheSize())) {
                log.info("remove old data and save it to List");
                while ((cacheSizeKb > AgentConfig.getInstance().getMaxCacheSize()) && (tcpQueue.size() > 0)) {
                    byte[] removedBytes = ((DataPacket)tcpQueue.poll()).getData();
                    // Subtracts the dropped packet in whole KB, using the same rounding as when it
                    // was counted, so 3000 bytes lowers the total by 2.
                    cacheSizeKb = cacheSizeKb - removedBytes.length / 1024;
                }
                tcpQueue.offer(dataPacket);
            } else {
                log.info("Save it to List directly");
                tcpQueue.offer(dataPacket);
            }
        }
    }

    private void addDataToQueue(byte[] bytes, String serverUrl, String appModelId, String appKey, long lastUploadTime)
    {
        log.info("************************* add data to queue **************************");
        if (bytes == null) {
            log.logError("The size of data is zero while adding to queue!");
        } else {
            try {
                URL url = new URL(serverUrl);
                String host = url.getHost();
                int port = url.getPort();
                if (port == -1)
                    port = url.getDefaultPort();
                String file = url.getPath();
                if (!file.endsWith("/")) {
                    file = file + "/";
                }
                if (AgentConfig.debugEnabled) {
                    log.info("Upload Socket host: " + host + ", port: " + port);
                }
                // Pairs the app key with the last record's time, e.g. key "k" and time 1200 give
                // "k_1200"; the TCP path builds the same value.
                String brKey = appKey + "_" + lastUploadTime;
                int contentLength = bytes.length;
                if (AgentConfig.debugEnabled) {
                    log.info("Post Full Url :" + url + "?" + "key" + "=" + appModelId);
                }
                StringBuilder header = new StringBuilder();
                header.append("POST " + file + "?" + "key" + "=" + appModelId + " HTTP/1.1\r\n");
                header.append("Content-Type: application/x-www-form-urlencoded;charset=UTF-8\r\n");
                header.append("brkey: " + brKey + "\r\n");
                // Content-Length counts the body bytes; the header text itself is encoded with the
                // platform default charset.
                header.append("Content-Length: " + String.valueOf(contentLength) + "\r\n");
                header.append("Host: " + host + ":" + port + "\r\n");
                header.append("Connection: Keep-Alive\r\n");
                // The empty line ends the header block, so the body bytes can follow it directly.
                header.append("Accept-Encoding: gzip\r\n").append("\r\n");
                byte[] headerBytes = header.toString().getBytes();
                if (AgentConfig.debugEnabled)
                    log.info("Header:" + header.toString());
                RequestPacket packet = new RequestPacket(serverUrl, appModelId, brKey, contentLength, headerBytes, bytes);
                // Same trim rule as addDataToList, except that the size condition also needs a
                // non-empty queue; more than 10 packets alone drops nothing.
                if ((httpQueue.size() > 10) || ((cacheSizeKb > AgentConfig.getInstance().getMaxCacheSize()) && (httpQueue.size() > 0))) {
                    log.debug("Poll old data and save it to queue");
                    while ((cacheSizeKb > AgentConfig.getInstance().getMaxCacheSize()) && (httpQueue.size() > 0)) {
                        byte[] removedBytes = ((RequestPacket)httpQueue.poll()).getData();
                        cacheSizeKb = cacheSizeKb - removedBytes.length / 1024;
                    }
                    httpQueue.offer(packet);
                } else {
                    log.debug("Save it to queue directly");
                    httpQueue.offer(packet);
                }
            } catch (MalformedURLException e) {
                log.error("Exception", e);
            }
        }
    }

    /**
     * Returns null when no header is available (after setHeaderMissing(true)), when nothing is
     * queued, when the send returns no bytes, or when the response cannot be parsed. upgrade
     * selects the config path, which reads only dataList.get(0) as a ConfigRequestBean. Otherwise
     * each element must hold the bytes of an UploadDataRequestBean. The one SDKRequestBean is
     * reused, and each element replaces the previous upload part before serialization.
     */
    public final SDKResponseBean sendData(ArrayList dataList, boolean upgrade, boolean report)
            throws InterruptedException
    {
        SDKResponseBean response = null;
        HarvestState state = harvester.getState();
        String appModelId = config.getAppKey() + "_" + harvester.getDeviceInfo().getDeviceId();
        String appKey = state.getAppKey();
        SDKRequestBean request = new SDKRequestBean();
        SDKProtoHeaderBean header = harvester.getHeaderProvider().createHeader(report);
        if (header == null) {
            harvester.setHeaderMissing(true);
        } else {
            request.setH(header);

            if (upgrade) {
                configSender = new ConfigEncryptor(config.getConfigUrl());
                log.info("Config request ...");
                request.setCr((ConfigRequestBean)JsonUtil.fromBytes((byte[])dataList.get(0), ConfigRequestBean.class));

                Gson gson = new Gson();
                String sdkRequestJson = gson.toJson(request);

                byte[] requestBytes = sdkRequestJson.getBytes();
                if (AgentConfig.printPayloads) {
                    log.info("Config protobuf : \n" + JsonUtil.format(sdkRequestJson.toString()));
                }
                // No response bytes means the config exchange failed; a response that fails to
                // parse also gives null.
                byte[] responseBytes = configSender.send(requestBytes);
                if (responseBytes == null) {
                    return null;
                }
                try {
                    response = (SDKResponseBean)JsonUtil.fromJson(new String(responseBytes), SDKResponseBean.class);
                    if (AgentConfig.printPayloads) {
                        Gson gsonBuilder = new Gson();
                        String jsonstr = gsonBuilder.toJson(response);
                        log.info("Response : \n" + JsonUtil.format(jsonstr.toString()));
                    } else {
                        log.info("Config response ok");
                    }
                } catch (Exception e) {
                    log.info("Server's configResponse appears:" + e.toString());
                    response = null;
                }
            } else {
                // The static lock covers queueing, sending and parsing, and finally releases it
                // even on the early returns.
                lock.lock();
                try {
                    String serverUrl = state.getUploadUrl();
                    boolean httpTransfer = serverUrl.startsWith("http://");
                    // Reset for each call, so the count covers only packets built in this call,
                    // even if older ones are still queued.
                    cacheSizeKb = 0;
                    try {
                        new URL(serverUrl);
                    } catch (MalformedURLException e) {
                        log.error("Exception", e);
                        serverUrl = AgentConfig.getDefaultUploadUrl();
                    }

                    Iterator localIterator = dataList.iterator();
                    long lastUploadTime = 0;
                    while (localIterator.hasNext()) {
                        byte[] dataBytes = (byte[])localIterator.next();
                        UploadDataRequestBean udr = (UploadDataRequestBean)JsonUtil.fromBytes(dataBytes, UploadDataRequestBean.class);
                        // Takes getMt() of the last element of getD(). An empty array throws here
                        // and lands in the outer catch, so the method returns null.
                        lastUploadTime = udr.getD()[(udr.getD().length - 1)].getMt();
                        log.info("Data request ...");
                        request.setUdr(udr);

                        Gson gson = new Gson();
                        String sdkRequestJson = gson.toJson(request);

                        // Encoding order is JSON, then PayloadEncoder.encode, then
                        // PayloadFormatter.format, then gzip; only the compressed size counts
                        // toward cacheSizeKb.
                        sdkRequestJson = PayloadFormatter.format(PayloadEncoder.encode(sdkRequestJson));
                        byte[] requestBytes = UploadWorker.gzipCompress(sdkRequestJson.getBytes());
                        log.info("After compress, size : " + requestBytes.length + "B(" + requestBytes.length / 1024 + "KB)");
                        cacheSizeKb += requestBytes.length / 1024;

                        if (AgentConfig.printPayloads) {
                            log.info("Data protobuf : \n" + JsonUtil.format(sdkRequestJson.toString()));
                        }
                        if (httpTransfer)
                            addDataToQueue(requestBytes, serverUrl, appModelId, appKey, lastUploadTime);
                        else {
                            // The TCP path folds lastUploadTime into the key argument, which gives
                            // the same value as the HTTP brkey.
                            addDataToList(appModelId, appKey + "_" + lastUploadTime, requestBytes);
                        }
                    }
                    byte[] responseBytes = null;
                    if (httpTransfer) {
                        // An empty queue means no element was queued, for example because the URL
                        // was malformed, so there is nothing to send.
                        if (httpQueue.size() <= 0) {
                            log.logError("Error! No data can be sended! return null!");
                            return null;
                        }
                        httpSender = new HttpSender();
                        responseBytes = httpSender.send(httpQueue);
                    } else {
                        if (tcpQueue.size() <= 0) {
                            log.logError("Error! No data can be sended! return null!");
                            return null;
                        }
                        // TcpSender gets the possibly replaced serverUrl; on the HTTP path each
                        // RequestPacket carries its own serverUrl.
                        tcpSender = new TcpSender(serverUrl);
                        responseBytes = tcpSender.send(tcpQueue);
                    }
                    if (responseBytes == null) {
                        return null;
                    }
                    try {
                        response = (SDKResponseBean)JsonUtil.fromJson(new String(responseBytes), SDKResponseBean.class);
                        if (AgentConfig.printPayloads) {
                            Gson gsonBuilder = new Gson();
                            String jsonstr = gsonBuilder.toJson(response);
                            log.info("Response : \n" + JsonUtil.format(jsonstr.toString()));
                        } else {
                            log.info("Upload response ok");
                        }
                    } catch (Exception e) {
                        log.logError("Server's uploadResponse appears InvalidProtocolBufferException! :" + e.getMessage());
                        return null;
                    }
                } catch (Exception e) {
                    log.error("BRSDK-Sender", e);
                } finally {
                    lock.unlock();
                }
            }
        }
        return response;
    }
}
