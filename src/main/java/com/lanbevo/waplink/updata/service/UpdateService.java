/*
 * Downloads an update APK on a background thread, reports progress, failure and completion to a
 * DownloadView through a Handler, and then opens the system installer on the finished file.
 * setParams must be called before start2, because start2 reads url, version and appName and builds
 * the target file name from them. DownloadThread posts MSG_PROGRESS, MSG_ERROR and MSG_COMPLETE
 * messages, and the handler turns them into view callbacks and a toast. The completion branch
 * installs the file that getDownloadFile stored in the shared field.
 */
package com.lanbevo.waplink.updata.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lanbevo.waplink.a.AppWapLinkConfig;
import com.lanbevo.waplink.http.HttpRequest;
import com.lanbevo.waplink.updata.UpdataConstant;
import com.lanbevo.waplink.updata.presenter.DownloadView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateService {

	private static final int MSG_PROGRESS = 1;
	private static final int MSG_ERROR    = 2;
	private static final int MSG_COMPLETE = 3;

	private boolean started = false;
	private boolean hasAppName = false;

	Context context;
	DownloadView downloadView;

	public UpdateService (Context mcontext, DownloadView mdownloadView) {
		this.context = mcontext;
		this.downloadView = mdownloadView;
	}

	public UpdateService setParams(String U, String V, String A) {
		url = U;
		version = V;
		appName = A;
		return this;
	}

	public void start2() {
		if (AppWapLinkConfig.verboseLog) {
			Log.i("UpdataUtils", "updata onStartCommand start");
		}
		started  = true;

		if (AppWapLinkConfig.verboseLog) {
			Log.v("UpdataUtils", "onStartCommand params : url = " + url + " , version = "+version+" , appName = " + appName);
		}

		// Only a non-empty appName replaces the shared name in UpdataConstant; otherwise
		// getDownloadFile uses whatever name UpdataConstant already holds.
		if (!TextUtils.isEmpty(appName)){
			UpdataConstant.setAppName(appName);
			hasAppName = true;
		}
		// Passing this instance's non-null handler makes DownloadThread take the downloadFile
		// path.
		new DownloadThread(handler, getDownloadFile(), url).start();
	}

	@SuppressLint("HandlerLeak")
	private final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case MSG_PROGRESS:
				double totalSize = msg.arg1;
				double updateSize = msg.arg2;
				// arg1 holds the total bytes and arg2 the bytes written so far; for example, a
				// total of 1,000,000 with 250,000 written gives 25.0.
				float progress = Math.abs((float)(100.0 * updateSize / totalSize));

				if (AppWapLinkConfig.verboseLog) {
					Log.v("UpdataUtils", "handleMessage UPDATA_SIZE : totalSize = " + totalSize + " , updateSize = " + updateSize
							+ " , " + progress);
				}
				downloadView.onProgress(progress);

				break;

			case MSG_ERROR:
				if (AppWapLinkConfig.verboseLog) {
					Log.v("UpdataUtils", "handleMessage DOWN_LOAD_ERROR");
				}

				downloadView.onError();

				Toast.makeText(context, "下载失败，请稍后重试", 0).show();
				// Removing queued messages keeps progress that was posted before the failure from
				// reaching the view after onError.
				clearMessages();
				break;

			case MSG_COMPLETE:
				if (AppWapLinkConfig.verboseLog) {
					Log.v("UpdataUtils", "handleMessage DOWN_LOAD_COMPLETE");
				}

				downloadView.onComplete(file);

				// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the installer; the file
				// URI together with the package-archive MIME type selects it.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				context.startActivity(intent);

				clearMessages();
				break;

			}

		}
	};

	/**
	 * Drops pending messages of all three kinds from the queue; a message already being handled is
	 * not affected.
	 */
	public void clearMessages() {

		handler.removeMessages(MSG_COMPLETE);
		handler.removeMessages(MSG_ERROR);
		handler.removeMessages(MSG_PROGRESS);

	}

	final class DownloadThread extends Thread {

		private Handler handler = null;
		private File file;
		private String url;

		public DownloadThread(Handler handler, File file, String url) {
			this.handler = handler;
			this.file = file;
			this.url = url;
		}

		@Override
		public void run() {
			super.run();
			// Any exception from downloadFile becomes a single MSG_ERROR, so every failure reaches
			// the view as onError.
			if (handler != null) {
				try {
					downloadFile(url, file, handler);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(MSG_ERROR);
				}

			} else {
				HttpRequest request = HttpRequest.get((CharSequence) url);
				request.connectTimeout(20 * 1000);
				request.readTimeout(20 * 1000);

				if (request.ok()) {
					int totalFileSize = request.body().length();

					if (AppWapLinkConfig.verboseLog) {
						Log.v("UpdataUtils", "DownloadThread totalFileSize : " + totalFileSize);
					}

					try {
						if (file.exists()) {
							if (totalFileSize == file.length()) {
								handler.sendEmptyMessage(MSG_COMPLETE);
								return;
							} else {
								file.delete();
							}
						}
						file.createNewFile();
						request.receive(file);
						if (AppWapLinkConfig.verboseLog) {
							Log.v("UpdataUtils", "DownloadThread currentfileLength : " + file.length());
						}
						sendProgress(handler, totalFileSize, (int) file.length());
					} catch (HttpRequest.HttpRequestException e) {

						e.printStackTrace();
						Log.v("UpdataUtils", "1");
						UpdateService.this.handler.sendEmptyMessage(MSG_ERROR);

					} catch (IOException e) {
						Log.v("UpdataUtils", "2");
						e.printStackTrace();
						UpdateService.this.handler.sendEmptyMessage(MSG_ERROR);
					} catch (Exception e) {
						Log.v("UpdataUtils", "3");
						e.printStackTrace();
						UpdateService.this.handler.sendEmptyMessage(MSG_ERROR);
					}

				}
				if (AppWapLinkConfig.verboseLog) {
					Log.v("UpdataUtils", "DownloadThread success ");
				}
				handler.sendEmptyMessage(MSG_COMPLETE);

			}
		}

	}

	String url;
	String version;
	String appName;
	private File file;

	/**
	 * Uses a named folder on external storage when it is mounted and the system download cache
	 * directory otherwise; mkdirs creates any missing parents.
	 */
	private File getSaveDir() {
		File dir;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			dir = new File(Environment.getExternalStorageDirectory(), UpdataConstant.getDownloadDirName());
		} else {
			dir = Environment.getDownloadCacheDirectory();
		}

		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	private File getDownloadFile() {

		// For example, app name "Demo" with version "1.2" gives Demo1.2.apk; the file is also
		// stored in the field that the completion handler installs.
		file = new File(getSaveDir(), UpdataConstant.getAppName() + version + ".apk");

		if (AppWapLinkConfig.verboseLog) {
			Log.v("UpdataUtils", "getloadFile : " + file.getAbsolutePath());
		}
		return file;

	}

	/**
	 * Minimum number of bytes between progress messages in downloadFile; it is not the size of the
	 * read buffer.
	 */
	public static final int BUFFER_SIZE = 1024 * 20;

	private static void sendProgress(Handler handler, int totalSize, int updateSize) {

		Message msg = handler.obtainMessage();
		msg.what = MSG_PROGRESS;
		msg.arg1 = totalSize;
		msg.arg2 = updateSize;
		handler.sendMessage(msg);

	}

	/**
	 * Streams url into file over HttpURLConnection and posts progress and completion to handler; a
	 * non-200 response, a malformed URL or an I/O error is rethrown as a plain Exception.
	 */
	public static void downloadFile(String url, File file, Handler handler) throws Exception {
		FileOutputStream outputStream = null;
		InputStream inputStream = null;
		HttpURLConnection httpURLConnection = null;

		try {

			URL mUrl = new URL(url);
			httpURLConnection = (HttpURLConnection) mUrl.openConnection();
			httpURLConnection.setConnectTimeout(20 * 1000);
			httpURLConnection.setReadTimeout(20 * 1000);

			if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				int totalFileSize = httpURLConnection.getContentLength();

				// An existing file whose length equals the reported content length counts as
				// already downloaded; a file of any other size is deleted and fetched again.
				if (file.exists()) {
					if (totalFileSize == file.length()) {
						handler.sendEmptyMessage(MSG_COMPLETE);
						return;
					} else {
						file.delete();
					}
				}

				file.createNewFile();
				inputStream = httpURLConnection.getInputStream();
				outputStream = new FileOutputStream(file, false);
				byte buffer[] = new byte[1024 * 4];
				int readsize = 0;
				int currentTempSize = 0;
				int totalTempSize = 0;

				while ((readsize = inputStream.read(buffer)) > 0) {
					outputStream.write(buffer, 0, readsize);
					totalTempSize += readsize;
					currentTempSize += readsize;
					// Progress is posted only after more than BUFFER_SIZE bytes since the last
					// report; if every read fills the 4096-byte buffer, that is every sixth read
					// (24,576 bytes), or about 40 messages for a 1,000,000-byte file.
					if (currentTempSize > BUFFER_SIZE) {
						sendProgress(handler, totalFileSize, totalTempSize);
						currentTempSize = 0;
					}
				}

				handler.sendEmptyMessage(MSG_COMPLETE);

			} else {
				throw new Exception("下载失败");
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
			throw new Exception("下载失败");
		} catch (IOException e) {
			e.printStackTrace();
			throw new Exception("下载失败");
		} finally {

			// Cleanup runs on success, early return and failure alike; an IOException thrown by
			// close escapes to run(), which turns it into MSG_ERROR.
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
			if (inputStream != null) {
				inputStream.close();
			}
			if (outputStream != null) {
				outputStream.close();
			}
		}

	}
}
