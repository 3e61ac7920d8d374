/*
 * Callback for the upload fragment's rewarded ad. Every one of its five methods logs, and none of
 * them reads kind beyond choosing a switch branch, so both kinds behave the same. Methods b and c
 * also set fragment.rewardedAd to null, so the fragment holds no ad after either of those events.
 */
package app.ui;

import logging.LoggerHolder;
import com.cyrevia.chronos.fragments.UploadFragment;
import w5.a_2;
import w5.l_2;

public final class UploadAdCallback extends l_2 {
    /**
     * kind only selects a switch branch; the branches of each method do the same work.
     */
    public UploadAdCallback(UploadFragment uploadFragment, int kind) {
        this.fragment = uploadFragment;
        this.kind = kind;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                LoggerHolder.logger.log(new Object[0]);
                return;
            default:
                LoggerHolder.logger.log(new Object[0]);
                return;
        }
    }

    @Override
    public final void b() {
        switch (this.kind) {
            case 0:
                LoggerHolder.logger.log(new Object[0]);
                // Clearing the field here means the fragment holds no ad once b has run.
                this.fragment.rewardedAd = null;
                return;
            default:
                LoggerHolder.logger.log(new Object[0]);
                this.fragment.rewardedAd = null;
                return;
        }
    }

    @Override
    public final void c(a_2 adError) {
        switch (this.kind) {
            case 0:
                LoggerHolder.logger.log(new Object[0]);
                // The ad is cleared on this path too, as in b.
                this.fragment.rewardedAd = null;
                return;
            default:
                LoggerHolder.logger.log(new Object[0]);
                this.fragment.rewardedAd = null;
                return;
        }
    }

    @Override
    public final void d() {
        switch (this.kind) {
            case 0:
                LoggerHolder.logger.log(new Object[0]);
                return;
            default:
                LoggerHolder.logger.log(new Object[0]);
                return;
        }
    }

    @Override
    public final void e() {
        switch (this.kind) {
            case 0:
                LoggerHolder.logger.log(new Object[0]);
                return;
            default:
                LoggerHolder.logger.log(new Object[0]);
                return;
        }
    }

    public final UploadFragment fragment;
    public final int kind;
}
