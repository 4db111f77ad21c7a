/*
 * Tab panel whose pages are addressed by index. Setters and getters ignore an index at or past the
 * page count. The panel records which tab the user selects and passes that index to an overridable
 * hook.
 */
package oracle.ldap.admin.client.common;

import java.awt.Image;

import oracle.ewt.tabBar.TabBarEvent;
import oracle.ewt.tabBar.TabBarItem;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelPage;

/*
 * Tab Panel
 */


public class AdminTabPanel extends TabPanel {

	/**
	 * The icon is set only when an image is given.
	 */
	public void addTabPage(String label, Image image, AdminPanel appanel) {
		TabPanelPage pageObject = addPage(label, appanel);
		if (image != null) {
			pageObject.setIcon(image);
		}
	}

    public void setSelectedIndex(int index) {
        // An index at or past the page count is ignored; no page is selected.
        if (index < getPageCount()){
            TabPanelPage pageObject = getPage(index);
            if (pageObject != null) {
                pageObject.setSelected(true);
            }
        }
    }

	public void setPageEnabled(int index, boolean bool) {
        if (index < getPageCount()){
		    TabPanelPage pageObject = getPage(index);
		    if (pageObject != null) {
			    pageObject.setEnabled(bool);
            }
		}
    }

	public void setPageLabel(int index, String label) {
        if (index < getPageCount()){
			TabPanelPage pageObject = getPage(index);
			if (pageObject != null) {
				pageObject.setLabel(label);
            }
		}
    }

    public String getPageLabel(int index) {
        if (index < getPageCount()) {
		    TabPanelPage pageObject = getPage(index);
		    if (pageObject != null) {
			    return pageObject.getLabel();
            }
		}
		// The empty string is returned when the index is out of range or the page is missing.
		return "";
    }

    /**
     * Stays -1 until the first tab bar selection event; it changes only in tabBarSelectionChanged.
     */
    int m_selectedIdx = -1;
    public int getSelectedIndex() {
        return m_selectedIdx;
    }

    /**
     * After the superclass handles the event, the item's index is recorded and passed to
     * selectionChanged; events without an item change nothing.
     */
    public void tabBarSelectionChanged(TabBarEvent event) {
        super.tabBarSelectionChanged(event);
        TabBarItem item = event.getItem();
        if (item == null) {
            return;
        }
        int idx = item.indexOf();
        m_selectedIdx = idx;
        selectionChanged(idx);

    }

    public void selectionChanged(int idx) { }
}
