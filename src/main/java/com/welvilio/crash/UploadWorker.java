/*
 * Sends crash reports through the uploader taken from CrashMonitor's harvest config, and holds
 * static helpers for gzip, shared preferences and config status diagnostics. A worker is built
 * around one pending crash bean. upload() first sends and clears the uploader's saved backlog. It
 * then sends the pending bean wrapped in a request bean, but only when crash upload, the harvester
 * and server-side collection all allow it. On every normal return it clears the uploader's
 * uploading flag and saves an exit time to TcpPingConfig; the static methods use no instance
 * state.
 */
package com.welvilio.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.welvilio.agent.android.Agent;
import com.welvilio.agent.android.harvest.ConfigResponse;
import com.welvilio.agent.android.harvest.DataUploader;
import com.welvilio.agent.android.obj.transfer.UploadDataBean;
import com.welvilio.agent.android.obj.transfer.UploadDataRequestBean;
import com.welvilio.agent.android.util.ContextHolder;
import com.welvilio.agent.android.util.Notifier;
import com.welvilio.core.AgentConfig;
import com.welvilio.core.AgentStateListener;
import com.welvilio.core.TcpPingConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 
 * <pre>
 * 上传数据
 * </pre>
 *
 */
public class UploadWorker{
	
	/**  数据上传 */
	private DataUploader	harvest;
	/**  临时崩溃数据*/
	private UploadDataBean	uploadData;

	/**
	 * The uploader is taken from CrashMonitor.harvestConfig when the worker is built, so that
	 * config must already be set, and a later change to it is not seen by this worker. A null bean
	 * is accepted; upload() then only sends the saved backlog.
	 */
	public UploadWorker(UploadDataBean uploadBean, AgentStateListener l){
		super();
		// Only the uploader is kept from the harvest config; CrashMonitor.harvester,
		// CrashMonitor.config and the time info are read fresh each time upload() runs.
		harvest = CrashMonitor.harvestConfig.getUploader();
		uploadData = uploadBean;
	}

	/**
	 * Runs two independent sends in a fixed order: the saved backlog first, then the single
	 * pending bean. Each check on the pending bean either logs a warning or silently skips, and no
	 * skipped check stops the final flag reset and exit-time save.
	 */
	public void upload(){
		// 上传已保存的数据
		ArrayList<UploadDataBean> uploadBean = harvest.getSavedData();
		
		// An empty backlog skips both the list upload and the clear, so the saved store is left
		// untouched and nothing is logged.
		if(uploadBean.size() > 0){
			CrashMonitor.log.debug("****************************uploading saved data****************************");
			// The whole backlog goes out as one list with the flag set to true, which is a
			// different call from the single-request upload used for the pending bean below.
			harvest.uploadList(uploadBean, true);
			// Runs as soon as uploadList returns, so on this path the saved beans are cleared
			// whatever that call did with them; an exception from uploadList would leave them in
			// place.
			harvest.clearSavedData();
		}
		
		// The field is read once into a local, so every check and change below acts on the same
		// bean reference.
		UploadDataBean tempUploadBean = uploadData;
		// The agent-wide crash switch is checked first; when it is off the pending bean is not
		// sent on this call, though the backlog above has already gone out.
		if(AgentConfig.getInstance().isCrashUploadEnabled()){
			if(tempUploadBean != null){
				UploadDataRequestBean uploadDataRequestBean = new UploadDataRequestBean();
				CrashMonitor.log.debug("*****************************************uploading single crash data*****************************************");
				// A missing harvester is only logged as a warning; the bean is neither sent nor
				// kept anywhere by this method.
				if(CrashMonitor.harvester == null){
					CrashMonitor.log.warn("**********configResponse null!!!!!!!!!!************");
				}else if(!ConfigResponse.isCollectEnabled()){
					CrashMonitor.log.warn("**********No need report from configResponse!************");
				}else{
					// Copies the harvester's getSi() value onto the bean before sending, replacing
					// whatever value the bean already had.
					tempUploadBean.setSi(CrashMonitor.harvester.getSi());
					// Time comes from the harvester's server clock rather than the device clock,
					// so the adjusted value below is on the server's time base.
					long nowSystemTime = CrashMonitor.harvester.getServerTime();
					// Compares decimal digit counts, not sizes, to decide whether getMt() already
					// holds a full time value. Example: a server time of 1700000000000 has 13
					// digits, so a getMt() of 1500 (4 digits) takes the branch, while
					// 1700000004321 (13 digits) is kept as it is. A negative value counts its
					// minus sign as a digit.
					if(String.valueOf(tempUploadBean.getMt()).length() != String.valueOf(nowSystemTime).length()){
						// The stored value is treated as an offset and added to the server time;
						// with the numbers above, the bean ends up holding 1700000001500.
						tempUploadBean.setMt(nowSystemTime + tempUploadBean.getMt());
					}
					
					// The request carries exactly one element here, unlike the list call used for
					// the backlog.
					uploadDataRequestBean.setD(new UploadDataBean[] { tempUploadBean });
					// Goes through the single-request upload; this method does not save the bean
					// anywhere if that call fails.
					harvest.upload(uploadDataRequestBean);
				}
			}
		}
		// Reached on every path that does not throw, including all the skipped ones, so the
		// uploading flag is cleared even when nothing was sent.
		harvest.setUploading(false);
		// Saves an elapsed value under "exitTime": the current uptime minus CrashMonitor.config's
		// uptime base, plus the harvest config's time offset. Example: uptime 90000, base 30000
		// and offset 500 give 60500. SystemClock.uptimeMillis does not advance during deep sleep,
		// so sleep time is not counted.
		TcpPingConfig.save("exitTime", (SystemClock
				.uptimeMillis() - CrashMonitor.config.getUptimeBase() + CrashMonitor.harvestConfig
				.getTimeInfo().getOffset()));
	}
	
