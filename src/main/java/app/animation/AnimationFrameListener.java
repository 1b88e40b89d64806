/*
 * Single-method callback that receives a frame time for animation work.
 */
package app.animation;

public interface AnimationFrameListener {
    void doAnimationFrame(long frameTime);
}
