package com.dalralix.connector.engine;

import com.dalralix.api.JFException;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.connector.engine.controller.IndicatorController;
import com.dalralix.connector.library.drawings.MqlChartObject;

import java.util.Collection;

/**
 * Interface for indicator extension
 */
public interface IConnectorIndicator {

    /**
     * Indicator processing init method
     * 
     * Abstract method
     * 
     * @throws JFException
     *             If exception occurred
     */
    public abstract void initMethod() throws JFException;

    /**
     * Indicator processing feed method
     * 
     * Abstract method
     * 
     * @throws JFException
     *             If exception occurred
     */
    public abstract void calculateMethod() throws JFException;

    /**
     * Indicator processing deinit method
     * 
     * @throws JFException
     *             If exception occured
     */
    public void deinitMethod() throws JFException;

    /**
     * Returns indicator controller
     * 
     * @return indicator controller
     */
    public IndicatorController getIndicatorController();

    /**
     * A method which holds how many bars are to be taken for calculations
     * 
     * @param bars
     *            new number of bars
     */
    public void setBars(int bars);

    /**
     * A method which holds how many bars are to be taken for calculations
     * 
     * @return the number of bars
     */
    public int getBars();

    /**
     * A method to update all properties on strategy
     */
    public void updateFields();

    /**
     * Returns property value with given key as string.
     * 
     * @param key
     *            key to find property
     * @return value of property
     */
    public String getProperty(String key);

    /**
     * Returns property value with given key as boolean. If property does not exist or could not be parsed, defaultValue is returned.
     * 
     * @param key
     *            key to find property
     * @param defaultValue
     *            default value of property
     * @return value of property
     */
    public boolean getProperty(String key, boolean defaultValue);

    /**
     * Returns property value with given key as int. If property does not exist or could not be parsed, defaultValue is returned.
     * 
     * @param key
     *            key to find property
     * @param defaultValue
     *            default value of property
     * @return value of property
     */
    public int getProperty(String key, int defaultValue);

    /**
     * Returns property value with given key as long. If property does not exist or could not be parsed, defaultValue is returned.
     * 
     * @param key
     *            key to find property
     * @param defaultValue
     *            default value of property
     * @return value of property
     */
    public long getProperty(String key, long defaultValue);

    /**
     * Returns property value with given key as double. If property does not exist or could not be parsed, defaultValue is returned.
     * 
     * @param key
     *            key to find property
     * @param defaultValue
     *            default value of property
     * @return value of property
     */
    public double getProperty(String key, double defaultValue);

    /**
     * Removes all chart object.
     */
    public void removeAllChartObjects();
    
    /**
     * Method retrieves all chart objects on current graph.
     */
    public Collection<MqlChartObject> getChartObjects();
    
    /**
     * Lookback reported when this indicator is used through ICustom. MQL4ConnectorIndicator
     * forwards this to the object it creates in onStart, so it is only usable after onStart.
     */
    public int getLookbackForICustom();
    
    /**
     * Sets the feed descriptor the indicator uses by default. In MQL4ConnectorIndicator the call
     * is forwarded to the object created in onStart, so calling it earlier throws
     * NullPointerException.
     */
    public void setDefaultFeedDescriptor(IFeedDescriptor feedDescriptor);
    
}
