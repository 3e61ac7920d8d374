package app.capture;

import app.images.CloseableImage;

/**
 * A camera frame handed to the app: its size and format; close it when done.
 */
public interface ImageProxy extends CloseableImage {
    int getWidth();

    int getHeight();

    int getFormat();
}
