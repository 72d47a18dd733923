/*
 * Implements the common MQL runtime functions on top of a connector controller, shared by the MQL4
 * and MQL5 variants. Output goes either to the controller's console or to Swing dialogs. Comments
 * go to the indicator or the strategy controller, depending on which one runs the program. Alert
 * and Fail share one private flag that hasFailed reports. Several functions are fixed-result stubs
 * that return false or zero.
 */
package com.dalralix.connector.library.modules.common;

import com.dalralix.api.JFException;
import com.dalralix.api.Period;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.library.modules.MqlModule;
import com.dalralix.connector.log.Logger;
import com.dalralix.connector.log.LoggerFactory;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.interfaces.ICommonFunctions;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Field;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public abstract class AbstractCommonFunctions extends MqlModule implements ICommonFunctions {

	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractCommonFunctions.class);

	/**
	 * Set by Alert and Fail and read by hasFailed; nothing in this class clears it, so once set it
	 * stays true for the object's life.
	 */
	private boolean wasAlert = false;

	public AbstractCommonFunctions(ConnectorController controller) {
		super(controller);
	}

	@Override
	public void Alert(Object... args) {
		String message = CommonHelpers.multiargToString("", args);
		// The dialog title is the runtime class's simple name, so a Mql5CommonFunctions instance
		// shows "Mql5CommonFunctions"; the message is also echoed to the warning console.
		AlertDialog.processAlert(getClass().getSimpleName(), message);
		getController().getConsole().getWarn().println("Alert: " + message);
		wasAlert = true;
	}

	@Override
	public int CheckPointer(Object obj) {
		// Returns 0 for any argument, and GetPointer below hands back its argument unchanged.
		return 0;
	}

	@Override
	public void Comment(Object... args) {
		String comment = CommonHelpers.multiargToString("", args);
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("Comment: " + comment);

		// Indicators keep a single comment text that each call replaces, while strategies add to a
		// comment controller, and only when a chart exists; without one the text is dropped after
		// the debug log.
		if (getController().isIndicatorController()) {
			getIndicatorController().setCommentText(comment);
		} else {
			if (getChart() == null) // no chart to display the comment on
				return;
			
            getStrategyController().getCommentController().addComment(comment);
		}
	}

	@Override
	public void DebugBreak() {
	}

	@Override
	public void ExpertRemove() throws JFException {
		stop();
	}

	@Override
	public Object GetPointer(Object object) {
		return object;
	}

	@Override
	public int GetTickCount() {
		int result = 0;
		// Indicators always get 0 after a console warning; only strategy controllers supply a real
		// count.
		if (isIndicatorController()) {
			getConsole().getWarn().println("GetTickCount() is not supported for indicators.");
		} else {
			result = getStrategyController().getTickCount();
		}
		return result;
	}

	@Override
	public int MessageBox(String text) {
		return MessageBox(text, "Message");
	}

	@Override
	public int MessageBox(String text, String caption) {
		return MessageBox(text, caption, 0);
	}

	@Override
	public int MessageBox(String text, String caption, int flags) {
		int result = -1;
		int optionType = -1;
		// map MQL button flags to JOptionPane option types
		switch (flags) {
		case 0:
			optionType = -1;
			break;
		case 1:
			optionType = 2;
			break;
		case 3:
			optionType = 1;
			break;
		case 4:
			optionType = 0;
			break;
		default:
			CommonHelpers.notSupported();
		}

		JOptionPane pane = new JOptionPane(text, JOptionPane.INFORMATION_MESSAGE, optionType);
		JDialog dialog = pane.createDialog(null, caption);
		// blocking call
		dialog.setVisible(true);
		Object selectedValue = pane.getValue();

		// A null value returns -1 unchanged.
		if (selectedValue == null) {
			return result;
		}

		// map JOptionPane results to MQL return codes
		if (selectedValue instanceof Integer) {
			// JOptionPane button indexes 0, 1 and 2 become MQL codes 6 (1 for OK with flags 0
			// or 1), 7 and 2; -1 is CLOSED_OPTION.
			result = (Integer) selectedValue;
			if (result == -1) {
				// dialog closed without a choice
				result = 0;
			} else if (result == 0) {
				// Example: with flags 3 a click on Yes gives index 0 and returns 6, and a click on
				// No gives index 1 and returns 7.
				result = (flags == 0 || flags == 1) ? 1 : 6;
			} else if (result == 1) {
				result = 7;
			} else if (result == 2) {
				result = 2;
			} else {
				CommonHelpers.notSupported();
			}
		}

		return result;
	}

	@Override
	public int PeriodSeconds() {
		return PeriodSeconds(getPeriod());
	}

	@Override
	public int PeriodSeconds(Period period) {
		// Integer division truncates, so an interval of 60000 gives 60 and one of 1500 gives 1.
		return (int) (period.getInterval() / 1000);
	}

	@Override
	public boolean PlaySound(String filename) {
		try {
			AudioInputStream audioInputStream = javax.sound.sampled.AudioSystem.getAudioInputStream(new File(filename));
			AudioFormat af = audioInputStream.getFormat();
			// The buffer holds the whole file, sized frame size times frame count; 4-byte frames
			// and 44100 frames give 176400 bytes.
			int nSize = (int) (af.getFrameSize() * audioInputStream.getFrameLength());
			byte[] audio = new byte[nSize];
			DataLine.Info info = new DataLine.Info(Clip.class, af, nSize);
			audioInputStream.read(audio, 0, nSize);
			Clip clip = (Clip) AudioSystem.getLine(info);
			clip.open(af, audio, 0, nSize);
			// start returns at once while playback continues in the background, so true means
			// playback began, not that it finished; any failure along the way is logged and
			// reported as false.
			clip.start();
			return true;
		} catch (Exception e) {
			LOGGER.error(e, "Failed to play sound");
			return false;
		}
	}

	@Override
	public void Print(Object... args) {
		if (getConsole() != null) {
			getConsole().getOut().println(CommonHelpers.multiargToString("", args));
		} else {
			// Without a console each argument goes to standard output on its own line instead of
			// being joined.
			for (Object object : args) {
				System.out.println(object);
			}
		}
	}

	@Override
	public String printf(String format_str, Object... args) {
		return PrintFormat(format_str, args);
	}

	@Override
	public String PrintFormat(String format_str, Object... args) {
		// Uses Java Formatter syntax and only returns the text; printf delegates here and likewise
		// prints nothing.
		return String.format(format_str, args);
	}

	@Override
	public void ResetLastError() {

	}

	@Override
	public boolean ResourceCreate(String resource_name, String path) {
		return false;
	}

	@Override
	public boolean ResourceCreate(String resource_name, Color[] data, int img_width, int img_height, int data_xoffset,
			int data_yoffset, int data_width, int color_format) {
		return false;
	}

	@Override
	public boolean ResourceFree(String resource_name) {
		return false;
	}

	@Override
	public boolean ResourceReadImage(String resource_name, int[] data, int width, int height) {
		return false;
	}

	@Override
	public boolean ResourceSave(String resource_name, String file_name) {
		return false;
	}

	@Override
	public void SetUserError(int user_error) {

	}

	@Override
	public boolean SendFTP(String filename) {
		return false;
	}

	@Override
	public boolean SendFTP(String filename, String ftp_path) {
		return false;
	}

	@Override
	public boolean SendNotification(String text) {
		return false;
	}

	@Override
	public boolean SendMail(String subject, String some_text) {
		return false;
	}

	@Override
	public void Sleep(int milliseconds) {
		try {
			// An interruption or other failure during the wait goes to the controller's error
			// handler instead of being thrown.
			Thread.sleep(milliseconds);
		} catch (Exception e) {
			getController().onConnectorError(e);
		}
	}

	@Override
	public boolean TerminalClose(int ret_code) {
		return false;
	}

	@Override
	public double TesterStatistics(int statistics_id) {
		return 0;
	}

	@Override
	public void ZeroMemory(Object object) {
		if (object == null)
			return;

		// Only public fields, inherited ones included. Booleans get false, other primitives get
		// 0, and references get null. A field that rejects the write is logged and skipped.
		for (Field field : object.getClass().getFields()) {
			Class<?> type = field.getType();
			try {
				if (type == boolean.class) {
					field.set(object, false);
				} else if (type == char.class) {
					field.setChar(object, (char) 0);
				} else if (type.isPrimitive()) {
					// setByte widens the zero to any numeric primitive, which is why char, which
					// byte cannot widen to, needs its own branch.
					field.setByte(object, (byte) 0);
				} else {
					field.set(object, null);
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public boolean hasFailed() {
		return wasAlert;
	}

	@Override
	public void Fail(Object... msg) {
		// Unlike Alert, this shows no dialog and writes to the error console, but it raises the
		// same flag that hasFailed reports.
		wasAlert = true;

		String message = CommonHelpers.multiargToString("", msg);
		getController().getConsole().getErr().println(message);
	}

}
