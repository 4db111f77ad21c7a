/*
 * Draws one status gauge beside a graph node on that node's canvas. Type 1 is an analog dial, type
 * 4 a thermometer and type 3 an on/off image; type 2 draws nothing. The constructor reads range,
 * value, zones, caption, flash and state from the property object and registers for changes, and
 * adminPropertyChange later copies each changed property into the same fields and repaints. Every
 * repaint fetches a Graphics from the canvas and goes through paint to the draw method for the
 * type, which rebuilds origin from the parent's origin plus the relative offsets. A Gaugeflasher
 * thread toggles flashOn every 500 ms; while it is set, the dial and thermometer draw nothing and
 * the signal gauge copies the canvas image over its area, so the gauge blinks.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * Implements Shape for hit tests, origin, size and rubberband outlines, and the property listener
 * that feeds adminPropertyChange.
 */
class NodeGauge implements Shape, AdminPropertyChangeListener
{

    // Property list containing information such as the caption

    IAdminProp m_ap = null;
    /**
     * Node the gauge hangs off. Its canvas supplies Graphics, background, image and rubberband,
     * and its origin and size anchor every draw.
     */
    GraphNode m_parent;

    /**
     * Anchor on the canvas, null until the first draw. For the dial it is the needle's pivot; for
     * the other types it is the top-left corner.
     */
    Point origin;
    /**
     * Size used by hit tests and outlines. The first draw sets a default for the type, and later
     * draws keep it.
     */
    Dimension g_dim;

    /**
     * Parent position and size as read by the last draw. setOrigin(int, int) subtracts
     * parentOrigin, so it needs a draw to have run first.
     */
    Point parentOrigin;
    Dimension parentDimension;


    // Have following default attributes for the meter

    double lowestValue=0.0;
    double highestValue=100.0;
    /**
     * Step between ticks in value units. The dial and thermometer loops advance by it from
     * lowestValue up to highestValue.
     */
    double scaleGrad=10.0;
    /**
     * Only setValue clamps this to the range; property changes write it as given.
     */
    double value=0.0;

    Font captionFont=new Font("Helvetica",Font.PLAIN,12);
    Font numbersFont=new Font("Helvetica",Font.PLAIN,8);

    String caption = "Uncaptioned Meter";

    //Represents a MeterZones type of vector

    Vector zones = new Vector();

    //Defaults colors

    static final Color [] g_color={Color.yellow,Color.green,
                                   Color.red
                                  };

    /**
     * Primitive zone ends last applied. The getters return these arrays themselves, so callers
     * share them.
     */
    double [] normalzone = new double [2];
    double [] lowzone = new double [2];
    double [] highzone = new double [2];

    /**
     * Zone ends as read from the properties, two entries each, both null until read.
     */
    Double []  normal = new Double[2];
    Double []  low = new Double[2];
    Double []  high = new Double[2];

    Graphics offScreenGraphics;
    /**
     * Last flash property read; null leaves flashOn as it was.
     */
    Boolean f_state;
    /**
     * Live flasher thread, or null. flashMe and Gaugeflasher.stopme clear it.
     */
    Gaugeflasher gf = null;

    /**
     * Gauge kind: 1 dial, 2 nothing drawn, 3 signal image, 4 thermometer. Other values draw
     * nothing and are never hit.
     */
    int type;

    /**
     * Offsets of origin from the parent origin, where zero means unset. The dial and signal draws
     * replace a zero x or y with their default; the thermometer replaces only x. A move to exactly
     * zero offset is therefore undone on the next draw.
     */
    int relative_x=0;
    int relative_y=0;

    /**
     * True during the blank phase: repaint wipes the gauge area, and the draw methods then draw
     * nothing over it.
     */
    boolean flashOn = false;

    /**
     * Signal state. A value of 1 shows the on image, any other value the off image, and null no
     * image.
     */
    Integer state;

    int idx= -1;

