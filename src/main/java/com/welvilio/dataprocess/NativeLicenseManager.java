/*
 * Performs a one-time license check through a native library and releases what it started.
 * checkLicense starts the event collector, creates the static JNI helper, loads the library and
 * maps the native result code to a static flag, notifying the runtime listener on failure.
 * logSoVersion and shutdown then use that helper.
 */
package com.welvilio.dataprocess;

import android.content.Context;

import com.welvilio.agent.android.util.AgentException;
import com.welvilio.agent.android.util.ContextHolder;
import com.welvilio.core.AgentConfig;
import com.welvilio.core.AgentRuntime;
import com.welvilio.core.AgentStateListener;
import com.welvilio.logging.Logger;
import com.welvilio.logging.LoggerFactory;
import com.welvilio.net.format.NetJniUtil;

public final class NativeLicenseManager {

	private static AgentStateListener agentListener;

	private static NetJniUtil netJniUtil = null;

	private Context context;

	private static Logger logger = LoggerFactory.getLogger();

	/**
	 * Static, so once it is true every later checkLicense call on any instance skips the check and
	 * returns true.
	 */
	private static boolean licenseValid = false;

	private EventCollector core;

	public NativeLicenseManager(AgentRuntime agentRuntime, AgentConfig agentConfig) {
		agentListener = agentRuntime;
		context = ContextHolder.getContext();
	}

	public static AgentStateListener getAgentListener() {
		return agentListener;
	}

	private String logTag = "BRSDK-HC";

	/**
	 * debugMode is not read. Failure codes call onLicenseFailed and throw an AgentException that
	 * the outer catch only logs, so the method returns false instead of throwing. A null context
	 * also returns false, after the collector has already been started.
	 */
	public final boolean checkLicense(int debugMode) {
		try {
			if (!licenseValid) {

				// 核心文件加载前的数据采集
				core = EventCollector.getInstance();
				core.collect();
				core.start();

				netJniUtil = new NetJniUtil(core, logger, AgentConfig.getInstance().getServerConfig());
				try {
					// A load failure is only logged, so the native check below still runs.
					System.loadLibrary("317844B0CDB0A833");
				} catch (UnsatisfiedLinkError e) {
					AgentConfig.log.info("Exception occured while loading 833 library");
				}
				int res;

				if (context != null)
					res = netJniUtil.DB559E062E10D35448AC161EE6542097(context, 2);
				else
					return false;

				// Only 0 marks the license valid; for example, -2 logs "license out of date" and
				// ends in a false return.
				switch (res) {
				case 0:
					licenseValid = true;
					break;
				case -1:
					agentListener.onLicenseFailed();
					licenseValid = false;
					AgentConfig.log.warn("BRAgent license info incorrect");
					throw new AgentException("license info incorrect");
				case -2:
					agentListener.onLicenseFailed();
					licenseValid = false;
					AgentConfig.log.warn("BRAgent license out of date");
					throw new AgentException("license out of date");
				case -3:
					agentListener.onLicenseFailed();
					licenseValid = false;
					AgentConfig.log.warn("BRAgent license invalid signature");
					throw new AgentException("license invalid signature");
				default:
					agentListener.onLicenseFailed();
					licenseValid = false;
					AgentConfig.log.warn("BRAgent other license exception");
					throw new AgentException("other license exception");
				}
			}
		} catch (Throwable throwable) {
			logger.error(logTag, throwable);
		}
		return licenseValid;
	}

	public final void logSoVersion() {
		try {
			logger.info("so version " + netJniUtil.getSoVersion());
		} catch (Throwable throwable) {
			logger.logError("Maybe old so?");
			logger.error(logTag, throwable);
		}
	}

	/**
	 * Clears the collector so a second call skips it; the static JNI helper is not cleared.
	 */
	public final void shutdown() {
		try {
			if (this.core != null) {
				core.stop();
				core = null;
			}

			if (netJniUtil != null)
				netJniUtil.A73B6E14A665E8A0757D352AB7D5CD06();
		} catch (Throwable e) {
			logger.error(logTag, e);
		}
	}
}
