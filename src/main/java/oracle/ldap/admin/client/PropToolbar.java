package oracle.ldap.admin.client;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.ldap.admin.client.common.AdminToolBar;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.Util;

/**
 * Toolbar whose buttons are driven by command props.
 *
 * This toolbar can be populated from the command props of an
 * IAdminProp and/or from a Component that implements
 * the ICommandEditor interface. When a command prop is changed,
 * the corresponding toolbar item is updated (enabled state,
 * check state, help text, icon).
 */
public class PropToolbar extends AdminToolBar implements AdminPropertyChangeListener {

  public static boolean DEBUG = false;

  public final static int IMAGE_WIDTH = 22;
  public final static int IMAGE_HEIGHT = 22;

  private static String BACKGROUND_MESSAGE = "Command will be excuted in the background.";

  Vector _cmdList = new Vector();  // list of CommandProps for this toolbar

  int _firstPropItem = -1;  // index of first item in the list
                            // that was added from '_prop'. If '_firstPropItem'
			    // is -1 then no command is from _prop

  /**
   * If set to true, commands that have a global ID less than zero
   * are not shown as items but kept in the special command list
   */
  boolean _hideSpecialCommands = false;
  boolean _isGlobal = false;

  /**
   * Not null if this toolbar contains special commands.
   * See _hideSpecialCommands for details
   */
  Vector _specialCmdList;

  /**
   * List of hidden items
   */
  Vector _hiddenItemList;

  /**
   * List of integer IDs that were in prev call to setAuxillaryToolbar()
   * This is too optimize the merge operation
   */
  int _cmdIds[];

  /**
   * The Toolbar will set of its buttons based on command properties of
   * the IAdminProp.
   */
  IAdminProp _prop;

  public IAdminProp getProp() {
    return _prop;
  }

  /**
   * If set to true, commands that have a global ID less than zero
   * are not shown as items but kept in the special command list
   */
  public void setHideSpecialCommands(boolean hide) {
    // Takes effect on the next initCommandList run; items that are already present are not moved.
    _hideSpecialCommands = hide;
  }

  public boolean isGlobal() {
    return _isGlobal;
  }

  public void setGlobal(boolean isGlobal) {
    _isGlobal = isGlobal;
  }

  /**
   * Returns a list of special commands
   */
  public IAdminProp[] getSpecialCommands() {
    return (IAdminProp [])AdminProp.vectorToObjectArray(_specialCmdList);
  }

  /**
   * Removes the command from the list of special commands
   * and adds it as an item to the current toolbar
   */
  public void removeFromSpecialList(IAdminProp cmdProp) {
    try {
      Integer commandType = (Integer)cmdProp.getProp(IAdminProp.PR_COMMAND_TYPE);
      // The _cmdList index is passed as the item index, so click and spin box callbacks, which
      // index _cmdList, reach this command.
      createItem(commandType, cmdProp, _cmdList.indexOf(cmdProp));
    } catch (Exception ex) {
      AdminProp.sUnexpectedException(ex);
    }
    _specialCmdList.removeElement(cmdProp);
  }

  public Vector getCmdList() {
    return _cmdList;
  }

  /**
   * Unhides a previously hidden item
   *
   * @param  i Index of hidden item relative to hidden vector
   */
  public void unhide(int i) {
    // _specialCmdList and _hiddenItemList are parallel: entry i of the second is the item that was
    // removed for entry i of the first. The command's position in _cmdList is used as the
    // insertion point.
    int j = _cmdList.indexOf(_specialCmdList.elementAt(i));
    if (j >= 0) {
      if (_hiddenItemList == null) {
        if (DEBUG) System.out.println(" PropToolbar.unhide: _hiddenItemList == null");
      } else if (j >= getItemCount()) {
        if (DEBUG) System.out.println(" PropToolbar.unhide: j="+j+" >= itemCount="+getItemCount());
	addItem(_hiddenItemList.elementAt(i));
      } else {
        if (DEBUG) System.out.println(" PropToolbar.unhide: inserting i="+i+" j="+j);
	   // Inserts before the item that is now at position j.
	   addItem(_hiddenItemList.elementAt(i), getAdminItem(j));
      }
    } else {
      if (DEBUG) System.out.println(" PropToolbar.unhide: couldn't find location of hidden item! i="+i);
    }
  }

  /**
   * Brings back all special commands to from the special command list
   */
  public void unhideAll() {
    if (DEBUG) System.out.println("\n PropToolbar.unhideAll called");
    if (_specialCmdList == null || _specialCmdList.size() == 0) {
      if (DEBUG) System.out.println(" PropToolbar.unhideAll: Nothing to unhide");
      return;
    }
    // unhide changes neither list, so the size read once stays valid for the whole loop.
    for (int i = 0, n = _specialCmdList.size(); i < n; i++) {
      unhide(i);
    }
    // The lists are dropped only after every hidden item is back.
    _hiddenItemList = null;
    _specialCmdList = null;
    // Reset so that commands with negative ids are shown normally on later initCommandList runs.
    _hideSpecialCommands = false;  // reset
    if (DEBUG) System.out.println(" PropToolbar.unhideAll: done\n");
  }

