/*
 * Turns native DNS and socket hook events into NetTransferTracker records kept in the shared
 * resultRecords list, and splits captured HTTP byte streams into request and response beans.
 * handleDnsEvent and the connect branches of handleSocketEvent create trackers, adding them under
 * recordLock. Later socket events with the same socket id or local port look the newest matching
 * tracker up again, by scanning the list backwards. They then update its primary bean, or pass
 * payloads to buildNetResult, which hands them to the tracker. Types 25 and 26 link a tracker to a
 * hook id through setSequenceNo, and the SSL event types then find it by that number.
 * handleDataRecord is static and keeps its pending request and response beans on the tracker
 * between calls through setRequestBeans.
 */
package com.welvilio.dataprocess;

import android.os.SystemClock;

import com.welvilio.agent.android.harvest.HarvestInfo;
import com.welvilio.agent.android.harvest.NetStateInfo;
import com.welvilio.agent.android.obj.data.NetResultBean;
import com.welvilio.core.AgentConfig;
import com.welvilio.crash.UploadWorker;
import com.welvilio.device.DeviceHealth;
import com.welvilio.http.HttpDataParser;
import com.welvilio.http.ParseState;
import com.welvilio.logging.Logger;
import com.welvilio.logging.LoggerFactory;
import com.welvilio.net.format.DnsEventData;
import com.welvilio.net.format.SocketEventData;
import com.welvilio.transfer.NetTransferTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds the shared record list and lock. Every handling method is final, private or static, so
 * subclasses inherit the event handling unchanged.
 */
public abstract class NetEventProcessor {

	private static Logger logger = LoggerFactory.getLogger();
	private static final String TAG = NetEventProcessor.class.getName();
	/**
	 * Written only by updateLastTime, in microseconds of uptime.
	 */
	private long lastUpdateTime  = 0L;
	/**
	 * Orders beans by start time, newest first. For example, st 5 against st 3 gives diff 2, so
	 * the bean with st 5 sorts first.
	 */
	private Comparator<NetResultBean> resultStartComparator = new Comparator<NetResultBean>() {
		@Override
		public int compare(NetResultBean left, NetResultBean right) {
			long diff = left.getSt() - right.getSt();
			if (diff > 0) {
				return -1;
			} else if (diff < 0) {
				return 1;
			} else {
				return 0;
			}
		}
	};

	/**
	 * Same descending order as resultStartComparator, but keyed on each tracker's primary bean
	 * start time.
	 */
	private Comparator<NetTransferTracker> transferStartComparator = new Comparator<NetTransferTracker>() {
		@Override
		public int compare(NetTransferTracker left, NetTransferTracker right) {
			long diff = left.getPrimaryBean().getSt() - right.getPrimaryBean().getSt();
			if (diff > 0) {
				return -1;
			} else if (diff < 0) {
				return 1;
			} else {
				return 0;
			}
		}
	};

	/**
	 * Ascending counterpart of resultStartComparator: st 3 sorts before st 5.
	 */
	private Comparator<NetResultBean> resultStartAscComparator = new Comparator<NetResultBean>() {
		@Override
		public int compare(NetResultBean left, NetResultBean right) {
			long diff = left.getSt() - right.getSt();
			if (diff > 0) {
				return 1;
			} else if (diff < 0) {
				return -1;
			} else {
				return 0;
			}
		}
	};

	/**
	 * Trackers are appended in arrival order, so the backward scans in the lookup helpers reach
	 * the newest tracker first. The synchronized wrapper makes single calls atomic. recordLock is
	 * also taken around the adds in the DNS and connect paths, and around the type 22 lookup.
	 */
	public List<NetTransferTracker> resultRecords = Collections.synchronizedList(new ArrayList<NetTransferTracker>());

	/**
	 * Guards the creation and append of trackers, and the abnormal-close update. Other branches of
	 * handleSocketEvent read the list without it.
	 */
	public Lock recordLock = new ReentrantLock();
	/**
	 * 从header获取statusCode和rgu
	 * @param record
	 * @param resultBean
	 * @param headerParser
	 * @param rawBean
	 * @param checkContentLength 是否检测contentLength
	 * @return 状态码
	 */
	private static int parseResponseHeaders(final NetTransferTracker record,
	                                        final NetResultBean resultBean,
	                                        final HttpDataParser headerParser,
	                                        final NetResultBean rawBean,
	                                        final boolean checkContentLength) {
		// Fills a response bean from the parsed header buffer and returns the status code. It
		// returns 0 when no status line is found, and returns 100 without storing it, so that the
		// caller can handle Continue. The rgu value is copied from the br-resp-key header only
		// when a tracker is given.
		int result = 0;
		// rawBean is null on the connection-close flush path, which leaves the end time and
		// sub-error unchanged there.
		if (rawBean != null) {
			resultBean.setEt(rawBean.getEt());
			resultBean.setSe(rawBean.getEi());
		}
		resultBean.setRds(headerParser.getDataSize());
		try{
			String header = null;
			try {
				header = new String(headerParser.buffer.bytes, "utf-8");
				String key = HttpUtils.getHeaderValue("br-resp-key",header);
				if (record != null) {
					resultBean.setRgu(key);
				}
				// The status line must have at least one byte before "TTP/1.1 ". A match at index
				// 0 or no match returns 0. When the match is at index 1, as in "HTTP/1.1 200", the
				// header is kept as is. When it is further in, as in "xxHTTP/1.1" at index 3, the
				// header is cut at index 2 so that it starts with the letter before "TTP".
				int start = header.indexOf("TTP/1.1 ");
				if (start <= 0) {
					return result;
				}
				if (start > 1) {
					header = header.substring(start - 1);
				}
				result = HttpUtils.parseStatusCode(header);

				//状态码为100时直接返回，由调用方处理。
				if (result == 100) {
					return result;
				}
				//设置responseBean下的状态码
				resultBean.setEi(result);

				//截取响应数据。
				if (header.length() > 8192) {
					resultBean.setRhe(header.substring(0, 8192));
				} else {
					resultBean.setRhe(header);
				}
			} catch (NumberFormatException e) {
				logger.logError("exception occured while parsing stateCode, header : " + header);
			}

			// Only the close-flush call in handleDataRecord asks for the Content-Length check. The
			// in-stream call passes false.
			if (!checkContentLength) {
				return result;
			}
			String len;
			try {
				len = HttpUtils.getHeaderValue("content-length", header.toLowerCase());
				// A missing or empty Content-Length is read as 0, and 0 can never exceed the
				// received byte count.
				if (len == null || len.equals("")) {
					len = "0";
				}
				try {
					int contentLength = Integer.parseInt(len);
					// Received body bytes are the total data size minus the header buffer length.
					// For example, rds 1500 with a 300-byte header gives 1200. A Content-Length of
					// 2000 then marks the bean 643, but only when rawBean is non-null.
					int receivedLen = resultBean.getRds() - headerParser.buffer.bytes.length;
					if (contentLength > receivedLen && receivedLen > 0) {
						if (rawBean != null) {
							resultBean.setEi(643);
						}
					}
				} catch (NumberFormatException e) {
				}
			} catch (Exception e) {
			}
		}catch (Exception e){
			// Any other failure keeps whatever status code was parsed before it.
			return result;
		}

		return result;
	}