	/**
	 * Turns a server response code into a report code, with reportResposeCode used only as the
	 * fallback. Codes 102, 103, 104, 110, 111 and 113 become 612 to 617 in that order. Zero and
	 * the listed 700s and 750s keep their own value, and any other code returns the argument
	 * unchanged. Example: (110, 42) returns 615 and (500, 42) returns 42.
	 */
	public static int convertResponseCode(int responseCode, int reportResposeCode){
		// Each case assigns a value and breaks, so one code never falls through into the next
		// case.
		switch(responseCode){
			// Zero is listed explicitly, so a caller's fallback never replaces a zero code.
			case 0:
				reportResposeCode = 0;
				break;
			// Only these six 1xx codes are renumbered; 105 to 109 and 112 are not listed and
			// return the fallback.
			case 102:
				reportResposeCode = 612;
				break;
			case 103:
				reportResposeCode = 613;
				break;
			case 104:
				reportResposeCode = 614;
				break;
			case 110:
				reportResposeCode = 615;
				break;
			case 111:
				reportResposeCode = 616;
				break;
			case 113:
				reportResposeCode = 617;
				break;
			// From here on each case returns its own number. Only 700 to 704 and 751 to 765 are
			// listed; 705 to 750 and anything above 765 return the fallback.
			case 700:
				reportResposeCode = 700;
				break;
			case 701:
				reportResposeCode = 701;
				break;
			case 702:
				reportResposeCode = 702;
				break;
			case 703:
				reportResposeCode = 703;
				break;
			case 704:
				reportResposeCode = 704;
				break;
			case 751:
				reportResposeCode = 751;
				break;
			case 752:
				reportResposeCode = 752;
				break;
			case 753:
				reportResposeCode = 753;
				break;
			case 754:
				reportResposeCode = 754;
				break;
			case 755:
				reportResposeCode = 755;
				break;
			case 756:
				reportResposeCode = 756;
				break;
			case 757:
				reportResposeCode = 757;
				break;
			case 758:
				reportResposeCode = 758;
				break;
			case 759:
				reportResposeCode = 759;
				break;
			case 760:
				reportResposeCode = 760;
				break;
			case 761:
				reportResposeCode = 761;
				break;
			case 762:
				reportResposeCode = 762;
				break;
			case 763:
				reportResposeCode = 763;
				break;
			case 764:
				reportResposeCode = 764;
				break;
			case 765:
				reportResposeCode = 765;
				break;
			// Unlisted codes leave the parameter exactly as the caller passed it, and that is what
			// the method returns.
			default:
				break;
		}
		return reportResposeCode;
	}
	