  /**
   * Hide special command Prop
   * @param prop The command to be hidden
   * @param index Index relative to combined list of special plus visible commands
   */
  public void hideCmd(IAdminProp prop, int index) {
    if (DEBUG) System.out.println("\n PropToolbar.hideCmd i="+index);
    // Turns hiding on for later initCommandList runs as well.
    _hideSpecialCommands = true;
    if (_specialCmdList == null) {
      _specialCmdList = new Vector();
    }
    // Each earlier hideCmd call removed one item, so subtracting the hidden count turns the
    // combined index into the current item index. Example: index 5 with two commands already
    // hidden gives item 3. The size must be read before the add below.
    int i = index - _specialCmdList.size();
    _specialCmdList.addElement(prop);
    Object item = getAdminItem(i);
    if (item == null) return;
    if (_hiddenItemList == null) {
      _hiddenItemList = new Vector();
    }
    _hiddenItemList.addElement(item);
    removeItem(item);
    if (DEBUG) System.out.println(" PropToolbar.hideCmd: done\n");
  }

  /**
   * Merge in another toolbar: this toolbar takes over the handling
   * of its global commands, which are hidden in the other toolbar.
   * Precondition: All other item's toolbars have been merged
   *
   * @param pToolbar toolbar whose global commands are taken over
   */
  public void mergeIn(PropToolbar pToolbar) {
    if (DEBUG) System.out.println("\nPropToolbar.mergeIn called");
    Vector newCmdList = pToolbar.getCmdList();
    int n = newCmdList.size();
    if ((newCmdList == null) || (n == 0)) {
      if (DEBUG) System.out.println("PropToolbar.mergeIn: toolbar is empty");
      return;
    }

    int cmdListSize = _cmdList.size();

    for (int i = 0; i < n ; i++) {
      try {
        IAdminProp np = (IAdminProp)newCmdList.elementAt(i);
	if (np == null) continue;
        // Only ids below -1 count as global commands; -1 and non-negative ids stay with the other
        // toolbar.
        int id = ((Integer)np.getProp(IAdminProp.PR_CMD_ID)).intValue();

        if ((id >= 0) || (id == -1)) continue;

	if (DEBUG) System.out.println("PropToolbar.mergeIn: found item global id="+id);
	if (DEBUG) System.out.println("PropToolbar.mergeIn: dislayname="+np.getProp(IAdminProp.PR_DISPLAY_NAME));
        for (int j = 0; j < cmdListSize; j++) {
          IAdminProp cp = (IAdminProp)_cmdList.elementAt(j);

	  // Takes the first local command with the same id that is not yet linked to another toolbar's
	  // command; 4784659 holds that link.
	  if ((cp.getProp(IAdminProp.PR_SUBCMD) != null) ||
	      (id != ((Integer)cp.getProp(IAdminProp.PR_CMD_ID)).intValue())) continue;

	   if (DEBUG) System.out.println("PropToolbar.mergeIn: make global toolbar handle this item! j="+j);

	   try {
	     // i is the position in the other toolbar's full command list, as hideCmd expects.
	     // Visiting i in ascending order keeps its subtraction of already hidden commands correct.
	     pToolbar.hideCmd(np, i);

	     Boolean bEnabled = (Boolean)np.getProp(IAdminProp.PR_ENABLED);
	     cp.setProp(IAdminProp.PR_ENABLED, bEnabled);
	     setItemEnabled(j, bEnabled.booleanValue());

	     String newIcon = (String)np.getProp(IAdminProp.PR_ICON_NAME);
	     String origIcon = (String)cp.getProp(IAdminProp.PR_ICON_NAME);

	     cp.setProp(IAdminProp.PR_SUBCMD, np);
	     String tip = getPropTooltip(np);
	     if (DEBUG) System.out.println("PropToolbar.mergeIn: tip="+tip);
	     setItemHelpText(j, tip);

	     if (newIcon != null) {
	       // The icon is reloaded only when the linked command names a different one.
	       if ((origIcon == null) || !newIcon.equals(origIcon)) {
	         Image im = AdminUtil.loadImage(newIcon, this);
	         if (im != null) {
	           setItemIcon(j, im);
		 }
	       }
	     }
	   } catch (Exception ex) {
	     ex.printStackTrace();
	   }
           // One local command handles at most one global command.
           break;
	}
      } catch (Exception ex) {
      }
    }
    if (DEBUG) System.out.println("PropToolbar.mergeIn: done\n");
  }