    /**
     * For type 3 the range, value and zones are not read, so the 0 to 100 defaults stay. On a
     * PropertyException an alert is shown and fields not yet read keep their defaults. Caption and
     * value are then applied through their setters, so the value is clamped. Zones are added only
     * for dials, and listener registration comes last.
     */
    public NodeGauge(IAdminProp m_ap, GraphNode a_parent)
    {
        this.m_ap=m_ap;
        this.m_parent = a_parent;

        try
        {

            this.type = ((Integer)m_ap.getProp(IAdminProp.PR_GAUGE_TYPE)).intValue();
            if (type!=3)
            {
                lowestValue = ((Double)m_ap.getProp(IAdminProp.PR_GAUGE_MIN_VAL)).doubleValue();
                highestValue = ((Double)m_ap.getProp(IAdminProp.PR_GAUGE_MAX_VAL)).doubleValue();
                scaleGrad = ((Double)m_ap.getProp(IAdminProp.PR_GAUGE_GRADATIONS)).doubleValue();
                value = ((Double)m_ap.getProp(IAdminProp.PR_GAUGE_VALUE)).doubleValue();
                low = (Double[])m_ap.getProp(IAdminProp.PR_GAUGE_ZONE_LOW);
                normal = (Double[])m_ap.getProp(IAdminProp.PR_GAUGE_ZONE_NORMAL);
                high = (Double[])m_ap.getProp(IAdminProp.PR_GAUGE_ZONE_HIGH);

            }

            caption = (String)m_ap.getProp(IAdminProp.PR_GAUGE_TITLE);
            f_state = (Boolean)m_ap.getProp(IAdminProp.PR_GAUGE_FLASH_STATE);
            if (f_state != null)
            {
                flashOn = f_state.booleanValue();
            }
            // Starts the flasher now when the flash property is true; with false and no flasher,
            // nothing happens.
            flashMe(flashOn);
            state = (Integer)m_ap.getProp(IAdminProp.PR_GAUGE_STATE);
        }
        catch (PropertyException e)
        {
            new ErrorAlert(AdminUtil.getFrame(m_parent.getCanvas()), e );
        }

        g_color[0] = Color.yellow;
        g_color[1] = Color.green;
        g_color[2] = Color.red;


        setCaption(caption);
        setValue(value);
        // Adding low, then high, then normal puts the normal zone last in zones, so it paints over
        // any overlap with the other two.
        switch(type)
        {
        case 1:
            setlowZone(low);
            sethighZone(high);
            setnormZone(normal);
            break;
        }



        // Listen for changes from the AdminProp
        AdminUtil.addAdminPropertyChangeListener(m_ap, this);
    }

    /**
     * Needs a non-null array of at least two entries. The ends go through setZone, which clamps
     * them to the current range and replaces the zone named cyanzone in its old slot.
     */
    public void setlowZone(Double [] low)
    {

        // Both ends are copied only when the first is non-null. Otherwise the previous values,
        // initially 0 to 0, are set again as that zone.
        if (low[0]!= null)
        {
            this.lowzone[0] = low[0];
            this.lowzone[1] = low[1];
        }

        this.setZone("cyanzone",lowzone[0],
                     lowzone[1],
                     this.g_color[0]);
        repaint();
    }

    /**
     * Same rule as setlowZone, for the zone named redzone in g_color[2].
     */
    public void sethighZone(Double [] high)
    {

        if (high[0] != null)
        {
            this.highzone[0] = high[0];
            this.highzone[1] = high[1];
        }


        this.setZone("redzone",this.highzone[0],
                     this.highzone[1],
                     g_color[2]);
        repaint();
    }

    /**
     * Same rule as setlowZone, for the zone named bluezone in g_color[1].
     */
    public void setnormZone(Double [] normal)
    {

        if (normal[0] != null)
        {
            this.normalzone[0] = normal[0];
            this.normalzone[1] = normal[1];
        }



        this.setZone("bluezone",normalzone[0],
                     normalzone[1],
                     this.g_color[1]);
        repaint();
    }

    /**
     * These getters return the stored arrays themselves. Writing into them changes the ends a
     * later setter reuses, but the drawn zones change only when a setter runs.
     */
    public double [] getLowZone()
    {
        return lowzone;
    }

    public double [] getHighZone()
    {
        return highzone;
    }

    public double [] getNormalZone()
    {
        return normalzone;
    }

    /**
     * Changes the range without clamping value or the existing zones again. The new limits reach
     * the tick loop and the angle mapping on the repaint that follows.
     */
    public void setMinRange(double mr)
    {
        lowestValue = mr;
        repaint();
    }
    public void setMaxRange(double mr)
    {
        highestValue = mr;
        repaint();
    }

    // sets the current value, clamped to the meter range
    public void setValue(double val)
    {

        // With range 0 to 100, 130 becomes 100 and -5 becomes 0.
        value = val;
        if (value < lowestValue)
        {
            value = lowestValue;
        }
        if (value>highestValue)
        {
            value = highestValue;
        }
        repaint();
    }

    //returns the minimum of the range
    public double getMinimum()
    {
        return lowestValue;
    }

    //returns the maximum of the range
    public double getMaximum()
    {
        return highestValue;
    }

    //returns the current value

    public double getValue()
    {
        return value;
    }

    //Set the title caption

