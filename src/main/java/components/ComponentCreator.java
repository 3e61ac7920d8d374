package components;

import androidx.appcompat.widget.v3_2;

/** Makes a component from the container that holds its dependencies. */
public interface ComponentCreator {
    Object create(v3_2 container);
}