  /**
   * Restitute global toolbar
   * Precondition: All other item's toolbars have been merged
   */
  public void mergeOut(PropToolbar pToolbar) {
    if (DEBUG) System.out.println("\nPropToolbar.mergeOut ");
    Vector newCmdList = pToolbar.getCmdList();
    int n = newCmdList.size();
    if ((newCmdList == null) || (n == 0)) {
      if (DEBUG) System.out.println("PropToolbar.mergeOut: toolbar is empty");
      return;
    }
    int cmdListSize = _cmdList.size();

    for (int i = 0; i < n ; i++) {
      try {
        IAdminProp np = (IAdminProp)newCmdList.elementAt(i);
	if (np == null) continue;
        int id = ((Integer)np.getProp(IAdminProp.PR_CMD_ID)).intValue();

        if ((id >= 0) || (id == -1)) continue;
	if (DEBUG) System.out.println("PropToolbar.mergeOut: found item global id="+id);
	if (DEBUG) System.out.println("PropToolbar.mergeOut: dislayname="+np.getProp(IAdminProp.PR_DISPLAY_NAME));
        for (int j = 0; j < cmdListSize; j++) {
          IAdminProp cp = (IAdminProp)_cmdList.elementAt(j);
	  // The link is found by identity with the command object stored by mergeIn.
	  if (cp.getProp(IAdminProp.PR_SUBCMD) != np) continue;

	   if (DEBUG) System.out.println("PropToolbar.mergeOut: global toolbar is handling this item! j="+j);
	   try {
	     // The unlinked local command is disabled, not returned to its earlier state.
	     cp.setProp(IAdminProp.PR_ENABLED, Boolean.FALSE);
	     cp.setProp(IAdminProp.PR_SUBCMD, null);

	     setItemHelpText(j, getPropTooltip(cp));

	     String newIcon = (String)np.getProp(IAdminProp.PR_ICON_NAME);
	     String origIcon = (String)cp.getProp(IAdminProp.PR_ICON_NAME);

	     // The local icon is reloaded only when both names exist and differ, which undoes the swap
	     // made by mergeIn.
	     if ((newIcon != null) && (origIcon != null)) {
	       if (!newIcon.equals(origIcon)) {
	         Image im = AdminUtil.loadImage(origIcon, this);
	         if (im != null) {
	           setItemIcon(j, im);
		 }
	       }
	     }
	   } catch (Exception ex) {
	   }
           break;
	}
      } catch (Exception ex) {
      }
    }
    // Hidden items of the other toolbar come back only after all links are cleared; this also
    // clears its hide flag.
    pToolbar.unhideAll();
    if (DEBUG) System.out.println("PropToolbar.mergeOut done\n");
  }

  /**
   * Fancy method to overlay an auxillary toolbar onto this one
   *
   * Idea is to set all corresponding non-global button's enable
   * to that of it's auxillary counterpart.
   *
   * For all global ones whose functionality is not represented
   * in the aux toolbar, disable corresponding button
   */
  public void setAuxillaryToolbar(PropToolbar auxPtb) {
    if (DEBUG) System.out.println("\nPropToolbar.setAuxillaryToolbar toolbar="+auxPtb);

    int cmdListSize = _cmdList.size();

    if (cmdListSize == 0) {
      if (DEBUG) System.out.println("PropToolbar.setAuxillaryToolbar no items");
      if (DEBUG) System.out.println("PropToolbar.setAuxillaryToolbar Done");
      return;
    }

    IAdminProp [] specialCmds = (auxPtb == null) ? null : auxPtb.getSpecialCommands();

    if (DEBUG) System.out.println("PropToolbar.setAuxillaryToolbar specialCmds="+AdminProp.objectArrayToVector(specialCmds));
    // With no special commands, local commands fall back to their own state: non-negative ids are
    // enabled, negative ids are disabled and unlinked.
    if ((specialCmds == null) || (specialCmds.length == 0)) {  // no newCmdList => revert to original

      // this allows global toolbars to be overridden by more specific ones
       try {
         for (int i = 0; i < cmdListSize; i++) {
            IAdminProp cp = (IAdminProp)_cmdList.elementAt(i);
            int id = ((Integer)cp.getProp(IAdminProp.PR_CMD_ID)).intValue();
            if (id >= 0) {
              cp.setProp(IAdminProp.PR_ENABLED, Boolean.TRUE);
            } else {
              cp.setProp(IAdminProp.PR_ENABLED, Boolean.FALSE);
	      cp.setProp(IAdminProp.PR_SUBCMD, null);
	      setItemHelpText(i, getPropTooltip(cp));
	    }
         }
      } catch (Exception ex) {
      }
      return;
    }

    int ids[] = new int[specialCmds.length];
    boolean matchedNew[] = new boolean[specialCmds.length];

    for (int i = 0; i < specialCmds.length; i++) {
      try {
        ids[i] = ((Integer)specialCmds[i].getProp(IAdminProp.PR_CMD_ID)).intValue();
	matchedNew[i] = false;
      } catch (Exception ex) {
      }
    }

    // _cmdIds is filled only on the first call and reused afterwards, so it relies on _cmdList
    // keeping the same order and size.
    if (_cmdIds == null) {
      _cmdIds = new int[cmdListSize];
      for (int i = 0; i < cmdListSize; i++) {
        try {
          IAdminProp cp = (IAdminProp)_cmdList.elementAt(i);
          _cmdIds[i] = ((Integer)cp.getProp(IAdminProp.PR_CMD_ID)).intValue();
        } catch (Exception ex) {
        }
      }
    }

    for (int i = 0; i < cmdListSize; i++) {
      int j;
      for (j = 0; j < ids.length; j++) {
        // A match copies the enabled state, the tooltip and, if it differs, the icon from the
        // special command, and records the link in 4784659.
        if (_cmdIds[i] == ids[j]) {
	  matchedNew[j] = true;
          try {
            IAdminProp cp = (IAdminProp)_cmdList.elementAt(i);
	    if (DEBUG) System.out.println("PropToolbar.setAuxillaryToolbar link cmd="+cp+" to specialCmd="+specialCmds[j]);
	    cp.setProp(IAdminProp.PR_ENABLED, specialCmds[j].getProp(IAdminProp.PR_ENABLED));

	    String newIcon = (String)specialCmds[j].getProp(IAdminProp.PR_ICON_NAME);
	    String origIcon = (String)cp.getProp(IAdminProp.PR_ICON_NAME);

	    cp.setProp(IAdminProp.PR_SUBCMD, specialCmds[j]);
	    setItemHelpText(i, getPropTooltip(specialCmds[j]));

	    if (newIcon != null) {
	      if ((origIcon == null) || !newIcon.equals(origIcon)) {
	        Image im = AdminUtil.loadImage(newIcon, this);
	        if (im != null) {
	          setItemIcon(i, im);
		}
	      }
	    }
          } catch (Exception ex) {
          }
	  break;
        }
      }
      // if id[i] not in newCmdList and less than zero
      // then disable it
      if (j == ids.length) {  // didnt find it
        try {
          IAdminProp cp = (IAdminProp)_cmdList.elementAt(i);
          // Unmatched global ids are disabled and get back their own tooltip and icon; unmatched
          // non-negative ids keep their state.
          if (_cmdIds[i] < 0) {
            cp.setProp(IAdminProp.PR_ENABLED, Boolean.FALSE);
	    cp.setProp(IAdminProp.PR_SUBCMD, null);
	    setItemHelpText(i, getPropTooltip(cp));

	    Image im = AdminUtil.loadImage((String)cp.getProp(IAdminProp.PR_ICON_NAME), this);
	    if (im != null) {
	      setItemIcon(i, im);
	    }
          }
        } catch (Exception ex) {
        }
      }
    }

    // Special commands that no local button took over become visible items in the auxiliary
    // toolbar again.
    for (int i = 0 ; i < matchedNew.length; i++) {
      if (!matchedNew[i]) {
        auxPtb.removeFromSpecialList(specialCmds[i]);
      }
    }
    
    if (DEBUG) System.out.println("PropToolbar.setAuxillaryToolbar Done");
  }

