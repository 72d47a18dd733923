package com.dalralix.api.impl.connect.strategy;

import com.dalralix.api.strategy.IStrategyParameter;
import com.dalralix.dds3.transport.msg.jss.StrategyParameter;

import java.lang.reflect.Field;

/**
 * A parameter of a strategy: a public field of a local strategy, read when asked, or a parameter of a
 * remote strategy as the server describes it (its value as text).
 */
public class StrategyParameterWrapper implements IStrategyParameter {

    private final String name;
    private final Field field;
    private final Object owner;
    private final Object value;

    public StrategyParameterWrapper(Field field, Object owner) {
        this.name = field.getName();
        this.field = field;
        this.owner = owner;
        this.value = null;
    }

    public StrategyParameterWrapper(StrategyParameter parameter) {
        this.name = parameter.getName();
        this.field = null;
        this.owner = null;
        this.value = parameter.getValue();
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * @return the current value of the field, or the remote value
     */
    @Override
    public Object getValue() {
        if (field == null) {
            return value;
        }
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Parameter " + name + " cannot be read", e);
        }
    }
}
