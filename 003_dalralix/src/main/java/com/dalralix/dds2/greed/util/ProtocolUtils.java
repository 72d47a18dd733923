/*
 * Static helpers over order-group messages: they find particular orders in a group, rebuild a net
 * position from filled orders, build a closing order, set up the trigger fields of limit and MIT
 * orders, render a one-line text of an order, and read or write flags in an order's properties
 * map. The position path runs from calculatePositionModified through
 * regetWeightedAvgExecutionPrice to createClosingOrderModified, while getPosition is a separate
 * calculation that also prices the margin side. No state is shared apart from the logger. Several
 * methods change the messages they are given in place rather than returning copies: replaceOrder,
 * replaceOrAddOrder, makeMIT, makeLimit, updateAmounts and the setters.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.ord.OrderSyncMessage;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.transport.common.model.type.Position;
import com.dalralix.transport.util.SllipageCalculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProtocolUtils {

    /**
     * Used only by getInstance, to report a failed property copy.
     */
    private static Logger LOGGER = LoggerFactory.getLogger(ProtocolUtils.class);
    
	/**
	 * Compared with an order's ifd type by isIfdStop and isIfdLimit.
	 */
	public static final String IFD_SLAVE = "ifds";
	public static final String IFD_MASTER = "ifdm";

	/**
	 * Keys into an order's string properties map; the boolean helpers below store values as "true"
	 * or "false" under these keys.
	 */
	public static final String DISABLED = "DISABLED";
	public static final String SELECTED = "SELECTED";

	public static final String OCO = "ocoGroup";

	public static final String IS_BO_CANCELL_REPLACE = "isBOcr";

	public static OrderMessageExt getOpeningOrder(OrderGroupMessage orderGroupMessage) {
		for (OrderMessageExt order : orderGroupMessage.getOrders()) {
			if (order.getDirection() == OrderDirection.OPEN) {
				return order;
			}
		}
		return null;
	}

	/**
	 * Returns the first order that isIfdStop accepts, or null. The order must be an opening ifds
	 * order with a stop price, not a closing one.
	 */
	public static OrderMessage getCloseStopOrder(OrderGroupMessage orderGroup) {
		for (OrderMessageExt order : orderGroup.getOrders()) {
			if (isIfdStop(order)) {
				return order;
			}
		}
		return null;
	}

	/**
	 * Returns the first order that isIfdLimit accepts, or null. Note that a buy LESS_ASK or sell
	 * GREATER_BID order is a limit here but not a stop in isIfdStop.
	 */
	public static OrderMessage getCloseLimitOrder(OrderGroupMessage orderGroup) {
		for (OrderMessageExt order : orderGroup.getOrders()) {
			if (isIfdLimit(order)) {
				return order;
			}
		}
		return null;
	}

	public static OrderMessageExt getStopLossOrder(OrderGroupMessage orderGroupMessage) {
		for (OrderMessageExt order : orderGroupMessage.getOrders()) {
			if (order.isStopLoss()) {
				return order;
			}
		}
		return null;
	}

	public static OrderMessageExt getTakeProfitOrder(OrderGroupMessage orderGroupMessage) {
		for (OrderMessageExt order : orderGroupMessage.getOrders()) {
			if (order.isTakeProfit()) {
				return order;
			}
		}
		return null;
	}

	/**
	 * Splits the sync message's ';'-separated position id string through getIds. The list built on
	 * the first line is replaced by that result.
	 */
	public static Collection<String> getPositionIds(OrderSyncMessage orderSyncMessage) {
		Collection<String> positionsIds = new ArrayList<String>();
		String positionIdsString = orderSyncMessage.getPositionIds();
		positionsIds = getIds(positionIdsString);
		return positionsIds;
	}

	public static Collection<String> getOrderIds(OrderSyncMessage orderSyncMessage) {
		Collection<String> ordersIds = new ArrayList<String>();
		String orderIdsString = orderSyncMessage.getOrderIds();
		ordersIds = getIds(orderIdsString);
		return ordersIds;
	}

	public static boolean isOpening(OrderMessage orderMessage) {
		OrderDirection orderDirection = orderMessage.getDirection();
		return OrderDirection.OPEN == orderDirection;
	}

	public static boolean isClosing(OrderMessage orderMessage) {
		OrderDirection orderDirection = orderMessage.getDirection();
		return OrderDirection.CLOSE == orderDirection;
	}

	/**
	 * Recalculates the position from the filled orders of the order group.
	 */
	public static Position getPosition(OrderGroupMessage orderGroupMessage) {

		// Quantities are summed as absolute values, while the notional sums (amount times price)
		// use the amount exactly as stored on the order.
		Position result = new Position();

		List<OrderMessageExt> orders = orderGroupMessage.getOrders();

		BigDecimal buyAmount = BigDecimal.ZERO;
		BigDecimal sellAmount = BigDecimal.ZERO;
		BigDecimal buySecAmount = BigDecimal.ZERO;
		BigDecimal sellSecAmount = BigDecimal.ZERO;

		BigDecimal buySecAmountMargin = BigDecimal.ZERO;
		BigDecimal sellSecAmountMargin = BigDecimal.ZERO;

		BigDecimal positionPrice = null;
		BigDecimal positionPriceMargin = null;

		// Stays -1 until the first filled order with a client price is seen. That price's scale
		// then sets the precision of both averages.
		int scale = -1;
		for (OrderMessage order : orders) {

			// Only FILLED orders count; pending, cancelled or created orders add nothing to either
			// side.
			if (order.getState() == OrderState.FILLED) {

				if (order.getPriceClient() != null) {
					if (scale < 0) {
						scale = order.getPriceClient().scale();
					}
				}

				BigDecimal secAmount = order.getAmount().multiply(order.getPriceClient());

				// Notional at the initial client price, which feeds priceOpenMargin the same way
				// priceClient feeds priceOpen.
				BigDecimal secAmountMargin = order.getAmount().multiply(order.getPriceClientInitial());

				if (order.getSide() == OrderSide.BUY) {

					buyAmount = buyAmount.add(order.getAmount().abs());
					buySecAmount = buySecAmount.add(secAmount);
					buySecAmountMargin = buySecAmountMargin.add(secAmountMargin);

				} else if (order.getSide() == OrderSide.SELL) {

					sellAmount = sellAmount.add(order.getAmount().abs());
					sellSecAmount = sellSecAmount.add(secAmount);
					sellSecAmountMargin = sellSecAmountMargin.add(secAmountMargin);
				}
			}
		}

		PositionSide side;
		// A tie, including the case where no order is filled, falls to SHORT with a zero amount.
		if (buyAmount.compareTo(sellAmount) > 0) {

			side = PositionSide.LONG;

			// prevent divide by 0.
			if (buyAmount.compareTo(BigDecimal.ZERO) > 0) {
				// The average is taken over every filled order on the larger side, closing ones
				// included, not over the net amount. For example, buys of 100 @ 1.10 and 300 @
				// 1.20 with a sell of 100 @ 1.30 give 470 / 400 = 1.175, which rounds HALF_EVEN at
				// scale 2 to 1.18, on a LONG amount of 300.
				positionPrice = buySecAmount.divide(buyAmount, scale, RoundingMode.HALF_EVEN).stripTrailingZeros();
				positionPriceMargin = buySecAmountMargin.divide(buyAmount, scale, RoundingMode.HALF_EVEN).stripTrailingZeros();
			}
		} else {

			side = PositionSide.SHORT;

			// prevent divide by 0.
			if (sellAmount.compareTo(BigDecimal.ZERO) > 0) {
				positionPrice = sellSecAmount.divide(sellAmount, scale, RoundingMode.HALF_EVEN).stripTrailingZeros();
				positionPriceMargin = sellSecAmountMargin.divide(sellAmount, scale, RoundingMode.HALF_EVEN).stripTrailingZeros();
			}
		}

		// Net size, always non-negative; the direction is carried by side.
		BigDecimal positionAmount = buyAmount.subtract(sellAmount).abs();

		result.setAmount(positionAmount);

		result.setPositionId(orderGroupMessage.getOrderGroupId());

		result.setInstrument(orderGroupMessage.getInstrument());

		result.setPositionSide(side);

		result.setPriceOpen(positionPrice);

		result.setPriceOpenMargin(positionPriceMargin);

		result.setOrderGroup(orderGroupMessage);

		result.setTag(orderGroupMessage.getTag());

		return result;
	}

	/**
	 * Differs from getPosition in two ways: it returns null when the filled buy and sell
	 * quantities cancel out, and it prices the position only from filled OPEN orders. It sets no
	 * margin price.
	 */
	public static Position calculatePositionModified(OrderGroupMessage orderGroupMessage) {

		Position result = new Position();

		List<OrderMessageExt> orders = orderGroupMessage.getOrders();

		List<OrderMessageExt> openingOrders = new ArrayList<OrderMessageExt>();

		BigDecimal buyAmount = BigDecimal.ZERO;
		BigDecimal sellAmount = BigDecimal.ZERO;

		for (OrderMessageExt order : orders) {
			if (order.getState() == OrderState.FILLED) {
				// Opening orders are collected here, but buy and sell quantities below are summed
				// over every filled order.
				if (OrderDirection.OPEN == order.getDirection()) {
					openingOrders.add(order);
				}
				if (order.getSide() == OrderSide.BUY) {
					buyAmount = buyAmount.add(order.getAmount().abs());
				} else if (order.getSide() == OrderSide.SELL) {
					sellAmount = sellAmount.add(order.getAmount().abs());
				}
			}
		}

		BigDecimal positionAmount;
		PositionSide side;

		if (buyAmount.compareTo(sellAmount) > 0) {
			positionAmount = buyAmount.subtract(sellAmount);
			side = PositionSide.LONG;
		} else {
			positionAmount = sellAmount.subtract(buyAmount);
			side = PositionSide.SHORT;
		}

		// A flat group has no position, so callers such as createClosingOrderModified must handle
		// null.
		if (positionAmount.compareTo(BigDecimal.ZERO) == 0) {
			return null;
		}

		result.setAmount(positionAmount.abs());

		result.setPositionId(orderGroupMessage.getOrderGroupId());

		result.setInstrument(orderGroupMessage.getInstrument());

		result.setPositionSide(side);

		// The average is taken only over the filled opening orders. Its side is chosen from their
		// own buy and sell totals, not from the side computed above.
		BigDecimal regetWeightedAvgExecutionPrice = regetWeightedAvgExecutionPrice(openingOrders);

		result.setPriceOpen(regetWeightedAvgExecutionPrice);

		result.setOrderGroup(orderGroupMessage);

		result.setTag(orderGroupMessage.getTag());

		return result;
	}

	public static boolean isIfdStop(OrderMessageExt orderMessage) {
		// Only opening orders count that have a stop price and the ifds ifd type. A SELL must
		// trigger on a falling price (LESS_ASK or LESS_BID); any other side must trigger on a
		// rising one (GREATER_*).
		if (OrderDirection.OPEN == orderMessage.getDirection() && null != orderMessage.getPriceStop()
				&& IFD_SLAVE.equals(orderMessage.getIfdType())) {
			if (OrderSide.SELL == orderMessage.getSide()) {
				return StopDirection.LESS_ASK == orderMessage.getStopDirection()
						|| StopDirection.LESS_BID == orderMessage.getStopDirection();
			}
			return StopDirection.GREATER_ASK == orderMessage.getStopDirection()
					|| StopDirection.GREATER_BID == orderMessage.getStopDirection();
		}
		return false;
	}

	public static boolean isIfdLimit(OrderMessageExt order) {
		// Same preconditions as isIfdStop, but narrower: a BUY matches only LESS_ASK, and any
		// other side matches only GREATER_BID.
		if (OrderDirection.OPEN == order.getDirection() && null != order.getPriceStop()
				&& IFD_SLAVE.equals(order.getIfdType())) {
			if (OrderSide.BUY == order.getSide()) {
				return StopDirection.LESS_ASK == order.getStopDirection();
			}
			return StopDirection.GREATER_BID == order.getStopDirection();
		}
		return false;
	}

	public static OrderMessageExt createClosingOrderModified(OrderGroupMessage orderGroupMessage, BigDecimal currentPrice) {

		// Sizes the closing order from the net position. For example, a LONG of 300 yields a CLOSE
		// SELL of 300 in state CREATED, priced at currentPrice. A flat group yields null.
		Position pos = calculatePositionModified(orderGroupMessage);
		if (pos != null) {

			OrderSide closeSide = pos.getPositionSide() == PositionSide.LONG ? OrderSide.SELL : OrderSide.BUY;

			OrderMessageExt result = new OrderMessageExt();

			result.setAmount(pos.getAmount());
			result.setInstrument(orderGroupMessage.getInstrument());
			result.setDirection(OrderDirection.CLOSE);
			result.setOrderGroupId(orderGroupMessage.getOrderGroupId());
			result.setState(OrderState.CREATED);
			result.setSide(closeSide);
			result.setPriceClient(currentPrice);

			return result;
		}
		return null;
	}

	/**
	 * replaces order by order id
	 * 
	 * @param orderGroup
	 * @param order
	 */
	public static void replaceOrder(OrderGroupMessage orderGroup, OrderMessageExt order) {

		// A null order fails fast. A null or empty order list leaves the group unchanged, and
		// nothing is added when no id matches.
		if (order == null) {
			throw new NullPointerException("Order is null");
		}

		List<OrderMessageExt> orders = orderGroup.getOrders();
		if (ObjectUtils.isNullOrEmpty(orders)) {
			return;
		}

		for (int i = 0; i < orders.size(); i++) {
			OrderMessageExt current = orders.get(i);
			// Only the first order with the same id is replaced.
			if (current.getOrderId().equals(order.getOrderId())) {
				orders.set(i, order);
				return;
			}
		}
	}

	public static void replaceOrAddOrder(OrderGroupMessage orderGroup, OrderMessageExt order) {

		if (order == null) {
			throw new NullPointerException("Order is null");
		}

		List<OrderMessageExt> ordersArray = orderGroup.getOrders();

		// With no list the order is dropped silently, not added.
		if (ordersArray == null) {
			return;
		}

		boolean found = false;
		for (int i = 0; i < ordersArray.size(); i++) {
			OrderMessageExt current = ordersArray.get(i);
			if (ObjectUtils.isEqual(current.getOrderId(), order.getOrderId())) {
				ordersArray.set(i, order);
				found = true;
				break;
			}
		}

		// Appends only when no existing order has the same id, so ids stay unique as long as they
		// already were.
		if (!found) {
			ordersArray.add(order);
		}
	}

	/**
	 * First opening order with a stop price that is still PENDING, or null.
	 */
	public static OrderMessage getOpenIfOrder(OrderGroupMessage orderGroup) {
		for (OrderMessage order : orderGroup.getOrders()) {
			if (order.getDirection() == OrderDirection.OPEN && order.getPriceStop() != null
					&& OrderState.PENDING.equals(order.getState())) {
				return order;
			}
		}
		return null;
	}

	/**
	 * Buy orders need a LESS_* direction and all other sides a GREATER_* one;
	 * getEntryStopDirection returns directions that pass this check. The stop price and direction
	 * are written before trailingLimit is checked, so a rejected trailingLimit leaves them already
	 * set on the message.
	 */
	public static void makeMIT(OrderMessage orderMessage, BigDecimal priceStop, BigDecimal trailingLimit,
			StopDirection stopDirection) {

		if (priceStop == null) {
			throw new IllegalStateException("price stop cannot be null for Limit orders.");
		}
		orderMessage.setPriceStop(priceStop);
		if (OrderSide.BUY == orderMessage.getSide()) {
			if (stopDirection == StopDirection.LESS_ASK || stopDirection == StopDirection.LESS_BID) {
				orderMessage.setStopDirection(stopDirection);
			} else {
				throw new IllegalStateException("stopDirection for buy must be ASK LESS or BID LESS.");
			}
		} else {
			if (stopDirection == StopDirection.GREATER_ASK || stopDirection == StopDirection.GREATER_BID) {
				orderMessage.setStopDirection(stopDirection);
			} else {
				throw new IllegalStateException("stopDirection for buy must be ASK GREATER or BID GREATER.");
			}
		}

		if (trailingLimit == null || trailingLimit.compareTo(BigDecimal.ZERO) == 0) {
			throw new IllegalStateException("trailingLimit must be defined and can't be 0");
		}
		orderMessage.setPriceTrailingLimit(trailingLimit);
	}

	/**
	 * Same stop checks as makeMIT, but the trailing limit is forced to zero. asString then prints
	 * the limit price equal to the stop price.
	 */
	public static void makeLimit(OrderMessageExt orderMessage, BigDecimal priceStop, StopDirection stopDirection) {
		if (priceStop == null) {
			throw new IllegalStateException("price stop cannot be null for Limit orders.");
		}
		orderMessage.setPriceStop(priceStop);
		if (OrderSide.BUY == orderMessage.getSide()) {
			if (stopDirection == StopDirection.LESS_ASK || stopDirection == StopDirection.LESS_BID) {
				orderMessage.setStopDirection(stopDirection);
			} else {
				throw new IllegalStateException("stopDirection for buy must be ASK LESS or BID LESS.");
			}
		} else {
			if (stopDirection == StopDirection.GREATER_ASK || stopDirection == StopDirection.GREATER_BID) {
				orderMessage.setStopDirection(stopDirection);
			} else {
				throw new IllegalStateException("stopDirection for buy must be ASK GREATER or BID GREATER.");
			}
		}
		orderMessage.setPriceTrailingLimit(BigDecimal.ZERO);
	}

	public static String asString(OrderMessage orderMessage, BigDecimal lotAmount) {

		String lotAmountString = null;
		// BigDecimal.equals also compares scale, so a lot amount with a different scale gets the
		// plain " " suffix.
		if (MathConstants.ONE_MILLION.equals(lotAmount)) {
			lotAmountString = " mil. ";
		}
		if (MathConstants.ONE_THUSAND.equals(lotAmount)) {
			lotAmountString = " thousand ";
		}
		if (lotAmountString == null) {
			lotAmountString = " ";
		}

		StringBuffer result = new StringBuffer();

		try {
			BigDecimal amountInMillions = BigDecimal.ZERO;

			if (orderMessage.getAmount() != null) {

				// Lot amounts below one are replaced by one, so the amount is never divided by
				// zero or a fraction. For example, 1500000 with a lot of 1000000 gives 1.500,
				// shown as 1.5.
				BigDecimal divisor = (lotAmount.compareTo(BigDecimal.ONE) < 0) ? BigDecimal.ONE : lotAmount;

				amountInMillions = orderMessage.getAmount().divide(divisor, 3, RoundingMode.HALF_UP).stripTrailingZeros();
			}

			BigDecimal priceStop = orderMessage.getPriceStop();

			BigDecimal priceTrailingLimit = orderMessage.getPriceTrailingLimit();

			StopDirection stopDirection = orderMessage.getStopDirection();
			BigDecimal price = orderMessage.getPriceClient();
			if (price == null) {
				price = BigDecimal.ZERO;
			}

			// When the order is its own parent (ids equal, ignoring case) it is shown as "#id".
			// Otherwise the parent id is shown. Nothing is shown when the order id is null.
			if (orderMessage.getOrderId() != null && orderMessage.getOrderId().equalsIgnoreCase(orderMessage.getParentOrderId())) {
				result.append("#").append(orderMessage.getOrderId()).append(" ");
			} else if (orderMessage.getOrderId() != null) {
				result.append("Parent Order #").append(orderMessage.getParentOrderId()).append(" ");
			}

			if (priceStop != null) {
				// Only one label is added, checked in this order: MIT, then opening (ENTRY), then
				// stop loss, then take profit.
				if (orderMessage.isMIT()) {
					result.append("MIT ");
				} else if (isOpening(orderMessage)) {
					result.append("ENTRY ");
				} else if (orderMessage.isStopLoss()) {
					result.append("STOP LOSS ");
				} else if (orderMessage.isTakeProfit()) {
					result.append("TAKE PROFIT ");
				}
			}

			if (orderMessage.isPlaceOffer()) {

				// Bid/offer orders print BID for a buy and OFFER otherwise, then the time-to-live
				// when an exec timeout is set.
				result.append("PLACE ").append(OrderSide.BUY.equals(orderMessage.getSide()) ? "BID" : "OFFER").append(" ")
						.append(amountInMillions.toPlainString()).append(lotAmountString).append(orderMessage.getInstrument())
						.append(" @ ").append(price.stripTrailingZeros().toPlainString());

				if (orderMessage.getExecTimeoutMillis() != null) {
					result.append(orderMessage.getTTLAsString());
				}
			} else {

				result.append(orderMessage.getSide()).append(" ");

				result.append(amountInMillions.toPlainString()).append(lotAmountString);

				result.append(orderMessage.getInstrument());

				// A limit price needs both a stop price and a trailing limit; stop-loss orders
				// print no price here.
				if (priceStop != null && priceTrailingLimit != null) {

					if (!orderMessage.isStopLoss()) {

						// limit order

						result.append(" @ LIMIT ");

						BigDecimal trailingLimitValue = priceTrailingLimit;

						if (orderMessage.getSide() == OrderSide.BUY) {
							// The limit is offset from the stop by the trailing limit. For
							// example, a stop of 1.2000 with a trailing limit of 0.0005 shows
							// 1.2005 for a BUY and 1.1995 for a SELL.
							result.append(priceStop.add(trailingLimitValue).stripTrailingZeros().toPlainString());
						} else if (orderMessage.getSide() == OrderSide.SELL) {
							result.append(priceStop.subtract(trailingLimitValue).stripTrailingZeros().toPlainString());
						}

					} else {
						result.append(" ");
					}
				} else {

					// market order
					result.append(" @ MKT");

					// Slippage is shown only when there is no stop price. Without a trailing
					// limit, the instrument's default from SllipageCalculator is used.
					if (priceStop == null) {
						BigDecimal trailingLimitValue = (priceTrailingLimit != null) ? priceTrailingLimit : SllipageCalculator
								.getDefaultSllipage(orderMessage.getInstrument());
						result.append(" MAX SLIPPAGE ").append(trailingLimitValue.stripTrailingZeros().toPlainString());
					}
				}
			}

			// The trigger clause, such as " IF BID <= 1.2", follows whenever both a stop price and
			// a direction are set, whichever branch ran above.
			if (priceStop != null && stopDirection != null) {

				switch (stopDirection) {
					case GREATER_ASK:
						result.append(" IF ASK  => ");
					break;
					case LESS_ASK:
						result.append(" IF ASK <= ");
					break;
					case GREATER_BID:
						result.append(" IF BID => ");
					break;
					case LESS_BID:
						result.append(" IF BID <= ");
					break;
				}

				result.append(priceStop.stripTrailingZeros().toPlainString());
			}
		} catch (Exception ex) {
			// ignored, the text built so far is returned
		}

		// If any step throws, the text built up to that point is returned, possibly empty.
		return result.toString();
	}

	/**
	 * A null orderState matches an order in any state; the first order with an equal id wins, or
	 * null is returned.
	 */
	public static OrderMessageExt getOrderById(OrderGroupMessage orderGroupMessage, String orderId, OrderState orderState) {

		for (OrderMessageExt order : orderGroupMessage.getOrders()) {
			if (order.getOrderId().equals(orderId) && (orderState == null || orderState == order.getState())) {
				return order;
			}
		}
		return null;
	}

	/**
	 * Buy entries trigger on a falling bid or ask (LESS_*), and every other side on a rising one
	 * (GREATER_*). These match what makeLimit and makeMIT accept.
	 */
	public static StopDirection getEntryStopDirection(OrderSide side, boolean bid) {

		if (ObjectUtils.isEqual(side, OrderSide.BUY)) {
			// BUY
			if (bid) {
				return StopDirection.LESS_BID;
			}
			return StopDirection.LESS_ASK;
		}

		// SELL
		if (bid) {
			return StopDirection.GREATER_BID;
		}
		return StopDirection.GREATER_ASK;
	}

	/**
	 * Copies the order's account, routing and market header fields onto a new group. The order
	 * itself is not put into the group's order list.
	 */
	public static OrderGroupMessage get(OrderMessageExt order) {
		OrderGroupMessage group = new OrderGroupMessage();
		
		group.setAccCcy(order.getAccCcy());
		group.setAccountLoginId(order.getAccountLoginId());
		group.setAmount(order.getAmount());
		group.setBestAsk(order.getBestAsk());
		group.setBestBid(order.getBestBid());
		group.setCheckTime(order.getCheckTime());
		group.setExternalIp(order.getExternalIp());
		group.setExternalSysId(order.getExternalSysId());
		group.setInstrument(order.getInstrument());
		group.setInternalIp(order.getInternalIp());
		group.setManagerId(order.getManagerId());
		group.setManagerType(order.getManagerType());
		group.setOrderGroupId(order.getOrderGroupId());
		group.setPlatform(order.getPlatform());
		group.setPriceOpen(order.getPriceOpen());
		group.setPricePosOpen(order.getPricePosOpen());
		group.setRequestId(order.getRequestId());
		group.setSignalId(order.getSignalId());
		group.setSourceNode(order.getSourceNode());
		group.setSourceServiceType(order.getSourceServiceType());
		group.setSynchRequestId(order.getSynchRequestId());
		group.setTag(order.getTag());
		group.setTimestamp(order.getTimestamp());
		group.setTs(order.getTs());
		group.setUserId(order.getUserId());
		return group;
	}
	
	/**
	 * Uses the group's stored amount, side and position open price as they are, without
	 * recalculating from orders as getPosition does.
	 */
	public static Position get(OrderGroupMessage group) {
		Position position = new Position();
		
		position.setAmount(group.getAmount());
		position.setInstrument(group.getInstrument());
		position.setOrderGroup(group);
		position.setPositionId(group.getOrderGroupId());
		position.setPositionSide(group.getSide());
		position.setPriceOpen(group.getPricePosOpen());
		position.setTag(group.getTag());
		
		return position;
	}
	
	/**
	 * Boolean.valueOf is true only for "true" in any case, so a missing key reads as false.
	 */
	public static boolean isDisabled(OrderMessageExt order) {
		String disabled = order.getProperties().get(DISABLED);
		return Boolean.valueOf(disabled);
	}
	public static boolean isSelected(OrderMessageExt order) {
		String selected = order.getProperties().get(SELECTED);
		return Boolean.valueOf(selected);
	}
	public static void setSelected(OrderMessageExt order, boolean selected) {
		order.getProperties().put(SELECTED, String.valueOf(selected));
	}
	
	public static String getOcoGroup(OrderMessageExt order) {
		return order.getProperties().get(OCO);
	}
	
	public static boolean isBidOfferCancellReplace(OrderMessageExt order) {
		String selected = order.getProperties().get(IS_BO_CANCELL_REPLACE);
		return Boolean.valueOf(selected);
	}
	public static void setBidOfferCancellReplace(OrderMessageExt order, boolean bo) {
		order.getProperties().put(IS_BO_CANCELL_REPLACE, String.valueOf(bo));
	}

	/**
	 * Falls back to the first order's instrument when the group has none.
	 */
	public static String getInstrument(OrderGroupMessage group) {
		String instrument = group.getInstrument();
		if (instrument == null && !ObjectUtils.isNullOrEmpty(group.getOrders())) {
			return group.getOrders().get(0).getInstrument();
		}
		return instrument;
	}
	
	/**
	 * These overloads delegate to the private divider below and return null for a null amount.
	 */
	public static BigDecimal getAmountInMillions(OrderGroupMessage group) {
		return getAmountInMillions(group.getAmount());
	}
	public static BigDecimal getAmountInMillions(OrderMessage order) {
		return getAmountInMillions(order.getAmount());
	}
	public static BigDecimal getOrigAmountInMillions(OrderMessage order) {
		return getAmountInMillions(order.getOrigAmount());
	}
	
	/**
	 * Normalises the group amount and then each order's amounts in place, returning the same
	 * group.
	 */
	public static OrderGroupMessage updateAmounts(OrderGroupMessage group) {
		BigDecimal amount = group.getAmount();
		amount = updateAmount(amount);
		group.setAmount(amount);
		
		for (OrderMessageExt order : group.getOrders()) {
			updateAmounts(order);
		}
		
		return group;
	}
	
	public static OrderMessage updateAmounts(OrderMessage order) {
		BigDecimal amount = order.getAmount();
		amount = updateAmount(amount);
		order.setAmount(amount);
		
		BigDecimal origAmount = order.getOrigAmount();
		origAmount = updateAmount(origAmount);
		order.setOrigAmount(origAmount);
		
		BigDecimal execAmount = order.getExecAmount();
		execAmount = updateAmount(execAmount);
		order.setExecAmount(execAmount);
		
		// Only the extended message carries the NSE own amount, so it is normalised only for that
		// subtype.
		if (order instanceof OrderMessageExt) {
			OrderMessageExt orderExt = OrderMessageExt.class.cast(order);
			
			BigDecimal nseOwnAmount = orderExt.getNseOwnAmount();
			nseOwnAmount = updateAmount(nseOwnAmount);
			orderExt.setNseOwnAmount(nseOwnAmount);
		}
		
		return order;
	}
	
	/**
	 * BeanUtils.copyProperties copies matching properties from the source into the new message. If
	 * it fails, a warning is logged and the message is returned with whatever was copied before
	 * the failure.
	 */
	public static OrderMessageExt getInstance(OrderMessage orderMessage) {
		OrderMessageExt orderMessageExt = new OrderMessageExt();
		
		try {
			BeanUtils.copyProperties(orderMessageExt, orderMessage);
		} catch (Exception e) {
			LOGGER.warn("Unable to copy properties of OrderMessage: {}", orderMessage);
		}
		
		return orderMessageExt;
	}
	
	// rewrites amounts with a negative scale (e.g. 1E+6) in plain notation
	private static BigDecimal updateAmount(BigDecimal amount) {
		// Null passes through. For example, 1E+6 has scale -6; its plain text "1000000" is parsed
		// back as scale 0, and amounts with scale zero or above are returned unchanged.
		if (amount != null) {
			if (amount.scale() < 0) {
				amount = new BigDecimal(amount.toPlainString());
			}
		}
		return amount;
	}
	
	/**
	 * Divides by MathConstants.ONE_MILLION to six decimals, rounding half down, then strips
	 * trailing zeros.
	 */
	private static BigDecimal getAmountInMillions(BigDecimal amountInUnits) {
		if (amountInUnits != null) {
			return amountInUnits.divide(
					MathConstants.ONE_MILLION, 6, 
					BigDecimal.ROUND_HALF_DOWN).stripTrailingZeros();
		}
		
		return null;
	}
	
	/**
	 * "p1;p2" gives [p1, p2]. String.split keeps empty ids between separators but drops trailing
	 * ones. The list from Arrays.asList is fixed-size, so callers cannot add to it.
	 */
	private static Collection<String> getIds(String idsString) {
		Collection<String> ids;
		if (ObjectUtils.isNullOrEmpty(idsString)) {
			ids = Collections.emptyList();
		} else {
			ids = Arrays.asList(idsString.split(";"));
		}
		return ids;
	}
	
	private static BigDecimal regetWeightedAvgExecutionPrice(Collection<OrderMessageExt> orders) {
		BigDecimal buyAmount = BigDecimal.ZERO;
		BigDecimal sellAmount = BigDecimal.ZERO;
		BigDecimal buySecAmount = BigDecimal.ZERO;
		BigDecimal sellSecAmount = BigDecimal.ZERO;
		BigDecimal positionPrice = null;
		int scale = -1;
		
		for (OrderMessage order : orders) {
			if (order.getState() == OrderState.FILLED) {
				BigDecimal executionPrice = order.getPriceClient();
				// As in getPosition, the first filled order with a price sets the scale of the
				// average.
				if (executionPrice != null && scale < 0) {
					scale = executionPrice.scale();
				}
				BigDecimal secAmount = order.getAmount().multiply(executionPrice);
				if (order.getSide() == OrderSide.BUY) {
					buyAmount = buyAmount.add(order.getAmount().abs());
					buySecAmount = buySecAmount.add(secAmount);
				} else if (order.getSide() == OrderSide.SELL) {
					sellAmount = sellAmount.add(order.getAmount().abs());
					sellSecAmount = sellSecAmount.add(secAmount);
				}
			}
		}

		// The average is taken over the larger side of the given orders. Unlike getPosition,
		// trailing zeros are kept and null is returned when both sides are zero.
		if (buyAmount.compareTo(sellAmount) > 0) {
			// prevent divide by 0.
			if (buyAmount.compareTo(BigDecimal.ZERO) > 0)
				positionPrice = buySecAmount.divide(buyAmount, scale, RoundingMode.HALF_EVEN);
		} else {
			// prevent divide by 0.
			if (sellAmount.compareTo(BigDecimal.ZERO) > 0)
				positionPrice = sellSecAmount.divide(sellAmount, scale, RoundingMode.HALF_EVEN);
		}

		return positionPrice;
	}
}
