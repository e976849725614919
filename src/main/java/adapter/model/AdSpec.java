package adapter.model;

/**
 * A banner's size on screen, in pixels.
 */
public final class AdSpec {

    public final int width;
    public final int height;

    public AdSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
