package r9;

import androidx.appcompat.widget.v3_2;

/** Makes a Firebase component from its container (ComponentFactory under its short name): i(container). */
public interface f_2 {
    Object i(v3_2 container);
}
