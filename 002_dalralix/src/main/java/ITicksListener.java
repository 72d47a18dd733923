/*
 * Receives the ticks of one history request, or the exception that ended it.
 */
import java.util.List;

interface ITicksListener {
	void onTicks(List<Tick> ticks);

	void onError(Exception exception);
}
