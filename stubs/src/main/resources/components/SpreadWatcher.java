import com.dalralix.api.IAccount;
import com.dalralix.api.IBar;
import com.dalralix.api.IContext;
import com.dalralix.api.IMessage;
import com.dalralix.api.IStrategy;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;

/**
 * Prints each instrument's widest spread so far, in pips, whenever it widens.
 */
public class SpreadWatcher implements IStrategy {

    private final java.util.Map<Instrument, Double> widest = new java.util.HashMap<Instrument, Double>();

    public void onStart(IContext context) {
    }

    public void onTick(Instrument instrument, ITick tick) {
        double spread = (tick.getAsk() - tick.getBid()) / instrument.getPipValue();
        Double before = widest.get(instrument);
        if (before == null || spread > before) {
            widest.put(instrument, spread);
            System.out.println(instrument + " spread widened to " + spread + " pips");
        }
    }

    public void onBar(Instrument instrument, Period period, IBar askBar, IBar bidBar) {
    }

    public void onMessage(IMessage message) {
    }

    public void onAccount(IAccount account) {
    }

    public void onStop() {
    }
}
