/*
 * Tracks at most one open position per instrument as a chain of orders, folding each newly filled
 * order into the existing position with the engine's merge call. mergeSync clears stop-loss and
 * take-profit from both orders, merges them, then puts stops back on the merged order and records
 * it as the position's newest order. Open positions are keyed by instrument. Every position is
 * also kept by a numeric id that the PositionInfo constructor takes from positionCounter, so it
 * can still be found after removal. init is meant to run first, restoring positions from merge
 * orders that have already filled.
 */
package com.dalralix.connector.library.modules.trade;

import com.dalralix.api.IEngine;
import com.dalralix.api.IOrder;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.connector.engine.controller.StrategyController;
import com.dalralix.connector.log.Logger;
import com.dalralix.connector.log.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class StrategyPositionManager {
	private static final Logger LOGGER = LoggerFactory.getLogger(StrategyPositionManager.class);

	/**
	 * Maps an instrument to its current position; an entry exists only while a position is open.
	 */
	private Map<Instrument, PositionInfo> openPositions;
	/**
	 * Maps an id to its position, for open and closed positions alike; entries are never removed.
	 */
	private Map<Long, PositionInfo> positionHistoryById;

	private IEngine engine;
	/**
	 * The next id to hand out. It starts at 0 and only the PositionInfo constructor advances it.
	 */
	private long positionCounter;

	public StrategyPositionManager(StrategyController controller) {
		this.engine = controller.getEngine();
		this.openPositions = new HashMap<>();
		this.positionHistoryById = new HashMap<>();
	}

	/**
	 * Should be called to initialize the strategy position manager.
	 *
	 * @param filledOrders
	 *            orders whose merge positions are restored
	 */
	public void init(List<IOrder> filledOrders) {
		// A null or empty list leaves the manager with no positions.
		if (filledOrders == null || filledOrders.size() <= 0) {
			return;
		}

		for (IOrder order : filledOrders) {
			// Only orders whose label ends with the merge suffix written by mergeSync are
			// restored. Several orders for one instrument are chained in list order, so the last
			// one becomes the open order.
			if (order.getLabel().endsWith("_MQL5_techMerge_322")) {
				setPositionOrder(order);
			}
		}
	}

	/**
	 * Merges two orders.
	 *
	 * @param part
	 *            order to merge into the current position.
	 * @param stopLossNew
	 *            double. New SL
	 * @param takeProfitNew
	 *            double. New TP
	 * 
	 */
	public void mergeSync(IOrder part, double stopLossNew, double takeProfitNew) throws JFException {
		// A JFException is logged and rethrown. Stops already changed or a merge already sent
		// are not rolled back.
		try {
			Instrument instrument = part.getInstrument();
			IOrder full = getPositionOrder(instrument);
			// With no position yet for this instrument, part itself becomes the position and gets
			// the new stops.
			if (full == null) {
				setInitialPosition(part, stopLossNew, takeProfitNew);
			} else {
				// The old stops are saved before they are cleared, because a direction inversion
				// puts them back on the merged order.
				double stopLossOld = full.getStopLossPrice();
				double takeProfitOld = full.getTakeProfitPrice();

				// Here we pre-process all order for merge (remove SL and TP if they
				// exist)
				if (stopLossOld > 0 || takeProfitOld > 0) {
					// Each clear is skipped if the order has already closed, and each waits up to
					// 2000 ms for the update.
					if (stopLossOld > 0 && !TradeUtils.inState(full, IOrder.State.CLOSED)) {
						full.setStopLossPrice(0);
						full.waitForUpdate(2000);
					}
					if (takeProfitOld > 0 && !TradeUtils.inState(full, IOrder.State.CLOSED)) {
						full.setTakeProfitPrice(0);
						full.waitForUpdate(2000);
					}

					full.waitForUpdate(900);
				}
				// The incoming part is stripped of its stops the same way, so neither order
				// carries stops into the merge.
				double stopLoss = part.getStopLossPrice();
				double takeProfit = part.getTakeProfitPrice();
				if (stopLoss > 0 || takeProfit > 0) {
					if (stopLoss > 0 && !TradeUtils.inState(part, IOrder.State.CLOSED)) {
						part.setStopLossPrice(0);
						part.waitForUpdate(2000);
					}
					if (takeProfit > 0 && !TradeUtils.inState(part, IOrder.State.CLOSED)) {
						part.setTakeProfitPrice(0);
						part.waitForUpdate(2000);
					}

					part.waitForUpdate(900);
				}

				// The instrument's entry is still in openPositions, so this appends part to the
				// existing PositionInfo and keeps its id, rather than starting a new position.
				if (TradeUtils.inState(full, IOrder.State.CLOSED)) {
					setInitialPosition(part, stopLossNew, takeProfitNew); // If
																					// both
																					// events
																					// are
																					// consequent
																					// and
																					// Full
																					// was
																					// closed
																					// then
																					// we
																					// need
																					// to
																					// create
																					// a
																					// but
																					// brand
																					// new
																					// order
																					// from
																					// this
																					// part
				} else {

					// The merge label reuses part's magic number and ends with the suffix that
					// init looks for.
					int magicNumber = TradeUtils.getMagicNumber(part.getLabel());
					String label = TradeUtils.generateLabel(magicNumber);
					label += "_MQL5_techMerge_322";
					String comment = part.getComment();
					IOrder mergeOrder = engine.mergeOrders(label, comment, full, part);
					// In the test engine the wait is a fixed timeout of up to 5000 ms; otherwise
					// it waits until the merged order is FILLED or CLOSED.
					if (engine.getType().equals(IEngine.Type.TEST)) {
						mergeOrder.waitForUpdate(5000);
					} else {
						mergeOrder.waitForUpdate(IOrder.State.FILLED, IOrder.State.CLOSED);
					}

					if (TradeUtils.inState(mergeOrder, IOrder.State.CLOSED)) {
						// Position was closed due to merge (at zero value)
						removePositionOrder(instrument);
					} else {

						boolean needSL = false;
						boolean needTP = false;

						// Short/Long inversion
						if (mergeOrder.isLong() != part.isLong()) {
							// For example, full long 3 lots and part short 1 lot merge into long 2
							// lots, which differs from part's direction, so full's old stops are
							// reapplied instead of the ones given for part.
							stopLossNew = stopLossOld;
							takeProfitNew = takeProfitOld;
						}

						if (!TradeUtils.inState(mergeOrder, IOrder.State.CLOSED)) {
							// A stop is written if either value is non-zero, so a new value of 0
							// against a non-zero old one explicitly sets 0.
							if (stopLossNew != 0 || stopLossOld != 0) {
								needSL = true;
								mergeOrder.setStopLossPrice(stopLossNew);
								mergeOrder.waitForUpdate(2000);
							}
						}

						if (!TradeUtils.inState(mergeOrder, IOrder.State.CLOSED)) {
							if (takeProfitNew != 0 || takeProfitOld != 0) {
								needTP = true;
								mergeOrder.setTakeProfitPrice(takeProfitNew);
								mergeOrder.waitForUpdate(2000);
							}
						}

						if (!TradeUtils.inState(mergeOrder, IOrder.State.CLOSED)) {
							// One shorter extra wait runs only when a stop was written.
							if (needSL || needTP) {
								mergeOrder.waitForUpdate(800);
							}
						}

						if (!TradeUtils.inState(mergeOrder, IOrder.State.CLOSED)) {
							// The merged order is appended to the chain and becomes the open
							// order; a merged order that closed in the meantime is not recorded.
							setPositionOrder(mergeOrder);
						}
					}
				}
			}
		} catch (JFException e) {
			LOGGER.error(e, "Merge orders");
			throw e;
		}
	}

	public int getPositionCount() {
		return openPositions.size();
	}

	public List<IOrder> getPositionOrders() {
		// Builds a fresh list with one order per open instrument, in HashMap iteration order.
		List<IOrder> orders = new LinkedList<>();
		for (PositionInfo positionInfo : openPositions.values()) {
			IOrder order = positionInfo.getOpenOrder();
			if (order != null) {
				orders.add(order);
			}
		}
		return orders;
	}

	public IOrder getPositionOrder(Instrument instrument) {
		PositionInfo positionInfo = openPositions.get(instrument);
		if (positionInfo == null) {
			return null;
		} else {
			IOrder order = positionInfo.getOpenOrder();
			return order;
		}
	}

	public void setPositionOrder(IOrder order) {
		Instrument instrument = order.getInstrument();
		PositionInfo positionInfo = openPositions.get(instrument);
		if (positionInfo == null) {
			positionInfo = new PositionInfo(order);
			openPositions.put(instrument, positionInfo);
			positionHistoryById.put(positionInfo.getPositionId(), positionInfo);
		} else {
			// An existing position keeps its id, and the new order becomes its open order.
			positionInfo.addOrder(order);
		}
	}

	public void removePositionOrder(Instrument instrument) {
		PositionInfo positionInfo = openPositions.remove(instrument);
		if (positionInfo != null) {
			// The closed position can still be reached through getHistoryPositionById.
			positionHistoryById.put(positionInfo.getPositionId(), positionInfo);
		}
	}

	public long getPositionId(Instrument instrument) {
		// Expects an open position for the instrument.
		PositionInfo positionInfo = openPositions.get(instrument);
		return positionInfo.getPositionId();
	}

	public PositionInfo getHistoryPositionById(long positionId) {
		return positionHistoryById.get(positionId);
	}

	private void setInitialPosition(IOrder part, double stopLossNew, double takeProfitNew) throws JFException {
		// Only positive stops are applied, each skipped if part has closed; a part that closes
		// along the way is not registered.
		if (stopLossNew > 0 && !TradeUtils.inState(part, IOrder.State.CLOSED)) {
			part.setStopLossPrice(stopLossNew);
			part.waitForUpdate(2000);
		}
		if (takeProfitNew > 0 && !TradeUtils.inState(part, IOrder.State.CLOSED)) {
			part.setTakeProfitPrice(takeProfitNew);
			part.waitForUpdate(2000);
		}

		if (!TradeUtils.inState(part, IOrder.State.CLOSED)) {
			if (stopLossNew > 0 || takeProfitNew > 0) {
				part.waitForUpdate(900);
			}
		}
		if (!TradeUtils.inState(part, IOrder.State.CLOSED)) {
			setPositionOrder(part);
		}
	}

	/**
	 * A non-static inner class, so ids come from the owning manager's counter. Its list is never
	 * empty, because the constructor adds the first order.
	 */
	public class PositionInfo {
		private long positionId;
		private List<IOrder> orders = new ArrayList<>();

		PositionInfo(IOrder order) {
			orders.add(order);
			positionId = positionCounter;
			positionCounter++;
		}

		public void addOrder(IOrder order) {
			if (order != null) {
				orders.add(order);
			}
		}

		public IOrder getOpenOrder() {
			// The newest order is the live one; the earlier ones are the superseded members of the
			// chain.
			return orders.get(orders.size() - 1);
		}

		public int getCount() {
			return orders.size();
		}

		public long getPositionId() {
			return positionId;
		}
		
		public List<IOrder> getOrders() {
			// Returns the live list, not a copy.
			return orders;
		}
	}

}
