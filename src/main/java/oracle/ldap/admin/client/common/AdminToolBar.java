/*
 * Builds a toolbar of buttons, check boxes, radios and numeric spin boxes, each tagged with an
 * integer id, and routes their clicks and value changes into overridable hooks that receive that
 * id. An icon whose one side is exactly twice the other is split into two square halves. Buttons
 * built from such an icon show the second half while the mouse is over them. The nested item
 * classes keep a reference back to the toolbar and call its status-message hooks with their help
 * text on mouse enter and exit. Items are later addressed by their position on the bar, so the
 * index depends on the order they were added.
 */
package oracle.ldap.admin.client.common;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;

import oracle.ewt.iterator.Iterator;
import oracle.ewt.iterator.NumericIterator;
import oracle.ewt.iterator.Range;
import oracle.ewt.spinBox.BuddyTextField;
import oracle.ewt.spinBox.SpinBox;
import oracle.ewt.spinBox.SpinBoxEvent;
import oracle.ewt.spinBox.SpinBoxListener;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarButton;
import oracle.ewt.toolBar.ToolBarCheck;
import oracle.ewt.toolBar.ToolBarComponentWrapper;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.ewt.toolBar.ToolBarMultiIconButton;
import oracle.ewt.toolBar.ToolBarRadio;
import oracle.ewt.toolBar.ToolBarSeparator;
import oracle.ewt.toolBar.ToolBarToolTip;

