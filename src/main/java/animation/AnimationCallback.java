package animation;

/** Called when a route animation has reached its last point. */
public interface AnimationCallback {
    void onComplete();
}
