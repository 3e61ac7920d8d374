package inputcontent;

/** Content committed by an input method; impl is the platform-specific source of it. */
public final class InputContent {
    public final Object impl;

    public InputContent(Object impl) {
        this.impl = impl;
    }
}
