/*
 * Shows one instrument in a read-only text field, with a toolbar button beside it that opens a
 * popup for picking another. The popup's listener is an InstrumentChooser whose callback stores
 * the picked instrument through setValue and then tells the change notifier, so the owner reads
 * the new value with getValue. The preferred size is scaled by the current zoom ratio of the
 * appearance theme.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.component.chart.buttons.ButtonMouseListener;
import com.dalralix.dds2.greed.gui.component.strategy.tab.parameter.ParameterChangeNotifier;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.button.AbstractCommonButton;
import com.dalralix.ui.components.button.CommonToolbarButton;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.textfield.CommonTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

public class InstrumentBox extends TransparentPanel {
    private CommonTextField textFeedDescriptor = new CommonTextField(15);
    JPopupMenu popupMenu;
    InstrumentChooser instrumentChooser;

    Instrument instrument;

    public InstrumentBox(Instrument initialValue, ParameterChangeNotifier changeNotifier)
    {
        textFeedDescriptor.setEditable(false);
        textFeedDescriptor.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent evt) {
            }
        });
        // Runs before the chooser exists, so the first value is shown without firing the change
        // notifier.
        setValue(initialValue);

        AbstractCommonButton button = new CommonToolbarButton();
        button.setResizableIcon("toolbar_add_instrument.png", true);
        button.setToolTipText("tooltip.subscribe.instrument");
        popupMenu = new CommonPopup();

        // The lambda parameter shadows the field; setValue assigns the field and refreshes the
        // text before the notifier fires, so a listener calling getValue sees the new instrument.
        instrumentChooser = new InstrumentChooser(instrument -> {
            setValue(instrument);
            changeNotifier.parameterChanged();
        });

        // The chooser is attached as a popup menu listener, and ButtonMouseListener links the
        // button's mouse events to this popup.
        popupMenu.addPopupMenuListener(instrumentChooser);
        button.addMouseListener(new ButtonMouseListener(button, popupMenu));

        button.setVisible(true);
        button.setEnabled(true);

        setLayout(new BorderLayout(0, 0));
        add(textFeedDescriptor, BorderLayout.CENTER);
        add(button, BorderLayout.EAST);

    }

    @Override
    public void setPreferredSize(Dimension preferredSize) {
        // Width and height are multiplied by the zoom ratio and truncated, e.g. 200x20 at ratio
        // 1.25 becomes 250x25.
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        float ratio = themeManager.getCurrentZoomMode().getRatio();
        Dimension scaledSize = new Dimension((int)(preferredSize.width * ratio), (int)(preferredSize.height * ratio));
        super.setPreferredSize(scaledSize);
    }

    public Instrument getValue() {
        return instrument;
    }

    /**
     * The instrument must not be null, since its toString is shown in the text field.
     */
    public void setValue(Instrument instrument) {
        this.instrument = instrument;
        textFeedDescriptor.setText(instrument.toString());
    }


}
