package app.listeners;

/** Told which position of a choice (tabs, a segmented switch) the user picked. */
public interface SelectionListener {
    void onSelectionChanged(int position);
}
