package app.callback

import android.location.*
import android.os.*
import org.junit.Assert.assertEquals
import org.junit.*
import org.junit.runner.*
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ExecutorLocationListenerTest {

    @Test
    fun callbacksReachTheListenerOnTheExecutorUntilItIsCleared() {
        val received = ArrayList<Any>()
        val target = object : LocationCallbackTarget {
            override fun onLocationChanged(location: Location) { received += location }
            override fun onFlushComplete(requestCode: Int) { received += requestCode }
            override fun onProviderEnabled(provider: String) { received += "enabled $provider" }
            override fun onProviderDisabled(provider: String) { received += "disabled $provider" }
            override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) { received += "status $status" }
        }
        val queued = ArrayList<Runnable>()
        val listener = ExecutorLocationListener(target) { queued += it }
        val first = Location("gps")
        val second = Location("network")

        listener.onLocationChanged(first)
        listener.onLocationChanged(listOf(second))
        listener.onFlushComplete(7)
        listener.onProviderEnabled("gps")
        listener.onProviderDisabled("gps")
        listener.onStatusChanged("gps", 2, Bundle())
        assertEquals(0, received.size)
        queued.forEach { it.run() }
        assertEquals(listOf(first, second, 7, "enabled gps", "disabled gps", "status 2"), received)

        listener.listener = null
        listener.onLocationChanged(first)
        assertEquals(6, queued.size)
    }
}
