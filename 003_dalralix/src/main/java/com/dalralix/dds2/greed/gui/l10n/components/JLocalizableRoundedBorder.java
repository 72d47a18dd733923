/*
 * A rounded header border whose header text is a localization key, optionally with arguments.
 * localize resets the header font, looks up the key, then revalidates and repaints the parent
 * component so the new text is laid out.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.login.ui.helper.JRoundedBorderSwitch;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.JComponent;

public class JLocalizableRoundedBorder extends JRoundedBorderSwitch implements ILocalizable {
    private String textKey;
    private Object [] params;
    
    public JLocalizableRoundedBorder(JComponent parent, String textKey, int topMargin, int leftMarging, int bottomMargin, int rightMargin) {
        // The key itself is given to the superclass as header text and shows until the first
        // localize.
        super(parent, textKey, topMargin, leftMarging, bottomMargin, rightMargin);
        this.textKey = textKey;
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableRoundedBorder(JComponent parent, String textKey, boolean showHiding) {
        super(parent, textKey, showHiding);
        this.textKey = textKey;
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableRoundedBorder(JComponent parent, String textKey) {
        super(parent, textKey);
        this.textKey = textKey;
        LocalizationManager.addLocalizable(this);
    }
    
    /**
     * Used only when extra arguments are given; new JLocalizableRoundedBorder(parent, "k") binds
     * to the two-argument constructor and leaves params null.
     */
    public JLocalizableRoundedBorder(JComponent parent, String headerText, Object ... params){
        super(parent, headerText);
        this.textKey = headerText;
        this.params = params;
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableRoundedBorder(JComponent parent){
        super(parent);
        LocalizationManager.addLocalizable(this);
    }
    public JLocalizableRoundedBorder(JComponent parent, boolean drawBottomBorder){
        // This constructor does not register with LocalizationManager, so the border is localized
        // only through setTextKey or a direct call to localize.
        super(parent, null, drawBottomBorder);
    }
    
    /**
     * @see JLocalizableLabel#localize()
     */
    public void localize() {
    	performLocalization();
        if(parent != null){
            parent.revalidate();
            parent.repaint();
        }  
    }

    /**
     * Protected so a subclass can change how the header is updated; localize still revalidates and
     * repaints the parent afterwards.
     */
    protected void performLocalization(){
        setHeaderFont(LocalizationManager.getDefaultFont(getHeaderFont().getSize()));
        if(params != null){
            super.setHeaderText(LocalizationManager.getTextWithArguments(textKey, params));
        } else {
            super.setHeaderText(LocalizationManager.getText(textKey));
        }
    }
    
    public String getTextKey() {
        return textKey;
    }
    
    public void setTextKey(String textKey) {
    	this.textKey = textKey;
    	localize();
    }
    
}