  // CONSTRUCTORS

  public PropToolbar() {
    AdminUtil.setBackground(this);
  }

  public PropToolbar(IAdminProp prop) {
    this();
    _prop = prop;
    setPropBtns(prop);
  }

  public PropToolbar(IAdminProp prop, boolean hide) {
    this();
    _prop = prop;
    // Set before populating, because initCommandList reads the flag.
    setHideSpecialCommands(hide);
    setPropBtns(prop);
  }

  public PropToolbar(IAdminProp prop, Component comp) {
    this();
    _prop = prop;
    setAllBtns(prop, comp);
  }

  public PropToolbar(IAdminProp prop, Component comp, boolean hide) {
    this();
    _prop = prop;
    setHideSpecialCommands(hide);
    setAllBtns(prop, comp);
  }

  public PropToolbar(Component comp) {
    this();
    setCompBtns(comp);
  }

  /**
   * returns true if there are any command props that apply to
   * this page.
   */
  public boolean isPopulated() {
    // Special commands count here even though they have no item.
    return ((_cmdList.size() > 0) ||
             ((_specialCmdList != null) && (_specialCmdList.size() > 0))
           );
  }

  public static boolean isSeparator(IAdminProp cmdProp) {
    try {
      // Type 8 is a separator; a type that cannot be read counts as not a separator.
      if (((Integer)cmdProp.getProp(IAdminProp.PR_COMMAND_TYPE)).intValue()
		      != CommandProp.CMD_SEPARATOR)
        return false;
    } catch (Exception ex) {
      AdminProp.sUnexpectedException(ex);
      return false;
    }
    return true;
  }

  public boolean isVisibleCmd(IAdminProp cmdProp) {
      // A command is visible when it is neither in the special list nor a separator.
      return (! (((_specialCmdList != null) && (_specialCmdList.contains(cmdProp))) || (isSeparator(cmdProp))));
  }

  /**
   * returns true if there are any command props that are
   * visible in this page.
   * (visible => not special and not separator)
   */
  public boolean isPopulatedVisibly() {
    int cmdListSize = _cmdList.size();
    for (int i = 0; i < cmdListSize; i++) {
      IAdminProp cp = (IAdminProp)_cmdList.elementAt(i);
      if (!(((_specialCmdList != null) && (_specialCmdList.contains(cp))) || (isSeparator(cp)))) {
	  return true;
      }
    }
    return false;
  }

  /**
   * returns true if there are any command props that are enabled
   * and that are not special commands.
   */
  public boolean isAnyItemActive() {
    int cmdListSize = _cmdList.size();
    for (int i = 0; i < cmdListSize; i++) {
      IAdminProp cp = (IAdminProp)_cmdList.elementAt(i);
      // Separators also count here when they are enabled.
      if (!(((_specialCmdList != null) && (_specialCmdList.contains(cp))) || (!isPropEnabled(cp)))) {
	  return true;
      }
    }
    return false;
  }

  public void removeAll() {
    super.removeAll();
    for (int c = _cmdList.size() - 1; c >= 0; c--) {
      AdminUtil.removeAdminPropertyChangeListener((IAdminProp)_cmdList.elementAt(c), this);
    }
    _cmdList.removeAllElements();
  }

  /**
   * After the vector of command props has been defined,
   * this gets called to populate the toolbar.
   */
  protected void initCommandList() {
    initCommandList(0);
  }

