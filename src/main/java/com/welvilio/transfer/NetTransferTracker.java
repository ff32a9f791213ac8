/*
 * Collects the request and response records of one network transaction and merges them into the
 * list passed on for reporting. Requests and responses are queued with addRequest and addResponse,
 * and buildTransferList pairs them in queue order, copying response timing and content onto each
 * request and then draining leftover responses. When no responses were queued, a single fallback
 * record may be built from the primary bean and the response bean set by setRequestBeans. The
 * setters for ready, finished and errorCodeForced ignore their argument and always set true.
 * processTransfer hands all of the tracker's state to NetEventProcessor.handleDataRecord.
 */
package com.welvilio.transfer;

import com.welvilio.agent.android.harvest.HarvestInfo;
import com.welvilio.agent.android.obj.data.NetResultBean;
import com.welvilio.dataprocess.EventCollector;
import com.welvilio.dataprocess.NetEventProcessor;
import com.welvilio.logging.Logger;
import com.welvilio.logging.LoggerFactory;
import com.welvilio.http.HttpDataParser;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NetTransferTracker {

    private static Logger logger = LoggerFactory.getLogger();

    private int typeCode;

    private int priority;

    /**
     * Copy of the ids given to the second constructor, or null when none or an empty array were
     * given.
     */
    private int[] ids;

    public long timeOffset = 0L;

    private NetResultBean primaryBean;

    private int sequenceNo;

    /**
     * Stays -1 until setNetType is called. isWifi treats 1 as Wi-Fi, and hasNetType counts every
     * value except 0 as set, including the initial -1.
     */
    private int netType = -1;

    private boolean errorCodeForced = false;

    
    /**
     * Set together with responseBean by setRequestBeans. A non-null value stops buildTransferList
     * from adding the fallback when no responses are queued.
     */
    private NetResultBean requestBean;
    
    private HttpDataParser requestStats = new HttpDataParser(0);

    
    /**
     * Supplies the start time of the fallback record; without it no fallback is added.
     */
    private NetResultBean responseBean;
    
    private HttpDataParser responseStats = new HttpDataParser(0);

    private String url;

    
    /**
     * Concurrent queue, so records can be added from other threads while buildTransferList polls.
     * Responses are paired with requests by position.
     */
    private ConcurrentLinkedQueue<NetResultBean> responseQueue = new ConcurrentLinkedQueue<>();

    
    private ConcurrentLinkedQueue<NetResultBean> requestQueue = new ConcurrentLinkedQueue<>();

    private boolean finished = false;

    public boolean sentinel = false;

    private boolean ready = false;

    public boolean handled = false;

    /** Set while a "100-continue" request waits for its final response. */
    public boolean flagged = false;

    /**
     * Once it is set, every later buildTransferList call returns an empty list, because both the
     * fallback and the pairing branch check it.
     */
    private boolean fallbackAdded = false;
    
    public boolean directMode = false;

    static {
        NetTransferTracker.class.getName();
    }

    /**
     * Leaves ids and url unset; the second constructor delegates here with typeCode -1 and
     * directMode true.
     */
    public NetTransferTracker(NetResultBean primaryBean, int typeCode, boolean directMode, int priority) {
        this.primaryBean = primaryBean;
        this.typeCode = typeCode;
        this.directMode = directMode;
        this.priority = priority;
    }

    public NetTransferTracker(NetResultBean primaryBean, int[] ids, String url, int priority) {
    	this(primaryBean, -1, true, priority);
        if (ids != null && ids.length > 0) {
            int length = ids.length;
            this.ids = new int[length];

            // The array is copied element by element, so later changes to the caller's array do
            // not reach the tracker.
            for (int i = 0; i < length; i++) {
                this.ids[i] = ids[i];
            }
        } else {
            this.ids = null;
        }
        this.url = url;
    }

    /**
     * Takes the id and most fields from the primary bean but the start time from the response
     * bean, and adds a record only when both beans exist.
     */
    private void addFallbackResult(ArrayList<NetResultBean> transferData) {
        if (this.primaryBean != null && this.responseBean != null) {
            NetResultBean transfer = new NetResultBean();
            transfer.setSi(this.primaryBean.getSi());
            transfer.setSt(this.responseBean.getSt());
            transfer.setEt(this.primaryBean.getEt());

            transfer.setCt(this.primaryBean.getCt());
            transfer.setSti(this.primaryBean.getSti());
            transfer.setNsi(this.primaryBean.getNsi());
            transfer.setTi(this.primaryBean.getTi());
            transfer.setTp(this.primaryBean.getTp());
            transfer.setLi(this.primaryBean.getLi());
            transfer.setLp(this.primaryBean.getLp());

            transfer.setMi(this.primaryBean.getMi());
            transfer.setKv(this.primaryBean.getKv());
            transferData.add(transfer);
            this.fallbackAdded = true;
        }
    }

    
    /**
     * handleDataRecord receives this tracker with its beans, stats, network type and url, and the
     * same entry object is returned.
     */
    public final NetResultBean processTransfer(int responseCode, NetResultBean entry, byte[] uid) {
        NetEventProcessor.handleDataRecord(this, responseCode, entry, this.primaryBean, this.netType, this.requestBean,
        		this.responseBean, this.requestStats, this.responseStats, this.url, uid);

        return entry;
    }

    public final int getPriority() {
 	   return this.priority;
    }
    
    /**
     * 设置事务编号
     * 
     * @param sequenceNo
     */
    public final void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    /**
     * 添加响应Element
     * 
     * @param responseBean
     */
    public final void addResponse(NetResultBean responseBean) {
        this.responseQueue.add(responseBean);
    }

    public final void setRequestBeans(NetResultBean requestBean, NetResultBean responseBean) {
        this.requestBean = requestBean;
        this.responseBean = responseBean;
    }

    public final void setUrl(String url) {
        // new String makes a distinct copy; a null url throws a NullPointerException.
        this.url = new String(url);
    }

    /**
     * 标记该事务的所有数据已就绪
     * 
     * @param ready
     */
    public final void setReady(boolean ready) {
        this.ready = true;
    }

    /**
     * 判断该事务是否已就绪
     * 
     * @return
     */
    public final boolean isReady() {
        return this.ready;
    }

    
    public final void addRequest(NetResultBean requestBean) {
        this.requestQueue.add(requestBean);
    }

    public final void markFinished(boolean finished) {
        this.finished = true;
    }

    public final void setNetType(int netType) {
        this.netType = netType;
    }

    public final void setErrorCodeForced(boolean forced) {
        this.errorCodeForced = true;
    }

    public final int[] getIds() {
        return this.ids;
    }

    /**
     * 转换成传输元素列表
     * 
     * @return
     */
    public final ArrayList<NetResultBean> buildTransferList() {
        // There are three outcomes. With no queued responses the list holds at most the fallback
        // record. With at least as many responses as requests, the pairs are merged and the
        // leftovers appended. With fewer responses than requests, an empty list is returned and
        // both queues are left untouched.
        ArrayList<NetResultBean> transferList = new ArrayList<NetResultBean>();

        if (this.responseQueue.size() <= 0) {
        	logger.debug(this.primaryBean.getSi() + ", no transferData");
        }

        int requestCount = this.requestQueue.size();
        int responseCount = this.responseQueue.size();

          // 事务当中只存在有一次请求和响应的情况
        if (responseCount == 0) {
            // The fallback needs a response bean and no request bean, and is built at most once
            // per tracker.
            if ((this.responseBean == null) || (this.requestBean != null) || this.fallbackAdded) {
                return transferList;
            }
            this.addFallbackResult(transferList);
        }
        
        // 按事务当中存在多个请求和响应来处理
        else if(responseCount  >= requestCount && !this.fallbackAdded){
            // 遍历NetResultBean的bucket, 合并同一事务上的所有请求和响应
        	int count =1;
        	NetResultBean responseBean;
        	NetResultBean requestBean = this.requestQueue.poll();
        	
    		// Pairs the i-th request with the i-th response and stops after requestCount requests.
    		// responseCount >= requestCount was checked, so each request has a response to poll.
    		while(requestBean!=null && requestCount >= count){
    			
    			responseBean = this.responseQueue.poll();

                requestBean.setSi(this.primaryBean.getSi());

                // 请求返回的时间
				if (responseBean.getSt() >= requestBean.getSt()) {
					// 下载耗时
					int downloadTime = (int) (requestBean.getEt() - requestBean.getSt());
					// Computed before st is overwritten, because it needs the request's own start.
					// Example: et 1500 and st 1200 give 300; if et equals st but rds is nonzero,
					// the value becomes 999 instead of 0.
					downloadTime = requestBean.getRds() != 0 && downloadTime == 0 ? 999 : downloadTime;
					requestBean.setDti(downloadTime);
					
					// 返回(接收)时间
					long receivecTime = responseBean.getSt();
					
					// From here on, st holds the response start. rt is the response et minus that
					// start, for example 2000 - 1700 = 300.
					requestBean.setSt(receivecTime);
					requestBean.setSti(responseBean.getSti());
					requestBean.setRd(responseBean.getRd());
					requestBean.setRh(responseBean.getRh());
					requestBean.setRu(responseBean.getRu());
					requestBean.setRt((int) (responseBean.getEt() - receivecTime));
					requestBean.setRg(responseBean.getRg());
					requestBean.setNsi(responseBean.getNsi());

					// Paired records take mi and kv from HarvestInfo, while the fallback record
					// copies them from the primary bean.
					requestBean.setMi(HarvestInfo.getInstance().getMi());
					requestBean.setKv(HarvestInfo.getInstance().getKv());

					transferList.add(requestBean);
				} 
				else {
					logger.info("过滤元素接收时间小于元素请求时间的数据....");
					// A pair whose response starts before its request is dropped and the fallback
					// added instead, which can add one fallback per dropped pair.
					this.addFallbackResult(transferList);
				}
    			
    			count++;
    			// Once count exceeds requestCount no further request is polled, so the loop ends.
    			requestBean = (requestCount >= count) ? this.requestQueue.poll() :null;
    		}
            
            
            // generate fallback event for unrequested result.
            if (this.responseQueue.size() > 0) {
            	NetResultBean [] beans = new NetResultBean[this.responseQueue.size()];
            	// Iterates over an array snapshot, so removals from the queue inside the loop do
            	// not change the iteration.
            	NetResultBean[] arrayBuffer = this.responseQueue.toArray(beans);
                for (NetResultBean responseData : arrayBuffer) {
                    // Leftovers with ei 0 or 642 stay queued unless errorCodeForced is set. When
                    // it is set, they are removed, ei 0 is rewritten to 641, and they are added.
                    // Any other leftover is removed and added unchanged.
                    if ((responseData.getEi() == 0) || (responseData.getEi() == 642)) {
                        if (!this.errorCodeForced) {
                            continue;
                        }

                        this.responseQueue.remove(responseData);

                        if (responseData.getEi() == 0) {
                            responseData.setEi(641);
                        }
                        logger.info("TransferData { netId='" + responseData.getSi() + "' start='" + responseData.getSt() + "' end='" + responseData.getEt() + "' reqTime='" + responseData.getRt() + "' reqURL='" + responseData.getRu() + "' reqHeader='" + responseData.getRh() + "' reqSize='" + responseData.getRd() + "' respTime='" + responseData.getRti() + "' respHeader='" + responseData.getRhe() + "' respSize='" + responseData.getRds() + "' downloadTime='" + responseData.getDti() + "' errCode='" + responseData.getEi() + "' }");
                        transferList.add(responseData);
                        continue;
                    }
                    this.responseQueue.remove(responseData);
                    logger.info("TransferData { netId='" + responseData.getSi() + "' start='" + responseData.getSt() + "' end='" + responseData.getEt() + "' reqTime='" + responseData.getRt() + "' reqURL='" + responseData.getRu() + "' reqHeader='" + responseData.getRh() + "' reqSize='" + responseData.getRd() + "' respTime='" + responseData.getRti() + "' respHeader='" + responseData.getRhe() + "' respSize='" + responseData.getRds() + "' downloadTime='" + responseData.getDti() + "' errCode='" + responseData.getEi() + "' }");
                    transferList.add(responseData);
                }
            }
        }
        return transferList;
    }

    public final int getSequenceNo() {
        return this.sequenceNo;
    }

    /**
     * 获取事务是否已完结
     * 
     * @return
     */
    public final boolean isFinished() {
        return this.finished;
    }

    public final boolean isErrorCodeForced() {
        return this.errorCodeForced;
    }

    public final boolean isLocalHost() {
    	  if (this.primaryBean != null) {
    		  // The server address from getTi is cast to int and rendered as text; a blank result
    		  // or a 127. prefix counts as local.
    		  String serverIp = EventCollector.ipToString((int) this.primaryBean.getTi());

    		  if ((serverIp.trim().length() == 0) || serverIp.startsWith("127.")) {
    			  return true;
    		  }
    	  }
    	  return false;
    }

    public final boolean isWifi() {
    	return this.netType == 1;
    }

    public final NetResultBean getPrimaryBean() {
    	return this.primaryBean;
    }

    public final String getUrl() {
        return this.url;
    }

    public final ConcurrentLinkedQueue<NetResultBean> getResponseQueue() {
        return this.responseQueue;
    }

    public final ConcurrentLinkedQueue<NetResultBean> getRequestQueue() {
        return this.requestQueue;
    }

    public final boolean hasNetType() {
        return this.netType != 0;
    }

    public final int getTypeCode() {
        return this.typeCode;
    }

    public final int getLocalPort() {
        // Returns 0 without a primary bean; toString joins typeCode and this port, for example
        // "-1:5000".
        return (this.primaryBean != null) ? this.primaryBean.getLp() : 0;
    }

    public final String toString() {
        return this.typeCode + ":" + this.getLocalPort();
    }

}