	/**
	 * Reads an int from the named private preference file and returns -1 when the key is absent,
	 * so a stored -1 cannot be told apart from a missing entry.
	 */
	public static int getIntPref(Context context, String source, String key){
		SharedPreferences shpref = context.getSharedPreferences(source,
				Context.MODE_PRIVATE);
		return shpref.getInt(key, -1);
	}

	/**
	 * Writes one int to the named private preference file with commit(), which stores it
	 * synchronously, so the calling thread waits for the disk write.
	 */
	public static void saveIntPref(Context context, String source,
			String key, int value){
		SharedPreferences.Editor shprefConfig = context.getSharedPreferences(
				source, Context.MODE_PRIVATE).edit();
		shprefConfig.putInt(key, value);
		shprefConfig.commit();
	}
	
	/**
	 * Same pattern as saveIntPref for a string; passing a null value to putString removes the key
	 * when the edit is committed.
	 */
	public static void saveStringPref(Context context, String source,
			String key, String value){
		SharedPreferences.Editor shprefConfig = context.getSharedPreferences(
				source, Context.MODE_PRIVATE).edit();
		shprefConfig.putString(key, value);
		shprefConfig.commit();
	}
	
	/**
	 * Boolean version of saveIntPref, also committed synchronously; each call opens its own
	 * editor, so setting several keys this way costs one commit per key.
	 */
	public static void saveBooleanPref(Context context, String source,
			String key, boolean value){
		SharedPreferences.Editor shprefConfig = context.getSharedPreferences(
				source, Context.MODE_PRIVATE).edit();
		shprefConfig.putBoolean(key, value);
		shprefConfig.commit();
	}
	
	/**
	 * 数据压缩流
	 * 
	 * @throws IOException
	 */
	public static void gzipCompressStream(InputStream input, OutputStream output)
			throws IOException{
		// Wraps the caller's output, and closing this wrapper at the end also closes output, so
		// the stream passed in cannot be written to afterwards. input is left open for the caller
		// to close.
		GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(output);

		// Copies in 1024-byte chunks, and each write passes only readLength bytes, so a short
		// final read never repeats stale bytes from the previous chunk.
		byte[] tempByte = new byte[1024];
		int readLength = 0;
		// Loops until read returns -1 at end of stream; an input that is empty from the start
		// still yields a valid gzip stream with only a header and a trailer.
		while((readLength = input.read(tempByte, 0, tempByte.length)) != -1){
			gZIPOutputStream.write(tempByte, 0, readLength);
		}
		// Pushes any buffered compressed bytes through before closing; closing also does this
		// while finishing the stream.
		gZIPOutputStream.flush();
		// Closing finishes the deflater and writes the gzip trailer with its CRC and length;
		// without this step the output is incomplete and will not decompress.
		gZIPOutputStream.close();
	}
	
