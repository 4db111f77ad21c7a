/*
 * Scroll pane holding one scrolled component, which the component constructor and add both pass to
 * addScrollComponent instead of the container's normal add.
 */
package oracle.ldap.admin.client.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;

import oracle.ewt.lwAWT.LWScrollPane;

public class AdminScrollPane extends LWScrollPane
{
	public AdminScrollPane()
	{
		super();
	}

	public AdminScrollPane (int scrollBarPolicy)
	{
		super(scrollBarPolicy);
	}

    /**
     * No policy-taking super constructor runs here, so this pane keeps LWScrollPane's default
     * scroll bar policy.
     */
    public AdminScrollPane( Component component )
    {
        addScrollComponent(component );
    }


    public Component add(Component component)
    {
        addScrollComponent(component );
        return ( component );
    }
    public Component getScrollComponent()
     {
         return super.getScrollComponent();
    }
    /* Used for Image of the container */

    private  Image m_image =null;
        /**
         * The image is only stored for getImage; nothing here paints it.
         */
        public void setBackgrndImage(Image image)
        {
               m_image =image;
        }

        public Image getImage()
        {
               return m_image;
        }
	/**
	 * Accepts any border object and ignores it.
	 */
	public void setBorder(Object obj)
	    {
		 
	     }
	    
	    /**
	     * Returns the whole pane's size rather than only the visible view area.
	     */
	    public Dimension getViewPortSize()
	    {
		 return getSize();

	       
	    }

	    /**
	     * Sets how far one unit step moves: arguments 10 and 20 step 10 units horizontally and 20
	     * vertically.
	     */
	    public void setScrollByIncrements( int horizontalIncrement,
                                       int verticalIncrement )
	    {
		
	      getVAdjustable().setUnitIncrement(verticalIncrement);
	      getHAdjustable().setUnitIncrement(horizontalIncrement);
	    }


}
