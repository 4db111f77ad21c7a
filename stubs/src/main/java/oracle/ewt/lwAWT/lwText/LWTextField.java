// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT.lwText;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPasswordField;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.lwText.displayFilter.CharEchoFilter;

/**
 * Single-line text field. Enter fires an ActionEvent whose command is the text. With a
 * CharEchoFilter installed the field shows the echo character in place of each character.
 */
public class LWTextField extends LWComponent
{
  final JPasswordField _field = new JPasswordField();
  private CharEchoFilter _filter;

  public LWTextField()
  {
    this("", 0);
  }

  public LWTextField(int columns)
  {
    this("", columns);
  }

  public LWTextField(String text)
  {
    this(text, 0);
  }

  public LWTextField(String text, int columns)
  {
    _field.setEchoChar((char)0);
    _field.putClientProperty("JPasswordField.cutCopyAllowed", Boolean.TRUE);
    _field.getDocument().putProperty("filterNewlines", Boolean.FALSE);  // getText gives back what setText got
    _field.setText(text);
    _field.setColumns(columns);
    super.setLayout(new BorderLayout());
    super.addImpl(_field, BorderLayout.CENTER, -1);
    setInnerComponent(_field);
    _field.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        ActionEvent ev = new ActionEvent(LWTextField.this, ActionEvent.ACTION_PERFORMED, getText(),
                                         e.getWhen(), e.getModifiers());
        for (ActionListener l : listenerList.getListeners(ActionListener.class))
          l.actionPerformed(ev);
      }
    });
  }

  public String getText()
  {
    return new String(_field.getPassword());
  }

  public void setText(String text)
  {
    _field.setText(text);
  }

  public boolean isEditable()
  {
    return _field.isEditable();
  }

  public void setEditable(boolean editable)
  {
    _field.setEditable(editable);
  }

  public int getColumns()
  {
    return _field.getColumns();
  }

  public void setColumns(int columns)
  {
    _field.setColumns(columns);
    revalidate();
  }

  public void select(int start, int end)
  {
    _field.select(start, end);
  }

  public void selectAll()
  {
    _field.selectAll();
  }

  public int getCaretPosition()
  {
    return _field.getCaretPosition();
  }

  public void setCaretPosition(int position)
  {
    _field.setCaretPosition(position);
  }

  public void setDisplayStringFilter(CharEchoFilter filter)
  {
    _filter = filter;
    boolean masked = filter != null && filter.getEchoChar() != 0;
    _field.setEchoChar(masked ? filter.getEchoChar() : (char)0);
    _field.putClientProperty("JPasswordField.cutCopyAllowed", masked ? null : Boolean.TRUE);
    _field.repaint();
  }

  public CharEchoFilter getDisplayStringFilter()
  {
    return _filter;
  }

  public void addActionListener(ActionListener l)
  {
    listenerList.add(ActionListener.class, l);
  }

  public void removeActionListener(ActionListener l)
  {
    listenerList.remove(ActionListener.class, l);
  }

  public Dimension getMinimumSize()
  {
    return isMinimumSizeSet() ? super.getMinimumSize() : _field.getMinimumSize();
  }
}
