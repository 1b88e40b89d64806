/*
 * Sends each accepted element to one action on a stored target, and an integer kind fixed at
 * construction chooses that action. Each case casts both target and element to the types it needs,
 * so a wrong pairing fails with ClassCastException only when accept runs. Kinds 0 through 18 each
 * have a case, and any other value goes to the default branch.
 */
package app.callback;

import android.location.Location;

import com.pusher.client.Pusher;
import com.pusher.client.channel.PusherEvent;


import factory.DispatchFunction;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.CharSet;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.arch.Processor;
import org.apache.commons.lang3.concurrent.BackgroundInitializer;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.text.StrBuilder;
import org.apache.commons.text.diff.CommandVisitor;
import org.apache.commons.text.diff.EditCommand;
import org.jsoup.parser.Tag;

import stats.CounterTable;

/** Consumer that applies one of several actions to the target, selected by kind. */
public final class DispatchConsumer implements Consumer {
   /**
    * Values outside 0 to 18 reach the default branch, which expects a Map.Entry target and a Tag
    * element.
    */
   public final int kind;
   public final Object target;

   public DispatchConsumer(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object element) {
      switch(kind) {
         case 0:
            ((androidx.core.util.Consumer)target).accept((Location)element);
            return;
         case 1:
            Pusher.a((Pusher)target, (PusherEvent)element);
            return;
         case 2:
            ((Exception)target).addSuppressed((IOException)element);
            return;
         case 3:
            ((IOException)target).addSuppressed((IOException)element);
            return;
         case 4:
            ((AndFileFilter)target).addFileFilter((IOFileFilter)element);
            return;
         case 5:
            ((OrFileFilter)target).addFileFilter((IOFileFilter)element);
            return;
         case 6:
            ((FileAlterationMonitor)target).addObserver((FileAlterationObserver)element);
            return;
         case 7:
            String key = (String)element;
            Processor processor = (Processor)target;
            HashMap processors = ArchUtils.a;
            // A repeated key throws before put, so the processor already stored under that key
            // stays in place.
            if (processors.containsKey(key)) {
               throw new IllegalStateException("Key " + key + " already exists in processor map");
            }

            processors.put(key, processor);
            return;
         case 8:
            ((CharSet)target).add((String)element);
            return;
         case 9:
            Enum value = (Enum)element;
            EnumSet set = (EnumSet)target;
            // A null element fails here with this message before the set is touched.
            Objects.requireNonNull(value, "null elements not permitted");
            set.add(value);
            return;
         case 10:
            // The library helper runs the failable consumer and rethrows any checked exception
            // unchecked.
            Functions.accept((Functions.FailableConsumer)target, element);
            return;
         case 11:
            ExecutorService service = (ExecutorService)target;
            BackgroundInitializer initializer = (BackgroundInitializer)element;
            // An executor set earlier on the initializer takes precedence; this service fills in
            // only when none was set, and start runs either way.
            if (initializer.getExternalExecutor() == null) {
               initializer.setExternalExecutor(service);
            }

            initializer.start();
            return;
         case 12:
            ((PrintStream)target).println((String)element);
            return;
         case 13:
            ((PrintWriter)target).println((String)element);
            return;
         case 14:
            ((Function)target).apply(element);
            return;
         case 15:
            Failable.accept((FailableConsumer)target, element);
            return;
         case 16:
            ((StrBuilder)target).append(element);
            return;
         case 17:
            ((EditCommand)element).accept((CommandVisitor)target);
            return;
         case 18:
            // increments the counter kept for this element, creating it on first use
            ((CounterTable)target).counts.computeIfAbsent(element, new DispatchFunction(19)).count++;
            return;
         default:
            Map.Entry entry = (Map.Entry)target;
            Tag tag = (Tag)element;
            // Only the entry's key is read; its value is ignored.
            String name = (String)entry.getKey();
            tag.c = name;
      }
   }
}
