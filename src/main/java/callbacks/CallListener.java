package callbacks;

/** Receives phone call state changes from PhoneCallReceiver. */
public interface CallListener {
    void onCallStateChanged();
}