	/**
	 * 是否已超过配置请求间隔（分钟）
	 */
	public static boolean shouldFetchConfig(Context mContext){
		// The interval is read in minutes from "ConIntervalSP", and the last config response time
		// in milliseconds from "configResponseTimeSP". The two are then checked against the wall
		// clock.
		int nextConInterval = UploadWorker.getIntPref(mContext,
				"ConIntervalSP", "nextConInterval");
		// No stored interval means no limit is known yet, so a fetch is allowed without looking at
		// the last response time.
		if(nextConInterval == -1){
			return true;
		}
		// A missing response time reads as -1, which makes the elapsed time one more than the
		// current clock value, so the fetch goes through.
		long lastConResposeTime = mContext.getSharedPreferences(
				"configResponseTimeSP", Context.MODE_PRIVATE).getLong(
						"configResponseTime", -1);
		// A fetch is blocked only while strictly less than the interval has passed. Example: an
		// interval of 30 gives 1800000 ms; 1000000 ms since the last response returns false, and
		// exactly 1800000 returns true. The product is computed in int, so it stays exact only for
		// intervals up to 35791 minutes. A clock set back before the stored time gives a negative
		// difference, which also blocks the fetch.
		if(System.currentTimeMillis() - lastConResposeTime < nextConInterval * 60 * 1000){
			return false;
		}
		// Reached once the elapsed time meets or passes the interval, and also when no response
		// time was ever stored.
		return true;
	}
	
	/**
	 * Compresses a whole array in memory by running gzipCompressStream between two byte-array
	 * streams; an empty array still yields a non-empty gzip result.
	 */
	public static byte[] gzipCompress(byte[] input) throws IOException{
		ByteArrayInputStream input0 = new ByteArrayInputStream(input);
		ByteArrayOutputStream output0 = new ByteArrayOutputStream();

		gzipCompressStream(input0, output0);

		// The bytes are read after gzipCompressStream has already closed output0; this works
		// because closing a ByteArrayOutputStream leaves its buffer readable.
		byte[] result = output0.toByteArray();

		// Flushing and closing byte-array streams has no effect and frees nothing; the result
		// array was already taken above.
		output0.flush();
		output0.close();
		input0.close();

		return result;
	}
	
	/**
	 * Returns the four-character text "null", not a null reference, when the key is missing, so
	 * callers must compare against that text; a stored "null" looks the same as a missing key.
	 */
	public static String getStringPref(Context context, String source,
			String key){
		SharedPreferences shpref = context.getSharedPreferences(source,
				Context.MODE_PRIVATE);
		return shpref.getString(key, "null");
	}
	
	/**
	 * 解压
	 * 
	 * @throws IOException
	 */
	public static void gzipDecompressStream(InputStream input,
			OutputStream output) throws IOException{
		// The constructor reads and checks the gzip header at once, so input that is not gzip
		// fails here with an IOException before anything is written to output.
		GZIPInputStream gZIPInputStream = new GZIPInputStream(input);
		byte[] tempByte = new byte[1024];
		int readLength = 0;
		// Reads decompressed data in 1024-byte chunks until -1. Truncated input raises an
		// IOException partway through, after earlier chunks may already have been written to
		// output.
		while((readLength = gZIPInputStream.read(tempByte, 0, tempByte.length)) != -1){
			output.write(tempByte, 0, readLength);
		}
		// Closing the gzip stream also closes the caller's input, but output is not closed here
		// and stays with the caller.
		gZIPInputStream.close();
	}