    public void setCaption(String capt)
    {
        caption = capt;
        repaint();
    }

    /**
     * Keeps the origin, offsets and g_dim from the previous type, because each draw method fills
     * them in only when they are unset.
     */
    public void setGaugeType(int type)
    {
        this.type = type;
        repaint();
    }

    // adds a new zone, clamped to the meter range
    public void setZone(String name, double lo, double hi, Color color)
    {
        // Clamps both ends into the range. With range 0 to 100, a zone from -10 to 120 becomes 0
        // to 100, and one from 150 to 200 shrinks to 100 to 100.
        if (lo < lowestValue)
        {
            lo = lowestValue;
        }

        if (hi < lowestValue)
        {
            hi = lowestValue;
        }

        if (lo > highestValue)
        {
            lo = highestValue;
        }

        if (hi > highestValue)
        {
            hi = highestValue;
        }



        // A zone with the same name is replaced at its old position. A null name never matches, so
        // it is always appended.
        for (int i = 0; i < zones.size(); i++)
        {
            if (name != null && name.equals(((MeterZone)zones.elementAt(i)).getZoneName()))
            {
                zones.setElementAt(new MeterZone(name,lo,hi,color), i);
                repaint();
                return;
            }
        }

        zones.addElement(new MeterZone(name,lo,hi,color));


        repaint();
    }

    public GraphNode getParent()
    {
        return m_parent;
    }

    public void flashMe(boolean flash_State)
    {
        // The first true request creates and starts the flasher, and later ones resume it. A false
        // request only stops a live flasher and does nothing when there is none.
        if (gf == null && flash_State)
        {
            gf = new Gaugeflasher(this);
            gf.start();
        }
        else if (gf != null && flash_State )
        {
            gf.resume();
        }
        else if (gf != null && !flash_State && gf.isAlive())
        {
            // Clearing m_running and interrupting ends the run loop, which sets flashOn false and
            // repaints so the gauge is left visible. Clearing gf makes the next true request start
            // a new thread.
            gf.m_running = false;
            gf.interrupt();
            gf = null;
        }
    }

    /**
     * Draws at once on a Graphics fetched from the canvas and disposes of it afterwards. When the
     * canvas returns null, nothing is drawn.
     */
    public void repaint()
    {
        Graphics g = m_parent.getCanvas().getGraphics();
        offScreenGraphics= g;
        // In the blank phase, fills the type's area with the background first. This happens only
        // once a draw has set origin.
        if (g != null && flashOn && origin != null)
        {

            Color bgColor = m_parent.getCanvas().getBackground();
            g.setColor(bgColor);
            if (type == 4)
            {
                g.fillRect(origin.x,origin.y,
                                           g_dim.width+17,g_dim.height);
            }
            else if (type == 1)
            {
                // For the dial, clears a 91 by 42 box that starts 43 px left of and 38 px above
                // the pivot.
                g.fillRect(origin.x -43,origin.y-38,91,42);
            }
            else if (type == 3)
            {
            }

        }
        if (g != null)
        {
            update(g);
            g.dispose();
        }
    }
    /**
     * Dispatches on type; type 2 and unknown types draw nothing.
     */
    public void paint(Graphics g)
    {
        if (type == 1)
        {
            drawMeter(g);
        }
        else if (type == 4)
        {

            drawThermoMeter(g);
        }
        else if (type == 2)
        {
        }
        else if(type == 3)
        {
            drawSignalGauge(g);
        }


    }

    public void update(Graphics g)
    {
        paint(g);
    }

    // *******************************************************
    // drawSignalGauge - Draw the gauges of type Signal gauge

