/*
 * Holds an image file name for a modal dialog and builds a JpegAttr that loads that file, offering
 * it as the dialog's single table selection.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class ImageSelector extends AdminProp
{

  public static boolean DEBUG = false;

  String m_fileName = "";
  AdminProp m_imageObj = null;

  public Object getProp(int iid)
    throws PropertyException
    {
      switch (iid) {
      case 1048577:
        return m_fileName;

      case PR_STATUS:
        return new Integer(16777216);
        
      case PR_MODAL:
        return Boolean.TRUE;
      
      // Creates the image object on first use when a file name is known. The returned one-element
      // array may hold null if no name was ever set.
      case PR_TABLE_SELECTION:
        if (m_imageObj == null && m_fileName.length() > 0)
          m_imageObj = new JpegAttr(m_fileName);
        AdminProp[] ret = new AdminProp[1];
        ret[0] = m_imageObj;
        return ret;
              
      default:
        return super.getProp(iid);
      }
    }

  public void setProp(int iid, Object val)
    throws PropertyException
    {
      switch (iid) {
      // The first non-empty name creates a JpegAttr that reads the file. Later names are forwarded
      // as PR_FILE_NAME, which makes the existing object reload. In every case the value also
      // reaches the base class below.
      case 1048577:
        m_fileName = (String) val;
        if (m_imageObj == null && m_fileName.length() > 0)
          m_imageObj = new JpegAttr(m_fileName);
        else if (m_imageObj != null)
          m_imageObj.setProp(JpegAttr.PR_FILE_NAME, val);
        break;
      }
      super.setProp(iid, val);
    }

  public void saveChanges(int iid)
    throws SaveChangeException
    {
      // Saving does nothing more than notify through handleLOVNotification with the current debug
      // flag.
      handleLOVNotification(this, DEBUG);
    }

}
