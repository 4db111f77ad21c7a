// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.button;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;

import oracle.ewt.lwAWT.LWComponent;

/**
 * A raised button showing a label or an image. A click, or space while it has the focus, fires
 * an ActionEvent whose command is the label.
 */
public class PushButton extends LWComponent
{
  private String _label;
  private Image _image;
  private boolean _armed;
  private boolean _pressed;

  public PushButton(String label)
  {
    this(label, null);
  }

  public PushButton(Image image)
  {
    this(null, image);
  }

  private PushButton(String label, Image image)
  {
    _label = label;
    _image = image;
    super.setFocusable(true);
    super.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
    enableEvents(java.awt.AWTEvent.MOUSE_EVENT_MASK | java.awt.AWTEvent.KEY_EVENT_MASK
                 | java.awt.AWTEvent.FOCUS_EVENT_MASK);
  }

  public String getLabel() { return _label; }

  public void setLabel(String label)
  {
    _label = label;
    revalidate();
    repaint();
  }

  public Image getImage() { return _image; }

  public void setImage(Image image)
  {
    _image = image;
    revalidate();
    repaint();
  }

  public void addActionListener(ActionListener l)
  {
    listenerList.add(ActionListener.class, l);
  }

  public void removeActionListener(ActionListener l)
  {
    listenerList.remove(ActionListener.class, l);
  }

  protected void fireAction()
  {
    ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, _label);
    for (ActionListener l : listenerList.getListeners(ActionListener.class))
      l.actionPerformed(e);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
    if (!isEnabled())
      return;
    switch (e.getID())
    {
      case MouseEvent.MOUSE_PRESSED:
        if (e.getButton() != MouseEvent.BUTTON1)
          break;
        _pressed = _armed = true;
        requestFocusInWindow();
        repaint();
        break;
      case MouseEvent.MOUSE_RELEASED:
        boolean fire = _pressed && _armed;
        _pressed = _armed = false;
        repaint();
        if (fire)
          fireAction();
        break;
      case MouseEvent.MOUSE_ENTERED:
        _armed = _pressed;
        repaint();
        break;
      case MouseEvent.MOUSE_EXITED:
        _armed = false;
        repaint();
        break;
    }
  }

  protected void processKeyEvent(KeyEvent e)
  {
    super.processKeyEvent(e);
    if (e.isConsumed() || !isEnabled() || e.getKeyCode() != KeyEvent.VK_SPACE)
      return;
    if (e.getID() == KeyEvent.KEY_PRESSED)
    {
      _pressed = _armed = true;
      repaint();
    }
    else if (e.getID() == KeyEvent.KEY_RELEASED && _pressed)
    {
      _pressed = _armed = false;
      repaint();
      fireAction();
    }
  }

  protected void processFocusEvent(FocusEvent e)
  {
    super.processFocusEvent(e);
    repaint();
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    Insets in = getInsets();
    int w = 0, h = 0;
    if (_image != null)
    {
      w = Math.max(0, _image.getWidth(this));
      h = Math.max(0, _image.getHeight(this));
    }
    if (_label != null)
    {
      FontMetrics fm = getFontMetrics(getFont());
      w += fm.stringWidth(_label) + (_image != null ? 4 : 0);
      h = Math.max(h, fm.getHeight());
    }
    return new Dimension(w + in.left + in.right + 4, h + in.top + in.bottom + 4);
  }

  protected void paintComponent(Graphics g)
  {
    int w = getWidth(), h = getHeight();
    g.setColor(getBackground());
    g.fill3DRect(0, 0, w, h, !_armed);
    Insets in = getInsets();
    int off = _armed ? 1 : 0;
    int x = in.left + 2 + off;
    if (_image != null)
    {
      int ih = _image.getHeight(this);
      int iw = _image.getWidth(this);
      int ix = (_label == null) ? (w - iw) / 2 + off : x;
      g.drawImage(_image, ix, (h - ih) / 2 + off, this);
      x += iw + 4;
    }
    if (_label != null)
    {
      FontMetrics fm = g.getFontMetrics(getFont());
      g.setFont(getFont());
      if (_image == null)
        x = (w - fm.stringWidth(_label)) / 2 + off;
      g.setColor(isEnabled() ? getForeground() : getBackground().darker());
      g.drawString(_label, x, (h - fm.getHeight()) / 2 + fm.getAscent() + off);
    }
    if (isFocusOwner())
    {
      g.setColor(getForeground());
      g.drawRect(3, 3, w - 8, h - 8);
    }
  }
}
