/*
 * Lightweight component with a static test for whether any component is an LWComponent, and a
 * helper that paints a raised frame through the shared RaisedFramePainter.
 */
package oracle.ldap.admin.client.common;

import java.awt.Component;
import java.awt.Graphics;

import oracle.ewt.graphics.frame.RaisedFramePainter;
import oracle.ewt.lwAWT.LWComponent;

public class AdminCanvas extends LWComponent
{
	public static boolean isLightWeight(Component c)
	{
		return c instanceof LWComponent;
	}
    
	/* used for raised painting of the groupbox */
	public void drawRaisedFrame (Graphics g, int x, int y,int width,int height, int baseColorIndent)
	{
		RaisedFramePainter.getFramePainter().paint(g,x,y,width,height, baseColorIndent);
	}

}
