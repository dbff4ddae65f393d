/*
 * Checks that DemoIntentService passes each of the seven Getui callbacks to the listener set
 * through its static setter, with the same arguments in the same order. It also checks that a
 * later listener or null changes where events go. The listener is static state, so it is cleared
 * after every test.
 */
package com.obrevio.easyservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DemoIntentServiceTest {
    /** Records every argument it gets, in order. */
    static class RecordingListener implements OnGetuiListener {
        /**
         * One flat list of context and argument per call, so a single equality checks count, order
         * and values.
         */
        final List<Object> got = new ArrayList<>();

        /**
         * The int pid is boxed into the list and equals the boxed 4321 in the expected list.
         */
        public void onReceiveServicePid(Context context, int pid) { got.addAll(Arrays.asList(context, pid)); }
        public void onReceiveClientId(Context context, String clientid) { got.addAll(Arrays.asList(context, clientid)); }
        public void onReceiveOnlineState(Context context, boolean online) { got.addAll(Arrays.asList(context, online)); }
        public void onReceiveMessageData(Context context, GTTransmitMessage msg) { got.addAll(Arrays.asList(context, msg)); }
        public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) { got.addAll(Arrays.asList(context, cmdMessage)); }
        public void onNotificationMessageArrived(Context context, GTNotificationMessage message) { got.addAll(Arrays.asList(context, message)); }
        public void onNotificationMessageClicked(Context context, GTNotificationMessage message) { got.addAll(Arrays.asList(context, message)); }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built through Robolectric so onCreate runs; the callbacks are then called directly, not
     * through the SDK.
     */
    private final DemoIntentService service = Robolectric.buildService(DemoIntentService.class).create().get();

    @After
    public void clearListener() {
        // Without this, a listener left by one test would record the events of the next.
        DemoIntentService.setOnGetuiListener(null);
    }

    @Test
    public void allSevenEventsReachTheListenerUnchanged() {
        RecordingListener listener = new RecordingListener();
        DemoIntentService.setOnGetuiListener(listener);
        GTTransmitMessage transmit = new GTTransmitMessage();
        GTCmdMessage cmd = new GTCmdMessage();
        // Two separate notification objects, so swapping arrived and clicked would fail the
        // identity-based equality.
        GTNotificationMessage arrived = new GTNotificationMessage();
        GTNotificationMessage clicked = new GTNotificationMessage();

        service.onReceiveServicePid(context, 4321);
        service.onReceiveClientId(context, "cid-1");
        service.onReceiveOnlineState(context, true);
        service.onReceiveMessageData(context, transmit);
        service.onReceiveCommandResult(context, cmd);
        service.onNotificationMessageArrived(context, arrived);
        service.onNotificationMessageClicked(context, clicked);

        // The message classes keep identity equality, so equal lists mean the same objects.
        assertEquals(Arrays.asList(context, 4321, context, "cid-1", context, true, context, transmit,
                context, cmd, context, arrived, context, clicked), listener.got);
    }

    @Test
    public void aLaterListenerReplacesTheFirstAndNullStopsForwarding() {
        RecordingListener first = new RecordingListener();
        RecordingListener second = new RecordingListener();
        DemoIntentService.setOnGetuiListener(first);
        // Only one listener is held: the second setter call drops the first, which must stay
        // empty.
        DemoIntentService.setOnGetuiListener(second);

        service.onReceiveClientId(context, "cid-2");
        DemoIntentService.setOnGetuiListener(null);
        // With the listener null, "cid-3" reaches nobody, and the test also needs this call not to
        // throw.
        service.onReceiveClientId(context, "cid-3");

        assertTrue(first.got.isEmpty());
        assertEquals(Arrays.asList(context, "cid-2"), second.got);
    }
}
