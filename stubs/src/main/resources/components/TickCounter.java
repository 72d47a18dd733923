import com.dalralix.api.IAccount;
import com.dalralix.api.IBar;
import com.dalralix.api.IContext;
import com.dalralix.api.IMessage;
import com.dalralix.api.IStrategy;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;

/**
 * Counts the ticks it hears of and prints the count every hundred ticks.
 */
public class TickCounter implements IStrategy {

    private long ticks;

    public void onStart(IContext context) {
    }

    public void onTick(Instrument instrument, ITick tick) {
        if (++ticks % 100 == 0) {
            System.out.println(ticks + " ticks, last " + instrument + " " + tick.getBid());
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
