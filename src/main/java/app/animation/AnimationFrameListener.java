package app.animation;

/** An animation that AnimationHandler advances once a frame. */
public interface AnimationFrameListener {
    void doAnimationFrame(long frameTime);
}
