/*
 * Checks that MySimpleBitmapTarget.getFileThumb loads a PNG from a path into an ImageView and
 * hands the same drawable to an optional event just before the view shows it. Loading finishes
 * asynchronously through the main looper, so each test pumps it with waitFor. Glide's shared
 * instance is torn down after each test so no cache or thread carries over.
 */
package com.obrevio.mediapicker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class MySimpleBitmapTargetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per test, so every test starts with an empty view.
     */
    private final ImageView view = new ImageView(context);

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /** Writes a PNG of the given width and a height of 5, and returns its path. */
    private String writePng(int width) throws Exception {
        // Tests tell loads apart by width, so only the width varies.
        Bitmap bitmap = Bitmap.createBitmap(width, 5, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // A unique temp name, so two images in one test never overwrite each other.
        File file = File.createTempFile("thumb", ".png", context.getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Runs the main looper until the view shows a drawable, within a deadline. */
    private void waitFor(ImageView view) throws InterruptedException {
        // waitFor gives up after ten seconds without failing; the assertions that follow then fail
        // on the missing drawable.
        long deadline = System.currentTimeMillis() + 10000;
        while (view.getDrawable() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theEventGetsTheDrawableBeforeTheViewShowsIt() throws Exception {
        final Drawable[] got = new Drawable[1];
        final Drawable[] viewHadBefore = new Drawable[1];
        MySimpleBitmapTargetEvent event = new MySimpleBitmapTargetEvent() {
            public void onResourceReady(Drawable resource) {
                got[0] = resource;
                // Records what the view showed when the event ran; null shows the event came
                // before the view was set.
                viewHadBefore[0] = view.getDrawable();
            }
        };

        new MySimpleBitmapTarget().getFileThumb(context, writePng(7), event, view);
        waitFor(view);

        assertNotNull(got[0]);
        // The drawable's intrinsic size is expected to equal the PNG's 7 by 5, not a scaled size.
        assertEquals(7, got[0].getIntrinsicWidth());
        assertEquals(5, got[0].getIntrinsicHeight());
        assertNull(viewHadBefore[0]);
        assertSame(got[0], view.getDrawable());
    }

    @Test
    public void theViewIsSetWithNoEvent() throws Exception {
        // A null event is allowed; only the view is set.
        new MySimpleBitmapTarget().getFileThumb(context, writePng(7), null, view);
        waitFor(view);

        assertNotNull(view.getDrawable());
    }

    @Test
    public void twoLoadsFromOneInstanceEachReachTheirOwnViewAndEvent() throws Exception {
        final Drawable[] got = new Drawable[2];
        ImageView second = new ImageView(context);
        MySimpleBitmapTarget target = new MySimpleBitmapTarget();

        // Both calls are made before the main looper runs, so neither load has finished.
        target.getFileThumb(context, writePng(7), new MySimpleBitmapTargetEvent() {
            public void onResourceReady(Drawable resource) {
                got[0] = resource;
            }
        }, view);
        // Widths 7 and 11 differ, so a result delivered to the wrong view or event would fail the
        // width or sameness checks below.
        target.getFileThumb(context, writePng(11), new MySimpleBitmapTargetEvent() {
            public void onResourceReady(Drawable resource) {
                got[1] = resource;
            }
        }, second);
        waitFor(view);
        waitFor(second);

        assertEquals(7, view.getDrawable().getIntrinsicWidth());
        assertEquals(11, second.getDrawable().getIntrinsicWidth());
        assertSame(view.getDrawable(), got[0]);
        assertSame(second.getDrawable(), got[1]);
    }
}
