package app.adapters;

import android.view.View;

import app.watchface.ResultHolder;

import kotlin.jvm.functions.Function2;

/**
 * A click in a zip-face row: hands the action (0 the select view, 1 the whole row) and the row's
 * entry to the listener.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final Function2 listener;
    public final ResultHolder item;
    public final int action;

    public ResultClickListener(Function2 listener, ResultHolder item, int action) {
        this.listener = listener;
        this.item = item;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        listener.invoke(action, item);
    }
}
