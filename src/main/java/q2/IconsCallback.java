package q2;

import android.content.Context;

import com.cyrevia.chronos.fragments.IconsFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import wb.n_2;
import wb.o_2;
import wb.p_2;

/**
 * Receives the remote "icons" node ({"version": n, "data": [icon, ...]}, each icon with id, name,
 * package, icon and enabled). When its version is newer than the stored icons_version, the icons
 * are merged into IconsFragment.allIcons (new ids added, known ids renamed; enabled flags kept),
 * saved to icons.json, the version stored and the list shown again.
 */
public final class IconsCallback implements Function1<Object, Unit> {
    private final int kind;
    private final IconsFragment fragment;
    private final Context context;

    public IconsCallback(int kind, IconsFragment fragment, Context context) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public Unit invoke(Object result) {
        if (!(result instanceof DataSnapshot) || !((DataSnapshot) result).exists()) {
            return Unit.INSTANCE;
        }
        DataSnapshot snapshot = (DataSnapshot) result;
        int version;
        try {
            version = Integer.parseInt(String.valueOf(snapshot.child("version").getValue()));
        } catch (NumberFormatException e) {
            return Unit.INSTANCE;
        }
        if (version <= fragment.iconsVersion) {
            return Unit.INSTANCE;
        }
        Object data = snapshot.child("data").getValue();
        if (data instanceof Map) {
            // The database keeps a list as a map from index to element.
            data = new ArrayList<Object>(((Map<?, ?>) data).values());
        }
        String json = data instanceof String ? (String) data : new Gson().toJson(data);
        p_2 parsed;
        try {
            parsed = new n_2().a(json);
        } catch (RuntimeException e) {
            return Unit.INSTANCE;
        }
        if (!(parsed instanceof o_2) || !IconsFragment.mergeIcons((o_2) parsed, false, true)) {
            return Unit.INSTANCE;
        }
        IconsFragment.saveIcons(context);
        fragment.iconsVersion = version;
        if (fragment.preferences != null) {
            fragment.preferences.edit().putInt("icons_version", version).apply();
        }
        fragment.adapter.setItems(IconsFragment.allIcons);
        return Unit.INSTANCE;
    }
}
