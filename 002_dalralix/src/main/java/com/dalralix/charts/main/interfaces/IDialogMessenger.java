/*
 * Declares one callback that publishes a titled message together with an exception.
 */
package com.dalralix.charts.main.interfaces;

public interface IDialogMessenger {
    
    public void publishMessage(String title, String message, Exception exception);
    
}
