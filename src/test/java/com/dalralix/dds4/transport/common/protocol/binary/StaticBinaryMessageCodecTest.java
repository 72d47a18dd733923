/*
 * Round-trips protocol messages through the static binary codec, which must be initialised once
 * with the session dictionary before any test encodes. Encoded arrays start with the codec's
 * current version byte, and decoding them must give back messages equal to the originals. The
 * tests cover nested lists and maps, negative and small decimals, and null fields. They also cover
 * a byte field large enough to be compressed, and serialized fields whose classes pass a filter on
 * read.
 */
package com.dalralix.dds4.transport.common.protocol.binary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalralix.dds3.transport.common.protocol.binary.StaticSessionDictionary;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.jss.InfoMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.ras.RequestParam;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.dds4.transport.common.protocol.binary.compression.CompressionUtils;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.io.ByteArrayOutputStream;
import java.io.InvalidClassException;
import java.math.BigDecimal;
import java.sql.Timestamp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.Description;

/**
 * Messages encoded to the binary protocol with the session dictionary and read back.
 */
public class StaticBinaryMessageCodecTest {

    /**
     * Runs once for the class, since encodeMessage and decodeMessage are static and share the
     * dictionary set here.
     */
    @BeforeClass
    public static void init() {
        StaticBinaryMessageCodec.init(new StaticSessionDictionary());
    }

    private static ProtocolMessage roundTrip(ProtocolMessage message) throws Exception {
        byte[] bytes = StaticBinaryMessageCodec.encodeMessage(message);
        // The first byte of every encoded message is the codec version, so this checks the header
        // before decoding.
        assertEquals(StaticBinaryMessageCodec.CURRENT_VERSION, bytes[0]);
        return StaticBinaryMessageCodec.decodeMessage(bytes);
    }

    @Test
    public void messagesComeBackEqual() throws Exception {
        AccountInfoMessage account = new AccountInfoMessage();
        // A negative balance with four decimal places checks that both sign and scale survive.
        account.setBalance(new BigDecimal("-1234.5678"));
        account.setLeverage(100);
        account.setState(AccountState.MARGIN_CALL);
        account.setGlobal(true);
        // A map entry exercises the map encoding alongside the scalar fields.
        account.getInstrQuote().put("EUR/USD", new BigDecimal("1.08431"));
        account.setUserId("user-1");
        account.setCounter(42L);
        // currency stays null
        assertEquals(account, roundTrip(account));

        OrderGroupMessage group = new OrderGroupMessage();
        group.setOrderGroupId("G-7");
        group.setSide(PositionSide.SHORT);
        OrderMessageExt order = new OrderMessageExt();
        order.setOrderId("O-9");
        order.setSide(OrderSide.SELL);
        order.setAmount(new BigDecimal("0.001"));
        // The order sits inside the group's list, so equality here depends on nested messages
        // being decoded too.
        group.getOrders().add(order);
        assertEquals(group, roundTrip(group));

        CurrencyMarket market = new CurrencyMarket();
        market.setInstrumentPrimary("EUR");
        market.setInstrumentSecondary("USD");
        market.setCreationTimestamp(1700000000123L);
        market.setIndicative(true);
        CurrencyOffer ask = new CurrencyOffer();
        ask.setPrice(new BigDecimal("1.08437"));
        ask.setAmount(new BigDecimal("1.5"));
        ask.setFokAmount(new BigDecimal("0.5"));
        // One ask with price, amount and fill-or-kill amount checks the offer list inside a market
        // message.
        market.getAsks().add(ask);
        assertEquals(market, roundTrip(market));
    }

    @Test
    public void compressedFieldIsInflatedOnRead() throws Exception {
        InfoMessage info = new InfoMessage();
        byte[] payload = new byte[4096];
        // Fills 4096 bytes with the repeating run 0..6, which compresses well.
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) (i % 7);
        }
        info.setInfo(payload);
        info.setId("report");
        byte[] bytes = StaticBinaryMessageCodec.encodeMessage(info);
        // For 4096 bytes, the encoded message must come under 1024 bytes, which only holds if the
        // field was compressed.
        assertTrue("compressed: " + bytes.length, bytes.length < payload.length / 4);
        InfoMessage decoded = (InfoMessage) StaticBinaryMessageCodec.decodeMessage(bytes);
        assertArrayEquals(payload, decoded.getInfo());
    }

    @Test
    public void serializedFieldReadsOnlyPlatformAndJdkClasses() throws Exception {
        // A Timestamp is a JDK class, so this parameter passes the filter and round-trips.
        RequestParam param = new RequestParam(1, new Timestamp(1700000000123L), 93);
        assertEquals(param, roundTrip(param));

        // A serializable class from outside the JDK and the platform is refused, so the message
        // reads as undecodable.
        assertNull(roundTrip(new RequestParam(1, Description.createSuiteDescription("foreign"), 2000)));

        // A compressed field is read back through the same filter.
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        // CompressionLevel.NONE still goes through compress and decompress, so the filter is
        // tested on that path without relying on the data shrinking.
        CompressionUtils.compress(Description.createSuiteDescription("foreign"), compressed, CompressionLevel.NONE);
        try {
            // Decompressing the foreign class must throw InvalidClassException; reaching the next
            // line fails the test.
            CompressionUtils.decompress(compressed.toByteArray(), Object.class);
            fail("a foreign class was read");
        } catch (InvalidClassException expected) {
        }
    }
}
