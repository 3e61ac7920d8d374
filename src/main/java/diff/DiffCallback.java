package diff;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Base of the list diff callbacks: DiffUtil's callback, whose subclasses say which old and new
 * positions hold the same item and whether its contents changed.
 */
public abstract class DiffCallback extends DiffUtil.Callback {
}
