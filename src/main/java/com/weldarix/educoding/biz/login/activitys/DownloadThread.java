/*
 * Downloads the update APK on a background thread into a folder on external storage and reports to
 * SplashActivity through its handler. It sends message 1 after each read with the percentage in
 * downloadProgress, message 2 when the stream ends, and message 3 on an I/O error unless the user
 * cancelled. It also sets downloadDir and apkFile on the activity, which SkipUpdateListener and
 * SplashHandler read later.
 */
package com.weldarix.educoding.biz.login.activitys;

import android.os.Environment;

import com.weldarix.educoding.common.util.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadThread extends Thread {
	final SplashActivity activity;

	DownloadThread(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputStream ins = null;
		FileOutputStream fos = null;
		try {
			// When external storage is not mounted, nothing is downloaded and no message is sent;
			// the thread only dismisses the dialog at the end.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				String sdpath = Environment.getExternalStorageDirectory() + "/";
				this.activity.downloadDir = (sdpath + "kudingxuetang");
				URL url = new URL(this.activity.downloadUrl);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.connect();
				int length = conn.getContentLength();
				ins = conn.getInputStream();
				File file = new File(this.activity.downloadDir);
				if (!file.exists())
					file.mkdir();
				this.activity.apkFile = new File(this.activity.downloadDir,
						this.activity.remoteVersion + ".apk");
				fos = new FileOutputStream(
						this.activity.apkFile);

				byte[] buf = new byte[1024];
				int total = 0;

				while (true) {
					int numread = ins.read(buf);
					total += numread;
					// progress in percent of the content length
					this.activity.downloadProgress = ((int) ((float) total / length * 100f));
					this.activity.handler.sendEmptyMessage(1);

					// read returns -1 at the end of the stream. Message 2 then makes SplashHandler
					// call installApk on the main thread.
					if (numread <= 0) {
						this.activity.handler.sendEmptyMessage(2);
						break;
					}
					fos.write(buf, 0, numread);
					// The flag is set on the main thread by SkipUpdateListener and checked after
					// each write, so the loop stops after at most one more buffer.
					if (activity.cancelDownload) {
						break;
					}
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			if (!activity.cancelDownload)
				this.activity.handler.sendEmptyMessage(3);
		} finally {
			StreamUtils.close(fos);
			StreamUtils.close(ins);
		}
		// Runs after success, after cancel and after the caught exceptions, so the progress dialog
		// closes in each of those cases.
		this.activity.downloadDialog.dismiss();
	}
}
