/*
 * Holds a fixed table of all 30 Data Matrix symbol versions and looks one up by the symbol's size
 * in modules. Each entry gives the symbol's rows and columns, the rows and columns of each data
 * region, and its error correction blocks. Each entry's total codeword count is computed once,
 * when the entry is built, from its block groups. forDimensions is the only way to get a version
 * from outside the class.
 */
package app.codec;

import app.support.EcBlocks;
import p1.Dimension;

/**
 * One of the 30 Data Matrix symbol sizes (24 square, 6 rectangular): its size in modules, the
 * size of each data region inside the finder and timing patterns, and its codeword blocks.
 */
public final class SymbolVersion {
    /**
     * Arguments are number, symbol rows, symbol columns, data region rows, data region columns,
     * then the error correction codewords per block with one or more groups of (block count, data
     * codewords per block). Entries 1 to 24 are square and entries 25 to 30 are rectangular, with
     * fewer rows than columns.
     */
    private static final SymbolVersion[] VERSIONS = {
            new SymbolVersion(1, 10, 10, 8, 8, new EcBlocks(5, group(1, 3))),
            new SymbolVersion(2, 12, 12, 10, 10, new EcBlocks(7, group(1, 5))),
            new SymbolVersion(3, 14, 14, 12, 12, new EcBlocks(10, group(1, 8))),
            new SymbolVersion(4, 16, 16, 14, 14, new EcBlocks(12, group(1, 12))),
            new SymbolVersion(5, 18, 18, 16, 16, new EcBlocks(14, group(1, 18))),
            new SymbolVersion(6, 20, 20, 18, 18, new EcBlocks(18, group(1, 22))),
            new SymbolVersion(7, 22, 22, 20, 20, new EcBlocks(20, group(1, 30))),
            new SymbolVersion(8, 24, 24, 22, 22, new EcBlocks(24, group(1, 36))),
            new SymbolVersion(9, 26, 26, 24, 24, new EcBlocks(28, group(1, 44))),
            new SymbolVersion(10, 32, 32, 14, 14, new EcBlocks(36, group(1, 62))),
            new SymbolVersion(11, 36, 36, 16, 16, new EcBlocks(42, group(1, 86))),
            new SymbolVersion(12, 40, 40, 18, 18, new EcBlocks(48, group(1, 114))),
            new SymbolVersion(13, 44, 44, 20, 20, new EcBlocks(56, group(1, 144))),
            new SymbolVersion(14, 48, 48, 22, 22, new EcBlocks(68, group(1, 174))),
            new SymbolVersion(15, 52, 52, 24, 24, new EcBlocks(42, group(2, 102))),
            new SymbolVersion(16, 64, 64, 14, 14, new EcBlocks(56, group(2, 140))),
            new SymbolVersion(17, 72, 72, 16, 16, new EcBlocks(36, group(4, 92))),
            new SymbolVersion(18, 80, 80, 18, 18, new EcBlocks(48, group(4, 114))),
            new SymbolVersion(19, 88, 88, 20, 20, new EcBlocks(56, group(4, 144))),
            new SymbolVersion(20, 96, 96, 22, 22, new EcBlocks(68, group(4, 174))),
            new SymbolVersion(21, 104, 104, 24, 24, new EcBlocks(56, group(6, 136))),
            new SymbolVersion(22, 120, 120, 18, 18, new EcBlocks(68, group(6, 175))),
            new SymbolVersion(23, 132, 132, 20, 20, new EcBlocks(62, group(8, 163))),
            new SymbolVersion(24, 144, 144, 22, 22, new EcBlocks(62, group(8, 156), group(2, 155))),
            new SymbolVersion(25, 8, 18, 6, 16, new EcBlocks(7, group(1, 5))),
            new SymbolVersion(26, 8, 32, 6, 14, new EcBlocks(11, group(1, 10))),
            new SymbolVersion(27, 12, 26, 10, 24, new EcBlocks(14, group(1, 16))),
            new SymbolVersion(28, 12, 36, 10, 16, new EcBlocks(18, group(1, 22))),
            new SymbolVersion(29, 16, 36, 14, 16, new EcBlocks(24, group(1, 32))),
            new SymbolVersion(30, 16, 48, 14, 22, new EcBlocks(28, group(1, 49))),
    };

    public final int number;
    public final int symbolSizeRows;
    public final int symbolSizeColumns;
    public final int dataRegionSizeRows;
    public final int dataRegionSizeColumns;
    public final EcBlocks ecBlocks;
    public final int totalCodewords;

    private SymbolVersion(int number, int symbolSizeRows, int symbolSizeColumns, int dataRegionSizeRows,
                          int dataRegionSizeColumns, EcBlocks ecBlocks) {
        this.number = number;
        this.symbolSizeRows = symbolSizeRows;
        this.symbolSizeColumns = symbolSizeColumns;
        this.dataRegionSizeRows = dataRegionSizeRows;
        this.dataRegionSizeColumns = dataRegionSizeColumns;
        this.ecBlocks = ecBlocks;
        // Every block in a group holds its data codewords plus the shared error correction count.
        // For version 1 that is 1 * (3 + 5) = 8. For version 24 it is 8 * (156 + 62) + 2 * (155 +
        // 62) = 2178.
        int total = 0;
        for (Dimension group : ecBlocks.blocks) {
            total += group.getCount() * (group.getDataCodewords() + ecBlocks.ecCodewords);
        }
        this.totalCodewords = total;
    }

    /** count blocks of dataCodewords data codewords each. */
    private static Dimension group(int count, int dataCodewords) {
        // The third constructor argument is always 0 here.
        return new Dimension(count, dataCodewords, 0);
    }

    /** The version of a symbol numRows by numColumns modules. */
    public static SymbolVersion forDimensions(int numRows, int numColumns) throws FormatFailure {
        // Every size in the table is even, so an odd row or column count is rejected before the
        // search.
        if ((numRows & 1) != 0 || (numColumns & 1) != 0) {
            throw FormatFailure.getInstance();
        }
        // Linear search through the table, returning the first entry whose rows and columns both
        // match.
        for (SymbolVersion version : VERSIONS) {
            if (version.symbolSizeRows == numRows && version.symbolSizeColumns == numColumns) {
                return version;
            }
        }
        throw FormatFailure.getInstance();
    }

    @Override
    public String toString() {
        return String.valueOf(number);
    }
}
