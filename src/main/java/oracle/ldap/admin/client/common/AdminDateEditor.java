package oracle.ldap.admin.client.common;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Field editing a date as text in the given format.
 */
public class AdminDateEditor extends AdminTextField
{
	Calendar m_calendar;
	DateFormat m_format;

	public AdminDateEditor(Date date, Calendar calendar, DateFormat format)
	{
		super(format.format(date));
		m_calendar = calendar;
		m_format = format;
		m_calendar.setTime(date);
	}

	public void setDate(Date date)
	{
		m_calendar.setTime(date);
		setText(m_format.format(date));
	}

	/**
	 * The date shown, in a new Calendar. While the text is the one set, the date set is returned
	 * whole (the format may drop parts of it); text that does not parse gives it as well.
	 */
	public Calendar getCalendar()
	{
		Calendar c = (Calendar)m_calendar.clone();
		String text = getText();
		if (text != null && !text.equals(m_format.format(m_calendar.getTime())))
		{
			try
			{
				c.setTime(m_format.parse(text));
			}
			catch (ParseException e)
			{
			}
		}
		return c;
	}
}
