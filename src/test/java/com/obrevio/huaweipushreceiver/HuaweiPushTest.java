/*
 * Checks that MyPushService hands its four HMS callbacks, unchanged and in order, to the listener
 * set through its static setter. It also checks that MyLazyInputStream reads
 * agconnect-services.json from the app's assets, giving null when the asset is absent.
 */
package com.obrevio.huaweipushreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.huawei.hms.push.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HuaweiPushTest {
    @After
    public void clearListener() {
        // The listener is static, so it is cleared to keep it out of other tests.
        MyPushService.setOnMyPushListener(null);
    }

    @Test
    public void allFourEventsReachTheListenerUnchanged() {
        final List<Object> got = new ArrayList<>();
        MyPushService.setOnMyPushListener(new OnMyPushListener() {
            public void onNewToken(String s) { got.add(s); }
            public boolean onMessageReceived(RemoteMessage remoteMessage) { got.add(remoteMessage); return true; }
            public void onMessageSent(String s) { got.add(s); }
            // onSendError adds two entries, which is why the expected list has five items for four
            // calls.
            public void onSendError(String s, Exception e) { got.addAll(Arrays.asList(s, e)); }
        });
        MyPushService service = Robolectric.buildService(MyPushService.class).create().get();
        RemoteMessage message = new RemoteMessage();
        Exception error = new Exception("send failed");

        service.onNewToken("token-1");
        service.onMessageReceived(message);
        service.onMessageSent("msg-1");
        service.onSendError("msg-2", error);

        // RemoteMessage and Exception keep identity equality, so equal lists mean the same objects.
        assertEquals(Arrays.asList("token-1", message, "msg-1", "msg-2", error), got);
    }

    @Test
    public void configIsReadFromTheAppsAssetsAndIsNullWithoutIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // No asset exists yet, so get is expected to return null rather than throw.
        assertNull(new MyLazyInputStream(context).get(context));

        // The host app ships this file; here a test .apk holds it as an asset.
        String json = "{\"client\":{\"app_id\":\"12345\"}}";
        File apk = File.createTempFile("assets", ".apk");
        apk.deleteOnExit();
        // The entry sits under assets/ in the zip, as in an .apk, so adding the archive as an
        // asset path makes the file visible through context.getAssets().
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/agconnect-services.json"));
            zip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        context.getAssets().addAssetPath(apk.getPath());

        // Try-with-resources closes the stream; the bytes must match the JSON exactly.
        try (InputStream in = new MyLazyInputStream(context).get(context)) {
            assertEquals(json, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
