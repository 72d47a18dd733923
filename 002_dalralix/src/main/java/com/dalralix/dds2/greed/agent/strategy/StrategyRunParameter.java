/*
 * Holds one strategy parameter. Name, type and value are fixed when it is built; the editing hints
 * are filled in afterwards through setters and stay null, false or 0.0 until set.
 */
package com.dalralix.dds2.greed.agent.strategy;

/**
 * A strategy parameter as the strategy server reports it: name, type and value, with the hints
 * for editing it.
 */
public class StrategyRunParameter {

    private final String name;
    private final Class<?> type;
    /**
     * Nothing here checks that value is an instance of type, so whoever builds the parameter must
     * keep the two consistent.
     */
    private final Object value;
    private String title;
    private boolean mandatory;
    private boolean dateAsLong;
    private double stepSize;

    public StrategyRunParameter(String name, Class<?> type, Object value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Class<?> getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public boolean isDateAsLong() {
        return dateAsLong;
    }

    public void setDateAsLong(boolean dateAsLong) {
        this.dateAsLong = dateAsLong;
    }

    public double getStepSize() {
        return stepSize;
    }

    public void setStepSize(double stepSize) {
        this.stepSize = stepSize;
    }
}
