/*
 * Builds JSON records of trades, order cancellations, condition changes and free-text messages,
 * and queues them for a remote log. Most add variants assemble a JSONObject with a datumType, the
 * instrument, amounts scaled by one million, price strings, condition text from createConditions,
 * and time strings from the platform clock. They then pass it to addJSONObject, which numbers it
 * from a shared AtomicLong, attaches a platform type and offers it to RemoteLog's send queue.
 * Trade records marked as deferred are instead kept in a map keyed by a caller-supplied id. The
 * GUI, market view, config values and platform time are all read from GreedContext.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.impl.connect.PingResult;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.DealPanel;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.component.moverview.MiniPanel;
import com.dalralix.dds2.greed.gui.component.orders.OrderEntryPanel;
import com.dalralix.dds2.greed.gui.component.positions.PositionsPanel;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableQuoterPanel;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds2.greed.remotelog.AlsMessageBean;
import com.dalralix.dds2.greed.remotelog.IRemoteActLog;
import com.dalralix.dds2.greed.remotelog.RemoteLog;
import com.dalralix.dds2.greed.remotelog.RemoteLogDataBean;
import com.dalralix.dds2.greed.remotelog.RemoteLogMessageType;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import org.json.JSONObject;
import com.dalralix.transport.common.model.type.Position;

import java.awt.Component;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import javax.swing.JButton;
import javax.swing.JMenuItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the remote activity logger interface.
 */
public class OldRemoteActLog implements IRemoteActLog {
    private static final Logger LOGGER = LoggerFactory.getLogger(OldRemoteActLog.class);

    /**
     * Sequence number for queued records; it is incremented before use, so the first record gets
     * 1, and being atomic it gives distinct numbers to concurrent callers.
     */
    private AtomicLong messageIndex = new AtomicLong(0);

    /**
     * Trade records held back when the trade add is called with defered set; keyed by millisId, so
     * a second record with the same id replaces the first.
     */
    private Map<Long, JSONObject> jaForDeferedSend = new HashMap<Long, JSONObject>();

    // to process server time string
    private final SimpleDateFormat gmtDF = new SimpleDateFormat("yyyyMMddHHmmss");


