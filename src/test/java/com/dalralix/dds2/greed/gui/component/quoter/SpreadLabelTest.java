package com.dalralix.dds2.greed.gui.component.quoter;

import static org.junit.Assert.assertEquals;

import com.dalralix.service.UICoreServiceProvider;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SpreadLabelTest {

    @Test
    public void theSpreadStaysWhiteWhenTheThemeIsApplied() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            SpreadLabel label = new SpreadLabel();
            JPanel panel = new JPanel();
            panel.add(label);
            // As ClientForm tells its window at a start, and the theme manager its windows on a switch.
            UICoreServiceProvider.getAppearanceThemeManager().processContainerRecursively(panel, true, true);
            assertEquals(Color.WHITE, label.getForeground());
            label.updateUI();
            assertEquals(Color.WHITE, label.getForeground());
        });
    }
}
