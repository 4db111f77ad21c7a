// Stand-in for the query-builder library's ConstraintBuilder, written from the project's calls
// (client/common/AdminSearchCriteria: the search-criteria editor's and/or/not term tree).
package oracle.bali.dbUI.constraintBuilder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.dbUI.constraint.DCBooleanExpression;
import oracle.bali.dbUI.constraint.DCExpression;
import oracle.bali.dbUI.constraint.DCUnaryExpression;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.constraintComponent.ConstraintCompFactory;
import oracle.bali.dbUI.constraintComponent.ConstraintComponent;
import oracle.bali.dbUI.db.DataDescriptorProvider;

/**
 * Shows a constraint as a tree of terms (one editor each) combined with AND, OR and NOT, one row
 * per node, indented by depth, each with a check box that selects it. And/or over one selected
 * node combines it with a new term; over several, it groups them. Not negates each selected
 * node; delete removes them. Fires the property changes "SelectionCount" (the number of
 * selected nodes) and "DataConstraint" (new value: the whole constraint, as DC* expressions).
 */
public class ConstraintBuilder extends JPanel
{
  // kinds of node; AND and OR equal the DCBooleanExpression operator codes
  private static final int TERM = 0, AND = 1, OR = 2, NOT = 3;
  private static final String[] LABELS = { null, "AND", "OR", "NOT" };

  private final JPanel m_rows = new JPanel(new GridBagLayout());
  private Node m_root;
  private int m_selectionCount;
  private boolean m_autoSimplify, m_adjusting;
  private DataDescriptorProvider m_provider;
  private ConstraintCompFactory m_factory = new ConstraintCompFactory();

  /** A node of the tree: a term with its editor, or AND, OR or NOT over the child nodes. */
  private class Node
  {
    final int kind;
    final ConstraintComponent editor;
    final List<Node> kids = new ArrayList<Node>();
    final JCheckBox box = new JCheckBox();
    Node parent;

    Node(int kind, ConstraintComponent editor)
    {
      this.kind = kind;
      this.editor = editor;
      box.setText(LABELS[kind]);
      box.addItemListener(e -> selectionChanged());
      if (editor != null)
        editor.addPropertyChangeListener("DataConstraint", e -> fireConstraint());
    }

    Node add(Node kid)
    {
      kids.add(kid);
      kid.parent = this;
      return this;
    }
  }

  public ConstraintBuilder()
  {
    super(new BorderLayout());
    JScrollPane scroll = new JScrollPane(m_rows);
    scroll.getVerticalScrollBar().setUnitIncrement(12); // half a row a step
    add(scroll, BorderLayout.CENTER);
  }

  /** Room for three rows of the first one's height, however many there are; more rows scroll. */
  public Dimension getPreferredSize()
  {
    Dimension d = super.getPreferredSize();
    if (m_rows.getComponentCount() > 1)
      d.height += 3 * m_rows.getComponent(0).getPreferredSize().height
                  - m_rows.getPreferredSize().height;
    return d;
  }

  /** As high as preferred: a layout short of room must not squash the rows out of sight. */
  public Dimension getMinimumSize()
  {
    return new Dimension(super.getMinimumSize().width, getPreferredSize().height);
  }

  /** When on, one-child groups are lifted, nested groups of one kind merged, double nots removed. */
  public void setAutoSimplifyEnabled(boolean enabled)
  {
    m_autoSimplify = enabled;
  }

  public void setDataDescriptorProvider(DataDescriptorProvider provider)
  {
    m_provider = provider;
  }

  /** The factory that makes the editors of new terms and of terms set by setDataConstraint. */
  public void setConstraintCompFactory(ConstraintCompFactory factory)
  {
    m_factory = factory;
  }

  /** Adds a term, and-ed with what is there. */
  public void addConstraintComponent(ConstraintComponent editor)
  {
    Node term = new Node(TERM, editor);
    if (m_root == null)
      m_root = term;
    else if (m_root.kind == AND)
      m_root.add(term);
    else
      m_root = new Node(AND, null).add(m_root).add(term);
    changed();
  }

  public void createAndOrOnSelection(boolean and)
  {
    List<Node> selected = selection();
    if (selected.isEmpty())
      return;
    Node group = new Node(and ? AND : OR, null);
    replace(selected.get(0), group);
    for (Node n : selected)
    {
      if (n != selected.get(0))
        detach(n);
      group.add(n);
    }
    if (selected.size() == 1)
      group.add(new Node(TERM, m_factory.createConstraintComponent(m_provider, null, null)));
    changed();
  }

  public void createNotOnSelection()
  {
    for (Node n : selection())
    {
      if (n.kind == NOT && m_autoSimplify)
        replace(n, n.kids.get(0));
      else
      {
        Node not = new Node(NOT, null);
        replace(n, not);
        not.add(n);
      }
    }
    changed();
  }

  public void deleteSelectedComponents()
  {
    for (Node n : selection())
      detach(n);
    changed();
  }

  public int getSelectionCount()
  {
    return m_selectionCount;
  }

