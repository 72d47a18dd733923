/*
 * Describes a progress indicator that has a range, a value, an indeterminate mode, optional
 * painted text and a way to show or hide the bar.
 */
package com.dalralix.login.ui;

public interface IProgressComponent {

	public void setMaximum(int maximum);
	public int getMaximum();
	public int getMinimum();
	public void setMinimum(int minimum);
	public boolean isIndeterminate();
	public void setIndeterminate(boolean v);
	public void setValue(int value);
	public int getValue();
	public void setStringPainted(boolean stringPainted);
	public boolean isStringPainted();
	public void setString(String string);
	public void setProgressBarVisible(boolean v);
}
