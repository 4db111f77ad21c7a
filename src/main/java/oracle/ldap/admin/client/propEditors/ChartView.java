package oracle.ldap.admin.client.propEditors;

import java.awt.Component;

import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * Creates the chart editor that PR_CHART_TYPE (2162771) asks for: 2 a bar chart, 3 a line chart,
 * and a pie chart for 1 or when the type is missing.
 */
public class ChartView
{
    public static Component createChart(IAdminProp ap, EditorOwner owner)
    {
        int type = IAdminProp.CHART_TYPE_PIE;
        try
        {
            Integer i = (Integer)ap.getProp(IAdminProp.PR_CHART_TYPE);
            if (i != null)
                type = i.intValue();
        }
        catch (PropertyException e) { }

        switch (type)
        {
        case IAdminProp.CHART_TYPE_BAR:
            return BarView.createChart(ap, owner);
        case IAdminProp.CHART_TYPE_LINE:
            return LineView.createChart(ap, owner);
        default:
            return PieView.createChart(ap, owner);
        }
    }
}
