/*
 * Runs the log writer a_2 against a real file and reads the result back. Setup fills the static
 * fields of f that the writer reads. Each test starts the loop thread from s(), feeds lines with
 * a() and ends the loop through k(). It then decrypts the file with the same key and the IV from
 * a.b().
 */
package com.igexin.push.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.os.Environment;

import com.igexin.b.a.c.a;
import com.igexin.push.core.f;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class LogWriterTest {
    /**
     * Sixteen bytes, so an AES-128 key; the same array goes to f.aG and to decrypt, which is why
     * decryption matches.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    private final File sdcard = new File("/sdcard");
    private final File logFile = new File("/sdcard/libs/logwritertest."
            + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()) + ".log");
    private boolean madeSdcard;

    @Before
    public void playTheSdk() {
        f.C = RuntimeEnvironment.getApplication();
        f.e = "logwritertest";
        f.aG = KEY;
        // True only when this test made the folder, so teardown removes only what it created.
        madeSdcard = sdcard.mkdir();
        // The writer appends, so a file left by an earlier run would shift the byte counts and
        // break decryption from offset zero.
        logFile.delete();
    }

    @After
    public void deleteWhatWasWritten() {
        logFile.delete();
        if (madeSdcard) {
            new File(sdcard, "libs").delete();
            sdcard.delete();
        }
    }

    /**
     * CFB8 needs no padding, so ciphertext and plaintext have the same length; the wait on file
     * length and the offset below rely on that.
     */
    private static String decrypt(byte[] bytes) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CFB8/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(a.b()));
        return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
    }

    /** Ends the writer's loop and waits for its thread. */
    private static void end(Thread loop) throws InterruptedException {
        a_2.k();
        loop.join(5000);
        assertFalse(loop.isAlive());
    }

    @Test
    public void tenLinesAreAppendedEncryptedAndKFlushesTheRest() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        a_2 writer = a_2.i();
        Thread loop = writer.s();
        StringBuilder first = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            writer.a("line " + i);
            first.append("line ").append(i).append("\r\n");
        }
        long deadline = System.currentTimeMillis() + 5000;
        // No k() has been called yet, so the ten lines must arrive while the loop still runs: each
        // is "line i" plus CRLF, eight bytes, so 80 bytes.
        while (logFile.length() < first.length() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertEquals(first.toString(), decrypt(Files.readAllBytes(logFile.toPath())));

        // Three lines, fewer than ten, are expected in the file only after end() calls k().
        writer.a("line 10");
        writer.a("line 11");
        writer.a("line 12");
        end(loop);

        byte[] all = Files.readAllBytes(logFile.toPath());
        // Each flush opens a new stream that starts again from the IV.
        assertEquals("line 10\r\nline 11\r\nline 12\r\n",
                decrypt(Arrays.copyOfRange(all, first.length(), all.length)));
        // After k(), i() is expected to give a fresh writer, whose loop is ended too so no thread
        // outlives the test.
        a_2 next = a_2.i();
        assertNotSame(writer, next);
        end(next.s());
    }

    @Test
    public void nothingIsWrittenWhenStorageIsNotMounted() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        a_2 writer = a_2.i();
        for (int i = 0; i < 10; i++) {
            writer.a("line " + i);
        }
        end(writer.s());
        assertFalse(logFile.exists());
    }
}
