package app.ui;

import app.converters.HttpResult;
import app.logging.Logger2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reply handlers of the developer screen's server calls, chosen by kind. Kind 0 takes the reply to
 * removing a published dial (DeleteDialTask): the screen has already dropped the dial, so the
 * reply is only logged (null when the call failed).
 */
public final class FragmentCallback extends Lambda implements Function1 {
    public final Object fragment;
    public final int kind;

    public FragmentCallback(Object fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        HttpResult response = (HttpResult) value;
        Logger2.debug("delete dial", response == null ? "failed" : String.valueOf(response.raw.code));
        return Unit.INSTANCE;
    }
}
