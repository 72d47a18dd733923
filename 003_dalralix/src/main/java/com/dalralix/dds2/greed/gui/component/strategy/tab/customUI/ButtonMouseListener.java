/*
 * Gives a JButton a rounded border while the pointer is over it or pressing it, and an empty
 * border once the pointer leaves. The border changes only while the button is enabled, but leaving
 * always clears it.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.border.Border;

public class ButtonMouseListener extends MouseAdapter
{
	/**
	 * One border instance per listener, reused for every enabled mouse event.
	 */
	private Border roundedBorder = new RoundedBorder();
	protected final JButton button;

	public ButtonMouseListener(JButton button)
	{
		this.button = button;
		// The borders swapped in below would not be drawn if border painting were off.
		button.setBorderPainted(true);
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		if(button.isEnabled())
		{
			button.setBorder(roundedBorder);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
		if(button.isEnabled())
		{
			button.setBorder(roundedBorder);
		}
	}

	@Override
	public void mouseEntered(MouseEvent e)
	{
		if(button.isEnabled())
		{
			button.setBorder(roundedBorder);
		}
	}
	
	@Override
	public void mouseExited(MouseEvent e)
	{
		// There is no enabled check here, so a button disabled while hovered still loses its
		// rounded border on exit.
		button.setBorder(BorderFactory.createEmptyBorder());
	}
}
