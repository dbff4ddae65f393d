// Stand-in for the Getui push SDK's log cipher (com.igexin.b.a.c), which no reachable registry serves.
package com.igexin.b.a.c;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class a {
    private static byte[] iv;

    /** Makes a fresh random 16-byte IV and keeps it. */
    public static void a() {
        byte[] next = new byte[16];
        new SecureRandom().nextBytes(next);
        iv = next;
    }

    /** The kept IV; null before a() ran. */
    public static byte[] b() {
        return iv;
    }

    /** A stream that appends to the file through AES (CFB8, so nothing is padded) with this key and the kept IV. */
    public static OutputStream a(File file, SecretKeySpec key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CFB8/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        return new CipherOutputStream(new FileOutputStream(file, true), cipher);
    }
}
