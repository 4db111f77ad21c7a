/*
 * Keeps JPEG bytes in memory for display through PR_IMAGE. Each constructor either writes supplied
 * bytes to a .jpg file, named from m_imgFileLoc plus "foo" or a caller suffix, or reads an
 * existing file into memory. PR_STATUS reports one of two values depending on whether any byte
 * buffer is held. I/O errors are printed and never thrown, so callers must check the image state
 * themselves.
 */
package oracle.ldap.admin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

class JpegAttr extends AdminProp {

  final static int PR_NOTASCII_DISP = 1454080;
  final static int PR_FILE_NAME = 1060865;

  /**
   * Used as a prefix joined straight onto the file name, so a directory value must end with a
   * separator. For example, "/tmp/" with suffix "3" gives "/tmp/3.jpg". Only the three-argument
   * constructor sets it; the empty default means the current directory.
   */
  String         m_imgFileLoc = "";
  ByteArrayOutputStream m_img;
  String m_fileName = "";

  public JpegAttr() {
  }

  // one file approach
  public JpegAttr(ByteArrayOutputStream img) {
    m_img  = img;

    try {
      if (m_img != null) {
        // Field initializers have already run, so this always targets "foo.jpg" in the current
        // directory. A null buffer writes no file and leaves m_img null.
        File fName = new File(m_imgFileLoc+"foo.jpg");
        if (fName.isFile())
          fName.delete();
        FileOutputStream fw = new FileOutputStream(m_imgFileLoc + "foo.jpg");
        try {
          fw.write(img.toByteArray());
        } finally {
          fw.close();
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  // one file uniqueness --a suffix string added -- approach
  public JpegAttr(ByteArrayOutputStream img, String idx) {
    m_img  = img;

    try {
      if (m_img != null) {
        File fName = new File(
                              m_imgFileLoc + idx + ".jpg");
        if (fName.isFile())
          fName.delete();
        FileOutputStream fw = new FileOutputStream(m_imgFileLoc +
                                                   idx + ".jpg");
        try {
          fw.write(img.toByteArray());
        } finally {
          fw.close();
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  // multiple file approach
  public JpegAttr(ByteArrayOutputStream[] img) {
    saveImage2File(img, "foo");
  }

  // multiple file approach -- a suffix string added to uniqueness
  public JpegAttr(ByteArrayOutputStream[] img, String idx) {
    saveImage2File(img, idx);
  }

  public JpegAttr(String imgLoc, ByteArrayOutputStream[] img, String idx) {
    m_imgFileLoc =  imgLoc;
    saveImage2File(img, idx);
  }

  // loads the image from the given file
  public JpegAttr(String filename) {
    updateImageObj(filename);
  }

  /**
   * Deletes any existing file of the same name, then writes only the first buffer. Later elements
   * are ignored, and a null first buffer leaves an empty file. m_img is set from img[0] even if
   * the write failed.
   */
  void saveImage2File(ByteArrayOutputStream[] img, String idx) {
    try {
      File fName = new File(
                            m_imgFileLoc+idx+".jpg");

      if (fName.isFile())
        fName.delete();

      FileOutputStream fw = new FileOutputStream( m_imgFileLoc+idx+".jpg");
      try {
        if (img[0] != null)
          fw.write(img[0].toByteArray());
      } finally {
        fw.close();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    m_img = img[0];
  }

  public void registerMessages() 
  {
    super.registerMessages();
    registerProp(PR_NOTASCII_DISP, "", "");
  }

  public void initProps()
    throws PropertyException
    {
      // Gives the file view status the value 32 whenever properties are initialised.
      setProp(PR_FILE_VIEW_STATUS, new Integer(32));
    }

  public Object getProp(int iid)
    throws PropertyException
    {
      switch (iid)
        {
        case PR_IMAGE:
          return m_img;
        case PR_STATUS:
          if (m_img == null)
            return new Integer(8192);
          else
            return new Integer(524288);
        default:
          return super.getProp(iid);
        }
    }

  public void setProp(int vid, Object vval)
    throws PropertyException
    {
      String fName;

      switch(vid)
        {
        // Reloads the image from the new path and returns early, so the base class never receives
        // PR_FILE_NAME.
        case PR_FILE_NAME:
          fName = (String)vval;
          m_fileName = fName;
          updateImageObj(fName);
          return;

        default:
          break;
        }
      super.setProp(vid, vval);
    }

  public void saveChanges(int editMode)
    throws SaveChangeException
    {
      // do nothing.  This is okay!
    }

  private void updateImageObj(String filename) {
    try {
      String dirStr = "";
      String imgStr = "";

      m_fileName = filename;

      // Splits at the last '/', e.g. "/img/a.jpg" gives dir "/img" and file "a.jpg". A name
      // without '/' is resolved against the current directory.
      int idx = filename.lastIndexOf('/');
      dirStr = idx < 0 ? null : filename.substring(0, idx);
      imgStr = filename.substring(idx+1);

      // The buffer is replaced before the file is opened, so a missing or unreadable file leaves
      // an empty but non-null buffer, and PR_STATUS then takes its non-null branch.
      m_img = new ByteArrayOutputStream();

      File f = new File(dirStr, imgStr);
      FileInputStream fip = new FileInputStream(f);
      int aByte;

      try {
        // treat the input stream as one byte array always
        while ((aByte = fip.read()) != -1)
          m_img.write(aByte);
      } finally {
        fip.close();
      }
    }
    catch (Exception e)
      {
        e.printStackTrace();
      }
  }
}
