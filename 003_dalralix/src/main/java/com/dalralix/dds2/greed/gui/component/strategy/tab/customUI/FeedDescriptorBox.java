/*
 * Shows a feed descriptor as a compact row made of a text field and a "+" button, and puts the
 * full StrategiesFeedDescriptorPanel inside a popup. Clicking the field or the button shows the
 * popup under the button. The popup ignores hide requests except cancels, so it stays open while
 * the user works inside it. A listener on the shared MenuSelectionManager puts the popup back into
 * the selected path whenever one of the panel's components has focus. cleanup() must be called
 * when the box is discarded, because that listener stays registered on the process-wide manager
 * until it is removed.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.dds2.greed.gui.component.strategy.tab.parameter.ParameterChangeNotifier;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FeedDescriptorBox extends JPanel implements ActionListener
{
	private JPopupMenu popup;
	private ChangeListener changeListener;
	private StrategiesFeedDescriptorPanel pnlFeedDescriptor;

	public FeedDescriptorBox(IFeedDescriptor initialValue, Class<?> type, ParameterChangeNotifier changeNotifier)
	{
		pnlFeedDescriptor = new StrategiesFeedDescriptorPanel(type, changeNotifier);
		// The initial value goes into the inner panel, which is the only holder of the value;
		// getValue and setValue both delegate to it.
		pnlFeedDescriptor.setValue(initialValue);

		// A click on the text field opens the popup without setting the button label to "-".
		pnlFeedDescriptor.txtFeedDescriptor.addMouseListener(new MouseAdapter() 
		{
			public void mouseClicked(MouseEvent e) 
			{
			    popUp();
			}
		});

		// The label "+" means the popup is closed and "-" means it is open; the popup's setVisible
		// override resets it to "+".
		pnlFeedDescriptor.btnOpen.setText("+");
		pnlFeedDescriptor.btnOpen.setBorder(BorderFactory.createEmptyBorder(3, 6, 3, 6));
		pnlFeedDescriptor.btnOpen.addActionListener(this);
		pnlFeedDescriptor.btnOpen.setPreferredSize(new Dimension(22, 22));

		StrategiesTextFieldAndButton resultPanel = new StrategiesTextFieldAndButton(pnlFeedDescriptor.txtFeedDescriptor, pnlFeedDescriptor.btnOpen);
		setLayout(new BorderLayout(0, 0));
		add(resultPanel);

		popup = new JPopupMenu()
		{
            @Override
			public void setVisible(boolean b)
			{
				// Only make the popup visible if we set it to be visible directly
				Boolean isCanceled = (Boolean)getClientProperty("JPopupMenu.firePopupMenuCanceled");
				// A show request always passes, but a hide passes only when the
				// firePopupMenuCanceled client property is true, as on a cancel. Any other hide
				// request is dropped.
				if (b || (isCanceled != null && !b && isCanceled))
				{	
					super.setVisible(b);
					if (!b)
					{
						pnlFeedDescriptor.btnOpen.setText("+");
					}
				}
			}
		};
		popup.setLightWeightPopupEnabled(true);
		popup.add(pnlFeedDescriptor);
		popup.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		changeListener = new ChangeListener()
		{
			// setSelectedPath below fires this listener again; the flag swallows that one echo so
			// the listener does not loop.
			boolean hasListened = false;	//flag to detect infinite state changes
			public void stateChanged(ChangeEvent e)
			{
				if (hasListened)
				{
					hasListened = false;
					return;
				}
				
				//if we don't have popup visible, then don't do anything about it
				if (!popup.isVisible()) return;
				
				//else, acquire the focused component
				Component component = null;
				// The first focused component found wins; with none focused, the path is left
				// alone.
				for (Component c : pnlFeedDescriptor.components)
				{
				    if (c.hasFocus())
					{
						component = c;
						break;
					}
				}
				
				//if there is no component focused, then return
				if (component == null) return;
				
				//popup is visible and a component is focused: keep the popup in the selected path
				MenuElement me[] = MenuSelectionManager.defaultManager().getSelectedPath();
				// The popup is put at the front of the path, so a path of length 2 becomes length
				// 3 with the popup at index 0.
				MenuElement[] newMe = new MenuElement[me.length+1];
				newMe[0] = popup;
				System.arraycopy(me, 0, newMe, 1, me.length);
				hasListened =  true;
				MenuSelectionManager.defaultManager().setSelectedPath(newMe);

			}
		};
		// The listener is registered on the shared default manager and is removed only by
		// cleanup().
		MenuSelectionManager.defaultManager().addChangeListener(changeListener);

	}

	public void actionPerformed(ActionEvent e)
	{
		// The label turns to "-" only on opening; while the popup is open, a click just shows it
		// again.
		if (!popup.isVisible())
		{
			pnlFeedDescriptor.btnOpen.setText("-");
		}
		popUp();
	}
	
	public void popUp()
	{
		// Aligns the popup's right edge with the button's right edge; for a button 22 wide and a
		// popup 300 wide, x is -278.
		int x = pnlFeedDescriptor.btnOpen.getWidth() - (int)popup.getPreferredSize().getWidth();
		int y = pnlFeedDescriptor.btnOpen.getY() + pnlFeedDescriptor.btnOpen.getHeight();
		popup.show(pnlFeedDescriptor.btnOpen, x, y);
	}

	@Override
	public void updateUI()
	{
		super.updateUI();
		// Puts the current enabled state back after a look-and-feel change has rebuilt the UI.
		setEnabled(isEnabled());
	}
	
	public void cleanup() 
	{
		MenuSelectionManager.defaultManager().removeChangeListener(changeListener);
		// Clearing the field drops this box's hold on the listener once it is unregistered.
		changeListener = null;
	}
	
	public IFeedDescriptor getValue()
	{
		IFeedDescriptor feedDescriptor = pnlFeedDescriptor.getValue();
		return feedDescriptor;
	}
	
	public void setValue(FeedDescriptor feedDescriptor)
	{
		pnlFeedDescriptor.setValue(feedDescriptor);
	}
}
