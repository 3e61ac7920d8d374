package com.google.android.gms.common.api.internal;

import app.features.ApiFeature;

/**
 * A built API call (short name): the builder that made it, the features it needs, whether missing
 * features may be resolved automatically, and its method key.
 */
public final class w0 {
    public final Object builder;
    public final ApiFeature[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    public w0(Object builder, ApiFeature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.builder = builder;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }
}
