package oracle.ldap.admin.client.common;

import java.awt.Color;

import oracle.ewt.lwAWT.LWChoice;

public class AdminChoice extends LWChoice
{
	/**
	 * Every instance starts with a white background; callers can still change it after
	 * construction.
	 */
	public AdminChoice()
	{
	   /* background color should be white */
        this.setBackground(Color.white);
	}
}
