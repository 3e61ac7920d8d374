package emoji;

/** A found font provider and the loader that reads its font. */
public final class ProviderResult {
    public final FontMetadataLoader loader;

    public ProviderResult(FontMetadataLoader loader) {
        this.loader = loader;
    }
}
