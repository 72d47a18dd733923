/*
 * Checks how GreedContext.publishEvent runs the phases of an AppActionEvent. The first test
 * expects updateGuiBefore and updateGuiAfter to run on the event dispatch thread when the
 * constructor flags are true, and not at all when they are false. doAction runs off that thread.
 * The second test expects two events published with true as the second argument to run one after
 * the other, even when the first throws. Each test waits on a CountDownLatch for its last phase
 * and then checks a log that several threads write to.
 */
package com.dalralix.dds2.greed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.dds2.greed.actions.AppActionEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class GreedContextTest {

    @Test
    public void phasesRunInOrderOnTheirThreadsAndSkippedPhasesDoNotRun() throws Exception {
        // A CopyOnWriteArrayList because entries are added from the event thread and from worker
        // threads.
        List<String> log = new CopyOnWriteArrayList<>();
        // The count of two is one countDown from the full event's updateGuiAfter and one from the
        // plain event's doAction, whose after phase never runs.
        CountDownLatch done = new CountDownLatch(2);
        GreedContext.publishEvent(new RecordingEvent("full", true, true, log, done));
        // With both flags false updateGuiAfter never runs, so this subclass counts down in
        // doAction instead.
        GreedContext.publishEvent(new RecordingEvent("plain", false, false, log, done) {
            @Override
            public void doAction() {
                super.doAction();
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));

        // Filtering by name keeps the two events' entries apart, because they may interleave in
        // the log.
        List<String> full = filter(log, "full");
        assertEquals(java.util.Arrays.asList("full:before:edt", "full:action:worker", "full:after:edt"), full);
        assertEquals(java.util.Arrays.asList("plain:action:worker"), filter(log, "plain"));
    }

    @Test
    public void orderedEventsRunOneAfterAnotherEvenWhenOneFails() throws Exception {
        List<String> log = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        GreedContext.publishEvent(new AppActionEvent(this, false, false) {
            @Override
            public void doAction() {
                // The 300 ms pause gives the second event time to overtake the first if the two
                // ran at the same time.
                sleep(300);
                log.add("slow");
                // The exception comes after the log entry, and the second event must still run.
                throw new IllegalStateException("broken action");
            }
        }, true);
        GreedContext.publishEvent(new AppActionEvent(this, false, false) {
            @Override
            public void doAction() {
                log.add("next");
                done.countDown();
            }
        }, true);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // This exact order shows that the second event waited for the first to end.
        assertEquals(java.util.Arrays.asList("slow", "next"), log);
    }

    /**
     * Keeps the entries that start with the prefix plus a colon, so "full" matches
     * "full:action:worker" but not an entry of an event named "fuller".
     */
    private static List<String> filter(List<String> log, String prefix) {
        List<String> result = new java.util.ArrayList<>();
        for (String entry : log) {
            if (entry.startsWith(prefix + ":")) {
                result.add(entry);
            }
        }
        return result;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Writes "name:phase:thread" for each phase it runs and counts the latch down only in
     * updateGuiAfter.
     */
    private static class RecordingEvent extends AppActionEvent {

        private static final long serialVersionUID = 1L;
        private final String name;
        private final List<String> log;
        private final CountDownLatch done;

        RecordingEvent(String name, boolean before, boolean after, List<String> log, CountDownLatch done) {
            // The name also serves as the event's source.
            super(name, before, after);
            this.name = name;
            this.log = log;
            this.done = done;
        }

        /**
         * Tells the event dispatch thread apart from any other thread.
         */
        private String thread() {
            return SwingUtilities.isEventDispatchThread() ? "edt" : "worker";
        }

        @Override
        public void updateGuiBefore() {
            log.add(name + ":before:" + thread());
        }

        @Override
        public void doAction() {
            log.add(name + ":action:" + thread());
        }

        @Override
        public void updateGuiAfter() {
            log.add(name + ":after:" + thread());
            done.countDown();
        }
    }
}
