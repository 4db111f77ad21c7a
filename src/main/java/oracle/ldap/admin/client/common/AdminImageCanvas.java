/*
 * Image canvas that, while m_fixedSize is on and an image is set, reports and forces its size to
 * the image's own width and height, whatever size a layout manager or caller asks for.
 */
package oracle.ldap.admin.client.common;

import java.awt.Dimension;
import java.awt.Image;

import oracle.ewt.imageCanvas.ImageCanvas;

public class AdminImageCanvas extends ImageCanvas
{
    public AdminImageCanvas(Image image)
    {
        super(image);
    }

	// The FixedSize flag was added to say that the icon width and height fields
	// should always be honored.
	public AdminImageCanvas(Image image, boolean fixedSize)
	{
		super(image);
		m_fixedSize = fixedSize;
	}
	
    public void setImage(Image image)
    {
    	super.setImage(image);
    }
    
    public Image getImage()
    {
    	return super.getImage();
    }

	public void setFixedSize(boolean fixedSize) 
	{
		m_fixedSize = fixedSize;
	} 

	boolean m_fixedSize = false;

	public Dimension getPreferredSize()
	{
		Image img = getImage();
		// Image.getWidth and getHeight return -1 while the image is still loading, so the
		// preferred size can be -1 by -1 until it is known.
		if( m_fixedSize && img != null )
			return new Dimension(img.getWidth(this), img.getHeight(this));
		return super.getPreferredSize();
	}
	
	public void setSize( int width, int height )
	{
		Image img = getImage();
		if( m_fixedSize && img != null )
			super.setSize(img.getWidth(this), img.getHeight(this));
		else
			super.setSize(width, height);
	}
	
	/**
	 * Only width and height are replaced: setBounds(10, 20, 300, 300) with a 16 by 16 image gives
	 * bounds 10, 20, 16, 16.
	 */
	public void setBounds( int x, int y, int width, int height )
	{
		Image img = getImage();
		if( m_fixedSize && img != null )
		    super.setBounds(x, y, img.getWidth(this), img.getHeight(this));
		else
			super.setBounds(x, y, width, height);
	}
}
