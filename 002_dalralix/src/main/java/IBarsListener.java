/*
 * Receives the bars of one history request, or the exception that ended it.
 */
import java.util.List;

interface IBarsListener {
	void onBars(List<Bar> bars);

	void onError(Exception exception);
}
