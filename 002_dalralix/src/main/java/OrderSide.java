/**
 * Side of an order: buy or sell.
 */
enum OrderSide {
	BUY, SELL
}
