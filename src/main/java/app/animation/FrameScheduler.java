/*
 * Ties one reusable AnimationFrameCallback to the current thread's Choreographer, so each
 * scheduleFrame call posts one next-frame callback that points back to this scheduler.
 */
package app.animation;

import android.view.Choreographer;

import dispatch.DispatchCallback;

import provider.FrameCallbackProvider;

public final class FrameScheduler extends FrameCallbackProvider {
   /**
    * Choreographer.getInstance works per thread and needs a Looper, so build this on the thread
    * whose frames should drive the animation.
    */
   public final Choreographer choreographer = Choreographer.getInstance();
   public final AnimationFrameCallback frameCallback;

   public FrameScheduler(DispatchCallback v) {
      super(v);
      this.frameCallback = new AnimationFrameCallback(this);
   }

   public final void scheduleFrame() {
      this.choreographer.postFrameCallback(this.frameCallback);
   }
}
