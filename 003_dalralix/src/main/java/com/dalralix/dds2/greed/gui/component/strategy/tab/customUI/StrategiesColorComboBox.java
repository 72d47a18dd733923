/*
 * A horizontal row holding a color combo box and an icon button that opens the combo box's color
 * chooser. The selected color is kept only in the combo box, so the getter and setter read and
 * write it directly.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.dds2.greed.gui.component.ColorJComboBox;
import com.dalralix.dds2.greed.gui.resizing.ResizingManager;
import com.dalralix.dds2.greed.gui.resizing.components.JResizableButton;
import com.dalralix.dds2.greed.gui.resizing.components.ResizableIcon;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class StrategiesColorComboBox extends JPanel
{
	private ColorJComboBox colorComboBox;
	private JResizableButton colorChooserButton;

	public StrategiesColorComboBox(Color color)
	{
		// Null is rejected only here; setSelectedColor passes its argument to the combo box
		// unchecked.
		if (color == null)
		{
			throw new IllegalArgumentException("Color cannot be null.");
		}

		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		colorComboBox = new ColorJComboBox(115);
		colorComboBox.setSelectedColor(color);

		// The anonymous subclass sets up the button in an instance initializer, so the action
		// listener is attached as soon as the button is built.
		colorChooserButton = new JResizableButton(new ResizableIcon("preferences_colors.png"), ResizingManager.ComponentSize.SIZE_20X20)
		{
			{
				// A non-focusable button leaves keyboard focus where it was when clicked.
				setFocusable(false);
				addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						// The chooser belongs to the combo box, so a color picked there lands in
						// the combo box's selection.
						colorComboBox.showColorChooser();
					}
				});
			}
		};

		add(colorComboBox);
		add(colorChooserButton);
	}


	/**
	 * Reading from the combo box picks up changes made through either the list or the chooser.
	 */
	public Color getSelectedColor()
	{
		return colorComboBox.getSelectedColor();
	}

	public void setSelectedColor(Color color)
	{
		colorComboBox.setSelectedColor(color);
	}

	/**
	 * @return internal color combo box; never null.
	 */
	public ColorJComboBox getColorComboBox()
	{
		return colorComboBox;
	}
};
