/*
 * Stand-in for the platform's market data servers: holds the ticks of the stand-in's tick file
 * and replays the later ones as live ticks; the earlier ones are history from the start.
 */
package com.dalralix.api.system.stub;

import com.dalralix.api.Instrument;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class StubMarket {

    private static final Logger LOGGER = LoggerFactory.getLogger(StubMarket.class);

    /** All ticks of the file, per instrument, in time order. */
    private final Map<Instrument, List<StubTick>> ticks = new EnumMap<>(Instrument.class);
    /** How many of each instrument's ticks have happened so far. */
    private final Map<Instrument, Integer> happened = new ConcurrentHashMap<>();
    /** The ticks still to come, in time order. */
    private final List<StubTick> live = new ArrayList<>();
    private final long replayStart;
    private final double speed;
    private volatile long time;
    private Thread replay;

    StubMarket(BufferedReader reader, long replayStart, double speed) throws IOException {
        this.replayStart = replayStart;
        this.speed = speed;
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                StubTick tick = StubTick.parse(line);
                ticks.computeIfAbsent(tick.instrument, i -> new ArrayList<>()).add(tick);
            }
        }
        for (List<StubTick> list : ticks.values()) {
            list.sort(Comparator.comparingLong(StubTick::getTime));
            int count = 0;
            for (StubTick tick : list) {
                if (tick.getTime() < replayStart) {
                    count++;
                    time = Math.max(time, tick.getTime());
                } else {
                    live.add(tick);
                }
            }
            happened.put(list.get(0).instrument, count);
        }
        live.sort(Comparator.comparingLong(StubTick::getTime));
    }

    /**
     * Starts replaying the live ticks, once; each is history before onTick hears of it.
     */
    synchronized void startReplay(Consumer<StubTick> onTick) {
        if (replay != null) {
            return;
        }
        replay = new Thread(() -> {
            long previous = replayStart;
            try {
                for (StubTick tick : live) {
                    Thread.sleep((long) ((tick.getTime() - previous) / speed));
                    previous = tick.getTime();
                    happened.merge(tick.instrument, 1, Integer::sum);
                    time = tick.getTime();
                    onTick.accept(tick);
                }
                LOGGER.info("Tick file replayed to its end; no more live ticks.");
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "Market replay");
        replay.setDaemon(true);
        replay.start();
    }

    /**
     * The instrument's ticks that have happened, in time order.
     */
    List<StubTick> getTicks(Instrument instrument) {
        List<StubTick> list = ticks.get(instrument);
        if (list == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(list.subList(0, happened.get(instrument)));
    }

    /**
     * The instrument's latest tick, or null if it has none yet.
     */
    StubTick getLastTick(Instrument instrument) {
        List<StubTick> list = getTicks(instrument);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Market time: the time of the latest tick of any instrument.
     */
    long getTime() {
        return time;
    }
}
