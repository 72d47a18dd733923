/*
 * Receives one market depth level of an instrument, and isAsk picks its side.
 */
import com.dalralix.api.Instrument;

import java.util.EventListener;

interface IMarketDepthListener extends EventListener {
	void onMarketDepth(Instrument instrument, boolean isAsk, MarketDepthItem item);
}
