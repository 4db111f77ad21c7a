/*
 * Behaves like the grid label it extends, except that each move or resize also prints the
 * preferred size, the resulting bounds and the requested coordinates to standard output.
 */
package oracle.ldap.admin.client.propEditors;

import oracle.ldap.admin.common.IAdminProp;

//
// A test Label used for measuring line size changes
//
class GridViewLabel2 extends GridViewLabel {
  
  public GridViewLabel2(GridView parent, IAdminProp ap,
                        int propId, boolean noCacheProp,
                        String labelStr) {
    super(parent, ap, propId, noCacheProp, labelStr);
  }
  
/**
 * Moves and resizes this component
 */
public void setBounds(int x, int y, int width, int height)
{
      
    // The parent applies the new bounds first, so getBounds below reports the values just set.
    super.setBounds(x,y,width,height);
    System.out.println("dim = "+getPreferredSize());
    System.out.println("bounds = "+getBounds());
    System.out.println(" x ="+x+
                       " y ="+y+
                       " w ="+width+
                       " h ="+height);
}


}
