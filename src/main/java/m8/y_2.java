package m8;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Reads the components a Firebase component registrar provides. */
public interface y_2 {
    List b(ComponentRegistrar registrar);
}
