/*
 * Number text field that turns light gray when it is made read-only.
 */
package oracle.ldap.admin.client.common;

import java.awt.Color;

import oracle.ewt.lwAWT.lwText.NumberTextField;

public class AdminNumberTextField extends NumberTextField
{
	public AdminNumberTextField()
	{
		super();
	}

	public AdminNumberTextField(int columns)
	{
		super(columns);
	}
                                                                                                                             
	public AdminNumberTextField(Number number)
	{
		super(number);
	}

	public AdminNumberTextField(Number number, int columns)
	{
		super(number,columns);
	}
	 public void setEditable(boolean state)
	{
	   super.setEditable(state);

	   // Making it editable again leaves the background light gray until a caller sets another
	   // color.
	   if ( !state )
            setBackground(Color.lightGray);
		
	}
}
