package app.view;

/** The system window insets a view is padded by: left, top, right and bottom in pixels. */
public final class WindowInsetsInfo {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public WindowInsetsInfo(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
