/*
 * Lays out two child editors inside a splitter and acts as a single editor over them. The children
 * are built by EditorFactory from the first two entries of PR_SPLIT_PANEL_OBJ_LIST, or passed in
 * directly, and a missing one becomes a no-editor label. Toolbar, modification, commit, revert,
 * update and shutdown calls fan out to whichever children are editors, and their command lists are
 * merged. A change to the object list tears the panel down and rebuilds it, and the nested
 * splitter places its first divider from the first child's preferred size.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.client.common.AdminSplitter;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

public class SplitPanelView extends AdminPanel implements IEditor, AdminPropertyChangeListener, PropertyChangeListener {

  public static boolean DEBUG = false;

  IAdminProp m_ap;
  MyAdminSplitter m_splitter;
  /**
   * Mirrors m_c1 and m_c2 so the IEditor methods can loop over both children; init keeps the array
   * and the two fields in step.
   */
  Component[] m_cs = new Component[2];
  Component m_c1;
  Component m_c2;
  boolean m_layoutVertical;

  /**
   * Kept so a rebuild after an object-list change can create the new editors with the same owner.
   */
  EditorOwner m_owner;

  public SplitPanelView(IAdminProp ap, EditorOwner owner, boolean layoutVertical) {
    m_ap = ap;
    AdminUtil.addAdminPropertyChangeListener(m_ap, this);

    init(owner, layoutVertical);
    AdminUtil.setBackground(this);
  }

  public SplitPanelView(IAdminProp ap, Component c1, Component c2, boolean layoutVertical) {
    m_ap = ap;
    AdminUtil.addAdminPropertyChangeListener(m_ap, this);

    init(c1, c2, layoutVertical);
    AdminUtil.setBackground(this);
  }

  public void adminPropertyChange(AdminPropertyChangeEvent e) {
    while (true) {
      switch (e.getPropId()) {
      case IAdminProp.PR_SPLIT_PANEL_OBJ_LIST:
        // Only a change on this panel's own object triggers a rebuild. The same id arriving from a
        // child object, which init also listens to, is ignored.
        if (e.getSource() == m_ap) {
          boolean layoutVertical = true;

          try {
            Integer style = (Integer) m_ap.getProp(IAdminProp.PR_SPLIT_PANEL_LAYOUT);

            if (style != null) {
              // Value 2 selects vertical layout and any other value horizontal; an absent value or
              // a read failure keeps vertical.
              layoutVertical = (style.intValue() == 2) ? true : false;
            }
          }
          catch (PropertyException ue) {
            AdminProp.sUnexpectedException(ue);
          }

          // The old children and splitter are dropped, and shutdown closes the old child editors
          // before init builds the new pair and fixup refreshes the panel.
          removeAll();
          AdminUtil.addAdminPropertyChangeListener(m_ap, this);
          shutdown();
          init(m_owner, layoutVertical);
          AdminUtil.fixup(this);
        }
        break;

      case IAdminProp.PR_VISIBLE_PROPERTY_LIST:
        // Routed to propertyChange with a null event, the same handler the splitter notifies; that
        // handler's body is empty.
        propertyChange(null); // Leap to PropertyChange routine
        break;
      }

      if (!e.hasMoreElements()) {
        return;
      }
      e = (AdminPropertyChangeEvent) e.nextElement();
    }
  }

  public void init(EditorOwner owner, boolean layoutVertical) {
    m_owner = owner;
    IAdminProp[] objs;

    try {
      objs = (IAdminProp[]) m_ap.getProp(IAdminProp.PR_SPLIT_PANEL_OBJ_LIST);
    }
    catch (PropertyException ue) {
      debugMessageLn("Couldn't get object list " + ue);
      return;
    }

    if (objs == null) {
      debugMessageLn("No property list!!");
      return;
    }

    try {

      // Needs at least two entries, since a shorter array throws into the catch below. A null
      // entry is still handed to the factory, and a null editor is turned into a no-editor label
      // by the other init.
      init(EditorFactory.getEditor(objs[0], owner), EditorFactory.getEditor(objs[1], owner), layoutVertical);

      // add listener only if object != null
      if (objs[0] != null) {
        objs[0].addAdminPropertyChangeListener(this);
      }
      if (objs[1] != null) {
        objs[1].addAdminPropertyChangeListener(this);
      }

    }
    catch (Exception ue) {
	    AdminProp.sUnexpectedException(ue);
    }
  }

  public void init(Component c1, Component c2, boolean layoutVertical) {
    m_layoutVertical = layoutVertical;
    // Sets a fresh BorderLayout and adds the splitter at the centre; on a rebuild the caller has
    // already removed the old contents.
    setLayout(new BorderLayout());

    try {
      m_cs[0] = m_c1 = c1;
      if (m_c1 == null) {
        m_cs[0] = m_c1 = new AdminLabel(ClientLang.getStrNoEditor());
      }

      m_cs[1] = m_c2 = c2;
      if (m_c2 == null) {
        m_cs[1] = m_c2 = new AdminLabel(ClientLang.getStrNoEditor());
      }
      if (m_splitter != null) {
        m_splitter.removePropertyChangeListener(this);
      }
      
      m_splitter = new MyAdminSplitter(this, m_c1, m_c2, layoutVertical);
      m_splitter.addPropertyChangeListener(this);
      add("Center", m_splitter);
    }
    catch (Exception ue) {
	    AdminProp.sUnexpectedException(ue);
    }
  }

  String getEditorName(Component c) {
    String name = c.getClass().getName();

    // Strips the package: for a.b.ListView it gives ListView. With no dot, lastIndexOf returns -1
    // and the whole name is kept.
    return name.substring(name.lastIndexOf(".") + 1);
  }

  void printState() {
    Dimension dim = m_c1.getPreferredSize();

    System.out.print("\n" + getEditorName(m_c1) + ": c1 pref (w=" + dim.width + " h=" + dim.height);

    dim = m_c1.getSize();
    System.out.println(") size (w=" + dim.width + " h=" + dim.height + ") obj=" + (m_c1 instanceof IEditor ? ((IEditor) m_c1).getObject() : ""));

    dim = m_c2.getPreferredSize();
    System.out.print(getEditorName(m_c2) + ": c2 pref (w=" + dim.width + " h=" + dim.height);

    dim = m_c2.getSize();
    System.out.println(") c2 size (w=" + dim.width + " h=" + dim.height + ") obj=" + (m_c2 instanceof IEditor ? ((IEditor) m_c2).getObject() : ""));
  }

  public static Component createSplitPanelView(IAdminProp ap, EditorOwner owner) {
    boolean layoutVertical = true;

    try {
      Integer style = (Integer) ap.getProp(IAdminProp.PR_SPLIT_PANEL_LAYOUT);

      if (style != null) {
        layoutVertical = (style.intValue() == 2) ? true : false;
      }
    }
    catch (PropertyException ue) {
	    AdminProp.sUnexpectedException(ue);
    }

    return new SplitPanelView(ap, owner, layoutVertical);
  }
    
  void debugMessageLn(String m) {
    // Prints unconditionally; DEBUG is not consulted.
    System.out.println(m);
  }

  public Dimension getPreferredSize() {
    Dimension size = super.getPreferredSize();

    // Asks for 100 pixels more height than the layout computes, and getMinimumSize reports this
    // same value.
    return new Dimension(size.width, size.height + 100);
  }

  public Dimension getMinimumSize() {
    return getPreferredSize();
  }

  // IEditor Interface
  // Returns true if this editor can handle this object
  //
  public boolean displayObject(Object ap) {
    boolean possible;

    if (getObject() == ap) {
      return true;
    }

    possible = false;
    // Otherwise the panel can show the object when either child can, after unwrapping it from any
    // scroll box. This method, setupToolbar and isModified unwrap before the IEditor test; revert,
    // commit, update and shutdown test m_cs directly.
    for (int i = 0; i < m_cs.length; i++) {
      Component comp;

      if ((comp = AdminUtil.removeScrollBox(m_cs[i])) instanceof IEditor) {
        try {
          if (((IEditor) comp).displayObject(ap)) {
            possible = true;
            break;
          }
        }
        catch (ClassCastException e) {
  	      AdminProp.sUnexpectedException(e);
        }
      }
    }
    return possible;
  }

  // For getting help's context sensitive info.
  public Object getHelpObject() {
    return getObject();
  }

  public Object getObject() {
    return m_ap;
  }

  public boolean setObject(Object o) {

    return false;
  }

  public int getEditorType() {

    return IAdminProp.STATUS_USE_SPLIT_PANEL_VIEW;
  }

  public void setupToolbar(int apn) {
    for (int i = 0; i < m_cs.length; i++) {
      Component comp;

      if ((comp = AdminUtil.removeScrollBox(m_cs[i])) instanceof IEditor) {
        try {
          ((IEditor) comp).setupToolbar(apn);
        }
        catch (ClassCastException e) {
	        AdminProp.sUnexpectedException(e);
        }
      }
    }
  }

  public boolean isModified(StringBuffer apn) {
    boolean changed = false;

    for (int i = 0; i < m_cs.length; i++) {
      Component comp;

      if ((comp = AdminUtil.removeScrollBox(m_cs[i])) instanceof IEditor) {
        try {
          // Stops at the first modified child, so the second is not asked and adds nothing to apn.
          if (((IEditor) comp).isModified(apn)) {
            changed = true;
            break;
          }
        }
        catch (ClassCastException e) {
	        AdminProp.sUnexpectedException(e);
        }
      }
    }
    return changed;
  }

  public void revert() {
    for (int i = 0; i < m_cs.length; i++) {
      if (m_cs[i] instanceof IEditor) {
        try {
          ((IEditor) m_cs[i]).revert();
        }
        catch (ClassCastException e) {
	        AdminProp.sUnexpectedException(e);
        }
        }
    }
  }

  public boolean commit() {
    boolean retval = true;

    for (int i = 0; i < m_cs.length; i++) {
      if (m_cs[i] instanceof IEditor) {
        try {
           // Every editor child is committed even after one fails, and the result is false if any
           // of them returned false.
           if (!((IEditor) m_cs[i]).commit()) {
            retval = false;
          }
        }
        catch (ClassCastException e) {
	        AdminProp.sUnexpectedException(e);
        }
      }
    }
    return retval;
  }

  public void update() {
    for (int i = 0; i < m_cs.length; i++) {
      if (m_cs[i] instanceof IEditor) {
        try {
          ((IEditor) m_cs[i]).update();
        }
        catch (ClassCastException e) {
	        AdminProp.sUnexpectedException(e);
        }
      }
    }
  }

  public IAdminProp[] getCommandList() {
    IAdminProp[] cmdList1 = null;
    IAdminProp[] cmdList2 = null;
    try {
      // A child that is not an editor, such as the no-editor label, throws ClassCastException here
      // and contributes a null list to the merge.
      cmdList1 = ((IEditor) m_c1).getCommandList();
    }
    catch (Exception ex) {
      // We don't want a missing getCommandList to throw an Exception
      // Do Nothing
    }
    try {
      cmdList2 = ((IEditor) m_c2).getCommandList();
    }
    catch (Exception ex) {
      // We don't want a missing getCommandList to throw an Exception
      // Do Nothing
    }

    return AdminUtil.mergeCmdList(cmdList1, cmdList2);
  }

  public IAdminProp properties() {

    return null;
  }

  public void shutdown() {
    AdminUtil.removeAdminPropertyChangeListener(m_ap, this);

    for (int i = 0; i < m_cs.length; i++) {
      if (m_cs[i] instanceof IEditor) {
        try {
            ((IEditor) m_cs[i]).shutdown();
        }
        catch (ClassCastException e) {
	        AdminProp.sUnexpectedException(e);
        }
      }
    }
  }

  public void propertyChange(PropertyChangeEvent evt) {
  }


  /**
   * Splitter that overrides divider placement. The first placement comes from the first child's
   * preferred size, later requests apply only while the splitter's size is unchanged, and a lock
   * stops nested calls from re-entering.
   */
  public static class MyAdminSplitter extends AdminSplitter {
    private final SplitPanelView splitPanel;
    /**
     * While the AdminSplitter constructor runs, these fields still hold Java defaults. So
     * initialized is false, and any position call made then goes straight to the superclass
     * without touching splitPanel.
     */
    boolean initialized;

    int m_lastPos;
    Dimension m_lastSize;
    boolean m_locked;
    boolean m_once;

    public MyAdminSplitter(SplitPanelView splitPanel, Component c1, Component c2, boolean layoutVertical) {
      super(c1, c2, layoutVertical);
      this.splitPanel = splitPanel;
      initialized = false;
      m_lastPos = 0;
      m_lastSize = new Dimension(0, 0);
      m_locked = false;
      m_once = true;
      initialized = true;
    }

    public void setSplitterPosition(int dividerPosition) {
      // A call that arrives while another placement is still running is dropped rather than
      // re-entering.
      if (m_locked) {
        if (DEBUG) System.out.println("Locked update");
        return;
      }

      m_locked = true;
      try {
        setSplitterPosition2(dividerPosition);
        // Clearing m_once means only the first guarded call is forced onto the preferred-size
        // path. Later calls reach that path only through a negative position or the zero-size
        // condition.
        if (initialized) {
          m_once = false;
        }
      }
      finally {
        m_locked = false;
      }
    }


    public void setSplitterPosition2(int dividerPosition) {           
    if (DEBUG) System.out.println("\nsetSplitterPosition=" + dividerPosition);

      if (!initialized) {

        if (DEBUG) System.out.println("\nsuper.setSplitterPosition1=" + dividerPosition);
        super.setSplitterPosition(dividerPosition);
        return;
      }

      Dimension size1 = splitPanel.m_c1.getPreferredSize();
      Dimension size2 = splitPanel.m_c2.getSize();
      Dimension origSize2 = splitPanel.m_c2.getSize();
      double ratio = getSizeRatio();

      if (DEBUG) {
        System.out.println("c1.prefSize = " + size1);
        System.out.println("c2.size = " + size2);
        System.out.println("ratio is " + ratio);
      }

      if (splitPanel.m_layoutVertical) {
        // Reposition from c1's preferred height when the request is negative, on the first call,
        // or when c1 wants more than 10 pixels but less than the requested position while c2 has a
        // zero width or height.
        if (dividerPosition < 0 || m_once ||
            (size1.height > 10 && size1.height < dividerPosition && (size2.width == 0 || size2.height == 0 || origSize2.width == 0 || origSize2.height == 0))) {

          if (DEBUG)
            System.out.println("set split position at " + size1.height
                + " " + "vertical");

          if (size1.height <= 0) size1.height = 50;
          // Places the divider 30 pixels below c1's preferred height, using 50 when that height is
          // not positive. A preference of 120 gives 150, and one of 0 gives 80.
          super.setSplitterPosition(size1.height+30);

          splitPanel.adjustSize(splitPanel.m_c1, splitPanel.m_c2, size1, size2, ratio);

          if (DEBUG) {
            System.out.println("c1 = " + splitPanel.m_c1.getBounds());
            System.out.println("c2 = " + splitPanel.m_c2.getBounds());
          }

          return;
        }
      }
      else {
        if (dividerPosition < 0 || m_once ||
            (size1.width > 10 && size1.width < dividerPosition && (size2.width == 0 || size2.height == 0 || origSize2.width == 0 || origSize2.height == 0))) {

          if (DEBUG)
            System.out.println("set split position at " + size1.width
                + " " + "horizontal");

          if (size1.width <= 0) size1.width = 50;
          // Horizontally the divider goes 50 pixels left of c1's preferred width, so 300 gives
          // 250. A non-positive width is raised to 50 and gives 0, and no height adjustment
          // follows.
          super.setSplitterPosition(size1.width-50);

          if (DEBUG) {
            System.out.println("c1 = " + splitPanel.m_c1.getBounds());
            System.out.println("c2 = " + splitPanel.m_c2.getBounds());
          }

          return;
        }
      }

      Dimension size = getSize();

      // Once a divider has been placed, a request at a different splitter size only records the
      // new size and keeps the old divider. For example, after a placement at 600x400, a request
      // at 600x500 is ignored, and the next request at 600x500 is applied.
      if (m_lastPos != 0 && !m_lastSize.equals(size)) {
        m_lastSize.setSize(size);
        return;
      }

      if (DEBUG) System.out.println("\nsuper.setSplitterPosition2=" + dividerPosition);

      m_lastSize.setSize(size);
      m_lastPos = dividerPosition;
      super.setSplitterPosition(dividerPosition);
    }
  }
  
  /**
   * Rebalances the two heights toward the splitter's size ratio when the shares differ by more
   * than 0.1. With heights 300 and 100, the sum is 400 and c1's share is 0.75. Against a ratio of
   * 0.5 the gap is 0.25, so c1 loses 400*0.25 = 100 and becomes 200. A shortfall instead shrinks
   * c2 by the gap times the sum, truncated to an int.
   */
  void adjustSize(Component c1, Component c2, Dimension size1, Dimension size2, double ratio) {
    int sumH = size1.height + size2.height;
    double h1 = size1.height;
    // share of the first component in the total height
    double h1r = h1/sumH;
    
    if (h1r > ratio && (h1r - ratio) > .1) {
      h1 = sumH*(h1r-ratio);
      size1.height -= new Double(h1).intValue();
    }
    else if (h1r < ratio &&  (ratio - h1r) > .1) {
      h1 = sumH*(ratio-h1r);
      size2.height -= new Double(h1).intValue();
    }
    
    c1.setSize(size1);
    
    c2.setSize(size2);
  }    
}
