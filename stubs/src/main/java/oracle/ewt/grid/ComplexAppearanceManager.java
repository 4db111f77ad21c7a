// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.grid;

import java.awt.Color;
import java.awt.Font;
import java.util.Hashtable;

import oracle.ewt.graphics.Appearance;
import oracle.ewt.util.ImmInsets;

/**
 * The look of a grid's cells: one appearance for the grid and optional ones per row. Getters
 * hand out copies; change one and set it back.
 */
public class ComplexAppearanceManager
{
  private Appearance _appearance = new Appearance();
  private final Hashtable _rows = new Hashtable();
  Grid _grid;

  public ComplexAppearanceManager()
  {
    _appearance.setFont(new Font("Dialog", Font.PLAIN, 12));
    _appearance.setForeground(Color.black);
    _appearance.setInsets(new ImmInsets(2, 2, 2, 2));
  }

  public Appearance getAppearance()
  {
    return new Appearance(_appearance);
  }

  public void setAppearance(Appearance appearance)
  {
    _appearance = new Appearance(appearance);
    _changed();
  }

  public Appearance getRowAppearance(int row)
  {
    return new Appearance(appearanceOf(row));
  }

  public void setRowAppearance(int row, Appearance appearance)
  {
    _rows.put(Integer.valueOf(row), new Appearance(appearance));
    _changed();
  }

  Appearance appearanceOf(int row)
  {
    Appearance a = (Appearance)_rows.get(Integer.valueOf(row));
    return (a != null) ? a : _appearance;
  }

  private void _changed()
  {
    if (_grid != null)
    {
      _grid.revalidate();
      _grid.repaint();
    }
  }
}
