// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.Painter;

/**
 * Base of every lightweight widget: a Swing component whose border and background can be drawn
 * by painters. The border painter's insets are the component's insets. A widget built around an
 * inner Swing part (a text field, a combo box) names it with setInnerComponent: focus, colours,
 * font, enabling and tooltip go on to it, and its key, mouse and focus events come back to this
 * component's listeners with this component as their source.
 */
public class LWComponent extends JComponent
{
  private BorderPainter _borderPainter;
  private Painter _fill;
  private Component _inner;
  private BufferedImage _drawn;
  private Rectangle _drawnArea;
  private boolean _drawPending;
  private boolean _drawnFresh;

  public LWComponent()
  {
  }

  public void setToolTipValue(String text)
  {
    setToolTipText(text);
  }

  public String getToolTipValue()
  {
    return getToolTipText();
  }

  public void setBorderPainter(BorderPainter painter)
  {
    _borderPainter = painter;
    revalidate();
    repaint();
  }

  public BorderPainter getBorderPainter()
  {
    return _borderPainter;
  }

  public void setFill(Painter fill)
  {
    _fill = fill;
    repaint();
  }

  public Painter getFill()
  {
    return _fill;
  }

  public Insets getInsets()
  {
    return (_borderPainter != null) ? _borderPainter.getInsets(this) : super.getInsets();
  }

  public Insets getInsets(Insets insets)
  {
    Insets in = getInsets();
    if (insets == null)
      return in;
    insets.set(in.top, in.left, in.bottom, in.right);
    return insets;
  }

  protected void paintComponent(Graphics g)
  {
    if (isOpaque())
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
    if (_fill != null)
      _fill.paint(this, g, null, 0, 0, getWidth(), getHeight());
  }

