package oracle.ldap.admin.client.propEditors;

import java.awt.Point;

import oracle.ldap.admin.client.CommandPopupMenu;
import oracle.ldap.admin.client.common.AdminGrid;
import oracle.ldap.admin.client.common.AdminTwoDDataSource;
import oracle.ldap.admin.common.IAdminProp;

/**
 * This class handles the Grid view for a given IAdminProp.
 */
public class PopupMenuGrid extends AdminGrid
{
  java.awt.Point _p;
  IAdminProp [] _props;

  /**
   * Constructor 
   */
  public PopupMenuGrid()
  {
    super();
  }

  /**
   * Constructor 
   * @param dataSrc
   */
  public PopupMenuGrid(AdminTwoDDataSource dataSrc)
  {
    super(dataSrc);
  }

  /**
   * Consumes the info set by setPopupInfo: the menu is shown at most once and then cleared, so
   * later row repaints do not reopen it. Only the first prop is used, so the array must not be
   * empty.
   */
  protected void repaintRow(int row)
  {
    super.repaintRow(row);
    // make sure point and props are setup
    if (_p != null && _props != null)
    {
      // create and show popup menu
      CommandPopupMenu menu = new CommandPopupMenu(_props[0]);
      add(menu);
      menu.show(this, _p.x, _p.y);
      validate();
    }

    //  reset point and property
    _p = null;
    _props = null;

  }

  /**
   * Set popup information
   * @param p point
   * @param props property
   */
  public void setPopupInfo(Point p, IAdminProp [] props)
  {
    _p = p;
    _props = props;
  }

} // end of PopupMenuGrid
