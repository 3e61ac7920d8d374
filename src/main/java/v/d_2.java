package v;

import app.state.WrapperHolder;

/** The dynamic ranges of a camera that reports none: standard dynamic range only. */
public final class d_2 {
    public static final WrapperHolder a = new WrapperHolder(new d_2(), 6);
}