  /**
   * Swing paints a child while holding the AWT tree lock, so a widget whose painting calls the
   * project's code (which may wait for a lock held by a thread that waits for the tree lock)
   * paints from paintComponent through this: it shows the image paintContent drew last and has
   * paintContent draw the visible part again later on the event thread, off the tree lock.
   */
  protected final void paintOffTreeLock(Graphics g)
  {
    g.setColor(getBackground() != null ? getBackground() : Color.white);
    g.fillRect(0, 0, getWidth(), getHeight());
    if (_drawn != null)
      g.drawImage(_drawn, _drawnArea.x, _drawnArea.y, this);
    if (_drawnFresh || _drawPending)
      return;
    _drawPending = true;
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        _drawPending = false;
        Rectangle area = getVisibleRect();
        if (area.isEmpty())
          return;
        BufferedImage image = new BufferedImage(area.width, area.height, BufferedImage.TYPE_INT_RGB);
        Graphics ig = image.createGraphics();
        ig.translate(-area.x, -area.y);
        ig.setClip(area);
        paintContent(ig);
        ig.dispose();
        _drawn = image;
        _drawnArea = area;
        _drawnFresh = true;
        paintImmediately(area);
        _drawnFresh = false;
      }
    });
  }

  /** What paintOffTreeLock draws. */
  protected void paintContent(Graphics g)
  {
  }

  protected void paintBorder(Graphics g)
  {
    if (_borderPainter != null)
      _borderPainter.paint(this, g, null, 0, 0, getWidth(), getHeight());
    else
      super.paintBorder(g);
  }

  /** As with AWT's own widgets, a widget without a layout is not smaller than its preferred size. */
  public Dimension getMinimumSize()
  {
    return (isMinimumSizeSet() || getLayout() != null) ? super.getMinimumSize() : getPreferredSize();
  }

  /** Names the inner part; call once from the constructor, after creating the part. */
  protected final void setInnerComponent(Component inner)
  {
    _inner = inner;
    Forwarder f = new Forwarder();
    inner.addKeyListener(f);
    inner.addMouseListener(f);
    inner.addFocusListener(f);
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    if (_inner != null)
      _inner.setEnabled(enabled);
  }

  public void setBackground(Color c)
  {
    super.setBackground(c);
    if (_inner != null)
      _inner.setBackground(c);
  }

  public void setForeground(Color c)
  {
    super.setForeground(c);
    if (_inner != null)
      _inner.setForeground(c);
  }

  public void setFont(Font f)
  {
    super.setFont(f);
    if (_inner != null)
      _inner.setFont(f);
  }

  /** Until a window with a font holds it, the widget measures with the dialog font. */
  public Font getFont()
  {
    Font f = super.getFont();
    return (f != null) ? f : new Font("Dialog", Font.PLAIN, 12);
  }

  public void setToolTipText(String text)
  {
    super.setToolTipText(text);
    if (_inner instanceof JComponent)
      ((JComponent)_inner).setToolTipText(text);
  }

  public void requestFocus()
  {
    if (_inner != null)
      _inner.requestFocus();
    else
      super.requestFocus();
  }

  public boolean requestFocusInWindow()
  {
    return (_inner != null) ? _inner.requestFocusInWindow() : super.requestFocusInWindow();
  }

  public boolean hasFocus()
  {
    return (_inner != null) ? _inner.hasFocus() : super.hasFocus();
  }

  /**
   * Hands the inner part's events to this component's listeners, skipping any listener that is
   * also registered on the inner part itself (it has had the event already).
   */
  private class Forwarder implements KeyListener, MouseListener, FocusListener
  {
    private KeyListener[] keyTargets()
    {
      return (KeyListener[])targets(getKeyListeners(), _inner.getKeyListeners());
    }

    private Object[] targets(Object[] mine, Object[] inner)
    {
      java.util.List<Object> l = new java.util.ArrayList<Object>(Arrays.asList(mine));
      l.removeAll(Arrays.asList(inner));
      return l.toArray((Object[])java.lang.reflect.Array.newInstance(mine.getClass().getComponentType(), l.size()));
    }

    private KeyEvent key(KeyEvent e)
    {
      return new KeyEvent(LWComponent.this, e.getID(), e.getWhen(), e.getModifiers(),
                          e.getKeyCode(), e.getKeyChar(), e.getKeyLocation());
    }

    public void keyPressed(KeyEvent e)
    {
      KeyEvent k = key(e);
      for (KeyListener l : keyTargets())
        l.keyPressed(k);
      if (k.isConsumed())
        e.consume();
    }

    public void keyReleased(KeyEvent e)
    {
      KeyEvent k = key(e);
      for (KeyListener l : keyTargets())
        l.keyReleased(k);
      if (k.isConsumed())
        e.consume();
    }

    public void keyTyped(KeyEvent e)
    {
      KeyEvent k = key(e);
      for (KeyListener l : keyTargets())
        l.keyTyped(k);
      if (k.isConsumed())
        e.consume();
    }

    private void mouse(MouseEvent e)
    {
      MouseEvent m = SwingUtilities.convertMouseEvent(_inner, e, LWComponent.this);
      for (MouseListener l : (MouseListener[])targets(getMouseListeners(), _inner.getMouseListeners()))
      {
        switch (e.getID())
        {
          case MouseEvent.MOUSE_PRESSED: l.mousePressed(m); break;
          case MouseEvent.MOUSE_RELEASED: l.mouseReleased(m); break;
          case MouseEvent.MOUSE_CLICKED: l.mouseClicked(m); break;
          case MouseEvent.MOUSE_ENTERED: l.mouseEntered(m); break;
          default: l.mouseExited(m);
        }
      }
    }

    public void mousePressed(MouseEvent e) { mouse(e); }
    public void mouseReleased(MouseEvent e) { mouse(e); }
    public void mouseClicked(MouseEvent e) { mouse(e); }
    public void mouseEntered(MouseEvent e) { mouse(e); }
    public void mouseExited(MouseEvent e) { mouse(e); }

    private void focus(FocusEvent e)
    {
      FocusEvent f = new FocusEvent(LWComponent.this, e.getID(), e.isTemporary(), e.getOppositeComponent());
      for (FocusListener l : (FocusListener[])targets(getFocusListeners(), _inner.getFocusListeners()))
      {
        if (e.getID() == FocusEvent.FOCUS_GAINED)
          l.focusGained(f);
        else
          l.focusLost(f);
      }
    }

    public void focusGained(FocusEvent e) { focus(e); }
    public void focusLost(FocusEvent e) { focus(e); }
  }
}
