package images;

import android.graphics.Bitmap;

import ld.ImageLoadListener;
import ld.f0_2;
import ld.w_2;

/**
 * The image loader as the developer and dashboard code reach it: get() (or getInstance()) is the
 * shared loader, load(url) a request, into(target) downloads and decodes the image off the main
 * thread and tells the target on the main thread. It hands the work to ld.w_2.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader get() {
        return INSTANCE;
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public Request load(String url) {
        return new Request(w_2.d().e(url));
    }

    /** One image request. */
    public static final class Request {
        private final w_2.Load load;

        Request(w_2.Load load) {
            this.load = load;
        }

        public void into(f0_2 target) {
            load.a(target);
        }

        public void into(final ImageLoadListener listener) {
            load.a(new f0_2() {
                @Override
                public void a() {
                    listener.onStart();
                }

                @Override
                public void b(Bitmap image) {
                    listener.onLoaded(image);
                }

                @Override
                public void c(Exception exception) {
                    listener.onFailed(exception);
                }
            });
        }
    }
}
