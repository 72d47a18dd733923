package com.dalralix.api;

/**
 * Services of the data feed beside prices.
 */
public interface IDataService {

    /**
     * @return the latest sentiment index of the instrument, null when there is none
     */
    IFXSentimentIndex getFXSentimentIndex(Instrument instrument) throws JFException;
}
