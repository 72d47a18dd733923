/*
 * Receives order events: submit or cancel rejections by id with a reason, and order or position
 * changes with commission.
 */
import com.dalralix.api.IOrder;

import java.util.EventListener;

interface IOrderListener extends EventListener {
	void onOrderSubmitRejected(String orderId, String rejectReason);

	void onOrderCancelRejected(String orderId, String rejectReason);

	void onOrderChanged(IOrder order, double commission, String orderMessage);

	void onPositionChanged(IOrder order, double commissionChange);
}
