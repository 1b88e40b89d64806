/*
 * Runs one animation frame for the handler reached through its owning scheduler: it stamps the
 * handler's frame time, calls each live listener, removes null slots when the handler asks for it,
 * and posts another frame while any listeners remain.
 */
package app.animation;

import android.os.SystemClock;
import android.view.Choreographer;

import dispatch.DispatchCallback;

public final class AnimationFrameCallback implements Choreographer.FrameCallback {
   public final FrameScheduler owner;

   public AnimationFrameCallback(FrameScheduler schedule) {
      this.owner = schedule;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      // The owner's dispatcher must target an AnimationHandler, or the cast below throws
      // ClassCastException.
      DispatchCallback dispatcher = this.owner.dispatcher;
      AnimationHandler handler = (AnimationHandler)dispatcher.target;
      // Both timestamps come from uptime in milliseconds; the Choreographer's frameTimeNanos
      // argument is not used.
      handler.lastFrameTime = SystemClock.uptimeMillis();
      long frameTime = handler.lastFrameTime;
      long currentTime = SystemClock.uptimeMillis();

      int index;
      // The size is read again on each pass, so a listener appended during a callback is also run
      // in this frame.
      for(index = 0; index < handler.animations.size(); ++index) {
         AnimationFrameListener animation = handler.animations.get(index);
         if (animation != null) {
            // callbacks with a pending start time run only once that time has passed
            Long startTime = handler.animationStartTimes.get(animation);
            if (startTime != null) {
               // The comparison is strict: a start time of 1000 with currentTime 1000 waits, while
               // currentTime 1016 clears the entry and runs the listener.
               if (startTime < currentTime) {
                  handler.animationStartTimes.remove(animation);
                  animation.doAnimationFrame(frameTime);
               }
            } else {
               animation.doAnimationFrame(frameTime);
            }
         }
      }

      if (handler.needsCleanup) {
         // This walks backwards so that each removal shifts only the slots already checked.
         for(index = handler.animations.size() - 1; index >= 0; --index) {
            if (handler.animations.get(index) == null) {
               handler.animations.remove(index);
            }
         }

         handler.needsCleanup = false;
      }

      // Choreographer callbacks fire once per post, so the chain continues only by posting again
      // here.
      if (handler.animations.size() > 0) {
         if (handler.scheduler == null) {
            handler.scheduler = new FrameScheduler(handler.host);
         }

         handler.scheduler.scheduleFrame();
      }

   }
}
