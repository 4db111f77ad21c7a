// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.spinBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Timer;

import oracle.ewt.button.SpinAccelerator;
import oracle.ewt.iterator.Iterator;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;

/**
 * A buddy showing the iterator's value, with up and down arrows beside it. The arrows (held
 * down they repeat, faster as the accelerator says) and the Up and Down keys step the iterator;
 * text typed into the buddy is taken on Enter or when the focus leaves it (text that is no value
 * is replaced by the current value). Every change is told to the spin box listeners.
 */
public class SpinBox extends LWComponent
{
  private final SpinBuddy _buddy;
  private final Iterator _iterator;
  private SpinAccelerator _accelerator = SpinAccelerator.createDefaultAccelerator(300);
  private final Timer _timer;
  private int _repeat;
  private boolean _up;

  public SpinBox(SpinBuddy buddy, Iterator iterator)
  {
    _buddy = buddy;
    _iterator = iterator;
    buddy.setValue(iterator.getValue());
    Component c = (Component)buddy;
    LWContainer arrows = new LWContainer();
    arrows.setLayout(new GridLayout(2, 1));
    arrows.add(new Arrow(true));
    arrows.add(new Arrow(false));
    super.setLayout(new BorderLayout());
    super.addImpl(c, BorderLayout.CENTER, -1);
    super.addImpl(arrows, BorderLayout.EAST, -1);
    c.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)
        {
          takeText();
          step(e.getKeyCode() == KeyEvent.VK_UP);
          e.consume();
        }
        else if (e.getKeyCode() == KeyEvent.VK_ENTER)
          takeText();
      }
    });
    c.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        takeText();
      }
    });
    _timer = new Timer(0, new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        step(_up);
        _timer.setDelay(_accelerator.getDelay(++_repeat));
      }
    });
  }

  public SpinBuddy getBuddy()
  {
    return _buddy;
  }

  public Iterator getIterator()
  {
    return _iterator;
  }

  public void setAccelerator(SpinAccelerator accelerator)
  {
    _accelerator = accelerator;
  }

  public void addSpinBoxListener(SpinBoxListener l)
  {
    listenerList.add(SpinBoxListener.class, l);
  }

  public void removeSpinBoxListener(SpinBoxListener l)
  {
    listenerList.remove(SpinBoxListener.class, l);
  }

  /** Shows the iterator's value again after it was changed from outside. */
  protected void valueChanged(boolean tell)
  {
    _buddy.setValue(_iterator.getValue());
    if (!tell)
      return;
    SpinBoxEvent e = new SpinBoxEvent(this, _iterator.getValue());
    for (SpinBoxListener l : listenerList.getListeners(SpinBoxListener.class))
      l.spinBoxValueChanged(e);
  }

  /** Takes the buddy's text as the value if it is one (not named commit: the project's spin
   *  editors have a commit of their own). */
  void takeText()
  {
    takeText(true);
  }

  /** With fix false, text that is no value yet is left for the user to finish typing. */
  void takeText(boolean fix)
  {
    Object old = _iterator.getValue();
    if (_iterator.setValueFromString(_buddy.getText()) && !_iterator.getValue().equals(old))
      valueChanged(true);
    else if (fix)
      _buddy.setValue(_iterator.getValue());
  }

  private void step(boolean up)
  {
    if (isEnabled() && (up ? _iterator.increment() : _iterator.decrement()))
      valueChanged(true);
  }

  private class Arrow extends LWComponent
  {
    private final boolean _isUp;
    private boolean _down;

    Arrow(boolean up)
    {
      _isUp = up;
      addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          if (!SpinBox.this.isEnabled())
            return;
          takeText();
          _down = true;
          repaint();
          step(_isUp);
          _up = _isUp;
          _repeat = 0;
          _timer.setInitialDelay(_accelerator.getDelay(0));
          _timer.setDelay(_accelerator.getDelay(0));
          _timer.restart();
        }

        public void mouseReleased(MouseEvent e)
        {
          _timer.stop();
          _down = false;
          repaint();
        }
      });
    }

    public Dimension getPreferredSize()
    {
      return new Dimension(15, 9);
    }

    protected void paintComponent(Graphics g)
    {
      int w = getWidth(), h = getHeight();
      g.setColor(getBackground());
      g.fill3DRect(0, 0, w, h, !_down);
      g.setColor(SpinBox.this.isEnabled() ? getForeground() : getBackground().darker());
      int cx = w / 2, cy = h / 2, s = Math.max(2, Math.min(w, h) / 3);
      if (_isUp)
        g.fillPolygon(new int[] { cx - s, cx + s + 1, cx }, new int[] { cy + s / 2 + 1, cy + s / 2 + 1, cy - s / 2 - 1 }, 3);
      else
        g.fillPolygon(new int[] { cx - s, cx + s + 1, cx }, new int[] { cy - s / 2, cy - s / 2, cy + s / 2 + 2 }, 3);
    }
  }
}