    public OldRemoteActLog(int RATE) {
        // Server time strings handed to getTimeStamp are read as GMT, whatever the JVM's default
        // zone.
        gmtDF.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void add(Object parent, OrderGroupMessage orderGroup, OrderDirection direction) {
        // Records the trade at once: defered is false, so the id 0 is never used as a map key.
        add(parent, orderGroup, direction, false, 0);
    }

    /**
     * Builds a "trade" record for opening or closing a position. Condition text, amount, side and
     * price are derived from the group's orders and the current best offers, and the record is
     * then queued or stored for deferred sending.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void add(Object parent,
                    OrderGroupMessage orderGroup,
                    OrderDirection direction,
                    boolean defered,
                    long millisId) {
        assert orderGroup != null;
        LOGGER.debug("open trade : " + orderGroup + " direction = " + direction);
        // When opening, conditions also include orders already FILLED; otherwise filled ones are
        // left out.
        String conditions = createConditions(orderGroup, OrderDirection.OPEN == direction);
        List<OrderMessageExt> orders = orderGroup.getOrders();
        // Only the first CLOSE order in CREATED state is examined (the loop breaks after it). If
        // it closes less than the current position, a partial-close note is added with both
        // amounts in millions, e.g. closing 500000 of 1000000 appends "0.5/1".
        for (OrderMessage co : orders) {
            if (OrderDirection.CLOSE != co.getDirection() || OrderState.CREATED != co.getState()) {
                continue;
            }
            BigDecimal closingAmount = co.getAmount();
            Position pos = ProtocolUtils.calculatePositionModified(orderGroup);
            if (null != pos) {
                BigDecimal actualAmount = pos.getAmount();
                if (closingAmount.compareTo(actualAmount) < 0) {
                    conditions = new StringBuffer(conditions).append("Particulary close: ").append(
                            closingAmount.movePointLeft(6).stripTrailingZeros().toPlainString())
                        .append("/")
                        .append(actualAmount.movePointLeft(6).stripTrailingZeros().toPlainString())
                        .toString();
                }
            }
            break;
        }

        OrderMessage openingOrder = ProtocolUtils.getOpeningOrder(orderGroup);
        String positionId = orderGroup.getOrderGroupId();

        // For OPEN the amount is the opening order's; for CLOSE it is the sum of every CREATED
        // close order, e.g. 300000 + 200000 gives 500000, logged as "0.5".
        BigDecimal amount = BigDecimal.ZERO;
        if (OrderDirection.OPEN == direction) {
            amount = openingOrder.getAmount();
        } else {
            for (OrderMessage co : orderGroup.getOrders()) {
                if (OrderDirection.CLOSE != co.getDirection() || OrderState.CREATED != co.getState()) {
                    continue;
                }
                amount = amount.add(co.getAmount());
            }
        }

        // Reads the one-click checkbox state from the client GUI, which must already be registered
        // under "clientGui".
        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        boolean oneClick = clientForm.getStatusBar().getAccountStatement().getOneClickCheckbox().isSelected();

        PositionSide side = OrderMessageUtils.getOgmSide(orderGroup);

        // If the side cannot be derived, nothing is recorded, not even a deferred entry.
        if (side == null) {
            LOGGER.error("ERROR: side calculation for group failed");
            return;
        }
        String instrument = orderGroup.getInstrument();

        MarketView marketView = (MarketView) GreedContext.get("marketView");
        // A LONG position closes at the BID and a SHORT at the ASK; opening uses the opposite side
        // of the book. Either offer may be null.
        CurrencyOffer closingOffer = marketView.getBestOffer(instrument,
                (PositionSide.LONG.equals(side) ? OfferSide.BID : OfferSide.ASK));
        CurrencyOffer openingOffer = marketView.getBestOffer(instrument,
                (PositionSide.SHORT.equals(side) ? OfferSide.BID : OfferSide.ASK));

        BigDecimal clientPrice;
        OrderSide orderSide;
        // Opening prefers the price the client saw on the order and falls back to the best opening
        // offer. Closing always uses the best closing offer, and a LONG close is a SELL.
        if (OrderDirection.OPEN == direction) {
            clientPrice = openingOrder.getPriceClient();
            orderSide = PositionSide.SHORT.equals(side) ? OrderSide.SELL : OrderSide.BUY;
            if (null == clientPrice) {
                clientPrice = null != openingOffer ? openingOffer.getPrice()
                        : null;
            }
        } else {
            clientPrice = null != closingOffer ? closingOffer.getPrice()
                    : null;
            orderSide = PositionSide.LONG.equals(side) ? OrderSide.SELL : OrderSide.BUY;
        }
        JSONObject json = new JSONObject();
        json.put("datumType", "trade");
        json.put("instrument", instrument);
        json.put("type", direction.toString());
        json.put("side", orderSide.toString());
        json.put("amount", getAmount(amount));
        json.put("priceClient", getPriceClient(clientPrice));
        json.put("conditions", conditions);
        // The "control" config value is the UI element that started the action; getControlType
        // turns it into a label.
        json.put("buttonType", getControlType(GreedContext.getConfig("control"), parent, orderSide));
        // Milliseconds since the "timein" config value, which must be a Long; 0 when it is not
        // set.
        long decisionTime = 0;
        if (GreedContext.getConfig("timein") != null) {
            decisionTime = System.currentTimeMillis() - (Long) GreedContext.getConfig("timein");
        }
        json.put("actionTime", decisionTime);
        json.put("timestamp", getTimeStamp());
        json.put("clientTime", getClientTime());
        json.put("oneclickmode", (oneClick ? "1" : "0"));
        // org.json drops a key whose value is null, so OPEN records carry no positionId. The same
        // holds for priceClient, amount or timestamp when they are null.
        json.put("positionId", OrderDirection.CLOSE == direction ? positionId : null);
        json.put("options", getOptsParam(1));

        // A deferred record is stored only when millisId is positive; with 0 or a negative id it
        // is neither queued nor stored.
        if (!defered) {
            addJSONObject(json);
        } else {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("for defered send (start): " + millisId + " : " + json);
            }
            if (millisId > 0) {
                jaForDeferedSend.put(millisId, json);
            }
        }

    }

    /**
     * Logs a "conditions_change" record comparing the group's condition text before and after a
     * modification. Filled orders are left out of both texts, and the current bid and ask are
     * attached.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void add(OrderGroupMessage prevOrderGroup, OrderGroupMessage modifiedOrderGroup) {
        String prevConditions = createConditions(prevOrderGroup, false);
        String modifiedConditions = createConditions(modifiedOrderGroup, false);
        LOGGER.debug("modified ogm, initial: " + prevOrderGroup + " modified: " + modifiedOrderGroup
                + " initial conditions: " + prevConditions + " modified: " + modifiedConditions);

        MarketView marketView = (MarketView) GreedContext.get("marketView");
        String instrument = modifiedOrderGroup.getInstrument();

        CurrencyOffer offer = marketView.getBestOffer(instrument, OfferSide.BID);
        // An offer that is missing or has a null amount yields an empty string, so priceClient may
        // read like "/1.2" when only the ask is known.
        String clientPriceBid = (null != offer && null != offer.getAmount())
                ? offer.getPrice().stripTrailingZeros().toPlainString() : "";
        offer = marketView.getBestOffer(instrument, OfferSide.ASK);
        String clientPriceAsk = (null != offer && null != offer.getAmount())
                ? offer.getPrice().stripTrailingZeros().toPlainString() : "";

        BigDecimal amount;
        // Amount comes from the recalculated position when there is one. Otherwise it is the
        // group's own amount when the group has no opening order and that amount is set, and
        // failing that the opening order's amount.
        Position pos = ProtocolUtils.calculatePositionModified(modifiedOrderGroup);
        if (null == pos) {
            amount = (ProtocolUtils.getOpeningOrder(modifiedOrderGroup) == null
                    && modifiedOrderGroup.getAmount() != null) ? modifiedOrderGroup.getAmount()
                            : ProtocolUtils.getOpeningOrder(modifiedOrderGroup).getAmount();
        } else {
            amount = pos.getAmount();
        }

        JSONObject json = new JSONObject();
        json.put("datumType", "conditions_change");
        json.put("ogid", modifiedOrderGroup.getOrderGroupId());
        json.put("instrument", modifiedOrderGroup.getInstrument());
        json.put("amount", getAmount(amount));
        json.put("condWas", prevConditions);
        json.put("condIs", modifiedConditions);
        json.put("timestamp", getTimeStamp());
        json.put("clientTime", getClientTime());
        json.put("priceClient", clientPriceBid + '/' + clientPriceAsk);

        json.put("options", getOptsParam(1));
        addJSONObject(json);
    }

    @Override
    public void add(String message) {
        // A plain text message with no platform override and the NOT_REGISTERED type.
        add(message, null, RemoteLogMessageType.NOT_REGISTERED, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void add(String message, String platformType, RemoteLogMessageType remoteLogMessageType, AlsMessageBean alsMessageBean) {
        JSONObject json = new JSONObject();
        json.put("datumType", "message"); // $NON-NLS-1$
        json.put("message", message); // $NON-NLS-1$
        json.put("timestamp", getTimeStamp());
        json.put("clientTime", getClientTime());
        json.put("options", getOptsParam(1));
        if (platformType != null) {
            // platform_type is carried only as far as addJSONObject, which removes it from the
            // payload and uses it as the record's platform.
            json.put("platform_type", platformType);
        }
        addJSONObject(json);
    }

    @SuppressWarnings("unchecked")
    private JSONObject getOptsParam(int noServerTime) {
        JSONObject json = new JSONObject();
        json.put("no_server_time", noServerTime);
        return json;
    }

    @Override
    public void add(String message, long serverTimestamp) {
        // Same as the three-argument form with the default platform type.
        add(message, serverTimestamp, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void add(String message, long serverTimestamp, String platformType) {
        JSONObject json = new JSONObject();
        json.put("datumType", "message"); // $NON-NLS-1$
        json.put("message", message); // $NON-NLS-1$
        json.put("timestamp", Long.toString(serverTimestamp));
        json.put("clientTime", getClientTime());
        if (platformType != null) {
            json.put("platform_type", platformType);
        }
        addJSONObject(json);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void add(OrderMessage cancelledOrder) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Cancelling order: " + cancelledOrder);
        }

        JSONObject json = new JSONObject();
        json.put("datumType", "order_cancel");
        json.put("orderId", cancelledOrder.getOrderId());
        json.put("instrument", cancelledOrder.getInstrument());
        json.put("type", cancelledOrder.getDirection().toString());
        json.put("side", cancelledOrder.getSide().toString());
        json.put("amount", getAmount(cancelledOrder.getAmount()));
        json.put("timestamp", getTimeStamp());
        json.put("clientTime", getClientTime());
        json.put("options", getOptsParam(1)); // add options - no server time
        addJSONObject(json);
    }

    /**
     * Builds multi-line condition text from at most one open-if order, the first take-profit order
     * and the first stop-loss order, in that order. Each contributes lines such as "tp: " plus
     * stop direction and price, each ending in a newline. With filled false, orders in FILLED
     * state are skipped; with true, state is ignored. An empty string means no conditions.
     */
    private String createConditions(OrderGroupMessage pOrderGroup, boolean filled) {
        String conditions = "";

        List<OrderMessage> openIfList = OrderMessageUtils.getOpenIfOrderList(pOrderGroup);
        OrderMessage openIf = null;
        // Only the first open-if order in the list is considered.
        if (openIfList.size() > 0) {
            openIf = openIfList.get(0);
        }
        if (null != openIf) {
            boolean QAPassed = filled ? true : openIf.getState() != OrderState.FILLED;
            if (QAPassed) {
                conditions = new StringBuffer(conditions).append("Open if: ")
                    .append(openIf.getStopDirection().toString())
                    .append(" ")
                    .append(openIf.getPriceStop().toPlainString())
                    .append("\n")
                    .append("Amount: ")
                    .append(getAmount(openIf.getAmount()))
                    .append("\n")
                    .toString();
                // The slippage line appears only when a trailing limit price is set.
                if (null != openIf.getPriceTrailingLimit()) {
                    conditions = new StringBuffer(conditions).append("Slippage: ")
                        .append(openIf.getPriceTrailingLimit().toPlainString())
                        .append("\n")
                        .toString();
                }
            }
        }

        List<OrderMessageExt> orders = pOrderGroup.getOrders();
        for (OrderMessage coTp : orders) {
            if (!coTp.isTakeProfit()) {
                continue;
            }
            boolean QAPassed = filled ? true : coTp.getState() != OrderState.FILLED;
            if (QAPassed) {
                conditions = new StringBuffer(conditions).append("tp: ")
                    .append(coTp.getStopDirection().toString())
                    .append(" ")
                    .append(coTp.getPriceStop().toPlainString())
                    .append("\n")
                    .toString();
            }
            // The loop stops at the first take-profit even when it was skipped for being filled,
            // so a later take-profit is never reported; the stop-loss loop below behaves the same
            // way.
            break;
        }

        for (OrderMessage coSl : orders) {
            if (!coSl.isStopLoss()) {
                continue;
            }
            boolean QAPassed = filled ? true : coSl.getState() != OrderState.FILLED;
            if (QAPassed) {
                conditions = new StringBuffer(conditions).append("sl: ")
                    .append(coSl.getStopDirection().toString())
                    .append(" ")
                    .append(coSl.getPriceStop().toPlainString())
                    .append("\n")
                    .toString();
            }
            break;
        }

        return conditions;
    }

    /**
     * Resolves the host of the given URL and tests reachability with a 1000 ms timeout. A
     * malformed URL, an unknown host or other I/O failure is logged as a warning and gives false.
     */
    private boolean isNetworkOn(String request) {
        boolean isNetworkOn = false;
        try {
            URL url = new URL(request);
            String host = url.getHost();
            LOGGER.debug("pinging host: " + host + " ");
            InetAddress hostInetAddress = InetAddress.getByName(host);
            LOGGER.debug("pinging address: " + hostInetAddress + " ");
            isNetworkOn = hostInetAddress.isReachable(1000);
        } catch (IOException e) {
            LOGGER.warn(e.getMessage()); // NOSONAR - hide exception
        }

        return isNetworkOn;

    }

    /**
     * Platform time in epoch milliseconds shifted by the platform zone's offset at that instant,
     * so the value encodes local wall-clock time; an offset of +2 hours adds 7200000.
     */
    private String getClientTime() {
        long clientTime = GreedContext.getPlatformTime();
        TimeZone clientTimeZone = PlatformTimeZoneManager.getTimeZone().getTimeZone();
        clientTime += clientTimeZone.getOffset(clientTime);
        return String.valueOf(clientTime);
    }

    /**
     * Converts the platform's yyyyMMddHHmmss string, read as GMT, to epoch milliseconds. It
     * returns null when no string is available or parsing fails, and the caller's timestamp key is
     * then dropped.
     */
    private String getTimeStamp() {
        Date result = null;
        String ts = GreedContext.getPlatformTimeForLogger();
        if (ts != null) {
            try {
                result = gmtDF.parse(ts);
            } catch (ParseException pe) { // NOSONAR - hide exception
            } catch (NumberFormatException pe) { // NOSONAR - hide exception
            }
        }

        if (null == result) {
            return null;
        }

        return Long.toString(result.getTime());
    }

    /**
     * Divides by GuiUtilsAndConstants.ONE_MILLION to six decimal places, rounding half-even, and
     * strips trailing zeros. With a divisor of 1000000, 1500000 becomes "1.5" and 1 becomes
     * "0.000001"; null stays null.
     */
    private String getAmount(BigDecimal amount) {
        return (null == amount) ? null
                : amount.divide(GuiUtilsAndConstants.ONE_MILLION, 6, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString();
    }

    protected String getPriceClient(BigDecimal priceClient) {
        return (null == priceClient) ? null : priceClient.stripTrailingZeros().toPlainString();
    }

    /**
     * Chooses a button label from the originator's type and where the parent sits. A quoter panel
     * inside a MiniPanel is a spot button, an OrderEntryPanel whose parent is a DealPanel counts
     * as docked, and anything else is detached. BUY maps to the ask button and SELL to the bid
     * button.
     */
    protected String getControlType(Object originator, Object parent, OrderSide side) {

        if (originator instanceof JLocalizableQuoterPanel) {
            if (parent instanceof MiniPanel) {
                return (OrderSide.BUY == side) ? "spot_ask_button" : "spot_bid_button"; // NOSONAR
            } else if (parent instanceof OrderEntryPanel && ((Component) parent).getParent() instanceof DealPanel) {
                return (OrderSide.BUY == side) ? "npf_big_ask_button" : "npf_big_bid_button"; // NOSONAR
            } else {
                return (OrderSide.BUY == side) ? "detached_npf_big_ask_button" : "detached_npf_big_bid_button"; // NOSONAR
            }
        } else if (originator instanceof JButton) {
            if (parent instanceof OrderEntryPanel && ((Component) parent).getParent() instanceof DealPanel) {
                return "npf_submit_button";
            } else {
                return "detached_npf_submit_button";
            }
        } else if (originator instanceof JMenuItem) {
            // A menu item maps to "positions_cmenu" only when the parent is a PositionsPanel; any
            // other parent gives "exposure_cmenu".
            return (parent instanceof PositionsPanel) ? "positions_cmenu" : "exposure_cmenu";
        } else {
            return "n/a";
        }
    }

    @Override
    public void addMessage(String key, List<String> value) {
        // A null or empty key or list is rejected with an error log before the key is checked.
        if (key == null || value == null || key.isEmpty() || value.isEmpty()) {
            LOGGER.error("No data to send to the remote log.");
            return;
        }

        if (!"ping".equals(key)) {
            LOGGER.error("No implementation for the message type: " + key);
            return;
        }
    }

    @Override
    public void addPingMessage(String key, List<PingResult> pingResults) {
        // Same checks as addMessage, applied to ping results.
        if (key == null || pingResults == null || key.isEmpty() || pingResults.isEmpty()) {
            LOGGER.error("No data to send to the remote log.");
            return;
        }

        if (!"ping".equals(key)) {
            LOGGER.error("No implementation for the message type: " + key);
            return;
        }
    }

    /**
     * Adds the specified json object to the messages set.
     *
     * @param jsonObject
     */
    private void addJSONObject(JSONObject jsonObject) {
        // Any failure while wrapping or queuing is logged and swallowed, so the UI action that
        // triggered logging is never interrupted.
        try {
            // A per-record platform_type is removed from the payload and used as the record's
            // platform; otherwise the platform name from GuiUtilsAndConstants is used.
            String platformType = (String) jsonObject.opt("platform_type");
            if (platformType != null) {
                jsonObject.remove("platform_type");
            } else {
                platformType = GuiUtilsAndConstants.getPlatformName(false, true);
            }
            // The index is taken when the bean is built, so numbers follow the order in which
            // records reach this method.
            RemoteLogDataBean remoteLogDataBean = new RemoteLogDataBean(messageIndex.incrementAndGet(), jsonObject, platformType);
            RemoteLog.getInstance().getMessagesToSend().offer(remoteLogDataBean);
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }
}
