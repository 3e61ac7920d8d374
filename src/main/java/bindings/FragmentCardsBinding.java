package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.angads25.toggle.widget.LabeledSwitch;

/**
 * View binding for fragment_cards (CardsFragment looks the views up itself): the card count, the
 * auto-sync row with its switch, the info row, the list of cards and the sync button.
 */
public final class FragmentCardsBinding {

    public final FrameLayout root;

    public final TextView appsNo;

    public final ConstraintLayout autoSync;

    public final LabeledSwitch cardsSync;

    public final View div1;

    public final View div2;

    public final ConstraintLayout infoContact;

    public final RecyclerView recyclerCards;

    public final LinearLayout syncButton;

    public FragmentCardsBinding(
        FrameLayout root,
        TextView appsNo,
        ConstraintLayout autoSync,
        LabeledSwitch cardsSync,
        View div1,
        View div2,
        ConstraintLayout infoContact,
        RecyclerView recyclerCards,
        LinearLayout syncButton
    ) {
        this.root = root;
        this.appsNo = appsNo;
        this.autoSync = autoSync;
        this.cardsSync = cardsSync;
        this.div1 = div1;
        this.div2 = div2;
        this.infoContact = infoContact;
        this.recyclerCards = recyclerCards;
        this.syncButton = syncButton;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