    private void drawSignalGauge(Graphics g)
    {
        Image signal_gauge = null;

        // The image is chosen from state and reloaded on every paint.
        if (state != null)
        {
            if (state.intValue() == 1)
            {
                signal_gauge = AdminUtil.loadImage("images/gaugeon.gif",
                                                   m_parent.getCanvas());
            }
            else
            {
                signal_gauge = AdminUtil.loadImage("images/gaugeoff.gif",
                                                   m_parent.getCanvas());
            }
        }

        parentOrigin = m_parent.getOrigin();
        parentDimension = m_parent.getDimension();

        // Account for the default offset
        //But, take into account if profile/port was moved with a move editor
        if (relative_x == 0)
        {
            // The default places the image 16 px right of the parent's right edge and 15 px above
            // its top.
            relative_x=parentDimension.width+16;
        }
        if (relative_y == 0)
        {
            relative_y = -15;
        }

        // Origin is rebuilt from the parent on every paint, so the gauge follows the parent when
        // it moves.
        if (origin == null)
        {
            origin = new Point(parentOrigin.x + relative_x, parentOrigin.y +
                               relative_y);
        }
        else
        {
            origin.setLocation(parentOrigin.x + relative_x, parentOrigin.y +
                               relative_y);
        }

        // Only a call that finds g_dim null and an image loaded takes the image size. Any other call
        // that finds g_dim null sets 32 by 32, and later paints keep the size.
        if (g_dim == null && signal_gauge != null
                && signal_gauge.getWidth(m_parent.getCanvas()) > 0
                && signal_gauge.getHeight(m_parent.getCanvas()) > 0)
        {
            g_dim = new Dimension(signal_gauge.getWidth(m_parent.getCanvas()),
                                  signal_gauge.getHeight(m_parent.getCanvas()));
        }
        else if (g_dim == null)
        {
            g_dim = new Dimension(32,32);
        }


        // In the visible phase, draws the state image scaled to g_dim. In the blank phase, or with
        // no image, copies the same rectangle of the canvas image back onto the canvas.
        if (signal_gauge != null && !flashOn )
        {
            g.drawImage(signal_gauge,origin.x,origin.y,g_dim.width,
                        g_dim.height,m_parent.getCanvas());
        }
        else
            if (getParent().getCanvas().getImage() != null)
            {
                 g.drawImage(getParent().getCanvas().getImage(), //image
                             origin.x,
                             origin.y,
                             origin.x + g_dim.width, // destination rect
                             origin.y + g_dim.height,
                             origin.x,
                             origin.y,
                             origin.x+g_dim.width, // source rect
                             origin.y+g_dim.height,
                             m_parent.getCanvas() );

            }

        int width = caption == null ? 0 : g.getFontMetrics().stringWidth(caption.toString())/2;
        if (flashOn == false && caption != null)
        {
            g.setColor(Color.black);
            g.setFont(captionFont);
            Font defaultFont = g.getFont();
            FontMetrics fontMetrics = Toolkit.getDefaultToolkit().
                                      getFontMetrics(defaultFont);
            // Centers the caption under the image with its baseline 12 px below the image bottom,
            // measured in captionFont.
            g.drawString(caption,
                         origin.x + g_dim.width/2
                         -fontMetrics.stringWidth(caption.toString())/2,
                         origin.y + g_dim.height + 12);
        }

    }

    // ******************************************************
    // Draw Analog Meter

