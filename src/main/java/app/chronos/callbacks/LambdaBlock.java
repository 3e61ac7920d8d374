package app.chronos.callbacks;

/** The page MainActivity shows on its text screens (MainActivity.pageType). */
public enum LambdaBlock {
    ABOUT_VIEW,
    TERMS_VIEW,
    POLICY_VIEW,
    EULA_VIEW,
    FAQS_VIEW,
    WATCH_INFO_VIEW
}
