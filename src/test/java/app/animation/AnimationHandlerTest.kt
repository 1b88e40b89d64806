package app.animation

import android.os.*
import org.junit.Assert.assertEquals
import org.junit.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.*

@RunWith(RobolectricTestRunner::class)
class AnimationHandlerTest {

    @Test
    fun frameLoopRunsDueListenersPurgesNulledSlotsAndStopsWhenEmpty() {
        val handler = AnimationHandler()
        var onceFrames = 0
        var laterFrames = 0
        lateinit var later: AnimationFrameListener
        val once = AnimationFrameListener {
            onceFrames++
            handler.animations[0] = null
            handler.needsCleanup = true
        }
        later = AnimationFrameListener {
            laterFrames++
            if (laterFrames == 2) handler.animations.remove(later)
        }
        handler.animations += listOf(once, later)
        handler.animationStartTimes.put(later, SystemClock.uptimeMillis() + 100)
        FrameScheduler(handler.host).frameCallback.doFrame(0)

        assertEquals(1, onceFrames)
        assertEquals(0, laterFrames)
        assertEquals(listOf(later), handler.animations)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, laterFrames)
        assertEquals(0, handler.animationStartTimes.size())
        assertEquals(true, handler.animations.isEmpty())
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }
}
