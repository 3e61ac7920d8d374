package h1;

import android.os.Bundle;

/** Logs an analytics event: origin, name and parameters. */
public interface m_2 {
    void b(String origin, String name, Bundle params);
}
