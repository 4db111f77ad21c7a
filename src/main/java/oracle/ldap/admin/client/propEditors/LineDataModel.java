/*
 * Supplies chart data from an admin property through the RogueWave DataModel interface. The
 * constructor reads the data items, legends, x labels, data property ids, chart type, y range and
 * title, then computeValues copies each item's values into the flat m_items array that getValue
 * indexes. Row count comes from the legends and column count from the x labels.
 */
package oracle.ldap.admin.client.propEditors;

import com.roguewave.chart.core.v2_1.DataModel;
import com.roguewave.chart.core.v2_1.events.DataUpdateListener;

import java.awt.Component;
import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

class LineDataModel implements DataModel 
{

	IAdminProp m_ap;
	/**
	 * Fixed capacity of 2000 values, filled item by item in computeValues.
	 */
	Object[] m_items = new Object[2000];
	Object[] d_items;
	String [] legends , xLabels ;
	String title;
	int [] prop_list;
	int item_count , prop_count , ctype;
	Double[] arr_range;
	Integer[] y_incrs;
	Component m_parent;
	public void setParent(Component p){ m_parent = p; }

	public LineDataModel( IAdminProp ip ) {
		this( ip, null );
	}

	public LineDataModel( IAdminProp ip, Component p ) {

		m_ap = ip;
		m_parent = p;
		try {

			d_items = (Object[]) m_ap.getProp( IAdminProp.PR_CHART_DATA_ITEM_LIST );

			// A missing item list only raises an alert; construction goes on and computeValues
			// then fills nothing.
			if ( d_items == null )
			{
				new ErrorAlert(AdminUtil.getFrame(m_parent), "No of Items has to be atleast 1");
			}
			legends = (String[]) m_ap.getProp( IAdminProp.PR_CHART_LEGEND_NAME_LIST );
			xLabels = (String[]) m_ap.getProp( IAdminProp.PR_CHART_XLABEL_LIST );
			prop_list = (int[]) m_ap.getProp( IAdminProp.PR_CHART_DATA_PROP_LIST );

			if( xLabels != null )
				prop_count = xLabels.length;
			if( legends != null )
				item_count = legends.length;

			ctype 	= ((Integer )m_ap.getProp( IAdminProp.PR_CHART_TYPE )).intValue();
			arr_range = (Double[]) m_ap.getProp( IAdminProp.PR_CHART_Y_AXIS_RANGE );
			title = ( String ) m_ap.getProp( IAdminProp.PR_CHART_TITLE );
		} catch( PropertyException pe )
		{
			unexpectedException ( pe );
		}
		if ( arr_range == null ) {
			// Default value range is 0 to 300 when none is set or the properties could not be read.
			arr_range = new Double[2];
			arr_range[0] = new Double (0);
			arr_range[1] = new Double (300);
		}
		computeValues();
	}

	/**
	 * Fetches only the first property id in prop_list from each of the first item_count items.
	 * Item i's values land at i * length + j, e.g. with 3 values per item, item 1 fills indexes
	 * 3..5; an item without values leaves its slots null.
	 */
	void computeValues () 
	{
		Object [] get_obj = null;
		if ( ( d_items != null ) & ( prop_list != null) )
		{
			for( int i = 0; i<item_count; i++ ) {
				get_obj = null;
				try {
					get_obj = (Object []) ((IAdminProp) d_items[i]).getProp( prop_list[0] );
				} catch ( PropertyException pe ) {
					unexpectedException ( pe );
				}
				if ( get_obj == null )
					continue;
				for( int j = 0; j < get_obj.length ; j++  ) {
					int k = (i * ( get_obj.length ) ) + j ;
					m_items[ k ] = get_obj[ j ];
				}
			}

		}
	}

	public double getValue(int row, int column) {
		Object val = null;

		if( m_items == null ){
			return 1.0;

		} else if( row > item_count || column > prop_count ) {
			return 1.0;
		}

		// Row-major index with stride prop_count, which lines up with computeValues when each item
		// supplies prop_count values; e.g. prop_count 3, row 1, column 2 reads index 5. Null and
		// non-numeric values chart as 1.0.
		val = m_items[ ( prop_count * row )  + column ];

		if( val == null ) {
			return 1.0;
		} else if( val instanceof Number ) {
			return ((Number)val).doubleValue();
		} else {
			return 1.0;
		}
	}

	public String getName() {
		// Without a chart title the property's display name is used, or "No Title" when reading it
		// throws.
		if( title == null ){
			try {
				return (String) 
					m_ap.getProp( IAdminProp.PR_DISPLAY_NAME );
			} catch ( PropertyException pe ) {
				unexpectedException ( pe );
				return "No Title";
			}
		}
		else 
			return title; 

	}

	public String getColumnVariableName(){
		return "";
	}

	public String getRowVariableName(){
		return "";
	}

	public String getRowLabel(int row){
		if( legends == null )
			return "No legend";

		// Rows past the legends get a generated label such as "Unnamed Row5".
		if( row < legends.length )
			return legends[ row ];
		else  
			return "Unnamed Row"+ row ;
	}

	public String getColumnLabel( int col ){
		if( xLabels[col] == null )
			return  "No legend";

		if( col < xLabels.length )
			return xLabels[ col  ];
		else 
			return "";
	}

	public int getRowCount(){
		return item_count;
	}

	public int getColumnCount(){
		return prop_count;
	}

	/**
	 * The range comes from PR_CHART_Y_AXIS_RANGE, or the 0..300 default set in the constructor.
	 */
	public double getRangeLow(){
		return arr_range[0].doubleValue();
	}

	public double getRangeHigh(){
		return arr_range[1].doubleValue(); 
	}

	public void dataUpdate(){}

	/**
	 * Listeners are only stored here; nothing in this class notifies them.
	 */
	Vector listeners = new Vector();

	public void addDataUpdateListener( DataUpdateListener dul ){
		listeners.addElement( dul );
	}

	public void removeDataUpdateListener( DataUpdateListener dul ) {
		listeners.removeElement( dul );
	}

	Object [] getItems() 
	{
		if ( m_items == null ) {
			try {
				m_items = (Object []) m_ap.getProp( IAdminProp.PR_CHART_DATA_ITEM_LIST );
			} catch (PropertyException e) {
				return null;
			}
		}
		return m_items;
	}

	void unexpectedException( Exception e) {
		System.out.println("Unexpected Exception "+e);
	}
}
