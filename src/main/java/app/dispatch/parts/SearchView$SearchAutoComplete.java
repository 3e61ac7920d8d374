package app.dispatch.parts;

import android.content.Context;
import android.widget.AutoCompleteTextView;

/** A search field that shows the keyboard once a request for it is pending (f). */
public class SearchView$SearchAutoComplete extends AutoCompleteTextView {
    public boolean f;

    public SearchView$SearchAutoComplete(Context context) {
        super(context);
    }
}
