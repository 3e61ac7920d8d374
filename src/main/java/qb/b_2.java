package qb;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Publishes the user agent (DefaultUserAgentPublisher under its short name): the components'
 * library versions and the registered ones, each "name/version", sorted and joined by spaces.
 */
public final class b_2 implements UserAgentPublisher {
    private final Set<?> versions;
    private final c_2 registrar;

    public b_2(Set<?> versions, c_2 registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }

    @Override
    public String getUserAgent() {
        List<String> parts = new ArrayList<>();
        for (Object version : versions) {
            parts.add(version.toString());
        }
        synchronized (registrar.a) {
            for (a_2 version : registrar.a) {
                parts.add(version.toString());
            }
        }
        Collections.sort(parts);
        return String.join(" ", parts);
    }
}
