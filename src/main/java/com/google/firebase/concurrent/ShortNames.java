package com.google.firebase.concurrent;

/**
 * The app's short names for members of the served Firebase classes of this package. Kept in the
 * same package so that it can read ExecutorsRegistrar's package-private executors.
 */
public final class ShortNames {
    private ShortNames() {
    }

    /**
     * ExecutorsRegistrar's executors under their short names: a background, b lightweight,
     * c blocking (each a scheduled executor, made on first use).
     */
    public static final class ExecutorsRegistrar {
        public static final r9.q_2<java.util.concurrent.ScheduledExecutorService> a =
                new r9.q_2<>(com.google.firebase.concurrent.ExecutorsRegistrar.BG_EXECUTOR);
        public static final r9.q_2<java.util.concurrent.ScheduledExecutorService> b =
                new r9.q_2<>(com.google.firebase.concurrent.ExecutorsRegistrar.LITE_EXECUTOR);
        public static final r9.q_2<java.util.concurrent.ScheduledExecutorService> c =
                new r9.q_2<>(com.google.firebase.concurrent.ExecutorsRegistrar.BLOCKING_EXECUTOR);

        private ExecutorsRegistrar() {
        }
    }
}
