/*
 * Hosts one property editor in a bordered panel: the editor fills the centre, a PropToolbar built
 * from the editor's IAdminProp goes north (or into the owning IFrame), and a right-aligned row of
 * buttons goes south. addEditor builds that row from the prop's command list plus shared OK,
 * Cancel, Apply, Revert and Help buttons, then trims it by editor type, read-only access, finder
 * objects and the PR_MAIN_BUTTON_STATUS bits. Property-change events from the prop and its
 * commands feed notifyState and setState, which enable or disable the standard buttons.
 * actionPerformed commits, reverts, cancels or runs a command, and closes the owning frame or
 * dialog. addEditor must run before setState or setStandalone, since those use the buttons it
 * creates.
 */
package oracle.ldap.admin.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.client.common.AdminBorderPanel;
import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * Serves as the action listener for every button it creates, and as the property listener on the
 * edited prop and on each command that has a button.
 */
public class RightNavPanel extends AdminBorderPanel 
                           implements IToolbarPanel, 
                                      ActionListener,
                                      AdminPropertyChangeListener,
                                      ICommitPanel
{
  /**
   * When false, setState returns at once, so the standard buttons keep whatever enabled state they
   * last had.
   */
  static public  boolean ENABLE_BUTTON_DISABLING = true;

  PropToolbar      _toolbar;
  /**
   * Scratch reference used only while the standard buttons are built.
   */
  AdminButton      b;
  /**
   * Set once the standard buttons exist, so later addEditor calls reuse the same five buttons
   * instead of making new ones.
   */
  boolean          addButtons = false;
  AdminBorderPanel buttonPanel = new AdminBorderPanel();
  IEditor ieditor;
  /**
   * Owning window; actionPerformed sets the wait cursor on it and disposes it on close, and the
   * frame takes precedence over the dialog when both are set.
   */
  Frame _frame;
  Dialog _dialog;
  /**
   * Editor type read from the editor in addEditor; types 64, 512 and 1024 get a single confirming
   * button, and setState uses the type to decide whether OK stays enabled.
   */
  int m_editorType = 0;


  /**
   * Holds the owning frame while setStandalone(false) has cleared _frame, so setStandalone(true)
   * can restore it.
   */
  Frame _frame2;
  /**
   * Receives the toolbar when set; otherwise the toolbar is placed in this panel.
   */
  IFrame           _iframe;

  Component        m_comp;
  IAdminProp       m_prop;
  /**
   * Parallel to m_cmdList: slot n holds the button for command n, or null for a separator, a null
   * command or one without a display name, so an index found in one list is valid in the other.
   */
  Vector           m_extraButtons;
  IAdminProp[]     m_cmdList;

  AdminButton      m_cancelBtn;
  AdminButton      m_okBtn;
  AdminButton      m_applyBtn;
  AdminButton      m_showSqlBtn;
  AdminButton      m_revertBtn;
  AdminButton      m_helpBtn;

  GridLayout       m_gridLayout;
  
  /**
   * BorderLayout lets the toolbar, editor and button row be placed north, centre and south.
   */
  public
  RightNavPanel()
  {
    setLayout(new BorderLayout());
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    setInsets(10, 10, 5, 10);
    buttonPanel.setInsets(10, 0, 0, 0);
  }

  /**
   * A frame that also implements IFrame receives the toolbar instead of this panel.
   */
  public
  RightNavPanel(Frame frame)
  {
    this();
    _frame = frame;
    if (frame instanceof IFrame)
      _iframe = (IFrame)frame;
  }

  public
  RightNavPanel(Dialog dialog)
  {
    this();
    _dialog = dialog;
  }

  public void setIFrame(IFrame frame)
  {
    _iframe = frame;
  }

  /**
   * Runs under a wait cursor on the frame, or else on the dialog, and the finally block restores
   * the default cursor even on the early returns. Nothing happens until addEditor has found an
   * IEditor.
   */
  public void
  actionPerformed(ActionEvent e)
  {
    if (_frame != null) {
      if (NavigatorFrame.DEBUG_CURSOR) {
        System.out.println("actionPerformed():  WAIT_CURSOR");
      }
      _frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
    else if (_dialog != null) {
      if (NavigatorFrame.DEBUG_CURSOR) {
        System.out.println("actionPerformed():  WAIT_CURSOR");
      }
      _dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
    
    try {
      if (ieditor==null)
        return;
      
      // Determine command selected:
      String label = e.getActionCommand();
      // Buttons without an action command fall back to their label, which is what the localized
      // strings below are matched against.
      Component source = e != null ? (Component)e.getSource() : null;
      if (source != null && label == null && source instanceof AdminButton)
        label = ((AdminButton)source).getLabel();
      
      if (label == null)
        return;
      
      if (label.equals(ClientLang.getStrApply())
          || label.equals(ClientLang.getStrSave())
          || label.equals(ClientLang.getStrSelect())
          || label.equals(ClientLang.getStrOk())
         ) {
        try {
          // Read-only props skip the commit, so OK on a read-only editor only closes the window.
          if ( !isReadonly(m_prop) )
          {
            // A false result from commit leaves the window open so the user can correct the input.
            if ( !ieditor.commit() )
                return;  // No commit on error
          }
        } catch (Exception ex) {
          new ErrorAlert(_frame, ex);
          return;
        }
        
        // "Select" or "Ok" go on to close the window; "Apply" stops here.
        if (label.equals(ClientLang.getStrApply())) {
          return;
        }
      
        // A frame is closed only when the editor reports no remaining modifications after the
        // commit, while a dialog is closed regardless. Disposing first, then shutting down the
        // editor and this panel, detaches this panel's property listeners.
        if(_frame!= null && ieditor.isModified(null) == false){
		  // Close frame:
          if (_frame instanceof AdminPropFrame) {
            // Then there might be shutdown stuff for it:
            boolean fAll = true;
            ((AdminPropFrame)_frame).shutdown(fAll);
          }
          
          _frame.dispose();
          
          ieditor.shutdown();
          
          shutdown();
        } else if (_dialog != null) {
          _dialog.dispose();
          ieditor.shutdown();
          shutdown();
        }
      } else if (label.equals(ClientLang.getStrRevert())) {
        // The editor reverts its own fields first, and the prop is then told through
        // PR_EDITOR_REVERT.
        ieditor.revert();
        
        // Set a prop on the editor to notify it of the "Revert" action.
        try {
          m_prop.setProp(IAdminProp.PR_EDITOR_REVERT, new Integer(1));
        } catch (Exception ex) {
          new ErrorAlert(_frame, ex);
        }
      } else if (label.equals(ClientLang.getStrCancel())) {
        // Set a prop on the editor to notify it of the "Cancel" action.
        try {
          // If the prop rejects the cancel notice, the error is shown and the window stays open.
          m_prop.setProp(IAdminProp.PR_EDITOR_CANCEL, new Integer(1));
        } catch (Exception ex) {
          new ErrorAlert(_frame, ex);
          return;
        }
        
        if (_frame != null) {
          // Close frame:
          
          if (_frame instanceof AdminPropFrame) {
            // Then there might be shutdown stuff for it:
            boolean fAll = true;
            ((AdminPropFrame)_frame).shutdown(fAll);
          }
          
          _frame.dispose();
          
          ieditor.shutdown();
          
          shutdown();
        } else if (_dialog != null) {
          _dialog.dispose();
          
          ieditor.shutdown();
          
          shutdown();
        }
      } else if (label.equals(ClientLang.getStrHelp())) {
        MenuAction.doHelp(ieditor, _frame);
      } else if (m_cmdList != null) {
        try {
          int ndxCmd;
          
          // The clicked button's position in m_extraButtons is the index of its command, since
          // both lists are filled in the same loop; a source not in the list gives -1 and nothing
          // runs.
          ndxCmd = m_extraButtons.indexOf(source);
          if (ndxCmd>=0) {
            PropToolbar.callCommand(m_cmdList[ndxCmd], _frame);
          }
        } catch (Exception ex) {
          new ErrorAlert(_frame, ex);
        }
      }
    } finally {
      if (_frame != null) {
        if (NavigatorFrame.DEBUG_CURSOR) {
          System.out.println("run():  DEFAULT_CURSOR");
        }
        _frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
      else if (_dialog != null) {
        if (NavigatorFrame.DEBUG_CURSOR) {
          System.out.println("run():  DEDAULT_CURSOR");
        }
        _dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
    }
  }

  public
  Component
  getEditor()
  {
    return m_comp;
  }

  /**
   * Installs comp as the editor for prop and rebuilds the panel around it; synchronized so two
   * callers cannot interleave the remove and add steps. A null comp is ignored, and the same comp
   * with the same prop is a no-op.
   */
  synchronized
  public
  void
  addEditor(Component comp, IAdminProp prop)
  {
    Component ctlGen;

    if (comp == null) {
      return;
    }

    // Passing the same component with another prop only rebuilds the toolbar and moves the prop
    // listener. The buttons and notifiers stay as they are.
    if (comp == m_comp) {
      if (prop == m_prop) {
        return;
      }

      if (m_prop != null) {
        AdminUtil.removeAdminPropertyChangeListener(m_prop, this);
      }
      m_prop = prop;
      setToolbar(prop, comp);
      if (m_prop != null) {
        AdminUtil.addAdminPropertyChangeListener(m_prop, this);
      }
      return;
    }

    // Clears the editor, toolbar and button row from this panel and drops all modification state,
    // since that state belonged to the previous editor.
    removeAll();
    resetNotifiers();

    // Moves the property listener from the old prop to the new one, so status events come only
    // from the edited prop.
    if (m_prop != null) {
      AdminUtil.removeAdminPropertyChangeListener(m_prop, this);
    }

    m_prop = prop;
    m_comp = comp;

    setToolbar(prop, comp);
    
    if (m_prop != null) {
      AdminUtil.addAdminPropertyChangeListener(m_prop, this);
    }

    add("Center", comp);
    
	// The editor may be wrapped in a scroll box. Commits and commands go to the unwrapped IEditor,
	// and ieditor becomes null when there is none, which makes actionPerformed do nothing.
	Component unwrapped = AdminUtil.removeScrollBox(comp);
    if (unwrapped instanceof IEditor) {
      try {
		ieditor = (IEditor) unwrapped;
	  } catch (Exception e) {
	  }
    } else {
    	 ieditor=null;
	  }

    // Removes the previous command buttons and stops listening to their commands before the new
    // list is loaded.
    if (m_extraButtons != null) {
      int ndx;
      int count;

      count = m_extraButtons.size();
      for (ndx=0; ndx<count; ndx++) {
        ctlGen = (Component)m_extraButtons.elementAt(ndx);
        if (ctlGen != null) {
          buttonPanel.remove(ctlGen);

          m_cmdList[ndx].removeAdminPropertyChangeListener(this);
        }
      }
      m_extraButtons.removeAllElements();
      m_cmdList = null;
    }

    try {
      if (prop != null) {
        // The button command list is preferred; the general command list is used only inside an
        // AdminPropFrame.
        m_cmdList = (IAdminProp[]) prop.getProp(IAdminProp.PR_BUTTON_COMMAND_LIST);

        if (m_cmdList == null) {
          if (_frame instanceof AdminPropFrame) {
            m_cmdList = (IAdminProp[])
              prop.getProp(IAdminProp.PR_COMMAND_LIST);
          }
        }

        if (m_cmdList != null) {
          IAdminProp cmd;
          int ndx;
          int count;
          String str;
          String tip;

          if (m_extraButtons == null) {
            m_extraButtons = new Vector();
          }

          cmd = null;
          ctlGen = null;
            
          count = m_cmdList.length;
          for (ndx=0; ndx<count; ndx++) {
            cmd = m_cmdList[ndx];
            // A null slot keeps the button list aligned with m_cmdList.
            if (cmd == null || PropToolbar.isSeparator(cmd)) {
              m_extraButtons.addElement(null);
              continue;
            }

            str = (String) cmd.getProp(IAdminProp.PR_DISPLAY_NAME);
            if (str == null) {
              m_extraButtons.addElement(null);
              continue;
            }

            ctlGen = new AdminButton(str);
			if(ndx==0) {
			  ((AdminButton)ctlGen).setLeftmost(true);
			}
			if(ndx+1 == count) {
			  ((AdminButton)ctlGen).setRightmost(true);
			}
            
            // Tooltip, if it differs from the button label
            tip = (String) cmd.getProp(IAdminProp.PR_DESCRIPTION);
            // A tooltip is set only when the description adds something; a description equal to
            // the label, or an empty one, is ignored.
            if (tip != null && !tip.equals(str) &&
                !tip.equals("")) {
              ((AdminButton)ctlGen).setToolTipValue(tip);
            }
            
            m_extraButtons.addElement(ctlGen);

            ((AdminButton)ctlGen).addActionListener(this);
            // The button starts with the command's enabled flag, and listening to the command
            // keeps it in step through adminPropertyChange.
            ctlGen.setEnabled(((Boolean) cmd.getProp(IAdminProp.PR_ENABLED)).booleanValue());
            buttonPanel.add(ctlGen);

            cmd.addAdminPropertyChangeListener(this);
          }
          // A blank label separates the command buttons from the standard buttons added after it.
          buttonPanel.add(new AdminLabel(" "));
        }
      }
    } catch (Exception ex) {
      // Any exception while reading props ends the command loop, and the buttons already added
      // stay in the row.
      AdminProp.sUnexpectedException(ex);
    }

    if ( ! addButtons) {
      addButtons = true;
      
      m_okBtn = b = new AdminButton(ClientLang.getStrOk());
      b.addActionListener(this);
      
      m_cancelBtn = b = new AdminButton(ClientLang.getStrCancel());
      b.addActionListener(this);
      
      m_applyBtn = b = new AdminButton(ClientLang.getStrApply());
      b.addActionListener(this);

      m_revertBtn = b = new AdminButton(ClientLang.getStrRevert());
      b.addActionListener(this);

      m_helpBtn = b = new AdminButton(ClientLang.getStrHelp());
      b.addActionListener(this);
      m_helpBtn.setLeftmost(true);
      m_helpBtn.setRightmost(true);
    }

    // Without a frame or dialog the panel is embedded, so Apply and Revert take the place of OK
    // and Cancel. Adding a button that is already in the row moves it to the end, so the row keeps
    // the order in which buttons are added.
    if(_frame == null && _dialog == null) {
		//means used standalone. 
		buttonPanel.remove(m_okBtn);
		buttonPanel.remove(m_cancelBtn);
		buttonPanel.add(m_applyBtn);
		m_applyBtn.setLeftmost(true);
		m_applyBtn.setRightmost(false);
        buttonPanel.add(m_revertBtn);
		m_revertBtn.setLeftmost(false);
		m_revertBtn.setRightmost(true);
	  } else {
	      buttonPanel.add(m_okBtn);
		  m_okBtn.setLeftmost(true);
		  m_okBtn.setRightmost(false);
	      buttonPanel.add(m_cancelBtn);
		  m_cancelBtn.setLeftmost(false);
		  m_cancelBtn.setRightmost(false);
	  }
    
    // Help is re-added last so it stays at the right end of the row.
    buttonPanel.add(m_helpBtn);
	
    // m_editorType is still 0 when setState(4) runs on the next line, so that first call treats
    // the editor as a default type.
    m_editorType = 0;

    setState(4);  // unmodified

	if(m_comp instanceof IEditor) {
      m_editorType = ((IEditor)m_comp).getEditorType();
      // Types 64, 512 and 1024 show a single confirming button plus Help: Apply when embedded, OK
      // otherwise. A finder object instead gets Select (the OK button relabeled) and Cancel.
      switch(m_editorType)
      {
        case 64:
        case 512:
        case 1024:
        {
          buttonPanel.remove(m_cancelBtn);
          buttonPanel.remove(m_revertBtn);
          if(_frame == null && _dialog == null) {
            buttonPanel.remove(m_okBtn);
            m_applyBtn.setLeftmost(true);
            m_applyBtn.setRightmost(true);
            buttonPanel.add(m_applyBtn);
          } else {
            buttonPanel.remove(m_applyBtn);
            m_okBtn.setLeftmost(true);
            m_okBtn.setRightmost(true);
            buttonPanel.add(m_okBtn);
          }
          if(m_prop != null) {
            if(isFinderObject(m_prop)) {
              m_okBtn.setLeftmost(true);
              m_okBtn.setRightmost(false);
              m_okBtn.setLabel(ClientLang.getStrSelect());
              buttonPanel.add(m_cancelBtn);
              m_cancelBtn.setLeftmost(false);
              m_cancelBtn.setRightmost(true);
              buttonPanel.remove(m_applyBtn);
              buttonPanel.remove(m_revertBtn);
            }
          }
          buttonPanel.add(m_helpBtn);
          break;
        }
        default:
        {
          // For other types, a finder object is marked modified with this panel as notifier, which
          // enables OK, Cancel, Apply and Revert; Apply and Revert are then taken off the row.
          if(m_prop != null) {
            if(isFinderObject(m_prop)) {
              notifyState(2, this);  // modified
              buttonPanel.remove(m_applyBtn);
              buttonPanel.remove(m_revertBtn);
            }
          }
          break;
        }
      }
	}

    
    if (m_prop != null)
    {
        // A read-only prop gets the same single-button layout as the special editor types.
        if (isReadonly(m_prop)) 
        {
          buttonPanel.remove(m_cancelBtn);
          buttonPanel.remove(m_revertBtn);
          if(_frame == null && _dialog == null) {
            buttonPanel.remove(m_okBtn);
            m_applyBtn.setLeftmost(true);
            m_applyBtn.setRightmost(true);
            buttonPanel.add(m_applyBtn);
          } else {
            buttonPanel.remove(m_applyBtn);
            m_okBtn.setLeftmost(true);
            m_okBtn.setRightmost(true);
            buttonPanel.add(m_okBtn);
          }
          buttonPanel.add(m_helpBtn);
        }

        
        // Brings button enabling in line with the prop's current PR_STATUS.
        checkModifiedStatus();
    }
	
	// Runs last so the PR_MAIN_BUTTON_STATUS bits can hide buttons from any of the layouts built
	// above.
	processButtonStatus();
	
    // The button row is shown only for a non-null prop that left at least one component in it.
    if ((m_prop==null) || (buttonPanel.getComponentCount()==0)){
      remove(buttonPanel);
    }
	else {
      add("South", buttonPanel);
	}

    repaintCanvas();
    AdminUtil.fixup(this);
    
    if (m_gridLayout != null) {
      m_gridLayout.setColumns(buttonPanel.getComponentCount());
      buttonPanel.doLayout();
    }
  }

  /**
   * Walks the chain of events with hasMoreElements and nextElement. Events from a command in
   * m_cmdList update that command's button when PR_ENABLED changes, events from the edited prop
   * recheck the modified state on PR_STATUS, and all others are skipped.
   */
  public
  void 
  adminPropertyChange(AdminPropertyChangeEvent evt)
  {

    while (true) {
      IAdminProp src = (IAdminProp) evt.getSource();

      if (src != m_prop) {
        if (m_cmdList == null) {
          // Move straight on to the next chained event
          if (!evt.hasMoreElements())
            return;
          evt = (AdminPropertyChangeEvent)evt.nextElement();
          continue;
        }
        // The search stops at the first command identical to the source, and a null button slot is
        // skipped.
        for (int ndx=0; ndx<m_cmdList.length; ndx++) {
          if (m_cmdList[ndx] == src) {
            switch (evt.getPropId()) {
            case IAdminProp.PR_ENABLED:
              AdminButton btnCmd;
              
              btnCmd = (AdminButton) m_extraButtons.elementAt(ndx);
              if (btnCmd != null) {
                btnCmd.setEnabled(((Boolean) evt.getNewValue()).booleanValue());
              }
              break;
            }
            break;
          }
        }
      } else {
        switch (evt.getPropId()) {
        case IAdminProp.PR_STATUS:
          checkModifiedStatus();
          break;
        }
      }

      if (!evt.hasMoreElements())
        return;
      evt = (AdminPropertyChangeEvent)evt.nextElement();
    }
  }

  /**
   * Maps PR_STATUS to a notifier state under the fixed key Integer(1). Integer keys compare by
   * value, so each call replaces the previous entry instead of adding a notifier. For example, a
   * status with STATUS_MODIFIED set gives state 2 and enables all four standard buttons. Needs
   * m_prop to be set; otherwise the exception is reported through sUnexpectedException.
   */
  public
  void
  checkModifiedStatus()
  {
    try {
      Integer modFlag;
      modFlag = (Integer) m_prop.getProp(IAdminProp.PR_STATUS);
      if (modFlag != null && (modFlag.intValue() & IAdminProp.STATUS_MODIFIED) != 0) {
      	notifyState(2, new Integer(1));
      } else {
      	notifyState(4, new Integer(1));
      }
    } catch (Exception ex) {
      AdminProp.sUnexpectedException(ex);
    }
  }

  /**
   * Switches between window mode (tf true) and embedded mode. Window mode shows OK, followed by
   * Cancel, Apply and Revert when writable; a finder object gets only Cancel after OK, and a
   * read-only prop gets OK alone. Embedded mode shows Apply and Revert, or only Help when
   * read-only. Needs the buttons that addEditor creates.
   */
  public
  void
  setStandalone(boolean tf)
  {
    boolean _readOnly = isReadonly(m_prop);

    if(tf) {
      buttonPanel.add(m_okBtn);

      if(!_readOnly) {
        m_okBtn.setLeftmost(true);
        m_okBtn.setRightmost(false);
        
        if(!isFinderObject(m_prop)){
          m_cancelBtn.setLeftmost(false);
          m_cancelBtn.setRightmost(false);
          buttonPanel.add(m_cancelBtn);
          m_applyBtn.setLeftmost(false);
          m_applyBtn.setRightmost(false);
          buttonPanel.add(m_applyBtn);
          m_revertBtn.setLeftmost(false);
          m_revertBtn.setRightmost(true);
          buttonPanel.add(m_revertBtn);
        } else {
          m_cancelBtn.setLeftmost(false);
          m_cancelBtn.setRightmost(true);
          buttonPanel.add(m_cancelBtn);
        }
      } else {
        m_okBtn.setLeftmost(true);
        m_okBtn.setRightmost(true);
        m_okBtn.setEnabled(true);
        buttonPanel.remove(m_cancelBtn);
        buttonPanel.remove(m_applyBtn);
        buttonPanel.remove(m_revertBtn);
      }
      
      buttonPanel.add(m_helpBtn);
      
      if (_frame2 != null)
        _frame = _frame2;
      
	  processButtonStatus();
    } else {
      buttonPanel.remove(m_okBtn);
      buttonPanel.remove(m_cancelBtn);
      
      if(!_readOnly) {
        m_applyBtn.setLeftmost(true);
        m_applyBtn.setRightmost(false);
        buttonPanel.add(m_applyBtn);
        m_revertBtn.setLeftmost(false);
        m_revertBtn.setRightmost(true);
        buttonPanel.add(m_revertBtn);
      } else {
        buttonPanel.remove(m_applyBtn);
        buttonPanel.remove(m_revertBtn);
      }
      
      buttonPanel.add(m_helpBtn);
      
      // The frame is parked in _frame2 and _frame is cleared, so button actions no longer set the
      // cursor on that frame or dispose it until setStandalone(true) restores it.
      if (_frame != null)
        _frame2 = _frame;
      _frame = null;
      processButtonStatus();
    }

    if (m_gridLayout != null) {
      m_gridLayout.setColumns(buttonPanel.getComponentCount());
      buttonPanel.doLayout();
    }
  }
  
  /**
   * Replaces any previous toolbar, removing it from the IFrame or from this panel. A new toolbar
   * is kept only if PropToolbar reports it populated; otherwise _toolbar ends as null, as it also
   * does for a null prop.
   */
  public
  void
  setToolbar(IAdminProp prop, Component editor)
  {
    if (_toolbar != null) {
      if (_iframe != null)
        _iframe.removeEditorToolbar(_toolbar);
      else
        remove(_toolbar);
    }
    
    if (prop != null) {
      _toolbar = new PropToolbar(prop, editor, _iframe!=null);
      if (_toolbar.isPopulated()) {
        if (_iframe != null)
          _iframe.addEditorToolbar(_toolbar);
        else {
          add("North", _toolbar);
          _toolbar.setEnabled(true);
        }
        return;
      }
    }
    
    _toolbar = null;
  }

  public
  void
  setToolbar(IAdminProp prop)
  {
    setToolbar(prop, null);
  }

  public
  PropToolbar
  getToolbar()
  {
    return _toolbar;
  }

  /**
   * Uses the prop's preferred window width and height, where present and non-zero, in place of the
   * laid-out size, then caps the result at 800 by 600. For example, a preferred width of 1000, no
   * height, and a laid-out size of 500 by 400 give 800 by 400. A PropertyException leaves the
   * laid-out size, still capped.
   */
  public Dimension
  getPreferredSize()
  {
    int comWid = 0;
    int comHgt = 0;
    
    try {

      // Preferred editor width and height props
      int prefDims[] = new int[] {
        IAdminProp.PR_PREF_WIN_WIDTH,
        IAdminProp.PR_PREF_WIN_HEIGHT
      };

      Object[] dims = null;
      if (m_prop != null)
        dims = m_prop.getProps(prefDims);

      // Index 0 of the result is the width and index 1 the height, matching the order of prefDims.
      if (dims!=null && dims.length == 2) {
        for (int i = 0; i < dims.length; i++) {
          if (dims[i]!= null) {
            int value = ((Integer)dims[i]).intValue();
            switch (i) {
            case 0:
              comWid = value;
              break;
              
            case 1:
              comHgt = value;
              break;
              
            }
          }
        }
      }
    } catch (PropertyException e) {
    }
    
    Dimension size = super.getPreferredSize();
    if (size != null) {
      if (comWid != 0)
        size.width = comWid;
      
      if (comHgt != 0)
        size.height = comHgt;

      if(size.width > 800)
          size.width = 800;
      if(size.height > 600)
          size.height = 600;
    }
    
    return size;
  }

  protected void
  paintCanvas(Graphics g, Rectangle rBorder)
  {
    // The toolbar is painted only while the panel has children, and before the superclass paints.
    if (_toolbar != null && getComponentCount()!=0)
      _toolbar.paint(g);
    super.paintCanvas(g, rBorder);
  }

/**
 * Last state reported by each notifier, keyed by the notifier object; the three counts give how
 * many notifiers currently have the read-only, modified and unmodified bit set.
 */
Hashtable m_stateNotifiers = new Hashtable();
int m_countModified = 0;
int m_countReadonly = 0;
int m_countUnmodified = 0;
/**
 * State last applied by setState; 0 means none, so the next setState always acts.
 */
int m_state;

// State bits: 1 = read-only, 2 = modified, 4 = unmodified
public
void
notifyState(int state, Object notifier)
{
  // Records the notifier's new state and adjusts a count only for bits that changed. The panel
  // state becomes 2 if any notifier is modified, 1 if as many notifiers are unmodified as
  // read-only, and 4 otherwise. For example, a first report of 4 raises the unmodified count to 1
  // against 0 read-only, giving 4; a later report of 2 under the same key raises modified to 1 and
  // lowers unmodified to 0, giving 2.
  int i, j;

  Integer stateOld = (Integer) m_stateNotifiers.get(notifier);
  m_stateNotifiers.put(notifier, new Integer(state));

  if (stateOld == null) {
    stateOld = new Integer(0);
  }

  if (stateOld.intValue() == state)
    return;

  i = stateOld.intValue();

  j = state & 1;
  if ((j ^ (i & 1)) != 0) {
    if (j != 0) {
      m_countReadonly++;
    } else {
      m_countReadonly--;
    }
  }

  j = state & 2;
  if ((j ^ (i & 2)) != 0) {
    if (j != 0) {
      m_countModified++;
    } else {
      m_countModified--;
    }
  }

  j = state & 4;
  if ((j ^ (i & 4)) != 0) {
    if (j != 0) {
      m_countUnmodified++;
    } else {
      m_countUnmodified--;
    }
  }
  
  setState(m_countModified>0?2:(m_countUnmodified==m_countReadonly?1:4));
}

/**
 * Enables buttons for state 2 (all four), state 4 (Cancel, plus OK for types 64, 512 and 1024 or a
 * read-only prop) or state 1 (OK only). Any other value changes no button but is still recorded,
 * and a call with the current state does nothing.
 */
public
void
setState(int state)
{
  if (ENABLE_BUTTON_DISABLING == false)
    return;
  if (m_state == state)
    return;

  switch (state) {
  case 2:
    m_okBtn.setEnabled(true);
    m_cancelBtn.setEnabled(true);
    m_applyBtn.setEnabled(true);
    m_revertBtn.setEnabled(true);
    break;

  case 4:
    switch(m_editorType)
    {
      case 64:
      case 512:
      case 1024:
      {
          m_okBtn.setEnabled(true);
          break;
      }
      default:
      {
          m_okBtn.setEnabled(isReadonly(m_prop));
          break;
      }
    }
    
    m_cancelBtn.setEnabled(true);
    m_applyBtn.setEnabled(false);
    m_revertBtn.setEnabled(false);
    break;

  case 1:
    m_okBtn.setEnabled(true);
    m_cancelBtn.setEnabled(false);
    m_applyBtn.setEnabled(false);
    m_revertBtn.setEnabled(false);
    break;

  default:
    break;
  }

  m_state = state;
}

/**
 * Starts a new set of notifiers; resetting m_state to 0 makes the next setState apply even if it
 * repeats the last state.
 */
public
void
resetNotifiers()
{
  m_stateNotifiers = new Hashtable();
  m_countModified = 0;
  m_countReadonly = 0;
  m_countUnmodified = 0;
  m_state = 0;
}

/**
 * Detaches this panel from the edited prop and from each command that has a button, then empties
 * both command lists; the buttons themselves stay in the row.
 */
public
void
shutdown()
{
  if (m_prop != null) {
    AdminUtil.removeAdminPropertyChangeListener(m_prop, this);
  }

  if (m_extraButtons != null) {
    Component ctlGen;
    int ndx;
    int count;

    count = m_extraButtons.size();
    for (ndx=0; ndx<count; ndx++) {
      ctlGen = (Component)m_extraButtons.elementAt(ndx);
      if (ctlGen != null) {
        m_cmdList[ndx].removeAdminPropertyChangeListener(this);
      }
    }

    m_cmdList = null;
    m_extraButtons.removeAllElements();
  }
}

/**
 * Bit 2 of PR_ACCESS marks the prop writable. A missing flag, a set bit 2, or any exception
 * (including a null prop) gives false; for example, flags 1 give true and flags 3 give false.
 */
public static
boolean
isReadonly(IAdminProp prop)
{
  try {
    Integer flags = (Integer)prop.getProp(IAdminProp.PR_ACCESS);
    
    if (flags==null || (flags.intValue()&2)!=0)
      return false;
    return true;
  } catch (Exception ex) {
  }
  return false;
}

/**
 * A prop counts as a finder object when PR_FINDER_OBJ holds any non-null value; a failing lookup
 * gives false.
 */
public static
boolean
isFinderObject(IAdminProp prop)
{
  try {
    return (prop.getProp(IAdminProp.PR_FINDER_OBJ) != null);
  } catch (Exception ex) {
  }
  return false;
}

/**
 * Returns 0, which hides nothing, when the prop or the property is missing or the lookup fails.
 */
public static
int
getButtonStatus(IAdminProp prop)
{
  try {
    Integer status = (Integer)prop.getProp(IAdminProp.PR_MAIN_BUTTON_STATUS);
    return status.intValue();
  } catch (Exception ex) {
  }
  return 0;
}

/**
 * Bits 1, 2, 4, 8 and 0x10 remove OK, Cancel, Apply, Revert and Help. Then the first of OK,
 * Cancel, Apply and Revert still in a container is flagged leftmost and the last one rightmost,
 * while flags already set on the others are left as they are. For example, status 5 removes OK and
 * Apply, so Cancel becomes leftmost and Revert rightmost if both remain.
 */
public 
void
processButtonStatus()
{
  int buttonStatus = getButtonStatus(m_prop);
  
  // Each status bit hides one of the standard buttons
  if ((buttonStatus & 1) != 0)
    buttonPanel.remove(m_okBtn);
  
  if ((buttonStatus & 2) != 0)
    buttonPanel.remove(m_cancelBtn);
  
  if ((buttonStatus & 4) != 0)
    buttonPanel.remove(m_applyBtn);
  
  if ((buttonStatus & 8) != 0)
    buttonPanel.remove(m_revertBtn);
  
  if ((buttonStatus & 0x10) != 0)
    buttonPanel.remove(m_helpBtn);
  
  AdminButton[] buttons = {
    m_okBtn, m_cancelBtn, m_applyBtn, m_revertBtn
  };
  for (int i=0; i<buttons.length; i++) {
    if (buttons[i].getParent() != null) {
      buttons[i].setLeftmost(true);
      for (int j=buttons.length-1; j>=0; j--) {
        if (buttons[j].getParent() != null) {
          buttons[j].setRightmost(true);
          return;
        }
      }
      return;
    }
  }
}

}
