package app.layout;

/**
 * Base of the adapters over editor and data rows; the same contract as BaseRecyclerAdapter.
 */
public abstract class BaseItemAdapter extends BaseRecyclerAdapter {
}
