package x;

/** The crash reporter's feature flags (FeatureFlagData under its short name): a reports, b ANRs, c build ids. */
public final class c_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;

    public c_2(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.a = collectReports;
        this.b = collectAnrs;
        this.c = collectBuildIds;
    }
}
