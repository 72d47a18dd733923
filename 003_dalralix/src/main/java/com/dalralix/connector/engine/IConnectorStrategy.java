package com.dalralix.connector.engine;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.Period;
import com.dalralix.connector.engine.controller.StrategyController;

/**
 * Interface for strategy extension
 */
public interface IConnectorStrategy {

    /**
     * Strategy processing init method
     * 
     * Abstract method
     * 
     * @throws JFException
     *             If exception occured
     */
    public void initMethod() throws JFException;

    /**
     * Strategy processing feed method
     * 
     * Abstract method
     * 
     * @throws JFException
     *             If exception occured
     */
    public void processFeedMethod() throws JFException;

    /**
     * Strategy processing deinit method
     * 
     * @throws JFException
     *             If exception occured
     */
    public void deinitMethod() throws JFException;

    /**
     * Returns is debug enabled
     * 
     * @return true if debug enabled otherwise false
     */
    public boolean isDebug();

    /**
     * Returns is configure logging enabled
     * 
     * @return true if is configure logging enabled
     */
    public boolean isConfigureLogging();

    /**
     * Sets configure logging value
     * 
     * @param value
     *            configure logging value
     * @return configure logging value
     */
    public boolean setConfigureLogging(boolean value);

    /**
     * Returns default period
     * 
     * @return default period
     */
    public Period getDefaultPeriod();

    /**
     * Returns defaul instrument
     * 
     * @return default instrument
     */
    public Instrument getDefaultInstrument();

    /**
     * Returns strategy controller
     * 
     * @return strategy controller
     */
    public StrategyController getStrategyController();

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
     * Method which prints given messages to the log
     * 
     * @param messages
     *            variable numbers of parameters
     */
    public void Print(Object... messages);

    /**
     * Updates the properties on strategy
     */
    public void updateFields();
    
    /**
     * This method is called on tick. 
     * To update the property on strategy for every new tick
     */
    public void updateFields(ITick tick);

}
