package androidx.appcompat.widget;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Views of fragment_commands (CommandsFragment), under the short names its listeners read:
 * b the root FrameLayout, c cardReceive, d cardSend, e receivedText, f clearButton,
 * g commandText, h sendButton; a is the layout variant the fragment passes. j() gives the root.
 */
public final class v3_2 {
    public final int a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    /** The component container (null for a view binding). */
    public final com.google.firebase.components.ComponentContainer i;

    public v3_2(FrameLayout root, View cardReceive, View cardSend, View clearButton, View commandText,
            View receivedText, View sendButton, int variant) {
        this.a = variant;
        this.b = root;
        this.c = cardReceive;
        this.d = cardSend;
        this.e = receivedText;
        this.f = clearButton;
        this.g = commandText;
        this.h = sendButton;
        this.i = null;
    }

    /**
     * Views of fragment_icons (IconsFragment): b the root, c infoIcons, d resetLayout, e
     * recyclerIcons, f view1, g resetView, h view2; a is 1.
     */
    public v3_2(FrameLayout root, View infoIcons, View recyclerIcons, View resetLayout, View resetView,
            View view1, View view2) {
        this.a = 1;
        this.b = root;
        this.c = infoIcons;
        this.d = resetLayout;
        this.e = recyclerIcons;
        this.f = view1;
        this.g = resetView;
        this.h = view2;
        this.i = null;
    }

    /**
     * The same short name also stands for a Firebase component container: this one holds no
     * views (a is 2) and hands out what container provides (k(type) the set of type, setOf).
     */
    public v3_2(com.google.firebase.components.ComponentContainer container) {
        this.a = 2;
        this.b = null;
        this.c = null;
        this.d = null;
        this.e = null;
        this.f = null;
        this.g = null;
        this.h = null;
        this.i = container;
    }

    /** The container's components of type (setOf); only for a v3_2 made over a container. */
    public <T> java.util.Set<T> k(Class<T> type) {
        return i.setOf(type);
    }

    /**
     * What registrar's own factory for type makes from the container; only for a v3_2 made over a
     * container.
     */
    public <T> T create(com.google.firebase.components.ComponentRegistrar registrar, Class<T> type) {
        for (com.google.firebase.components.Component<?> component : registrar.getComponents()) {
            if (component.getProvidedInterfaces().contains(com.google.firebase.components.Qualified.unqualified(type))) {
                return type.cast(component.getFactory().create(i));
            }
        }
        throw new IllegalStateException(registrar.getClass().getSimpleName() + " provides no " + type.getSimpleName());
    }

    public FrameLayout j() {
        return (FrameLayout) b;
    }
}
