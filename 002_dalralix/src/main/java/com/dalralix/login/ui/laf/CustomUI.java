/*
 * Plain holder that pairs an id with a UI class name given as a String; both stay null until they
 * are set.
 */
package com.dalralix.login.ui.laf;

public class CustomUI {
    
    private String id;
    
    private String uiClass;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUIClass() {
        return uiClass;
    }

    public void setUIClass(String uiClass) {
        this.uiClass = uiClass;
    }

}
