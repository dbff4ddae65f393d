/*
 * Walks through the library as a host app would, printing what each part produces instead of
 * asserting it. It covers Getui start-up and its two started services, and each push listener fed
 * by calling a service callback directly. It also covers a Xiaomi click that opens an activity, a
 * PNG thumbnail loaded into an ImageView, and two lines through the log writer. The listeners are
 * set through static setters and are not cleared here, so they stay set after the test.
 */
package com.obrevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.huawei.hms.push.RemoteMessage;
import com.igexin.push.core.f;
import com.igexin.push.g.a_2;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.obrevio.easyservice.DemoIntentService;
import com.obrevio.easyservice.GetuiHelper;
import com.obrevio.easyservice.OnGetuiListener;
import com.obrevio.huaweipushreceiver.MyPushService;
import com.obrevio.huaweipushreceiver.OnMyPushListener;
import com.obrevio.mediapicker.utils.MySimpleBitmapTarget;
import com.obrevio.mediapicker.utils.MySimpleBitmapTargetEvent;
import com.obrevio.xiaomipushreceiver.MyPushMessageReceiver;
import com.obrevio.xiaomipushreceiver.OnMyPushMessageListener;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The README's example: Robolectric plays the host app, calls the library as the host would and
 * makes each SDK's callbacks happen. Run: mvn -B -q test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        GetuiHelper.InitPushManagerWithService(app);
        // Each getNextStartedService call takes the next entry from the application's record of
        // started services, so the two calls print DemoPushService then DemoIntentService, the
        // order GetuiHelperTest asserts.
        System.out.println("Getui started: " + shadowOf(app).getNextStartedService().getComponent().getClassName()
                + ", " + shadowOf(app).getNextStartedService().getComponent().getClassName());

        DemoIntentService.setOnGetuiListener(new OnGetuiListener() {
            public void onReceiveServicePid(Context context, int pid) { }
            public void onReceiveClientId(Context context, String clientid) { System.out.println("Getui client id: " + clientid); }
            public void onReceiveOnlineState(Context context, boolean online) { }
            public void onReceiveMessageData(Context context, GTTransmitMessage msg) { }
            public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) { }
            public void onNotificationMessageArrived(Context context, GTNotificationMessage message) { }
            public void onNotificationMessageClicked(Context context, GTNotificationMessage message) { }
        });
        // The service is created through Robolectric so its lifecycle runs, and the callback is
        // then called directly instead of through the SDK, printing the client id "example-cid".
        Robolectric.buildService(DemoIntentService.class).create().get().onReceiveClientId(app, "example-cid");

        MyPushService.setOnMyPushListener(new OnMyPushListener() {
            public void onNewToken(String s) { System.out.println("Huawei token: " + s); }
            public boolean onMessageReceived(RemoteMessage remoteMessage) { return true; }
            public void onMessageSent(String s) { }
            public void onSendError(String s, Exception e) { }
        });
        // Same pattern for Huawei: the listener set above prints "example-token".
        Robolectric.buildService(MyPushService.class).create().get().onNewToken("example-token");

        MyPushMessageReceiver.setOnMyPushMessageListener(new OnMyPushMessageListener() {
            public void onReceivePassThroughMessage(Context context, MiPushMessage message) { System.out.println("Xiaomi pass-through: " + message); }
            public void onNotificationMessageClicked(Context context, MiPushMessage message) { System.out.println("Xiaomi click: " + message.getTitle()); }
            public void onNotificationMessageArrived(Context context, MiPushMessage message) { }
            public void onCommandResult(Context context, MiPushCommandMessage message) { }
            public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) { }
        });
        MiPushMessage message = new MiPushMessage();
        message.setContent("hello");
        message.setTitle("Example");
        MyPushMessageReceiver receiver = new MyPushMessageReceiver();
        // The pass-through prints the message's toString; the click starts an activity and then
        // prints the title "Example".
        receiver.onReceivePassThroughMessage(app, message);
        receiver.onNotificationMessageClicked(app, message);
        // The intent is the one the click started; its extras carry the message's fields under
        // keys built from one prefix, as MyPushMessageReceiverTest spells out.
        Intent opened = shadowOf(app).getNextStartedActivity();
        System.out.println("opened " + opened.getComponent().getClassName() + " with " + opened.getExtras());

        File png = new File(app.getCacheDir(), "example.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 12x8 PNG, so the printed thumbnail size can be checked against it.
            Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(app);
        new MySimpleBitmapTarget().getFileThumb(app, png.getPath(), new MySimpleBitmapTargetEvent() {
            public void onResourceReady(Drawable resource) { }
        }, view);
        // Glide hands the result back through the main looper, which here runs posted work only
        // when idle() is called, so the loop pumps it every 10 ms for up to ten seconds.
        for (long deadline = System.currentTimeMillis() + 10000; view.getDrawable() == null && System.currentTimeMillis() < deadline; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("thumbnail: " + view.getDrawable().getIntrinsicWidth() + "x" + view.getDrawable().getIntrinsicHeight());

        // The writer reads these fields, so they are set before a_2.i(), with the same tag-and-key
        // setup as LogWriterTest.
        f.C = app;
        f.e = "example";
        f.aG = "0123456789abcdef".getBytes("US-ASCII");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File("/sdcard").mkdir();
        a_2 log = a_2.i();
        Thread loop = log.s();
        log.a("first line");
        log.a("second line");
        // Two lines are fewer than ten, so they are expected in the file only after k(); "first
        // line" plus CRLF is 12 bytes and "second line" plus CRLF 13, so a fresh file holds 25
        // bytes.
        a_2.k();
        loop.join(5000);
        File logFile = new File("/sdcard/libs/example." + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()) + ".log");
        System.out.println("log file " + logFile + ": " + logFile.length() + " bytes");
    }
}
