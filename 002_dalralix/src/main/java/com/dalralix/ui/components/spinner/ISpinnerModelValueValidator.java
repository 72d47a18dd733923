package com.dalralix.ui.components.spinner;

/**
 * Decides whether a spinner model's value may be confirmed, beyond its range.
 */
public interface ISpinnerModelValueValidator<T> {
    boolean isValidValue(T value);
}
