package oracle.ldap.admin.client.propEditors;

import java.awt.Dimension;

import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * Label cell of the grid. The stored initial value is the label text without the appended colon,
 * while getText() returns the displayed text with it.
 */
class GridViewLabel extends AdminLabel
  
                     implements GridViewItem {
  GridView   m_parent;
  IAdminProp m_ap;
  Object     m_initValue;
  Object     m_rollbackValue;
  
  int        m_propId;
  int        m_extraSize = 0;

  public GridViewLabel(GridView parent, IAdminProp ap,
                        int propId, boolean noCacheProp,
                        String labelStr) {
    // A colon is appended only when the trimmed label has text. For example, "Name" is shown as
    // "Name:" and "  " is shown unchanged.
    this(parent, ap, propId, noCacheProp, labelStr,
        labelStr != null && labelStr.trim().length() > 0 ? ":" : "");
    
  }
  public GridViewLabel(GridView parent, IAdminProp ap,
                        int propId, boolean noCacheProp,
                        String labelStr, String colonStr) {
    
    super(labelStr+colonStr, 2);
    m_parent  = parent;
    m_ap      = ap;
    m_propId  = propId;
    // A null label is stored as "<nolabel>", the same marker isModified treats as unchanged when
    // no baseline is held.
    if (labelStr == null) labelStr = "<nolabel>";
    m_initValue = labelStr;
  }
  // GridViewComponent impl
  /**
   * Get the property id associated with the component
   */
  public int getPropId() { return m_propId; }

  /**
   * Get the current value of the component, i.e. the label text
   */
  public Object  getItemValue() { return getText(); }
  /**
   * Get the initial value of the component. Used for
   * restoring the original state of the component
   */
  public Object  getInitValue() { return m_initValue; }

  /**
   * Set the initial value of the component
   */
  public void    setInitValue(Object newv) {
    m_initValue = newv;
  }
  /**
   * Set the interface object and refresh the value from it
   */
  public boolean setObject(Object ap) {
    m_ap = (IAdminProp)ap;
    update();
    return true;
  }

  /**
   * Sets the item value.
   */
  public void    setItemValue(Object value) {
    setText((String)value);
  }
  /**
   * Extra width added on to the preferred width
   */
  public void setExtraSize(int extra) { m_extraSize = extra; }
  /**
   * Clean up any resources
   */
  public void    shutdown() {}

  /**
   * Checks if the status of th component has been modified
   * @param strs not used
   * @return whether the component has been modified
   */
  public boolean  isModified(StringBuffer strs) {
    Object objs = m_initValue;
    // Sync properties compare against the rollback value instead of the initial value.
    if( m_parent.isSyncProp(m_propId)) {
      objs = m_rollbackValue;
    }
    // With no baseline, only the "<nolabel>" text counts as unmodified.
    return objs == null ?
            !"<nolabel>".equals(getItemValue()) : !objs.equals(getItemValue());
  }
  /**
   * revert the component to its  original state
   */
  public void    revert() {
    setText(m_initValue.toString());
  }

  /**
   * Updates the value from the interface.
   */
  public void    update() {
    try {
      // The property is read first so that revert() can show it as the new text.
      m_initValue = m_ap.getProp(getPropId());
      revert();
    } catch (PropertyException pe) {
      AdminProp.sUnexpectedException(pe);
    }
  }

  public void    commit() {
    m_initValue = getItemValue();
  }

  boolean useMinSizing = true;
  public void    disableMinSizing()
  {
      useMinSizing = false;
      return;
  }

  /**
   * The width is raised to at least 100 unless min sizing is disabled, and the extra size is added
   * after that. For example, a preferred width of 60 with extra 20 gives 120.
   */
  public Dimension getPreferredSize()
  {
    Dimension ret = super.getPreferredSize();
    if( useMinSizing ) {
      if( ret.width < 100 ) {
        ret.width = 100;
      }
    }
    ret.width += m_extraSize;
    return ret;
  }
}
