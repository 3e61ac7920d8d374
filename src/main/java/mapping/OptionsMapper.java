package mapping;

import app.layout.ValueHolder;
import options.ServiceOptions;
import supply.ValueSource;

/**
 * Supplies one value read from the graph's ServiceOptions. Kind 8 gives the project id; any other
 * kind gives the application id.
 */
public final class OptionsMapper implements ValueSource {
    public final ValueHolder options;
    public final int kind;

    public OptionsMapper(ValueHolder options, int kind) {
        this.options = options;
        this.kind = kind;
    }

    @Override
    public Object get() {
        ServiceOptions serviceOptions = (ServiceOptions) options.get();
        return kind == 8 ? serviceOptions.projectId : serviceOptions.applicationId;
    }
}
