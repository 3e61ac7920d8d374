package app.refs;

import app.fontres.FontFileEntry;
import app.typeface.FontMatcher;

/**
 * A reference to a target object (a toolbar, or the typeface loader). As a FontMatcher it reads
 * the weight and slant of font file entries.
 */
public class ToolbarRef implements FontMatcher {
    public final Object target;

    public ToolbarRef(Object target) {
        this.target = target;
    }

    @Override
    public int g(Object font) {
        return ((FontFileEntry) font).weight;
    }

    @Override
    public boolean h(Object font) {
        return ((FontFileEntry) font).italic;
    }
}
