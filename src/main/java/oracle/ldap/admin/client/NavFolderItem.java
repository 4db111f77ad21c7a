/*
 * A navigator tree node for a folder, backed by an admin prop whose PR_TREE_VIEW_CHILDREN_LIST
 * gives its children. Expanding goes through doExpand, which locks, to doExpand2, which logs on if
 * needed, fetches the children once and adds each one as a folder or leaf according to its
 * PR_STATUS bits. Later child-list change events go to doAdminPropertyChange, which rebuilds the
 * children: it keeps the nodes when the list is unchanged and picks a node to select when some
 * were dropped. Listeners on the other expanded nodes are detached around a rebuild through
 * setupListener. The expand, edit and init methods walk '/'-separated label paths from this node.
 */
package oracle.ldap.admin.client;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ldap.admin.client.common.AdminTreeItem;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * FolderItem class is a group of tree components representing a folder in a tree hierarchy.
 */
public class NavFolderItem extends NavItem {
    static boolean DEBUG = false; // to debug item expand/add functionality (adding folder items).

    /**
     * Whether the expand indicator shows, as returned by isExpandable; it starts true so a new
     * folder is shown as expandable until a fetch finds no children.
     */
    boolean m_apHasChildren = true;

    /**
     * Construct a tree item under node.
     */
    public NavFolderItem(Component aComponent, IAdminProp adminProp) {
        // Uses the default closed and open book images as fallbacks when the prop names no icons.
        this(adminProp, "images/bluebook.gif", "images/obluebook.gif",
                aComponent);
        m_comp = aComponent;
    }

    /**
     * Construct a tree item, using the prop's images or else the given image files.
     */
    public NavFolderItem(IAdminProp item, String aCollapsedImgFileName,
            String aExpandedImgFileName, Component aComponent) {
        super(aComponent, item);
        m_comp = aComponent;
        Object[] props = null;
        try {
            // Icon names come from the prop; if reading them fails the failure is reported and the
            // file-name fallbacks are used.
            int[] ids = { IAdminProp.PR_CLOSE_ICON_NAME, IAdminProp.PR_OPEN_ICON_NAME };
            props = item.getProps(ids);
        } catch (Exception e) {
            AdminProp.sUnexpectedException(e);
        }
        Image compIcon = null;
        if (props != null) {
            // The closed-icon name decides the node icon; when that name is absent or its image
            // loads as null, the collapsed file given here is used instead.
            if (props[0] != null)
                compIcon = AdminUtil.loadImage((String) props[0], aComponent);
            if (props[1] != null)
                AdminUtil.loadImage((String) props[1], aComponent);
        }

        if (compIcon == null) {
            Image img1 = AdminUtil.loadImage(aCollapsedImgFileName,
                    aComponent);
            AdminUtil.loadImage(aExpandedImgFileName, aComponent);
            setIcon(img1);
        } else
            setIcon(compIcon);
    }

    public NavFolderItem(IAdminProp item, Image aCollapsedImage,
            Image aExpandedImage) {
        super(item, aCollapsedImage);

    }

    /**
     * Debug printout of one list: the new list when given, otherwise the props of the old nodes;
     * with both null only the empty message prints, and each child's PR_PARENT is printed with
     * read errors ignored.
     */
    void printChildren(String title, String empty, IAdminProp[] newChildren,
            AdminTreeItem[] oldChildren) {
        if (newChildren == null && oldChildren == null) {
            System.out.println(empty);
            return;
        }
        System.out.println(title);
        int len = newChildren != null ? newChildren.length : oldChildren.length;
        for (int i = 0; i < len; i++) {
            IAdminProp cur = newChildren != null ? newChildren[i]
                    : ((NavItem) oldChildren[i]).getProp();
            if (cur != null)
                try {
                    System.out.println(" child  " + i + " " + cur);
                    System.out.println(" parent " + i + " "
                            + cur.getProp(IAdminProp.PR_PARENT));
                } catch (Exception ignore) {

                }
        }
    }

    // Adding Children

    boolean childUpdateLock = false;

