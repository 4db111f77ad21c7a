package oracle.ldap.admin.client.propEditors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FileDialog;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminFrame;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * The component callers get from createImageSelectorView is the FileDialog, not this frame; the
 * frame only owns the dialog and keeps the property and owner passed in.
 */
public class ImageSelectorView 
extends AdminFrame
implements IEditor
{

	public static boolean DEBUG = false;

	/*
	** createImageSelectorView --
	**  -- Here, we'll use a FileDialog to browse for a file.  We'll then set our own 
	**     filter to the dialog, so that only valid image files are displayed in the dialog
	*/

	public static Component createImageSelectorView(IAdminProp ap, EditorOwner owner) 
	{

		ImageSelectorView me = new ImageSelectorView(ap, owner);
		FileDialog fd = new FileDialog( me );
		fd.setFilenameFilter( new ImageFileFilter());
		fd.setSize( fd.getPreferredSize());
		// Fixed screen position; the dialog is sized to its own preferred size just above.
		fd.setLocation(50, 50);
		fd.setBackground(Color.white);

		return fd; 
	}

	public ImageSelectorView(IAdminProp ap, EditorOwner owner)
	{
		// Set the IAdminProp and EditorOwner
		m_ap = ap;
		m_owner = owner;
	}

	/*
	** getPreferredSize --
	*/
	public Dimension getPreferredSize() {
		return new Dimension( 800, 420 );
	}

	/*
	** getMinimumSize --
	*/
	public Dimension getMinimumSize() {
		// Minimum equals preferred, so layouts cannot shrink this frame below 800 by 420.
		return getPreferredSize() ;
	}

	/*
	** setFileName --
	*/
	public void setFileName(String name) 
	{
		// A PropertyException is swallowed; m_fileName only takes the new name once the
		// property was updated.
		try {
			// property id of the selected image file
			m_ap.setProp( 1048577, name );
			m_fileName = name;
		} catch (PropertyException ale) {}
	}

	/*
	**  displayObject --
	*/
	public boolean displayObject(Object obj)
	{
		// Identity comparison: only the exact property instance this view was built with matches.
		return (getObject() == obj);
	}

	/*
	** getObject --
	*/
	public Object getHelpObject() { return getObject(); }
	public Object getObject() {return m_ap; }

	public boolean setObject(Object ap) {
		// Rebinding is refused; the view stays tied to the property given at construction.
		return false;
	}

	/*
	**  getEditorType --
	*/
	public int getEditorType() {
		return IAdminProp.STATUS_USE_IMAGE_SELECTOR_VIEW;
	}

	/*
	** Toolbar --
	*/
	public void setupToolbar(int scope) {}; 

	/**********************************************
	 **** IAdminPropSink support object functions
	 **********************************************/

	public IAdminProp[] getCommandList() { return null; }
	public IAdminProp properties() { return null; }
	public void shutdown() {}

	/**********************************************
	 **** EditorBehavior support methods
	 **********************************************/

	/**
	 Return true if the object being edited has been modified
	 **/
	public boolean isModified(StringBuffer errorMsg) 
	{
		// Prints trace markers and returns false on both paths, whether or not a file name has
		// been set.
		System.out.println("1100");
		if( m_fileName == null ) {
			System.out.println("1101");
			return false;
		}
		System.out.println("1102");
		return false;
	}

	/**
	 Notification to revert changes
	 **/
	public void revert()
	{ }

	/**
	 Synchronize edits with data value(s)
	 **/
	public boolean commit()
	{
		boolean success = true;

		try {
			// On failure the error is shown and false is returned, so the caller learns the save
			// did not complete.
			m_ap.saveChanges(0);
		} catch (SaveChangeException sce) {
			new ErrorAlert( AdminUtil.getFrame(this), sce );
			success = false;
		}
		return success;  
	}

	/**
	 Notification to update edits to changes
	 **/
	public void update()
	{ }


	/*
	** SELF 	-- the AdminProperty for this object
	** m_owner  -- the EditorOwner 
	*/
	IAdminProp m_ap;
	EditorOwner m_owner;

	String m_fileName = null;

}
