/*
 * Password text field: setEchoChar installs a CharEchoFilter so the display shows the given
 * character in place of typed text, and turning editing off paints it light gray.
 */
package oracle.ldap.admin.client.common;

import java.awt.Color;

import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.lwAWT.lwText.displayFilter.CharEchoFilter;

public class AdminPasswdField extends LWTextField
{
    public AdminPasswdField()
    {
        super();
    }
    
    public AdminPasswdField(int columns)
    {
        super(columns);
    }

	public AdminPasswdField(String s)
	{
		super(s);
	}

	public AdminPasswdField(String s, int columns)
	{
		super(s,columns);
	}

	public void setEchoChar(char c)
	{
		setDisplayStringFilter(new CharEchoFilter(c));
	}

    public void setEditable(boolean state)
    {
        super.setEditable(state);
        
        // The gray stays when editing is turned back on.
        if ( !state )
            setBackground(Color.lightGray);
        
    }


}
