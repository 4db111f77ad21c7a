package oracle.ldap.admin.client.propEditors;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.client.common.AdminImageButton;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;

// 
// Java `shuttle` control. Displays two list boxes with transfer buttons (```>```, ```<```)
// to move items between a <b>From</b> list and a <b>To</b> list.
//
// This class has a four column grid bag layout:
// - Column 0 - From panel with header
// - Column 1 - Transfer button panel
// - Column 2 - To panel with header
// - Column 3 - Up/down button panel
//
class Shuttle extends AdminPanel
  implements ActionListener, ItemListener {

  // 
  // moves selected items back to the `from` list 
  //
  AdminButton m_moveFrom = new AdminButton("<");
  // 
  // moves all items back to the `from` list 
  //
  AdminButton m_moveAllFrom = new AdminButton("<<");
  // 
  // moves selected items to the `to` list 
  //
  AdminButton m_moveTo = new AdminButton(">");
  // 
  // moves all items to the `to` list 
  //
  AdminButton m_moveAllTo = new AdminButton(">>");
  Component m_moveUp;
  Component m_moveDown;
  GridBagLayout m_fromGBL;
  IShuttleList m_fromList;
  GridBagLayout m_toGBL;
  ShuttleList m_toList;
  AdminPanel m_btnPanel, m_btnPanel2;
  AdminPanel m_from, m_to;

  /**
   * Builds the four columns. The single-move and up/down buttons start disabled until
   * itemStateChanged runs. Both pickers must be set before any button or item event, because the
   * handlers use m_fromList and m_toList without a null check.
   */
  public Shuttle() {

    GridBagLayout gbl;
    setLayout(gbl = new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.insets.bottom = 5;
    gbc.insets.top = 5;
    gbc.insets.left = 5;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    // Only the From and To columns have weight 1.0, so they share all extra space. The button
    // columns keep their natural size.
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;

    m_from = new AdminPanel();
    gbl.setConstraints(m_from, gbc);
    add(m_from);

    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.insets.bottom = 5;
    gbc.insets.top = 5;
    gbc.insets.left = 5;
    gbc.insets.right = 5;
    gbc.fill = GridBagConstraints.VERTICAL;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    m_btnPanel = new AdminPanel();
    gbl.setConstraints(m_btnPanel, gbc);
    add(m_btnPanel);

    gbc.gridx = 2;
    gbc.gridy = 0;
    gbc.insets.bottom = 5;
    gbc.insets.top = 5;
    gbc.insets.right = 5;
    // gbc is reused for every cell, so each inset is set again. Left is 0 here because the button
    // column already adds a right inset of 5.
    gbc.insets.left = 0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.NORTHEAST;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    m_to = new AdminPanel();
    gbl.setConstraints(m_to, gbc);
    add(m_to);

    gbc.gridx = 3;
    gbc.gridy = 0;
    gbc.insets.bottom = 5;
    gbc.insets.top = 5;
    gbc.insets.right = 5;
    gbc.insets.left = 0;
    gbc.fill = GridBagConstraints.VERTICAL;
    gbc.anchor = GridBagConstraints.NORTHEAST;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    m_btnPanel2 = new AdminPanel();
    gbl.setConstraints(m_btnPanel2, gbc);
    add(m_btnPanel2);

    m_from.setLayout(m_fromGBL = new GridBagLayout());
    m_to.setLayout(m_toGBL = new GridBagLayout());

    GridBagLayout gbl2;
    m_btnPanel2.setLayout(gbl2 = new GridBagLayout());
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.insets.bottom = 0;
    gbc.insets.top = 0;
    gbc.insets.right = 0;
    gbc.insets.left = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.NORTH;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    // Falls back to a text button when the image cannot be loaded. This is why m_moveUp is typed
    // Component and needs a cast to add the listener.
    Image iUp = AdminUtil.loadImage("images/up.gif", null);
    if (iUp != null) {
      m_moveUp = new AdminImageButton(iUp);
      ((AdminImageButton) m_moveUp).addActionListener(this);
    }
    else {
      m_moveUp = new AdminButton(ClientLang.getStrUp());
      ((AdminButton) m_moveUp).addActionListener(this);
    }
    gbl2.setConstraints(m_moveUp, gbc);
    m_btnPanel2.add(m_moveUp);

    gbc.gridy = 1;
    Image iDn = AdminUtil.loadImage("images/down.gif", null);
    if (iDn != null) {
      m_moveDown = new AdminImageButton(iDn);
      ((AdminImageButton) m_moveDown).addActionListener(this);
    }
    else {
      m_moveDown = new AdminButton(ClientLang.getStrDown());
      ((AdminButton) m_moveDown).addActionListener(this);
    }
    gbl2.setConstraints(m_moveDown, gbc);
    m_btnPanel2.add(m_moveDown);

    m_moveDown.setEnabled(false);
    m_moveUp.setEnabled(false);

    GridBagLayout gbl3;
    m_btnPanel.setLayout(gbl3 = new GridBagLayout());
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.insets.bottom = 0;
    gbc.insets.top = 0;
    gbc.insets.right = 0;
    gbc.insets.left = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.NORTH;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbl3.setConstraints(m_moveFrom, gbc);
    m_btnPanel.add(m_moveFrom);

    gbc.gridy = 1;
    gbl3.setConstraints(m_moveAllFrom, gbc);
    m_btnPanel.add(m_moveAllFrom);

    gbc.gridy = 2;
    gbl3.setConstraints(m_moveTo, gbc);
    m_btnPanel.add(m_moveTo);

    gbc.gridy = 3;
    gbl3.setConstraints(m_moveAllTo, gbc);
    m_btnPanel.add(m_moveAllTo);

    m_moveAllTo.addActionListener(this);
    m_moveAllFrom.addActionListener(this);
    m_moveTo.addActionListener(this);
    m_moveFrom.addActionListener(this);

    // make buttons disabled
    m_moveFrom.setEnabled(false);
    m_moveTo.setEnabled(false);
  }

  /**
  Adds a header component to the **To** list panel.

  @param header Generally this will be a `AdminLabel` which displays
                the **To** List name.
  **/
  public void setToHeader(final Component header) {
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.insets.bottom = 0;
    gbc.insets.top = 0;
    gbc.insets.right = 0;
    gbc.insets.left = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.gridwidth = 1;
    // The header sits in row 0, and RELATIVE makes it next-to-last in the column. The picker in
    // row 1 with REMAINDER then takes the rest of the height.
    gbc.gridheight = GridBagConstraints.RELATIVE;
    m_toGBL.setConstraints(header, gbc);
    m_to.add(header);
  }

  /**
  Adds a header component to the **From** list panel.

  @param header Generally this will be a `AdminLabel` which displays the **From** List name.
  **/
  public void setFromHeader(final Component header) {
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.insets.bottom = 0;
    gbc.insets.top = 0;
    gbc.insets.right = 0;
    gbc.insets.left = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.gridwidth = 1;
    gbc.gridheight = GridBagConstraints.RELATIVE;
    m_fromGBL.setConstraints(header, gbc);
    m_from.add(header);
  }

  /**
  Adds a list component for the **To** picker

  @param picker a [`ShuttleList`](#ShuttleList).
  **/
  public void setToPicker(final ShuttleList picker) {
    GridBagConstraints gbc = new GridBagConstraints();
    m_toList = picker;
    m_toList.addItemListener(this);
    // Multiple mode lets several rows be selected and moved in one press.
    m_toList.setMultipleMode(true);
    Component c = m_toList.getScrollPane();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.insets.bottom = 0;
    gbc.insets.top = 0;
    gbc.insets.right = 0;
    gbc.insets.left = 0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.NORTH;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.gridwidth = 1;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    m_toGBL.setConstraints(c, gbc);
    m_to.add(c);
  }

  /**
   * Adds a component for the **From** picker
   * @param picker either a [`ShuttleList`](#ShuttleList) or a [`ShuttleTree`](#ShuttleTree).
   */
  public void setFromPicker(Component picker) {
    GridBagConstraints gbc = new GridBagConstraints();
    // A ShuttleList is added through its scroll pane and a ShuttleTree is added as is. Any other
    // component is added, but m_fromList is not set.
    if (picker instanceof ShuttleList) {
      ShuttleList p = (ShuttleList) picker;
      p.addItemListener(this);
      p.setMultipleMode(true);
      m_fromList = p;
      picker = p.getScrollPane();
    }
    else if (picker instanceof ShuttleTree) {
      ShuttleTree p = (ShuttleTree) picker;
      p.addItemListener(this);
      m_fromList = p;
    }

    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.insets.bottom = 0;
    gbc.insets.top = 0;
    gbc.insets.right = 0;
    gbc.insets.left = 0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.NORTH;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.gridwidth = 1;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    m_fromGBL.setConstraints(picker, gbc);
    m_from.add(picker);
  }
  //
  //  Process Button pressed events
  //
  // @param e passed event
  //
  public void actionPerformed(final ActionEvent e) {

    // Move selected from FROM to TO
    if (e.getSource() == m_moveTo) {
      Object[] members;

      members = m_fromList.getSelectedObjectItems();
      if (members != null && members.length != 0) {

        // remove from list and add to To list
        if (!(m_fromList instanceof ShuttleTree)) {
          for (int i = 0; i < members.length; i++) {
            m_fromList.removeObject(members[i]);
            m_toList.addObject(members[i]);
          }
        }
        else {
          // add any not already in list
          // don't care about `to` list sort order

          Object[] tmp = m_toList.getObjectItems();
          if (tmp == null) {
            // An empty array lets the duplicate loop run zero times.
            tmp = new String[0];
          }

          for (int i = 0; i < members.length; i++) {
            boolean add = true;
            // check for duplicate
            for (int j = 0; j < tmp.length; j++) {
              if (members[i] instanceof IAdminProp) {
                if (tmp[j] == members[i]) {
                  add = false;
                  break;
                }
              }
              else if (tmp[j].equals(members[i])) {
                add = false;
                break;
              }
            }

            if (add) {
              m_toList.addObject(members[i]);
            }
          }
        }

        int i[] = m_toList.getSelectedIndexes();
        if (i != null) {
          // unselect selected items
          for (int j = 0; j < i.length; j++) {
            m_toList.deselect(i[j]);
          }
        }

        // Selects the row of each moved member, after clearing the earlier selection.
        for (int j = 0; j < members.length; j++) {
          m_toList.select(indexOfObject(members[j]));
        }
      }
    }
    // Move selected from TO to FROM
    else if (e.getSource() == m_moveFrom) {
      Object[] members;

      members = m_toList.getSelectedObjectItems();
      if (members != null && members.length != 0) {

        int fromStart = m_fromList.getItemCount();

        for (int i = 0; i < members.length; i++) {
          m_toList.removeObject(members[i]);
          if (!(m_fromList instanceof ShuttleTree)) {
            // sort order matters here to insure visually listed 
            // alphabetically (except for tree)

            for (int j = 0; j < fromStart; j++) {
              if (m_fromList.getObjectItem(j).toString()
                  .compareTo(members[i].toString()) > 0) {
                m_fromList.addObject(members[i], j);
                break;
              }

              // This runs only when no earlier row compared greater, because a match leaves the
              // loop through break.
              if (j == fromStart -1) { // last item
                m_fromList.addObject(members[i]);
              }
            }

            // With an empty list the loop body never runs, so the first member is appended here.
            if (fromStart == 0) { // empty list ... no sort needed
              m_fromList.addObject(members[i]);
            }
          }
          // The count grows with each member, so the next member is compared against the rows just
          // inserted too.
          fromStart++;
        }
      }
    }
    // Move all FROM to TO
    else if (e.getSource() == m_moveAllTo) {
      Object[] members = m_fromList.getObjectItems();
      if (members != null && members.length != 0) {

        // The From side is emptied first; a tree's removeAll keeps its items, and only those not
        // already in To are appended.
        m_fromList.removeAll();

        for (int i = 0; i < members.length; i++) {
          if (!(m_fromList instanceof ShuttleTree) || indexOfObject(members[i]) < 0) {
            m_toList.addObject(members[i]);
          }
        }

        int ix[] = m_toList.getSelectedIndexes();
        if (ix != null) {
          // unselect selected items
          for (int i = 0; i < ix.length; i++) {
            m_toList.deselect(ix[i]);
          }
        }

        for (int i = 0; i < members.length; i++) {
          m_toList.select(indexOfObject(members[i]));
        }
      }
    }
    // Move all TO to FROM
    else if (e.getSource() == m_moveAllFrom) {
      Object[] members = m_toList.getObjectItems();
      if (members != null && members.length != 0) {
        // Every To row is dropped. A tree source already still holds these items, so nothing is
        // re-added to it.
        m_toList.removeAll();

        // items are not put back into a tree
        if (!(m_fromList instanceof ShuttleTree)) {
          int fromStart = m_fromList.getItemCount();
          for (int i = 0; i < members.length; i++) {
            // Add by sort order here so listed alphabetically
            for (int j = 0; j < fromStart; j++) {
              if (m_fromList.getObjectItem(j).toString()
                  .compareTo(members[i].toString()) > 0) {
                m_fromList.addObject(members[i], j);
                break;
              }

              if (j == fromStart -1) { // last item
                m_fromList.addObject(members[i]);
              }
            }

            if (fromStart == 0) { // empty list ... no sort needed
              m_fromList.addObject(members[i]);
            }
            fromStart++;
          }
        }
      }
    }
    // Move item UP in multiple item list
    else if (e.getSource() == m_moveUp) {
      Object[] members = m_toList.getSelectedObjectItems();
      int[] ix = m_toList.getSelectedIndexes();

      if (members != null && members.length != 0) {

        // members and ix come from the same selection, so they pair by position. Each item is
        // removed and reinserted one row up. A row at index 0 wraps to the end, and newSelStart =
        // -1 then offsets the insertion index of the items after it.
        int newSelStart = 0;
        for (int i = 0; i < members.length; i++) {
          m_toList.removeObject(members[i]);
          if (ix[i] == 0) {
            m_toList.addObject(members[i]);
            newSelStart = -1; // adjust selected items
          }
          else {
            m_toList.addObject(members[i], ix[i] - 1 + newSelStart);
          }
        }

        // Reused as the last index, where the wrapped item now sits.
        newSelStart = m_toList.getItemCount() - 1; // list cycles
        for (int i = 0; i < members.length; i++) {
          if (ix[i] == 0) {
            m_toList.select(newSelStart);
          }
          else {
            m_toList.select(ix[i] - 1);
          }
        }
      }
    }
    // Move item DOWN in multiple item list
    else if (e.getSource() == m_moveDown) {

      Object[] members = m_toList.getSelectedObjectItems();
      int[] ix = m_toList.getSelectedIndexes();

      if (members != null && members.length != 0) {

        int newSelStart = 0;
        // The last index is taken before any move. An item there wraps to index 0, and newSelStart
        // = 1 shifts the insertion points of the items after it.
        int uppermost = m_toList.getItemCount() - 1;

        for (int i = 0; i < members.length; i++) {
          m_toList.removeObject(members[i]);
          if (ix[i] == uppermost) { // item at end of list
            m_toList.addObject(members[i], 0); // list cycles
            newSelStart = 1; // as move happens, adjust start + 1
          }
          else {
            m_toList.addObject(members[i], ix[i] + 1 + newSelStart);
          }
        }

        for (int i = 0; i < members.length; i++) {
          if (ix[i] == uppermost) {
            m_toList.select(0);
          }
          else {
            m_toList.select(ix[i] + 1);
          }
        }
      }
    }

    // Every button press ends by refreshing the button states and the modified notification. The
    // event argument is not read, so null is passed.
    itemStateChanged(null);
  }
  //
  // Process item state change events
  //
  // @param e passed event
  //
  public void itemStateChanged(final ItemEvent e) {
    // Move-all stays enabled while its source list has rows. Single move, up and down also need a
    // selection.
    if (m_fromList.getItemCount() == 0) {
      m_moveTo.setEnabled(false);
      m_moveAllTo.setEnabled(false);
    }
    else {
      int[] ix;
      if ((ix = m_fromList.getSelectedIndexes()) != null
          && ix.length != 0) {
        m_moveTo.setEnabled(true);
        m_moveAllTo.setEnabled(true);
      }
      else {
        m_moveTo.setEnabled(false);
        m_moveAllTo.setEnabled(true);
      }
    }

    if (m_toList.getItemCount() == 0) {
      m_moveFrom.setEnabled(false);
      m_moveAllFrom.setEnabled(false);
      m_moveUp.setEnabled(false);
      m_moveDown.setEnabled(false);
    }
    else {
      int[] ix;
      if ((ix = m_toList.getSelectedIndexes()) != null
          && ix.length != 0) {
        m_moveFrom.setEnabled(true);
        m_moveAllFrom.setEnabled(true);
        m_moveUp.setEnabled(true);
        m_moveDown.setEnabled(true);
      }
      else {
        m_moveFrom.setEnabled(false);
        m_moveAllFrom.setEnabled(true);
        m_moveUp.setEnabled(false);
        m_moveDown.setEnabled(false);
      }
    }

    // report the change of modified state
    if (isModified(null)) {
      if (!m_modified) {
        m_modified = true;
        AdminUtil.notifyState(2, this);
      }
    }
    else {
      if (m_modified) {
        m_modified = false;
        AdminUtil.notifyState(4, this);
      }
    }
  }

  /**
   * The last reported modified state, which keeps the notifications to one per change.
   */
  boolean m_modified = false;

  private int indexOfObject(Object member) {
    for (int j = 0; j < m_toList.getItemCount(); j++) {
      Object item = m_toList.getObjectItem(j);
      if (member instanceof IAdminProp ? item == member : item.equals(member)) {
        return j;
      }
    }
    return -1;
  }

  public boolean isModified(StringBuffer detail) {
    return false;
  }

  boolean m_moveMode = false;
  /**
   * Sets the move mode flag.
   * @param moveMode flag indicating if move mode is requested
   */
  public void setMoveMode(boolean moveMode) {
    m_moveMode = moveMode;
  }
}
