package l5;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * A client over a service: b is the service it was made with. Made over the in-app review service
 * (t8.e_2) it is a ReviewManager that hands the review flow to Play's served review library; over
 * the measurement service, c is that service.
 */
public final class a_2 implements ReviewManager {
    public final Object b;
    public final Object c;

    public a_2(Object service) {
        this.b = service;
        this.c = service;
    }

    private ReviewManager play() {
        Context context = ((t8.e_2) b).context;
        return ReviewManagerFactory.create(context);
    }

    @Override
    public Task<ReviewInfo> requestReviewFlow() {
        return play().requestReviewFlow();
    }

    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return play().launchReviewFlow(activity, reviewInfo);
    }
}
