package app.support;

import p1.Dimension;

/**
 * How a Data Matrix symbol splits its codewords: each block has ecCodewords error correction
 * codewords, and blocks lists groups of blocks as (count, data codewords per block).
 */
public final class EcBlocks {
    public final int ecCodewords;
    public final Dimension[] blocks;

    public EcBlocks(int ecCodewords, Dimension... blocks) {
        this.ecCodewords = ecCodewords;
        this.blocks = blocks;
    }
}
