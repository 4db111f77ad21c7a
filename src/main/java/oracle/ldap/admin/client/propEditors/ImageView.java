/*
 * Shows an admin property either as an image on a canvas or as editable text loaded from a file,
 * and keeps that display in step with the property. createImageView reads the view-status flags
 * and the image value to build the first Image, and the constructor picks the canvas or the text
 * area from the same flags. Afterwards adminPropertyChange walks each chain of change events and
 * routes image, file, text, caret and font changes to loadImage, loadFile, saveFile, gotoLine,
 * gotoOffset and initFont. Loading and saving share m_fileName, m_fileModified and
 * m_useReturnCharacters, and listening lasts until shutdown is called.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminImageCanvas;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.client.common.AdminScrollPane;
import oracle.ldap.admin.client.common.AdminTextArea;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.Util;

/**
 * This class displays an image property.
 *
 */
public class ImageView
extends AdminPanel 
implements IEditor,
AdminPropertyChangeListener, 
TextListener, 
KeyListener
{

	/**
	 *
	 * Constructor
	 *
	 * @param image the image of the object to be viewed
	 *
	 */
	public ImageView( IAdminProp ap, EditorOwner owner, Image image,
			AdminScrollPane sp, int params) {
		m_ap = ap;
		m_sp = sp;
		// Listening starts here and lasts until shutdown removes this view from the property.
		m_ap.addAdminPropertyChangeListener(this);
		setLayout(new BorderLayout());

		try {
			// bit 2: show as text instead of image
			if ((params & IAdminProp.FILE_VIEW_STATUS_USE_TEXT) != 0) {
				// In text mode a file name wins: setFileName loads it through loadFile, which also
				// creates m_text, so the text listener can be attached right after. Without a file
				// name the PR_TEXT value is shown instead, or empty text when that is null too.
				String text = (String)m_ap.getProp(IAdminProp.PR_FILE_NAME);
				if (text != null) {
					setFileName(text);
					m_text.addTextListener(this);
				} else if (text == null) {
					text = (String)m_ap.getProp(IAdminProp.PR_TEXT);
					if (text == null) {
						text = "";
					}
					m_text = new AdminTextArea(text);
				}
				// Called only once m_text exists, because initFont sets the font on it.
				initFont();
				add("Center", m_text);
			} else {
				// Image mode: the Image prepared by createImageView, possibly the blank
				// placeholder, goes onto the canvas.
				m_image = new AdminImageCanvas(image);
				add("Center", m_image);
			}
		} catch (Exception e) {
		}
	}

	/**
	 *
	 * AdminPropertyChangeListener API implementation
	 *
	 */
	public void adminPropertyChange(AdminPropertyChangeEvent me) {
		// Events arrive as a chain; each pass handles one event, then moves on with nextElement
		// until hasMoreElements is false. An event without a new value falls back to the
		// property's current value, and if that is still null the event is skipped.
		do {
			Object value = me.getNewValue();
			if (value == null) {
				try {
					value = m_ap.getProp(me.getPropId());
				} catch (PropertyException e) {
					AdminProp.sUnexpectedException(e);
				}
			}
			if (value == null) {
				if (!me.hasMoreElements()) {
					break;
				}
				me = (AdminPropertyChangeEvent)me.nextElement();
				continue;
			}
			switch (me.getPropId()) {
			case IAdminProp.PR_IMAGE:
				try {
					Image image = null;
					// The encoding is read from PR_STATUS at event time, not from the flags given
					// to the constructor; a missing status counts as 0, so the value is treated as
					// a file name.
					Integer ip = (Integer)m_ap.getProp(IAdminProp.PR_STATUS);
					int params = 0;
					if (ip != null) {
						params = ip.intValue();
					}
					// bit 0x20: value holds raw image data
					if ((params & 0x20) != 0) {
						image = Toolkit.getDefaultToolkit().createImage(
								((ByteArrayOutputStream)value).toByteArray());
					} else {
						String fileName = (String)value;
						if (fileName != null) {
							image = loadImage(fileName, null);
						}
						// A missing or unloadable file falls back to the blank image, so the
						// canvas shows an empty picture.
						if (image == null) {
							image = AdminUtil.loadImage("images/blank.gif", null);
						}
					}
					// The old image is flushed to release its pixel data, unless the same object
					// is being set again.
					Image prevImage = m_image.getImage();
					if (prevImage != image && prevImage != null) {
						prevImage.flush();
					}
					m_image.setImage(image);
					// Views built by createImageView pass no scroll pane, so this relayout happens
					// only when one was given to the constructor.
					if (m_sp != null) {
						m_sp.doLayout();
					}
				} catch (Exception e) {
					AdminProp.sUnexpectedException(e);
				}
				break;
			// file command
			case IAdminProp.PR_FILE_ACTION:
				// File commands act only when a file is loaded, and each writes the same action
				// value back to PR_FILE_ACTION afterwards. Revert and update both reload from
				// disk, dropping unsaved edits; delete backs the file up first. An exception from
				// these steps is shown in an ErrorAlert.
				if (m_fileName != null) {
					try {
						switch (((Integer)value).intValue()) {
						case IAdminProp.FILE_ACTION_SAVE:
							saveFile();
							m_ap.setProp(IAdminProp.PR_FILE_ACTION, value);
							break;
						case IAdminProp.FILE_ACTION_REVERT:
							loadFile();
							m_ap.setProp(IAdminProp.PR_FILE_ACTION, value);
							break;
						case IAdminProp.FILE_ACTION_UPDATE:
							loadFile();
							m_ap.setProp(IAdminProp.PR_FILE_ACTION, value);
							break;
						case IAdminProp.FILE_ACTION_DELETE:
							Util.backup(m_fileName);
							new File(m_fileName).delete();
							m_ap.setProp(IAdminProp.PR_FILE_ACTION, value);
							break;
						}
					} catch (Exception e) {
						new ErrorAlert(AdminUtil.getFrame(this), e);
					}
				}
				break;
			case IAdminProp.PR_FILE_NAME:
				setFileName((String)value);
				break;
			case IAdminProp.PR_TEXT:
				value = (String)value;
				if (value == null) {
					value = "";
				}
				m_text.setText((String)value);
				break;
			case IAdminProp.PR_FILE_LINE:
				gotoLine(((Integer)value).intValue());
				break;
			case IAdminProp.PR_FILE_OFFSET:
				gotoOffset(((Integer)value).intValue());
				break;
			// font name, size, style
			case IAdminProp.PR_FONT_NAME:
			case IAdminProp.PR_FONT_SIZE:
			case IAdminProp.PR_FONT_STYLE:
				// Font properties matter only in text mode, where m_text exists.
				if (m_text != null) {
					initFont();
				}
				break;
			}
			if (!me.hasMoreElements()) {
				break;
			}
			me = (AdminPropertyChangeEvent)me.nextElement();
		} while (true);
	}

	/**
	 * Reads the view-status flags and the image value in one getProps call. In image mode the
	 * value is raw bytes when FILE_VIEW_STATUS_USE_RAW_IMAGE is set, otherwise a file name, with
	 * the blank image as fallback; in text mode no image is built. The view is created with no
	 * scroll pane either way.
	 */
	public static Component createImageView(
			IAdminProp ap, EditorOwner owner) 
	{
		Image image = null;
		int flags = 0;
		try {
			Object[] vals = ap.getProps(new int[] { IAdminProp.PR_FILE_VIEW_STATUS, IAdminProp.PR_IMAGE } );
			Integer iparams = (Integer)vals[0];
			if (iparams != null) {
				flags = iparams.intValue();
			}
			if ((flags & IAdminProp.FILE_VIEW_STATUS_USE_TEXT) == 0) {
				if ((flags & IAdminProp.FILE_VIEW_STATUS_USE_RAW_IMAGE) != 0) {
					image = Toolkit.getDefaultToolkit().createImage(
							((ByteArrayOutputStream)vals[1]).toByteArray());
				} else {
					String fileName = (String)vals[1];
					if (fileName != null) {
						image = loadImage(fileName, null);
					}
				}
				if (image == null) {
					image = AdminUtil.loadImage("images/blank.gif", null);
				}
			}
		} catch (PropertyException e) {
			AdminProp.sUnexpectedException(e);
		}
		if ((flags & IAdminProp.FILE_VIEW_STATUS_USE_TEXT) != 0) {
			return new ImageView( ap, 	owner, image, 		null, flags );
		} else {
			return new ImageView( ap, 	owner, image, 		null, flags );
		}
	}

	/**
	 * Loads synchronously: the shared MediaTracker blocks on ID 0 until the image finishes, with
	 * one retry if it reports an error, and the image is removed afterwards so the tracker holds
	 * nothing between calls. The method is synchronized because every call uses that one tracker
	 * and ID. A NullPointerException gives null; any other exception is shown, and the image
	 * object is still returned.
	 */
	public static synchronized Image loadImage(String name, Component c) {
		Image image = null;
		try {
			image = Toolkit.getDefaultToolkit().getImage(name);
			if (_tracker == null) {
				// The tracker is made once, against the frame of the first caller's component.
				_tracker = new MediaTracker(AdminUtil.getFrame(c));
			}
			_tracker.addImage(image, 0);
			_tracker.waitForID(0);
			if (_tracker.isErrorID(0)) {
				_tracker.removeImage(image, 0);
				_tracker.addImage(image, 0);
				_tracker.waitForID(0);
			}
			_tracker.removeImage(image, 0);
		} catch (NullPointerException npe) {
			AdminProp.sUnexpectedException(npe);
			return null;
		} catch (Exception e) {
			new ErrorAlert(AdminUtil.getFrame(c), e);
		}
		return image;
	}

	/**
	 *
	 * IAdminPropSink API
	 *
	 */

	public boolean displayObject(Object obj) {
		return (getObject() == obj);
	}

	/*
	** getObject --
	*/
	public Object getHelpObject() { return getObject(); }
	public Object getObject() {return m_ap; }

	public boolean setObject(Object ap) {
		return false;
	}

	public int getEditorType() {
		return IAdminProp.STATUS_USE_IMAGE_VIEW;
	}

	public void setupToolbar(int scope) {}; 
	public boolean isModified(StringBuffer errorMsg) 
	{
		return false;
	}
	public void revert() {}
	public boolean commit()
	{ return true; }
	public void update() {};
	public IAdminProp[] getCommandList() { return null; }
	public IAdminProp properties() { return null; }
	public void shutdown() {
		m_ap.removeAdminPropertyChangeListener(this);
	}

	/*
	** TextListener implementation
	*/

	public void textValueChanged(TextEvent e) 
	{
		// Edits count as unsaved only when the text came from a file; the flag gates saveFile, and
		// PR_FILE_MODIFIED publishes it on the property.
		if ( m_fileName != null )
			try {
				m_fileModified = true;
				m_ap.setProp( IAdminProp.PR_FILE_MODIFIED, Boolean.TRUE );
			} catch (Exception ale) {}
	}

	public void keyTyped(KeyEvent evt) {}
	public void keyPressed(KeyEvent evt) {}
	public void keyReleased(KeyEvent evt) {}

	/**
	 *
	 * File command methods
	 *
	 */

	/**
	 *
	 * save current file.
	 *
	 */
	public void saveFile() {
		// Nothing is written unless a file is loaded and its text changed since the last load or
		// save. The old file is backed up before FileWriter truncates it.
		if (m_fileName != null && m_fileModified) {
			File file = new File(m_fileName);
			FileWriter fWriter = null;
			try {
				Util.backup(m_fileName);
				fWriter = new FileWriter(file);
				String text = m_text.getText();
				// When the loaded file had carriage returns, each bare \n becomes \r\n again, e.g.
				// "a\nb" is written as "a\r\nb". After an insert, i and len both advance so the
				// loop steps onto the shifted \n, which now follows \r and is left alone.
				if (m_useReturnCharacters && text.indexOf('\n') >= 0) {
					StringBuffer sb = new StringBuffer(text);
					int len = sb.length();
					for (int i = 0; i < len; i++) {
						if (sb.charAt(i) == '\n') {
							if (i == 0 || sb.charAt(i - 1) != '\r') {
								sb.insert(i, '\r');
								i++; len++;
							}
						}
					}
					text = sb.toString();
				}
				fWriter.write(text, 0, text.length());
				// Both flags are cleared only after a write that threw nothing.
				m_fileModified = false;
				m_ap.setProp( IAdminProp.PR_FILE_MODIFIED, Boolean.FALSE );
			} catch (Exception e) {
				new ErrorAlert(AdminUtil.getFrame(this), e);
			} finally {
				try {
					if (fWriter != null) {
						fWriter.close();
					}
				} catch (Exception e) {
					new ErrorAlert(AdminUtil.getFrame(this), e);
				}
			}
		}
	}

	/**
	 *
	 * Set file name of image file and load it.
	 *
	 */
	public void setFileName(String name) {
		m_fileName = name;
		loadFile();
	}

	/**
	 *
	 * Load the current file into the text area, if a file name is set.
	 *
	 */
	public void loadFile() {
		// m_text is created or emptied and the CR flag reset before the existence check, so a
		// missing file or a directory leaves an empty text area.
		if (m_fileName == null ) {
			return;
		}
		File file = new File(m_fileName);
		if (m_text == null) {
			m_text = new AdminTextArea("");
		} else {
			m_text.setText("");
		}
		m_useReturnCharacters = false;
		if (!file.exists() || file.isDirectory() == true) {
			return;
		}

		FileReader fReader = null;
		try {
			fReader = new FileReader(file);
			char[] buf = new char[1024];
			// Reads 1024 characters at a time while the reader is ready. Each \r is dropped by
			// compacting the buffer in place, and only sets m_useReturnCharacters so saveFile can
			// restore CRLF endings.
			while (fReader.ready()) {
				int len = fReader.read(buf, 0, buf.length);
				if (len > 0) {
					int count = 0;
					for (int i = 0; i < len; i++) {
						if (buf[i] == '\r') {
							m_useReturnCharacters = true;
						} else {
							buf[count++] = buf[i];
						}
					}
					m_text.append(new String(buf, 0, count));
				} else {
					break;
				}
			}
			// A finished load marks the text unmodified and publishes the file name on the
			// property.
			m_fileModified = false;
			m_ap.setProp( IAdminProp.PR_FILE_MODIFIED, Boolean.FALSE );
			m_ap.setProp( IAdminProp.PR_FILE_NAME, m_fileName );
		} catch (Exception e) {
			new ErrorAlert(AdminUtil.getFrame(this), e);
		} finally {
			try {
				if (fReader != null) {
					fReader.close();
				}
			} catch (Exception e) {
				new ErrorAlert(AdminUtil.getFrame(this), e);
			}
		}
	}

	/**
	 *
	 * initialize font
	 *
	 */
	public void initFont() {
		String name;
		Integer styleInt;
		Integer sizeInt;
		Integer sizeDelta;
		try {
			name = (String)m_ap.getProp(IAdminProp.PR_FONT_NAME);
			styleInt = (Integer)m_ap.getProp(IAdminProp.PR_FONT_STYLE);
			sizeInt = (Integer)m_ap.getProp(IAdminProp.PR_FONT_SIZE);
			sizeDelta = (Integer)m_ap.getProp(IAdminProp.PR_FONT_SIZE_DELTA);
		} catch (Exception e) {
			return;
		}
		// With no font property set at all, the text area keeps its current font.
		if (name == null && styleInt == null && sizeInt == null &&
				sizeDelta == null) {
			return;
		}
		Component navigator = AdminUtil.getNavigator();
		Font font = navigator.getFont();
		int style = 0, size = 0;
		if (name == null) {
			name = font.getName();
		}
		if (styleInt == null) {
			style = font.getStyle();
		} else {
			// Style 1 is bold and 2 italic; any other value leaves 0, which is Font.PLAIN.
			switch (styleInt.intValue()) {
			case 1:
				style = Font.BOLD;
				break;
			case 2:
				style = Font.ITALIC;
				break;
			}
		}
		if (sizeInt == null) {
			size = font.getSize();
		} else {
			size = sizeInt.intValue();
		}
		// Clamping to 8..36 happens only when a delta is set, e.g. size 12 with delta -6 gives 6,
		// raised to 8; a size without a delta is used as given.
		if (sizeDelta != null) {
			size += sizeDelta.intValue();
			if (size < 8) {
				size = 8;
			} else if (size > 36) {
				size = 36;
			}
		}
		font = new Font(name, style, size);
		m_text.setFont(font);
	}

	/**
	 *
	 * go to a line #.
	 *
	 */
	public void gotoLine(int lineNum) {
		int caretPos = 0;
		// Negative line numbers go to the first line.
		if (lineNum < 0) {
			lineNum = 0;
		}
		caretPos = m_text.getLineStartOffset(lineNum);
		m_text.setCaretPosition(caretPos);
	}

	/**
	 *
	 * go to offset. if offset is greater than end of line,
	 * caret is set at eoln.
	 *
	 */
	public void gotoOffset(int offset) {
		String text = m_text.getText();
		int caretPos = m_text.getCaretPosition();
		// Walks back from the caret to the start of its line, then finds that line's end or the
		// text end. E.g. with "ab\ncdef" and the caret at 5 the line spans 3..7, so offset 2 puts
		// the caret at 5 and offset 9 at 7.
		while (caretPos > 0) {
			if (text.charAt(caretPos - 1) != '\n') {
				caretPos--;
			} else {
				break;
			}
		}
		int eoln = text.indexOf('\n', caretPos);
		if (eoln < 0) {
			eoln = text.length();
		}
		if (offset < 0) {
			offset = 0;
		}
		if ((eoln - caretPos) < offset) {
			m_text.setCaretPosition(eoln);
		} else {
			m_text.setCaretPosition(caretPos + offset);
		}
	}

	/*
	** SELF 	-- the AdminProperty for this object
	** m_sp -- probably should go
	*/
	IAdminProp m_ap;
	AdminScrollPane m_sp;
	AdminImageCanvas m_image;
	AdminTextArea m_text;
	String m_fileName;
	boolean m_fileModified;
	/**
	 * Set when the loaded file contained \r; saveFile uses it to write CRLF line endings.
	 */
	boolean m_useReturnCharacters;
	/**
	 * Shared by all views and used only inside the static synchronized loadImage.
	 */
	static MediaTracker _tracker;
}
