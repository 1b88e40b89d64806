package app.callback

import android.location.Location
import com.pusher.client.Pusher
import com.pusher.client.channel.PusherEvent
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.PrintStream
import java.io.PrintWriter
import java.io.StringWriter
import java.util.EnumSet
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.apache.commons.io.filefilter.AndFileFilter
import org.apache.commons.io.filefilter.OrFileFilter
import org.apache.commons.io.filefilter.TrueFileFilter
import org.apache.commons.io.monitor.FileAlterationMonitor
import org.apache.commons.io.monitor.FileAlterationObserver
import org.apache.commons.lang3.ArchUtils
import org.apache.commons.lang3.CharSet
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.arch.Processor
import org.apache.commons.lang3.concurrent.BackgroundInitializer
import org.apache.commons.lang3.function.FailableConsumer
import org.apache.commons.text.StrBuilder
import org.apache.commons.text.diff.CommandVisitor
import org.apache.commons.text.diff.InsertCommand
import org.jsoup.parser.Tag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stats.CounterTable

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
