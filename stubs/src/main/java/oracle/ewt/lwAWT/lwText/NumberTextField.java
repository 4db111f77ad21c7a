// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT.lwText;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Text field for a number of one data type (Integer, Long, Short, Byte, Float or Double;
 * Integer unless set). Typing that cannot be part of such a number is refused.
 */
public class NumberTextField extends LWTextField
{
  private Class _type = Integer.class;

  public NumberTextField()
  {
    this(null, 0);
  }

  public NumberTextField(int columns)
  {
    this(null, columns);
  }

  public NumberTextField(Number number)
  {
    this(number, 0);
  }

  public NumberTextField(Number number, int columns)
  {
    super((number == null) ? "" : number.toString(), columns);
    if (number != null)
      _type = number.getClass();
    ((AbstractDocument)_field.getDocument()).setDocumentFilter(new DocumentFilter()
    {
      public void insertString(FilterBypass fb, int offset, String s, AttributeSet a)
        throws BadLocationException
      {
        replace(fb, offset, 0, s, a);
      }

      public void replace(FilterBypass fb, int offset, int length, String s, AttributeSet a)
        throws BadLocationException
      {
        String old = fb.getDocument().getText(0, fb.getDocument().getLength());
        String text = old.substring(0, offset) + (s == null ? "" : s) + old.substring(offset + length);
        if (isPartialNumber(text))
          fb.replace(offset, length, s, a);
        else
          java.awt.Toolkit.getDefaultToolkit().beep();
      }
    });
  }

  private boolean isPartialNumber(String text)
  {
    boolean real = _type == Double.class || _type == Float.class;
    return text.matches(real ? "-?[0-9]*\\.?[0-9]*([eE][-+]?[0-9]*)?" : "-?[0-9]*");
  }

  public void setDataType(Class type)
  {
    _type = type;
  }

  public Class getDataType()
  {
    return _type;
  }

  /** The number shown, of the data type; null when the text is not a whole number of it. */
  public Number getNumber()
  {
    String s = getText().trim();
    try
    {
      if (_type == Long.class)
        return Long.valueOf(s);
      if (_type == Short.class)
        return Short.valueOf(s);
      if (_type == Byte.class)
        return Byte.valueOf(s);
      if (_type == Double.class)
        return Double.valueOf(s);
      if (_type == Float.class)
        return Float.valueOf(s);
      return Integer.valueOf(s);
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  public void setNumber(Number number)
  {
    setText((number == null) ? "" : number.toString());
  }
}
