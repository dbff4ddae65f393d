/*
 * Checks that GetuiHelper.InitPushManagerWithService, given an activity, starts DemoPushService
 * and then DemoIntentService. Robolectric records the starts on the application's shadow, which
 * hands them back in start order.
 */
package com.obrevio.easyservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetuiHelperTest {
    @Test
    public void initStartsPushServiceThenIntentService() {
        // A created activity rather than the application, so the starts are expected on the
        // application even when the helper gets an activity.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Application application = RuntimeEnvironment.getApplication();

        GetuiHelper.InitPushManagerWithService(activity);

        assertEquals(DemoPushService.class.getName(),
                shadowOf(application).getNextStartedService().getComponent().getClassName());
        assertEquals(DemoIntentService.class.getName(),
                shadowOf(application).getNextStartedService().getComponent().getClassName());
    }
}
