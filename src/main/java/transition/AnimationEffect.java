package transition;

/** An animation run on a view; complete() runs what waits for it to end. */
public final class AnimationEffect {
    public final Runnable onComplete;
    public boolean completed;

    public AnimationEffect(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void complete() {
        if (!completed) {
            completed = true;
            if (onComplete != null) {
                onComplete.run();
            }
        }
    }
}
