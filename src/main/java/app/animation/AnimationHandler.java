/*
 * Holds the per-thread animation state that AnimationFrameCallback reads and changes each frame:
 * the listener list, optional delayed start times, a cleanup flag and a lazily created scheduler.
 */
package app.animation;

import androidx.collection.SimpleArrayMap;

import dispatch.DispatchCallback;

import java.util.ArrayList;

public final class AnimationHandler {
   public static final ThreadLocal<AnimationHandler> sAnimatorHandler = new ThreadLocal<>();
   public FrameScheduler scheduler;
   public final SimpleArrayMap<AnimationFrameListener, Long> animationStartTimes = new SimpleArrayMap<>();
   public final ArrayList<AnimationFrameListener> animations = new ArrayList<>();
   public boolean needsCleanup = false;
   public final DispatchCallback host = new DispatchCallback(this, 11);
   public long lastFrameTime = 0L;
}
