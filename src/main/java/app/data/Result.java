package app.data;

import app.codec.FormatFailure;
import app.codec.ModuleGrid;
import app.codec.SymbolVersion;

/**
 * Reads a Data Matrix symbol's modules: finds its version from its size, keeps the data regions
 * without the finder and timing patterns (mappingMatrix), and marks each module read (readMatrix).
 * CallbackDispatcher.decodeMatrix walks the codeword placement with readModule and readUtah.
 */
public final class Result {
    public final SymbolVersion version;
    public final ModuleGrid mappingMatrix;
    public final ModuleGrid readMatrix;

    public Result(ModuleGrid grid) throws FormatFailure {
        int dimension = grid.height;
        if (dimension < 8 || dimension > 144 || (dimension & 1) != 0) {
            throw FormatFailure.getInstance();
        }
        version = SymbolVersion.forDimensions(grid.height, grid.width);
        mappingMatrix = extractDataRegion(grid);
        readMatrix = new ModuleGrid(mappingMatrix.width, mappingMatrix.height);
    }

    /** Reads one module of the mapping matrix, wrapping positions outside it as the placement rules say, and marks it read. */
    public boolean readModule(int row, int column, int numRows, int numColumns) {
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 7);
        }
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 7);
        }
        if (row >= numRows) {
            row -= numRows;
        }
        readMatrix.set(column, row);
        return mappingMatrix.isSet(column, row);
    }

    /** Reads the eight modules of the standard ("utah") codeword shape whose last module is at row, column. */
    public int readUtah(int row, int column, int numRows, int numColumns) {
        int[][] shape = {{-2, -2}, {-2, -1}, {-1, -2}, {-1, -1}, {-1, 0}, {0, -2}, {0, -1}, {0, 0}};
        int value = 0;
        for (int[] offset : shape) {
            value <<= 1;
            if (readModule(row + offset[0], column + offset[1], numRows, numColumns)) {
                value |= 1;
            }
        }
        return value;
    }

    private ModuleGrid extractDataRegion(ModuleGrid grid) {
        int regionRows = version.dataRegionSizeRows;
        int regionColumns = version.dataRegionSizeColumns;
        int numRegionsRow = version.symbolSizeRows / regionRows;
        int numRegionsColumn = version.symbolSizeColumns / regionColumns;
        ModuleGrid result = new ModuleGrid(numRegionsColumn * regionColumns, numRegionsRow * regionRows);
        for (int regionRow = 0; regionRow < numRegionsRow; regionRow++) {
            for (int regionColumn = 0; regionColumn < numRegionsColumn; regionColumn++) {
                for (int i = 0; i < regionRows; i++) {
                    int readRow = regionRow * (regionRows + 2) + 1 + i;
                    int writeRow = regionRow * regionRows + i;
                    for (int j = 0; j < regionColumns; j++) {
                        int readColumn = regionColumn * (regionColumns + 2) + 1 + j;
                        if (grid.isSet(readColumn, readRow)) {
                            result.set(regionColumn * regionColumns + j, writeRow);
                        }
                    }
                }
            }
        }
        return result;
    }
}
