/*
 * Callback that a date editor uses to check its text against a mask and report range endpoints.
 */
package com.dalralix.dds2.greed.gui.component.dialog;

import java.text.SimpleDateFormat;

public interface IDateDialogValidator {
    
    public void validateFromTo(Long from, Long to);
    public boolean isDatePatternCorrect(String currentText, String maskPattern, char placeholder, SimpleDateFormat dateFormatter);
    
}
