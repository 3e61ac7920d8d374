package app.requests;

/** Told of each request that arrives. */
public interface RequestListener {
    void onRequest(Request request);
}