  /**
   * Prefers an Image stored in 7929864, then an icon loaded by the name in 1638408.
   */
  public Image getPropIcon(IAdminProp cp) {
    Image i = null;

    try {
      i = (Image)cp.getProp(IAdminProp.PR_ICON);
      if (i == null) {
        String iconName = (String)cp.getProp(IAdminProp.PR_ICON_NAME);
        if (iconName != null) {
          i = AdminUtil.loadImage(iconName, this);
        }
      }
    } catch (Exception ex) {
    }
    // getWidth returns -1 while the width is not yet known; such an image is replaced by a drawn
    // label.
    if ((i == null) || (i.getWidth(null) <= 0)) {
      i = createPropImage(cp);
    } else if ((i.getWidth(null) < IMAGE_WIDTH) || (i.getHeight(null) < IMAGE_HEIGHT)) {
      i = i.getScaledInstance(IMAGE_WIDTH, IMAGE_HEIGHT, Image.SCALE_SMOOTH);
    }
    return i;
  }

  protected void initCommandList(int startIndex) {
    if (startIndex < 0) return;
    try {
      int cmdListSize = _cmdList.size();
      for (int i = startIndex; i < cmdListSize; i++) {
        IAdminProp cp = (IAdminProp)_cmdList.elementAt(i);
	// The listener is registered for every command, including separators and those moved to the
	// special list.
	AdminUtil.addAdminPropertyChangeListener(cp, this);
	Integer commandType = (Integer)cp.getProp(IAdminProp.PR_COMMAND_TYPE);
	if (commandType.intValue() == CommandProp.CMD_SEPARATOR) {  // separator
	  addSeparator(6);
	} else {
          // Only ids below zero become special; a missing id keeps the command visible.
          if (_hideSpecialCommands) {
            Integer id = (Integer)cp.getProp(IAdminProp.PR_CMD_ID);
	    if (id != null) {
 	      if (id.intValue() < 0) {
		if (_specialCmdList == null) _specialCmdList = new Vector();
		_specialCmdList.addElement(cp);
		continue;
	      }
	    }
	  }
	  // i is the _cmdList index, not the visible position, so callbacks can look the command up
	  // directly.
	  createItem(commandType, cp, i);
	}
      }
    } catch (Exception ex) {
      AdminProp.sUnexpectedException(ex);
    }
    // Runs even if an exception ended the loop early, so items added so far are laid out.
    validate();
  }

  /** throws PropertyException **/
  public void createItem(Integer commandType, IAdminProp cp, int i) throws PropertyException {
    switch ( commandType.intValue() ) {
      case CommandProp.CMD_BUTTON:  // button
        // Type 8, the separator, is handled by the caller. Any type not listed only prints a
        // message and adds no item.
        addButton(i, getPropIcon(cp), getPropTooltip(cp), isPropEnabled(cp));
        break;
      case CommandProp.CMD_CHECKBUTTON:  // check
        addCheck(i, getPropIcon(cp), isPropSelected(cp), getPropTooltip(cp), isPropEnabled(cp));
        break;
      case CommandProp.CMD_RADIOBUTTON:  // radio
        addRadio(i, getPropIcon(cp), isPropSelected(cp), getPropTooltip(cp), isPropEnabled(cp));
        break;
      case CommandProp.CMD_SPINBOX:  // spin box
        addSpinBox(i, (Integer)cp.getProp(IAdminProp.PR_CMD_HI_RANGE),
		   (Integer)cp.getProp(IAdminProp.PR_CMD_LO_RANGE),
		   (Integer)cp.getProp(IAdminProp.PR_CMD_VALUE),
		   getPropTooltip(cp), isPropEnabled(cp));
         break;
      default:
        System.out.println("Proptoolbar.init(): Unknown CommandProp type.");
    }
  }

  /**
   * remove all 'local' command prop buttons
   */
  public void removeProp() {
    if (_firstPropItem == -1) return;
    // Walks backwards so that removeElementAt does not shift entries still to be visited.
    for (int c = _cmdList.size() - 1; c >= _firstPropItem; c--) {
       AdminUtil.removeAdminPropertyChangeListener((IAdminProp)_cmdList.elementAt(c), this);
      _cmdList.removeElementAt(c);
    }
    // removeAll also empties _cmdList, including entries before _firstPropItem.
    removeAll();
  }

  public void setPropBtns(IAdminProp prop) {
    removeProp();
    try {
      if (prop == null) return;
      IAdminProp [] commandListProp = AdminUtil.getCommandList(prop, IAdminProp.PR_COMMAND_LIST);

      if (commandListProp != null) {
        // An earlier start index is kept; otherwise the new prop commands start after whatever is
        // already listed.
        if (_firstPropItem == -1) {
	  _firstPropItem = _cmdList.size();
	}
        for (int i = 0; i < commandListProp.length; i++) {
          _cmdList.addElement(commandListProp[i]);
        }
        initCommandList(_firstPropItem);
      }
    } catch (PropertyException e) {
      new ErrorAlert(AdminUtil.getFrame(this), e);
    }
  }

  public void setCompBtns(Component comp) {
    setAllBtns(null, comp);
  }

