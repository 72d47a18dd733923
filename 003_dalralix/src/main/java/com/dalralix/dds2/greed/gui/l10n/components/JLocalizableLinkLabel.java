/*
 * A link label whose text and tooltip are held as localization keys and looked up again by
 * localize. Every constructor registers the label with LocalizationManager. The overridden setText
 * and setToolTipText take keys; setToolTip sets literal tooltip text.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.dds2.greed.gui.component.JLinkLabel;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

public class JLocalizableLinkLabel extends JLinkLabel implements ILocalizable {

    private static final long serialVersionUID = 1L;
    private String textKey;
    private String toolTipKey;
    /**
     * Plain arguments for getTextWithArguments; they are ignored whenever textKeyParams is
     * non-null.
     */
    private Object [] textParams;
    /**
     * Arguments for getTextWithArgumentKeys; they take precedence over textParams.
     */
    private Object [] textKeyParams;
    
    public JLocalizableLinkLabel(){
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableLinkLabel(String textKey){
        this.textKey = textKey;
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableLinkLabel(String textKey, float aligment){
        this.textKey = textKey;
        setAlignmentX(aligment);
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableLinkLabel(String textKey, Object [] params){
        this.textKey = textKey;
        this.textParams = params;
        LocalizationManager.addLocalizable(this);
    }

    /**
     * The second string is stored as a tooltip key. As with the other constructors, nothing is
     * shown until localize runs.
     */
    public JLocalizableLinkLabel(String textKey, String toolTipKey){
        this.textKey = textKey;
        this.toolTipKey = toolTipKey;
        LocalizationManager.addLocalizable(this);
    }
    
    /**
     * @see JLocalizableLabel#localize()
     */
    public void localize() {
        if (textKey != null) {
            setText(textKey);
        }
        if(toolTipKey != null){
            setToolTipText(toolTipKey);
        }
    }

    @Override
    public void setText(String textKey) {
    	this.textKey = textKey;
        String output = null;
        // A null, empty or whitespace-only key leaves output null, so the label text is cleared
        // instead of looked up.
        if (textKey != null && !textKey.trim().equals("") && textKeyParams != null){
            output = LocalizationManager.getTextWithArgumentKeys(textKey, textKeyParams);
        } else if (textKey != null && !textKey.trim().equals("") && textParams != null){
            output = LocalizationManager.getTextWithArguments(textKey, textParams);
        } else if (textKey != null && !textKey.trim().equals("")) {
            output = LocalizationManager.getText(textKey);
        }
        super.setText(output);
    }

    /**
     * Stores the key and shows its lookup at once; localize repeats this whenever toolTipKey is
     * non-null.
     */
    public void setToolTipText(String toolTipKey) {
        this.toolTipKey = toolTipKey;
        super.setToolTipText(LocalizationManager.getText(toolTipKey));
    }

    /**
     * Unlike setToolTipText, this directly sets the label's tooltip text without looking it up as a localization key.
     * 
     * @param toolTipText
     */
    public void setToolTip(String toolTipText) {
        // toolTipKey is not changed here, so if a key was stored, a later localize replaces this
        // literal text with the keyed tooltip.
        super.setToolTipText(toolTipText);
    }
    /**
     * @return the textParams
     */
    public Object[] getTextParams() {
        return textParams;
    }

    /**
     * @param textParams the textParams to set
     */
    public void setTextParams(Object[] textParams) {
        // Changing the arguments does not update the text; call localize or setText afterwards.
        this.textParams = textParams;
    }

    /**
     * @return the textKeyParams
     */
    public Object[] getTextKeyParams() {
        return textKeyParams;
    }

    /**
     * @param textKeyParams the textKeyParams to set
     */
    public void setTextKeyParams(Object[] textKeyParams) {
        this.textKeyParams = textKeyParams;
    }
    
}
