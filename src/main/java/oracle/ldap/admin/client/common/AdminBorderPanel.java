package oracle.ldap.admin.client.common;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import oracle.ewt.UIManager;
import oracle.ewt.graphics.frame.RaisedFramePainter;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.DirectionalBorderPainter;
import oracle.ewt.painter.FixedImagePainter;

/**
 * Lightweight container that can wrap children in margins and group boxes, and can take a border
 * painter or a background image.
 */
public class AdminBorderPanel extends LWContainer 
{
	public AdminBorderPanel()
	{
		super();
	}

	public AdminBorderPanel(LayoutManager l)
	{
		super();
		setLayout(l);
	}

	/**
	 * The margin panel is applied before the group box, so the group box label sits outside the
	 * margin. A null margin adds com unwrapped, a null label skips the group box, and name is
	 * passed on as the layout constraint.
	 */
	public void addGroupBoxBorder(Insets margin, Component label,
													String name, Component com,
													boolean framed )
	{
		if(margin != null)
		{
			com = new InsetPanel(margin, com, framed );
		}

		if(label == null)
		{
			add(name,com);
		} else
		{
			add(name,new GroupBoxContainer(label,com));
		}

	}

	// groupbox border will now have a margin of insets(5,5,5,5)
	public void setGroupBoxBorder(String title, int groupboxinset)
	{		
        int m_ltInset = 5;    // left inset
        int m_rtInset = 5;    // right inset
        int m_tpInset = 5;    // top inset
        int m_btInset = 5;    // bottom inset
		DirectionalBorderPainter dbp =
			new DirectionalBorderPainter(m_ltInset,
										 m_tpInset,
										 m_rtInset,
										 m_btInset);

		setBorderPainter( UIManager.createGroupBoxPainter(dbp,title));
	}

	public void setLoweredFrameBorder(int width)
	{
		// Look like a lowered border, altho not used yet
	}



	public void repaintCanvas()
	{
		this.repaint();
	}
	
	protected void paintCanvas(Graphics graphics, Rectangle bounds)
	{
		repaint();
	}
/* Used for Image of the container */

	private  Image m_image =null;
	/**
	 * A null image clears the stored field but keeps any fill painter set by an earlier call.
	 */
	public void setBackgrndImage(Image image)
       {
               m_image =image;
		if (m_image != null ) 
		{
		    this.setFill(new FixedImagePainter(m_image, 2));
		}
        }

       public Image getImage()
       {
               return m_image;
       }

        /** This component is normally zero sized, so this "works around"
     *  existing layout managers.
     */
    public void setInsets( int top, int left, int bottom, int right )
    {
       this.setBorderPainter(new DirectionalBorderPainter( top, left, bottom, right ));
    }
     
/* Used for the Raised painting of a GroupBox Container */
	 public void drawRaisedFrame ( Graphics g, int x, int y, int width,int height, int baseColorIndent)
	{
		// Paints through the shared frame painter onto the Graphics passed in, not onto this
		// panel's border.
		RaisedFramePainter.getFramePainter().paint (g,x,y,width,height, baseColorIndent);
	}

}
