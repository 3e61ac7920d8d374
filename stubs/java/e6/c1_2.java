// Stand-in for the Mobile Ads client interface of Google Mobile Ads (play-services-ads is not
// served): every call is accepted and does nothing.
package e6;

import android.os.RemoteException;

public final class c1_2 {
    public c1_2() {
    }

    /** Registers the initialization listener. */
    public void zzs(k2_2 listener) throws RemoteException {
    }

    /** Sets the adapter-status holder. */
    public void zzo(Object adapterStatus) throws RemoteException {
    }

    /** Sends the request configuration. */
    public void zzu(z2_2 configuration) throws RemoteException {
    }
}
