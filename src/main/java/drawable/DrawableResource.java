package drawable;

import android.graphics.drawable.Drawable;

/**
 * Holds one drawable as a resource: its size in bytes, its class, and how to release it.
 */
public abstract class DrawableResource<T extends Drawable> {
    protected final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = drawable;
    }

    public abstract int getSize();

    public abstract Class<T> getResourceClass();

    public abstract void recycle();
}
