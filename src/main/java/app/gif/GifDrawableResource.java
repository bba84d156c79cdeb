/*
 * Wraps a GifDrawable as a drawable resource whose size is taken from the drawable itself;
 * recycling stops playback before releasing the drawable, and initialization prepares its first
 * frame for drawing.
 */
package app.gif;

import drawable.DrawableResource;
import resource.Initializable;

public class GifDrawableResource extends DrawableResource<GifDrawable> implements Initializable {

    public GifDrawableResource(GifDrawable product) {
        super(product);
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public void recycle() {
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public void initialize() {
        drawable.getFirstFrame().prepareToDraw();
    }
}