    /** EVENT NOTIFICATION called by Prop */
    public void adminPropertyChange(AdminPropertyChangeEvent changeEvent) {
        // Every prop event is handled through the synchronized method, so rebuilds of this node do
        // not overlap.
        doAdminPropertyChange(changeEvent);
    }

    /**
     * Handle changes to children of this tree node. Note that this command will remove and update the
     * tree.
     */
    public synchronized void doAdminPropertyChange(
            AdminPropertyChangeEvent changeEvent) {
        // Only the child-list id is handled here; every other id goes to NavItem's handler.
        switch (changeEvent.getPropId()) {

        case IAdminProp.PR_TREE_VIEW_CHILDREN_LIST: {
            NavHTree tree = AdminUtil.getTree(m_comp);

            if (DEBUG)
                System.out.println("\nPR_TREE_VIEW_CHILDREN of "
                        + getAdminProp());

            // doExpand sets this lock while it adds the children itself, so events raised by its
            // own fetch do not start a second rebuild; the return comes before any listener or
            // cursor change.
            if (childUpdateLock) {
                return;
            } else {
                if (DEBUG)
                    System.out.println("No ChildUpdateLock");
            }

            Frame frame = AdminUtil.getFrame(m_comp);
            // Other expanded nodes stop listening during the rebuild; each path that reaches the
            // end of this case, or the unchanged-list return, attaches them again.
            setupListener(false);
            IAdminProp newChildren[] = null; // List of new candidate child
                                                // (from prop)
            if (NavigatorFrame.DEBUG_CURSOR) {
                System.out.println("doAdminPropertyChange(): WAIT_CURSOR");
            }
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // The first branch replaces existing child nodes; the else branch handles a node that
            // had none and only adds.
            if (hasChildren()) {
                if (DEBUG)
                    System.out.println("Tree Node Has Children");
                try {
                    // ------------------------------------
                    // We are goint to check if the the new children group
                    // is the same as as old children group.
                    // If they are the same, we will just exit
                    // ------------------------------------
                    newChildren = (IAdminProp[]) _prop
                            .getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
                    // Updated early for the checks below; it is recomputed from the final list
                    // after the branches.
                    m_apHasChildren = (newChildren != null && newChildren.length != 0);
                    if (DEBUG)
                        printChildren("New children are...", "No new children",
                                newChildren, null);
                    AdminTreeItem oldChildren[] = getAdminChildren();
                    if (DEBUG)
                        printChildren("Old children are...", "No old children",
                                null, oldChildren);
                    // simpleCase decides how the selection is restored once the children are
                    // rebuilt.
                    boolean simpleCase = true;
                    // Same list means the same length and the identical prop object at each
                    // position; e.g. old [A,B] and new [A,B] let i reach 2, so the nodes are kept,
                    // each is given its prop again, and the method returns without rebuilding.
                    if (oldChildren != null && newChildren != null
                            && oldChildren.length == newChildren.length) {
                        if (DEBUG)
                            System.out.println("Check if Children New == Old ");
                        int i = 0;
                        for (i = 0; i < newChildren.length; i++) {
                            if (newChildren[i] != ((NavItem) oldChildren[i])
                                    .getProp()) {
                                if (DEBUG)
                                    System.out.println("Difference found at i = "
                                            + i);
                                break;
                            }
                        }
                        if (i == newChildren.length) {
                            // same Case
                            if (NavigatorFrame.DEBUG_CURSOR) {
                                System.out
                                        .println("doAdminPropertyChange(): DEFAULT_CURSOR");
                            }
                            frame.setCursor(Cursor
                                    .getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                            for (i = 0; i < newChildren.length; i++)
                                ((NavItem) oldChildren[i])
                                        .setProp(newChildren[i]);
                            setupListener(true);
                            if (DEBUG)
                                System.out
                                        .println("New Children are the same as Old Children");
                            return;
                        }
                    }

                    // number of leading children that are unchanged
                    int matched = 0;
                    // If the new list is simply old list missing at least one
                    // node.
                    if (newChildren != null && oldChildren != null
                            && newChildren.length < oldChildren.length
                            && newChildren.length != 0) {
                        // For a shorter, non-empty new list, matched counts the leading positions
                        // that hold the same props. The case stays simple only if the first old
                        // child that differs is the prop the navigator frame has selected; e.g.
                        // old [A,B,C], new [A,C] with B selected mismatches at 1, keeps simpleCase
                        // true and leaves matched at 1. A frame that is not a NavigatorFrame never
                        // clears it.
                        simpleCase = true;
                        for (matched = 0; matched < newChildren.length; matched++) {
                            IAdminProp oldProp = ((NavItem) oldChildren[matched])
                                    .getProp();
                            if (newChildren[matched] != oldProp) {
                                // only the simple case if the selected node is
                                // the one deleted.
                                if (frame instanceof NavigatorFrame
                                        && ((NavigatorFrame) frame).getProp() != oldProp)
                                    simpleCase = false;
                                break;
                            }
                        }
                        // Covers removal at the tail: old [A,B,C] and new [A,B] give matched 2, so
                        // old child C must be the selected one.
                        if (matched == newChildren.length && matched < oldChildren.length) {
                            IAdminProp oldProp = ((NavItem) oldChildren[matched])
                                    .getProp();
                            if (frame instanceof NavigatorFrame
                                    && ((NavigatorFrame) frame).getProp() != oldProp) {
                                simpleCase = false;
                            }
                        }

                    } else {
                        // Longer lists, equal-length lists that differ, and empty or null lists
                        // are never simple; a null list first selects this folder itself.
                        if (newChildren == null)
                            doSelect();
                        simpleCase = false;
                    }

                    // Remove any displayed child - first, we need clean up the
                    // listeners.
                    Enumeration en = tree.getExpandedEnumeration();
                    // Listeners are removed directly from each expanded node except root items and
                    // this node, whatever their _addListener flag says.
                    while (en.hasMoreElements()) {
                        Object obj = en.nextElement();
                        if (obj instanceof NavRootItem)
                            continue;

                        NavItem item = (NavItem) obj;
                        if (item == this)
                            continue;

                        AdminUtil.removeAdminPropertyChangeListener(item
                                .getAdminProp(), item);
                    }

                    int selectIndex = -1;
                    if (oldChildren != null && oldChildren.length != 0) {
                        if (DEBUG)
                            System.out.println("remove existing children");

                        for (int i = 0; i < oldChildren.length; ++i) {
                            // This node is skipped if it appears among its own children, so it is
                            // never removed from the tree.
                            if (oldChildren[i] != this) {
                                if (DEBUG)
                                    System.out.println(" child " + i + " "
                                            + ((NavItem) oldChildren[i])
                                                    .getAdminProp());
                                // NOTE: Important to set the properties to null
                                // at this point
                                // so the item does not remove any listener at
                                // this point
                                ((NavItem) oldChildren[i])._prop = null;
                                tree.removeItem(oldChildren[i]);
                            }
                        }

                    }
                    // --------------------------------------------------------
                    // Add the new children
                    // --------------------------------------------------------
                    if (newChildren != null) {

                        // Null entries in the new list are skipped; the others are appended in
                        // list order.
                        for (int i = 0; i < newChildren.length; ++i) {
                            if (newChildren[i] != null)
                                addPropToTree(newChildren[i]);
                        }
                        // select next item
                        if (selectIndex >= newChildren.length) {
                            selectIndex = (newChildren.length - 1);
                        }

                    } else {
                        selectIndex = -1;
                    }
                    // select next item AFTER updating child nodes
                    if (simpleCase) {
                        // The selection moves to the node just before the first removed position,
                        // or to the first child when matched is 0; in the [A,B,C] to [A,C] example
                        // matched is 1, so A is selected. The bound check covers matched running
                        // past the rebuilt child count.
                        AdminTreeItem child[] = getAdminChildren();
                        if (child != null && child.length > 0
                                && matched - 1 < child.length) {
                            NavItem item = (matched != 0) ? ((NavItem) child[matched - 1])
                                    : ((NavItem) child[0]);
                            item.doSelect();
                        }
                    } else {
                        if (selectIndex != -1) {
                            ((NavItem) getAdminChildren()[selectIndex])
                                    .doSelect();
                        }
                    }
                    // When the last children are gone the tree is repainted so the expand
                    // indicator is redrawn.
                    if (newChildren == null || newChildren.length == 0) {
                        if (oldChildren != null && oldChildren.length != 0) {
                            tree.repaint();
                        }
                    }
                } catch (PropertyException x) {
                    // After the alert the method still goes on to reset the cursor and attach the
                    // listeners again.
                    new ErrorAlert(AdminUtil.getFrame(m_comp), x);
                }
            } else {
                // folderItem originally had no children but now may have
                // children
                if (DEBUG)
                    System.out.println("No existing children");

                // The tree node may have been deleted before this
                // call returned, which might cause an exception.
                try {
                    newChildren = (IAdminProp[]) _prop
                            .getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
                    if (DEBUG)
                        printChildren("New children are...",
                                "No new children", newChildren, null);
                    // The first children found turn the indicator on; an empty result turns it off
                    // only if it was on, with a single repaint.
                    if (newChildren != null && newChildren.length > 0) {
                        m_apHasChildren = true;
                        int newSize = newChildren.length;
                        for (int i = 0; i < newSize; ++i)
                            addPropToTree(newChildren[i]);
                    } else if (m_apHasChildren) {
                        m_apHasChildren = false;
                        tree.repaint();
                    }
                } catch (Exception ex) {
                    new ErrorAlert(AdminUtil.getFrame(m_comp), ex);
                }
            }

            if (NavigatorFrame.DEBUG_CURSOR) {
                System.out
                        .println("doAdminPropertyChange():  DEFAULT_CURSOR");
            }
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            // Recomputed from the final list, so it is false after a failed fetch that left
            // newChildren null.
            m_apHasChildren = (newChildren != null && newChildren.length != 0);
            // Keep the node expandable if its styles still say it has children.
            if (!m_apHasChildren) {
                // If PR_STATUS still carries STATUS_HAS_CHILDREN the indicator is kept and the
                // node is collapsed; a failed status read is reported and leaves the indicator
                // off.
                try {
                    Integer intprop = (Integer) getAdminProp().getProp(
                            IAdminProp.PR_STATUS);
                    if (intprop != null) {
                        int styles = intprop.intValue();
                        if ((styles & IAdminProp.STATUS_HAS_CHILDREN) != 0) {
                            if (DEBUG)
                                System.out
                                        .println("PR_STATUS still has that the node hasChildren");
                            m_apHasChildren = true;
                            setExpanded(false);
                        }
                    }
                } catch (Exception exp) {
                    AdminProp.sUnexpectedException(exp);
                }

            }
            setupListener(true);
            break;
        } // case
        default:
            super.adminPropertyChange(changeEvent);
            break;
        } // switch

    } // adminPropertyChange

    /**
     * Returns whether prop equals any element from index i to the end; prop must be non-null
     * because equals is called on it.
     */
    private boolean inList(IAdminProp prop, IAdminProp[] array, int i) {
        while (i < array.length) {
            if (prop.equals(array[i]))
                return true;
            ++i;
        }
        return false;
    }

    private void insertPropBeforeItem(IAdminProp item, NavItem aBeforeItem)
            throws PropertyException {
        // Children are added only to the tree this node belongs to; a node on a replaced tree adds
        // nothing.
        NavHTree tree = AdminUtil.getTree(m_comp);
        // If this visual tree is not current as a result of an intervening
        // tree refresh, then ignore. The tree refresh will call doPropertyChange
        // later which will regenerate property change and cause correct index
        // to be use here
        if (getAdminTree() != tree)
            return;
        // -------
        Integer styles = (Integer) item.getProp(IAdminProp.PR_STATUS);
        // PR_STATUS must be non-null. STATUS_HAS_CHILDREN gives a folder with the indicator shown,
        // STATUS_CAN_HAVE_CHILDREN alone gives a folder with the indicator off, and any other
        // status gives a leaf with no expand icon.
        if ((styles.intValue() & IAdminProp.STATUS_HAS_CHILDREN) != 0) {
            NavFolderItem treeItem;
            treeItem = new NavFolderItem(tree, item);
            tree.addFolderItem(this, treeItem, aBeforeItem);
        } else if ((styles.intValue() & IAdminProp.STATUS_CAN_HAVE_CHILDREN) != 0) {
            NavFolderItem treeFolderItem = new NavFolderItem(tree, item);
            treeFolderItem.m_apHasChildren = false; // force hasChild false
            tree.addFolderItem(this, treeFolderItem, aBeforeItem);
        } else {
            // never has expand icon
            NavItem treeItem = new NavItem(tree, item);
            tree.addLeafItem(this, treeItem, aBeforeItem);
        }

    }

    private void addPropToTree(IAdminProp item) throws PropertyException {
        // Passes no before-item, and the tree's add methods decide the position.
        insertPropBeforeItem(item, null);
    }

    // Expand --------------------------------------

    /**
     * Expand NavFolderItem
     * 
     * @return true if the folder has children
     */
    public boolean doExpand() {
        // m_locked blocks re-entry: a nested call while an expansion runs returns false without
        // doing anything. Both flags are cleared in finally, even when doExpand2 throws.
        boolean rc = false;
        if (!m_locked) {
            m_locked = true;
            childUpdateLock = true;
            try {
                rc = doExpand2();
            } finally {
                m_locked = false;
                childUpdateLock = false;
            }
        }
        return rc;
    }

    /**
     * Last status-bar text from a fetch; an already expanded node shows it again instead of
     * fetching.
     */
    String childCountMessage = "";

    static final String m_collapsedImg = "images/bluebook.gif";

    static final String m_expandedImg = "images/obluebook.gif";

    public boolean doExpand2() {
        // With child nodes already present nothing is fetched; the result depends on the current
        // indicator and the nodes.
        if (hasChildren()) {
            // avoid re-expand
            AdminUtil.showSBMessage(m_comp, childCountMessage);
            return m_apHasChildren && hasChildren();
        } // else

        boolean addedChild = false;
        Frame frame = AdminUtil.getFrame(m_comp);
        try {
            // When not connected, the logon dialog is shown; if still unconnected the node
            // collapses and false is returned. If the tree was replaced meanwhile, nothing is
            // added. After a fresh logon, addedChild makes init() apply the prop's edit and open
            // paths once the children exist.
            if (!this.isConnected()) {
                showLogonDialog(null);
                if (!isConnected()) {
                    setExpanded(false);
                    return false; // couldn't connect
                }
                if (getAdminTree() != AdminUtil.getTree(m_comp)) {
                    return false;
                }
                addedChild = true; // force some intialization below!
            }

            if (NavigatorFrame.DEBUG_CURSOR) {
                System.out.println("doExpand2():  WAIT_CURSOR");
            }
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            IAdminProp[] children = null;

            // Retry only once if the first failure is a notice.
            for (int time = 0; time < 2; time++) {
                // A first failure that is a notice is shown as an alert and the fetch is retried
                // once; any other failure, or a second failure, goes to the outer catch. E.g. a
                // notice at time 0 leads to an alert, then a second fetch at time 1.
                try {
                    children = (IAdminProp[]) _prop
                            .getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
                    break;
                } catch (PropertyException e) {
                    if (time == 0 && e.isNotice()) {
                        new ErrorAlert(
                                AdminUtil.getFrame(m_comp), e);
                        continue;
                    }
                    throw e;
                }
            }// for loop

            // Each child is added even if null, and insertPropBeforeItem then reads its status; an
            // empty or null list turns the indicator off and collapses the node.
            if (children != null && children.length != 0) {
                m_apHasChildren = true;
                int newSize = children.length;

                for (int i = 0; i < newSize; ++i) {
                    addPropToTree(children[i]);
                }
            } else {
                m_apHasChildren = false;
                NavHTree tree = AdminUtil.getTree(m_comp);
                // repaint tree to remove expand indicator if no children
                tree.repaint();
                setExpanded(false);
            }

            if (children != null && children.length != 0) {
                childCountMessage = "";
                // One child uses the singular string; three children give "3 " followed by the
                // plural string.
                if (children.length == 1) {
                    childCountMessage = ClientLang.getStr1Child();
                } else {
                    childCountMessage += children.length + " "
                            + ClientLang.getStrChildren();
                }
                AdminUtil.showSBMessage(m_comp, childCountMessage);
            } else {
                childCountMessage = ClientLang.getStrNoChildren();
                AdminUtil.showSBMessage(m_comp, childCountMessage);
            }
            if (addedChild) {
                init();
            }
        }

        catch (PropertyException x) {
            // A failed fetch leaves an empty status message, and the alert reports the error.
            childCountMessage = "";
            new ErrorAlert(AdminUtil.getFrame(m_comp), x);
        }
        if (NavigatorFrame.DEBUG_CURSOR) {
            System.out.println("doExpands2():  DEFAULT_CURSOR");
        }
        frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        AdminUtil.showSBMessage(m_comp, childCountMessage);
        // true only when the indicator is on and child nodes now exist.
        return (m_apHasChildren && hasChildren());
    } // doExpand2

    /** Collapse NavFolderItem */
    public boolean doCollapse() {
        // Collapsing only clears the status bar and always allows it.
        AdminUtil.showSBMessage(m_comp, "");

        return true;
    }

    /**
     * Adds or removes the prop listeners of all expanded items other than this one. Goes with
     * AdminUtil.addAdminPropertyChangeListener() and AdminUtil.removeAdminPropertyChangeListener().
     */
    public void setupListener(boolean add) {
        // _addListener true means the node's listener is currently detached: adding attaches only
        // those and clears the flag, and removing detaches only flagged-false nodes and sets it.
        // So repeated calls with the same argument attach or detach once. Root items, this node
        // and nodes without a prop are never touched.
        NavHTree tree = AdminUtil.getTree(m_comp);
        // ......................................
        // Add or remove the listeners on the expanded nodes
        // .....................................
        Enumeration en = tree.getExpandedEnumeration();
        while (en.hasMoreElements()) {
            Object obj = en.nextElement();
            if (obj instanceof NavRootItem)
                continue;

            NavItem item = (NavItem) obj;
            if (item == this)
                continue;

            IAdminProp ap = item.getAdminProp();
            if (ap != null) {
                if (add) {
                    if (item._addListener == true) {
                        AdminUtil.addAdminPropertyChangeListener(ap, item);
                        item._addListener = false;
                    }
                } else {
                    if (item._addListener == false) {
                        AdminUtil.removeAdminPropertyChangeListener(ap, item);
                        item._addListener = true;
                    }
                }
            }
        }
    }

    /**
     * @return true if node has expand icon shown
     */
    public boolean isExpandable() {
        return m_apHasChildren;
    }

    // Expand all children of this folder item
    public void expandChildren() {
        AdminTreeItem[] children = getAdminChildren();
        if (children != null) {
            // Only direct children are expanded; a child whose status cannot be read is skipped.
            for (int i = 0; i < children.length; i++) {
                try {
                    // don't expand ONDEMAND nodes
                    int styles = ((Integer) ((NavItem) children[i]).getProp()
                            .getProp(IAdminProp.PR_STATUS)).intValue();
                    if ((styles & (0x6000)) == 0)
                        children[i].setExpanded(true);
                } catch (Exception ignored) {
                }
            }
        }

    }

    /**
     * find and expand children of this node (not propertly child of this node) along path
     * 
     * @return the end node
     */
    public NavItem expand(String path) {

        // Segments are matched in turn against a set of nodes that starts as this node alone, so
        // the path must begin with this node's label. Each segment matches the first node whose
        // label starts with it, ignoring case. An inner segment must hit a folder, which is
        // expanded and supplies the next set of nodes; the last segment returns its match without
        // expanding it. E.g. "root/ab" matches this node by "root", expands it, then returns the
        // first child whose label starts with "ab".
        int pathLength = path.length();
        int start = 0;

        AdminTreeItem[] children = { this };
        NavItem endItem = null;
        forOuterLabel: while (start < pathLength) {
            int slashIndex = path.indexOf("/", start);
            // Leading or doubled slashes give empty segments, which are skipped.
            if (start == slashIndex) {
                start++;
                continue;
            }

            String label;
            if (slashIndex < 0) {
                label = path.substring(start);
            } else {
                label = path.substring(start, slashIndex);
            }
            for (int i = 0; i < children.length; i++) {
                String childLabel = children[i].getLabel();
                if (childLabel == null)
                    continue; // handle no label
                // Labels are compared in lower case, and a prefix is enough, so "ser" matches
                // "Servers".
                if (childLabel.toLowerCase().startsWith(label.toLowerCase())) { // case
                                                                                // insensitive
                    if (slashIndex < 0) {
                        endItem = (NavItem) children[i];
                        break forOuterLabel;
                    } else {
                        if (children[i] instanceof NavFolderItem) {
                            endItem = (NavItem) children[i];
                            // only expand when path value specifies node name
                            ((NavFolderItem) children[i]).doExpand();
                            children[i].setExpanded(true);
                            children = children[i].getAdminChildren();
                            // A folder with no children after expansion ends the walk with null
                            // even if its own segment matched.
                            if (children == null || children.length == 0) {
                                // folder item without any child
                                endItem = null;
                                break forOuterLabel;
                            }
                            break;
                        }
                        // A segment followed by '/' that matches a leaf ends the walk with null.
                        endItem = null;
                        break forOuterLabel; // handle nodes that can't have
                                             // children after user typed /
                    }

                }
            }
            // When an inner segment matches nothing the walk moves to the next segment against the
            // same nodes; a trailing slash such as "root/" returns the last folder matched.
            start = slashIndex + 1;
            // A last segment that matches nothing returns null.
            if (slashIndex < 0) {
                endItem = null;
                break;
            }
        }
        return endItem;
    }

    /**
     * edit and expand nodes along path The paths are specified from the tree root and a '/' character seperates each
     * node in the path. The search and expand matches all labels which begin with the node label. Note: path is not
     * case sensitive
     * 
     * @param editPath
     *                path to node to edit
     * @param expandPaths
     *                vector of path strings to expand
     * @param standaloneEditPaths
     *                vector of path strings to edit with standalone edit panel.
     */
    public void init(String editPath, Vector expandPaths,
            Vector standaloneEditPaths) {
        NavItem item;
        // Order matters: the edit path is selected first, then the expand paths are opened, then
        // the standalone paths are opened in editors; a path that does not resolve is skipped.
        if (editPath != null) {
            edit(editPath);
        }
        if (expandPaths != null) {
            int size = expandPaths.size();
            for (int i = 0; i < size; i++) {
                expand((String) expandPaths.elementAt(i));
            }
        }
        if (standaloneEditPaths != null) {
            int size = standaloneEditPaths.size();
            for (int i = 0; i < size; i++) {
                item = expand((String) standaloneEditPaths.elementAt(i));
                if (item != null)
                    AdminUtil.editStandalone(item.getAdminProp(), null, m_comp);
            }
        }
    }

    /**
     * initialize the component from the edit, expand and standalone edit paths of the prop
     */
    public void init() {
        IAdminProp initProp = getAdminProp();
        try {
            // All three props are read before init runs, so if any read or cast fails the error is
            // reported and no path is applied.
            init((String) initProp.getProp(IAdminProp.PR_TREE_VIEW_EDIT_NODE),
                    (String[]) initProp.getProp(IAdminProp.PR_TREE_VIEW_OPEN_PATH_LIST),
                    (String[]) initProp.getProp(IAdminProp.PR_TREE_VIEW_EDIT_NODE_LIST));
        } catch (Exception e) {
            AdminProp.sUnexpectedException(e);
        }

    }

    public boolean edit(String path) {
        // Selects the node at the end of the path; false when the path does not resolve to a node.
        NavItem item = expand(path);
        if (item != null) {
            item.doSelect();
            return true;
        } else
            return false;

    }

    /**
     * The same steps as the Vector overload, taking arrays as read from the prop.
     */
    public void init(String editPath, String[] expandPaths,
            String[] standaloneEditPaths) {
        NavItem item;
        if (editPath != null) {
            edit(editPath);
        }
        if (expandPaths != null) {
            for (String path : expandPaths) {
                expand(path);

            }
        }
        if (standaloneEditPaths != null) {
            for (String path : standaloneEditPaths) {
                item = expand(path);
                if (item != null)
                    AdminUtil.editStandalone(item.getAdminProp(), null, m_comp);
            }
        }
    }

}
