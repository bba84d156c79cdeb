/*
 * Animates a list of bitmaps as a drawable. start schedules run through the drawable's callback
 * after frameDelay milliseconds; each run advances frameIndex modulo the frame count, invalidates
 * so that draw paints the new frame scaled into the bounds, and schedules itself again. stop
 * clears running and unschedules the pending run. getSize sums each frame's allocation bytes.
 * recycle frees every bitmap and empties the list, after which draw paints nothing and the
 * intrinsic sizes fall back to -1.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a GIF's decoded frames, one every frameDelay milliseconds, while it is started.
 */
public class GifDrawable extends Drawable implements Animatable, Runnable {
    private final List<Bitmap> frames;
    private final int frameDelay;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int frameIndex;
    private boolean running;

    public GifDrawable(List<Bitmap> frames, int frameDelay) {
        // The list is copied, so later changes to the caller's list don't alter the frames, and
        // recycle clears only this copy.
        this.frames = new ArrayList<>(frames);
        this.frameDelay = frameDelay;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!frames.isEmpty()) {
            // A null source rect draws the whole bitmap, scaled to fill the bounds.
            canvas.drawBitmap(frames.get(frameIndex), null, getBounds(), paint);
        }
    }

    @Override
    public void run() {
        // For example, with 3 frames index 2 wraps to 0.
        frameIndex = (frameIndex + 1) % frames.size();
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + frameDelay);
    }

    @Override
    public void start() {
        // The guard keeps a second start from scheduling another run, and an empty list never
        // starts.
        if (!running && !frames.isEmpty()) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + frameDelay);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * The bytes held by all frames.
     */
    public int getSize() {
        int size = 0;
        for (Bitmap frame : frames) {
            size += frame.getAllocationByteCount();
        }
        return size;
    }

    public Bitmap getFirstFrame() {
        return frames.get(0);
    }

    public void recycle() {
        for (Bitmap frame : frames) {
            frame.recycle();
        }
        frames.clear();
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 is the Drawable convention for no intrinsic size.
        return frames.isEmpty() ? -1 : frames.get(0).getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frames.isEmpty() ? -1 : frames.get(0).getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
