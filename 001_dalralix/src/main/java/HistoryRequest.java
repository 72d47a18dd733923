import com.dalralix.api.IHistory;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;

/**
 * Base for a history query: instrument, time frame, offer side, listener, history source and a
 * retry counter that is never reset.
 */
abstract class HistoryRequest {
    final int MaxRetries = 10;

    private Instrument _instrument;
    private TimeFrame _timeFrame;
    private OfferSide _side;
    private IBarsListener _listener;

    private IHistory _history;

    private int _retriesCount;

    /**
     * @return the instrument
     */
    public Instrument getInstrument() {
        return _instrument;
    }

    /**
     * @param instrument the instrument to set
     */
    public void setInstrument(Instrument instrument) {
        this._instrument = instrument;
    }

    /**
     * @return the _timeFrame
     */
    public TimeFrame getTimeFrame() {
        return _timeFrame;
    }

    /**
     * @param value the _timeFrame to set
     */
    public void setTimeFrame(TimeFrame value) {
        _timeFrame = value;
    }

    public Period getPeriod() {
        // Throws NullPointerException if no time frame has been set.
        return _timeFrame.toPeriod();
    }

    /**
     * @return the side
     */
    public OfferSide getSide() {
        return _side;
    }

    /**
     * @param side the side to set
     */
    public void setSide(OfferSide side) {
        this._side = side;
    }

    /**
     * @return the listener
     */
    public IBarsListener getListener() {
        return _listener;
    }

    /**
     * @param listener the listener to set
     */
    public void setListener(IBarsListener listener) {
        this._listener = listener;
    }

    /**
     * @return the history
     */
    public IHistory getHistory() {
        return _history;
    }

    /**
     * @param history the history to set
     */
    public void setHistory(IHistory history) {
        this._history = history;
    }

    public int getRetriesCount() {
        return _retriesCount;
    }

    public boolean nextRetry() {
        // The count is incremented before the compare, so this returns true on calls 1 to 10 and
        // false from the 11th on.
        return (++_retriesCount <= MaxRetries);
    }
}
