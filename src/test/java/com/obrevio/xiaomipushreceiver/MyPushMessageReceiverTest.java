/*
 * Checks that MyPushMessageReceiver hands Xiaomi callbacks to the listener set through its static
 * setter. It also checks that a notification click starts the host app's launcher activity,
 * carrying the message's fields as string extras, and then tells the listener. The click is tested
 * apart from the other four events because it also starts an activity. The listener is static and
 * is cleared after each test.
 */
package com.obrevio.xiaomipushreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyPushMessageReceiverTest {
    /**
     * The prefix of every extra: the whole message is under KEY itself and each field under KEY
     * plus "." plus the getter name, so the topic "news" is under KEY + ".getTopic".
     */
    private static final String KEY = "xiaomipushreceiver.onNotificationMessageClicked";

    /** Records every argument it gets, in order. */
    static class RecordingListener implements OnMyPushMessageListener {
        final List<Object> got = new ArrayList<>();

        public void onReceivePassThroughMessage(Context context, MiPushMessage message) { got.addAll(Arrays.asList(context, message)); }
        public void onNotificationMessageClicked(Context context, MiPushMessage message) { got.addAll(Arrays.asList(context, message)); }
        public void onNotificationMessageArrived(Context context, MiPushMessage message) { got.addAll(Arrays.asList(context, message)); }
        public void onCommandResult(Context context, MiPushCommandMessage message) { got.addAll(Arrays.asList(context, message)); }
        public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) { got.addAll(Arrays.asList(context, message)); }
    }

    /**
     * An Application, so shadowOf gives the shadow that records started activities.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * A plain object; the tests call its callbacks directly instead of sending a broadcast.
     */
    private final MyPushMessageReceiver receiver = new MyPushMessageReceiver();

    @After
    public void clearListener() {
        MyPushMessageReceiver.setOnMyPushMessageListener(null);
    }

    @Test
    public void allFourEventsReachTheListenerUnchangedAndNullClearsIt() {
        RecordingListener listener = new RecordingListener();
        MyPushMessageReceiver.setOnMyPushMessageListener(listener);
        MiPushMessage passThrough = new MiPushMessage();
        MiPushMessage arrived = new MiPushMessage();
        MiPushCommandMessage command = new MiPushCommandMessage();
        MiPushCommandMessage register = new MiPushCommandMessage();

        receiver.onReceivePassThroughMessage(context, passThrough);
        receiver.onNotificationMessageArrived(context, arrived);
        receiver.onCommandResult(context, command);
        receiver.onReceiveRegisterResult(context, register);
        MyPushMessageReceiver.setOnMyPushMessageListener(null);
        // After null, this call must neither throw nor be recorded, so the expected list holds
        // only the four earlier pairs.
        receiver.onReceivePassThroughMessage(context, new MiPushMessage());

        // The message classes keep identity equality, so equal lists mean the same objects.
        assertEquals(Arrays.asList(context, passThrough, context, arrived, context, command, context, register),
                listener.got);
    }

    @Test
    public void clickOpensTheHostActivityWithTheMessageThenTellsTheListener() {
        RecordingListener listener = new RecordingListener();
        MyPushMessageReceiver.setOnMyPushMessageListener(listener);
        MiPushMessage message = new MiPushMessage();
        message.setContent("the content");
        message.setTopic("news");
        // The title is not set, which the extras check below relies on.
        message.setDescription("a description");

        receiver.onNotificationMessageClicked(context, message);

        Intent intent = shadowOf(context).getNextStartedActivity();
        // The component uses the app's own package, so the activity class named below must be in
        // the host app.
        assertEquals(context.getPackageName(), intent.getComponent().getPackageName());
        assertEquals("com.embarcadero.firemonkey.FMXNativeActivity", intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertEquals(Collections.singleton(Intent.CATEGORY_LAUNCHER), intent.getCategories());
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-activity
        // context such as a receiver; the other two let a running instance of the activity come to
        // the front.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, intent.getFlags());
        assertEquals(message.toString(), intent.getStringExtra(KEY));
        assertEquals("the content", intent.getStringExtra(KEY + ".getContent"));
        assertEquals("news", intent.getStringExtra(KEY + ".getTopic"));
        assertTrue(intent.hasExtra(KEY + ".getTitle"));
        // An unset title still yields an extra: the key is present and its value is null.
        assertNull(intent.getStringExtra(KEY + ".getTitle"));
        assertEquals("a description", intent.getStringExtra(KEY + ".getDescription"));
        assertEquals(Arrays.asList(context, message), listener.got);
    }

    @Test
    public void clickWithNoListenerStillOpensTheActivity() {
        // No listener is set here, so the click must still start the activity and must not throw.
        receiver.onNotificationMessageClicked(context, new MiPushMessage());

        assertEquals("com.embarcadero.firemonkey.FMXNativeActivity",
                shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }
}
