/*
 * Adapts an IAdminProp property sheet to the chart library's DataModel. The constructor reads the
 * item list, property id list, chart type, status, y-axis range, legends and title once into
 * fields. Each element of m_items is cast to an IAdminProp and queried with ids from prop_list to
 * produce cell values. For pie charts with cstatus 3, items act as rows and properties as columns;
 * other cases reverse that layout. Missing or non-numeric data yields 1 rather than an error, and
 * property failures are only printed by unexpectedException.
 */
package oracle.ldap.admin.client.propEditors;

import com.roguewave.chart.core.v2_1.DataModel;
import com.roguewave.chart.core.v2_1.events.DataUpdateListener;

import java.awt.Component;
import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

class ChartDataModel implements DataModel
{
	IAdminProp m_ap;
	Object     m_items[];
	String     legends[];
	String     title;
	int        prop_list[];
	int        item_count;  // Number of items
	int        prop_count;  // Number of properties
	int        cstatus;
	int        ctype;
 	/**
 	 * Index 0 holds the low bound and index 1 the high bound. The range defaults to 0..300 for
 	 * non-pie charts with no range set, or when reading properties throws.
 	 */
 	Double     arr_range[]; // This is an Array with Low and High
 	Integer    y_incrs[];    // Axis increments
 	Component  m_parent;
 	
 	public void setParent(Component p)
 	{
 	 m_parent = p;
 	}
 	
	public ChartDataModel(IAdminProp ap)
	{
		this(ap, null);
	}
	
	public ChartDataModel(IAdminProp ap, Component parent)
	{
		m_ap = ap;
		m_parent = parent;
		
		try {
			// A null list raises an ErrorAlert, but construction continues. The matching count
			// stays 0, so the row or column count reports an empty chart.
			m_items=(Object[])m_ap.getProp(IAdminProp.PR_CHART_DATA_ITEM_LIST);
			if ( m_items == null )
				new ErrorAlert(AdminUtil.getFrame(m_parent),"No of Items has to be atleast 1");

			prop_list=(int[])m_ap.getProp(IAdminProp.PR_CHART_DATA_PROP_LIST);
			if (prop_list == null )
				new ErrorAlert(AdminUtil.getFrame(m_parent),"No of Properties has to be atleast 1");

			if (prop_list != null)
			prop_count = prop_list.length;
			if ( m_items != null )
			item_count = m_items.length;

			// The type and status values are unboxed directly, so a null property value throws
			// NullPointerException, which the PropertyException handler below does not catch.
			ctype = ((Integer)m_ap.getProp(IAdminProp.PR_CHART_TYPE)).intValue();
			arr_range = (Double[])m_ap.getProp(IAdminProp.PR_CHART_Y_AXIS_RANGE);

			// A pie chart can keep a null range here, because getRangeLow and getRangeHigh never
			// read it for pies.
			if((ctype!=IAdminProp.CHART_TYPE_PIE)&(arr_range==null))
			{
			 arr_range = new Double[2];
			 arr_range[0] = new Double(0);
			 arr_range[1] = new Double(300);
			}
			
			legends =  (String[])m_ap.getProp(IAdminProp.PR_CHART_LEGEND_NAME_LIST);
			title =  (String)m_ap.getProp(IAdminProp.PR_CHART_TITLE);
			cstatus = ((Integer)m_ap.getProp(IAdminProp.PR_CHART_STATUS)).intValue();
		} 
		catch (PropertyException ex)  {		
			unexpectedException(ex);	
			// An exception thrown before the range is read leaves arr_range null. Defaulting it
			// here keeps getRangeLow and getRangeHigh from failing on a partly loaded model.
			if (arr_range == null)
			{
			 arr_range = new Double[2];
			 arr_range[0] = new Double(0);
			 arr_range[1] = new Double(300);
			}
		}
	}	