    private void drawMeter(Graphics g)
    {
        double degsToRads = Math.PI/180.0;
        double degs;
        double lowValue=0.0;
        double highValue=0.0;




        parentOrigin = m_parent.getOrigin();
        parentDimension = m_parent.getDimension();

        // Account for the default offset
        //But, take into account if profile/port was moved with a move editor
        if (relative_x == 0)
        {
            // The default puts the pivot over the parent's horizontal center, 15 px above its top.
            relative_x=parentDimension.width/2;
        }
        if (relative_y == 0)
        {
            relative_y = -15;
        }

        if (origin == null)
        {
            origin = new Point(parentOrigin.x+relative_x,
                               parentOrigin.y+relative_y);
        }
        else
        {
            origin.setLocation(parentOrigin.x+relative_x,
                               parentOrigin.y+relative_y);
        }

        if (g_dim == null)
        {
            // 75 by 71 feeds only outlines and the rubberband box; the dial itself uses fixed
            // radii.
            g_dim = new Dimension(75, 71);
        }

        if (flashOn == false)
        {
            // Each zone name holds one entry, replaced in place by later zone calls, so a later
            // entry paints over an earlier one on the same arc.
            for (int j=0; j<zones.size(); j++)
            {

                MeterZone z = (MeterZone)zones.elementAt(j);
                lowValue = valueToAngle(z.getZoneLow());
                highValue = valueToAngle(z.getZoneHigh());
                g.setColor(z.getZoneColor());
                // Sectors sit in a 53 by 56 box around the pivot. fillArc counts degrees
                // counterclockwise, and the extent high minus low is negative, so each sector
                // sweeps clockwise. For range 0 to 100 and a zone from 0 to 30, the start is 170
                // and the extent is 122 - 170 = -48.
                g.fillArc(origin.x-26,origin.y-30+1,
                          53,56,
                          (int)lowValue,
                          (int)(highValue-lowValue));
            }
        }


        if (flashOn == false)
        {
            g.setColor(Color.black);
        }

        double lowValue2 = lowestValue;

        // Draws one tick and one number per step from lowestValue. Range 0 to 100 with step 10
        // gives 11 ticks: 0, 10, …, 100.
        while (lowValue2<=highestValue)
        {
            // Screen y grows downward, so 360 minus the arc angle mirrors the angle into screen
            // space. Value 0 maps to 170 and then 190 degrees, which gives x0 = origin.x - 25 and
            // y0 = origin.y - 4, left of and just above the pivot.
            degs = (360.0-valueToAngle(lowValue2));
            double degsRads = (degs*degsToRads);
            // Each tick runs between the ellipse with radii 26 by 28 and the one with 29 by 31
            // around the pivot.
            int x0 = origin.x+(int)(Math.cos(degsRads)*(26));
            int y0 = origin.y+(int)(Math.sin(degsRads)*(28));
            int x1 = origin.x+(int)(Math.cos(degsRads)*(29));
            int y1 = origin.y+(int)(Math.sin(degsRads)*(31));


            if (flashOn == false)
            {
                g.drawLine(x0,y0,x1,y1);
            }
            // Calculate meter numbers

            int w = 0, h=0;

            w = (int)(Math.cos(degsRads)*31.0);
            h = (int)(Math.sin(degsRads)*33.0);

            int width2 = 0;

            // Each number sits on an ellipse with radii 31 by 33, pushed 8 px further out on its
            // own side and then centered there using width2.
            if (w<0)
            {
                width2 = 0;
                w=origin.x+w-8;
            }
            else
            {
                w=origin.x+w+8;
            }
            h = origin.y+h+2;
            if (flashOn == false)
            {
                g.setFont(numbersFont);
            }
            width2 = g.getFontMetrics().
                     stringWidth(String.valueOf(lowValue2))/2;

            if (flashOn == false)
            {
                g.drawString(String.valueOf(lowValue2),w - width2,h);
            }
            lowValue2+=scaleGrad;
        }

        double degsRadsNeedle;
        // The needle uses the same mapping and reaches the inner tick ellipse. Value 50 of 0 to
        // 100 gives 90, then 270 degrees, so the needle points straight up.
        degs = (360.0-valueToAngle(value));
        degsRadsNeedle = (degs*degsToRads);


        if (flashOn == false)
        {
            g.setColor(Color.black);
        }

        if (flashOn == false)
        {
            g.drawLine(origin.x,origin.y,origin.x+(int)(Math.cos(
                           degsRadsNeedle)*(26)),origin.y+(int)(
                           Math.sin(degsRadsNeedle)*(28)));
        }

        // put a knob over the meter
        if (flashOn == false)
        {
            g.fillRect(origin.x,origin.y,3,3);
        }

        // draw caption
        int strSize = caption == null ? 0 : g.getFontMetrics().stringWidth(caption);
        if (flashOn == false && caption != null)
        {
            g.setFont(captionFont);
            // Draws the caption 51 px above the pivot, clear of the top ticks and numbers.
            g.drawString(caption,origin.x - strSize/2,
                         origin.y-51);
        }
    }

    // ************************************************************
    // Draw Thermometer

