import com.dalralix.api.IAccount;
import com.dalralix.api.IBar;
import com.dalralix.api.IContext;
import com.dalralix.api.IEngine;
import com.dalralix.api.IMessage;
import com.dalralix.api.IStrategy;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.Period;

/**
 * Buys EUR/USD when the average of the last 5 one-minute closes crosses above that of the last 20,
 * and sells when it crosses below; one order of 0.01 million at a time.
 */
public class MovingAverageCross implements IStrategy {

    private final double[] closes = new double[20];
    private int count;
    private int side;
    private int orders;
    private IEngine engine;

    public void onStart(IContext context) {
        engine = context.getEngine();
    }

    public void onTick(Instrument instrument, ITick tick) {
    }

    public void onBar(Instrument instrument, Period period, IBar askBar, IBar bidBar) throws JFException {
        if (instrument != Instrument.EURUSD || period != Period.ONE_MIN) {
            return;
        }
        closes[count++ % closes.length] = bidBar.getClose();
        if (count < closes.length) {
            return;
        }
        int newSide = Double.compare(average(5), average(20));
        if (newSide != 0 && newSide != side) {
            if (side != 0) {
                engine.submitOrder("mac" + ++orders, instrument, newSide > 0 ? IEngine.OrderCommand.BUY : IEngine.OrderCommand.SELL,
                        0.01, 0, 5, 0, 0, 0);
            }
            side = newSide;
        }
    }

    private double average(int bars) {
        double sum = 0;
        for (int i = 1; i <= bars; i++) {
            sum += closes[(count - i) % closes.length];
        }
        return sum / bars;
    }

    public void onMessage(IMessage message) {
    }

    public void onAccount(IAccount account) {
    }

    public void onStop() {
    }
}
