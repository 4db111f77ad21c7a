package oracle.ldap.admin.client.common;

import java.awt.event.MouseEvent;

import oracle.ewt.grid.Grid;

public class AdminGrid extends Grid
{
	public AdminGrid()
	{
		super();
	}

	public AdminGrid(AdminTwoDDataSource data)
	{
		super(data);
	}
	// This is too sloppy a handler, can we make an event handler instead
	// to notify only affected rows?
	protected void repaintRow(int row)
	{
	}
	
	  public void doRepaintRow(int row) {
        }

	/**
	 * Index-out-of-range errors from the base grid's mouse handling are dropped here, so such a
	 * mouse event has no further effect.
	 */
	public void processMouseEvent(MouseEvent e)
	{
		try
		{
			super.processMouseEvent(e);
		} catch(ArrayIndexOutOfBoundsException ae)
		{
		}
	}
}
