/*
 * Base drop handler for dropped file lists: it accepts only a drag-and-drop of the platform
 * file-list flavor, as a copy, and passes the files to the FileDDImportManager singleton. A
 * workspace XML file takes priority over everything dropped with it.
 */
package com.dalralix.dds2.greed.gui.helpers.ddimport;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.TransferHandler;

public class ClientFormTransferHandler extends TransferHandler {

	private static final long serialVersionUID = -408353451477593441L;

	public boolean canImport(TransferHandler.TransferSupport supp) {
		if (!supp.isDrop()) {
			return false;
		}
		boolean supported = supp
				.isDataFlavorSupported(DataFlavor.javaFileListFlavor);
		if (!supported) {
			return false;
		}
		// COPY asks the drag source to keep its files rather than treat the drop as a move.
		supp.setDropAction(TransferHandler.COPY);
		return supported;
	}

	@SuppressWarnings("unchecked")
	public boolean importData(TransferHandler.TransferSupport supp) {
		if (!canImport(supp)) {
			return false;
		}
		Transferable t = supp.getTransferable();
		try {
			Object data = t.getTransferData(DataFlavor.javaFileListFlavor);
			if (data == null) {
				return false;
			}

			List<File> fileListOriginal = (List<File>) data;
			// Working on a copy lets entries be removed without touching the list supplied by the
			// transferable.
			List<File> fileList = new ArrayList<File>();
			fileList.addAll(fileListOriginal);
			FileDDImportManager manager = FileDDImportManager.getInstance();
			List<File> fakeXMLlist = new ArrayList<File>();
			File firstXML = null;
			// Non-workspace XML files met before the first workspace XML are recorded for removal.
			// Example: [a.java, b (plain XML), c (workspace XML), d.java] stops at c, and only c
			// is processed. Without c, a.java and d.java are processed and b is dropped.
			for (File f : fileList) {
				if (!FileDDImportManager.isXML(f)) {
					continue;
				}
				if (firstXML != null) {
					continue;
				}
				boolean isWorkspaceXML = manager.isWorkspaceXMLFile(f);
				if (isWorkspaceXML) {
					firstXML = f;
					break; // Apply only first XML file!
				} else {
					// Remember XML files that are not workspace files so they
					// are excluded from processing
					fakeXMLlist.add(f);
				}

			}

			for (File f : fakeXMLlist) {
				fileList.remove(f);
			}

			if (firstXML != null) {
				manager.processFile(firstXML);
				return true;
			}

			for (File file : fileList) {
				manager.processFile(file);
			}
			return true;

		} catch (UnsupportedFlavorException e) {
			return false;
		} catch (IOException e) {
			return false;
		}

	}

}
