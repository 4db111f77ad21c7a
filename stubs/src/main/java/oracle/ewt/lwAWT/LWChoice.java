// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT;

import java.awt.BorderLayout;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/**
 * Drop-down list of strings with the AWT Choice calls. Item listeners hear only the user's
 * choices, not select() calls.
 */
public class LWChoice extends LWComponent implements ItemSelectable
{
  private final JComboBox<String> _combo = new JComboBox<String>();
  private boolean _quiet;

  public LWChoice()
  {
    super.setLayout(new BorderLayout());
    super.add(_combo, BorderLayout.CENTER);
    setInnerComponent(_combo);
    _combo.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        if (_quiet || e.getStateChange() != ItemEvent.SELECTED)
          return;
        ItemEvent ev = new ItemEvent(LWChoice.this, ItemEvent.ITEM_STATE_CHANGED, e.getItem(),
                                     ItemEvent.SELECTED);
        for (ItemListener l : listenerList.getListeners(ItemListener.class))
          l.itemStateChanged(ev);
      }
    });
  }

  public void add(String item)
  {
    _quiet = true;
    try
    {
      _combo.addItem(item);
    }
    finally
    {
      _quiet = false;
    }
  }

  public void select(int index)
  {
    _quiet = true;
    try
    {
      _combo.setSelectedIndex(index);
    }
    finally
    {
      _quiet = false;
    }
  }

  public int getSelectedIndex()
  {
    return _combo.getSelectedIndex();
  }

  public int getItemCount()
  {
    return _combo.getItemCount();
  }

  public Object[] getSelectedObjects()
  {
    Object o = _combo.getSelectedItem();
    return (o == null) ? null : new Object[] { o };
  }

  public void addItemListener(ItemListener l)
  {
    listenerList.add(ItemListener.class, l);
  }

  public void removeItemListener(ItemListener l)
  {
    listenerList.remove(ItemListener.class, l);
  }
}
