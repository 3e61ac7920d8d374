package handlers;

import android.content.Context;

import app.chronos.callbacks.FaqsInstaller;

import com.cyrevia.chronos.MainActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.storage.FirebaseStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the "settings/faqs" node. When its "version" is newer than the stored "faqs_version",
 * the FAQ archive "faqs/faqs.zip" is fetched from storage and handed to FaqsInstaller, which
 * unpacks it and stores the version. kind only tells the posting site apart.
 */
public final class FaqsHandler implements Function1<Object, Unit> {
    /** Largest archive accepted: 10 MB. */
    private static final long MAX_BYTES = 10L * 1024 * 1024;
    private final int kind;
    private final Context context;
    private final MainActivity activity;

    public FaqsHandler(int kind, Context context, MainActivity activity) {
        this.kind = kind;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object result) {
        DataSnapshot snapshot = (DataSnapshot) result;
        Object value = snapshot.child("version").getValue();
        int version;
        try {
            version = Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return Unit.INSTANCE;
        }
        if (version > activity.pref.getInt("faqs_version", 0)) {
            FirebaseStorage.getInstance().getReference().child("faqs/faqs.zip").getBytes(MAX_BYTES)
                    .addOnSuccessListener(bytes -> new FaqsInstaller(version, context, activity).onData(bytes, true));
        }
        return Unit.INSTANCE;
    }
}
