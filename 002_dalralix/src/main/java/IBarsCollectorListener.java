/**
 * Receives a bars request's BarsCollector with its ask and bid bars, or the exception.
 */
interface IBarsCollectorListener {
	void onCompleted(BarsCollector barsCollector);

	void onError(Exception exception);
}
