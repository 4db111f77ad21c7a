// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT.lwText;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Multi-line text with the AWT TextArea calls. Text listeners hear every change of the text.
 * In a scroll box it fills the visible area.
 */
public class LWTextArea extends LWComponent implements Scrollable
{
  private final JTextArea _area = new JTextArea();

  public LWTextArea()
  {
    this("", 0, 0);
  }

  public LWTextArea(String text)
  {
    this(text, 0, 0);
  }

  public LWTextArea(String text, int rows, int columns)
  {
    _area.setText(text);
    _area.setRows(rows);
    _area.setColumns(columns);
    super.setLayout(new BorderLayout());
    super.addImpl(_area, BorderLayout.CENTER, -1);
    setInnerComponent(_area);
    _area.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e) { changed(); }
      public void removeUpdate(DocumentEvent e) { changed(); }
      public void changedUpdate(DocumentEvent e) { }
    });
  }

  private void changed()
  {
    TextEvent ev = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
    for (TextListener l : listenerList.getListeners(TextListener.class))
      l.textValueChanged(ev);
  }

  public void addTextListener(TextListener l)
  {
    listenerList.add(TextListener.class, l);
  }

  public void removeTextListener(TextListener l)
  {
    listenerList.remove(TextListener.class, l);
  }

  public String getText() { return _area.getText(); }
  public void setText(String text) { _area.setText(text); }
  public void append(String text) { _area.append(text); }
  public int getCaretPosition() { return _area.getCaretPosition(); }
  public void setCaretPosition(int p) { _area.setCaretPosition(p); }
  public String getSelectedText() { return _area.getSelectedText(); }
  public int getSelectionStart() { return _area.getSelectionStart(); }
  public void setSelectionStart(int p) { _area.setSelectionStart(p); }
  public int getSelectionEnd() { return _area.getSelectionEnd(); }
  public void setSelectionEnd(int p) { _area.setSelectionEnd(p); }
  public void select(int start, int end) { _area.select(start, end); }
  public void selectAll() { _area.selectAll(); }
  public boolean isEditable() { return _area.isEditable(); }
  public void setEditable(boolean b) { _area.setEditable(b); }
  public int getRows() { return _area.getRows(); }

  public void setRows(int rows)
  {
    _area.setRows(rows);
    revalidate();
  }

  public Dimension getPreferredScrollableViewportSize()
  {
    return _area.getPreferredScrollableViewportSize();
  }

  public int getScrollableUnitIncrement(Rectangle r, int orientation, int direction)
  {
    return _area.getScrollableUnitIncrement(r, orientation, direction);
  }

  public int getScrollableBlockIncrement(Rectangle r, int orientation, int direction)
  {
    return _area.getScrollableBlockIncrement(r, orientation, direction);
  }

  public boolean getScrollableTracksViewportWidth()
  {
    return getParent() instanceof JViewport && getParent().getWidth() > getPreferredSize().width;
  }

  public boolean getScrollableTracksViewportHeight()
  {
    return getParent() instanceof JViewport && getParent().getHeight() > getPreferredSize().height;
  }
}
