/*
 * Stand-in for the platform's market data servers: one tick of the stand-in's tick file.
 */
package com.dalralix.api.system.stub;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;

import java.util.Arrays;

final class StubTick implements ITick {

    final Instrument instrument;
    private final long time;
    private final double[] asks;
    private final double[] bids;
    private final double[] askVolumes;
    private final double[] bidVolumes;

    StubTick(Instrument instrument, long time, double[] asks, double[] bids, double[] askVolumes, double[] bidVolumes) {
        this.instrument = instrument;
        this.time = time;
        this.asks = asks;
        this.bids = bids;
        this.askVolumes = askVolumes;
        this.bidVolumes = bidVolumes;
    }

    /**
     * Reads a line "time,instrument,ask,bid,askVolume,bidVolume" followed, for each further depth
     * level, by "askPrice,askVolume,bidPrice,bidVolume".
     */
    static StubTick parse(String line) {
        String[] fields = line.split(",");
        Instrument instrument = Instrument.fromString(fields[1].trim());
        if (instrument == null || fields.length < 6 || (fields.length - 6) % 4 != 0) {
            throw new IllegalArgumentException("Bad tick line: " + line);
        }
        int levels = 1 + (fields.length - 6) / 4;
        double[] asks = new double[levels];
        double[] bids = new double[levels];
        double[] askVolumes = new double[levels];
        double[] bidVolumes = new double[levels];
        asks[0] = Double.parseDouble(fields[2]);
        bids[0] = Double.parseDouble(fields[3]);
        askVolumes[0] = Double.parseDouble(fields[4]);
        bidVolumes[0] = Double.parseDouble(fields[5]);
        for (int level = 1; level < levels; level++) {
            int i = 6 + (level - 1) * 4;
            asks[level] = Double.parseDouble(fields[i]);
            askVolumes[level] = Double.parseDouble(fields[i + 1]);
            bids[level] = Double.parseDouble(fields[i + 2]);
            bidVolumes[level] = Double.parseDouble(fields[i + 3]);
        }
        return new StubTick(instrument, Long.parseLong(fields[0].trim()), asks, bids, askVolumes, bidVolumes);
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public double getAsk() {
        return asks[0];
    }

    @Override
    public double getBid() {
        return bids[0];
    }

    @Override
    public double getAskVolume() {
        return askVolumes[0];
    }

    @Override
    public double getBidVolume() {
        return bidVolumes[0];
    }

    @Override
    public double[] getAsks() {
        return asks.clone();
    }

    @Override
    public double[] getBids() {
        return bids.clone();
    }

    @Override
    public double[] getAskVolumes() {
        return askVolumes.clone();
    }

    @Override
    public double[] getBidVolumes() {
        return bidVolumes.clone();
    }

    @Override
    public String toString() {
        return instrument + " " + time + " " + Arrays.toString(asks) + " " + Arrays.toString(bids);
    }
}