  /** The constraint shown, or null when there is no complete term. */
  public DataConstraint getDataConstraint()
  {
    return (m_root == null) ? null : constraint(m_root);
  }

  /** Shows a constraint: boolean and not expressions become nodes, everything else a term. */
  public void setDataConstraint(DataConstraint constraint)
  {
    m_root = (constraint == null) ? null : build(constraint);
    changed();
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    enable(this, enabled);
  }

  private static void enable(Container c, boolean enabled)
  {
    for (Component part : c.getComponents())
    {
      part.setEnabled(enabled);
      if (part instanceof Container)
        enable((Container)part, enabled);
    }
  }

  /** The selected nodes in tree order, leaving out those inside a selected node. */
  private List<Node> selection()
  {
    List<Node> selected = new ArrayList<Node>();
    collect(m_root, selected);
    return selected;
  }

  private void collect(Node n, List<Node> selected)
  {
    if (n == null)
      return;
    if (n.box.isSelected())
      selected.add(n);
    else
      for (Node kid : n.kids)
        collect(kid, selected);
  }

  private void replace(Node old, Node n)
  {
    if (old.parent == null)
      m_root = n;
    else
      old.parent.kids.set(old.parent.kids.indexOf(old), n);
    n.parent = old.parent;
  }

  private void detach(Node n)
  {
    if (n.parent == null)
      m_root = null;
    else
      n.parent.kids.remove(n);
  }

  /** Drops groups left empty and, with auto-simplify on, simplifies; returns what replaces n. */
  private Node simplify(Node n)
  {
    if (n.kind == TERM)
      return n;
    List<Node> kids = new ArrayList<Node>(n.kids);
    n.kids.clear();
    for (Node kid : kids)
    {
      kid = simplify(kid);
      if (kid != null && m_autoSimplify && kid.kind == n.kind && n.kind != NOT)
        for (Node grandkid : kid.kids)
          n.add(grandkid);
      else if (kid != null)
        n.add(kid);
    }
    if (n.kids.isEmpty())
      return null;
    if (m_autoSimplify && n.kind != NOT && n.kids.size() == 1)
      return n.kids.get(0);
    if (m_autoSimplify && n.kind == NOT && n.kids.get(0).kind == NOT)
      return n.kids.get(0).kids.get(0);
    return n;
  }

  private DataConstraint constraint(Node n)
  {
    if (n.kind == TERM)
      return n.editor.getDataConstraint();
    List<DataConstraint> kids = new ArrayList<DataConstraint>();
    for (Node kid : n.kids)
    {
      DataConstraint c = constraint(kid);
      if (c != null)
        kids.add(c);
    }
    if (kids.isEmpty())
      return null;
    if (n.kind == NOT)
      return new DCUnaryExpression(kids.get(0), 1);
    return new DCBooleanExpression(kids.toArray(new DataConstraint[0]), n.kind);
  }

  private Node build(DataConstraint c)
  {
    int op = (c instanceof DCExpression) ? ((DCExpression)c).getOperand() : 0;
    Node n;
    if (c instanceof DCBooleanExpression && (op == AND || op == OR))
      n = new Node(op, null);
    else if (c instanceof DCUnaryExpression && op == 1)
      n = new Node(NOT, null);
    else
      return new Node(TERM, m_factory.createConstraintComponent(m_provider, null, c));
    for (int i = 0; i < ((DCExpression)c).getConstraintCount(); i++)
      n.add(build(((DCExpression)c).getConstraint(i)));
    return n;
  }

  /** After the tree changed: simplifies it, clears the selection, lays it out and tells. */
  private void changed()
  {
    if (m_root != null && (m_root = simplify(m_root)) != null)
      m_root.parent = null;
    m_adjusting = true;
    m_rows.removeAll();
    int rows = addRows(m_root, 0, 0);
    GridBagConstraints fill = new GridBagConstraints();
    fill.gridy = rows;
    fill.weighty = 1;
    m_rows.add(Box.createGlue(), fill);
    m_adjusting = false;
    if (!isEnabled())
      enable(m_rows, false);
    m_rows.revalidate();
    m_rows.repaint();
    selectionChanged();
    fireConstraint();
  }

  /** Adds the rows of n and its nodes from row y on; returns the next free row. */
  private int addRows(Node n, int depth, int y)
  {
    if (n == null)
      return y;
    n.box.setSelected(false);
    JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
    row.add(n.box);
    if (n.editor != null)
      row.add(n.editor);
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = y++;
    c.anchor = GridBagConstraints.WEST;
    c.weightx = 1;
    c.insets = new Insets(0, 4 + 24 * depth, 0, 4);
    m_rows.add(row, c);
    for (Node kid : n.kids)
      y = addRows(kid, depth + 1, y);
    return y;
  }

  private void selectionChanged()
  {
    if (m_adjusting)
      return;
    int old = m_selectionCount;
    m_selectionCount = selection().size();
    firePropertyChange("SelectionCount", old, m_selectionCount);
  }

  private void fireConstraint()
  {
    firePropertyChange("DataConstraint", null, getDataConstraint());
  }
}
