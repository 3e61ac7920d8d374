package e6;

import android.os.RemoteException;

/** An ad listener of the ads stand-in: zze is told an ad failed to load, with its error code. */
public interface x_2 {
    void zze(int errorCode) throws RemoteException;
}
