/*
 * Progress bar backed by a BoundedRangeModelImpl; the constructor takes the start value first and
 * then the range, and getValue and setValue go through that model.
 */
package oracle.ldap.admin.client.common;

import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;

public class AdminMeter extends ProgressBar
{
	public AdminMeter( int n, int minimum, int maximum )
	{
		super(new BoundedRangeModelImpl(minimum, maximum, n));
	}
	
	public int getValue()
	{
		return getModel().getValue();
	}
	
	public void setValue(int n)
	{
		getModel().setValue(n);
	}
}
