package com.dalralix.dds2.greed.gui.component.hdm;

import com.dalralix.api.IBar;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Writes candles in the HST history file format (version 401, little-endian): a 148-byte header
 * (version, copyright, symbol, period in minutes, digits, time sign, last sync, reserved), then
 * a 60-byte record per candle (time in seconds, open, high, low, close, tick volume, spread,
 * real volume).
 */
public class HSTWriter implements AutoCloseable {

    static final int VERSION = 401;
    static final int HEADER_SIZE = 148;
    static final int RECORD_SIZE = 60;

    private final OutputStream out;
    private final Instrument instrument;
    private final Period period;

    public HSTWriter(String fileName, Instrument instrument, Period period) throws IOException {
        this.out = new BufferedOutputStream(new FileOutputStream(fileName));
        this.instrument = instrument;
        this.period = period;
    }

    public void writeHeader() throws IOException {
        ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        header.putInt(VERSION);
        putText(header, "Historical data export", 64);
        putText(header, instrument.toString().replace("/", ""), 12);
        header.putInt((int) (period.getInterval() / Period.ONE_MIN.getInterval()));
        header.putInt(instrument.getPipScale() + 1);
        header.putInt((int) (System.currentTimeMillis() / 1000));
        header.putInt(0);
        out.write(header.array());
    }

    /**
     * The text in ASCII, cut or padded with zeros to the size.
     */
    private static void putText(ByteBuffer buffer, String text, int size) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        byte[] field = new byte[size];
        System.arraycopy(bytes, 0, field, 0, Math.min(bytes.length, size - 1));
        buffer.put(field);
    }

    /**
     * The volume is written as the tick volume, rounded; the spread and real volume as zero.
     */
    public void writeCandleRateInfo(IBar bar) throws IOException {
        ByteBuffer record = ByteBuffer.allocate(RECORD_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        record.putLong(bar.getTime() / 1000);
        record.putDouble(bar.getOpen());
        record.putDouble(bar.getHigh());
        record.putDouble(bar.getLow());
        record.putDouble(bar.getClose());
        record.putLong(Math.round(bar.getVolume()));
        record.putInt(0);
        record.putLong(0);
        out.write(record.array());
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