	/**
	 * 解压
	 * 
	 * @throws IOException
	 */
	public static byte[] gzipDecompress(byte[] input) throws IOException{
		// Same in-memory wrapping as gzipCompress, run the other way; input must be a complete
		// gzip stream, or the IOException from the stream method propagates to the caller.
		ByteArrayInputStream input0 = new ByteArrayInputStream(input);
		ByteArrayOutputStream output0 = new ByteArrayOutputStream();

		gzipDecompressStream(input0, output0);

		// toByteArray returns a newly allocated copy, so the returned array does not depend on
		// output0.
		byte[] result = output0.toByteArray();

		output0.flush();
		output0.close();
		input0.close();

		return result;
	}
	
	
	/**
	 * Logs, then shows on screen, a diagnostic for a config status code. All cases build the same
	 * notice and differ only in the log prefix (TRUE, FALSE or TRUE/FALSE as written per case) and
	 * the description text. Because the notice reads ConfigResponse and AgentConfig at call time,
	 * it shows their state at the moment the code is reported, not when the response arrived.
	 */
	public static void reportResponseCode(int responseCode){
		switch(responseCode){
			case 0:
				AgentConfig.log.debug("response code==FALSE(" + responseCode + ": Not http request)");
				// The first line depends on ConfigResponse.isCollectEnabled(): a config-connected
				// line when collection is on, otherwise a line saying the server returned no
				// capture. The crash-only notice is added only when collection is on and
				// AgentConfig is in crash-only mode. The app key, config URL, agent and
				// class-rewriter versions, and the code with its description follow.
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" Not http request)");
				break;
			// Each later case repeats the notice built for code 0 with only its description
			// changed, so a change to the notice's wording has to be made in every case and in the
			// default.
			case 1:
				AgentConfig.log.debug("response code==FALSE(" + responseCode
						+ ": The content length of Request is zero)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" The content length of Request is zero)");
				break;
			case 2:
				AgentConfig.log.debug("response code==FALSE(" + responseCode + ": Read the content abnormal)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" Read the content abnormal)");
				break;
			case 3:
				AgentConfig.log.debug("response code==FALSE(" + responseCode
						+ ": The channel reads data or the thread pool is experiencing an exception)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" The channel reads data or the thread pool is experiencing an exception)");
				break;
			case 4:
				AgentConfig.log.debug("response code==FALSE(" + responseCode + ": Protocol resolution exception)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" Protocol resolution exception)");
				break;
			case 5:
				AgentConfig.log.debug("response code==FALSE(" + responseCode + ": Server internal exception)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" Server internal exception)");
				break;
			case 6:
				AgentConfig.log.debug("response code==FALSE(" + responseCode
						+ ": Protocol configRequest is missing required parameters)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" Protocol configRequest is missing required parameters)");
				break;
			case 7:
				AgentConfig.log.debug("response code==FALSE(" + responseCode + ": App does not exist)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" App does not exist)");
				break;
			case 8:
				AgentConfig.log.debug("response code==FALSE(" + responseCode + ": App user does not exist)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" App user does not exist)");
				break;
			case 9:
				AgentConfig.log.debug("response code==FALSE(" + responseCode
						+ ": App belongs to the user level does not exist)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" App belongs to the user level does not exist)");
				break;
			case 10:
				AgentConfig.log.debug("response code==FALSE(" + responseCode
						+ ": App belongs to monthly control user does not exist)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" App belongs to monthly control user does not exist)");
				break;
			case 11:
				AgentConfig.log.debug("response code==FALSE(" + responseCode
						+ ": App Monthly control User status does not exist)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" App Monthly control User status does not exist)");
				break;
			case 12:
				AgentConfig.log.debug("response code==FALSE(" + responseCode
						+ ": App user status does not exist)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" App user status does not exist)");
				break;
			case 13:
				// Among the listed codes only 13 is logged as TRUE/FALSE, and its notice shows the
				// status line without the parentheses the other cases use.
				AgentConfig.log.debug("response code==TRUE/FALSE(" + responseCode
						+ ": Return the response to redis cache)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\nconfig返回状态码为："+responseCode+" Return the response to redis cache");
				break;
			case 14:
				AgentConfig.log.debug("response code==FALSE(" + responseCode
						+ ": Need to call the interface (config server return) to obtain a real ip address)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" Need to call the interface (config server return) to obtain a real ip address)");
				break;
			// Codes jump from 14 to 20; 15 to 19 are not listed and reach the default branch.
			case 20:
				AgentConfig.log.debug("response code==FALSE(" + responseCode
						+ ": App Monthly control user is not enabled)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" App Monthly control user is not enabled)");
				break;
			case 21:
				AgentConfig.log.debug("response code==FALSE(" + responseCode
						+ ": App Monthly control user has expired)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" App Monthly control user has expired)");
				break;
			case 22:
				AgentConfig.log.debug("response code==FALSE(" + responseCode
						+ ": App Monthly control user has frozen)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" App Monthly control user has frozen)");
				break;
			case 23:
				AgentConfig.log.debug("response code==FALSE(" + responseCode + ": App user is not enabled)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" App user is not enabled)");
				break;
			case 24:
				AgentConfig.log.debug("response code==FALSE(" + responseCode + ": App user has expired)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" App user has expired)");
				break;
			case 25:
				AgentConfig.log.debug("response code==FALSE(" + responseCode + ": App user has been frozen)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" App user has been frozen)");
				break;
			case 26:
				AgentConfig.log.debug("response code==FALSE(" + responseCode
						+ ": The client in the app client blacklist is filtered)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" The client in the app client blacklist is filtered)");
				break;
			case 27:
				AgentConfig.log.debug("response code==FALSE("
						+ responseCode
						+ ": The sdk version is less than or equal to the configuration sdk version is filtered)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" The sdk version is less than or equal to the configuration sdk version is filtered)");
				break;
			case 30:
				AgentConfig.log.debug("response code==FALSE(" + responseCode
						+ ": redis filter——> Does not meet the filter conditions directly return)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> Does not meet the filter conditions directly return)");
				break;
			case 31:
				AgentConfig.log.debug("response code==FALSE("
						+ responseCode
						+ ": redis filter——> Did not participate in monthly live statistics and the current monthly control of the user monthly activity is unlimited and the current number of months is greater than the user live)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> Did not participate in monthly live statistics and the current monthly control of the user monthly activity is unlimited and the current number of months is greater than the user live)");
				break;
			case 32:
			AgentConfig.log.debug("response code==FALSE("
					+ responseCode
					+ ": redis filter——> Not live in the live statistics of the current monthly live control users live more than the monthly living)");
			Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
					: "服务器返回不抓数据\n")
					+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
					+ "appkey为:" + AgentConfig.getInstance().getAppKey()
					+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
					+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
					+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> Not live in the live statistics of the current monthly live control users live more than the monthly living)");
			break;
			case 33:
				AgentConfig.log.debug("response code==FALSE("
						+ responseCode
						+ ": redis filter——> Not live in the live statistics of the current monthly survival of the user is greater than the configuration live)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> Not live in the live statistics of the current monthly survival of the user is greater than the configuration live)");
				break;
			case 34:
				AgentConfig.log.debug("response code==FALSE("
						+ responseCode
						+ ": redis filter——> The day has been sampled and does not allow repeated sampling and is not retry)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> The day has been sampled and does not allow repeated sampling and is not retry)");
				break;
			case 35:
				AgentConfig.log.debug("response code==FALSE("
						+ responseCode
						+ ": redis filter——> Do not participate in sampling on that day and the number of samples is not all and the current day activity> = user configuration day)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> Do not participate in sampling on that day and the number of samples is not all and the current day activity> = user configuration day)");
				break;
			// Codes 40 to 42 and 60 to 64 carry the TRUE log prefix, while 30 to 35 and 50 to 55
			// carry FALSE.
			case 40:
				AgentConfig.log.debug("response code==TRUE("
						+ responseCode
						+ ": redis filter——> The day has been sampled and allowed to repeat sampling)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> The day has been sampled and allowed to repeat sampling)");
				break;
			case 41:
				AgentConfig.log.debug("response code==TRUE("
						+ responseCode
						+ ": redis filter——> The day has been sampled and does not allow repeated sampling and is retry)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> The day has been sampled and does not allow repeated sampling and is retry)");
				break;
			case 42:
				AgentConfig.log.debug("response code==TRUE("
						+ responseCode
						+ ": redis filter——> The day is not involved in sampling and the number of samples is all)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> The day is not involved in sampling and the number of samples is all)");
				break;
			// Codes 50, 51 and 52 reuse the descriptions of 31, 32 and 33 word for word, so only
			// the number in the text tells them apart.
			case 50:
				AgentConfig.log.debug("response code==FALSE("
						+ responseCode
						+ ": redis filter——> Did not participate in monthly live statistics and the current monthly control of the user monthly activity is unlimited and the current number of months is greater than the user live)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> Did not participate in monthly live statistics and the current monthly control of the user monthly activity is unlimited and the current number of months is greater than the user live)");
				break;
			case 51:
				AgentConfig.log.debug("response code==FALSE("
						+ responseCode
						+ ": redis filter——> Not live in the live statistics of the current monthly live control users live more than the monthly living)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> Not live in the live statistics of the current monthly live control users live more than the monthly living)");
				break;
			case 52:
				AgentConfig.log.debug("response code==FALSE("
						+ responseCode
						+ ": redis filter——> Not live in the live statistics of the current monthly survival of the user is greater than the configuration live)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> Not live in the live statistics of the current monthly survival of the user is greater than the configuration live)");
				break;
			case 53:
				AgentConfig.log.debug("response code==FALSE("
						+ responseCode
						+ ": redis filter——> Has been involved in sampling and does not allow repeated sampling and is not retry)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> Has been involved in sampling and does not allow repeated sampling and is not retry)");
				break;
			case 54:
				AgentConfig.log.debug("response code==FALSE("
						+ responseCode
						+ ": redis filter——> No sample is sampled and the number of samples is not all and the current number of samples is sampled> = Number of samples configured)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> No sample is sampled and the number of samples is not all and the current number of samples is sampled> = Number of samples configured)");
				break;
			// Code 55 has the same description as 54.
			case 55:
				AgentConfig.log.debug("response code==FALSE("
						+ responseCode
						+ ": redis filter——> No sample is sampled and the number of samples is not all and the current number of samples is sampled> = Number of samples configured)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> No sample is sampled and the number of samples is not all and the current number of samples is sampled> = Number of samples configured)");
				break;
			case 60:
				AgentConfig.log.debug("response code==TRUE("
						+ responseCode
						+ ": redis filter——> Has been involved in sampling and allowed to repeat sampling)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> Has been involved in sampling and allowed to repeat sampling)");
				break;
			case 61:
				AgentConfig.log.debug("response code==TRUE("
						+ responseCode
						+ ": redis filter——>Has been involved in sampling and does not allow repeated sampling and is retry)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——>Has been involved in sampling and does not allow repeated sampling and is retry)");
				break;
			case 62:
				AgentConfig.log.debug("response code==TRUE("
						+ responseCode
						+ ": redis filter——> The custom split scheme is selected without sampling and the number of samples is not all and the current sampled number <number of samples configured)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> The custom split scheme is selected without sampling and the number of samples is not all and the current sampled number <number of samples configured)");
				break;
			case 63:
				AgentConfig.log.debug("response code==TRUE("
						+ responseCode
						+ ": redis filter——> No sample is sampled and the number of samples is not all and the current sampled number less than number of samples configured)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> No sample is sampled and the number of samples is not all and the current sampled number less than number of samples configured)");
				break;
			case 64:
				AgentConfig.log.debug("response code==TRUE("
						+ responseCode
						+ ": redis filter——> No sample is sampled and the number of samples is all)");
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" redis filter——> No sample is sampled and the number of samples is all)");
				break;
			// Any unlisted code ends here, logged as TRUE/FALSE with a no-such-code description.
			default:
				AgentConfig.log.debug("response code==TRUE/FALSE(" + responseCode + ": no such resposeCode)");
				// The unknown-code notice is built exactly as in the listed cases, so an
				// unexpected code still shows the full diagnostic on screen.
				Notifier.show(ContextHolder.getContext(), (ConfigResponse.isCollectEnabled() ? "Config连接成功\n"
						: "服务器返回不抓数据\n")
						+ (!ConfigResponse.isCollectEnabled()||!AgentConfig.getInstance().isCrashOnlyMode() ? "" : "\n上次app发生bonree崩溃，本次只启动崩溃收集功能")
						+ "appkey为:" + AgentConfig.getInstance().getAppKey()
						+ "\nconfig地址为:" + AgentConfig.getInstance().getConfigUrl()
						+ "\nsdk版本号为:" + Agent.getAgentVersion() + "/"
						+ Agent.getClassRewriterVersion() + "\n(config返回状态码为："+responseCode+" no such resposeCode)");
				break;
		}
	}
}
