package app.dispatch;

import app.images.CloseableImage;

/**
 * Closes an image when run (kind tells which caller made it).
 */
public final class Closer implements Runnable {
    public final Object image;
    public final int kind;

    public Closer(Object image, int kind) {
        this.image = image;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((CloseableImage) image).close();
    }
}
