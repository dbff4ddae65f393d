/*
 * Queues log lines from any thread and writes them in batches from a worker loop. a(String) adds a
 * line and may notify, and b_() waits on this object's monitor until computeWaitTime() returns 0.
 * flushToFile() then moves the queue into writeBuffer and appends it, CRLF-joined, to a per-day
 * file under /sdcard/libs. i() creates the one shared instance, and interrupting its thread
 * through j() or k() ends the loop after one last flush.
 */
package com.igexin.push.g;

import android.os.Environment;
import android.text.TextUtils;

import com.igexin.b.a.b.c;
import com.igexin.b.a.c.a;
import com.igexin.b.a.d.e;
import com.igexin.push.core.f;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.crypto.spec.SecretKeySpec;

/**
 * Buffers log lines and periodically appends them to a dated, encrypted
 * log file on external storage.
 */
public class a_2 extends e {
	private static volatile a_2 instance = null;

	private ArrayList<String> pendingLines;
	private ArrayList<String> writeBuffer;
	private long lastFlushTime;
	private int flushIntervalMs = 60000;

	private a_2() {
		super(-2147483637);
		pendingLines = new ArrayList<String>();
		writeBuffer = new ArrayList<String>();
		lastFlushTime = System.currentTimeMillis();
	}

	public static a_2 i() {
		if (instance == null) {
			synchronized (a_2.class) {
				if (instance == null) {
					instance = new a_2();
					c.b().a(instance, true, true);
				}
			}
		}
		return instance;
	}

	public static void k() {
		if (instance != null) {
			instance.j();
		}
	}

	/**
	 * Example: with 3 lines queued 15000 ms after the last flush, this returns 60000 - 15000 =
	 * 45000 ms; with 10 queued lines it returns 0; with an empty queue it waits until notified.
	 */
	private long computeWaitTime() {
		long elapsed = System.currentTimeMillis() - lastFlushTime;
		if (elapsed >= flushIntervalMs && pendingLines.size() > 0
				|| pendingLines.size() >= 10) {
			return 0L;
		}
		if (pendingLines.size() <= 0) {
			return Long.MAX_VALUE;
		}
		return flushIntervalMs - elapsed;
	}

	/**
	 * A null f.C returns before the queue is moved. The later returns leave the moved lines in
	 * writeBuffer for the next call, because only the final two steps clear it and reset the
	 * timer.
	 */
	private void flushToFile() {
		if (f.C == null)
			return;

		synchronized (this) {
			writeBuffer.addAll(pendingLines);
			pendingLines.clear();
		}

		String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
				.format(new Date());
		String moduleTag = f.e;
		if (TextUtils.isEmpty(moduleTag)) {
			return;
		}

		// Without mounted storage nothing is written, but the buffer is still dropped
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File logDir = new File("/sdcard/libs//");
			if (!logDir.exists()) {
				if (!logDir.mkdir()) {
					return;
				}
			}

			OutputStream fos = null;
			try {
				File logFile = new File("/sdcard/libs//" + moduleTag + "."
						+ dateStr + ".log");
				if (!logFile.exists()) {
					if (!logFile.createNewFile()) {
						return;
					}
					a.a();
				}

				if (a.b() == null) {
					a.a();
					logFile.delete();
				}

				try {
					// If this open throws, the file is opened for plain appending instead.
					fos = a.a(logFile, new SecretKeySpec(f.aG, "AES"));
				} catch (Throwable t) {
					fos = new FileOutputStream(logFile, true);
				}
				StringBuilder sb = new StringBuilder("");

				for (String line : writeBuffer) {
					sb.append(line + "\r\n");
				}
				if (sb.length() > 0) {
					fos.write(sb.toString().getBytes("UTF-8"));
				}
			} catch (Exception e) {
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
					}
				}
			}
		}

		lastFlushTime = System.currentTimeMillis();
		writeBuffer.clear();
	}

	public synchronized void a(String line) {
		pendingLines.add(line);
		try {
			// The first line turns the unbounded wait into a timed one, and the tenth line forces
			// an immediate flush; sizes in between rely on the timed wait that is already running.
			if (pendingLines.size() <= 1 || pendingLines.size() >= 10) {
				notify();
			}
		} catch (Throwable t) {
		}
	}

	@Override
	public int b() {
		return -2147483637;
	}

	@Override
	public void b_() {
		super.b_();

		try {
			while (true) {
				synchronized (this) {
					long waitTime;
					while ((waitTime = computeWaitTime()) > 0L) {
						wait(waitTime);
					}
				}

				flushToFile();
			}
		} catch (Throwable e) {
		} finally {
			// An interrupt from j() surfaces from wait, so queued lines get one last flush before
			// the loop ends.
			flushToFile();
		}
	}

	@Override
	public void d() {
		super.d();
		n_3 = true;
	}

	@Override
	protected void e() {
	}

	@Override
	protected void g_() {
		super.g_();
		instance = null;
	}

	public void j() {
		if (s() != null) {
			s().interrupt();
		}
	}
}