  // removes all ojects from this toolbar and
  // populates it with the elements of an IAdminProp and
  // a Component (an item editor that implements ICommandEditor)
  public void setAllBtns(IAdminProp prop, Component comp) {
    removeAll();

    // There is nothing to add if there is neither a prop nor a component.
    if ((prop == null) && (comp == null)) {
      return;
    }
    try {
      IAdminProp [] commandListProp = null;
      IAdminProp [] commandListComp = null;

      if (prop != null) {
        commandListProp = AdminUtil.getCommandList(prop, IAdminProp.PR_COMMAND_LIST);
      }

      if (DEBUG) System.out.println("PropToolbar.setAllBtns cmdListProp = " +
		      Util.objectArrayToVector(commandListProp));

      Component commandEditor = AdminUtil.removeScrollBox(comp);

      if ((commandEditor != null) && (commandEditor instanceof ICommandEditor)) {
        commandListComp = ((ICommandEditor)commandEditor).getCommandList();
        if (DEBUG) System.out.println("PropToolbar.setAllBtns cmdListComp = " +
	     Util.objectArrayToVector(commandListComp));
      }

      // Prop commands always come first in _cmdList. Here _firstPropItem becomes 0, the index of
      // the first prop command.
      if ((commandListProp != null) && (commandListComp != null)) {
	// scan list of IAdminProps for active ones
        int i;
        for (i = 0; i < commandListProp.length; i++) {
	  _cmdList.addElement(commandListProp[i]);
        }
        _firstPropItem = 0;

	// scan list of ICommands for active ones
	for (i = 0; i < commandListComp.length; i++) {
	  _cmdList.addElement(commandListComp[i]);
        }
      } else if (commandListProp != null) {
	// scan list of IAdminProps for active ones
        int i;
        for (i = 0; i < commandListProp.length; i++) {
	  _cmdList.addElement(commandListProp[i]);
        }
        _firstPropItem = 0;
      } else if (commandListComp != null) {
	// scan list of ICommands for active ones
	for (int i = 0; i < commandListComp.length; i++) {
	  _cmdList.addElement(commandListComp[i]);
        }
        // -1: no command in the list came from a prop.
        _firstPropItem = -1;
      }

      if (isPopulated()) {
        initCommandList();
      }
      validate();

    } catch (PropertyException e) {
      new ErrorAlert(AdminUtil.getFrame(this), e);
    } catch (Exception ex) {
      AdminProp.sUnexpectedException(ex);
    }
  }


  private Image createBlankImage(int color) {
    int width = IMAGE_WIDTH;
    int height = IMAGE_HEIGHT;
    // 22 x 22 = 484 pixels, all set to the same ARGB value. The scan size equals the width, so
    // each row is 22 entries.
    int pix[] = new int[width * height];
    int index = 0;

    for (int y = 0; y < height; y++) {
       for (int x = 0; x < width; x++) {
          pix[index++] = color;
       }
    }
    return createImage(new MemoryImageSource(width, height, pix, 0, width));
  }

  private Image createPropImage(IAdminProp cp) {
    String s = null;
    try {
      s = (String)cp.getProp(IAdminProp.PR_DISPLAY_NAME);
    } catch (PropertyException e) {
      // Without a readable display name the button gets a plain light gray square.
      return createBlankImage(Color.lightGray.getRGB());
    }

    Font font = new Font("Monospaced", Font.PLAIN, 14);
    FontMetrics fm = getFontMetrics(font);
    // Adds 2 pixels of padding on each side and 1 above and below; the baseline at ascent + 1
    // places the text just under the top margin.
    int width = fm.stringWidth(s) + 4;
    int height = fm.getHeight() + 2;
    Frame f = AdminUtil.getFrame(this);
    boolean tempFrame = (f == null);
    // Component.createImage returns null when the component is not displayable, so a hidden Frame
    // is made displayable with addNotify to get an offscreen image.
    if (tempFrame) {
      f = new Frame();
      f.addNotify();
    }
    Image im = f.createImage(width, height);
    Graphics g = im.getGraphics();
    g.setFont(font);
    g.setColor(Color.lightGray);
    g.fillRect(0, 0, width, height);
    g.setColor(Color.black);
    g.drawString(s, 2, fm.getAscent() + 1);
    if (tempFrame) {
      f.dispose();
    }
    return im;
  }

  private boolean isPropSelected(IAdminProp cp) {
    try {
      return ((Boolean)cp.getProp(IAdminProp.PR_SELECTED)).booleanValue();
    } catch (PropertyException e) {
      // A missing property counts as selected.
      return true;
    }
  }

  private boolean isPropEnabled(IAdminProp cp) {
    try {
      return ((Boolean)cp.getProp(IAdminProp.PR_ENABLED)).booleanValue();
    } catch (PropertyException e) {
      // A missing property counts as enabled.
      return true;
    }
  }

  private String getPropTooltip(IAdminProp cp) {
    try {
      return ((String)cp.getProp(IAdminProp.PR_DISPLAY_NAME));
    } catch (PropertyException e) {
      return "";
    }
  }

  Frame getFrame() {
    return AdminUtil.getFrame(this);
  }

  /**
   * Callback executed when an item is clicked
   */
  public void adminToolBarItemActionPerformed(int clickedItem) {
    IAdminProp cp = (IAdminProp)_cmdList.elementAt(clickedItem);
    callCommand(cp, getFrame());
  }

  /**
   * Callback executed when spinbox values are changed
   */
  public void adminSpinBoxValueChanged(int clickedItem, Integer value) {
    IAdminProp cp = (IAdminProp)_cmdList.elementAt(clickedItem);

    try {
      // The value is stored before the command runs, so the command sees the new spin box value.
      cp.setProp(IAdminProp.PR_CMD_VALUE, value);
    } catch (PropertyException ex) {
      AdminProp.sUnexpectedException(ex);
    }
    callCommand(cp, getFrame());
  }

