/*
 * Spin box pairing a buddy with an iterator and installing the default SpinAccelerator created
 * with 100.
 */
package oracle.ldap.admin.client.common;

import oracle.ewt.button.SpinAccelerator;
import oracle.ewt.iterator.Iterator;
import oracle.ewt.spinBox.SpinBox;
import oracle.ewt.spinBox.SpinBuddy;

public class AdminSpinBox extends SpinBox
{
	public AdminSpinBox( SpinBuddy buddy, Iterator iterator )
	{
		super( buddy, iterator );
		setAccelerator(SpinAccelerator.createDefaultAccelerator(100));
	}
}
