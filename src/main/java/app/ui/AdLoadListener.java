/*
 * Receives the result of a rewarded-ad load for an UploadFragment. A successful load stores the ad
 * in the fragment's rewardedAd field, and a failed load is only logged. Every value of kind takes
 * the same path in every method.
 */
package app.ui;

import com.cyrevia.chronos.fragments.UploadFragment;

import app.logging.Logger2;

public final class AdLoadListener extends r6.d_2 {
   public final int kind;
   public final UploadFragment fragment;

   public AdLoadListener(UploadFragment fragment, int kind) {
      super();
      this.kind = kind;
      this.fragment = fragment;
   }

   /**
    * Called from onAdLoaded. The ad replaces whatever the fragment's rewardedAd held before.
    */
   public final void handleAd(r6.c_2 ad) {
      switch (this.kind) {
         case 0:
            Logger2.log(new Object[0]);
            this.fragment.rewardedAd = ad;
            break;
         default:
            Logger2.log(new Object[0]);
            this.fragment.rewardedAd = ad;
      }

   }

   @Override
   public final void onAdFailedToLoad(w5.m_2 error) {
      switch (this.kind) {
         case 0:
            Logger2.log(new Object[0]);
            break;
         default:
            Logger2.log(new Object[0]);
      }

   }

   @Override
   public final void onAdLoaded(Object ad) {
      switch (this.kind) {
         case 0:
            this.handleAd((r6.c_2)ad);
            break;
         default:
            this.handleAd((r6.c_2)ad);
      }

   }
}
