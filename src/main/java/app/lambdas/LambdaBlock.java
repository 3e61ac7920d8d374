package app.lambdas;

import app.camera.SurfaceEntry;
import app.camera.SurfaceErrorListener;
import app.images.CloseableImage;
import app.images.ListenableHolder;

/**
 * A deferred call, chosen by kind. Kind 8 tells a surface error listener that its use case's
 * surface failed; kind 24 hands a camera frame to a frame source's consumer (closing the frame
 * when the source has none).
 */
public final class LambdaBlock implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public LambdaBlock(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((SurfaceErrorListener) first).onError((SurfaceEntry) second);
                return;
            default:
                ListenableHolder source = (ListenableHolder) first;
                if (source.consumer != null) {
                    source.consumer.accept(second);
                } else {
                    ((CloseableImage) second).close();
                }
        }
    }
}