	/**
	 * Joins seconds and microseconds into microseconds, then subtracts the server offset times
	 * 1000. For example, sec 2, usec 500 and an offset of 1 give 2,000,500 - 1,000 = 1,999,500.
	 */
	private static long toAbsoluteTime(long sec, long usec) {
		return sec * 1000000L + usec - AgentConfig.getInstance().getServerTimeOffset() * 1000L;
	}

	public static String ipToString(long ip) {
		// The address is stored low byte first, and the lowest byte is printed first. For example,
		// 0x0100007F prints as 127.0.0.1.
		long ip0 = ip & 0xFFL;
		long ip1 = ip & 0xFF00L;
		long ip2 = ip & 0xFF0000L;
		// The high mask also keeps any sign-extended bits from an int argument. The final shift
		// and 0xFF mask reduce it to the single top byte.
		long ip3 = ip & ~0xFFFFFFL;
		// ipInt reverses the byte order for the debug log only. For example, 0x0100007F becomes
		// 0x7F000001.
		long ipInt = (ip0 << 24) | (ip1 << 8) | (ip2 >> 8) | ((ip3 >> 24) & 0xFFL);
		StringBuilder builder = new StringBuilder();
		builder.append(ip0).append(".")
				.append(ip1 >> 8).append(".")
				.append(ip2 >> 16).append(".")
				.append((ip3 >> 24) & 0xFFL);
		String ipRet = builder.toString();

		if(AgentConfig.debugEnabled){
			logger.debug("ipHex : " + Long.toHexString(ipInt) + " -- ipStr : " + ipRet);
		}
		return ipRet;
	}