    private void drawThermoMeter(Graphics g)
    {
        int bulbd,bulbr;

        // Bulb diameter is 13 and radius 6, from integer division.
        bulbd = (int)(10*1.3);
        bulbr = bulbd/2;

        parentOrigin = m_parent.getOrigin();
        parentDimension = m_parent.getDimension();

        // Account for the default offset
        //But, take into account if profile/port was moved with a move editor
        if (relative_x == 0)
        {
            // The default puts the thermometer 32 px left of the parent. relative_y is not given a
            // default, so the tube's top lines up with the parent's top.
            relative_x=-32;
        }

        if (origin == null)
        {
            origin = new Point(parentOrigin.x+relative_x,parentOrigin.y +
                               relative_y);
        }
        else
        {
            origin.setLocation(parentOrigin.x+relative_x,
                               parentOrigin.y + relative_y);
        }

        if (g_dim == null)
        {
            // 16 px wide for the 10 px tube and its margins, and 8 px taller than the parent to
            // take the bulb that hangs below the tube.
            g_dim = new Dimension(10+6,parentDimension.height +8);
        }

        if (flashOn == false)
        {
            // Tube and bulb are filled in whatever color g holds on entry.
            g.fillRoundRect(origin.x+3,origin.y,10,parentDimension.height,
                            10, 10);
        }

        if (flashOn == false)
        {
            g.fillOval(origin.x+2,origin.y+parentDimension.height-bulbr,
                       bulbd,bulbd);
        }

        g.setColor(Color.black);

        // m is pixels per step: the tube height less three bulb radii, spread over the number of
        // steps. Parent height 60, range 0 to 50, step 5: m = (60 - 18) / 10 = 4.2.
        double m = (double)(parentDimension.height-3*bulbr)/
                   ((highestValue-lowestValue)/scaleGrad);

        double tmp = 0.0;

        if (flashOn == false)
        {
            g.setFont(numbersFont);
        }
        if (flashOn == false)
        {
            double height2 = lowestValue;

            while (height2<=highestValue)
            {

                // The product is cast to int, so ticks use the unrounded m like the red column
                // below, which reaches 82 px at the top value.
                int h = (int)(m*tmp);
                g.drawLine(origin.x+3+10/2,
                           origin.y+parentDimension.height-bulbr-h,
                           origin.x+3+10/2+4,
                           origin.y+parentDimension.height-bulbr-h);
                g.drawString(String.valueOf(height2),
                             origin.x+10/2+13,
                             origin.y+parentDimension.height-bulbr-h);
                height2+=scaleGrad;
                // tmp counts steps, so tick n sits at (int)(m * n) above the base line.
                tmp++;
            }
        }
        if (flashOn == false)
        {
            g.setColor(Color.red);
        }
        if (flashOn == false)
        {
            // Draws the red column up from the bulb's center line, m times the number of steps the
            // value covers. With the numbers above and value 20, that is (int)(4.2 * 4) = 16 px.
            g.drawLine(origin.x+3+10/2,
                       origin.y+parentDimension.height-bulbr,
                       origin.x+3+10/2,
                       origin.y+parentDimension.height-bulbr - (int)(m*((value-
                               lowestValue)/scaleGrad)));
        }

        if (flashOn == false && caption != null)
        {
            g.setColor(Color.black);
            g.setFont(captionFont);
            int strWidth = g.getFontMetrics().stringWidth(caption);
            // Right-aligns the caption to end at the tube's left edge, with its baseline at the
            // tube's bottom.
            g.drawString(caption,origin.x + 3 - strWidth,
                         origin.y + parentDimension.height);
        }
    }

    // maps a value of the range onto an angle from 170 down to 10 degrees
    private double valueToAngle(double val)
    {
        double angleRange = 160.0;
        double angle = -1.0;
        double angleStep = angleRange/(highestValue-lowestValue);

        // For range 0 to 100 the step is 1.6 degrees per unit, so 0 gives 170, 50 gives 90 and 100
        // gives 10. Values outside the range map past those ends.
        angle = 170-(val-lowestValue)*angleStep;
        return angle;
    }

    /**
     * Immutable holder for one named, colored zone; setZone changes a zone by building a new one.
     */
    class MeterZone extends Object implements Cloneable
    {
        // Represents an individual meter zone
        private String  zonename;
        private double  lo;
        private double  hi;
        private Color zonecolor;

        public MeterZone(String name,double low,double high,Color color)
        {
            zonename=name;
            lo=low;
            hi=high;
            zonecolor=color;
        }

        public String getZoneName()
        {
            return zonename;
        }

        public double getZoneLow()
        {
            return lo;
        }

        public double getZoneHigh()
        {
            return hi;
        }

        public Color getZoneColor()
        {
            return zonecolor;
        }
    }

    /**
     * Null before the first draw.
     */
    public Point getOrigin()
    {
        return origin;
    }

    public Dimension getDimension()
    {
        return g_dim;
    }

    /**
     * Each draw rebuilds origin from the parent and the offsets, so this point lasts only until
     * the next paint. setOrigin(int, int) is the lasting move.
     */
    public void setOrigin(Point o)
    {
        origin = o;
    }

    /**
     * Stores the canvas point as offsets from the parent origin read by the last draw; the next
     * draw places the gauge there.
     */
    public void setOrigin(int x, int y)
    {
        relative_x = x - parentOrigin.x;
        relative_y = y - parentOrigin.y;
    }

    public void setDimension(Dimension d)
    {
        g_dim = d;
    }

    /**
     * Writes into the existing g_dim, so a draw or setDimension(Dimension) must have set it first.
     */
    public void setDimension(int w, int h)
    {
        g_dim.width  = w;
        g_dim.height = h;
    }

    /**
     * Needs origin, and for types 3 and 4 also g_dim, from an earlier draw. The dial's box covers
     * 26 px either side of the pivot and up to 29 px above it.
     */
    public boolean isMouseOn(int x, int y)
    {
        if (type == 1)           // For Meters
        {
            return ((origin.x - 26 <= x && x <= origin.x+26) &&
                    (y >= origin.y-29 && y <= origin.y));
        }
        else if (type == 4)       // For Thermometers
        {
            return ((origin.x <= x && x <= origin.x + g_dim.width) &&
                    (origin.y <= y && y <= origin.y + g_dim.height));

        }
        else if (type == 3)       // For a signal gauge
        {
            return ((origin.x <= x && x <= origin.x + g_dim.width) &&
                    (origin.y <= y && y <= origin.y + g_dim.height));

        }


        return false;
    }

