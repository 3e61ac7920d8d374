/*
 * Orders UploadItem entries against a reference ComparisonState, with $id choosing the rule. Mode
 * 0 maps each item to a rank from 1 to 5 and compares the two ranks with q9.k_2.j. Any other mode
 * compares whether each item exactly matches the reference size.
 */
package app.ui;

import com.cyrevia.chronos.services.ForegroundService;

import app.watchface.ComparisonState;
import app.watchface.UploadItem;
import app.watchface.WatchConfig;

import java.util.Comparator;

public final class RowComparator implements Comparator {
    public final int $id;
    public final ComparisonState reference;

    public RowComparator(ComparisonState comparisonState, int i) {
        this.$id = i;
        this.reference = comparisonState;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.$id) {
            case 0:
                // rank by size match, model match, partial size match, then shape
                UploadItem uploadItem = (UploadItem) a;
                ComparisonState comparisonState = this.reference;
                UploadItem uploadItem2 = (UploadItem) b;
                // Rank 1 means both size.c() and size.d() equal the reference. Rank 2 means
                // ie.m_2.k0 matches the model against the current WatchConfig type. Rank 3 means
                // one dimension matches, rank 4 means the same roundness, and rank 5 covers the
                // rest. Example: an item matching only in d(), with a different model, gets rank
                // 3.
                return q9.k_2.j(Integer.valueOf((uploadItem.size.c() != comparisonState.size.c() || uploadItem.size.d() != comparisonState.size.d()) ? ie.m_2.k0(uploadItem.model, ((WatchConfig) ForegroundService.watchState.value).type, false) ? 2 : (uploadItem.size.c() == comparisonState.size.c() || uploadItem.size.d() == comparisonState.size.d()) ? 3 : uploadItem.round == comparisonState.isRound() ? 4 : 5 : 1), Integer.valueOf((uploadItem2.size.c() != comparisonState.size.c() || uploadItem2.size.d() != comparisonState.size.d()) ? ie.m_2.k0(uploadItem2.model, ((WatchConfig) ForegroundService.watchState.value).type, false) ? 2 : (uploadItem2.size.c() == comparisonState.size.c() || uploadItem2.size.d() == comparisonState.size.d()) ? 3 : uploadItem2.round == comparisonState.isRound() ? 4 : 5 : 1));
            default:
                // This compares true or false for an exact match on both c() and d(), using the
                // same test as rank 1 above.
                return q9.k_2.j(Boolean.valueOf((((UploadItem) a).size.c() != this.reference.size.c() || ((UploadItem) a).size.d() != this.reference.size.d()) ? false : true), Boolean.valueOf((((UploadItem) b).size.c() != this.reference.size.c() || ((UploadItem) b).size.d() != this.reference.size.d()) ? false : true));
        }
    }
}
