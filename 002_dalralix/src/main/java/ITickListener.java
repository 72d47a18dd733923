/*
 * Receives each live tick together with the instrument it belongs to.
 */
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;

import java.util.EventListener;

interface ITickListener extends EventListener {
	void onTick(Instrument instrument, ITick tick);
}
