/*
 * Converts protocol messages to JSON text or bytes and back with a codec built on the message
 * registry. Each JSON object carries the message's short type name under "@t", which the codec
 * uses to choose the class when reading. Null fields are left out of the text, and market bids are
 * written in a compact array form. Decoded messages must equal the originals.
 */
package com.dalralix.dds4.transport.common.protocol.jackson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalralix.dds3.transport.common.protocol.json.PojoToJsonMessageRegistry;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Messages written as JSON with their type name and read back through the registry's types.
 */
public class JacksonMessageCodecTest {

    private final JacksonMessageCodec codec = new JacksonMessageCodec(new PojoToJsonMessageRegistry());

    @Test
    public void messagesComeBackEqual() throws Exception {
        AccountInfoMessage account = new AccountInfoMessage();
        account.setBalance(new BigDecimal("99.95"));
        account.setState(AccountState.OK);
        account.getInstrQuote().put("USD/JPY", new BigDecimal("151.234"));
        // currency stays null and is left out of the text
        String json = codec.toJsonString(account);
        // The type name is the bare class name, AccountInfoMessage, and not a package-qualified
        // one.
        assertTrue(json, json.contains("\"@t\":\"AccountInfoMessage\""));
        // With currency null, no key containing "currency" appears at all.
        assertFalse(json, json.contains("currency"));
        assertEquals(account, codec.toProtocolMessage(json));

        OrderGroupMessage group = new OrderGroupMessage();
        group.setOrderGroupId("G-1");
        OrderMessageExt order = new OrderMessageExt();
        order.setOrderId("O-1");
        order.setSide(OrderSide.BUY);
        group.getOrders().add(order);
        // Goes through toJsonBytes, covering the byte-array path as well as the string path.
        assertEquals(group, codec.toProtocolMessage(codec.toJsonBytes(group)));

        CurrencyMarket market = new CurrencyMarket();
        market.setInstrumentPrimary("GBP");
        market.setInstrumentSecondary("USD");
        market.setCreationTimestamp(1700000000999L);
        market.setIndicative(true);
        CurrencyOffer bid = new CurrencyOffer();
        bid.setPrice(new BigDecimal("1.27001"));
        bid.setAmount(new BigDecimal("3"));
        market.getBids().add(bid);
        String compact = codec.toJsonString(market);
        // The bid's price appears in a "bp" array rather than as a nested offer object, and
        // reading it back still gives an equal market.
        assertTrue(compact, compact.contains("\"bp\":[1.27001]"));
        assertEquals(market, codec.toProtocolMessage(compact));
    }
}
