package k7;

/** The kinds of consent an app records. */
public enum a5_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
