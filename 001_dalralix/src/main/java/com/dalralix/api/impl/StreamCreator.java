/*
 * Bridges pushed values into a pull-based sequential Stream through one shared blocking queue.
 * Producers call add for each value and stop to end the stream; the stream built by start takes
 * queued elements in arrival order through get, so the consumer blocks while the queue is empty.
 * The stream ends at the final marker, after five idle minutes, or on interruption.
 */
package com.dalralix.api.impl;

import java.util.Spliterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StreamCreator<T> {
    private static final Logger LOGGER = LoggerFactory.getLogger(StreamCreator.class);
    /**
     * Unbounded, so add and stop never wait for the consumer.
     */
    private BlockingQueue<StreamElement<T>> queue = new LinkedBlockingQueue<>();

    public Stream<T> start() {
        // The null from trySplit and the false flag keep the stream sequential.
        return StreamSupport.stream(new Spliterator<T>() {

            @Override
            public boolean tryAdvance(Consumer<? super T> action) {
                try {
                    StreamElement<T> element = get();
                    // Null means nothing arrived within five minutes.
                    if (element == null) {
                        LOGGER.error("Stream timeout");
                        return false;
                    }
                    // The marker's value is never passed on.
                    if (element.isFinal()) {
                        return false;
                    }
                    action.accept(element.getElement());
                } catch (InterruptedException e) {
                    LOGGER.error("Stream interrupted", e);
                    return false;
                }
                return true;
            }

            @Override
            public Spliterator<T> trySplit() {
                return null;
            }

            @Override
            public long estimateSize() {
                return 0;
            }

            @Override
            public int characteristics() {
                return Spliterator.ORDERED;
            }
        }, false);
    }

    // Waits up to five minutes for the next element; returns null on timeout.
    public StreamElement<T> get() throws InterruptedException {
        return queue.poll(5, TimeUnit.MINUTES);
    }

    public void add(T element) {
        queue.add(new StreamElement<>(element));
    }

    // Queues the final marker that ends the stream.
    public void stop() {
        queue.add(new StreamElement<>());
    }

}