    public boolean isDraggable()
    {
        return true;
    }

    // draws the shape at last postion of the mouse
    public void drawLast(Graphics g)
    {
        Rubberband b =  m_parent.getCanvas().getRubberband();
        Point p      =  b.lastBounds();

        if (type == 1)
        {
            // The dial's outline is offset from the rubberband point; with the default 75 by 71
            // size it is an 89 by 63 box starting 45 px left and 60 px up.
            g.drawRect(p.x-45, p.y-60, g_dim.width+14, g_dim.height-8);
        }
        else if (type == 4)
        {


            g.drawRect(p.x,p.y,g_dim.width,g_dim.height);
        }
        else if (type == 3)
        {


            g.drawRect(p.x,p.y,g_dim.width,g_dim.height);
        }
    }

    // draws the shape at next position of the mouse
    public void drawNext(Graphics g)
    {
        Rubberband b =  m_parent.getCanvas().getRubberband();
        // Same outlines as drawLast, drawn at the rubberband's current bounds instead of its last
        // ones.
        Point p      =  b.bounds();

        if (type == 1)
        {
            g.drawRect(p.x-45, p.y-60, g_dim.width+14, g_dim.height-8);
        }
        else if (type==4)
        {
            g.drawRect(p.x,p.y,g_dim.width,g_dim.height);
        }
        else if (type == 3)
        {
            g.drawRect(p.x,p.y,g_dim.width,g_dim.height);
        }
    }


    /**
     * Handles the event and each event chained after it through hasMoreElements and nextElement,
     * repainting after every one. Range, value and gradation changes are written straight into
     * fields, so neither the value nor the existing zones are clamped again. Zone changes go
     * through the zone setters, which clamp against the range at that moment.
     */
    public void adminPropertyChange(AdminPropertyChangeEvent e)
    {
        // Loop through and fire off all the events
        do
        {
            IAdminProp oProp = (IAdminProp)e.getSource();
            // An event with a null source changes nothing but still repaints. On a
            // PropertyException an alert is shown and the loop goes on.
            if (oProp != null)
            {
                try
                {
                    switch(e.getPropId())
                    {
                    case  IAdminProp.PR_GAUGE_MIN_VAL:
                        lowestValue =
                            ((Double)oProp.getProp(IAdminProp.PR_GAUGE_MIN_VAL)).doubleValue();
                        break;
                    case IAdminProp.PR_GAUGE_MAX_VAL:
                        highestValue = ((Double)oProp.getProp(IAdminProp.PR_GAUGE_MAX_VAL)).
                                       doubleValue();
                        break;
                    case IAdminProp.PR_GAUGE_GRADATIONS:
                        scaleGrad = ((Double)oProp.getProp(IAdminProp.PR_GAUGE_GRADATIONS)).
                                    doubleValue();
                        break;
                    case IAdminProp.PR_GAUGE_VALUE:
                        value = ((Double)oProp.getProp(IAdminProp.PR_GAUGE_VALUE)).doubleValue();
                        break;
                    case IAdminProp.PR_GAUGE_TITLE:
                        caption = (String)oProp.getProp(IAdminProp.PR_GAUGE_TITLE);
                        break;
                    case  IAdminProp.PR_GAUGE_FLASH_STATE:
                        f_state = (Boolean)oProp.getProp(IAdminProp.PR_GAUGE_FLASH_STATE);
                        if (f_state != null)
                        {
                            // Sets flashOn first, then starts, resumes or stops the flasher to
                            // match it.
                            flashMe(flashOn = f_state.booleanValue());
                        }
                        break;
                    case IAdminProp.PR_GAUGE_TYPE:
                        // A new type does not reread range or zones; they keep what was last read.
                        type = ((Integer)oProp.getProp(IAdminProp.PR_GAUGE_TYPE)).intValue();
                        break;
                    case IAdminProp.PR_GAUGE_ZONE_LOW:
                        low = (Double [])oProp.getProp(IAdminProp.PR_GAUGE_ZONE_LOW);
                        setlowZone(low);
                        break;
                    case IAdminProp.PR_GAUGE_ZONE_NORMAL:
                        normal = (Double [])oProp.getProp(IAdminProp.PR_GAUGE_ZONE_NORMAL);
                        setnormZone(normal);
                        break;
                    case IAdminProp.PR_GAUGE_ZONE_HIGH:
                        high = (Double [])oProp.getProp(IAdminProp.PR_GAUGE_ZONE_HIGH);
                        sethighZone(high);
                        break;
                    case IAdminProp.PR_GAUGE_STATE:
                        state = (Integer)oProp.getProp(IAdminProp.PR_GAUGE_STATE);
                        break;
                    }
                }
                catch (PropertyException er)
                {
                    new ErrorAlert(AdminUtil.getFrame(m_parent.getCanvas()),
                                   er);
                }
            }

            // Force update
            repaint();

            if (e.hasMoreElements() != true)
            {
                break;
            }
            e = (AdminPropertyChangeEvent)e.nextElement();
        }
        while (true);
    }


