package e4;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import converters.ReferrerResultListener;

/**
 * The install-referrer client's connection to the Play Store's referrer service: on connect the
 * client is marked connected (state 2) and the listener told, on disconnect the client goes back
 * to state 0.
 */
public final class a_2 implements ServiceConnection {
    public final x6.l_2 a;
    public final ReferrerResultListener b;
    public final int c;

    public a_2(x6.l_2 client, ReferrerResultListener listener, int kind) {
        this.a = client;
        this.b = listener;
        this.c = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        g7.g_2.r("Install Referrer service connected.");
        a.d = service;
        a.b = 2;
        b.onInstallReferrerSetupFinished(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        g7.g_2.s("Install Referrer service disconnected.");
        a.d = null;
        a.b = 0;
        b.onInstallReferrerServiceDisconnected();
    }
}
