/*
 * Writes an hour-period EURUSD history file with HSTWriter, containing one header and one candle,
 * then reads the bytes back in little-endian order and checks the fields at fixed offsets. The bar
 * helper builds an IBar from plain values. try-with-resources closes the writer before the file is
 * read, so its output is complete.
 */
package com.dalralix.dds2.greed.gui.component.hdm;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.IBar;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The HST export: a 148-byte header naming the symbol, the period in minutes and the digits, then
 * one 60-byte record per candle with the time in seconds.
 */
public class HSTWriterTest {

    private static IBar bar(final long time, final double open, final double high, final double low, final double close, final double volume) {
        return new IBar() {
            @Override
            public long getTime() {
                return time;
            }

            @Override
            public double getOpen() {
                return open;
            }

            @Override
            public double getHigh() {
                return high;
            }

            @Override
            public double getLow() {
                return low;
            }

            @Override
            public double getClose() {
                return close;
            }

            @Override
            public double getVolume() {
                return volume;
            }
        };
    }

    @Test
    public void writesHeaderAndCandleRecords() throws Exception {
        File file = File.createTempFile("EURUSD60", ".hst");
        try (HSTWriter writer = new HSTWriter(file.getAbsolutePath(), Instrument.EURUSD, Period.ONE_HOUR)) {
            writer.writeHeader();
            writer.writeCandleRateInfo(bar(1704067200000L, 1.1, 1.2, 1.05, 1.15, 12.6));
        }

        // The bytes must be read little-endian; read big-endian, the ints, longs and doubles below
        // would not match.
        ByteBuffer data = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // 148 + 60 bytes means exactly one header and one candle record.
        assertEquals(148 + 60, data.limit());
        assertEquals(401, data.getInt(0));
        byte[] symbol = new byte[6];
        // The symbol is read as six ASCII bytes from offset 68. The header covers offsets 0 to
        // 147, and the record starts at 148.
        data.position(68);
        data.get(symbol);
        assertEquals("EURUSD", new String(symbol, StandardCharsets.US_ASCII));
        // The period in minutes is at offset 80 (60 for ONE_HOUR), and the digits are at 84 (5).
        assertEquals(60, data.getInt(80));
        assertEquals(5, data.getInt(84));
        // The record starts with the time in seconds: 1704067200000 ms divided by 1000. Open,
        // high, low and close follow as doubles 8 bytes apart, at offsets 156 to 180.
        assertEquals(1704067200L, data.getLong(148));
        assertEquals(1.1, data.getDouble(156), 0);
        assertEquals(1.2, data.getDouble(164), 0);
        assertEquals(1.05, data.getDouble(172), 0);
        assertEquals(1.15, data.getDouble(180), 0);
        // The volume of 12.6 is read back as the long 13 at offset 188, so it is written as a
        // whole number and not truncated to 12.
        assertEquals(13, data.getLong(188));
    }
}
