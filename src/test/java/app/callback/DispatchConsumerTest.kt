package app.callback

import org.junit.Assert.*
import android.location.*
import com.pusher.client.*
import com.pusher.client.channel.*
import java.io.*
import java.util.*
import java.util.concurrent.*
import org.apache.commons.io.filefilter.*
import org.apache.commons.io.monitor.*
import org.apache.commons.lang3.*
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.FailableConsumer
import org.apache.commons.lang3.arch.*
import org.apache.commons.lang3.concurrent.*
import org.apache.commons.lang3.function.*
import org.apache.commons.text.*
import org.apache.commons.text.diff.*
import org.jsoup.parser.*
import org.junit.*
import org.junit.runner.*
import org.robolectric.*
import stats.*

@RunWith(RobolectricTestRunner::class)
class DispatchConsumerTest {
    private val got = ArrayList<Any?>()

    private fun run(target: Any, kind: Int, element: Any?) = DispatchConsumer(target, kind).accept(element)

    @Test
    fun listenersAndConsumersReceiveTheElement() {
        val location = Location("gps")
        val pusher = Pusher()
        pusher.bind("e") { got += it }
        pusher.bind("f") { got += "wrong" }
        val event = PusherEvent("e")
        run(androidx.core.util.Consumer<Location> { got += it }, 0, location)
        run(pusher, 1, event)
        run(Functions.FailableConsumer<Any, Exception> { got += it }, 10, "functions")
        run(java.util.function.Function<Any, Any> { got.add(it) }, 14, "function")
        run(FailableConsumer<Any, Exception> { got += it }, 15, "failable")
        run(object : CommandVisitor<Any> {
            override fun visitInsertCommand(o: Any) { got += o }
            override fun visitDeleteCommand(o: Any) {}
            override fun visitKeepCommand(o: Any) {}
        }, 17, InsertCommand<Any>("insert"))
        assertEquals(listOf(location, event, "functions", "function", "failable", "insert"), got)
    }

    @Test
    fun suppressedExceptionsFiltersAndObserversAreAdded() {
        val outer = Exception()
        val io = IOException()
        val inner = IOException()
        val and = AndFileFilter()
        val or = OrFileFilter()
        val monitor = FileAlterationMonitor()
        val observer = FileAlterationObserver(".")
        run(outer, 2, io)
        run(io, 3, inner)
        run(and, 4, TrueFileFilter.INSTANCE)
        run(or, 5, TrueFileFilter.INSTANCE)
        run(monitor, 6, observer)
        assertEquals(listOf(io, inner), listOf(outer.suppressed.single(), io.suppressed.single()))
        assertEquals(listOf(TrueFileFilter.INSTANCE, TrueFileFilter.INSTANCE), and.fileFilters + or.fileFilters)
        assertEquals(listOf(observer), monitor.observers.toList())
    }

    @Test
    fun processorIsRegisteredAndADuplicateKeyIsRejected() {
        val processor = Processor(Processor.Arch.BIT_64, Processor.Type.X86)
        run(processor, 7, "x")
        val e = assertThrows(IllegalStateException::class.java) { run(Processor(Processor.Arch.BIT_32, Processor.Type.PPC), 7, "x") }
        assertEquals("Key x already exists in processor map", e.message)
        assertEquals(mapOf("x" to processor), ArchUtils.a)
    }

    @Test
    fun setsTakeTheValueAndEnumSetRejectsNull() {
        val chars = CharSet()
        val set = EnumSet.noneOf(TimeUnit::class.java)
        run(chars, 8, "a-z")
        val e = assertThrows(NullPointerException::class.java) { run(set, 9, null) }
        run(set, 9, TimeUnit.SECONDS)
        assertEquals("null elements not permitted", e.message)
        assertEquals(listOf(listOf("a-z"), setOf(TimeUnit.SECONDS)), listOf(chars.definitions, set))
    }

    @Test
    fun backgroundInitializerKeepsItsExecutorOrTakesTheServiceAndStarts() {
        val service = Executors.newSingleThreadExecutor()
        val own = Executors.newSingleThreadExecutor()
        for (executor in listOf(null, own)) {
            val initializer = BackgroundInitializer.builder<String>().setInitializer { "done" }.setExternalExecutor(executor).get()
            run(service, 11, initializer)
            assertSame(executor ?: service, initializer.externalExecutor)
            assertEquals("done", initializer.get())
        }
        service.shutdown()
        own.shutdown()
    }

    @Test
    fun textReachesPrintersAndBuilder() {
        val bytes = ByteArrayOutputStream()
        val chars = StringWriter()
        val builder = StrBuilder()
        run(PrintStream(bytes), 12, "a")
        run(PrintWriter(chars), 13, "b")
        run(builder, 16, "c")
        assertEquals(listOf("a\n", "b\n", "c"), listOf(bytes.toString(), chars.toString(), builder.toString()))
    }

    @Test
    fun counterIsCreatedOnFirstUseThenIncremented() {
        val table = CounterTable()
        run(table, 18, "k")
        run(table, 18, "k")
        assertEquals(2, table.counts["k"]!!.count)
    }

    @Test
    fun defaultCaseSetsTheTagNameFromTheEntryKey() {
        val tag = Tag()
        run(mapOf("p" to 1).entries.single(), 19, tag)
        assertEquals("p", tag.c)
    }
}