  /**
   * Runs a command on its own thread, which the constructor starts, so the confirmation dialog and
   * the command do not block the caller.
   */
  static class runCommand implements Runnable {

     IAdminProp m_ap;
     Component m_c;

     public runCommand(IAdminProp ap, Component c) {
       m_ap = ap;
       m_c = c;
       new Thread(this).start();
     }

     public void run() {
       Component _comp = m_c;
       IAdminProp cp = m_ap;

       Frame f = AdminUtil.getFrame(_comp);
       Dialog d = AdminUtil.getDialog(_comp);

       try {
	 String confirmationMsg = (String)cp.getProp(IAdminProp.PR_CONFIRM_MESSAGE);
	 if (confirmationMsg != null) {
	   ErrorAlert ea = new ErrorAlert(f,
					   confirmationMsg,
					   (String)cp.getProp(IAdminProp.PR_DISPLAY_NAME),
					   1,
					   3,
					   true);
	   // Any result other than 1 from the confirmation dialog cancels the command. If the message
	   // cannot be read, the error is logged and the command still runs.
	   if (ea.getResults() != 1) {
	     return;
	   }
	 }
       } catch (PropertyException ex) {
	 AdminProp.sUnexpectedException(ex);
       }

       // The wait cursor goes on the enclosing dialog if there is one, otherwise on the frame.
       if (d != null) {
         if (NavigatorFrame.DEBUG_CURSOR) System.out.println("run():  PropToolbar::   WAIT_CURSOR");
         d.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
       } else {
         if (NavigatorFrame.DEBUG_CURSOR) System.out.println("run(): PropToolbar::  WAIT_CURSOR");
         f.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
       }
       try {
         IAdminProp commandResults = null;
	 IAdminProp command = cp;
	 Integer mode = (Integer)command.getProp(IAdminProp.PR_CMD_STATUS);
	 int execMode = 0;
	 if (mode != null) execMode = mode.intValue();

         // Mode bits are tested in the order 1, 2, 4, so the lowest set bit wins; mode 6, for
         // example, runs silently. Mode 0 or a null mode reads the result on this thread.
         if ((execMode & IAdminProp.CMD_STATUS_BACKGROUND) != 0) {
	   // prepare for background execution
	   new ErrorAlert(f,
			   PropToolbar.BACKGROUND_MESSAGE,
			   (String)command.getProp(IAdminProp.PR_DISPLAY_NAME),
			   1,
			   1);
	   WorkCommand work = new WorkCommand(command);
	   AdminExec.setFrame(f);
	   AdminExec.execute(work);
	 } else if ((execMode & IAdminProp.CMD_STATUS_DISPLAY_PROGRESS) != 0) {
	   // prepare for foreground(silent) execution
           commandResults = showCommandProgress(command, f, true);
	 } else if ((execMode & IAdminProp.CMD_STATUS_DISPLAY_STATUS) != 0) {
	   // prepare for foreground(arrow) execution
           commandResults = showCommandProgress(command, f, false);
	 } else {
           commandResults = (IAdminProp)command.getProp(IAdminProp.PR_RUN_RESULT);
	 }

	 if (d != null) {
	   if (NavigatorFrame.DEBUG_CURSOR) System.out.println("run():  PropToolbar:: DEFAULT_CURSOR");
           d.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	 } else {
	   if (NavigatorFrame.DEBUG_CURSOR) System.out.println("run():  PropToolbar:: DEFAULT_CURSOR");
           f.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	 }

         // Background execution leaves commandResults null, so nothing is shown for it here.
         if (commandResults != null) {
	   AdminUtil.editStandalone(commandResults, cp, _comp);
	 }
       } catch (Exception ex) {
	 // An exception skips the normal cursor reset, so it is repeated here.
	 if (d != null) {
	   if (NavigatorFrame.DEBUG_CURSOR) System.out.println("run(): PropToolbar::  DEFAULT_CURSOR");
           d.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	 } else {
	   if (NavigatorFrame.DEBUG_CURSOR) System.out.println("run(): PropToolbar::  DEFAULT_CURSOR");
           f.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	 }
	 new ErrorAlert(AdminUtil.getFrame(f), ex);
       }
    } /* run */
  } /* for runCommand */

  public static void callCommand(IAdminProp cp, Component _comp) {
    new runCommand(cp, _comp);
  }

  /**
   * Opens the progress window, waits one second, then reads the result property. Callers pass true
   * for the silent mode and false for the arrow mode.
   */
  public static IAdminProp showCommandProgress(IAdminProp command, Frame f, boolean inConsole) throws PropertyException {
    String name = (String)command.getProp(IAdminProp.PR_DISPLAY_NAME);
    // "Command" stands in when there is no display name.
    if (name == null) name = "Command";

    Object args[] = { name };
    String status = MessageFormat.format(ClientLang.getStrStatusOf(), args);


    new CommandProgress(command, f, status, inConsole);
    try {
      Thread.sleep(1000);
    } catch (Exception ex) {
    }

    return (IAdminProp)command.getProp(IAdminProp.PR_RUN_RESULT);
  }

  public static IAdminProp showCommandProgress(IAdminProp command, Frame f) throws PropertyException {
    String name = (String)command.getProp(IAdminProp.PR_DISPLAY_NAME);
    if (name == null) name = "Command";


    Object args[] = { name };
    String status = MessageFormat.format(ClientLang.getStrStatusOf(), args);

    new CommandProgress(command, f, status, true);
    try {
      Thread.sleep(1000);
    } catch (Exception ex) {
    }
    // This overload always returns null.
    return null;
  }

