// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.header;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.lwAWT.LWComponent;

/**
 * A strip of header items (a String or an Image each) from a one-dimensional data source, laid
 * along a row (column header) or down a column (row header). A press selects the item under the
 * mouse alone and tells the select listeners.
 */
public class Header extends LWComponent
{
  private final OneDDataSource _data;
  private final boolean _vertical;
  private final Hashtable _sizes = new Hashtable();
  private final Vector _listeners = new Vector();
  private HeaderSelection _selection = new HeaderSelection();

  public Header(OneDDataSource data, boolean vertical)
  {
    _data = data;
    _vertical = vertical;
    _selection._header = this;
    if (data != null)
      data.addDataSourceListener(new OneDDataSourceListener()
      {
        public void itemsAdded(OneDDataSourceEvent e) { _changed(); }
        public void itemsRemoved(OneDDataSourceEvent e) { _changed(); }
        public void invalidateItems(OneDDataSourceEvent e) { _changed(); }
      });
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  public int getItemCount()
  {
    return (_data == null) ? 0 : _data.getItemCount();
  }

  /** Sets the width (or, down a column, the height) of item index. */
  public void setItemSize(int index, int size)
  {
    _sizes.put(Integer.valueOf(index), Integer.valueOf(size));
    _changed();
  }

  public void setHeaderSelection(HeaderSelection selection)
  {
    _selection = selection;
    selection._header = this;
    repaint();
  }

  public HeaderSelection getHeaderSelection()
  {
    return _selection;
  }

  public void addSelectListener(HeaderSelectListener listener)
  {
    _listeners.addElement(listener);
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    int length = 0;
    for (int i = 0, n = getItemCount(); i < n; i++)
      length += _size(i);
    int thickness = getFontMetrics(_font()).getHeight() + 6;
    return _vertical ? new Dimension(thickness, length) : new Dimension(length, thickness);
  }

  protected void paintComponent(Graphics g)
  {
    g.setColor(getBackground() != null ? getBackground() : Color.lightGray);
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setFont(_font());
    FontMetrics fm = g.getFontMetrics();
    for (int i = 0, n = getItemCount(), pos = 0; i < n; i++)
    {
      int size = _size(i);
      int x = _vertical ? 0 : pos;
      int y = _vertical ? pos : 0;
      int w = _vertical ? getWidth() : size;
      int h = _vertical ? size : getHeight();
      g.setColor(Color.lightGray);
      g.fill3DRect(x, y, w, h, !_selection.isItemSelected(i));
      Object value = _data.getData(i);
      if (value instanceof Image)
      {
        Image image = (Image)value;
        g.drawImage(image, x + (w - image.getWidth(this)) / 2, y + (h - image.getHeight(this)) / 2,
                    this);
      }
      else if (value != null)
      {
        g.setColor(Color.black);
        Graphics cg = g.create(x + 3, y, Math.max(w - 6, 0), h);
        cg.drawString(value.toString(), 0, (h - fm.getHeight()) / 2 + fm.getAscent());
        cg.dispose();
      }
      pos += size;
    }
  }

  protected void processMouseEvent(MouseEvent e)
  {
    if (e.getID() == MouseEvent.MOUSE_PRESSED)
    {
      int at = _vertical ? e.getY() : e.getX();
      for (int i = 0, n = getItemCount(), end = 0; i < n && at >= 0; i++)
      {
        end += _size(i);
        if (at < end)
        {
          HeaderSelection selection = _selection;
          selection.setItemSelected(i, true);
          for (int j = 0; j < n; j++)
            if (j != i)
              selection.setItemSelected(j, false);
          break;
        }
      }
    }
    super.processMouseEvent(e);
  }

  /** Tells the listeners of a selection change (before it when changing is true). */
  void fire(int item, boolean selected, boolean changing)
  {
    HeaderEvent event = new HeaderEvent(this, item);
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      HeaderSelectListener l = (HeaderSelectListener)listeners[i];
      if (selected && changing)
        l.itemSelecting(event);
      else if (selected)
        l.itemSelected(event);
      else if (changing)
        l.itemDeselecting(event);
      else
        l.itemDeselected(event);
    }
  }

  private int _size(int index)
  {
    Integer size = (Integer)_sizes.get(Integer.valueOf(index));
    if (size != null)
      return size.intValue();
    return _vertical ? getFontMetrics(_font()).getHeight() + 6 : 75;
  }

  private Font _font()
  {
    return (getFont() != null) ? getFont() : new Font("Dialog", Font.PLAIN, 12);
  }

  private void _changed()
  {
    revalidate();
    repaint();
  }
}