	/**
	 * 从请求头信息中解析出请求URL
	 * @param header
	 * @return
	 */
	private static String parseRequestUrl(String header, String host, boolean isHttps) {
		String url = null;
		try {
			String requestLine = header.substring(0,header.indexOf("\r\n"));
			String[] context = null;
			if (requestLine != null) {
				context = requestLine.split(" ");
			}
			if (context != null) {
				String requestUrl = context[1];
				if (context[0].toLowerCase().equals("connect")) {
					url = "";
				} else {
					if (requestUrl.startsWith("http://") || requestUrl.startsWith("https://")) {
						url = requestUrl;
					} else {
						if (host == null || host.trim().length() <= 0) {
							url = requestUrl;
						} else {
							String domainPrefix = null;
							if (isHttps) {
								domainPrefix = "https://";
							} else {
								domainPrefix = "http://";
							}
							if (requestUrl.startsWith("/")) {
								url = domainPrefix + host + requestUrl;
							} else {
								url = domainPrefix + host + "/" + requestUrl;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			logger.logError("exception occured while parsing request address, header : " + header);
		}

		return url;
	}

	private static NetResultBean buildNetResult(NetTransferTracker tracker,
	                                            int type,
	                                            int subEi,
	                                            byte[] content,
	                                            int contentLength,
	                                            long et,
	                                            long startTime,
											boolean isIb) {
		// Once any payload or close result is built, the tracker is in direct mode. Close and
		// connect-end handling then stop overwriting the connection time and the 652 code.
		tracker.directMode = true;
		NetResultBean result = new NetResultBean();
		switch (type) {
			// For a send (type 0), callers pass the event start as et and the event end as
			// startTime, so st and et come out as event start and end. The SSL time is copied only
			// for sends.
			case 0: {
				result.setRd(contentLength);
				result.setSt(et);
				result.setEt(startTime);
				result.setSti(tracker.getPrimaryBean().getSti());
				result.setLi(tracker.getPrimaryBean().getLi());
				result.setLp(tracker.getPrimaryBean().getLp());
				result.setTi(tracker.getPrimaryBean().getTi());
				result.setTp(tracker.getPrimaryBean().getTp());
				result.setCt(tracker.getPrimaryBean().getCt());
				break;
			}
			case 1: {
				result.setRds(contentLength);
				result.setSt(et);
				result.setEt(startTime);
				result.setLi(tracker.getPrimaryBean().getLi());
				result.setLp(tracker.getPrimaryBean().getLp());
				result.setTi(tracker.getPrimaryBean().getTi());
				result.setTp(tracker.getPrimaryBean().getTp());
				result.setCt(tracker.getPrimaryBean().getCt());
				break;
			}

			// Close (2), peer close (3) and error (4) results carry no payload fields, only the
			// codes, the network info and the tracker.
			default:
				break;
		}
		result.setEi(UploadWorker.convertResponseCode(subEi, 600));
		result.setSe(subEi);
		result.setIb(isIb);
		result.setMi(HarvestInfo.getInstance().getMi());
		result.setKv(HarvestInfo.getInstance().getKv());

		// Uses the network state recorded on the tracker's primary bean, falling back to the
		// current global state when that is null.
		result.setNsi(tracker.getPrimaryBean().getNsi());

		if(tracker.getPrimaryBean().getNsi() == null){
			result.setNsi(NetStateInfo.getInstance().getNsi());
		}

		// Payload bytes are passed on only once the tracker reports a network type, so earlier
		// data is processed without content.
		if(content == null || !tracker.hasNetType()) {
			return tracker.processTransfer(type, result, null);
		} else {
			return tracker.processTransfer(type, result, content);
		}
	}

	private static NetTransferTracker findRecordByPortAndSocket(int socketId, int localPort, int type, List<NetTransferTracker> trackerList) {
		// Scans forward, so the oldest match wins. A tracker matches on the sequence number set by
		// a type 25/26 event. Trackers forced to an error code are skipped. A positive local port,
		// or a type of 0 or less, accepts any match. Otherwise the type must equal the tracker's
		// type code, and callers pass the remote port as that type.
		for (NetTransferTracker tracker : trackerList) {
			if (socketId == tracker.getSequenceNo()) {
				if (!tracker.isErrorCodeForced()) {
					if (localPort > 0 || type <= 0 || type == tracker.getTypeCode()) {
						return tracker;
					}
				}
			}
		}
		return null;
	}
	/**
	 * 从记录的相应报文中，逆向查找待处理的匹配任务。
	 * @param localPort
	 * @param socketId
	 * @param trackerList
	 * @return
	 */
	private static NetTransferTracker findLatestRecord(int localPort, int socketId, List<NetTransferTracker> trackerList) {
		// Scans from the newest tracker, skipping forced-error ones. A positive local port matches
		// on local port. Otherwise a positive socket id matches on type code, and if both are zero
		// or less nothing matches. A null list returns null.
		if (trackerList != null) {
			for (int i = trackerList.size() - 1; i >= 0; i--) {
				NetTransferTracker record = trackerList.get(i);
				if (!record.isErrorCodeForced()) {
					if (localPort > 0) {
						if (localPort == record.getLocalPort()) {
							return record;
						}
					} else if (socketId > 0 && socketId == record.getTypeCode()) {
						return record;
					}
				}
			}
		}

		return null;
	}

	private void handleConnectionClose(int localPort, int socketId, long closeTime, int errorCode, List<NetTransferTracker> trackerList, int type, boolean isIb) {
		// time is the close time minus the primary bean start, narrowed to int, and is passed to
		// buildNetResult as both of its time arguments.
		if ((trackerList == null || trackerList.size() == 0)) {
			logger.debug(socketId + "socketId,connection-close data, can not find result record.." + "localPort:"  + localPort);
		} else {
			NetTransferTracker record = findLatestRecord(localPort, socketId, trackerList);
			if (record != null) {
				NetResultBean resultBean = record.getPrimaryBean();
				int time = (int)(closeTime - resultBean.getSt());
				// A connection that never carried data (not in direct mode) and still has no error
				// is marked 652, with the close delay as its connection time.
				if (!record.directMode) {
					if (resultBean.getEi() == 0) {
						resultBean.setCt(time);
						resultBean.setEi(652);
					}
				}
				// Type 9 (client close) builds a type 2 result, and type 23 (peer close) builds a
				// type 3 result. Any other type only logs.
				if(type == 9){ // client close count
					buildNetResult(record, 2, errorCode, null, 0, time, time, isIb);
					logger.debug("client close.....socketId：" + socketId + ",close time:" + time);
				}else if( type == 23){
					buildNetResult(record, 3, errorCode, null, 0, time, time, isIb);
					logger.debug("server close.....socketId：" + socketId + ",close time:" + time);
				}else{
					logger.debug("close connection.....socketId：" + socketId + "," + time);
				}

				// A clean close (error 0) forces the error flag, which hides this tracker from
				// every lookup helper, so a reused port or id maps to a newer tracker.
				if (errorCode == 0) {
					record.setErrorCodeForced(true);
				}
			} else {
				logger.debug("can not find close-operation from result record.....socketId：" + socketId);
			}
		}
	}

	private void handleTcpConnectEnd(long tagAddress, int port, int localPort, int errorCode, long connEndTime, List<NetTransferTracker> trackerList, int type) {
		// Callers pass the local port as port and the socket id as localPort, so the lookup tries
		// the local port first and then the socket id. The connection time is the event end minus
		// the primary bean start. Error handling applies only to type 4, and type 32 only records
		// that time.
		if ((trackerList == null || trackerList.size() == 0)) {
			logger.debug(localPort + "socketId,tcp-connect-end data, can not find result record." + " localport:" + port);
		} else {
			NetTransferTracker record = findLatestRecord(port, localPort, trackerList);
			if (record != null) {
				NetResultBean resultBean = record.getPrimaryBean();
				logger.debug("handleTcpConnectEnd ip : " + ipToString(resultBean.getTi()) + " port : " + resultBean.getTp() + " type : " + type);
				long ct = connEndTime - resultBean.getSt();
				if (!record.directMode) {
					resultBean.setCt((int) ct);
				}

				if(type == 4){//hook error
					// No error and no target address on a record without data is recorded as the
					// generic 652.
					if (tagAddress == 0 && errorCode == 0) {
						// handle none errorCode and address information
						if (!record.directMode) {
							resultBean.setEi(652);
						}
					}

					if (resultBean.getTi() == 0 && tagAddress != 0) {
						resultBean.setTi(tagAddress);
					}
					// Any code other than 110 ends direct-mode waiting, so later close handling
					// will not reset the connection time or the code.
					if(errorCode != 110){
						record.directMode = true;
					}
					int ei = resultBean.getEi();
					// The hook code replaces the current one only when that is 0, 110 or 615, so a
					// more specific earlier error is kept.
					if (ei == 0 || ei == 110 || ei == 615) {
						int statusCode = UploadWorker.convertResponseCode(errorCode, 652);
						resultBean.setEi(statusCode);
						resultBean.setSe(errorCode);
					}
				}
			}
		}
	}

	public static void handleDataRecord(NetTransferTracker record,
	                                    int type,
	                                    NetResultBean result,
	                                    NetResultBean rawBean,
	                                    int isHttp,
	                                    NetResultBean reqBean,
	                                    NetResultBean responseBean,
	                                    HttpDataParser headerParser,
	                                    HttpDataParser responseHeaderParser,
	                                    String url,
	                                    byte[] content) {
		// Processes one captured chunk for a tracker. It continues the pending request bean and
		// response bean that the caller passes in, and stores both back with setRequestBeans at
		// the end. Request beans are passed to addResponse, and response beans to addRequest. The
		// response queue is then scanned as the list of requests, and the request queue size is
		// taken as the number answered so far.
		if (record == null) {
			logger.logError(rawBean.getSi() + "connect, result record null, discard!");
			return;
		}
		// Sub-error 11 marks a hook retry, and that chunk is ignored.
		int statusCode = result.getSe();
		if (statusCode == 11) {
			logger.debug("Hook try again data..");
			return;
		}

		int baseLine;

		switch (type) {
			case 0: //sniffer req
				baseLine = result.getRd();
				break;
			case 1: //sniffer resp
				baseLine = result.getRds();
				break;
			default: baseLine = 0;
		}

		// baseLine is the chunk size in bytes. Empty send or receive chunks end the call, while
		// close (2) and the other types 3 and 4 go on with a size of 0.
		if(baseLine == 0 && type != 2  && type !=3 && type != 4){
			return;
		}

		long rt = result.getSt();
		long endTime = result.getEt();
		int sti = result.getSti();
		switch (type) {
			case 0:
				// A chunk with a non-zero sub-error returns before setRequestBeans, so the pending
				// beans the caller passed are not written back.
				if (statusCode == 0) {
					if (reqBean == null) {
						reqBean = new NetResultBean();
						reqBean.setSt(rt);
						reqBean.setEt(endTime);
						reqBean.setSti(sti);
						reqBean.setRt((int) (endTime - rt));
					}
					reqBean.setLi(result.getLi());
					reqBean.setLp(result.getLp());
					reqBean.setTi(result.getTi());
					reqBean.setTp(result.getTp());
					reqBean.setCt(result.getCt());
					reqBean.setNsi(result.getNsi());
					reqBean.setMi(result.getMi());
					reqBean.setKv(result.getKv());
					if (isHttp != 0) {
						int offset = 0;
						// parse returns the offset where it stopped, or -1 once the input is used
						// up. The loop keeps parsing the rest of the chunk after each complete
						// header, so one chunk can yield several requests.
						while (true) {
							if (content != null) {
								offset = headerParser.parse(content, offset, true);
							} else {
								offset = headerParser.parse(result.getRh().getBytes(), offset, true);
							}
							ParseState state = headerParser.state;
							if (state == ParseState.COMPLETE) {
								// Passing result as the last argument sets the request end time
								// from this chunk. The code becomes 642 when the chunk has no
								// error, or the converted code with default 653 when it has one.
								parseRequestHeaders(record, reqBean, url, rawBean, headerParser, result);
								record.setNetType(1);
								record.addResponse(reqBean);
								reqBean = null;
								// Bytes left after a complete header start the next request. For
								// example, a 1000-byte chunk whose header completes at offset 400
								// starts a new bean with rd 600.
								if (offset < baseLine && offset != -1) {
									reqBean = new NetResultBean();
									reqBean.setSt(endTime);  // 数据往返时间
									reqBean.setEt(endTime);
									reqBean.setSti(sti);
									reqBean.setRd(baseLine - offset);
									reqBean.setIb(result.isIb());
								}
								headerParser.reset();
							} else if (state == ParseState.NOT_HTTP) {
								record.setNetType(0);
							} else if (state == ParseState.HEADER_INCOMPLETE_WAITH || state.ordinal() >= ParseState.HEADER_INCOMPLETE_0.ordinal()) {
								record.setNetType(1);
							}
							if (offset == -1) {
								break;
							}
						}
					} else {
						// Non-HTTP sends add up on one bean, and the round trip is measured from
						// that bean's first start to this chunk's end.
						reqBean.setRd(reqBean.getRd() + baseLine);
						reqBean.setEt(endTime);
						reqBean.setRt((int) (endTime - reqBean.getSt()));
						int subErrorCode = result.getEi();
						reqBean.setEi(UploadWorker.convertResponseCode(subErrorCode, 600));
						reqBean.setSe(result.getEi());
						// A new send after a non-HTTP response means the earlier response is
						// complete, so it is recorded before being cleared.
						if (isHttp == 0 && responseBean != null) {
							//非HTTP数据，直接记录已有的响应包。
							handleResponseRecord(record, responseBean);
							responseBean = null;
						}
					}
				} else {
					return;
				}
				break;
			case 1:
				if (isHttp == -1) {
					record.setNetType(0);
				}
				if (statusCode == 0) {
					if (responseBean == null) {    //请求和响应数据报是半双工模式,分开处理
						// For non-HTTP streams, the pending request is queued when the first reply
						// byte arrives. For HTTP, requests were already queued as their headers
						// completed.
						if (reqBean != null && isHttp != 1) {
							record.addResponse(reqBean);
							reqBean = null;
						}
						responseBean = new NetResultBean();
						responseBean.setSt(endTime);
						checkResponseTiming(record, responseBean);
						responseBean.setIb(result.isIb());
					}
					responseBean.setLi(result.getLi());
					responseBean.setLp(result.getLp());
					responseBean.setTi(result.getTi());
					responseBean.setTp(result.getTp());
					responseBean.setCt(result.getCt());
					responseBean.setNsi(result.getNsi());
					responseBean.setEi(UploadWorker.convertResponseCode(result.getEi(), 600));
					responseBean.setSe(result.getEi());
					responseBean.setEt(endTime);
					// A bean created as background becomes foreground once any of its chunks is
					// foreground. Nothing here sets it back.
					if (!result.isIb()) {
						responseBean.setIb(result.isIb());
					}
					if (isHttp == 1) {
						int offset = 0;
						while (true) {
							if (content != null) {
								offset = responseHeaderParser.parse(content, offset, false);
							} else {
								offset = responseHeaderParser.parse(result.getRhe().getBytes(), offset, false);
							}
							// The response size grows by the offset reached, or by the whole chunk
							// size when the parser returns -1.
							if (offset == -1) {
								responseBean.setRds(responseBean.getRds() + baseLine);
							} else {
								responseBean.setRds(responseBean.getRds() + offset);
							}

							if (responseHeaderParser.state == ParseState.COMPLETE) {
								int respState = parseResponseHeaders(record, responseBean, responseHeaderParser, result, false);
								//状态码为100时，请求数据尚未发送完毕，需单独处理。
								if (respState == 100) {
									//根据收到的响应包个数，过滤需要的请求包记录。获取未被过滤的HTTP请求包
									int size = record.getRequestQueue().size();
									// The loop skips `size` turns without advancing the iterator,
									// then reads every element. It therefore ends on the last
									// queued request whenever the queue is non-empty, and on null
									// otherwise.
									Iterator<NetResultBean> iterator = record.getResponseQueue().iterator();
									int index = 0;
									NetResultBean respBean = null;
									while (iterator.hasNext()) {
										//获得需要的请求包。
										if (index >= size) {
											respBean = iterator.next();
										}
										index++;
									}
									if (null != respBean) {
										// A 100 reply to a request without a 100-continue header
										// is dropped. Otherwise the request is held in reqBean and
										// flagged until the final response arrives.
										if (!respBean.getRh().contains("100-continue")) {
											//请求头中没有100-continue标记，丢弃本次响应。
											responseBean = null;
											break;
										}
										record.flagged = true;
										//将找到的请求包作为后续数据的起始请求包。
										reqBean = respBean;
									}
									responseBean = null;

									break;
								}
								// The final response after a 100 Continue clears the held request,
								// which is already queued.
								if (record.flagged) {
									record.flagged = false;
									reqBean = null;
								}
								handleResponseRecord(record, responseBean);
								responseBean = null;
								// Trailing bytes after a complete response header start the next
								// response bean with the remaining size.
								if (offset < baseLine && offset != -1) {
									responseBean = new NetResultBean();
									responseBean.setSt(endTime);
									responseBean.setRds(baseLine - offset);
									checkResponseTiming(record, responseBean);
								}
								responseHeaderParser.reset();
							}
							if (offset == -1) {
								break;
							}
						}
					} else {
						responseBean.setRds(responseBean.getRds() + baseLine);
						if (reqBean != null) {
							record.addResponse(reqBean);
							reqBean = null;
						}
					}
				} else {
					return;
				}
				break;
			// On close, both pending beans are flushed to the tracker. For HTTP, the request
			// header is parsed without a chunk, so its end time and code stay unchanged. The
			// response is queued only when checkResponseTiming allows it, and its Content-Length
			// is checked against the bytes received.
			case 2: {
				if (isHttp == 1) {
					if (reqBean != null) {
						parseRequestHeaders(record, reqBean, url, rawBean, headerParser, null);
						record.addResponse(reqBean);
						headerParser.reset();
					}
					if (responseBean != null) {
						if (checkResponseTiming(record, responseBean)) {
							parseResponseHeaders(record, responseBean, responseHeaderParser, null, true);
							record.addRequest(responseBean);
						}
						responseHeaderParser.reset();
					}
				} else {
					if (reqBean != null) {
						record.addResponse(reqBean);
					}
					if (responseBean != null) {
						record.addRequest(responseBean);
					}
				}
				reqBean = null;
				responseBean = null;
				break;
			}
			case 3:
			case 4:
				break;
			default: {
				logger.warn("unknown data type transfering...");
				break;
			}
		}
		// Reached after every branch that does not return early, so the tracker always holds the
		// latest pending pair, which may be null.
		record.setRequestBeans(reqBean, responseBean);
	}

	/**
	 * 记录响应参数。
	 * @param record
	 * @param responseBean
	 */
	private static void handleResponseRecord(NetTransferTracker record, NetResultBean responseBean) {
		//根据收到的响应包个数，过滤需要的请求包记录。
		int size = record.getRequestQueue().size();
		// The iterator loop ends on the last queued request, or on null for an empty queue, as in
		// the 100 Continue branch. A background request is removed and its response is discarded.
		// Otherwise, or when no request exists, the response is queued.
		Iterator<NetResultBean> iterator = record.getResponseQueue().iterator();
		int index = 0;
		NetResultBean tmpBean = null;
		while (iterator.hasNext()) {
			//获得需要的请求包。
			if (index >= size) {
				tmpBean = iterator.next();
			}
			index++;
		}
		if (null != tmpBean) {
			//后台数据包，舍弃当前请求包，同时删除未处理的相应记录。
			if (tmpBean.isIb()) {
				record.getResponseQueue().remove(tmpBean);
				logger.info(tmpBean.getRu() + ",this element's request is background data,remove request data from list,and give up response data");
			} else {
				//记录请求参数。
				record.addRequest(responseBean);
			}
		} else {
			logger.info("this error data ? this response data has no requestdata.");
			//记录请求参数。
			record.addRequest(responseBean);
		}
	}

	private static void parseRequestHeaders(NetTransferTracker record,
	                                        NetResultBean resultBean,
	                                        String url,
	                                        NetResultBean rawBean,
	                                        HttpDataParser headerParser,
	                                        NetResultBean responseParser) {
		// Decodes the header buffer as UTF-8. The Host value, without any port, becomes the
		// tracker URL when no URL was given. The rg key is copied from the br-req-key header.
		try {
			String header = new String(headerParser.buffer.bytes, "utf-8");
			String host = HttpUtils.getHeaderValue("Host", header);
			if ((host != null) && !host.equals("")) {
				String serverDomain = null;
				if (host.contains(":")) {
					serverDomain = host.split(":")[0];
				}
				if (serverDomain == null) {
					serverDomain = host;
				}
				if (url == null && record != null){
					record.setUrl(serverDomain);
				}
			}
			String key = HttpUtils.getHeaderValue("br-req-key", header);
			if (record != null) {
				resultBean.setRg(key);
			}
			// Without a tracker the method returns here, inside the try, so rd and the timing
			// fields are left unset.
			if (record == null) {
				return;
			}
			String uri = parseRequestUrl(header, host, record.isFinished());
			if (uri != null) {
				resultBean.setRu(uri);
			}
			if(header.length() > 8192){
				resultBean.setRh(header.substring(0, 8192));
			}else {
				resultBean.setRh(header);
			}
		} catch (Exception e) {

		}
		//记录请求头数量信息
		resultBean.setRd(headerParser.getDataSize());
		// When the chunk bean is given, its end time and code complete the request. A positive
		// sub-error becomes the converted code with default 653. Otherwise the code is 642, which
		// checkResponseTiming clears to 0 once a response is matched.
		if (responseParser != null) {
			resultBean.setEt(responseParser.getEt());
			int subErrorId = responseParser.getEi();
			if (subErrorId > 0) {
				resultBean.setEi(UploadWorker.convertResponseCode(subErrorId, 653));
				resultBean.setSe(subErrorId);
			} else {
				resultBean.setEi(642);
			}
		}
	}

	private static boolean fillResultFields(int subType, int socketId, long localTime, long serverTime, long dnsTime, int sourceIpInt, int sourcePort, int tagIp, int tagPort, int errorId, NetResultBean result, int type) {
		// Fills a new primary bean and reports whether the tracker should count it. DNS (sub type
		// 2) stores the lookup duration as both dt and ct, and converts its error with default
		// 659.
		boolean needAdd = true;

		if (subType == 2) {
			result.setDt((int) dnsTime);
			if (errorId > 0) {
				result.setEi(UploadWorker.convertResponseCode(errorId, 659));
			}
			//解析DNS时间。
			result.setCt((int) dnsTime);
		} else {
			// For type 3, a failure's connection time is the event end minus any existing start,
			// or else the duration passed in. The code is converted with default 652. A code of
			// 110, or no error at all, returns false.
			if (type == 3) {
				if(errorId > 0){  //进行errorId转化
					long serverConnectTime = localTime;
					if(result.getSt() != 0){
						serverConnectTime = serverTime - result.getSt();
					}else{
						serverConnectTime = dnsTime;
					}
					result.setCt((int)serverConnectTime);
					if(errorId == 110){
						needAdd = false;
						result.setEi(UploadWorker.convertResponseCode(errorId, 652));
					}else{
						result.setEi(UploadWorker.convertResponseCode(errorId, 652));
					}
				}else{
					needAdd = false;
				}
			}else if(type == 24){
				result.setCt(1000);
			}else if(type == 2){
				result.setCt((int)dnsTime);
			}
		}
		result.setNsi(NetStateInfo.getInstance().getNsi());

		result.setSi(socketId);
		// An existing start time is kept, and only a zero start takes the local time.
		if(result.getSt() == 0){
			result.setSt(localTime);
		}
		result.setEt(serverTime);
		result.setLi(sourceIpInt);
		result.setLp(sourcePort);
		result.setTi(tagIp);
		result.setTp(tagPort);
		result.setSe(errorId);
		// 设备IP转为整数（低字节在前）
		long outIpLong ;
		String outIp = AgentConfig.getDeviceIp();
		if (outIp != null) {
			String[] ips = outIp.split("\\.");
			int int0 = (Integer.parseInt(ips[0]));
			int int1 = (Integer.parseInt(ips[1])) << 8;
			int int2 = (Integer.parseInt(ips[2])) << 16;
			int int3 = (Integer.parseInt(ips[3])) << 24;
			outIpLong = int0 | int1 | int2 | int3;
		} else {
			outIpLong = 0;
		}
		result.setDsi(outIpLong);

		result.setMi(HarvestInfo.getInstance().getMi());
		result.setKv(HarvestInfo.getInstance().getKv());

		if (AgentConfig.debugEnabled) {
			logger.logError("New netResult -- NetResult { netId='" + result.getSi() + "' start=" + result.getSt()
					+ "' endTime='" + result.getEt() + "' dns='" + result.getDt() + "' srcIp='" + result.getLi()
					+ "' srcPort='" + result.getLp() + "' tgtIp='" + result.getTi() + "' tgtPort='" + result.getTp()
					+ "' errId='" + result.getEi() + "' subErr='" + result.getSe() + "' sslTime='" + result.getSti() + "' }");
		}
		return needAdd;
	}

	/**
	 * 根据端口找寻符合条件的请求处理记录。
	 * @param port
	 * @param trackerList
	 * @return
	 */

	private static NetTransferTracker findPendingRecordByPort(int port, List<NetTransferTracker> trackerList) {
		// 反向遍历数据记录，找到还未完成的记录，返回最新的。
		int index = trackerList.size() - 1;
		// Newest tracker on this local port that is not forced to an error, has a primary bean and
		// is not yet finished.
		while (index >= 0) {
			NetTransferTracker tracker = trackerList.get(index);
			if (port == tracker.getLocalPort()) {
				if (!tracker.isErrorCodeForced()) {
					if (tracker.getPrimaryBean() != null) {
						if (!tracker.isFinished()) {
							return tracker;
						}
					}
				}
			}
			index--;
		}
		return null;
	}

	private static NetTransferTracker findUnfinishedRecordByPort(int port, List<NetTransferTracker> trackerList) {
		// 反向遍历数据记录，找到还未完成的请求记录
		int index = trackerList.size() - 1;
		// Like findPendingRecordByPort, but matches the port against the tracker's type code
		// instead of its local port.
		while (index >= 0) {
			NetTransferTracker tracker = trackerList.get(index);
			if (!tracker.isErrorCodeForced()) {
				if (!tracker.isFinished()) {
					if (port == tracker.getTypeCode()) {
						return tracker;
					}
				}
			}
			index--;
		}
		return null;
	}

	/**
	 * 判断当前队列响应队列与请求队列之间的时间关系。
	 * @param record
	 * @param responseBean
	 * @return
	 */
	private static boolean checkResponseTiming(NetTransferTracker record, NetResultBean responseBean) {
		// When there are more requests than answered responses, the target is the request at index
		// requestSize, the first unanswered one. rti is the gap from that request's end to this
		// response's start, and is set only when positive. For example, an end of 1,000,000 and a
		// start of 1,250,000 give 250,000. With no unanswered request, rti is 0 and Wi-Fi trackers
		// return false.
		int requestSize = record.getRequestQueue().size();
		ConcurrentLinkedQueue<NetResultBean> responseQueue = record.getResponseQueue();
		if (responseQueue.size() > requestSize) {
			NetResultBean target = responseQueue.toArray(new NetResultBean[responseQueue.size()])[requestSize];
			if (target.getEi() == 642) {
				target.setEi(0);
			}
			long diff = responseBean.getSt() - target.getEt();
			if (diff > 0) {
				responseBean.setRti((int) diff);
			}
		} else {
			responseBean.setRti(0);
			if (record.isWifi()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 存储DNS记录。
	 * @param dnsEventData
	 */
	public final void handleDnsEvent(DnsEventData dnsEventData) {
		// Lookups with an empty host or an IP literal as host create no record.
		try{
			String recordHostName = dnsEventData.getHostname();
			int tid = dnsEventData.getTid();
			if (recordHostName == null || recordHostName.length() <= 0 || HttpUtils.isIpAddress(recordHostName)) {
				return;
			}
			int pos;

			// 存储CName记录并创建记录
			String lc = recordHostName;
			// For a CNAME entry, lc takes the text after the first colon, minus the last
			// character, and the host keeps the text before the first "(". For example,
			// "a(CNAME:b)" gives host a and lc b. Without "(" the substring throws and the event
			// is dropped by the catch.
			if(recordHostName.contains("CNAME:")){
				pos = recordHostName.indexOf(":");
				lc = recordHostName.substring(pos+1,recordHostName.length()-1);
				pos = recordHostName.indexOf("(");
				recordHostName = recordHostName.substring(0,pos);
			}

			// 过滤非法数据
			if (recordHostName == null || recordHostName.length() <= 0) {
				return;
			}
			final long startTime = toAbsoluteTime(dnsEventData.getStart_sec(), dnsEventData.getStart_usec());
			final long endTime = toAbsoluteTime(dnsEventData.getEnd_sec(), dnsEventData.getEnd_usec());
			final long time = endTime - startTime;
			final boolean isIb = dnsEventData.isBackground();
			int subId = dnsEventData.getErrCode();
			final NetResultBean netResultBean = new NetResultBean();
			if(subId > 0){
				logger.debug("error dns record, errorId : " + dnsEventData.getErrCode() + ", hostName:" + dnsEventData.getHostname());
			}
			// The return value is ignored for DNS, and every well-formed lookup is added.
			fillResultFields(2, 0, startTime, endTime, time, 0, 0, 0, 0, subId, netResultBean, 1);
			netResultBean.setLc(lc);
			netResultBean.setIb(dnsEventData.isBackground());
			recordLock.lock();
			try {
				// Background events are dropped only while DeviceHealth reports free memory above
				// 1,800,000,000. Otherwise they are kept with the background flag set.
				if (isIb && DeviceHealth.getInstance().getFreeMemory() > 1800000000L) { // 后台数据 舍弃
					logger.info(dnsEventData.getHostname() + ",DnsData is  background data, give up..");
				} else {
					final NetTransferTracker record = new NetTransferTracker(netResultBean, dnsEventData.getIp(), recordHostName, tid);
					resultRecords.add(record);
				}
			} finally {
				recordLock.unlock();
			}
		}catch (Exception e){
			logger.error(TAG,e);
		}
	}

	/**
	 * 处理socketData的数据记录，也就是建联、收发数据、关闭
	 * @param socketEventData
	 */
	public final void handleSocketEvent(SocketEventData socketEventData) {
		// Dispatches on the hook event type. Times are converted to offset-adjusted microseconds,
		// and localId is the socket id used for matching trackers.
		try {
			final long startTime = toAbsoluteTime(socketEventData.getStart_sec(), socketEventData.getStart_usec());
			final long endTime = toAbsoluteTime(socketEventData.getEnd_sec(), socketEventData.getEnd_usec());
			final int tid = socketEventData.getTid();
			final int localId = socketEventData.getS();
			int pid = socketEventData.getPid();
			int type = socketEventData.getType();

			int sourceIpInt = socketEventData.getLocalIP();
			int sourcePort = socketEventData.getLocalPort();
			int tagIp = socketEventData.getRemoteIP();
			int tagPort = socketEventData.getRemotePort();
			int errCode = socketEventData.getErrCode();
			byte[] content = socketEventData.getContent();
			boolean isIb = socketEventData.isBackground();
			int etLen = 0;

			if (content != null) {
				etLen = content.length;
			}
			NetTransferTracker record = null;

			// Events with code 101 are ignored entirely.
			if(errCode > 0 && errCode == 101){
				return ;
			}
			if (type == 0 || type == 1) {
				// 不需要处理
			} else if (type == 2 || type == 3 || type == 24) {
				// A failed type 3 event first looks for this socket's existing connect tracker,
				// with a matching local port or any port when it is 0. It updates only that
				// tracker's codes, and only while no data has been seen, and creates nothing new.
				// A successful type 3 without a local port is ignored.
				if (type == 3) {
					if (errCode > 0) {
						// 反向查找同一socket的连接记录
						for (int i = resultRecords.size() - 1; i >= 0; i--) {
							NetTransferTracker tracker = resultRecords.get(i);
							NetResultBean resultBean = tracker.getPrimaryBean();
							if (resultBean.getSi() == localId && (sourcePort == 0 || resultBean.getLp() == sourcePort) && !tracker.isErrorCodeForced()) {
								record = tracker;
								break;
							}
						}
						if (record != null) {
							// 已有连接记录，只更新错误码
							if (!record.directMode) {
								record.getPrimaryBean().setEi(UploadWorker.convertResponseCode(errCode, 652));
								record.getPrimaryBean().setSe(errCode);
							}
							return;
						}
					} else if (sourcePort == 0) {
						return;
					}
				}
				// A connect tracker is created only when the remote IP is known, and
				// fillResultFields decides whether it counts.
				if (tagIp != 0) {
					NetResultBean netResultBean = new NetResultBean();
					boolean needAdd = fillResultFields(0, socketEventData.getS(), startTime, endTime, endTime - startTime, sourceIpInt, sourcePort, tagIp, tagPort, errCode, netResultBean, type);
					netResultBean.setIb(isIb);
					recordLock.lock();
					try {
						if (isIb && DeviceHealth.getInstance().getFreeMemory() > 1800000000L) { // 后台数据 舍弃
							logger.info(localId + "socketId, SocketData is  background data, give up..localProt:" + sourcePort);
						} else {
							NetTransferTracker tracker = new NetTransferTracker(netResultBean, localId, needAdd, tid);
							resultRecords.add(tracker);
						}
					} finally {
						recordLock.unlock();
					}
				}
			} else if (type == 4 || type == 32) {
				this.handleTcpConnectEnd(tagIp, sourcePort, localId, errCode, endTime, resultRecords, type);
			} else if (type == 5 || type == 6 || type == 12 || type == 14 || type == 18 || type == 20) {
				logger.info("TCP_SEND " + "sourceIp:" + ipToString(sourceIpInt) + ", sourcePort:" + sourcePort + ", targetIp:" + ipToString(tagIp) + ", targetPort" + tagPort);
				if (resultRecords == null || resultRecords.size() == 0) {
					logger.debug(localId + "socketId,tcp-send data, can not find result record.." + "localPort:" + sourcePort);
				} else {
					// The first data on a tracker switches it to direct mode and records the
					// connection time as the first send start minus the tracker start. Payloads
					// stop once a type 25/26 event marks the tracker finished.
					if (etLen != 0) {
						record = findLatestRecord(sourcePort, localId, resultRecords);
						if (record != null) {
							if (!record.directMode) {
								record.directMode = true;
								record.getPrimaryBean().setCt((int) (startTime - record.getPrimaryBean().getSt()));
							}
							//如果数据已经发送完毕。不再处理新的写入请求。
							if (!record.isFinished()) {
								//保存数据。
								buildNetResult(record, 0, errCode, content, etLen, startTime, endTime, isIb);
							}
						}
					}
				}
			} else if (type == 7 || type == 8 || type == 13 || type == 15 || type == 19 || type == 21) {
				// A receive with code 111 is first applied to the connection as a failed type 4
				// connect end.
				if (errCode == 111) {
					handleTcpConnectEnd(tagIp, sourcePort, localId, errCode, endTime, resultRecords, 4);
				}
				if (resultRecords == null || resultRecords.size() == 0) {
					logger.debug(localId + "socketId,receive data, can not find result record.." + "localPort:" + sourcePort);
				} else {
					if (etLen != 0) {
						record = findLatestRecord(sourcePort, localId, resultRecords);
						if (record != null) {
							if (!record.directMode) {
								record.directMode = true;
								record.getPrimaryBean().setCt((int) (startTime - record.getPrimaryBean().getSt()));
							}
							// Plain receives, like plain sends, are recorded only until the
							// tracker is finished.
							if (!record.isFinished()) {
								buildNetResult(record, 1, errCode, content, etLen, startTime, endTime, isIb);
							}
						}
					}
				}
			} else if (type == 9) {//主动连接关闭
				logger.info("TCP_CLOSE " + "sourceIp:" + ipToString(sourceIpInt) + ", sourcePort:" + sourcePort + ", targetIp:" + ipToString(tagIp) + ", targetPort" + tagPort);
				handleConnectionClose(sourcePort, localId, endTime, errCode, resultRecords, 9, isIb);
			} else if (type == 22) {// 异常关闭
				socketEventData.getContent();
				recordLock.lock();
				try {
					// An abnormal close on a tracker without a connection time records only the
					// elapsed time and the code. Otherwise an error result (buildNetResult type 4)
					// is built.
					if (resultRecords != null && resultRecords.size() != 0) {
						record = findLatestRecord(sourcePort, localId, resultRecords);
						if (record != null) {
							NetResultBean resultBean = record.getPrimaryBean();
							long ct = endTime - resultBean.getSt();
							if (resultBean.getCt() == 0) {
								resultBean.setCt((int) ct);
								resultBean.setSe(errCode);
							} else {
								buildNetResult(record, 4, errCode, null, 0, ct, ct, isIb);
							}
						}
					} else {
						logger.debug(localId + "socketid,socket-error data, can not find result record. localport:" + sourcePort);
					}
				} finally {
					recordLock.unlock();
				}
			} else if (type == 23) {//被动连接关闭
				logger.info("TCP_CLOSE_PEER " + "sourceIp:" + ipToString(sourceIpInt) + ", sourcePort:" + sourcePort + ", targetIp:" + ipToString(tagIp) + ", targetPort" + tagPort);
				handleConnectionClose(sourcePort, localId, endTime, errCode, resultRecords, 23, isIb);
			} else if ( type == 25 || type == 26) {
				NetTransferTracker tracker = null;
				if (type == 25) {
					tracker = findPendingRecordByPort(sourcePort, resultRecords);
				} else if (type == 26) {
					tracker = findUnfinishedRecordByPort(sourcePort, resultRecords);
				}
				// Marking the tracker finished stops plain send and receive handling for it. The
				// socket id is stored as its sequence number so that SSL events (27 to 31) can
				// find it.
				if (tracker != null) {
					tracker.markFinished(true);
					//关联socket和hook
					tracker.setSequenceNo(localId);
				} else {
					logger.info(localId + "-" + pid +  "找不到相应的TCP连接记录..");
				}
			} else if(type == 27 || type == 28 || type == 29){
				NetTransferTracker tracker = findRecordByPortAndSocket(localId, sourcePort, tagPort, resultRecords);
				if (tracker != null) {
					NetResultBean resultBean = tracker.getPrimaryBean();
					//ssl时间记入sti
					if (type == 27) {
						resultBean.setSti((int) (endTime - startTime));
					} else if (type == 28) {
						if (tracker.timeOffset == 0) {
							tracker.timeOffset = startTime;
						}
					} else if (type == 29) {
						if (tracker.timeOffset == 0) {
							tracker.timeOffset = startTime;
						}
						resultBean.setSti((int) (endTime - tracker.timeOffset));
					}else {
						logger.logError("handlerHandlerShark err");
					}
					// Any handshake error overrides the code with 653.
					if (errCode > 0) {
						resultBean.setEi(653);
						resultBean.setSe(errCode);
					}
				}
			} else if (type == 30){
				if (resultRecords == null || resultRecords.size() == 0) {
					logger.info(localId + "sslsocket 发送的数据,找不到相应的ResultRecord..");
				} else {
					// SSL sends are recorded whether or not the tracker is finished.
					if (etLen != 0) {
						record = findRecordByPortAndSocket(localId, sourcePort, tagPort, resultRecords);

						if (record != null) {
							buildNetResult(record, 0, errCode, content, etLen, startTime, endTime, isIb);
						}
					}
				}
			} else if (type == 31){
				if (resultRecords == null || resultRecords.size() == 0) {
					logger.info(localId + " sslsocket 接收到的数据,找不到相应的ResultRecord..");
				} else {
					if (etLen != 0) {
						record = findRecordByPortAndSocket(localId, sourcePort, tagPort, resultRecords);
						if (record != null) {
							// SSL receives are recorded only after the tracker is finished, the
							// opposite of the plain receive path.
							if (record.isFinished()) {
								buildNetResult(record, 1, errCode, content, etLen, startTime, endTime, isIb);
							}
						}
					}
				}
			}
			else {
				logger.warn("unknown type data :  socketId:" + localId + ",localPort:" + sourcePort + "--type:" + type);
			}
		}catch (Exception e){
			logger.error(TAG,e);
		}
	}

	public final void updateLastTime(){
		// Uptime in milliseconds times 1000, giving microseconds.
		long last = SystemClock.uptimeMillis()*1000L;
		lastUpdateTime = last;
		if (lastUpdateTime == 0 || last < lastUpdateTime) {
			lastUpdateTime = last;
		}
	}
}
