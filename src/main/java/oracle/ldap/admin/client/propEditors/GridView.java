/*
 * Shows an administrative object's visible properties as rows in a GridViewPanel, with an optional
 * bar holding a save, login or search button and one button per object command. Clicks, and Enter
 * on a button, are dispatched by label to save, cancel, help or the matching command, and
 * doCommand runs the actions chosen by a wrapped command's status bits. Focus events point one
 * shared TrackChange at the focused row; its key, mouse and item updates recolour labels and send
 * modified or unmodified state through AdminUtil. Before a view is built, the static transforms
 * turn tab lists into one view per tab, or runs of group names into nested views, both as
 * AdminPropView overlays. createGridView applies the tab transform first and groups only when no
 * tabs were made. The status bit mask read in the constructor steers layout, trimming, commits and
 * property caching.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.MenuAction;
import oracle.ldap.admin.client.NavigatorFrame;
import oracle.ldap.admin.client.PropToolbar;
import oracle.ldap.admin.client.common.AdminBorderPanel;
import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.client.common.AdminScrollPane;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
* GridView shows the properties of an IAdminProp in a GridViewPanel,
* with an optional panel of buttons (save, cancel, help and the
* object's commands) below it.
*/
public class GridView extends AdminBorderPanel
implements ActionListener, IEditor, AdminPropertyChangeListener, FocusListener, KeyListener, ItemListener
{
  public static boolean ASSUME_SOLARIS = false;
  /**
   * When true, the save, commit, enable and tracking paths print trace lines to standard output;
   * being static, it switches tracing for every GridView at once.
   */
  public static boolean DEBUG = false;
	/**
	 * Holds the property rows; saving, reverting, updating, initial focus, sizes and enabled state
	 * are all delegated to it.
	 */
	GridViewPanel           m_panel;
	/**
	 * Maps each command object in m_cmds, wrapped or not, to its button, so property-change events
	 * from a command can find the button to enable or disable; it is created when the first
	 * non-null command is seen.
	 */
	Hashtable               m_cmd_btn;
	/**
	 * Bar for the query button and the command buttons; the constructor adds it to this view at
	 * most once, guarded by buttonsAdded.
	 */
	AdminPanel              m_buttons;
	AdminButton             m_saveBtn;
	AdminButton             m_cancelBtn;
	AdminButton             m_helpBtn;
	/**
	 * Commands from PR_GRID_VIEW_COMMAND_LIST; entries that carry a command status are replaced by
	 * GridViewCommandProp wrappers, and index i stays aligned with the list the buttons were built
	 * from.
	 */
	Object[]                m_cmds;
	/**
	 * The object shown; after setObject it is the group-transformed view of the new object rather
	 * than the object passed in.
	 */
	IAdminProp              m_ap;
  public GridViewPanel getPanel() { return m_panel; }

	/**
	 * Row count of the panel taken once in the constructor; setObject does not refresh it.
	 */
	int   m_rows    = 0;
	/**
	 * Bit mask read from PR_GRID_VIEW_STATUS; it picks the scroll pane, hides the query button and
	 * switches trimming, blank removal, external commit and property caching.
	 */
	int   m_status = 0;
	int   getStatus()         { return m_status; }
	void  setStatus(int s)    { m_status = s; }

	/**
	 * Set when PR_ACCESS lacks ACCESS_WRITE; doSave and commit then skip saving but still report
	 * success.
	 */
	boolean  m_isObjectReadonly = false;

  public boolean isTrimMode()
  {
    // The bit turns trimming off, so the mode is on while it is clear: a status of 0 gives true.
    return (m_status & IAdminProp.GRID_VIEW_STATUS_NO_STR_TRIM) == 0;
  }

  public boolean isRemoveBlankMode()
  {
    // Same inverted sense as isTrimMode: blank removal is on unless GRID_VIEW_STATUS_NO_BLANK_RM
    // is set.
    return (m_status & IAdminProp.GRID_VIEW_STATUS_NO_BLANK_RM) == 0;
  }

  /**
   * Builds the view in a fixed order: status first, because the scroll pane and the query button
   * depend on it; then the panel, the save button, the read-only flag, the commands and the group
   * title. A login object is handled as if in_alwaysAddButtons were true.
   */
  public GridView(IAdminProp in_prop, boolean in_alwaysAddButtons)
  {
		String position = "South";
    m_ap = in_prop;
    boolean queryView = isQueryView();
    boolean alwaysAddButtons = in_alwaysAddButtons;
    if (!alwaysAddButtons)
      alwaysAddButtons = isLoginObject();

    try
    {
      // A missing status leaves m_status at 0, which keeps trimming and blank removal on and gives
      // the default scroll pane.
      Integer tmpInt = (Integer)m_ap.getProp(IAdminProp.PR_GRID_VIEW_STATUS);
      if (tmpInt != null)
        setStatus(tmpInt.intValue());
    }
    catch(PropertyException e) { AdminProp.sUnexpectedException(e); }

    setLayout(new BorderLayout());
    m_panel = new GridViewPanel(m_ap, this);
    m_rows = m_panel.getRowCount();
    AdminScrollPane          scroller = null;
		int  status = getStatus();
    // Views that show buttons (forced, login or query) never get a scroll pane; for them only the
    // button objects are made here.
    if (!alwaysAddButtons && !queryView)
    {
      // Bit 0x20 wins over 0x10: with 0x20 set there is no scroll pane and the panel goes straight
      // into the border; with only 0x10 the pane is built with argument 0; with neither the
      // default pane is used. A status of 0x30 therefore gives no scroll pane.
      if ((status & 0x10) != 0)
      {
        if ((status & 0x20) != 0)
          scroller = null;
        else
          scroller = new AdminScrollPane(0);
      }
      else if ((status & 0x20) != 0)
        scroller = null;
      else
        scroller = new AdminScrollPane();
    }
		else
    {
			m_buttons = new AdminPanel();
			m_buttons.setLayout(new FlowLayout());
			m_saveBtn  = new AdminButton(ClientLang.getStrSave());
			// Cancel and help buttons exist only when buttons are forced; otherwise they stay null
			// and the null checks in actionPerformed skip their branches.
			if (alwaysAddButtons)
			{
				m_cancelBtn = new AdminButton(ClientLang.getStrCancel());
				m_helpBtn   = new AdminButton(ClientLang.getStrHelp());
			}
		}
		Insets insets           = null;
		if (scroller != null)
		{
			scroller.setScrollByIncrements(20, 20);
			scroller.addScrollComponent(m_panel);
      // An empty panel gets no group box, so an object with no visible rows shows only its
      // buttons.
      if (m_panel.getComponentCount() > 0)
        this.addGroupBoxBorder(insets, m_panel.getGroupBoxTitle(),
                               BorderLayout.CENTER,
                               scroller, true);
		}
		else  if  (m_panel.getComponentCount() > 0)
			 this.addGroupBoxBorder(insets, m_panel.getGroupBoxTitle(),
													   BorderLayout.CENTER,
													   m_panel, true);
		// With no rows the button bar takes the centre instead of the south edge.
		if (m_panel.getComponentCount() == 0)
			 position = "Center";

		boolean  buttonsAdded = false;
		// The save button is relabelled by purpose: login for forced-button or login objects,
		// search for query views. Because actionPerformed matches on labels, this label is what
		// later routes a click to the save path.
		if (alwaysAddButtons)
		{
      m_saveBtn.setLabel(ClientLang.getStrLogin());
      m_saveBtn.setLeftmost(true);
		}
    else  if  (queryView)
      m_saveBtn.setLabel(ClientLang.getStrSearch());
    else  if  (m_cancelBtn != null)
			m_cancelBtn.setLabel(ClientLang.getStrRevert());

		// Determine if the object is read only. A read only object is not saved.
		try
		{
			// A missing PR_ACCESS leaves the object writable.
			Integer  objAccess = (Integer)m_ap.getProp(IAdminProp.PR_ACCESS);
			if (objAccess != null)
			{
				if ((objAccess.intValue() & IAdminProp.ACCESS_WRITE) == 0)
					m_isObjectReadonly = true;
			}
		}
		catch(PropertyException e) { debugMessageLn("Couldn't get property list " + e); return; }

		if (!alwaysAddButtons && queryView)
		{
      // When bit 2 of the status is set, the query button is never added to the bar and its label
      // is emptied.
      if ((status & 2) == 0)
      {
        if (!buttonsAdded)
        {
          buttonsAdded = true;
          add(position, m_buttons);
        }
        m_buttons.add(m_saveBtn);
        m_saveBtn.addActionListener(this);
				m_saveBtn.addKeyListener(this);
				m_saveBtn.addFocusListener(this);
      }
      else
        m_saveBtn.setLabel("");
		}

		// Traverse the list of commands and add them to the "buttons" panel.
		try
		{
			// A PropertyException on the list read skips all commands; the inner handler covers
			// one command at a time, so one failing command does not drop the others.
			m_cmds= (Object[])m_ap.getProp(IAdminProp.PR_GRID_VIEW_COMMAND_LIST);
			if (m_cmds != null)
			{
				int len = m_cmds.length;
        // The array from getProp is copied once, before the first wrapper is stored, so replacing
        // entries never writes into the array the object returned.
        boolean  didCopy = false;
				for (int i = 0; i < len; i++)
				{
					try
					{
						IAdminProp cmdProp = (IAdminProp)m_cmds[i];
						if (cmdProp != null)
						{
							AdminButton btn = new AdminButton((String)cmdProp.getProp(IAdminProp.PR_DISPLAY_NAME));
							btn.setToolTipValue((String)cmdProp.getProp(IAdminProp.PR_DESCRIPTION));
              // Commands that carry a command status are replaced by a GridViewCommandProp built
              // from that status, the command and this view; others are used as they are.
              Integer status2 = (Integer)cmdProp.getProp(IAdminProp.PR_GRID_VIEW_COMMAND_STATUS);
							if (status2 != null)
              {
                if (!didCopy)
                {
                  didCopy = true;
                  Object cancopy[] = new Object[m_cmds.length];
                  for (int seq = 0; seq < m_cmds.length; seq++)
                    cancopy[seq] = m_cmds[seq];
                  m_cmds = cancopy;
                }
                m_cmds[i] = cmdProp = new GridViewCommandProp(status2, (IAdminProp)m_cmds[i], this);
              }
							btn.addKeyListener(this);
							btn.addFocusListener(this);
							if (m_cmd_btn == null)
								m_cmd_btn = new Hashtable();
							// The key is the possibly wrapped command, the same object the change
							// listener is attached to on the next lines, so events from it find
							// this button.
							m_cmd_btn.put(m_cmds[i], btn);
							AdminUtil.addAdminPropertyChangeListener(cmdProp, this);
							btn.addActionListener(this);
							// PR_ENABLED is expected to hold a Boolean; it sets the initial state,
							// and later changes arrive through adminPropertyChange.
							btn.setEnabled(((Boolean)cmdProp.getProp(IAdminProp.PR_ENABLED)).booleanValue());
							// The bar is added on the first non-null command, so an object whose
							// command list holds only nulls gets no bar unless the query button
							// added it.
							if (!buttonsAdded)
							{
								if (m_buttons == null)
									m_buttons = new AdminPanel();
								buttonsAdded = true;
								add(position, m_buttons);
							}
							m_buttons.add(btn);
						}
					}
					catch(PropertyException e) { AdminProp.sUnexpectedException(e); }
				}
			}
		}
		catch(PropertyException e) { AdminProp.sUnexpectedException(e); }
		try
		{
			// A group title, when present, draws a titled border around the whole view.
			String groupBoxTitle  = (String)m_ap.getProp(IAdminProp.PR_GRID_VIEW_GROUP_TITLE);
			if (groupBoxTitle != null) {
				setGroupBoxBorder(groupBoxTitle, 2);
      }
		}
		catch(PropertyException e) { AdminProp.sUnexpectedException(e); }
	}

	/**
	* Updates the enabled state of the command buttons.
	*/
	public void adminPropertyChange(AdminPropertyChangeEvent  cevent)
	{
		// Events arrive as a chain; each link is handled in turn until hasMoreElements reports
		// none. Only PR_ENABLED changes from a source that has a button take effect; other sources
		// and other ids are passed over.
		AdminPropertyChangeEvent  ev  = cevent;
		do
		{
			Object            source = ev.getSource();
			if (m_cmd_btn != null)
			{
				AdminButton   tmpBtn = (AdminButton)m_cmd_btn.get(source);
				if (tmpBtn != null)
					switch (ev.getPropId())
					{
						case IAdminProp.PR_ENABLED:
							tmpBtn.setEnabled(((Boolean)ev.getNewValue()).booleanValue());
							break;
					}
			}
			if (ev.hasMoreElements())
				ev = (AdminPropertyChangeEvent)ev.nextElement();
			else
				break;
		} while(true);
	}

	public boolean doSave()
	{
    if (DEBUG) System.out.println("GridView.doSave() called.");
		// Walks up to the nearest Frame or Dialog; if neither is found parent ends as null and
		// nothing is disposed.
		Container  parent = getParent();

		// find the enclosing frame or dialog
		while(parent != null)
		{
			if (parent instanceof Frame  ||
				  parent instanceof Dialog)
			{
				break;
			}
			parent = parent.getParent();
		}
		// Read-only objects skip save entirely yet still count as success; only a failed save
		// returns false and leaves the window open.
		if (!m_isObjectReadonly && !save())
		{
			return false;
		}
		if (parent instanceof Dialog &&
        // only dispose the dialog if it is for a connected prop
        isConnectedObject())
		{
			try
			{
				((Window)parent).dispose();
			}
			catch (ClassCastException  e)
			{
				AdminProp.sUnexpectedException(e);
			}
		}
		return true;
	}
	public void doHelp()
	{
    MenuAction.doHelp(this, AdminUtil.getFrame(this));
	}

	public void doCancel()
	{
		// Inside a dialog, cancel only disposes it without reverting; in a frame, or with no
		// window at all, revert() is called instead.
		Container parent = getParent();
		while(parent != null)
		{
			if (parent instanceof Frame  ||
				  parent instanceof Dialog)
			{
				break;
			}
			parent = parent.getParent();
		}
		if (parent instanceof Dialog)
		{
			try
			{
				((Window)parent).dispose();
			}
			catch (ClassCastException  e)
			{
				AdminProp.sUnexpectedException(e);
			}
		}
    else
      revert();
	}

  /**
   * Unlike TrackChange, this sends state on every call: state 2 when the item is modified, state 4
   * only when the whole view is unmodified; an unmodified item in a still-modified view sends
   * nothing.
   */
  public void trackChange(GridViewItem gvi)
  {
    if (gvi.isModified(null))
    {
      AdminUtil.notifyState(2, this);
      setLabelColor(gvi);
    }
    else if (!isModified(null))
    {
      AdminUtil.notifyState(4, this);
      setLabelColor(gvi);
    }
  }


  /**
   * Runs doSave with the save button disabled and, when the view sits in a dialog, a wait cursor
   * on it; the finally block restores both even if doSave throws.
   */
  class DoLogon implements Runnable
  {
    public DoLogon() { }
    public void run()
    {
      Dialog dlg = getDialog();
      if (m_saveBtn != null)
        m_saveBtn.setEnabled(false);
      if (dlg != null)
      {
        if (NavigatorFrame.DEBUG_CURSOR) System.out.println("run(): WAIT_CURSOR");
        dlg.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      }
      try
      {
        doSave();
      }
      finally
      {
        if (dlg != null)
        {
          if (NavigatorFrame.DEBUG_CURSOR) System.out.println("run():  DEFAULT_CURSOR");
          dlg.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        if (m_saveBtn != null)
          m_saveBtn.setEnabled(true);
      }
    }
  }

	/**
	 * Dispatch goes by label, not by source object, in a fixed order: save, cancel, help, then
	 * commands by display name. A command whose display name equals the current save label
	 * therefore runs the save path.
	 */
	public void actionPerformed(ActionEvent e)
	{
    // A null event is allowed: cmd and label both stay null and the save path is taken.
    Component cmd = e != null ? (Component)e.getSource() : null;

    // Edits from a row arrive here too and go to the focus tracker, which ignores rows other than
    // the one it follows; before any row has had focus there is no tracker and the edit is
    // dropped.
    if (cmd instanceof GridViewItem)
    {
      // this is an update from the GridViewItem to the tracker
      if (m_trackChange != null)
        m_trackChange.trackChange((GridViewItem)cmd);
      return;
    }

    String label = e != null ? e.getActionCommand() : null;
    // Buttons with no action command fall back to their visible label, which is what the
    // comparisons below use.
    if (cmd != null && label == null && cmd instanceof AdminButton)
      label = ((AdminButton)cmd).getLabel();

    if (DEBUG) System.out.println("GridView.actionPerformed() called. cmd="+label);

    if (label == null ||
        (m_saveBtn != null && label.equals(m_saveBtn.getLabel())))
    {
      if (DEBUG) System.out.println("GridView.actionPerformed() saveBtn pressed");
			// Login objects hand the logon to AdminUtil; other objects save in place with a wait
			// cursor on the frame, restored in finally even if doSave throws.
			if (isLoginObject())
      {
        AdminUtil.doLogon(this);
      }
      else
      {
        Frame f = getFrame();
        if (NavigatorFrame.DEBUG_CURSOR) System.out.println("actionPerformed():  WAIT_CURSOR");
        f.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try
        {
          if (DEBUG) System.out.println("GridView.actionPerformed() calling doSave()");
          doSave();
        }
        finally
        {
          if (NavigatorFrame.DEBUG_CURSOR) System.out.println("actionPerformed():  DEFAULT_CURSOR");
          f.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
      }
    }
    else if (m_cancelBtn != null && label.equals(m_cancelBtn.getLabel()))
    {
      if (DEBUG) System.out.println("GridView.actionPerformed() cancel pressed");
			doCancel();
    }
		else  if  (m_helpBtn != null && label.equals(m_helpBtn.getLabel()))
    {
      if (DEBUG) System.out.println("GridView.actionPerformed() help pressed");
			doHelp();
    }
    else if (m_cmds != null)
    {
      int len = m_cmds.length;
      // The first command whose display name equals the label is run; later commands with the same
      // name are never reached.
      for (int i = 0; i < len; i++)
      {
        try
        {
          IAdminProp  cmdProp = (IAdminProp)m_cmds[i];
          if (cmdProp != null)
          {
            if (label.equals((String) cmdProp.getProp(IAdminProp.PR_DISPLAY_NAME)))
            {
              if (DEBUG) System.out.println("GridView.actionPerformed() server object command invoked");
              PropToolbar.callCommand(cmdProp, getFrame());
              break;
            }
          }
        }
        catch(PropertyException ex) { AdminProp.sUnexpectedException(ex); }
      }
    }
	}

  public void itemStateChanged(ItemEvent e)
  {
    // Selection changes take the same route as edits but also recolour the label; nothing happens
    // until focusGained or focusLost has created the tracker.
    Component cmd = (Component)e.getSource();

    if (cmd instanceof GridViewItem)
    {
      // this is an update from the GridViewItem to the tracker
      if (m_trackChange != null)
      {
        m_trackChange.trackChange((GridViewItem)cmd);
        setLabelColor((GridViewItem)cmd);
      }
    }
  }

	/**
	 * Each of these three checks reads PR_STATUS afresh, so a changed status is seen on the next
	 * call; a read failure or a missing status counts as false.
	 */
	boolean isConnectedObject()
	{
		Integer objtype = null;
		try
		{
			objtype = (Integer)m_ap.getProp(IAdminProp.PR_STATUS);
		}
		catch(PropertyException e) { return false; }

		if (objtype == null ||
			(objtype.intValue() & IAdminProp.STATUS_CONNECTED) == 0)
		{
			return false;
		}
		return true;
	}
	/**
	 * Any one set bit of STATUS_USE_QUERY_VIEW is enough for a query view.
	 */
	boolean isQueryView()
	{
		Integer objtype = null;
		try
		{
			objtype = (Integer)m_ap.getProp(IAdminProp.PR_STATUS);
		}
		catch(PropertyException e) { return false; }

		if (objtype == null ||
			(objtype.intValue() & IAdminProp.STATUS_USE_QUERY_VIEW) == 0)
		{
			return false;
		}
		return true;
	}
	boolean isLoginObject()
	{
		Integer objtype = null;
		try
		{
			objtype = (Integer)m_ap.getProp(IAdminProp.PR_STATUS);
		}
		catch(PropertyException e) { return false; }

		// Unlike the two checks above, every bit of STATUS_USE_LOGON_VIEW must be set, not just
		// one.
		if (objtype == null ||
			(objtype.intValue() & IAdminProp.STATUS_USE_LOGON_VIEW) != IAdminProp.STATUS_USE_LOGON_VIEW)
		{
			return false;
		}
		return true;
	}

	void debugMessageLn(String msg)
	{
		System.out.println(msg);
	}

	public void unexpectedException(Exception e)
	{
		System.out.println("Unexpected Exception " + e);
	}

  /**
  * Moves the entries of each group next to the first entry of that group,
  * keeping the sequence array in step with the group array.
  */
  static void consolidateGroups(String[] groups, int[] sequence)
  {
    // The outer counter i is also moved from inside, so after a run is consolidated the loop
    // resumes past it. Example: groups [A,B,A] with sequence [1,2,3]: at i 0, insertAt stops at 1
    // (B), the A at 2 is pulled back to 1 and B shifts right, giving [A,A,B] and [1,3,2].
    for (int i = 0; i < groups.length; i++)
    {
      String group = groups[i];
      if (group != null)
      {
        int insertAt;
        for (insertAt = i + 1; insertAt < groups.length; insertAt++)
        {
          String next = groups[insertAt];
          // The condition reduces to next being non-null and different from group, so nulls inside
          // a run do not end it; on a break, i is moved to the last entry of the run.
          if ((next != null || i != 0) && next != null && !group.equals(next))
          {
            i = insertAt - 1;
            break;
          }
        }
        // Later entries of the same group are pulled back to insertAt one at a time, shifting the
        // entries between them right by one in both arrays. A null entry counts as a match only
        // while i is still 0.
        for (int j = insertAt + 1; j < groups.length; j++)
        {
          boolean matches = false;
          String other = groups[j];
          if (other == null && i == 0)
            matches = true;
          else if (other != null && group.equals(other))
            matches = true;
          if (matches)
          {
            int moved = sequence[j];
            for (int k = j; k > insertAt; k--)
            {
              groups[k] = groups[k - 1];
              sequence[k] = sequence[k - 1];
            }
            groups[insertAt] = other;
            sequence[insertAt] = moved;
            // Both markers advance after each move, so the next match lands right after the one
            // just moved and the outer loop skips the grown run.
            i = insertAt;
            insertAt++;
          }
        }
      }
    }
  }

	/**
	 * Replaces each run of consecutive entries with the same group name by one placeholder entry
	 * whose value is a nested AdminPropView for that group, leaving ungrouped entries in place.
	 * The seven per-property lists are split in step, and the returned view overrides those seven
	 * ids plus one id per group. Any exception is reported and the untouched input is returned.
	 */
	static IAdminProp handleGroupTransform(IAdminProp in_prop)
	{
		IAdminProp prop = in_prop;
		try
		{
			String grpTitle[] = (String[]) prop.getProp(IAdminProp.PR_GROUP_NAME_LIST);
			if (grpTitle == null) return prop;
			int sequence[] = (int[]) prop.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST);
			// Names and ids must line up one to one, otherwise nothing is grouped; a missing
			// sequence throws, is caught below and also returns the input.
			if (grpTitle.length != sequence.length) return prop;

      // count the single items and the groups
      int totalDiagnostics = 0;
      int totalGroups = 0;
      // Only consecutive equal names form a run, so a name that reappears after a gap starts a
      // second group. Example: names [null, A, A, null, B] give totalDiagnostics 4 (null, A run,
      // null, B run) and totalGroups 2.
      for (int i = 0; i < grpTitle.length; i++)
      {
        if (grpTitle[i] == null)
          totalDiagnostics++;
        else if (i == 0 || grpTitle[i - 1] == null || !grpTitle[i - 1].equals(grpTitle[i]))
        {
          totalDiagnostics++;
          totalGroups++;
        }
      }
      // Seven slots for the split lists plus one per group placeholder.
      int   tsequence[] = new int[totalGroups + 7];
      Object tarraylist[] = new Object[totalGroups + 7];
      int[] gHowMany = new int[totalGroups];
      // Column order of each group's values in tdiagarray: 0 to 6 mirror the seven split lists, 7
      // takes the title, 8 TRUE for PR_GRID_VIEW_INNER_OBJECT and 9 the status; 10 to 13 stay null
      // in every group view.
      int[] gPropIds =
      {
        IAdminProp.PR_VISIBLE_PROPERTY_LIST, IAdminProp.PR_VISIBLE_PROPERTY_GBC_LIST, IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_VALUES, IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_UNITS, IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_LENGTH, IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_WIDTH, IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_HEIGHT,
        IAdminProp.PR_GRID_VIEW_GROUP_TITLE, IAdminProp.PR_GRID_VIEW_INNER_OBJECT, IAdminProp.PR_GRID_VIEW_STATUS, IAdminProp.PR_GRID_VIEW_COMMAND_LIST, IAdminProp.PR_GROUP_NAME_LIST, IAdminProp.PR_COMMAND_LIST, IAdminProp.PR_BUTTON_COMMAND_LIST
      };
      Object tdiagarray[][] = new Object[totalGroups][gPropIds.length];
      // counter indexes tsequence and tarraylist, gcount the matching column of tdiagarray; both
      // advance together once per split list.
      int counter = 0;
      int gcount = 0;

      // the first sequence holds the single items and one placeholder id per group
      int[] singular = new int[totalDiagnostics];
      int singlecount = 0;
      int tindex = 0;
      for (int i = 0; i < grpTitle.length; i++)
      {
        if (grpTitle[i] == null)
          singular[singlecount++] = sequence[i];
        else if (i == 0 || grpTitle[i - 1] == null || !grpTitle[i - 1].equals(grpTitle[i]))
        {
          // The placeholder id is 4227072 plus the entry's position in the new top-level list.
          // With the example above and sequence [10,11,12,13,14], singular becomes [10, 4227072+1,
          // 13, 4227072+3], group A gets [11,12] and group B [14].
          singular[singlecount] = 4227072 + singlecount;
          singlecount++;
          gHowMany[tindex] = 1;
          // The run length is counted first so the group's array can be sized exactly; the second
          // loop copies the same run.
          for (int j = 1; (i + j) < grpTitle.length; j++)
          {
            if (grpTitle[i + j] == null)
              break;
            if (!grpTitle[i].equals(grpTitle[i + j]))
              break;
            gHowMany[tindex]++;
          }
          int[] groupSequence = new int[gHowMany[tindex]];
          tdiagarray[tindex][gcount] = groupSequence;
          for (int j = 0; (i + j) < grpTitle.length; j++)
          {
            if (grpTitle[i + j] == null)
              break;
            if (!grpTitle[i].equals(grpTitle[i + j]))
              break;
            groupSequence[j] = sequence[i + j];
          }
          tindex++;
        }
      }
      tsequence[counter] = IAdminProp.PR_VISIBLE_PROPERTY_LIST;
      tarraylist[counter] = singular;
      counter++;
      gcount++;
      // Constraints come in pairs, two per property at 2i and 2i+1. A group's top-level pair is
      // null followed by the constraint stored under the group name in PR_GROUP_GBC_LIST; without
      // that table or without gbcs nothing is split and the top-level and group constraint lists
      // stay null.
      GridBagConstraints[] gbcs = (GridBagConstraints[])prop.getProp(IAdminProp.PR_VISIBLE_PROPERTY_GBC_LIST);
      GridBagConstraints[] tgbcs = null;
      if (gbcs != null)
      {
        Hashtable gbchash = (Hashtable)prop.getProp(IAdminProp.PR_GROUP_GBC_LIST);
        if (gbchash != null)
        {
          tgbcs = new GridBagConstraints[2 * totalDiagnostics];
          int index = 0;
          tindex = 0;
          for (int i = 0; i < grpTitle.length; i++)
          {
            if (grpTitle[i] == null)
            {
              tgbcs[index++] = gbcs[2 * i];
              tgbcs[index++] = gbcs[2 * i + 1];
            }
            else if (i == 0 || grpTitle[i -1] == null || !grpTitle[i -1].equals(grpTitle[i]))
            {
              tgbcs[index++] = null; // null marks a group
              tgbcs[index++] = (GridBagConstraints)gbchash.get(grpTitle[i]);
              GridBagConstraints[] groupGbcs = new GridBagConstraints[2 * gHowMany[tindex]];
              tdiagarray[tindex][gcount] = groupGbcs;
              for (int j = 0; (i + j) < grpTitle.length; j++)
              {
                if (grpTitle[i + j] == null)
                  break;
                if (!grpTitle[i].equals(grpTitle[i + j]))
                  break;
                groupGbcs[2 * j] = gbcs[2 * (i + j)];
                groupGbcs[2 * j + 1] = gbcs[2 * (i + j) + 1];
              }
              tindex++;
            }
          }
        }
      }
      tsequence[counter] = IAdminProp.PR_VISIBLE_PROPERTY_GBC_LIST;
      tarraylist[counter] = tgbcs;
      counter++;
      gcount++;
      Object vals[] = (Object[])prop.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_VALUES);
      Object tvals[] = null;
      if (vals != null)
      {
        tvals = new Object[totalDiagnostics];
        int index = 0;
        tindex = 0;
        for (int i = 0; i < grpTitle.length; i++)
        {
          if (grpTitle[i] == null)
            tvals[index++] = vals[i];
          else if (i == 0 || grpTitle[i -1] == null || !grpTitle[i -1].equals(grpTitle[i]))
          {
            // A group's top-level slot is null here and 0 in the int lists below; the run's own
            // values go into the group's column.
            tvals[index++] = null;
            Object[] groupVals = new Object[gHowMany[tindex]];
            tdiagarray[tindex][gcount] = groupVals;
            for (int j = 0; (i + j) < grpTitle.length; j++)
            {
              if (grpTitle[i + j] == null)
                break;
              if (!grpTitle[i].equals(grpTitle[i + j]))
                break;
              groupVals[j] = vals[i + j];
            }
            tindex++;
          }
        }
      }
      tsequence[counter] = IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_VALUES;
      tarraylist[counter] = tvals;
      counter++;
      gcount++;
      // Units, length, width and height are split the same way as values: ungrouped entries are
      // copied, each group's top-level slot is emptied and its run moves into that group's column.
      String labels[] = (String[])prop.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_UNITS);
      String tlabels[] = null;
      if (labels != null)
      {
        tlabels = new String[totalDiagnostics];
        int index = 0;
        tindex = 0;
        for (int i = 0; i < grpTitle.length; i++)
        {
          if (grpTitle[i] == null)
            tlabels[index++] = labels[i];
          else if (i == 0 || grpTitle[i -1] == null || !grpTitle[i -1].equals(grpTitle[i]))
          {
            tlabels[index++] = null;
            String[] groupLabels = new String[gHowMany[tindex]];
            tdiagarray[tindex][gcount] = groupLabels;
            for (int j = 0; (i + j) < grpTitle.length; j++)
            {
              if (grpTitle[i + j] == null)
                break;
              if (!grpTitle[i].equals(grpTitle[i + j]))
                break;
              groupLabels[j] = labels[i + j];
            }
            tindex++;
          }
        }
      }
      tsequence[counter] = IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_UNITS;
      tarraylist[counter] = tlabels;
      counter++;
      gcount++;
      int typearray[] = (int[])prop.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_LENGTH);
      int ttypearray[] = null;
      if (typearray != null)
      {
        ttypearray = new int[totalDiagnostics];
        int index = 0;
        tindex = 0;
        for (int i = 0; i < grpTitle.length; i++)
        {
          if (grpTitle[i] == null)
            ttypearray[index++] = typearray[i];
          else if (i == 0 || grpTitle[i -1] == null || !grpTitle[i -1].equals(grpTitle[i]))
          {
            ttypearray[index++] = 0;
            int[] groupTypes = new int[gHowMany[tindex]];
            tdiagarray[tindex][gcount] = groupTypes;
            for (int j = 0; (i + j) < grpTitle.length; j++)
            {
              if (grpTitle[i + j] == null)
                break;
              if (!grpTitle[i].equals(grpTitle[i + j]))
                break;
              groupTypes[j] = typearray[i + j];
            }
            tindex++;
          }
        }
      }
      tsequence[counter] = IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_LENGTH;
      tarraylist[counter] = ttypearray;
      counter++;
      gcount++;
      int seekmode[] = (int[])prop.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_WIDTH);
      int tseekmode[] = null;
      if (seekmode != null)
      {
        tseekmode = new int[totalDiagnostics];
        int index = 0;
        tindex = 0;
        for (int i = 0; i < grpTitle.length; i++)
        {
          if (grpTitle[i] == null)
            tseekmode[index++] = seekmode[i];
          else if (i == 0 || grpTitle[i -1] == null || !grpTitle[i -1].equals(grpTitle[i]))
          {
            tseekmode[index++] = 0;
            int[] groupSeekmode = new int[gHowMany[tindex]];
            tdiagarray[tindex][gcount] = groupSeekmode;
            for (int j = 0; (i + j) < grpTitle.length; j++)
            {
              if (grpTitle[i + j] == null)
                break;
              if (!grpTitle[i].equals(grpTitle[i + j]))
                break;
              groupSeekmode[j] = seekmode[i + j];
            }
            tindex++;
          }
        }
      }
      tsequence[counter] = IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_WIDTH;
      tarraylist[counter] = tseekmode;
      counter++;
      gcount++;
      int seekbase[] = (int[])prop.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_HEIGHT);
      int tseekbase[] = null;
      if (seekbase != null)
      {
        tseekbase = new int[totalDiagnostics];
        int index = 0;
        tindex = 0;
        for (int i = 0; i < grpTitle.length; i++)
        {
          if (grpTitle[i] == null)
            tseekbase[index++] = seekbase[i];
          else if (i == 0 || grpTitle[i -1] == null || !grpTitle[i -1].equals(grpTitle[i]))
          {
            tseekbase[index++] = 0;
            int[] groupSeekbase = new int[gHowMany[tindex]];
            tdiagarray[tindex][gcount] = groupSeekbase;
            for (int j = 0; (i + j) < grpTitle.length; j++)
            {
              if (grpTitle[i + j] == null)
                break;
              if (!grpTitle[i].equals(grpTitle[i + j]))
                break;
              groupSeekbase[j] = seekbase[i + j];
            }
            tindex++;
          }
        }
      }
      tsequence[counter] = IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_HEIGHT;
      tarraylist[counter] = tseekbase;
      counter++;
      gcount++;
      int currgrp = 0;
      int countr = 0;
      // countr advances exactly like singlecount did, on every null and every run start, so
      // 4227072 + countr is the same placeholder id written into singular for this group.
      for (int i = 0; i < grpTitle.length; i++)
      {
        if (grpTitle[i] == null)
          countr++;
        else if (i == 0 || grpTitle[i -1] == null || !grpTitle[i -1].equals(grpTitle[i]))
        {
          // group box title
          tdiagarray[currgrp][7] = grpTitle[i];
          tdiagarray[currgrp][8] = Boolean.TRUE;

          // status of the group view
          int propModeSave = 0;
          Integer propStatus = (Integer)prop.getProp(IAdminProp.PR_GRID_VIEW_STATUS);
          if (propStatus != null)
            propModeSave = propStatus.intValue();
          // 0x30 sets both bits the constructor tests when choosing a scroll pane; with 0x20 set,
          // a GridView built on this status gets none. The parent's other bits are kept.
          tdiagarray[currgrp][9] = new Integer(0x30 | propModeSave);

          tsequence[counter] = 4227072 + countr;
          // Each nested view overrides gPropIds on the original prop with that group's column of
          // values.
          tarraylist[counter] = new AdminPropView(prop, gPropIds, tdiagarray[currgrp]);
          currgrp++;
          counter++;
          countr++;
        }
      }
      // At this point tsequence and tarraylist are full: seven split lists, then one entry per
      // group.
      prop = new AdminPropView(prop, tsequence, tarraylist);
		}
		catch(Exception e) { AdminProp.sUnexpectedException(e); }
		return prop;
	}

  /**
   * Answers false only when both the tab name list and the tab property list have at least two
   * entries, the first two tests handleTabPageTransform makes; a read failure counts as true.
   */
  public static boolean usesGridView(IAdminProp in_ap)
  {
    try
    {
      String tabTitles[] = (String[])in_ap.getProp(IAdminProp.PR_GRID_VIEW_TAB_NAME_LIST);
      if (tabTitles == null || tabTitles.length <= 1)
        return true;
      String tabPages[] = (String[])in_ap.getProp(IAdminProp.PR_GRID_VIEW_TAB_PROP_LIST);
      if (tabPages == null || tabPages.length <= 1)
        return true;
      return false;
    }
    catch(Exception e) { AdminProp.sUnexpectedException(e); }
    return true;
  }

  /**
  * handleTabPageTransform takes an unknown in_ap and converts it to an array of
  * IAdminProps and then returns an IAdminProp with the arraylist in the place of the
  * arraylist of child values
  */
	public static IAdminProp handleTabPageTransform(IAdminProp in_ap)
	{
		try
		{
			// tabPages runs parallel to the visible property list: entry j names the tab of
			// property j, and a null entry puts the property on the first tab.
			String tabTitles[] = (String[])in_ap.getProp(IAdminProp.PR_GRID_VIEW_TAB_NAME_LIST);
      if (tabTitles == null || tabTitles.length <= 1)
        return in_ap;

      // A missing PR_GRID_VIEW_SKIP_SAVECHANGE counts as true; the value is passed unchanged to
      // setSkipSaveChange on every tab view.
      Boolean saveRequired = (Boolean)in_ap.getProp(IAdminProp.PR_GRID_VIEW_SKIP_SAVECHANGE);
      boolean savereq = true;
      if (saveRequired != null)
        savereq = saveRequired.booleanValue();

      String tabPages[] = (String[])in_ap.getProp(IAdminProp.PR_GRID_VIEW_TAB_PROP_LIST);
      if (tabPages == null || tabPages.length <= 1)
        return in_ap;

      // The help topic and help file lists are used only with at least two entries; each is read
      // by tab index, so a list shorter than the titles throws and the transform falls back to
      // in_ap.
      String tabToolTips[] = (String[])in_ap.getProp(IAdminProp.PR_GRID_VIEW_TAB_HELPTOPIC_LIST);
      if (tabToolTips == null || tabToolTips.length <= 1)
        tabToolTips = null;

      String tabGroups[] = (String[])in_ap.getProp(IAdminProp.PR_GRID_VIEW_TAB_HELPFILE_LIST);
      if (tabGroups == null || tabGroups.length <= 1)
        tabGroups = null;

      // counter ends as the number of tabs that receive at least one property. Example: titles
      // [General, Advanced, Extra] with pages [null, Advanced, General, Advanced] give counter 2,
      // and Extra is dropped.
      int counter = tabTitles.length;
      for (int i = 0; i < tabTitles.length; i++)
      {
        int j = 0;
        for (j = 0; j < tabPages.length; j++)
          if ((i == 0 && tabPages[j] == null) || (tabPages[j] != null && tabTitles[i] != null &&
               tabTitles[i].equals(tabPages[j])))
            break;
        if (j == tabPages.length)
          counter--;
      }
      if (counter != tabTitles.length)
      {
        // If dropping empty tabs leaves one tab or none, no tab view is built.
        if (counter <= 1)
          return in_ap;

        String newTitles[] = new String[counter];
        String newToolTips[] = new String[counter];
        String newGroups[] = new String[counter];
        int index = 0;
        for (int i = 0; i < tabTitles.length; i++)
        {
          int j = 0;
          for (j = 0; j < tabPages.length; j++)
            if ((i == 0 && tabPages[j] == null) || (tabPages[j] != null && tabTitles[i] != null &&
                 tabTitles[i].equals(tabPages[j])))
              break;
          if (j == tabPages.length)
            continue;
          newTitles[index++] = tabTitles[i];
          if (tabToolTips != null)
            newToolTips[index - 1] = tabToolTips[i];
          if (tabGroups != null)
            newGroups[index - 1] = tabGroups[i];
        }
        tabTitles = newTitles;
        if (tabToolTips != null)
          tabToolTips = newToolTips;
        if (tabGroups != null)
          tabGroups = newGroups;
      }

      // Number of properties on each tab, used to size every per-tab slice below.
      int everyTabCount[] = new int[counter];
      // Collector columns follow this order: 0 visible list, 1 constraint pairs, 2 group names, 3
      // group constraints, 4 values, 5 units, 6 length, 7 width, 8 height, 9 title, 10 help topic,
      // 11 help file; the remaining columns stay null.
      final int[] everyTabPropIds =
      {
        IAdminProp.PR_VISIBLE_PROPERTY_LIST, IAdminProp.PR_VISIBLE_PROPERTY_GBC_LIST, IAdminProp.PR_GROUP_NAME_LIST, IAdminProp.PR_GROUP_GBC_LIST, IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_VALUES, IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_UNITS, IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_LENGTH, IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_WIDTH,
        IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_HEIGHT, IAdminProp.PR_DISPLAY_NAME, IAdminProp.PR_HELP_TOPIC, IAdminProp.PR_HELP_BASE_FILE_NAME, IAdminProp.PR_GRID_VIEW_TAB_NAME_LIST, IAdminProp.PR_COMMAND_LIST, IAdminProp.PR_BUTTON_COMMAND_LIST, IAdminProp.PR_GRID_VIEW_GROUP_TITLE
      };

      final int[] everyTabLinkedPropIds =
      {
        IAdminProp.PR_VISIBLE_PROPERTY_LIST, IAdminProp.PR_VISIBLE_PROPERTY_GBC_LIST, IAdminProp.PR_GROUP_NAME_LIST, IAdminProp.PR_GROUP_GBC_LIST, IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_VALUES, IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_UNITS, IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_LENGTH, IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_WIDTH,
        IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_HEIGHT, IAdminProp.PR_DISPLAY_NAME, IAdminProp.PR_HELP_TOPIC, IAdminProp.PR_HELP_BASE_FILE_NAME, IAdminProp.PR_DESCRIPTION, IAdminProp.PR_GRID_VIEW_COMMAND_LIST, IAdminProp.PR_GRID_VIEW_TAB_NAME_LIST, IAdminProp.PR_COMMAND_LIST,
        IAdminProp.PR_BUTTON_COMMAND_LIST, IAdminProp.PR_GRID_VIEW_GROUP_TITLE
      };

      // Rows are sized for the longer linked id list, which shares its first twelve ids with
      // everyTabPropIds.
      Object everyTabValueCollector[][] = new Object[counter][everyTabLinkedPropIds.length];
			int i;
			int collectrow    = 0;

      int[] sequence = (int[])in_ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST);
      // Each tab takes the ids of its properties in their original order; with the example above,
      // General gets [sequence[0], sequence[2]] and Advanced gets [sequence[1], sequence[3]].
      for (i = 0; i < tabTitles.length; i++)
      {
        int count = 0;
        for (int j = 0; j < tabPages.length; j++)
          if ((i == 0 && tabPages[j] == null) || (tabPages[j] != null && tabTitles[i] != null &&
               tabTitles[i].equals(tabPages[j])))
            count++;
        everyTabCount[i] = count;
        int[] tmpints = new int[everyTabCount[i]];
        everyTabValueCollector[i][collectrow] = tmpints;
        int index = 0;
        for (int j = 0; j < tabPages.length; j++)
          if ((i == 0 && tabPages[j] == null) || (tabPages[j] != null && tabTitles[i] != null &&
               tabTitles[i].equals(tabPages[j])))
            tmpints[index++] = sequence[j];
      }
      // collectrow advances after each list whether or not the list existed, keeping the columns
      // aligned with the id arrays.
      collectrow++;

      GridBagConstraints[] constraints = (GridBagConstraints[])in_ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_GBC_LIST);
      // Constraints are pairs per property, so property j's pair at 2j and 2j+1 moves to 2·index
      // and 2·index+1 of its tab.
      if (constraints != null)
      {
        for (i = 0; i < tabTitles.length; i++)
        {
          int gblen = 2;
          GridBagConstraints[] tmpgb = new GridBagConstraints[gblen * everyTabCount[i]];
          everyTabValueCollector[i][collectrow] = tmpgb;
          int index = 0;
          for (int j = 0; j < tabPages.length; j++)
            if ((i == 0 && tabPages[j] == null) || (tabPages[j] != null && tabTitles[i] != null &&
                 tabTitles[i].equals(tabPages[j])))
            {
              tmpgb[gblen*index] = constraints[gblen*j];
              tmpgb[gblen*index + 1] = constraints[gblen*j + 1];
              index++;
            }
        }
      }
      collectrow++;
      String everyTabGroupNames[] = (String[])in_ap.getProp(IAdminProp.PR_GROUP_NAME_LIST);
      if (everyTabGroupNames != null)
      {
        for (i = 0; i < tabTitles.length; i++)
        {
          String[] tmpgb = new String[everyTabCount[i]];
          everyTabValueCollector[i][collectrow] = tmpgb;
          int index = 0;
          for (int j = 0; j < tabPages.length; j++)
            if ((i == 0 && tabPages[j] == null) || (tabPages[j] != null && tabTitles[i] != null &&
                 tabTitles[i].equals(tabPages[j])))
              tmpgb[index++] = everyTabGroupNames[j];
        }
      }
      collectrow++;

      Object groupTable = in_ap.getProp(IAdminProp.PR_GROUP_GBC_LIST);
      // A Hashtable of group constraints is keyed by group name, so every tab shares the same
      // table; an array is taken as one constraint per property and split like the other lists.
      if (groupTable instanceof Hashtable)
      {
        for (i = 0; i < tabTitles.length; i++)
          everyTabValueCollector[i][collectrow] = groupTable;
      }
      else if (groupTable != null)
      {
        GridBagConstraints[] groupConstraints = (GridBagConstraints[])groupTable;
        for (i = 0; i < tabTitles.length; i++)
        {
          int gblen = 1;
          GridBagConstraints[] tmpgb = new GridBagConstraints[gblen * everyTabCount[i]];
          everyTabValueCollector[i][collectrow] = tmpgb;
          int index = 0;
          for (int j = 0; j < tabPages.length; j++)
            if ((i == 0 && tabPages[j] == null) || (tabPages[j] != null && tabTitles[i] != null &&
                 tabTitles[i].equals(tabPages[j])))
              tmpgb[gblen*index++] = groupConstraints[gblen*j];
        }
      }
      collectrow++;

      Object[] values = (Object[])in_ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_VALUES);
      if (values != null)
      {
        for (i = 0; i < tabTitles.length; i++)
        {
          Object[] tmpgb = new Object[everyTabCount[i]];
          everyTabValueCollector[i][collectrow] = tmpgb;
          int index = 0;
          for (int j = 0; j < tabPages.length; j++)
            if ((i == 0 && tabPages[j] == null) || (tabPages[j] != null && tabTitles[i] != null &&
                 tabTitles[i].equals(tabPages[j])))
              tmpgb[index++] = values[j];
        }
      }
      collectrow++;
      String[] labels = (String[])in_ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_UNITS);
      if (labels != null)
      {
        for (i = 0; i < tabTitles.length; i++)
        {
          String[] tmpgb = new String[everyTabCount[i]];
          everyTabValueCollector[i][collectrow] = tmpgb;
          int index = 0;
          for (int j = 0; j < tabPages.length; j++)
            if ((i == 0 && tabPages[j] == null) || (tabPages[j] != null && tabTitles[i] != null &&
                 tabTitles[i].equals(tabPages[j])))
              tmpgb[index++] = labels[j];
        }
      }
      collectrow++;
      int[] typearray = (int[])in_ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_LENGTH);
      if (typearray != null)
      {
        for (i = 0; i < tabTitles.length; i++)
        {
          int[] tmpgb = new int[everyTabCount[i]];
          everyTabValueCollector[i][collectrow] = tmpgb;
          int index = 0;
          for (int j = 0; j < tabPages.length; j++)
            if ((i == 0 && tabPages[j] == null) || (tabPages[j] != null && tabTitles[i] != null &&
                 tabTitles[i].equals(tabPages[j])))
              tmpgb[index++] = typearray[j];
        }
      }
      collectrow++;
      int[] seekmode = (int[])in_ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_WIDTH);
      if (seekmode != null)
      {
        for (i = 0; i < tabTitles.length; i++)
        {
          int[] tmpgb = new int[everyTabCount[i]];
          everyTabValueCollector[i][collectrow] = tmpgb;
          int index = 0;
          for (int j = 0; j < tabPages.length; j++)
            if ((i == 0 && tabPages[j] == null) || (tabPages[j] != null && tabTitles[i] != null &&
                 tabTitles[i].equals(tabPages[j])))
              tmpgb[index++] = seekmode[j];
        }
      }
      collectrow++;
      int[] seekbase = (int[])in_ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_HEIGHT);
      if (seekbase != null)
      {
        for (i = 0; i < tabTitles.length; i++)
        {
          int[] tmpgb = new int[everyTabCount[i]];
          everyTabValueCollector[i][collectrow] = tmpgb;
          int index = 0;
          for (int j = 0; j < tabPages.length; j++)
            if ((i == 0 && tabPages[j] == null) || (tabPages[j] != null && tabTitles[i] != null &&
                 tabTitles[i].equals(tabPages[j])))
              tmpgb[index++] = seekbase[j];
        }
      }
      collectrow++;

      IAdminProp tabViews[] = new IAdminProp[counter];
      for (i = 0; i < tabTitles.length; i++)
      {
        // Columns 9 to 11 are set per tab rather than per property.
        everyTabValueCollector[i][9] = tabTitles[i];
        if (tabToolTips != null)
          everyTabValueCollector[i][10] = tabToolTips[i];
        if (tabGroups != null)
          everyTabValueCollector[i][11] = tabGroups[i];
        // Only the tabs after the first use the linked id list, which adds PR_DESCRIPTION and
        // PR_GRID_VIEW_COMMAND_LIST.
        if (i == 0)
          tabViews[i] = new AdminPropView(in_ap, everyTabPropIds, everyTabValueCollector[i]);
        else
          tabViews[i] = new AdminPropView(in_ap, everyTabLinkedPropIds, everyTabValueCollector[i]);

        // Passes savereq straight through to each tab view.
        if (savereq)
          ((AdminPropView)tabViews[i]).setSkipSaveChange(true);
        else
          ((AdminPropView)tabViews[i]).setSkipSaveChange(false);
      }

      // The result overrides four ids on in_ap: the status becomes STATUS_USE_TAB_VIEW, the tab
      // object list holds the views built above, the tab status is 13 and the tab group title
      // repeats PR_GRID_VIEW_GROUP_TITLE.
      int[]                 proptouse = new int[]
      {
        IAdminProp.PR_STATUS,
        IAdminProp.PR_TAB_OBJ_LIST,
        IAdminProp.PR_TAB_STATUS,
        IAdminProp.PR_TAB_GROUP_TITLE
      };
      Object objarry[] = new Object[]
      {
        new Integer(IAdminProp.STATUS_USE_TAB_VIEW),
        tabViews,
        new Integer(13),
        in_ap.getProp(IAdminProp.PR_GRID_VIEW_GROUP_TITLE)
      };

      in_ap = new AdminPropView(in_ap, proptouse, objarry);
    }
    catch(Exception e) { AdminProp.sUnexpectedException(e); }
    // in_ap is reassigned only on success, so a failure anywhere above returns the original
    // object, which callers detect by identity.
    return in_ap;
  }

  public static IAdminProp doTransforms(IAdminProp in_prop)
  {
    // Tab views are returned as built without grouping at this level; an identity check tells
    // whether tabs were made, and only non-tabbed objects are grouped.
    IAdminProp transformed = handleTabPageTransform(in_prop);
    if (transformed != in_prop)
      return transformed;
    return  handleGroupTransform(in_prop);
  }

  public static Component createGridView(IAdminProp in_ap, EditorOwner owner)
  {
    // Tabbed objects go to EditorFactory; everything else gets a GridView over the grouped view,
    // with buttons only when the object is a login or query view.
    IAdminProp transformed = handleTabPageTransform(in_ap);
    if (transformed != in_ap)
      return EditorFactory.getEditor(transformed, owner);
    transformed = handleGroupTransform(in_ap);
    return new GridView(transformed, false);
  }

  Frame getFrame()
  {
    return AdminUtil.getFrame(this);
  }

  Dialog getDialog()
  {
    return AdminUtil.getDialog(this);
  }

  /**
   * Disables the save button and shows a wait cursor for the duration; both are restored after the
   * try, including when the panel's save throws, which is shown in an ErrorAlert and reported as
   * false.
   */
  public boolean save()
  {
    if (DEBUG) System.out.println("GridView.save() called.");
    Frame f = getFrame();
    if (NavigatorFrame.DEBUG_CURSOR) System.out.println("save():  WAIT_CURSOR");
    f.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    if (m_saveBtn != null)
      m_saveBtn.setEnabled(false);
    boolean save;
    try
    {
      save = m_panel.save();
      if (save)
      {
        if (m_modList != null)
          m_modList.removeAllElements();
      }
      else if (m_modList != null)
      {
        // On failure each id still in m_modList is committed to the panel one by one; an exception
        // on one id is ignored so the rest are still committed.
        int sz = m_modList.size();
        for (int i = 0; i < sz; i++)
        {
          try
          {
            m_panel.commitProp((Integer)m_modList.elementAt(i));
          }
          catch(Exception e) { }
        }
      }
    }
    catch(Exception e)
    {
      new ErrorAlert(f, e);
      save = false;
    }
    if (m_saveBtn != null)
      m_saveBtn.setEnabled(true);
    if (NavigatorFrame.DEBUG_CURSOR) System.out.println("save(): DEFAULT_CURSOR");
    f.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    return save;
  }

  public boolean displayObject(Object obj)
  {
    // Compares by identity with m_ap, which after setObject is the group-transformed view; the
    // object passed in matches only when no grouping applied.
    return getObject() == obj;
  }

  public Object getHelpObject()
  {
    return getObject();
  }

  public Object getObject()
  {
    return m_ap;
  }

  /**
   * Switches the view in place only when the command layout matches: both objects lack commands,
   * or both have the same number of them; otherwise false is returned and nothing changes.
   */
  public boolean setObject(Object obj)
  {
    IAdminProp newProp = (IAdminProp)obj;
    if (m_ap == newProp)
      return true;
    Object newcmds[] = null;
    try
    {
      newcmds = (Object[])newProp.getProp(IAdminProp.PR_GRID_VIEW_COMMAND_LIST);
    }
    catch(Exception e) { }  // treated as an object without commands

    // Example: three old and three new commands pass; three and two, or three and none, return
    // false.
    if ((newcmds == null) == (m_cmds == null) &&
        (newcmds == null || newcmds.length == m_cmds.length))
    {
      IAdminProp transformed = handleGroupTransform((IAdminProp)obj);
      // The panel decides whether it can take the grouped view; only when it accepts are the
      // listener, m_ap and the buttons switched.
      if (m_panel.setObject(transformed))
      {
        AdminUtil.removeAdminPropertyChangeListener(m_ap, this);
        m_ap = transformed;
        // m_ap already points at the new view here, so a false return leaves the object switched
        // but the buttons partly rebound and no listener on the new m_ap.
        if (newcmds != null && !switchCmdsButtons(newcmds))
          return false;
        AdminUtil.addAdminPropertyChangeListener(m_ap, this);
        if (m_modList != null)
          m_modList.removeAllElements();
        return true;
      }
      return false;
    }
    return false;
  }

  public void setupToolbar(int mode)
  {
    m_panel.setupToolbar(mode);
  }

	boolean     m_initFocusOnce = false;
	Vector      m_modList;
	TrackChange m_trackChange;

  public void paint(Graphics g)
  {
    super.paint(g);
    // initFocus runs on the first paint only; m_initFocusOnce keeps later repaints from moving the
    // focus.
    if (!m_initFocusOnce)
    {
      m_initFocusOnce = true;
      m_panel.initFocus();
    }
  }

  /**
   * Rebinds the existing buttons to the new commands by index: each button keeps its place and
   * listeners but takes the new label, command, map key and enabled state. It needs m_cmds,
   * m_cmd_btn and a button for every non-null old command; setObject checks only that the lengths
   * match.
   */
  protected boolean switchCmdsButtons(Object in_newcmds[])
  {
		int len = in_newcmds.length;
    // m_cmds may still be the array getProp returned when the constructor wrapped nothing, so it
    // is copied before any slot is overwritten.
    Object whatwecopied[] = new Object[m_cmds.length];
    for (int seq = 0; seq < m_cmds.length; seq++)
      whatwecopied[seq] = m_cmds[seq];
    m_cmds = whatwecopied;

    for (int i = 0; i < len; i++)
    {
      try
      {
        IAdminProp  cmdProp = (IAdminProp)in_newcmds[i];
        if (cmdProp != null)
        {
          AdminButton btn = (AdminButton)m_cmd_btn.get(m_cmds[i]);
          btn.setLabel((String)cmdProp.getProp(IAdminProp.PR_DISPLAY_NAME));
          Integer status2 = (Integer)cmdProp.getProp(IAdminProp.PR_GRID_VIEW_COMMAND_STATUS);
          if (status2 != null)
          {
            // An existing wrapper is updated in place, so it stays the same object under the same
            // key and listener; a plain old command is wrapped anew.
            if (m_cmds[i] instanceof GridViewCommandProp)
            {
              ((GridViewCommandProp)m_cmds[i]).setCommandProp((IAdminProp)in_newcmds[i]);
              ((GridViewCommandProp)m_cmds[i]).setStatus(status2);
              cmdProp = (IAdminProp)m_cmds[i];
            }
            else
              cmdProp = new GridViewCommandProp(status2, (IAdminProp)in_newcmds[i], this);
          }
          // The map key and change listener move from the old command to the new one before the
          // slot is overwritten, since both are found through m_cmds[i].
          m_cmd_btn.remove(m_cmds[i]);
          m_cmd_btn.put(cmdProp, btn);
          AdminUtil.removeAdminPropertyChangeListener((IAdminProp)m_cmds[i], this);
          AdminUtil.addAdminPropertyChangeListener(cmdProp, this);
          m_cmds[i] = cmdProp;
          btn.setEnabled(((Boolean)cmdProp.getProp(IAdminProp.PR_ENABLED)).booleanValue());
        }
        else if (m_cmds[i] != null)
          return false;
      }
      catch(Exception e) { AdminProp.sUnexpectedException(e); }
    }
    return true;
  }

  public int getEditorType() { return IAdminProp.STATUS_USE_GRID_VIEW; }

  public boolean isModified(StringBuffer buffer)
  {
    // When the panel reports a change it alone writes into buffer; the mod list is consulted only
    // otherwise.
    if (m_panel.isModified(buffer))
      return true;

    int sz = 0;
    if (m_modList == null || (sz = m_modList.size()) == 0)
      return false;
    boolean returnval = true;
    // Each id adds getStrPropMod, a newline, four spaces and the property name; entries are joined
    // by newlines with none after the last.
    if (buffer != null)
      for (int i2 = 0; i2 < sz; i2++)
      {
        buffer.append(ClientLang.getStrPropMod()+"\n    "+m_ap.getPropName(((Integer)m_modList.elementAt(i2)).intValue()));
        if (i2 != sz - 1)
          buffer.append("\n");
      }
    return returnval;
  }

  public void setModified(int _propId) {}

  public void resetModList()
  {
    if (m_modList != null)
    {
      // State 4 is sent only when entries were actually dropped, so an already clean view sends
      // nothing.
      if (m_modList.size() != 0)
        AdminUtil.notifyState(4, this);
      m_modList.removeAllElements();
    }
  }

  public void revert()
  {
    m_panel.revert();
    resetModList();
  }

  /**
   * Returns true without saving when the status has GRID_VIEW_STATUS_NO_EXTERN_COMMIT or the
   * object is read-only; otherwise it returns the result of save and clears the mod list only on
   * success.
   */
  public boolean commit()
  {
    if (DEBUG) System.out.println("GridView.commit()");
    if ((getStatus() & IAdminProp.GRID_VIEW_STATUS_NO_EXTERN_COMMIT) != 0)
    {
      if (DEBUG) System.out.println("GridView.commit() no extern commit");
      return true;
    }

    if (DEBUG) System.out.println("GridView.commit() objectIsReadOnly="+m_isObjectReadonly);
    if (!m_isObjectReadonly)
    {
      if (DEBUG) System.out.println("GridView.commit() saving...");
      boolean save = save();
      if (DEBUG) System.out.println("GridView.commit() results="+save);
      if (save)
        resetModList();
      return save;
    }
    return true;
  }

  public void update()
  {
    m_panel.update();
    // Pending modifications are dropped after the panel refreshes.
    resetModList();
  }

  public IAdminProp[] getCommandList() { return null; }

  public IAdminProp properties()
  {
    return new GridViewPanelProperties(this);
  }

  public void shutdown()
  {
    // Removes the listener from each entry of m_cmds, the same objects it was added to in the
    // constructor and switchCmdsButtons; a failure on one entry does not stop the rest.
    if (m_cmds != null)
      for (int i2 = 0, sz = m_cmds.length; i2 < sz; i2++)
        try
        {
          AdminUtil.removeAdminPropertyChangeListener((IAdminProp)m_cmds[i2], this);
        }
        catch(Exception  e) { AdminProp.sUnexpectedException(e); }
    m_panel.shutdown();
  }

  /**
   * Follows one row at a time, chosen by focus; m_modified records whether this row's change has
   * been reported, so state 2 and 4 are sent only when the row flips between modified and
   * unmodified, not on every key or click.
   */
  class TrackChange implements KeyListener, MouseListener
  {
    GridView m_parent;
    GridViewItem m_gvi;
    public TrackChange(GridView parent)
    {
      m_parent = parent;
    }

    boolean m_modified = false;

    public void setGVI(GridViewItem gvi)
    {
      // Switching rows clears the flag, so a row that is already modified is reported again once
      // it is followed.
      m_gvi = gvi;
      m_modified = false;
    }

    public void trackChange(GridViewItem gvi)
    {
      // Updates from any row other than the followed one are ignored.
      if (m_gvi == gvi)
        trackChange();
    }

    public void trackChange()
    {
      if (m_gvi == null)
        return;

      if (m_gvi.isModified(null))
      {
        if (!m_modified)
        {
          m_modified = true;
          AdminUtil.notifyState(2, m_parent);
          GridView.this.setLabelColor(m_gvi);
        }
      }
      else  if  (m_modified)
      {
        m_modified = false;
        // State 4 is sent only if the whole view, not just this row, is back to unmodified.
        if (!m_parent.isModified(null))
        {
          AdminUtil.notifyState(4, m_parent);
          GridView.this.setLabelColor(m_gvi);
        }
      }
    }

    /***************************** MOUSE LISTENER ************************************/
    public void mouseClicked(MouseEvent e) {}
    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e)
    {
      if (DEBUG) System.out.println("Mouse released on gvi = "+
                                    m_ap.getPropName(m_gvi.getPropId()));
      // Each mouse release on the followed row re-checks its state.
      trackChange();
    }
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    /***************************** MOUSE LISTENER ************************************/


    /***************************** KEY LISTENER ************************************/
    public void keyTyped(KeyEvent e) { }
    public void keyPressed(KeyEvent e) { }
    public void keyReleased(KeyEvent e)
    {
      if (DEBUG) System.out.println("Key released on gvi = "+
                                    m_ap.getPropName(m_gvi.getPropId()));
      // Each key release on the followed row re-checks its state.
      trackChange();
    }
    /************************ KEY LISTENER *************************************/

  }
  /***************************** FOCUS LISTENER *****************************************/
  public void focusGained(FocusEvent fe)
  {
    Object obj = fe.getSource();
    // The focus source may be a child inside a row, so parents are walked up to the nearest
    // GridViewItem; sources outside any row, such as the buttons, end at null and are ignored.
    while (obj != null && !(obj instanceof GridViewItem))
    {
      Component comp = (Component)obj;
      obj = comp.getParent();
    }
    if (obj instanceof GridViewItem)
    {
      try
      {
        GridViewItem gvi = (GridViewItem)obj;
        Component comp = (Component)obj;
        // One tracker serves all rows and is pointed at the focused one; its key and mouse
        // listeners are added to that row here and removed again in focusLost.
        if (m_trackChange == null)
          m_trackChange = new TrackChange(this);
        m_trackChange.setGVI(gvi);
        comp.addKeyListener(m_trackChange);
        comp.addMouseListener(m_trackChange);
        // The row's description is shown in the status bar while it has focus.
        AdminUtil.showSBMessage(this, m_ap.getPropDescription(gvi.getPropId()));
      }
      catch(Exception pe) { AdminProp.sUnexpectedException(pe); }
    }
  }

  public void focusLost(FocusEvent fe)
  {
    // Mirrors focusGained: detaches the tracker, removes the row's description from the status bar
    // and recolours its label for its final state.
    Object obj = fe.getSource();
    while (obj != null && !(obj instanceof GridViewItem))
    {
      Component comp = (Component)obj;
      obj = comp.getParent();
    }
    if (obj instanceof GridViewItem)
    {
      try
      {
        GridViewItem gvi = (GridViewItem)obj;
        Component comp = (Component)obj;
        if (m_trackChange == null)
          m_trackChange = new TrackChange(this);
        m_trackChange.setGVI(null);
        comp.removeKeyListener(m_trackChange);
        comp.removeMouseListener(m_trackChange);
        if (m_ap != null)
          AdminUtil.removeSBMessage(this, m_ap.getPropDescription(gvi.getPropId()));
        setLabelColor(gvi);
      }
      catch(Exception pe) { AdminProp.sUnexpectedException(pe); }
    }
  }

  /**
   * Colours the label linked to the row, or a GridViewBoolean itself when no label is linked, then
   * reports the whole view's state: 2 if anything is modified, 4 otherwise.
   */
  public void setLabelColor(GridViewItem gvi)
  {
    Component comp = (Component)m_fieldToLabel.get(gvi);
    if (comp == null && gvi instanceof GridViewBoolean)
      comp = (Component)gvi;
    if (comp != null)
    {
      if (gvi.isModified(null))
      {
        // The normal colour is captured from the first label ever marked modified; since
        // m_unmodifyColor is static, that colour resets labels in every GridView.
        if (m_unmodifyColor == null)
          m_unmodifyColor = comp.getForeground();
        comp.setForeground(m_modifyColor);
      }
      else if (m_unmodifyColor != null)
      {
        comp.setForeground(m_unmodifyColor);
      }
    }

    if (isModified(null))
      AdminUtil.notifyState(2, this);
    else
      AdminUtil.notifyState(4, this);
  }

  /**
   * Maps each field component to its label, filled by linkFieldAndLabel and replaced by
   * resetLinkFieldAndLabel; fields with no entry keep their colour unless they are
   * GridViewBoolean.
   */
  Hashtable m_fieldToLabel = new Hashtable();
  static Color       m_modifyColor = Color.blue;
  static Color       m_unmodifyColor = null;

  public void resetLinkFieldAndLabel()
  {
    m_fieldToLabel = new Hashtable();
  }
  public void linkFieldAndLabel(Component label, Component field)
  {
    m_fieldToLabel.put(field, label);
  }


  /***************************** FOCUS LISTENER *****************************************/

  /***************************** KEY LISTENER *****************************************/
  public void keyTyped(KeyEvent ke) { }
  /**
   * Enter on a button becomes an ActionEvent carrying the button's label, so it takes the same
   * label dispatch as a click; a source that is not an AdminButton fails the cast and is reported.
   */
  public void keyPressed(KeyEvent ke)
  {
    try
    {
      AdminButton source = (AdminButton)ke.getSource();
      if (ke.getKeyCode() == KeyEvent.VK_ENTER)
        actionPerformed(new ActionEvent(source, 0, source.getLabel()));
    }
    catch(Exception pe) { AdminProp.sUnexpectedException(pe); }
  }
  public void keyReleased(KeyEvent ke) { }
  /***************************** KEY LISTENER *****************************************/


	/**
	* Runs the actions selected by the status bits of the command and
	* returns the command's result.
	*/
  public Object doCommand(GridViewCommandProp in_prop) throws PropertyException
  {
  		Object commandObj = null;
  	  try
  		{
  		  boolean cancel = false;
  		  int status = in_prop.getStatus();
  		  // With the post-callback bit and without the no-callback bit, the run result is read
  		  // before any action, and cancel keeps it from being read again at the end.
  		  if ((status & IAdminProp.GVCMD_STATUS_POST_CALLBACK) != 0 &&
            (status & IAdminProp.GVCMD_STATUS_NO_CALLBACK) == 0)
      	{
          	commandObj = in_prop.getCommandProp().getProp(IAdminProp.PR_RUN_RESULT);
          	cancel = true;
        }
        // At most one action runs, picked in this priority order: save, set properties, cancel,
        // revert, update, rebuild. A failed doSave or a failed panel save sets cancel, so no
        // result is read afterwards.
        if ((status & IAdminProp.GVCMD_STATUS_SAVE) != 0)
        {
          if (!doSave())
            cancel = true;
        }
        else if ((status & IAdminProp.GVCMD_STATUS_SETPROPS) != 0)
        {
          if (!m_panel.save(false))
            cancel = true;
        }
        else if ((status & IAdminProp.GVCMD_STATUS_CANCEL) != 0)
        {
          doCancel();
        }
        else if ((status & IAdminProp.GVCMD_STATUS_REVERT) != 0)
        {
          revert();
        }
        else if ((status & IAdminProp.GVCMD_STATUS_UPDATE) != 0)
        {
          update();
        }
        else if ((status & IAdminProp.GVCMD_STATUS_REBUILD) != 0)
        {
          m_panel.rebuild();
        }
        // With neither callback bit the result is read only after the action: status SAVE alone
        // returns the run result when doSave succeeds and null when it fails. With the no-callback
        // bit no result is read at all.
        if (!cancel && (status & IAdminProp.GVCMD_STATUS_POST_CALLBACK) == 0 &&
                       (status & IAdminProp.GVCMD_STATUS_NO_CALLBACK) == 0)
          commandObj = in_prop.getCommandProp().getProp(IAdminProp.PR_RUN_RESULT);
        return commandObj;
  		 }
  		 catch(PropertyException e)
  		 {
  			throw e;
  		 }
  		 catch(Exception e)
  		 {
  			// Other exceptions are wrapped so callers see only PropertyException.
  			throw new PropertyException(e);
  		 }
  }

	/**
	 * A non-positive size from the panel means none is set, so the default is used: a panel value
	 * of 0 with a default of 5 returns 5. Width and length follow the same rule.
	 */
	public int getPropHeight(int in_propId, int in_defaultHeight)
	{
		int height = m_panel.getPropHeight(in_propId);
		if (height <= 0)
			return in_defaultHeight;
		return height;
	}

	public int getPropWidth(int in_propId, int in_defaultWidth)
	{
		int width = m_panel.getPropWidth(in_propId);
		if (width <= 0)
			return in_defaultWidth;
		return width;
	}

	public int getPropLength(int in_propId, int in_defaultLength)
	{
		int length = m_panel.getPropLength(in_propId);
		if (length <= 0)
			return in_defaultLength;
		return length;
	}

  public void setEnabled(boolean enabled)
  {
    if (DEBUG) System.out.println("GridView.setEnabled = "+enabled);
    super.setEnabled(enabled);
    // The panel is enabled or disabled along with this view, so its rows follow the view's state.
    m_panel.setEnabled(enabled);
  }

  public boolean isSyncProp(int propId)
  {
    int status = getStatus();
    // With GRID_VIEW_STATUS_NO_CACHE_PROPS set every property counts as synchronous; otherwise the
    // panel decides per property.
    if ((status & IAdminProp.GRID_VIEW_STATUS_NO_CACHE_PROPS) != 0)
      return true;
    return m_panel.isSyncProp(propId);
  }
}