  /**
   * Returns string reperesentation of this object
   * Note: does not leave leading extra spaces!
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("PropToolbar(");
    int size = _cmdList.size();
    int count = 0;
    for (int i = 0; i < size; i++) {
      Object obj = _cmdList.elementAt(i);
      if (obj == null) {
        buf.append("null");
      } else {
        String s = obj.toString();
        // An entry with an empty string form is shown as "|".
        if (s.length() == 0) {
          buf.append("|");
        } else {
          buf.append("\'").append(s).append("\'");
        }
      }
      // A separator goes only between entries, so there is no trailing comma.
      if ( i + 1 < size ) buf.append(", ");
      count++;
    }
    buf.append(")");
    return buf.toString();
  }

  public void adminPropertyChange(AdminPropertyChangeEvent propertyChangeEvent) {
    IAdminProp cmdProp = (IAdminProp)propertyChangeEvent.getSource();
    // A special command has no toolbar item, so its changes are ignored here.
    if ((_specialCmdList != null) && _specialCmdList.contains(cmdProp)) {
        if (DEBUG) System.out.println("PropToolbar.adminPropertyChange"+
	      " ignore special prop "+cmdProp);
	return;
    }
    // keyIndex is the toolbar item position of _cmdList entry i. It goes up by one for every entry
    // except those in the special list, which have no item of their own. Example: entries A, S, B
    // with S special give A at 0 and B at 1.
    int keyIndex = 0;

    int toolbarItemCount = _cmdList.size();

    for (int i = 0; i < toolbarItemCount; i++) {
      // Commands are matched by identity, not equals, and only the first identical entry is
      // updated.
      if (_cmdList.elementAt(i) == cmdProp) {
        switch ( propertyChangeEvent.getPropId() ) {
        case IAdminProp.PR_ENABLED: {  // enabled
	  if (DEBUG) {
	    String id = ""+cmdProp;
	    if (id.length() != 0) {
	      System.out.print("PropToolbar.adminPropertyChange");
	      System.out.print(" item="+id);
	      System.out.println(" PR_ENABLED="+propertyChangeEvent.getNewValue());
	    }
	  }
          setItemEnabled(keyIndex, ((Boolean)propertyChangeEvent.getNewValue()).booleanValue());
	  break;
	}
        case IAdminProp.PR_SELECTED:  // selected
          setCheckState(keyIndex, ((Boolean)propertyChangeEvent.getNewValue()).booleanValue());
	  break;
        case IAdminProp.PR_DISPLAY_NAME:  // display name
          setItemHelpText(keyIndex, (String)propertyChangeEvent.getNewValue());
	  break;
        case IAdminProp.PR_ICON_NAME: {  // icon
            String imName = (String)propertyChangeEvent.getNewValue();
            if (imName != null) {
              Image im = AdminUtil.loadImage(imName, this);
              if (im != null) {
                setItemIcon(keyIndex, im);
              }
            }
           }
           break;
        default:
          break;
        }
	return;
      }

      if (_specialCmdList != null) {
        if (AdminProp.vectorContains(_specialCmdList, _cmdList.elementAt(i))) {
          keyIndex--;
        }
      }
      keyIndex++;
    }
  }

  protected void finalize() throws Throwable {
    int toolbarItemCount = _cmdList.size();
    for (int i = 0; i < toolbarItemCount; i++) {
	// Unregisters from every command still in _cmdList, so the commands stop notifying this
	// toolbar.
	AdminUtil.removeAdminPropertyChangeListener((IAdminProp)_cmdList.elementAt(i), this);
    }
    super.finalize();
  }

  /**
   * Attempts to look up helpText string associated with a menu/toolbar item
   * using its display name (param). If found, the helpText is shown in the
   * status bar, otherwise just the display name string is shown.
   */
  public void showStatusMessage(String s) {
   int toolbarItemCount = _cmdList.size();
   for (int i = 0; i < toolbarItemCount; i++) {
      IAdminProp cp = (IAdminProp)_cmdList.elementAt(i);
      try {
        String name = (String)cp.getProp(IAdminProp.PR_DISPLAY_NAME);
	if ((name == null) || !name.equals(s)) continue;

        String helpText = (String)cp.getProp(IAdminProp.PR_DESCRIPTION);
	// An empty help text is treated as no help text.
	if ((helpText != null) && (helpText.length() == 0)) helpText = null;

	// Help text that begins with the name is shown alone. Different help text is joined to the
	// name, e.g. "Delete / Removes the entry". When there is no help text, or it equals the name,
	// only the name is shown.
	if ((helpText != null) && helpText.startsWith(s)) {
	  AdminUtil.showSBMessage(this, helpText);
	} else if ((helpText != null) && !helpText.equals(s)) {
	  AdminUtil.showSBMessage(this, s+" / "+helpText);
	} else {
	  AdminUtil.showSBMessage(this, s);
	}
	return;
      } catch (Exception ex) {
	// A lookup failure is logged and the search goes on; if no entry matches, the plain name is
	// shown.
	AdminProp.sUnexpectedException(ex);
      }
    }
    AdminUtil.showSBMessage(this, s);
  }

  public void removeStatusMessage(String s) {
    AdminUtil.removeSBMessage(this, s);
  }
} /* class PropToolbar */
