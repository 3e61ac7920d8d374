/*
 * Listens to ad events for an upload face and logs each one. Only onAdLoaded changes state: it
 * sets the shared loaded flag, and if the ad has not been shown and the ready flag is set, it
 * passes the face's bitmap to imageSink through b.
 */
package app.ui;

import logging.LoggerHolder;
import app.watchface.UploadItem;
import be.l_2;
import w5.c_2;
import w5.m_2;

public final class FaceAdListener extends c_2 {
    /**
     * The three flag objects are shared with the code that creates this listener, so the updates
     * made here are visible to it.
     */
    public FaceAdListener(l_2 adLoadedFlag, l_2 adShownFlag, l_2 adReadyFlag, ImageLoadCallback imageLoadCallback, UploadItem uploadItem) {
        this.adLoadedFlag = adLoadedFlag;
        this.adShownFlag = adShownFlag;
        this.adReadyFlag = adReadyFlag;
        this.imageSink = imageLoadCallback;
        this.face = uploadItem;
    }

    @Override
    public final void onAdClicked() {
        LoggerHolder.logger.log(new Object[0]);
    }

    @Override
    public final void onAdClosed() {
        LoggerHolder.logger.log(new Object[0]);
    }

    @Override
    public final void onAdFailedToLoad(m_2 loadAdError) {
        loadAdError.toString();
        LoggerHolder.logger.log(new Object[0]);
    }

    @Override
    public final void onAdImpression() {
        LoggerHolder.logger.log(new Object[0]);
    }

    @Override
    public final void onAdLoaded() {
        LoggerHolder.logger.log(new Object[0]);
        // The loaded flag is set first, so the load is recorded even when the bitmap is not
        // forwarded now.
        this.adLoadedFlag.a = true;
        // The bitmap is forwarded only when the shown flag is false and the ready flag is true.
        // With shown true, or ready false, nothing more happens.
        if (!this.adShownFlag.a && this.adReadyFlag.a) {
            this.imageSink.b(this.face.bitmap);
        }
    }

    @Override
    public final void onAdOpened() {
        LoggerHolder.logger.log(new Object[0]);
    }

    public final l_2 adLoadedFlag;
    public final l_2 adReadyFlag;
    public final l_2 adShownFlag;
    public final UploadItem face;
    public final ImageLoadCallback imageSink;
}
