package oracle.ldap.admin.client.common;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import oracle.ewt.graphics.frame.RaisedFramePainter;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.DirectionalBorderPainter;

/**
 * Lightweight container with helpers for insets, raised frames and tooltips.
 */
public class AdminPanel extends LWContainer 
{
	public AdminPanel()
	{
		super();
	}

	public AdminPanel(LayoutManager l)
	{
		super();
		setLayout(l);
	}

	/* Used for Image of the container */
	private  Image m_image =null;
	/**
	 * Only stores the image; unlike AdminBorderPanel, no fill painter is set.
	 */
	public void setBackGrndImage(Image image)
	{
		m_image =image;
	}

	public Image getImage()
	{
		return m_image;
	}

	protected  void repaintCanvas()
	{
		repaint();
	}

	protected  void paintCanvas(Graphics g, Rectangle clipRect)
	{
		repaint();
	}

	
	// added routine for Lightweight Checking
	public static boolean isLightWeight(Component c)
	{
		return c instanceof LWComponent;
	}

	/* Used for the Raised painting of a Panel Container */
    public void drawRaisedFrame ( Graphics g, int x, int y, int width,int height, int baseColorIndent)
	{
		RaisedFramePainter.getFramePainter().paint (g,x,y,width,height, baseColorIndent);
	}

	/**
	 * Lets subclasses call LWContainer's paint directly, skipping any paint override in between.
	 */
	protected void paintParent(Graphics g)
	{ super.paint(g); }

	/** This component is normally zero sized, so this "works around"
	 *  existing layout managers by making the preferred size non zero.
	 */
	public void setInsets( int top, int left, int bottom, int right )
	{
		this.setBorderPainter(new DirectionalBorderPainter( top, left, bottom, right ));
	}
	
	/**
	 * Null or blank text is ignored and does not clear an existing tooltip. Heavyweight components
	 * and null are left untouched.
	 */
	public void setToolTipValue(Component c, String toolTipValue)
	{
		if((toolTipValue != null) && (toolTipValue.trim().length() != 0))
		{
			// set on current Comp.
			if( isLightWeight(c) )
			{
				((LWComponent)c).setToolTipValue(toolTipValue);
			}
		}
	}
}