    // ---------------------------------------------------------
    // Drawing Editor Support Methods

    /**********************************************************************
     *  Returns the object visualized by this view.
     *  The returned object is the property list passed in the
     *  constructor.
     *
     *  @return Object
     */
    public Object getObject()
    {
        return m_ap;
    }

    /**
    * Returns true if this editor can display this object.
    */
    public boolean displayObject(Object o)
    {
        // Compares by identity, not equals.
        return (getObject() == o);
    }

    /**
     *  Returns this editors helpid.
     */
    public Object getHelpObject()
    {
        return getObject();
    }

    /**
    *   Allow other objects to set this editor's real object.
    */
    public boolean setObject(Object object)
    {
        // Always refuses; the property object is fixed at construction.
        return false;
    }

    /**
     * Returns the type of this editor.
     * @return int
     */
    public int getEditorType()
    {
        return IAdminProp.STATUS_USE_GRAPH_VIEW;
    }

    /**
     *  Sets up the toolbar with specific actions.
     */
    public void setupToolbar(int type)
    {
    }

    /**
    *  Returns true if this Property Editor is modified from the time it was opened.
    */
    public boolean isModified(StringBuffer reason)
    {
        // Do not support Commit and revert
        return false;
    }

    /**
     * Revert the property editor to it's original state from when it was opened.
    */
    public void revert()
    {

    }

    /**********************************************************************
     * Commits the current changes of this editor back to the real
     * (or original) object.
     * <p>
     * @return  Returns true if the method was executed successfully.   Returns
     * false otherwise.
     */
    public boolean commit()
    {
        // Nothing is held back for commit, so it reports success.
        return true;
    }

    /**********************************************************************
     *  Called to refresh the information in this editor.
     */
    public void update()
    {

    }

    /**
     *  This function is called by the editing framework when
     *  this editor is going away.
    */
    public void shutdown()
    {
        // Stops notifications to this gauge, then stops a live flasher through stopme, which also
        // clears gf.
        AdminUtil.removeAdminPropertyChangeListener(m_ap,
                this);
        if (gf != null && gf.isAlive())
        {
            gf.stopme();
        }



    }

    /**
    * Return the messages for creating popup menus
    */
    public IAdminProp[] getCommandList()
    {
        return null;
    }

    /********************************************************************
     *  No profile is associated with a gauge, so null is returned.
     */
    public IAdminProp properties()
    {
        return null;
    }

    /**
     * Thread that alternates the gauge between its blank and visible phases by writing flashOn and
     * calling repaint, for as long as m_running stays true.
     */
    static class Gaugeflasher extends Thread
    {
        /**
         * volatile so that a false written by another thread is seen by the run loop.
         */
        volatile boolean m_running=false;

        private final NodeGauge gauge;

        public Gaugeflasher(NodeGauge gauge)
        {
            super("GaugeFlasher");
            this.gauge = gauge;
            m_running=false;
        }

        /**
         * Sets the flag before the thread starts, so run enters its loop.
         */
        public void start()
        {
            m_running=true;
            super.start();
        }

        /**
         * Clears the gauge's reference so flashMe creates a new flasher next time, then ends the
         * thread with Thread.stop.
         */
        public void stopme()
        {
            gauge.gf = null;
            m_running=false;
            super.stop();
        }

        public void run()
        {

            // Each pass is blank for 500 ms, then visible for 500 ms. An interrupt during either
            // sleep ends the loop.
            while (m_running)
            {
                gauge.flashOn = true;
                gauge.repaint();

                try
                {
                    sleep(500);
                }
                catch (InterruptedException e)
                {
                    break;
                }


                gauge.flashOn = false;
                gauge.repaint();

                try
                {
                    sleep(500);
                }
                catch (InterruptedException e)
                {
                    break;
                }


            } //while
            // Leaves the gauge in its visible phase and draws it once more.
            gauge.flashOn = false;
            gauge.repaint();
        }
    }

}
