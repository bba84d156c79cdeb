/*
 * Checks that GifDrawableResource reports the frames' bytes and GifDrawable as its class, and that
 * recycle stops a running animation, recycles every frame and then reports size 0.
 */
package app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GifDrawableResourceTest {

    @Test
    public void reportsInitializesAndOnRecycleStopsAndReleasesTheFrames() {
        Bitmap first = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap second = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        GifDrawable gif = new GifDrawable(Arrays.asList(first, second), 100);
        GifDrawableResource resource = new GifDrawableResource(gif);
        // Each frame is 4×4 pixels at 4 bytes per pixel, or 64 bytes, so two frames give 128.
        assertEquals(128, resource.getSize());
        assertEquals(GifDrawable.class, resource.getResourceClass());
        resource.initialize();

        gif.start();
        assertTrue(gif.isRunning());
        // The animation is started first, so the next assertion shows that recycle also stops it.
        resource.recycle();
        assertFalse(gif.isRunning());
        assertTrue(first.isRecycled());
        assertTrue(second.isRecycled());
        assertEquals(0, resource.getSize());
    }
}
