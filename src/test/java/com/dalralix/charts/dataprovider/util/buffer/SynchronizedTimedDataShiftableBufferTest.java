/*
 * Checks that a bar appended while the last bar is being replaced is neither lost nor overwritten.
 * The replacement's getTime blocks on a latch, which keeps replaceOrAddToEnd inside the buffer
 * while a second thread calls addToEnd. The replacement is released only once that thread is
 * blocked, and the buffer must then hold the replacement in the second place and the appended bar
 * after it.
 */
package com.dalralix.charts.dataprovider.util.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dalralix.api.ITimedData;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class SynchronizedTimedDataShiftableBufferTest {

    @Test
    public void aBarAppendedWhileTheLastIsReplacedIsKept() throws Exception {
        SynchronizedTimedDataShiftableBuffer<ITimedData> buffer = new SynchronizedTimedDataShiftableBuffer<>(10);
        buffer.addToEnd(() -> 1000L);
        buffer.addToEnd(() -> 2000L);
        CountDownLatch replacing = new CountDownLatch(1);
        CountDownLatch goOn = new CountDownLatch(1);
        // the replacement of the last bar is held while it reads the new bar's time
        ITimedData replacement = () -> {
            replacing.countDown();
            try {
                goOn.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return 2000L;
        };
        Thread replace = new Thread(() -> buffer.replaceOrAddToEnd(replacement));
        replace.start();
        // Returns only once replaceOrAddToEnd is reading the replacement's time, so the append
        // below starts while the replacement is in progress.
        replacing.await();
        Thread append = new Thread(() -> buffer.addToEnd(() -> 3000L));
        append.start();
        // Waits until the appending thread is blocked on the buffer's lock (or has already ended),
        // so that its append truly overlaps the replacement.
        while (append.isAlive() && append.getState() != Thread.State.BLOCKED) {
            Thread.sleep(1);
        }
        goOn.countDown();
        replace.join();
        append.join();
        // 1000 stays, the replacement takes the place of the bar at 2000, and 3000 comes after it:
        // three bars.
        assertEquals(3, buffer.getSize());
        assertSame(replacement, buffer.get(1));
        assertEquals(3000L, buffer.getLast().getTime());
    }
}
