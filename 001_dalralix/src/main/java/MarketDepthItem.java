/**
 * One mutable row of a market depth table. toString leaves out the row number.
 */
final class MarketDepthItem {
	private int _rowNumber;
	private double _price;
	private double _size;

	public MarketDepthItem(int rowNumber, double price, double size) {
		_rowNumber = rowNumber;
		_price = price;
		_size = size;
	}

	/**
	 * @param rowNumber
	 *            the rowNumber to set
	 */
	public void setRowNumber(int rowNumber) {
		_rowNumber = rowNumber;
	}

	/**
	 * @return the rowNumber
	 */
	public int getRowNumber() {
		return _rowNumber;
	}

	/**
	 * @param price
	 *            the price to set
	 */
	public void setPrice(double price) {
		_price = price;
	}

	/**
	 * @return the price
	 */
	public double getPrice() {
		return _price;
	}

	/**
	 * @param size
	 *            the size to set
	 */
	public void setSize(double size) {
		_size = size;
	}

	/**
	 * @return the size
	 */
	public double getSize() {
		return _size;
	}

	@Override
	public String toString() {
		return "Price: " + _price + ", Size: " + _size;
	}

}