public class AdminToolBar extends ToolBar implements ToolBarActionListener,
                                                     SpinBoxListener {

  /**
   * Registering the toolbar as its own action listener is what makes every item click reach
   * toolBarItemActionPerformed, and from there the id-based hook.
   */
  @SuppressWarnings("deprecation")
  public AdminToolBar() {
    super();

    setEnabled(true);
    addToolBarActionListener(this);

    setToolTipValue( new ToolBarToolTip(this));
  }

  /**
   * Objects that are not ToolBarItem instances fail the cast with a ClassCastException instead of
   * being ignored.
   */
  public void addItem(Object item) {
    super.addItem( (ToolBarItem) item);
  }

  public void addItem(Object item, Object sizer) {
    super.addItem( (ToolBarItem) item, (ToolBarItem) sizer);
  }

  public void removeItem(Object item) {
    super.removeItem( (ToolBarItem) item);
  }

  /**
   * Returns null for an index at or past the item count. If getItem throws, the item array is
   * tried instead, and a second failure also yields null, so callers get null rather than an
   * exception.
   */
  public Object getAdminItem(int index) {
    Object item = null;

    if (index >= this.getItemCount()) {
      return item;
    }

    try {
      item = super.getItem(index);
    }
    catch (Exception ex) {

      // fall back to the item array
      try {
        ToolBarItem[] items = super.getItems();
        if (items != null && index < items.length) {
          item = items[index];
        }
      }
      catch (Exception ex1) {
        item = null;
      }
    }
    return item;
  }

  public int getItemCount() {
    return super.getItemCount();
  }

  /**
   * If no item is found at the index, the text is silently not set.
   */
  public void setItemHelpText(int index, String value) {
    ToolBarItem item = super.getItem(index);
    if (item != null) {
      item.setHelpText(value);
    }
  }

  public void setItemEnabled(int index, boolean value) {
    ToolBarItem item = super.getItem(index);
    if (item != null) {
      item.setEnabled(value);
    }
  }

  /**
   * The item at the index must be a ToolBarCheck, otherwise the cast throws before the null check
   * is reached.
   */
  public void setCheckState(int index, boolean state) {
    ToolBarCheck check = (ToolBarCheck) super.getItem(index);
    if (check != null) {
      check.setState(state);
    }
  }

  public void removeAll() {
    super.removeAll();
  }

  /**
   * The width is given directly to the separator, so it sets the gap in the bar.
   */
  public void addSeparator(int width) {
    ToolBarSeparator sep = new ToolBarSeparator();
    sep.setSize(width);
    super.addItem(sep);
  }

  /**
   * Returns two square crops for a two-state icon, or null for any other shape. For a 16x32 image
   * the crops are 16x16 at (0,0) and (0,16), and for 32x16 they are at (0,0) and (16,0). A square
   * image gives null, and so does an image whose size is not yet known (getWidth and getHeight
   * return -1).
   */
  public Image[] getIcons(Image icon) {
    Image[] icons = null;
    Frame f = null;

    int width = icon.getWidth(this);
    int height = icon.getHeight(this);

    if (width*2 == height) {
      icons = new Image[2];

      // createImage needs a peer; attach to a frame if there is no parent
        if (this.getParent() == null) {
          // The toolbar is a child of a new Frame only while the icons are created; the frame is
          // disposed afterwards.
          f = new Frame();
          f.add(this);
          f.addNotify();
          this.addNotify();
        }

      icons[0] = this.createImage(new FilteredImageSource(icon.getSource(),
              new CropImageFilter(0, 0, width, width)));

      icons[1] = this.createImage(new FilteredImageSource(icon.getSource(),
              new CropImageFilter(0, width, width, width)));
    }
    else if (height*2 == width) {
      icons = new Image[2];

      // createImage needs a peer; attach to a frame if there is no parent
        if (this.getParent() == null) {
          f = new Frame();
          f.add(this);
          f.addNotify();
          this.addNotify();
        }

      icons[0] = this.createImage(new FilteredImageSource(icon.getSource(),
              new CropImageFilter(0, 0, height, height)));

      icons[1] = this.createImage(new FilteredImageSource(icon.getSource(),
              new CropImageFilter(height, 0, height, height)));
    }
    // Only the temporary frame created above is undone here. The toolbar is removed before
    // dispose, so a toolbar that already had a parent is never touched.
    if (f != null) {
      f.remove(this);
      f.dispose();
    }
    return icons;
  }

  /**
   * A two-state icon produces a multi-icon button with hover feedback, and any other icon produces
   * a plain button. Enabled state is applied only after the item has been added to the bar.
   */
  public void addButton(int id, Image icon,
                        String tip, boolean enabled) {

    Object item = null;
    Image[] icons = this.getIcons(icon);

    if (icons != null) {
       item = new AdminToolBarMultiIconButton(
                              this, id, icons);
    }
    else {
      item = new AdminToolBarButton(this, id, icon);
    }

    ((ToolBarButton) item).setHelpText(tip);
    super.addItem( (ToolBarItem) item);
    ((ToolBarButton) item).setEnabled(enabled);
  }

  /**
   * The new icon is split in the same way as in addButton. A plain button can show only one image,
   * so it keeps just the first half of a split icon. Items that are neither button type are left
   * unchanged.
   */
  public void setItemIcon(int index, Image icon) {
    ToolBarItem item = super.getItem(index);
    Image[] icons = null;

    icons = this.getIcons(icon);

    if (item instanceof AdminToolBarMultiIconButton) {
      if (icons != null) {
        ((AdminToolBarMultiIconButton) item).setIcons(icons);
      }
      else {
        ((AdminToolBarMultiIconButton) item).setIcon(icon);
      }
    }
    else if (item instanceof AdminToolBarButton) {
      if (icons != null) {
        ((AdminToolBarButton) item).setIcon(icons[0]);
      }
      else {
        ((AdminToolBarButton) item).setIcon(icon);
      }
    }
  }

  /**
   * State and help text are set before the check is added to the bar, and enabled state after, in
   * the same order as addButton.
   */
  public void addCheck(int id, Image icon,
                       boolean state, String tip, boolean enabled) {
    Object item = null;

    item = new AdminToolBarCheck(this, id, icon);
    ((ToolBarCheck) item).setState(state);
    ((ToolBarCheck) item).setHelpText(tip);

    super.addItem( (ToolBarItem) item);
    ((ToolBarCheck) item).setEnabled(enabled);
  }

  /**
   * The max argument comes before min. The buddy field width is the number of decimal digits in
   * the span, at least 1. For 0..999 that gives 3 columns. A negative
   * min adds one column for the sign.
   */
  public void addSpinBox(int id, int max, int min, int value,
                         String tip, boolean enabled) {

    // The iterator holds the min..max range and the current value that the spin box steps through.
    BuddyTextField buddy = new BuddyTextField();
    Range r = new Range(min, max);
    NumericIterator it = new NumericIterator(r);
    it.setValue(value);

    //calculate the buddy field size
    int size = 1;
    // Counts decimal digits of the span. For min -50, max 50 the span is 100, the loop runs twice
    // (100 to 10 to 1) giving 3, and the negative min makes it 4.
    int myMax = Math.abs(max-min);
    while (myMax > 9) {
      myMax = myMax / 10;
      size++;
    }
    if (min < 0) {
      size++;
    }

    buddy.setColumns(size);

    // The spin box is wrapped so it can sit in the toolbar and report help text on mouse enter and
    // exit. Its listener is the toolbar, so value changes arrive in spinBoxValueChanged.
    AdminSpinBox spinBox = new AdminSpinBox(this, buddy, it, id);
    spinBox.addSpinBoxListener(this);
    Object item =
            new AdminToolBarComponentWrapper(this, spinBox, id);
    ((ToolBarComponentWrapper) item).setHelpText(tip);
    super.addItem( (ToolBarItem) item);
    ((ToolBarComponentWrapper) item).setEnabled(enabled);
  }

  public void addRadio(int id, Image icon,
                       boolean state, String tip, boolean enabled) {
    Object item = null;

    item = new AdminToolBarRadio(this, id, icon);
    ((ToolBarRadio) item).setState(state);
    ((ToolBarRadio) item).setHelpText(tip);

    super.addItem( (ToolBarItem) item);
    ((ToolBarRadio) item).setEnabled(enabled);
  }

  /**
   * Does nothing here; subclasses override it to react to the id the item was created with.
   */
  public void adminToolBarItemActionPerformed(int id) {
    ;
  }

  public void toolBarItemActionPerformed(ToolBarEvent evt) {
    adminToolBarItemActionPerformed(evt.getItem().getID());
  }

  public void adminSpinBoxValueChanged(int id, Integer value) {
    ;
  }

  /**
   * The casts hold for spin boxes built by addSpinBox, whose source is an AdminSpinBox and whose
   * value comes from a numeric iterator.
   */
  public void spinBoxValueChanged (SpinBoxEvent evt) {
    adminSpinBoxValueChanged(
                            ((AdminSpinBox) evt.getSource()).getId(),
                            (Integer) evt.getValue());
  }

  /**
   * Moves any item with a negative y back to y=0 and keeps its x, so items placed above the bar
   * become visible again.
   */
  public void fixupItems() {
      ToolBarItem[] items = this.getItems();
      for ( int i = 0; items != null && i < items.length; i++ ) {
           Point point = items[i].getLocation();

           if ( point.y < 0 ) {
                items[i].setLocation(point.x, 0);
            }
      }
  }

  /**
   * Empty hooks, called by every item on mouse enter and exit with its help text; subclasses
   * supply the display.
   */
  public void showStatusMessage(String buttonText) {
  }
  
  public void removeStatusMessage(String buttonText) {
  }
  

  /**
   * Gives a wrapped component, here a spin box, the same status-message hover behaviour as the
   * buttons.
   */
  static class AdminToolBarComponentWrapper
    extends ToolBarComponentWrapper {

    private final AdminToolBar toolBar;

    public AdminToolBarComponentWrapper(AdminToolBar toolBar, Component comp, int id) {
      super(comp, id);
      this.toolBar = toolBar;
    }

    public boolean mouseEntered(MouseEvent evt, int x, int y) {
      toolBar.showStatusMessage(this.getHelpText());
      return true;
    }

    public boolean mouseExited(MouseEvent evt, int x, int y) {
      toolBar.removeStatusMessage(this.getHelpText());
      return true;
    }
  }

  static class AdminToolBarButton extends ToolBarButton {

    private final AdminToolBar toolBar;

    public AdminToolBarButton(AdminToolBar toolBar, int id, Image i) {
      super(id, i);
      this.toolBar = toolBar;
    }

    public boolean mouseEntered(MouseEvent evt, int x, int y) {
      toolBar.showStatusMessage(this.getHelpText());
      return true;
    }

    public boolean mouseExited(MouseEvent evt, int x, int y) {
      toolBar.removeStatusMessage(this.getHelpText());
      return true;
    }

    public String toString() {
      return "enabled=" + this.isEnabled();
    }

    public void setEnabled(boolean enable) {
      super.setEnabled(enable);
    }
  }


  /**
   * Index 0 is the normal image and index 1 is the hover image from getIcons.
   */
  static class AdminToolBarMultiIconButton extends ToolBarMultiIconButton {

    private final AdminToolBar toolBar;
    
    public AdminToolBarMultiIconButton(AdminToolBar toolBar, int id, Image[] i) {
      super(id, i);
      this.toolBar = toolBar;
    }

    public boolean mouseEntered(MouseEvent evt, int x, int y) {
      // The hover image is shown only while enabled, but mouseExited resets to index 0 in every
      // case, so a button disabled during hover still ends up on its normal image.
      if (this.isEnabled()) {
        this.setIconIndex(1);
      }
      toolBar.showStatusMessage(this.getHelpText());
      return true;
    }

    public boolean mouseExited(MouseEvent evt, int x, int y) {
      this.setIconIndex(0);
      toolBar.removeStatusMessage(this.getHelpText());
      return true;
    }

    public String toString() {
      return "enabled=" + this.isEnabled();
    }

    public void setEnabled(boolean enable) {
      super.setEnabled(enable);
    }
  }

  static class AdminToolBarCheck extends ToolBarCheck {

    private final AdminToolBar toolBar;
    
    public AdminToolBarCheck(AdminToolBar toolBar, int id, Image i) {
      super(id, i);
      this.toolBar = toolBar;
    }

    public boolean mouseEntered(MouseEvent evt, int x, int y) {
      toolBar.showStatusMessage(this.getHelpText());
      return true;
    }

    public boolean mouseExited(MouseEvent evt, int x, int y) {
      toolBar.removeStatusMessage(this.getHelpText());
      return true;
    }
  }

  static class AdminToolBarRadio extends ToolBarRadio {

    private final AdminToolBar toolBar;
    
    public AdminToolBarRadio(AdminToolBar toolBar, int id, Image i) {
      super(id, i);
      this.toolBar = toolBar;
    }

    public boolean mouseEntered(MouseEvent evt, int x, int y) {
      toolBar.showStatusMessage(this.getHelpText());
      return true;
    }

    public boolean mouseExited(MouseEvent evt, int x, int y) {
      toolBar.removeStatusMessage(this.getHelpText());
      return true;
    }
  }

    /**
     * Carries the id given to addSpinBox so spinBoxValueChanged can report which spin box changed.
     */
    static class AdminSpinBox extends SpinBox {

        private final AdminToolBar toolBar;
        
        int _id = 0;

        public int getId() {
            return _id;
        }

        public AdminSpinBox(AdminToolBar toolBar, BuddyTextField buddyTextField,
                            Iterator iterator, int id) {
            super(buddyTextField, iterator);
            this.toolBar = toolBar;
            _id = id;
        }
    }
}
