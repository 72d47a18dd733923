/*
 * Implements file, folder and file-search operations inside one root directory, chosen at
 * construction from the indicator or strategy context. Every caller-supplied name is resolved
 * against that root by getJForexFilePath or FileOpenPath and checked by isInsideDirectory; search
 * results are turned back into root-relative names by getMqlFilePath. Open files live in a
 * FileManager under int handles, and each read, write, seek or query looks up the RandomAccessFile
 * by its handle until FileClose removes it. Search handles are indexes into a list of FileSearch
 * cursors over file-list snapshots. Most failures are caught, reported through onException or the
 * logger, and turned into a default return such as 0, -1, false or an empty string.
 */
package com.dalralix.connector.library.modules.file;

import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.library.modules.MqlModule;
import com.dalralix.connector.library.modules.array.ArrayUtils;
import com.dalralix.connector.library.modules.conversion.ConversionUtils;
import com.dalralix.connector.log.Logger;
import com.dalralix.connector.log.LoggerFactory;
import com.dalralix.converter.helpers.ref.ReferenceArray;
import com.dalralix.converter.helpers.ref.ReferenceString;
import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.interfaces.IFileFunctions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

public abstract class AbstractFileFunctions extends MqlModule implements IFileFunctions {

	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractFileFunctions.class);

	/**
	 * Written as CRLF on every platform: it ends each FileWrite record and follows each string
	 * that FileWriteArray writes.
	 */
	private static final String endOfLine = "\r\n";

	/**
	 * A search handle is the index of its cursor in this list. Entries are never removed, so
	 * earlier handles keep their meaning and the list grows by one with each FileFindFirst call.
	 */
	private final ArrayList<FileSearch> fileIterators = new ArrayList<>();
	protected final File filesDir;
	protected final File historyDir;

	/**
	 * Maps int handles to the open RandomAccessFile, its File, its open mode and its delimiter;
	 * the handle-based methods all start with a lookup here.
	 */
	protected final FileManager fileManager;

	public AbstractFileFunctions(ConnectorController controller) {
		super(controller);
		// An indicator controller takes the files directory from the indicator context; any other
		// controller takes it from the strategy context.
		this.filesDir = controller.isIndicatorController() ? getIndicatorContext().getFilesDir()
				: getStrategyContext().getFilesDir();
		this.historyDir = new File(filesDir.getPath() + File.separator + "History");
		this.fileManager = new FileManager();
	}

	@Override
	public long FileFindFirst(String file_filter, ReferenceString returned_filename) {
		return FileFindFirst(file_filter, returned_filename, 0);
	}

	@Override
	public long FileFindFirst(String file_filter, ReferenceString returned_filename, int common_flag) {
		// Stays -1 if an IOException happens before the cursor is registered, so the caller gets
		// -1 instead of a handle.
		int index = -1;
		try {
			List<File> newList = new ArrayList<>();
			// "." resolves to the root itself. This lists every regular file under it at this
			// moment, so files created later are not seen by this search.
			listFilesRecursive(getJForexFilePath("."), newList);
			// The new handle is the list size before the add. For example, with two earlier
			// searches the new cursor gets index 2.
			index = fileIterators.size();
			FileSearch fileSearch = new FileSearch(newList, file_filter);
			fileIterators.add(fileSearch);
			// If nothing matches, the handle is still returned and returned_filename is left
			// untouched.
			File next = fileSearch.next();
			if (next != null) {
				String path = getMqlFilePath(next.getCanonicalPath());
				returned_filename.set(path);
			}
		} catch (IOException e) {
			LOGGER.error(e);
		}
		return index;
	}

	@Override
	public boolean FileFindNext(long search_handle, ReferenceString returned_filename) {
		boolean result = false;
		try {
			// search_handle must come from FileFindFirst. Any other value makes get throw
			// IndexOutOfBoundsException, which is not an IOException and so is not caught here.
			FileSearch fileSearch = fileIterators.get((int) search_handle);
			File next = fileSearch.next();
			if (next != null) {
				String path = getMqlFilePath(next.getCanonicalPath());
				returned_filename.set(path);
				result = true;
			}
		} catch (IOException e) {
			LOGGER.error(e);
		}
		return result;
	}

	@Override
	public void FileFindClose(long search_handle) {
		FileSearch fileSearch = fileIterators.get((int) search_handle);
		// A negative cursor makes both hasNext and next report exhaustion. The entry stays in the
		// list so that later handles keep their indexes.
		fileSearch.next = -1;
	}

	@Override
	public boolean FileIsExist(String file_name) {
		return FileIsExist(file_name, 0);
	}

	@Override
	public boolean FileIsExist(String file_name, int common_flag) {
		String path = getJForexFilePath(file_name);
		// A name that resolves outside the root gives a null path and is reported as not existing.
		return path != null && (new File(path)).exists();
	}

	@Override
	public int FileOpen(String file_name, int open_flags) {
		return FileOpen(file_name, open_flags, '\t');
	}

	@Override
	public int FileOpen(String file_name, int open_flags, char delimiter) {
		return FileOpen(file_name, open_flags, delimiter, 0);
	}

	@Override
	public int FileOpen(String file_name, int open_flags, char delimiter, int codepage) {
		// The delimiter defaults to a tab, and the codepage is not passed on.
		return FileOpenPath(file_name, filesDir, open_flags, delimiter);
	}

	@Override
	public void FileClose(int file_handle) {
		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		// The handle is released before close is attempted, so it is freed even when close fails
		// or no file was registered under it.
		fileManager.removeFile(file_handle);

		if (null == accessFile) {
			return;
		}
		try {
			accessFile.close();
		} catch (Exception e) {
			onException(e, accessFile, "closing the file");
			LOGGER.error(e, "closing the file");
		}

	}

	@Override
	public boolean FileCopy(String src_file_name, int common_flag, String dst_file_name, int mode_flags) {
		// Names containing a colon, such as drive-qualified paths, are refused before any
		// resolution.
		if (null == src_file_name || src_file_name.contains(":") || null == dst_file_name || dst_file_name.contains(":")) {
			LOGGER.warn("Wrong file name");
			return false;
		}
		String srcPath = getJForexFilePath(src_file_name);
		String dstPath = getJForexFilePath(dst_file_name);
		if (null == srcPath || null == dstPath) {
			return false;
		}
		File srcFile = new File(srcPath);
		File dstFile = new File(dstPath);
		File dstDirectory = dstFile.getParentFile();

		// Missing parent directories of the destination are created first; the copy is refused
		// only if that creation fails.
		if (!dstDirectory.exists() && !dstDirectory.mkdirs()) {
			return false;
		}
		// 512 allows overwriting an existing destination
		if (dstFile.exists() && mode_flags != 512) {
			return false;
		}
		return com.dalralix.converter.helpers.FileUtils.copyFiles(srcFile, dstFile);
	}

	@Override
	public boolean FileDelete(String file_name) {
		return FileDelete(file_name, 0);
	}

	@Override
	public boolean FileDelete(String file_name, int common_flag) {
		// The last error is reset to 0 at the start and set to 2 both when the name resolves
		// outside the root and when the delete fails.
		setLastError(0);
		String path = getJForexFilePath(file_name);
		if (null == path) {
			setLastError(2);
			return false;
		}
		File file = new File(path);
		// File.delete removes only a file or an empty directory.
		boolean result = file.delete();
		if (!result) {
			setLastError(2);
		}
		return result;
	}

	@Override
	public boolean FileMove(String src_file_name, int common_flag, String dst_file_name, int mode_flags) {
		if (null == src_file_name || src_file_name.contains(":") || null == dst_file_name || dst_file_name.contains(":")) {
			LOGGER.warn("Wrong file name");
			return false;
		}
		boolean result = false;
		String srcPath = getJForexFilePath(src_file_name);
		String dstPath = getJForexFilePath(dst_file_name);
		if (null == srcPath || null == dstPath) {
			return false;
		}
		File srcFile = new File(srcPath);
		File dstFile = new File(dstPath);
		File dstDirectory = dstFile.getParentFile();

		// Same checks as FileCopy, but a move is done as copy then delete of the source.
		if (!dstDirectory.exists() && !dstDirectory.mkdirs()) {
			result = false;
		}
		else if (dstFile.exists() && mode_flags != 512) {
			result = false;
		}
		else {
			result = com.dalralix.converter.helpers.FileUtils.copyFiles(srcFile, dstFile);
			// If the source cannot be deleted, the result stays true: the copy exists and the
			// source remains too.
			if (result && !srcFile.delete()) {
				LOGGER.warn("Source file delete failed, You may have to close the file before deleting it");
			}
		}
		return result;
	}

	@Override
	public void FileFlush(int file_handle) {

		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		if (null == accessFile) {
			return;
		}
		try {
			// A writer is made on the handle's descriptor and flushed at once. It is not closed,
			// so the descriptor stays open for later use of the handle.
			Writer out = new OutputStreamWriter(new FileOutputStream(accessFile.getFD()), "UTF-8");
			out.flush();
		} catch (Exception e) {
			onException(e, accessFile, "flushing the file");
			LOGGER.error(e, "flushing the file");
		}

	}

	@Override
	public long FileGetInteger(int file_handle, int property_id) {
		// Uses the File recorded at open time, so properties come from the path and not from the
		// open stream.
		File file = fileManager.getFile(file_handle);
		return fileGetInteger(file, property_id);
	}

	@Override
	public long FileGetInteger(String file_name, int property_id) {
		return FileGetInteger(file_name, property_id, false);
	}

	@Override
	public long FileGetInteger(String file_name, int property_id, boolean common_folder) {
		String path = getJForexFilePath(file_name);
		// A name outside the root returns -1, the same value as an unknown property id.
		if (null == path) {
			return -1;
		}
		File file = new File(path);
		return fileGetInteger(file, property_id);
	}

	@Override
	public boolean FileIsEnding(int file_handle) {
		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		if (null == accessFile) {
			return false;
		}
		try {
			// True only while the channel is open and its position equals its size, for example
			// position 100 in a 100-byte file. A position seeked past the end gives false.
			if (!accessFile.getChannel().isOpen() || accessFile.getChannel().size() != accessFile.getChannel().position()) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			onException(e, accessFile, "calling FileIsEnding");
			LOGGER.error(e, "calling FileIsEnding");
		}
		return false;
	}

	@Override
	public boolean FileIsLineEnding(int file_handle) {
		boolean result = false;

		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		if (null == accessFile) {
			return false;
		}
		try {
			long current_position = accessFile.getChannel().position();
			char c = (char) accessFile.read();
			if (c == '\n') {
				result = true;
			}
			// The position is restored so that this peek does not consume the byte the caller
			// reads next.
			accessFile.getChannel().position(current_position);
		} catch (Exception e) {
			onException(e, accessFile, "calling FileIsLineEnding");
			LOGGER.error(e, "calling FileIsLineEnding");
		}
		return result;
	}

	@Override
	public int FileReadArray(int file_handle, ReferenceArray array) {
		return FileReadArray(file_handle, array, 0);
	}

	@Override
	public int FileReadArray(int file_handle, ReferenceArray array, int start) {
		return FileReadArray(file_handle, array, start, -1);
	}

	@Override
	public int FileReadArray(int file_handle, ReferenceArray array, int start, int count) {

		int result = 0;

		final Object arrayObj = array.get();
		final RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);

		if (accessFile != null && arrayObj.getClass().isArray()) {

			final int elementSize = ArrayUtils.ArrayElementSize(arrayObj);
			// ArrayElementSize is divided by 8 to get bytes, so it is taken to report bits; a
			// double gives 64 / 8 = 8.
			final int elementSizeBytes = elementSize / 8;
			final int arraySize = Array.getLength(arrayObj);
			final Class<?> elementType = ArrayUtils.ArrayElementType(arrayObj);

			// A count of -1 means the rest of the array from start.
			if (count == -1) {
				count = arraySize - start;
			}

			// With an array length of 10, start 4 and count -1, count becomes 6 and 4 + 6 fits.
			// With start 4 and count 8, 12 exceeds 10, so nothing is read and 0 is returned.
			if (arraySize >= start + count && elementType != null) {

				try {

					if (!elementType.equals(String.class)) {

						// The buffer is sized for all count elements. Bytes the channel does not
						// deliver stay zero, so missing trailing elements are written into the
						// array as 0.
						ByteBuffer byteBuffer = ByteBuffer.allocate(count * elementSizeBytes);

						// reading in bytes
						int bytesRead = accessFile.getChannel().read(byteBuffer);

						// Rewinding puts the typed views at offset 0. ByteBuffer is big-endian by
						// default, the same byte order that RandomAccessFile uses in
						// FileWriteDouble, FileWriteInteger and FileWriteLong.
						byteBuffer.rewind();

						// Each numeric branch decodes into a temporary typed array and then copies
						// it into the caller's array at start.
						if (elementType.equals(int.class)) {
							int[] dst = new int[count];
							IntBuffer buffer = byteBuffer.asIntBuffer();
							buffer.rewind();
							buffer.get(dst);
							System.arraycopy(dst, 0, arrayObj, start, count);
						} else if (elementType.equals(long.class)) {
							long[] dst = new long[count];
							LongBuffer buffer = byteBuffer.asLongBuffer();
							buffer.rewind();
							buffer.get(dst);
							System.arraycopy(dst, 0, arrayObj, start, count);
						} else if (elementType.equals(double.class)) {
							double[] dst = new double[count];
							DoubleBuffer buffer = byteBuffer.asDoubleBuffer();
							buffer.rewind();
							buffer.get(dst);
							System.arraycopy(dst, 0, arrayObj, start, count);
						} else if (elementType.equals(byte.class)) {
							// Bytes need no view; the backing array is copied directly.
							System.arraycopy(byteBuffer.array(), 0, arrayObj, start, count);
						} else if (elementType.equals(char.class)) {
							char[] dst = new char[count];
							CharBuffer buffer = byteBuffer.asCharBuffer();
							buffer.rewind();
							buffer.get(dst);
							System.arraycopy(dst, 0, arrayObj, start, count);
						}

						// Computed from the bytes the channel delivered. For example, 80 bytes
						// of doubles give 80 / 8 = 10.
						result = Math.max(bytesRead, 0) / elementSizeBytes;
					}
					else {  // reading strings
						// Lines are read from the current position. The first start lines are
						// skipped and line i is stored at index i. For example, start 2 and count
						// 3 read five lines and fill indexes 2, 3 and 4. Lines past the end arrive
						// as null and are still counted.
						for (int i = 0; i < start + count; i++) {
							String str = accessFile.readLine();
							if (i > start - 1) {
								Array.set(arrayObj, i, str);
								result++;
							}
						}
					}

				} catch (Exception e) {
					// The exception ends the read, and the count reached so far is returned.
					e.printStackTrace();
				}

			}

		}
		return result;
	}

	@Override
	public boolean FileReadBool(int file_handle)  {
		boolean result ;
		String bool = FileReadString(file_handle);
		// "1", or "true" in any letter case, gives true; any other text, including an empty
		// string, gives false.
		result = bool.equals("1") ? true : Boolean.valueOf(bool).booleanValue();
		return result;
	}

	@Override
	public TimeWrapperMql FileReadDatetime(int file_handle) {
		TimeWrapperMql result = new TimeWrapperMql();
		String strDatetime = FileReadString(file_handle);
		try {
			TimeZone timeZone = TimeZone.getTimeZone("UTC");
			int timeCurrent = getController().TimeCurrent();
			// The text is parsed as UTC, with the controller's current time passed to the
			// conversion. A parse failure leaves the default-constructed TimeWrapperMql as the
			// result.
			result = ConversionUtils.stringToTime(strDatetime, timeZone, timeCurrent);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public double FileReadDouble(int file_handle) {
		double res = readDoubleFromFile(file_handle, 8);
		return res;
	}

	@Override
	public double FileReadFloat(int file_handle) {
		// Size 4 selects a 4-byte float read, which is widened to double.
		double res = readDoubleFromFile(file_handle, 4);
		return res;
	}

	@Override
	public int FileReadInteger(int file_handle) {
		// The default size 3 is handled like 4 and reads a full int.
		return FileReadInteger(file_handle, 3);
	}

	@Override
	public int FileReadInteger(int file_handle, int size) {
		int result = 0;
		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		if (null == accessFile) {
			return 0;
		}
		try {
			// Sizes 1 and 2 read one or two bytes and sign-extend them. Sizes 3 and 4 read four
			// bytes, big-endian. Any other size reads nothing, leaves the position unchanged and
			// returns 0.
			switch (size) {
				case 1:
					result = accessFile.readByte();
					break;
				case 2:
					result = accessFile.readShort();
					break;
				case 3:
				case 4:
					result = accessFile.readInt();
					break;
				default:
					break;
			}
		} catch (Exception e) {
			onException(e, accessFile, "reading integer");
			LOGGER.error(e, "reading integer");
		}
		return result;
	}

	@Override
	public long FileReadLong(int file_handle) {
		long result = 0;
		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		if (null == accessFile) {
			return 0;
		}
		try {
			result = accessFile.readLong();
		} catch (Exception e) {
			onException(e, accessFile, "reading long");
			LOGGER.error(e, "reading long");
		}
		return result;
	}

	@Override
	public double FileReadNumber(int file_handle) {
		double result = 0;
		// Numbers are parsed only from text handles; a binary or unknown handle returns 0 without
		// reading.
		if (fileManager.isHandlerForBinFile(file_handle) || fileManager.getAccessFile(file_handle) == null) {
			return result;
		}
		StringBuilder builderPart = new StringBuilder();
		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		Character delimiter = fileManager.getDelim(file_handle);
		if (null != accessFile) {
			try {
				// MAX_VALUE is a sentinel, so the first pass appends nothing. It also equals the
				// char that the read's -1 end-of-file value becomes, so one test covers both uses.
				char c = Character.MAX_VALUE;
				do {
					if (c != Character.MAX_VALUE) {
						builderPart.append(c);
					}
					c = (char) accessFile.read();
				} while (c != delimiter && c != '\n' && c != Character.MAX_VALUE);
				result = Double.parseDouble(builderPart.toString().trim());
			} catch (Exception e) {
				onException(e, accessFile, "reading number");
				LOGGER.error(e, "reading number");
			}

		}
		return result;
	}

	@Override
	public String FileReadString(int file_handle) {
		return FileReadString(file_handle, 0);
	}

	@Override
	public String FileReadString(int file_handle, int length) {
		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		Character delimiter = null;
		// Binary handles get no delimiter and therefore take the fixed-length branch below.
		if (!fileManager.isHandlerForBinFile(file_handle)) {
			delimiter = fileManager.getDelim(file_handle);
		}
		StringBuilder builder = new StringBuilder();
		if (null == delimiter) {
			try {
				// Exactly length bytes are requested, so the default length 0 yields an empty
				// string. Unfilled bytes stay zero and, being trailing characters at or below a
				// space, are removed by the final trim. The bytes are decoded with the platform
				// default charset.
				byte[] buff = new byte[length];
				accessFile.read(buff);
				builder.append(new String(buff));
			} catch (Exception e) {
				onException(e, accessFile, "reading string");
				LOGGER.error(e, "reading string");
			}
		} else if (null != accessFile) {
			try {
				char c = Character.MAX_VALUE;
				do {
					if (c != Character.MAX_VALUE) {
						builder.append(c);
					}
					// Each byte becomes one char, so only single-byte characters come through
					// unchanged. The field ends at the delimiter, a newline or end of file, as in
					// FileReadNumber.
					c = (char) accessFile.read();
				} while (c != delimiter && c != '\n' && c != Character.MAX_VALUE);
			} catch (Exception e) {
				onException(e, accessFile, "reading string");
				LOGGER.error(e, "reading string");
			}
		}
		return builder.toString().trim();
	}

	@Override
	public int FileReadStruct(int file_handle, Object struct_object) {
		// Struct reading only raises a connector warning and reports 0 bytes read.
		onConnectorWarning("FileReadStruct is not supported");
		return 0;
	}

	@Override
	public int FileReadStruct(int file_handle, Object struct_object, int size) {
		onConnectorWarning("FileReadStruct is not supported");
		return 0;
	}

	@Override
	public boolean FileSeek(int file_handle, long offset, int origin) {
		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		if (null == accessFile) {
			return false;
		}
		try {
			long originPosition = 0;
			// origin: 0 - beginning, 1 - current position, 2 - end of file
			if (origin == 0) {
				originPosition = 0;
			} else if (origin == 1) {
				originPosition = accessFile.getFilePointer();
			} else if (origin == 2) {
				originPosition = accessFile.length();
			} else {
				// If this returns without throwing, originPosition stays 0 and the offset is taken
				// from the start of the file.
				CommonHelpers.notSupported();
			}
			// For example, origin 2 on a 100-byte file with offset -10 seeks to 90. A negative
			// target makes seek throw, and the method then returns false.
			accessFile.seek(originPosition + offset);
			return true;
		} catch (Exception e) {
			onException(e, accessFile, "calling FileSeek");
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public long FileSize(int file_handle) {
		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		if (null == accessFile) {
			// An unknown handle gives -1 here, while FileTell gives 0 for the same case.
			return -1;
		}
		try {
			return accessFile.length();
		} catch (Exception e) {
			onException(e, accessFile, "calling FileSize");
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public long FileTell(int file_handle) {
		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		if (null == accessFile) {
			return 0;
		}
		try {
			return accessFile.getChannel().position();
		} catch (Exception e) {
			onException(e, accessFile, "calling FileTell");
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int FileWrite(int file_handle, Object... objects) {
		int result = -1;
		// Only text handles are accepted; a binary or unknown handle returns -1.
		if (fileManager.isHandlerForBinFile(file_handle) || fileManager.getAccessFile(file_handle) == null) {
			return result;
		}
		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		Character delimiter = fileManager.getDelim(file_handle);
		try {
			// The delimiter is passed to multiargToString as the separator, and CRLF closes the
			// record.
			String out = CommonHelpers.multiargToString(delimiter + "", objects) + endOfLine;
			// The result counts characters before UTF-8 encoding, so non-ASCII text writes more
			// bytes than the value returned.
			result = out.length();
			accessFile.write(out.getBytes("UTF-8"));
		} catch (Exception e) {
			onException(e, accessFile, "writing " + Arrays.toString(objects));
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public int FileWriteArray(int file_handle, ReferenceArray array) {
		return FileWriteArray(file_handle, array, 0);
	}

	@Override
	public int FileWriteArray(int file_handle, ReferenceArray array, int start) {
		return FileWriteArray(file_handle, array, start, -1);
	}

	@Override
	public int FileWriteArray(int file_handle, ReferenceArray array, int start, int count) {

		int result = 0;

		final Object arrayObj = array.get();
		final RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);

		if (accessFile != null && arrayObj.getClass().isArray()) {

			final int elementSize = ArrayUtils.ArrayElementSize(arrayObj);
			final int elementSizeBytes = elementSize / 8;
			final int arraySize = Array.getLength(arrayObj);
			final Class<?> elementType = ArrayUtils.ArrayElementType(arrayObj);


			if (count == -1) {
				// As in FileReadArray, -1 takes every element from start to the end of the array.
				count = arraySize - start;
			}

			if (arraySize >= start + count && elementType != null) {

				try {
					if (!elementType.equals(String.class)) {  // writing bytes
						// The typed views write into this buffer's backing array in big-endian
						// order, matching what FileReadArray decodes.
						ByteBuffer byteBuffer = ByteBuffer.allocate(count * elementSizeBytes);

						if (elementType.equals(int.class)) {
							int[] arrayToWrite = new int[count];
							IntBuffer buffer = byteBuffer.asIntBuffer();
							System.arraycopy(arrayObj, start, arrayToWrite, 0, count);
							buffer.put(arrayToWrite);
						} else if (elementType.equals(long.class)) {
							long[] arrayToWrite = new long[count];
							System.arraycopy(arrayObj, start, arrayToWrite, 0, count);
							LongBuffer buffer = byteBuffer.asLongBuffer();
							buffer.put(arrayToWrite);
						} else if (elementType.equals(double.class)) {
							double[] arrayToWrite = new double[count];
							System.arraycopy(arrayObj, start, arrayToWrite, 0, count);
							DoubleBuffer buffer = byteBuffer.asDoubleBuffer();
							buffer.put(arrayToWrite);
						} else if (elementType.equals(byte.class)) {
							byte[] arrayToWrite = new byte[count];
							System.arraycopy(arrayObj, start, arrayToWrite, 0, count);
							byteBuffer.put(arrayToWrite);
						} else if (elementType.equals(char.class)) {
							char[] arrayToWrite = new char[count];
							System.arraycopy(arrayObj, start, arrayToWrite, 0, count);
							CharBuffer buffer = byteBuffer.asCharBuffer();
							buffer.put(arrayToWrite);
						}

						// A zero count writes nothing and returns 0. Otherwise, for example, 5
						// doubles give 40 bytes and a result of 40 / 8 = 5.
						if (byteBuffer.array().length > 0) {
							accessFile.write(byteBuffer.array());
							result = byteBuffer.array().length / elementSizeBytes;
						}
					}

					else {  // writing strings
						// Each string is encoded with the platform default charset and followed by
						// CRLF, which the readLine loop in FileReadArray accepts as a line end. If
						// an element throws, the count reached so far is returned.
						for (int i = 0; i < count; i++) {
							String str = (String) Array.get(arrayObj, i + start);
							accessFile.write(str.getBytes());
							accessFile.write(endOfLine.getBytes());
							result++;
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	@Override
	public int FileWriteDouble(int file_handle, double value) {
		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		if (null == accessFile) {
			return 0;
		}
		try {
			accessFile.writeDouble(value);
		} catch (Exception e) {
			onException(e, accessFile, "writing " + value);
			e.printStackTrace();
		}
		// The fixed size is returned whether or not the write succeeded.
		final int doubleSizeBytes = 8;
		return doubleSizeBytes;
	}

	@Override
	public int FileWriteFloat(int file_handle, double value) {
		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		if (null == accessFile) {
			return 0;
		}
		try {
			accessFile.writeFloat(Double.valueOf(value).floatValue());
		} catch (Exception e) {
			onException(e, accessFile, "writing " + value);
			e.printStackTrace();
		}
		final int floatSizeBytes = 4;
		return floatSizeBytes;
	}

	@Override
	public int FileWriteInteger(int file_handle, int value) {
		return FileWriteInteger(file_handle, value, 3);
	}

	@Override
	public int FileWriteInteger(int file_handle, int value, int size) {
		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		if (null == accessFile) {
			return 0;
		}
		try {
			// Size 1 writes the low 8 bits and size 2 the low 16 bits. Sizes 3 and 4 write four
			// bytes, big-endian, and any other size writes nothing.
			switch (size) {
				case 1:
					accessFile.writeByte(value);
					break;
				case 2:
					accessFile.writeShort(value);
					break;
				case 3:
				case 4:
					accessFile.writeInt(value);
					break;
				default:
					break;
			}
		} catch (Exception e) {
			onException(e, accessFile, "writing " + value);
			e.printStackTrace();
		}
		final int integerSizeBytes = 4;
		return integerSizeBytes;
	}

	@Override
	public int FileWriteLong(int file_handle, long value) {
		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		if (null == accessFile) {
			return 0;
		}
		try {
			accessFile.writeLong(value);
		} catch (Exception e) {
			onException(e, accessFile, "writing " + value);
			e.printStackTrace();
		}
		final int longSizeBytes = 8;
		return longSizeBytes;
	}

	@Override
	public int FileWriteString(int file_handle, String text_string) {
		return FileWriteString(file_handle, text_string, 0);
	}

	@Override
	public int FileWriteString(int file_handle, String text_string, int length) {
		int result = -1;

		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		if (null == accessFile) {
			return 0;
		}
		try {
			byte[] valueBytes = text_string.getBytes();
			byte[] buff;
			// A positive length fixes the field width: "abc" with length 5 writes a, b, c and two
			// zero bytes, while "abcdef" with length 4 writes "abcd". A length of 0 writes the
			// whole string.
			if (length > 0) {
				buff = new byte[length];
				int copyLength = length > valueBytes.length ? valueBytes.length : length;
				System.arraycopy(valueBytes, 0, buff, 0, copyLength);
			} else {
				buff = valueBytes;
			}
			accessFile.write(buff);
			result = buff.length;
		} catch (IOException e) {
			onException(e, accessFile, "writing " + text_string);
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public int FileWriteStruct(int file_handle, Object struct_object) {
		// Struct writing, like struct reading, only warns and reports 0.
		onConnectorWarning("FileReadStruct is not supported");
		return 0;
	}

	@Override
	public int FileWriteStruct(int file_handle, Object struct_object, int size) {
		onConnectorWarning("FileReadStruct is not supported");
		return 0;
	}

	@Override
	public boolean FolderCreate(String folder_name) {
		return FolderCreate(folder_name, 0);
	}

	@Override
	public boolean FolderCreate(String folder_name, int common_flag) {
		String path = getJForexFilePath(folder_name);
		if (null == path) {
			return false;
		}
		// mkdirs also creates missing parents, and it returns false when the folder already
		// exists.
		boolean result = new File(path).mkdirs();
		return result;
	}

	@Override
	public boolean FolderDelete(String folder_name) {
		return FolderDelete(folder_name, 0);
	}

	@Override
	public boolean FolderDelete(String folder_name, int common_flag) {
		String path = getJForexFilePath(folder_name);
		if (null == path) {
			return false;
		}
		File directory = new File(path);
		return directoryDelete(directory);
	}

	@Override
	public boolean FolderClean(String folder_name) {
		return FolderClean(folder_name, 0);
	}

	@Override
	public boolean FolderClean(String folder_name, int common_flag) {
		String path = getJForexFilePath(folder_name);
		if (null == path) {
			return false;
		}
		// Once the path resolves inside the root, true is returned regardless of what the cleaning
		// did.
		com.dalralix.converter.helpers.FileUtils.cleanFolder(new File(path));
		return true;
	}

	/**
	 * Size 8 reads a double; any other size reads a 4-byte float.
	 */
	protected double readDoubleFromFile(int file_handle, int size) {
		double result = 0;
		RandomAccessFile accessFile = fileManager.getAccessFile(file_handle);
		if (null == accessFile) {
			return 0;
		}
		try {
			if (size == 8) {
				result = accessFile.readDouble();
			} else {
				result = accessFile.readFloat();
			}
		} catch (Exception e) {
			onException(e, accessFile, "reading double");
			LOGGER.error(e, "reading double");
		}
		return result;
	}

	/**
	 * Opens a name relative to directory and registers it with fileManager. The steps run in
	 * order: validate the name, split off its folder part, confine it to the base, map the mode,
	 * prepare the file for writing, then reserve a handle and open.
	 */
	protected int FileOpenPath(String filename, File directory, int mode, char delimiter) {
		// File.pathSeparator is the path-list separator, not the name separator. It and ':' are
		// refused, while File.separator is allowed for subfolders.
		if (null == filename || filename.contains(File.pathSeparator) || filename.contains(":")) {
			LOGGER.warn("Wrong file name");
			return -1;
		}
		try {
			File baseDirectory = directory;
			// The split is at the last separator. For example, "data/a/x.csv" opens x.csv in
			// base/data/a on a system where '/' is the separator.
			int lastIndex = filename.lastIndexOf(File.separator);
			if (lastIndex >= 0) {
				directory = new File(directory.getCanonicalPath() + File.separator + filename.substring(0, lastIndex));
				filename = filename.substring(lastIndex + 1, filename.length());
			}
			File file = new File(directory + File.separator + filename);
			// The check is made on canonical paths, so a name such as "../x.csv" that climbs out
			// of the base is refused.
			if (!isInsideDirectory(baseDirectory, file)) {
				LOGGER.warn("Wrong file name");
				return -1;
			}
			// A null access mode means the binary and text flags were combined.
			String modeStr = FileUtils.getAccessMode(mode);
			if (null == modeStr) {
				LOGGER.warn("FILE_BIN and FILE_CSV modes cannot be used simultaneously");
				return -1;
			}
			// The missing folder is created first, then a missing file. An existing file opened
			// for write without read is deleted and recreated, so it starts empty, while read plus
			// write keeps its content.
			if (FileUtils.isWrite(mode) && !directory.exists() && !directory.mkdirs()) {
				LOGGER.warn("Unable to create directory " + directory.getCanonicalPath());
				return -1;
			} else if (FileUtils.isWrite(mode) && !file.exists()) {
				File dir = file.getParentFile();
				dir.mkdirs();
				if (!file.createNewFile()) {
					LOGGER.warn("Unable to create file " + file.getCanonicalPath());
					return -1;
				}
			} else if (FileUtils.isWrite(mode) && !FileUtils.isRead(mode) && file.exists()) {
				if (file.exists() && !file.delete()) {
					LOGGER.warn("Unable to delete file " + file.getCanonicalPath());
					return -1;
				} else if (!file.createNewFile()) {
					LOGGER.warn("Unable to create file " + file.getCanonicalPath());
					return -1;
				}
			}
			int handle = fileManager.getNewHandle();
			// A -1 from the manager ends the open before any file is opened.
			if (handle == -1) {
				return -1;
			}
			// The stream is opened only after the file exists and a handle is reserved, and it is
			// stored under that handle together with the mode and delimiter.
			RandomAccessFile accessFile = new RandomAccessFile(file, modeStr);
			fileManager.addFile(accessFile, file, handle, mode, delimiter);
			return handle;
		} catch (Exception e) {
			onException(e, directory, "opening the file");
			LOGGER.error(e, "opening the file");
			return -1;
		}
	}

	private long fileGetInteger(File file, int propertyId) {
		long result = -1;
		try {
			BasicFileAttributes attributes;
			// 1 - exists, 2 - created, 3 - modified, 4 - accessed, 5 - size
			switch (propertyId) {

				case 1:
					// Existence and size do not throw for a missing file: they give 0 and 0. The
					// time properties are epoch milliseconds and fall back to -1 when attributes
					// cannot be read. Unknown ids also give -1.
					result = file.exists() ? 1 : 0;
					break;
				case 2:
					attributes = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
					result = attributes.creationTime().toMillis();
					break;
				case 3:
					attributes = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
					result = attributes.lastModifiedTime().toMillis();
					break;
				case 4:
					attributes = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
					result = attributes.lastAccessTime().toMillis();
					break;
				case 5:
					result = file.length();
					break;
				default:
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;

	}

	/**
	 * Depth first, because File.delete fails on a non-empty directory. Failures inside the tree
	 * are only logged, and the result reflects only the final delete of the top directory.
	 */
	private boolean directoryDelete(File directory) {
		if (directory.exists()) {
			File[] files = directory.listFiles();
			if (null != files) {
				for (File file : files) {
					if (file.isDirectory()) {
						directoryDelete(file);
					} else if (!file.delete()) {
						LOGGER.warn("Unable to delete file " + file.getPath());
					}
				}
			}
		}
		return directory.delete();
	}

	/**
	 * Reports the exception, the action and the file or directory as a connector warning.
	 */
	private void onException(Exception e, Object file, String action) {
		onConnectorWarning(String.format("%s occurred while %s. File: %s", e, action, file));
	}

	/**
	 * Only regular files are collected; directories are descended into but not added.
	 */
	private void listFilesRecursive(String directoryName, List<File> files) {
		File directory = new File(directoryName);
		File[] filesArray = directory.listFiles();
		if (null != filesArray) {
			for (File file : filesArray) {
				if (file.isFile()) {
					files.add(file);
				} else if (file.isDirectory()) {
					listFilesRecursive(file.getAbsolutePath(), files);
				}
			}
		}
	}

	/**
	 * Strips the canonical root and the following separator. With root /r/files, the path
	 * /r/files/a/b.txt becomes "a/b.txt".
	 */
	private String getMqlFilePath(String javaFilePath) {
		try {
			String rootDirPath = filesDir.getCanonicalPath();
			String mqlFilePath = javaFilePath.replace(rootDirPath, "").substring(1);
			return mqlFilePath;
		} catch (IOException e) {
			LOGGER.error(e);
		}
		return null;
	}

	/**
	 * The name is joined onto the canonical root and then confined to it. "." therefore resolves
	 * to the root itself, which passes because a path equal to the base counts as inside.
	 */
	private String getJForexFilePath(String mqlFilePath) {
		try {
			String rootDirPath = filesDir.getCanonicalPath();
			String path = rootDirPath + File.separator + mqlFilePath;
			if (!isInsideDirectory(filesDir, new File(path))) {
				LOGGER.warn("Wrong file name");
				return null;
			}
			return path;
		} catch (IOException e) {
			LOGGER.error(e);
		}
		return null;
	}

	private static boolean isInsideDirectory(File baseDirectory, File file) throws IOException {
		String basePath = baseDirectory.getCanonicalPath();
		String path = file.getCanonicalPath();
		// The separator is appended so that a sibling such as /r/files2 does not pass as being
		// inside /r/files.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return path.equals(basePath) || path.startsWith(prefix);
	}

	/**
	 * A cursor over a fixed snapshot of files. next holds the index of the next candidate, or -1
	 * once the search is exhausted or closed.
	 */
	private static class FileSearch {

		private List<File> list;
		private int next;
		private String file_filter;

		FileSearch(List<File> list, String file_filter) {
			this.list = list;
			// The wildcard becomes a regular expression matched against the whole file name, so
			// "*.txt" matches "a.txt" but not ".txt". Other characters keep their regex meaning;
			// '.' matches any character.
			this.file_filter = file_filter.replace("*", ".+");
			this.next = 0;
		}

		/**
		 * Scans forward from next and parks next on the first match without consuming it; it sets
		 * -1 when no match remains.
		 */
		boolean hasNext() {
			if (next < 0) {
				return false;
			}
			for (int i = next; i < list.size(); i++) {
				File file = list.get(i);
				if (file.getName().matches(file_filter)) {
					this.next = i;
					return true;
				}
			}
			next = -1;
			return false;
		}

		File next() {
			if (next < 0) {
				return null;
			}
			File file = null;
			if (hasNext()) {
				file = list.get(next);
				// Advancing past the match consumes it, so the next call resumes after this file.
				next++;
			}
			return file;
		}
	}

}
