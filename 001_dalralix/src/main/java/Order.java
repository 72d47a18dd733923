/*
 * Holds one order's fields and converts between its type-plus-side pair and the engine's single
 * OrderCommand value. getOrderCommand maps the pair to one command. The static getOrderType and
 * getOrderSide split a command back into its parts, so a round trip returns the same type and
 * side. Any command outside these eight throws.
 */
import com.dalralix.api.IEngine;

final class Order {
    private String _id;
    private String _symbol;
    private OrderType _type;
    private OrderSide _side;
    private double _price;
    private double _stopPrice;
    private int _quantity;
    private long _goodTillTime;

    public String getId() {
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public String getSymbol() {
        return _symbol;
    }

    public void setSymbol(String _symbol) {
        this._symbol = _symbol;
    }

    public OrderType getType() {
        return _type;
    }

    public void setType(OrderType _type) {
        this._type = _type;
    }

    public OrderSide getSide() {
        return _side;
    }

    public void setSide(OrderSide _side) {
        this._side = _side;
    }

    public double getPrice() {
        return _price;
    }

    public void setPrice(double _price) {
        this._price = _price;
    }

    public double getStopPrice() {
        return _stopPrice;
    }

    public void setStopPrice(double _stopPrice) {
        this._stopPrice = _stopPrice;
    }

    public int getQuantity() {
        return _quantity;
    }

    public void setQuantity(int _quantity) {
        this._quantity = _quantity;
    }

    public long getGoodTillTime() {
        return _goodTillTime;
    }

    public void setGoodTillTime(long _goodTillTime) {
        this._goodTillTime = _goodTillTime;
    }

    //////////////////////
    //
    // service methods
    //
    //////////////////////

    public IEngine.OrderCommand getOrderCommand() throws Exception {
        // Within each type, any side other than BUY yields the SELL command.
        switch (_type) {
            case MARKET:
                return (_side == OrderSide.BUY) ? IEngine.OrderCommand.BUY : IEngine.OrderCommand.SELL;
            case LIMIT:
                return (_side == OrderSide.BUY) ? IEngine.OrderCommand.BUYLIMIT : IEngine.OrderCommand.SELLLIMIT;
            case STOP:
                return (_side == OrderSide.BUY) ? IEngine.OrderCommand.BUYSTOP : IEngine.OrderCommand.SELLSTOP;
            case STOPLIMIT:
                // STOPLIMIT maps to the stop-by-bid and stop-by-ask commands, and getOrderType
                // maps those two back to STOPLIMIT.
                return (_side == OrderSide.BUY) ? IEngine.OrderCommand.BUYSTOP_BYBID : IEngine.OrderCommand.SELLSTOP_BYASK;
            default:
                throw new Exception("Unsupported order type: " + _type.toString());
        }
    }

    /**
     * Example: BUYLIMIT and SELLLIMIT both give LIMIT, and getOrderSide supplies the side that
     * this mapping drops.
     */
    public static OrderType getOrderType(IEngine.OrderCommand orderCommand) throws Exception {
        switch (orderCommand) {
            case BUY:
            case SELL:
                return OrderType.MARKET;
            case BUYLIMIT:
            case SELLLIMIT:
                return OrderType.LIMIT;
            case BUYSTOP:
            case SELLSTOP:
                return OrderType.STOP;
            case BUYSTOP_BYBID:
            case SELLSTOP_BYASK:
                return OrderType.STOPLIMIT;
        }

        // Reached for any command not listed above, since the switch has no default branch.
        throw new Exception("Unsupported order command: " + orderCommand.toString());
    }

    /**
     * Buy-side commands give BUY and sell-side commands give SELL, so this method and getOrderType
     * together identify each of the eight handled commands.
     */
    public static OrderSide getOrderSide(IEngine.OrderCommand orderCommand) throws Exception {
        switch (orderCommand) {
            case BUY:
            case BUYLIMIT:
            case BUYSTOP:
            case BUYSTOP_BYBID:
                return OrderSide.BUY;
            case SELL:
            case SELLLIMIT:
            case SELLSTOP:
            case SELLSTOP_BYASK:
                return OrderSide.SELL;
        }

        throw new Exception("Unsupported order command: " + orderCommand.toString());
    }

    @Override
    public String toString() {
        return String.format("%s - %s %s %s %d @ %f (StopPrice: %f. GTD: %d)", _id, _side.toString(), _symbol, _type.toString(), _quantity, _price, _stopPrice, _goodTillTime);
    }
}
