/*
 * Wraps a delegate comparator and breaks its ties with a Boolean key chosen by kind, compared
 * through q9.k_2.j. Kind 0 uses whether an UploadItem's model matches the current WatchConfig
 * type, and any other kind uses the round flag.
 */
package app.ui;

import state.ServiceState;
import app.watchface.UploadItem;
import app.watchface.WatchConfig;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.Comparator;

public final class SortingComparator implements Comparator {
    public final int kind;
    public final Comparator delegate;

    public SortingComparator(Comparator comparator, int i) {
        this.kind = i;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                int compare = this.delegate.compare(obj, obj2);
                if (compare == 0) {
                    String watchType = ((UploadItem) obj).model;
                    ServiceState serviceState = ForegroundService.watchState;
                    // ForegroundService.watchState is read on every tie, so its value must already
                    // hold a WatchConfig.
                    compare = q9.k_2.j(Boolean.valueOf(ie.m_2.k0(watchType, ((WatchConfig) serviceState.value).type, false)),
                            Boolean.valueOf(ie.m_2.k0(((UploadItem) obj2).model, ((WatchConfig) serviceState.value).type, false)));
                }
                return compare;
            }
            default: {
                int compare2 = this.delegate.compare(obj, obj2);
                return compare2 == 0 ? q9.k_2.j(Boolean.valueOf(((UploadItem) obj).round), Boolean.valueOf(((UploadItem) obj2).round)) : compare2;
            }
        }
    }
}
