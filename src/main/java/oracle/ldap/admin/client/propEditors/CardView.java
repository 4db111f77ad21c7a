package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminBorderPanel;
import oracle.ldap.admin.client.common.AdminCheckboxGroup;
import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.client.common.AdminRadioButton;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/*
 * Container editor that shows the editors of a list of subobjects as
 * cards, selected through a row of radio buttons.
 */
public class CardView
  extends AdminBorderPanel
  implements IEditor, AdminPropertyChangeListener, ItemListener
{
  /** The object we are editing */
  IAdminProp m_ap;

  /** The radio button group created for the view list */
  AdminCheckboxGroup m_checkGroup;

  /** The radio buttons created for the view list */
  AdminRadioButton[] m_checkboxes;

  /** The card layout manager */
  CardLayout m_cardLayout;

  /** The panel to hold the radio buttons */
  AdminPanel m_radioPanel;

  /** The card panel that hold the cards */
  AdminPanel m_cardPanel;

  /** Array of subobjects for the card list */
  IAdminProp[] m_objList;

  /**
   * Card names, used both as CardLayout keys and as radio button text; null where an item was
   * skipped.
   */
  String[] m_labels;

  /**
   * Index-aligned with m_objList; null where no editor was created.
   */
  IEditor[] m_editors;

  /**
   * Last toolbar type, reapplied whenever another card is shown.
   */
  int m_level;

  EditorOwner m_owner;

  /**
   * The listener is registered before init, so changes to the subobject list also reach this view.
   */
  public CardView(IAdminProp ap, EditorOwner owner)
  {
    super();
    m_ap = ap;

    // Register as a change listener
    AdminUtil.addAdminPropertyChangeListener(ap, this);
    init(owner);
  }

  public static Component createCardView(IAdminProp ap, EditorOwner owner)
  {
    return new CardView(ap, owner);
  }

  public void adminPropertyChange(AdminPropertyChangeEvent apce)
  {
    while (true)
    {
      switch (apce.getPropId())
      {
        case IAdminProp.PR_CARD_OBJ_LIST:
          // Subobjects send events here too; only a list change on this view's own object rebuilds
          // it.
          if (apce.getSource() == m_ap)
          {
            // removeAll leaves m_cardPanel set, so shutdown(false) still reaches the old editors.
            // It also detaches from the old subobjects but keeps the listener on m_ap.
            removeAll();
            shutdown(false);
            init(m_owner);
            AdminUtil.fixup(this);
          }
          break;
        case IAdminProp.PR_VISIBLE_PROPERTY_LIST:
          AdminUtil.fixup(this);
          break;
        default:
      }
      if (!apce.hasMoreElements())
      {
        return;
      }
      apce = (AdminPropertyChangeEvent)apce.nextElement();
    }
  }

  /**
   * If the list can't be read or is null, init returns before any layout. On a first call
   * m_cardPanel then stays null, which the other methods check for.
   */
  void init(EditorOwner owner)
  {
    m_owner = owner;
    try
    {

      // Get the object's subobject list property
      m_objList = (IAdminProp[])m_ap.getProp(IAdminProp.PR_CARD_OBJ_LIST);
    }
    catch (PropertyException pex)
    {
      new ErrorAlert(AdminUtil.getNavigator(), pex);
      return;
    }
    if (m_objList == null)
    {
      debugMessageLn("No card object list!!");
      return;
    }

    // Set in the Border layout
    setLayout(new BorderLayout());

    // Create the panel to hold the radio buttons
    m_radioPanel = new AdminPanel();
    m_radioPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

    // Get the card panel label prompt
    String label;

    // The default label is used only when reading fails; a null value is passed as is.
    try
    {
      label = (String)m_ap.getProp(IAdminProp.PR_CARD_LABEL);
    }
    catch (PropertyException pex)
    {
      debugMessageLn("Couldn't get PR_CARD_LABEL " + pex);

      // Default
      label = "View As: ";
    }
    AdminLabel cardLabel = new AdminLabel(label);
    m_radioPanel.add(cardLabel);

    // Create the checkbox group
    m_checkGroup = new AdminCheckboxGroup();

    // Create the panel
    m_cardPanel = new AdminPanel();
    m_cardLayout = new CardLayout();
    m_cardPanel.setLayout(m_cardLayout);

    // Create the arrays of radio buttons, labels and editors
    m_checkboxes = new AdminRadioButton[m_objList.length];
    m_labels = new String[m_objList.length];
    m_editors = new IEditor[m_objList.length];

    // For each object, create a radio button
    for (int i = 0; i < m_objList.length; i++)
    {
      // An item is skipped when the factory returns null, throws, or its label can't be read. The
      // entries at i in m_checkboxes, m_labels and m_editors then stay null.
      Component c;

      // Get the editor
      try
      {
        c = EditorFactory.getEditor(m_objList[i], m_owner);
        if (c == null)
        {
          continue;
        }
      }
      catch (Exception _ex)
      {
        continue;  // Continue if couldn't get it
      }

      // Get this card's label property
      try
      {
        // This label is the card's key: show() finds the card by it.
        m_labels[i] = (String)m_objList[i].getProp(IAdminProp.PR_DISPLAY_NAME);
      }
      catch (PropertyException pex)
      {
        debugMessageLn("Couldn't get PR_DISPLAY_NAME " + pex);
        ((IEditor)AdminUtil.removeScrollBox(c)).shutdown();
        continue;
      }

      // Add the card panel to the card panel's card layout
      m_cardPanel.add(m_labels[i], c);
      m_editors[i] = (IEditor)AdminUtil.removeScrollBox(c);

      // Register a property listener on it
      m_objList[i].addAdminPropertyChangeListener(this);

      // Only index 0 starts checked, so if item 0 is skipped no button is checked at first.
      m_checkboxes[i] = new AdminRadioButton(m_labels[i],
                                             m_checkGroup,
                                             (i == 0));  // Checked first one
      m_checkboxes[i].addItemListener(this);

      // Add the checkbox to the panel
      m_radioPanel.add(m_checkboxes[i]);
    }

    // Now add the panels
    add("North", m_radioPanel);
    add("Center", m_cardPanel);

    try
    {
      String text = (String)m_ap.getProp(IAdminProp.PR_CARD_GROUP_LABEL);

      // The border is drawn only for a non-null text.
      if (text != null)
      {
        setGroupBoxBorder(text, 2);
      }
    }
    catch (PropertyException pex)
    {
      AdminProp.sUnexpectedException(pex);
    }
  }

  /**
   * Shows the card of the radio button that was selected.
   */
  public void itemStateChanged(ItemEvent ie)
  {

    // Get the checkbox that was selected
    AdminRadioButton c = (AdminRadioButton)m_checkGroup.getSelectedCheckbox();

    // Find the ordinal position of the selected checkbox
    for (int i=0; i < m_checkboxes.length ; i++)
    {
      // Buttons are matched by identity, so null entries from skipped items never match.
      if (m_checkboxes[i] == c)
      {
        // Move to this card
        m_cardLayout.show(m_cardPanel, m_labels[i]);

        // Set up the toolbar
        m_editors[i].setupToolbar(m_level);
        break;
      }
    }

  }

  void debugMessageLn(String msg)
  {
    System.out.println(msg);
  }

  // Place this tab at the front

  public boolean displayObject(Object o)
  {
    // This view's own object counts as displayed. Otherwise the first card editor that displays o
    // wins.
    if (getObject() == o)
    {
      return true;
    }

    // Shouldn't happen here.
    if (m_cardPanel == null) return false;

    // Run through each component in the card panel
    Component[] cs = m_cardPanel.getComponents();

    for (int i = 0; i < cs.length; i++)
    {
      // Get the object or the container object
      Component co = AdminUtil.removeScrollBox(cs[i]);
      if (co instanceof IEditor)
      {
        try
        {
          IEditor ied = (IEditor)co;
          if (ied.displayObject(o))
          {
            // Now display our own card, in addition
            for (int j = 0; j < m_editors.length; j++)
            {
              if (m_editors[j] == ied)
              {
                // The card is brought forward and its button selected only if it isn't selected
                // already.
                if (!m_checkboxes[j].getState())
                {
                  m_cardLayout.show(m_cardPanel, m_labels[j]);
                  // Set up the toolbar
                  m_editors[j].setupToolbar(m_level);
                  m_checkboxes[j].setState(true);
                  m_checkGroup.setSelectedCheckbox(m_checkboxes[j]);
                }
              }
            }
            return true;
          }
        }
        catch (ClassCastException cex)
        {
          AdminProp.sUnexpectedException(cex);
        }
      }
    }
    return false;
  }

  public Object getHelpObject()
  {
    return getObject();
  }

  public Object getObject()
  {
    return m_ap;
  }

  public boolean setObject(Object o)
  {
    // This is not the way to change the objet!
    return false;
  }

  public int getEditorType()
  {
    return IAdminProp.STATUS_USE_CARD_VIEW;
  }

  public void setupToolbar(int toolType)
  {
    // Save the toolbar type for swapping of cards
    m_level = toolType;

    // Shouldn't happen here.
    if (m_cardPanel == null) return;

    // Run through each component in the card panel
    Component[] cs = m_cardPanel.getComponents();

    for (int i = 0; i < cs.length; i++)
    {
      // Get the object or the container object
      Component co = AdminUtil.removeScrollBox(cs[i]);
      if (co instanceof IEditor)
      {
        try
        {
          ((IEditor)co).setupToolbar(m_level);
        }
        catch (ClassCastException cex)
        {
          AdminProp.sUnexpectedException(cex);
        }
      }
    }
  }

  /**
   * Stops at the first modified card. Later cards never see buf.
   */
  public boolean isModified(StringBuffer buf)
  {
    // Shouldn't happen here.
    if (m_cardPanel == null) return false;
    boolean modified = false;

    // Run through each component in the card panel
    Component[] cs = m_cardPanel.getComponents();

    for (int i = 0; i < cs.length; i++)
    {
      // Get the object or the container object
      Component co = AdminUtil.removeScrollBox(cs[i]);
      if (co instanceof IEditor)
      {
        try
        {
          modified = ((IEditor)co).isModified(buf);
          if (modified) return true;
        }
        catch (ClassCastException cex)
        {
          AdminProp.sUnexpectedException(cex);
        }
      }
    }
    return modified;
  }

  public void revert()
  {
    // Shouldn't happen here.
    if (m_cardPanel == null) return;

    // Run through each component in the card panel
    Component[] cs = m_cardPanel.getComponents();

    for (int i = 0; i < cs.length; i++)
    {
      // Get the object or the container object
      Component co = AdminUtil.removeScrollBox(cs[i]);
      if (co instanceof IEditor)
      {
        try
        {
          ((IEditor)co).revert();
        }
        catch (ClassCastException cex)
        {
          AdminProp.sUnexpectedException(cex);
        }
      }
    }
  }

  /**
   * Every card is committed even after one fails; false means at least one card failed.
   */
  public boolean commit()
  {
    // Shouldn't happen here.
    if (m_cardPanel == null) return false;

    // Run through each component in the card panel
    Component[] cs = m_cardPanel.getComponents();
    boolean result = true;

    for (int i = 0; i < cs.length; i++)
    {
      // Get the object or the container object
      Component co = AdminUtil.removeScrollBox(cs[i]);
      if (co instanceof IEditor)
      {
        try
        {
          if (!((IEditor)co).commit())
            result = false;
        }
        catch (ClassCastException cex)
        {
          AdminProp.sUnexpectedException(cex);
        }
      }
    }

    return result;
  }

  public void update()
  {
    // Shouldn't happen here.
    if (m_cardPanel == null) return;

    // Run through each component in the card panel
    Component[] cs = m_cardPanel.getComponents();

    for (int i = 0; i < cs.length; i++)
    {
      // Get the object or the container object
      Component co = AdminUtil.removeScrollBox(cs[i]);
      if (co instanceof IEditor)
      {
        try
        {
          ((IEditor)co).update();
        }
        catch (ClassCastException cex)
        {
          AdminProp.sUnexpectedException(cex);
        }
      }
    }
  }

  /**
   * Merges the command lists of all cards; null when there is no card panel.
   */
  public IAdminProp[] getCommandList()
  {
    IAdminProp[] cmdList = null;

    // Don't think this will happen, but put it here just in case
    if (m_cardPanel == null) return null;

    // Run through each component in the card panel
    Component[] cs = m_cardPanel.getComponents();

    for (int i = 0; i < cs.length; i++)
    {
      // Get the object or the container object
      Component co = AdminUtil.removeScrollBox(cs[i]);

      if (co instanceof IEditor)
      {
        try
        {
          IAdminProp[] ac = ((IEditor)co).getCommandList();
          cmdList = AdminUtil.mergeCmdList(cmdList, ac);
        }
        catch (ClassCastException cex)
        {
          AdminProp.sUnexpectedException(cex);
        }
      }
    }

    return cmdList;
  }

  public void shutdown()
  {
    shutdown(true);
  }

  /**
   * clear is false only during a rebuild, where the listener on m_ap must stay.
   */
  public void shutdown(boolean clear)
  {
    if (clear)
    {
      // Unregister as a change listener
      AdminUtil.removeAdminPropertyChangeListener(m_ap, this);
    }

    // Just in case
    if (m_cardPanel == null) return;

    // Run through each component in the card panel
    Component[] cs = m_cardPanel.getComponents();
    for (int i = 0; cs != null && i < cs.length; i++)
    {
      // Get the object or the container object
      Component co = AdminUtil.removeScrollBox(cs[i]);
      if (co instanceof IEditor)
      {
        try
        {
          ((IEditor)co).shutdown();
        }
        catch (ClassCastException cex)
        {
          AdminProp.sUnexpectedException(cex);
        }
      }
    }

    // Make sure the object list is cleaned over as well
    shutdownObjList();
  }

  /**
   * Detaches from every subobject in the list, including skipped ones.
   */
  public void shutdownObjList()
  {
    if (m_objList == null) return;

    // Deregister the property listener on each one
    for (int i = 0; i < m_objList.length; i++)
    {
      AdminUtil.removeAdminPropertyChangeListener(m_objList[i], this);
    }
  }

  public IAdminProp properties()
  {
    return null;
  }

  /**
   * Test object with four subobject cards, used by main.
   */
  static class testCardView extends AdminProp
  {
    static class testCard extends AdminProp
    {
      public testCard(String name)
      {
        m_name = name;
      }

      public void registerMessages()
      {
        super.registerMessages();
        registerProp(PR_NAME, "Name", "This is a name.");
      }

      public Object getProp(int attrID)
           throws PropertyException
      {

        switch (attrID)
        {
          case PR_DISPLAY_NAME:
            return "Card " + m_name;
          case PR_NAME:
            return m_name;
          default:
            return super.getProp(attrID);
        }
      }

      String m_name;
    }

    public testCardView()
    {
    }

    public Object getProp(int attrID)
      throws PropertyException
    {
      switch (attrID)
      {
        case PR_CARD_LABEL:
          return "View Editors As: ";
        case PR_CARD_OBJ_LIST:
          return new IAdminProp[]
            {
              new testCard("One"),
              new testCard("Two"),
              new testCard("Three"),
              new testCard("Four")
            };
        case PR_DISPLAY_NAME:
          return "Test Case";
        case PR_EDITOR_TITLE:
          return "Card View";
        case PR_CARD_GROUP_LABEL:
          return "Test Card View";
        case PR_STATUS:
          return new Integer(STATUS_USE_CARD_VIEW);
        default:
          return super.getProp(attrID);
      }
    }
  }

  /**
   * Opens a standalone editor on the test object without an owner.
   */
  public static void main(String[] args)
  {
    AdminUtil.editStandalone(new testCardView(), null, null);
  }
}
