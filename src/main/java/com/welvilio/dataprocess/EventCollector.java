/*
 * Turns DNS and socket events into NetResultBean results for upload. addDnsEvent and
 * addSocketEvent post each event as a message (what 0 or what 1) to an EventHandler on the
 * "dataHandler" thread that start() creates, so start() must run before events arrive. collect()
 * takes the inherited recordLock and sorts resultRecords by getSt(). It then drops excluded and
 * already-reported records, and turns built transfer lists and error records into results. It
 * fills getDt()/getLc()/getDsi() values and relative URLs from earlier records kept in a URL map,
 * through findPrevious and fillNetResults. Records marked sentinel are reported at most once and
 * are removed on the following collect() pass.
 */
package com.welvilio.dataprocess;

import android.os.Build;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.welvilio.agent.android.harvest.HarvestInfo;
import com.welvilio.agent.android.harvest.NetStateInfo;
import com.welvilio.agent.android.obj.data.NetResultBean;
import com.welvilio.core.AgentConfig;
import com.welvilio.config.ResultCache;
import com.welvilio.core.TcpPingConfig;
import com.welvilio.crash.UploadWorker;
import com.welvilio.device.DeviceHealth;
import com.welvilio.logging.Logger;
import com.welvilio.logging.LoggerFactory;
import com.welvilio.net.format.DnsEventData;
import com.welvilio.net.format.SocketEventData;
import com.welvilio.transfer.NetTransferTracker;
import com.welvilio.urlcache.NetUrlCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventCollector extends NetEventProcessor
{
    private static Logger log = LoggerFactory.getLogger();
    private static EventCollector instance = null;
    /**
     * Orders trackers by ascending getSt(); collect(), markDuplicateRecords and hasRecentMatch
     * rely on this order to stop scanning early.
     */
    private Comparator comparator = new ResultComparator(this);
    /**
     * Staging only: each add call offers its event and then drains the whole queue into handler
     * messages, so the queue normally holds nothing between calls.
     */
    private ConcurrentLinkedQueue dnsQueue;
    private ConcurrentLinkedQueue socketQueue;
    /**
     * Both stay null until start() runs; the cancel methods check handler for null before using
     * it.
     */
    private EventHandler handler;
    private HandlerThread handlerThread;

    /**
     * Private, so instances come only from getInstance(); the queues are created here, but the
     * handler is left to start().
     */
    private EventCollector()
    {
        NativeLicenseManager.getAgentListener();
        dnsQueue = new ConcurrentLinkedQueue();
        socketQueue = new ConcurrentLinkedQueue();
    }

    /**
     * Reads the second space-separated token as an integer, so "HTTP/1.1 404 Not Found" gives 404.
     * Null, empty or single-token input gives 0, and a non-numeric second token is logged and
     * gives -1.
     */
    private static int parseStateCode(String state)
    {
        int stateCode = 0;
        if ((state != null) && (state.length() > 0)) {
            String[] splits = state.split(" ");
            if (splits.length > 1) {
                try {
                    stateCode = Integer.valueOf(splits[1]).intValue();
                    log.info("getStateCode:" + stateCode);
                } catch (NumberFormatException e) {
                    stateCode = -1;
                    log.error("===>getStateCode error!!!!!!!!!!!!!", e);
                }
            }
        }
        return stateCode;
    }

    /**
     * Lazily creates the single instance; stop() clears it, so a later call builds a fresh
     * collector that needs its own start().
     */
    public static EventCollector getInstance() {
        if (instance == null) {
            instance = new EventCollector();
        }
        return instance;
    }

    /**
     * Looks for an entry of urlList, keyed by URL, whose getSt() is strictly earlier than the
     * record's. When the record has a URL, the first earlier entry with that key wins. Without
     * one, it matches on getPriority() and on the record's getTi() appearing in the entry's
     * getIds(); the first earlier entry with no ids or another priority ends the search with null.
     * HashMap order is unspecified, so among several qualifying entries the one returned is not
     * chosen by time.
     */
    private static NetTransferTracker findPrevious(Map urlList, NetTransferTracker record)
    {
        if ((urlList == null) || (record == null) || (urlList.isEmpty())) {
            return null;
        }
        int targetIp = (int)((NetTransferTracker)record).getPrimaryBean().getTi();
        String hostName = ((NetTransferTracker)record).getUrl();
        long st = ((NetTransferTracker)record).getPrimaryBean().getSt();
        int protocol = ((NetTransferTracker)record).getPriority();
        Iterator iterator = urlList.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (((NetTransferTracker)entry.getValue()).getPrimaryBean().getSt() >= st) {
                continue;
            }
            String key = (String)entry.getKey();

            int proty = ((NetTransferTracker)entry.getValue()).getPriority();

            if ((hostName == null) || (hostName.length() <= 0))
            {
                int[] ids = ((NetTransferTracker)entry.getValue()).getIds();

                if ((ids == null) || (ids.length <= 0) || (proty != protocol))
                {
                    return null;
                }

                for (int id : ids) {
                    if (id == targetIp) {
                        return (NetTransferTracker)entry.getValue();
                    }
                }
            }
            else if ((key != null) && (key.equals(hostName))) {
                return (NetTransferTracker)entry.getValue();
            }

        }

        return null;
    }

    /**
     * Completes every bean in resultList in place. getDt(), getLc() and getDsi() come from the
     * tracker findPrevious returns, or 0, "" and 0 when none matches. Relative request URLs become
     * absolute, empty ones become host:port, and status codes are derived from the response header
     * text. Absolute URLs not yet in urlCache are appended to updateList, which collect() saves to
     * ResultCache.
     */
    private void fillNetResults(ArrayList resultList, Map urlList, NetTransferTracker record, ArrayList urlCache, ArrayList updateList)
    {
        int dnsTime = 0;
        String targetHost = null;
        long dns = 0;

        NetTransferTracker resultTracker = findPrevious(urlList, record);
        String location_code;

        if (resultTracker != null) {
            dnsTime = resultTracker.getPrimaryBean().getDt();
            targetHost = resultTracker.getUrl();
            dns = resultTracker.getPrimaryBean().getDsi();
            location_code = resultTracker.getPrimaryBean().getLc();
        } else {
            location_code = "";
        }
        Iterator itFeed = resultList.iterator();
        while (itFeed.hasNext()) {
            NetResultBean resultBean = (NetResultBean)itFeed.next();
            resultBean.setDt(dnsTime);
            resultBean.setLc(location_code);
            resultBean.setDsi(dns);

            String requestUrl = resultBean.getRu().trim();
            if ((requestUrl != null) && (requestUrl.length() != 0)) {
                if ((!requestUrl.startsWith("http://")) && (!requestUrl.startsWith("https://")))
                {
                    String host;
                    if ((targetHost != null) && (targetHost.trim().length() != 0)) {
                        host = targetHost;
                    } else {
                        host = ipToString(resultBean.getTi());
                    }

                    String scheme = "http://";

                    if (resultBean.getTp() == 443) {
                        scheme = "https://";
                    }

                    // A path without a leading slash gets one inserted, so "a/b" yields the same
                    // ".../a/b" form.
                    if (requestUrl.startsWith("/")) {
                        resultBean.setRu(scheme + host + requestUrl);
                    } else {
                        resultBean.setRu(scheme + host + "/" + requestUrl);
                    }

                    resultBean.setIw(false);
                }
                // This test reads the original requestUrl, not the rewritten one, so only URLs
                // that were already absolute can get setIw(true) and be queued for caching. An
                // absolute URL already in urlCache is left untouched.
                if (((requestUrl.startsWith("http://")) || (requestUrl.startsWith("https://"))) && (!urlCache.contains(requestUrl))) {
                    resultBean.setIw(true);
                    updateList.add(requestUrl);
                }
            } else {
                // With no request URL the result becomes host:port, e.g. targetHost "example.com"
                // and getTp() 8080 give "example.com:8080". The fallback is stored in targetHost,
                // so later beans in the same list reuse the first bean's address string.
                if ((targetHost == null) || (targetHost.trim().length() == 0)) {
                    targetHost = ipToString((int)resultBean.getTi());
                }

                resultBean.setRu(targetHost + ":" + resultBean.getTp());
                resultBean.setIw(false);
            }

            // Codes are derived only when getEi() is 0: the status parsed from getRhe() goes
            // through UploadWorker.convertResponseCode into setEi, and is stored unchanged with
            // setSe.
            if (resultBean.getEi() == 0) {
                int responseCode = parseStateCode(resultBean.getRhe());
                resultBean.setEi(UploadWorker.convertResponseCode(responseCode, responseCode));
                resultBean.setSe(responseCode);
            }
            // Beans with getEi() of 400 or more keep their getRh()/getRhe() text; all others have
            // both cleared to empty strings.
            if (resultBean.getEi() >= 400)
                continue;
            resultBean.setRh("");
            resultBean.setRhe("");
        }
    }

    /**
     * Sets sentinel on later records that repeat result's getTi()/getTp() and start 0 to 1000000
     * after it, so collect()'s error loop reports only the first failure in that window. Records
     * not yet older than 1000000 relative to runTime are skipped. The list follows the sorted
     * order, so the scan stops at the first record more than 1000000 after result: with result at
     * 5,000,000, a match at 5,400,000 is marked and one at 6,200,000 ends the loop.
     */
    private static void markDuplicateRecords(List records, NetResultBean result, int index, long runTime)
    {
        for (int i = index + 1; i < records.size(); i++) {
            NetTransferTracker record = (NetTransferTracker)records.get(i);
            NetResultBean bean = record.getPrimaryBean();
            if ((bean == null) || (runTime - bean.getSt() <= 1000000L)) {
                continue;
            }
            long st = bean.getSt() - result.getSt();
            if (st < 0L) {
                continue;
            }
            if (st > 1000000L) {
                return;
            }
            if ((result.getTi() != bean.getTi()) || (result.getTp() != bean.getTp())) {
                continue;
            }
            record.sentinel = true;
        }
    }

    /**
     * Tells whether records, in ascending getSt() order, holds a tracker with the same getTi() and
     * getTp() that started 0 to 1000000 after result. collect() passes the completed transfers, so
     * an error closely followed by a success to the same target is not reported. Earlier records
     * are skipped, the loop breaks at the first one past the window, and null arguments give
     * false.
     */
    private static boolean hasRecentMatch(NetResultBean result, ArrayList records)
    {
        if ((result == null) || (records == null)) {
            return false;
        }
        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            NetTransferTracker tracker = (NetTransferTracker)iterator.next();
            NetResultBean bean = tracker.getPrimaryBean();
            long st = bean.getSt() - result.getSt();
            if (st < 0L) {
                continue;
            }
            if (st > 1000000L) {
                break;
            }
            if ((bean.getTi() == result.getTi()) && (bean.getTp() == result.getTp())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any failure while asking DeviceHealth is logged and counted as background, so the event
     * still gets a flag.
     */
    private static boolean isBackground()
    {
        boolean isBackground;
        try {
            DeviceHealth health = DeviceHealth.getInstance();
            isBackground = health.isBackground();
        } catch (Exception e) {
            isBackground = true;
            log.error("BRSDK-DH", e);
        }
        return isBackground;
    }

    /**
     * Fallback result carrying only the getNsi(), getMi() and getKv() values, used so collect()
     * never returns an empty list.
     */
    private static NetResultBean createDefaultResult() {
        NetResultBean defaultBean = new NetResultBean();
        NetStateInfo netMetrics = NetStateInfo.getInstance();

        defaultBean.setNsi(netMetrics.getNsi());
        defaultBean.setMi(HarvestInfo.getInstance().getMi());
        defaultBean.setKv(HarvestInfo.getInstance().getKv());

        return defaultBean;
    }

    /**
     * Returns false without queuing when network monitoring is off or eventInfo is null. Otherwise
     * it stamps the background flag, queues the event and drains the queue into what-0 messages;
     * the return value is the last sendMessage result. handler exists only after start(), and any
     * exception is logged and gives false.
     */
    public final boolean addDnsEvent(DnsEventData eventInfo)
    {
        try {
            if ((AgentConfig.getInstance().isNetMonitorEnabled()) && (eventInfo != null)) {
                boolean isBackground = isBackground();
                eventInfo.setBackground(isBackground);
                dnsQueue.offer(eventInfo);
                boolean sent = false;
                while (dnsQueue.size() > 0) {
                    DnsEventData info = (DnsEventData)dnsQueue.poll();
                    sent = handler.sendMessage(Message.obtain(handler, 0, info));
                }
                return sent;
            }
        } catch (Exception e) {
            log.error("BRSDK-DH", e);
        }
        return false;
    }

    /**
     * Same flow as addDnsEvent, but with what 1, which EventHandler routes to handleSocketEvent.
     */
    public final boolean addSocketEvent(SocketEventData eventInfo)
    {
        try {
            if ((AgentConfig.getInstance().isNetMonitorEnabled()) && (eventInfo != null)) {
                boolean isBackground = isBackground();

                eventInfo.setBackground(isBackground);
                socketQueue.offer(eventInfo);
                boolean sent = false;
                while (socketQueue.size() > 0) {
                    SocketEventData info = (SocketEventData)socketQueue.poll();
                    sent = handler.sendMessage(Message.obtain(handler, 1, info));
                }
                return sent;
            }
        } catch (Exception e) {
            log.error("BRSDK-DH", e);
        }
        return false;
    }

    /**
     * Builds the upload list from resultRecords while holding recordLock, after evicting expired
     * NetUrlCache entries. A default bean is added whenever no records exist or none produced a
     * result, so the list is never empty.
     */
    public final ArrayList collect() {
        recordLock.lock();
        NetUrlCache.getInstance().evictExpired();
        // Uptime since AgentConfig's base, scaled by 1000: uptime 65,000 and base 5,000 give
        // 60,000,000, so records with getSt() below 59,000,000 pass the 1000000 age checks below.
        long runTime = (SystemClock.uptimeMillis() - AgentConfig.getInstance().getUptimeBase()) * 1000L;

        ArrayList netResultList = new ArrayList();
        ArrayList urlCache = ResultCache.getInstance().getCachedUrls();
        ArrayList updateList = new ArrayList();
        try {
            // The early return still passes through finally, so the lock is released.
            if (resultRecords.size() <= 0) {
                log.info("no net result, default data");
                NetResultBean resultBean = createDefaultResult();
                netResultList.add(resultBean);
                return netResultList;
            } else {
                // Sorting is required: urlList is filled in time order, and tcpErrorList and
                // completeList inherit this order, which hasRecentMatch and markDuplicateRecords
                // use to stop early.
                Collections.sort(resultRecords, comparator);

                ArrayList remoteList = new ArrayList();
                ArrayList transferList = new ArrayList();
                List tcpErrorList = new CopyOnWriteArrayList();
                ArrayList completeList = new ArrayList();
                Map urlList = new HashMap();
                String[] tmpTcpingList;
                List tcpingList = new ArrayList();

                if (Build.VERSION.SDK_INT >= 11) {
                    tmpTcpingList = TcpPingConfig.getSetValues("tcpingUrl");
                } else {
                    tmpTcpingList = TcpPingConfig.getSplitValues("tcpingUrl");
                }
                if ((tmpTcpingList != null) && (tmpTcpingList.length > 0)) {
                    tcpingList.addAll(Arrays.asList(tmpTcpingList));
                }
                Iterator it = resultRecords.iterator();
                while (it.hasNext())
                {
                    NetTransferTracker record = (NetTransferTracker)it.next();
                    boolean remove = false;

                    // A record is dropped when already reported (sentinel), local, or aimed at the
                    // agent's config or upload hosts or an excluded address. The URL is checked
                    // first, then the ipToString(getTi()) + ":" + getTp() key.
                    if (record != null) {
                        if (record.sentinel) {
                            remove = true;
                        } else if (record.isLocalHost()) {
                            remove = true;
                        } else {
                            NetResultBean result = record.getPrimaryBean();
                            String targetUrl = record.getUrl();

                            if ((targetUrl != null) && (targetUrl.length() > 0) && ((AgentConfig.getConfigHost().equals(targetUrl)) || (AgentConfig.getUploadHost().equals(targetUrl)) || (AgentConfig.getConfigAddresses().contains(targetUrl)) || (AgentConfig.getUploadAddresses().contains(targetUrl)) || (AgentConfig.getExcludedAddresses().contains(targetUrl))))
                            {
                                log.info("Remove record, hostname : " + targetUrl);
                                remove = true;
                            } else {
                                String key = ipToString((int)result.getTi()) + ":" + result.getTp();

                                if ((AgentConfig.getConfigAddresses().contains(key)) || (AgentConfig.getUploadAddresses().contains(key)) || (AgentConfig.getExcludedAddresses().contains(key)))
                                {
                                    log.info("Remove record, targetIp and targetPort : " + key);
                                    remove = true;
                                }
                            }
                        }
                    }
                    // Dropped records are gathered in remoteList and removed from resultRecords
                    // only after the loop ends.
                    if (remove) {
                        remoteList.add(record);
                    } else {
                        NetResultBean result = record.getPrimaryBean();
                        int type = record.getTypeCode();

                        // Records with a type code other than -1 report through
                        // buildTransferList(); those not in directMode are skipped and stay in
                        // resultRecords unmarked.
                        if (type != -1)
                        {
                            if (!record.directMode) {
                                continue;
                            }
                            // Without a forced error code, a non-empty list is filled, reported
                            // and added to completeList. The record is not marked sentinel here.
                            if (!record.isErrorCodeForced())
                            {
                                ArrayList recordList = record.buildTransferList();

                                if ((recordList == null) || (recordList.size() <= 0)) {
                                    continue;
                                }
                                record.setReady(true);
                                fillNetResults(recordList, urlList, record, urlCache, updateList);

                                netResultList.addAll(recordList);
                                completeList.add(record);
                                continue;
                            }
                            // With a forced error code, a getEi() of 0 or less reports any results
                            // and marks the record for removal; a positive getEi() defers it to
                            // the error loop below.
                            if (result.getEi() <= 0) {
                                ArrayList recordList = record.buildTransferList();

                                if ((recordList != null) && (recordList.size() > 0)) {
                                    record.setReady(true);
                                    fillNetResults(recordList, urlList, record, urlCache, updateList);

                                    netResultList.addAll(recordList);
                                    completeList.add(record);
                                }
                                record.isReady();
                                record.sentinel = true;
                                continue;
                            }
                            tcpErrorList.add(record);

                            continue;
                        }

                        // A -1 record with a positive getEi() is reported once as an error. Its
                        // URL is looked up in NetUrlCache by URL and getSt(), and the record is
                        // marked sentinel.
                        if (result.getEi() > 0) {
                            NetResultBean dnsError = null;

                            if ((record != null) && (record.getPrimaryBean() != null) && (record.getUrl() != null)) {
                                result = record.getPrimaryBean();
                                NetUrlCache libCache = NetUrlCache.getInstance();
                                String libUrl = record.getUrl();
                                long st = record.getPrimaryBean().getSt();
                                int errorId = record.getPrimaryBean().getEi();

                                libUrl = libCache.findUrl(libUrl, st);
                                result.setLc(record.getPrimaryBean().getLc());
                                result.setRu(libUrl);
                                result.setIw(false);
                                record.sentinel = true;

                                if (AgentConfig.debugEnabled)
                                {
                                    log.info("NetResult {dns error, netId='" + result
                                            .getSi() + "' " + "activityName='" + result
                                            .getSt() + "' " + "endTime='" + result
                                            .getEt() + "' " + "dns='" + result
                                            .getDt() + "' " + "errId='" + result
                                            .getEi() + "' " + "devState='' " + "}");
                                }

                                dnsError = result;
                            }

                            if (dnsError != null)
                                netResultList.add(dnsError);
                        }
                        else {
                            // A -1 record without an error becomes a lookup entry for findPrevious
                            // only when it has a positive getDt(), a URL and ids. A later record
                            // with the same URL replaces the earlier one, and fillNetResults sees
                            // only entries added earlier in this loop.
                            if ((result.getDt() <= 0) || (record.getUrl() == null) || (record.getUrl().trim().length() <= 0) || (record.getIds() == null) || (record.getIds().length <= 0))
                                continue;
                            urlList.put(record.getUrl(), record);
                        }

                    }

                }

                resultRecords.removeAll(remoteList);
                int index;

                // A failed record is reported only if it is unmarked, older than 1000000 relative
                // to runTime, and not followed within that window by a completed record to the
                // same getTi()/getTp(). Younger records wait for a later collect().
                for (index = 0; index < tcpErrorList.size(); index++) {
                    log.info("tcpErrRecord : " + tcpErrorList.toString());
                    NetTransferTracker record = (NetTransferTracker)tcpErrorList.get(index);
                    NetResultBean result = record.getPrimaryBean();

                    if ((result != null) && (!record.sentinel) && (runTime - result.getSt() > 1000000L))
                    {
                        if (!hasRecentMatch(result, completeList)) {
                            NetResultBean errorResult = null;

                            if ((urlList != null) && (record != null)) {
                                int dnsTime = 0;
                                String targetIp = null;

                                // getDt() and getLc() and the preferred host come from
                                // findPrevious, defaulting to 0, "" and the ipToString(getTi())
                                // address.
                                NetTransferTracker resultTracker = findPrevious(urlList, record);
                                String location_code = "";

                                if (resultTracker != null) {
                                    dnsTime = resultTracker.getPrimaryBean().getDt();
                                    targetIp = resultTracker.getUrl();
                                    location_code = resultTracker.getPrimaryBean().getLc();
                                }
                                result = record.getPrimaryBean();
                                result.setDt(dnsTime);
                                result.setLc(location_code);

                                String targetHost = ipToString(result.getTi());

                                if ((targetIp == null) || (targetIp.trim().length() == 0)) {
                                    targetIp = targetHost;
                                }
                                NetUrlCache libCache = NetUrlCache.getInstance();
                                int targetPort = result.getTp();
                                long st = result.getSt();
                                int errorId = result.getEi();

                                // A URL cached for this address, port and start time wins.
                                // Otherwise ":" plus getTp() is appended unless the host already
                                // holds a colon, so "example.com" with port 80 becomes
                                // "example.com:80".
                                String cachedUrl = libCache.findUrlWithAddress(targetIp, targetHost, targetPort, st);

                                if ((cachedUrl != null) && (cachedUrl.trim().length() != 0)) {
                                    targetIp = cachedUrl;
                                } else if (!targetIp.contains(":")) {
                                    targetIp = targetIp + ":" + result.getTp();
                                }

                                if (targetIp != null) {
                                    result.setRu(targetIp);
                                }
                                result.setIw(false);
                                errorResult = result;
                            }

                            if (!errorResult.getRu().contains("https://")) {
                                errorResult.getRu().contains("http://");
                            }
                            // Later failures to the same target within the window are marked, so
                            // this loop reports only one of them.
                            markDuplicateRecords(tcpErrorList, result, index, runTime);
                            result.getEi();
                            netResultList.add(errorResult);
                        }
                        // The record is marked whether or not it was reported, so one with a close
                        // success is also dropped on the next pass.
                        record.sentinel = true;
                    }
                }
            }

            // Newly seen absolute URLs gathered by fillNetResults are persisted while the lock is
            // still held.
            ResultCache.getInstance().saveUrls(updateList);
        } finally {
            recordLock.unlock();
        }
        // Covers records that existed but produced no result.
        if (netResultList.size() == 0) {
            NetResultBean resultBean = createDefaultResult();
            netResultList.add(resultBean);
        }
        return netResultList;
    }

    /**
     * Creates the looper thread and the EventHandler bound to it; the add methods need this before
     * posting. A second call replaces both fields with a new thread.
     */
    public final void start() {
        handlerThread = new HandlerThread("dataHandler");
        handlerThread.start();
        handler = new EventHandler(this, handlerThread.getLooper());
    }

    /**
     * Quitting the looper discards messages not yet handled, and clearing the singleton makes
     * getInstance() build a new collector.
     */
    public final void stop() {
        if (handler != null) {
            handlerThread.quit();
        }
        if (instance != null) {
            instance = null;
            log.info("Null singleHandler ...");
        }
    }

    /**
     * Removes pending DNS messages (what 0) only; socket messages stay queued.
     */
    public final void cancelDnsMessages() {
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    /**
     * Removes pending socket messages (what 1) only.
     */
    public final void cancelSocketMessages() {
        if (handler != null)
            handler.removeMessages(1);
    }
}
