/*
 * Caches the featured item on disk and refreshes the dashboard through a callback. invoke converts
 * the snapshot value to JSON and compares it with the stored copy. When they differ, it rewrites
 * the file and clears the old picture. It then downloads the picture, capped at MAX_IMAGE_BYTES,
 * and when the download ends it passes the JSON to callback.
 */
package loaders;

import android.content.Context;

import com.cyrevia.chronos.fragments.DashboardFragment;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the "settings/featured" snapshot, stores its value as JSON in files/featured.json
 * (the file DashboardFragment.readFeatured reads) when it differs from the stored copy without the
 * user's "dismissed" flag, fetches its picture "featured/featured.png" from storage into
 * files/featured.png (the file readFeaturedImage reads), and then calls the callback.
 */
public final class FeaturedLoader implements Function1<Object, Unit> {
    /** Largest picture accepted: 5 MB. */
    private static final long MAX_IMAGE_BYTES = 5L * 1024 * 1024;
    public final DashboardFragment fragment;
    public final Context context;
    public final Function1 converter;
    public final Function1 callback;
    public final Function1 name;
    public final int kind;

    public FeaturedLoader(DashboardFragment fragment, Context context, Function1 converter, Function1 callback, Function1 name, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.converter = converter;
        this.callback = callback;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object snapshot) {
        Object value = ((ga.a_2) snapshot).a.a.getValue();
        // A null value ends the call with nothing written and no callback.
        if (value == null) {
            return Unit.INSTANCE;
        }
        String json = (String) converter.invoke(value);
        File file = new File(context.getFilesDir(), (String) name.invoke("featured"));
        File image = new File(context.getFilesDir(), "featured.png");
        boolean same = false;
        try {
            if (file.exists()) {
                try {
                    JsonObject stored = JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                    // Example: stored {"title":"A","dismissed":true} compares equal to new
                    // {"title":"A"} once the flag is removed, so a dismissal alone is not a
                    // change; an unreadable stored file leaves same false.
                    stored.remove("dismissed");
                    same = stored.equals(JsonParser.parseString(json));
                } catch (Exception ignored) {
                }
            }
            // The same item with its picture already present needs nothing more, and the callback
            // is not called.
            if (same && image.exists()) {
                return Unit.INSTANCE;
            }
            if (!same) {
                // The old picture belongs to the previous item, so it is dropped before the new
                // one is fetched.
                image.delete();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            // A failed read or write ends the call with no download and no callback.
            return Unit.INSTANCE;
        }
        final boolean unchanged = same;
        FirebaseStorage.getInstance().getReference().child("featured/featured.png").getBytes(MAX_IMAGE_BYTES)
                .addOnSuccessListener(bytes -> {
                    try (FileOutputStream out = new FileOutputStream(image)) {
                        out.write(bytes);
                    } catch (Exception ignored) {
                    }
                })
                .addOnCompleteListener(task -> {
                    // An unchanged item is reloaded only once its missing picture has arrived.
                    if (!unchanged || image.exists()) {
                        // A changed item is passed on even when the download failed and no picture
                        // file exists.
                        callback.invoke(json);
                    }
                });
        return Unit.INSTANCE;
    }
}