	public double getValue(int x, int y)
	{
		// Returning 1 is the fallback for every case without usable data: null lists, indexes
		// rejected by the checks, property errors, and null or non-Number results.
		if ((m_items==null)||(prop_list ==null))
			return 1;
			
		// Value is retrievd from x value and y value
		// value = (x value, y value )
		
		Object obj = null;
		
		switch (ctype)
		{
		   case IAdminProp.CHART_TYPE_PIE:
		    // With cstatus 3, x picks the item and y picks the property id; cstatus 1 swaps these
		    // roles. For example, cstatus 3 with getValue(2,0) reads item 2's property
		    // prop_list[0]. Any other status leaves obj null and returns 1.
		    if (((x> m_items.length)||(y > 1)) && (cstatus == 3))
		    return 1 ;
		    if (((x> prop_list.length)||(y > 1)) && (cstatus == 1))
		    return 1 ;
		    try {
		      if  (cstatus == 3)
		      obj = ((IAdminProp)(m_items[x])).getProp(prop_list[y]);
		    	else if (cstatus == 1)
		     obj = ((IAdminProp)(m_items[y])).getProp(prop_list[x]);
		      }
		      catch(PropertyException pe)
		      {
		       unexpectedException(pe);
               return 1;
		      }
		   break;

		   case IAdminProp.CHART_TYPE_BAR:

		   if ((y> m_items.length)||(x > prop_list.length))
		   return 1 ;
		    try {
		    // For bar charts, y picks the item and x picks the property id, whatever cstatus is.
		    obj = ((IAdminProp)(m_items[y])).getProp(prop_list[x]);
		      }
		      catch(PropertyException pe)
		      {
		       unexpectedException(pe);
               return 1;
		      }
		   break;

		 }
	  
	   if (obj == null)
	   return 1;

	   if (obj instanceof Number)
	   {
    	 return ((Number)obj).doubleValue();
	   }
	  return 1;
 }
 
 
 public String getName()
 {
	// A stored title always wins. Otherwise cstatus 1 uses the sheet's display name, and every
	// other status, or a failed lookup, gives "Chart".
	if (title == null )
	{
    switch (cstatus)
    {
   	 case 1:
	 try {
     return (String)m_ap.getProp(IAdminProp.PR_DISPLAY_NAME);
      } 
      catch (PropertyException ex) 
      {
       unexpectedException(ex);
      }
	 break;

    }
    return "Chart";
    }
   return title;
 }
 
 public String getColumnVariableName()
 {
  return "";
 }

 public String getRowVariableName()
 {
  return "";
 }


 public String getRowLabel(int index) 
 {
    // Without legends, pie charts with cstatus 3 label rows with item display names. Every other
    // case uses property names from the first item, so all items are taken to share the same
    // names. A failed lookup falls through to the "Unnamed Row" label.
    if (legends == null)
    {
     if (m_items!=null)
     {
     if ((ctype == IAdminProp.CHART_TYPE_PIE)&(cstatus== 3))
     {
     try {
     return (String)((AdminProp)m_items[index]).getProp(IAdminProp.PR_DISPLAY_NAME);
      } catch (PropertyException ex) 
      {
       unexpectedException(ex);
      }
     } else
     {
      return ((AdminProp)m_items[0]).getPropName(prop_list[index]);
     }
    }
    }
    else
    {
     if (index < legends.length)  
     return legends[index];
    }
	return "Unnamed Row" + Integer.toString(index);
}


 public String getColumnLabel(int index) 
 {
  try
  {
   if (m_items==null)
	return "Bad column";
	// Column labels mirror getRowLabel: property names for pies with cstatus 3, and item display
	// names otherwise.
	if ((ctype == IAdminProp.CHART_TYPE_PIE)&(cstatus == 3))
	return ((AdminProp)m_items[0]).getPropName(prop_list[index]);
	return (String)((IAdminProp) m_items[index]). getProp (IAdminProp.PR_DISPLAY_NAME);
	} catch	(PropertyException ex) 
	{
	  unexpectedException(ex);
	}
	return "Bad column";
 }
 
 public int getRowCount()
 {
  // Only a pie with cstatus 3 counts items as rows. Every other combination returns prop_count,
  // matching getColumnCount's opposite choice.
  if ( (cstatus == 3)&(ctype == IAdminProp.CHART_TYPE_PIE) )
	return item_count;
	
  if ( (cstatus == 1)&(ctype == IAdminProp.CHART_TYPE_PIE) )
	return prop_count;

  if (ctype== IAdminProp.CHART_TYPE_BAR )
  return prop_count;
  
  return prop_count;
 }
 
 public int getColumnCount()
 {
  if ( (cstatus ==  3)&(ctype ==IAdminProp.CHART_TYPE_PIE) )
	return prop_count;
 if ( (cstatus ==  1)&(ctype ==IAdminProp.CHART_TYPE_PIE) )
	return item_count;

	if (ctype==IAdminProp.CHART_TYPE_BAR)
  	return item_count;
  return item_count;
 }
 
 public double getRangeLow()
 {
  // Pie charts report 1 for both bounds.
  if (ctype != IAdminProp.CHART_TYPE_PIE)
  {
   return arr_range[0];
  }
return 1;
 }
 
 
 public double getRangeHigh()
 {
 if (ctype != IAdminProp.CHART_TYPE_PIE)
  {
   return arr_range[1];
  }
  return 1;
 }
 
 public void dataUpdate()
 {
  //Not used
 }

Vector listeners = new Vector();

public void addDataUpdateListener(DataUpdateListener listener)
{
 listeners.addElement(listener);
}
public void removeDataUpdateListener(DataUpdateListener listener)
{
 listeners.removeElement(listener);
}

Object[] getItems()
{
 // Retries the item-list load if the constructor left it null. A PropertyException here returns
 // null without being printed.
 if (m_items == null)
 {
   try {
        m_items=(Object[])m_ap.getProp(IAdminProp.PR_CHART_DATA_ITEM_LIST);
	} 
	catch (PropertyException ex)  {		
	 return null;
	}
 }
  return m_items;
}

void unexpectedException(Exception e)
{
 System.out.println(""+"Unexpected Exception "+e);
}

}
