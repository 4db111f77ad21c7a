/*
 * Builds an LDAP-style search filter in a panel: the user creates attribute conditions and joins
 * them with AND, OR and NOT through a ConstraintBuilder. initState makes one DataDescriptor per
 * attribute, picks a default column, creates the builder and lays out the button row.
 * initDataConstraint then seeds the builder with a row and installs a factory that makes the same
 * kind of row. Each row offers seven string operators that produce AdminSearchCriteriaDCExpression
 * leaves. getDataConstraint flattens the builder's tree into nested Object arrays headed by an
 * operator string, and buildDataConstraint turns such arrays back into a tree. initState must run
 * before any call that touches m_cb.
 */
package oracle.ldap.admin.client.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;

import oracle.bali.dbUI.constraint.DCArithmeticExpression;
import oracle.bali.dbUI.constraint.DCBinaryExpression;
import oracle.bali.dbUI.constraint.DCBooleanExpression;
import oracle.bali.dbUI.constraint.DCCollectionExpression;
import oracle.bali.dbUI.constraint.DCComparisonExpression;
import oracle.bali.dbUI.constraint.DCConstant;
import oracle.bali.dbUI.constraint.DCExpression;
import oracle.bali.dbUI.constraint.DCUnaryExpression;
import oracle.bali.dbUI.constraint.DCVariable;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.constraint.FreeFormDataConstraint;
import oracle.bali.dbUI.constraintBuilder.ConstraintBuilder;
import oracle.bali.dbUI.constraintComponent.ConstraintCompFactory;
import oracle.bali.dbUI.constraintComponent.ConstraintComponent;
import oracle.bali.dbUI.constraintComponent.FreeFormComponent;
import oracle.bali.dbUI.constraintComponent.MultiDescriptorComponent;
import oracle.bali.dbUI.constraintComponent.StringConstraintComp;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.bali.dbUI.db.impl.DataDescProviderImpl;
import oracle.bali.dbUI.db.impl.DataDescriptorImpl;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;

/**
 * Acts as its own listener for the buttons, key releases and item changes, and forwards edits to
 * the empty hooks at the end, which subclasses override.
 */
public class AdminSearchCriteria extends AdminBorderPanel
       implements KeyListener, ItemListener, ActionListener {

  AdminPanel buttonPanel = new AdminPanel();
  AdminButton newBtn     = new AdminButton(ClientLang.getStrNew());
  AdminButton andBtn     = new AdminButton(ClientLang.getStrAnd());
  AdminButton orBtn      = new AdminButton(ClientLang.getStrOr());
  AdminButton notBtn     = new AdminButton(ClientLang.getStrNot());
  AdminButton deleteBtn  = new AdminButton(ClientLang.getStrDelete());
  /**
   * Only added to the button row by the IAdminProp constructor, and only when m_options is true.
   */
  AdminButton optionsBtn = new AdminButton(ClientLang.getStrAdvanced());
  /**
   * Set by initOptions from PR_CRITERIA_OPT_STATUS; stays false when the property is absent or
   * reading it throws.
   */
  public boolean  m_options   = false;
  public IAdminProp  m_ap;

  public static boolean DEBUG = false;

  /**
   * Null until initState runs; each initState call replaces it with a new builder.
   */
  ConstraintBuilder m_cb;
  /**
   * Both arrays are parallel to attributes by index: attrTypes[i] may hold a Class for column i,
   * and attrOpList[i] may hold a String[] of operators for it.
   */
  Object[] attrTypes, attrOpList;
  /**
   * Kept once set: a later initState only searches for a matching column while this is still null.
   */
  DataDescriptor defaultDescriptor = null;
  DataDescriptor[] columns;
  String[] operators, attributes;

  /**
   * Row editor whose operator choice is limited to the seven search operators below; codes 100 to
   * 106 are handled here and any other code goes to the base class.
   */
  static class AdminStringConstraintComp extends StringConstraintComp{
    // New conditions extend the values in StringConstraintComp
    public static final int CONDITION_BEGINSWITH   =  100;
      public static final int CONDITION_ENDSWITH =   CONDITION_BEGINSWITH + 1;
      public static final int CONDITION_CONTAINS      = CONDITION_BEGINSWITH + 2;
      public static final int CONDITION_EXACTMATCH    = CONDITION_BEGINSWITH + 3;
      public static final int CONDITION_GREATEROREQUAL = CONDITION_BEGINSWITH + 4;
      public static final int CONDITION_LESSOREQUAL = CONDITION_BEGINSWITH + 5;
      public static final int CONDITION_PRESENT = CONDITION_BEGINSWITH + 6;
    String[] m_operators;
    DataDescriptor m_defaultDescriptor;
    AdminMultiDescriptorComponent m_parent;
    String s_ValueString  = "";
    /**
     * Parallel arrays: the name at index i labels the code at index i, so selection 2 maps to
     * CONDITION_CONTAINS, which is 102. convertConditionToSelection hard-codes the same order, so
     * both arrays and that switch must change together.
     */
    static String SEARCH_OP_NAMES[] = {ClientLang.getStrBeginsWith(), ClientLang.getStrEndsWith(), ClientLang.getStrContains(), ClientLang.getStrExactMatch(), ClientLang.getStrGreaterOrEqual(),ClientLang.getStrLessOrEqual(), ClientLang.getStrNotNull()};
    static int SEARCH_OP_IDS[]   = {CONDITION_BEGINSWITH,CONDITION_ENDSWITH,CONDITION_CONTAINS,CONDITION_EXACTMATCH,CONDITION_GREATEROREQUAL, CONDITION_LESSOREQUAL, CONDITION_PRESENT};

    public AdminStringConstraintComp() {}

    /**
     * Starts every new row on "begins with", with a value field 100 wide and no between-range
     * option.
     */
    public AdminStringConstraintComp(DataDescriptor defaultDescriptor, AdminMultiDescriptorComponent parent) {
      setBetweenAllowed(false);
      m_defaultDescriptor = defaultDescriptor;
      m_parent = parent;
      setValueWidth(100);
      setTestCondition(CONDITION_BEGINSWITH);
    }

    protected String[] getChoiceValues(Locale locale) {
      return SEARCH_OP_NAMES;
    }

    protected int getItemCount() {
      return SEARCH_OP_NAMES.length;
    }

    /**
     * Inverse of convertSelectionToCondition, e.g. 105 (less or equal) gives index 5; unknown
     * codes fall back to the base mapping.
     */
    protected int convertConditionToSelection(int condition) {
      int i = -1;
      switch (condition) {
        case CONDITION_BEGINSWITH : i = 0;break;
        case CONDITION_ENDSWITH : i = 1; break;
        case CONDITION_CONTAINS : i = 2; break;
        case CONDITION_EXACTMATCH : i = 3;break;
        case CONDITION_GREATEROREQUAL : i = 4; break;
        case CONDITION_LESSOREQUAL : i = 5; break;
        case CONDITION_PRESENT : i = 6;break;
        default : i = super.convertConditionToSelection(condition);
      }
      return i;
    }


    /**
     * Index lookup into SEARCH_OP_IDS, e.g. selection 4 gives 104; indexes outside 0..6 go to the
     * base class.
     */
    protected int convertSelectionToCondition(int selection) {
      int i = -1;
      if ((selection >= 0) && (selection < SEARCH_OP_IDS.length)) {
        i = SEARCH_OP_IDS[selection];
      } else {
        i = super.convertSelectionToCondition(selection);
      }
      return i;
    }

    /**
     * Builds the leaf for this row. The first non-null descriptor is remembered, so a later call
     * with a null descriptor still has a column name; if neither is known, the result is null.
     * Example: descriptor "cn", condition 102 and typed text "smi" give a leaf holding "cn", code
     * 102, the Contains label and "smi".
     */
    protected DataConstraint getDataConstraint(DataDescriptor descriptor, int condition) {
      if( (descriptor != null) && (m_defaultDescriptor == null)) m_defaultDescriptor = descriptor;
      if( (descriptor == null) && (m_defaultDescriptor== null))
        return null;
      DataConstraint expression = null;
      Object valueConstraint = getValueDataConstraint(getValueComponent(), descriptor, condition);
      // s_ValueString is only refreshed when the value comes back as a DCConstant; otherwise the
      // text from the previous call is reused.
      if( (valueConstraint != null) && (valueConstraint instanceof DCConstant) )
      {
        s_ValueString = ((DCConstant)valueConstraint).getValue().toString();
      }



      switch (condition) {
        case CONDITION_BEGINSWITH:
          expression = new AdminSearchCriteriaDCExpression(s_ValueString,
              (descriptor != null) ? descriptor.getName() : m_defaultDescriptor.getName(),condition,SEARCH_OP_NAMES[0]);
          break;
        case CONDITION_ENDSWITH:
          expression = new AdminSearchCriteriaDCExpression(s_ValueString,
              (descriptor != null) ? descriptor.getName() : m_defaultDescriptor.getName(),condition,SEARCH_OP_NAMES[1]);
          break;
        case AdminStringConstraintComp.CONDITION_CONTAINS:
          expression = new AdminSearchCriteriaDCExpression(s_ValueString,
              (descriptor != null) ? descriptor.getName() : m_defaultDescriptor.getName(),condition,SEARCH_OP_NAMES[2]);
          break;
        case AdminStringConstraintComp.CONDITION_EXACTMATCH:
          expression = new AdminSearchCriteriaDCExpression(s_ValueString,
              (descriptor != null) ? descriptor.getName() : m_defaultDescriptor.getName(),condition,SEARCH_OP_NAMES[3]);
          break;
        case AdminStringConstraintComp.CONDITION_GREATEROREQUAL:
          expression = new AdminSearchCriteriaDCExpression(s_ValueString,
              (descriptor != null) ? descriptor.getName() : m_defaultDescriptor.getName(),condition,SEARCH_OP_NAMES[4]);
          break;
        case AdminStringConstraintComp.CONDITION_LESSOREQUAL:
          expression = new AdminSearchCriteriaDCExpression(s_ValueString,
              (descriptor != null) ? descriptor.getName() : m_defaultDescriptor.getName(),condition,SEARCH_OP_NAMES[5]);
          break;
        case AdminStringConstraintComp.CONDITION_PRESENT:
          expression = new AdminSearchCriteriaDCExpression(s_ValueString,
              (descriptor != null) ? descriptor.getName() : m_defaultDescriptor.getName(),condition,SEARCH_OP_NAMES[6]);
          break;
        default:
          expression = super.getDataConstraint(descriptor, condition);
      }

      // Remembers the latest real column so later calls made without a descriptor use it.
      if (descriptor != null) {
        m_defaultDescriptor = descriptor;
      }
      return expression;
    }

    /**
     * Restores the text field and operator from one of this file's own leaves; any other
     * constraint is parsed by the base class.
     */
    protected void parseConstraint(DataConstraint constraint) {
      if ((constraint != null) && constraint instanceof AdminSearchCriteriaDCExpression) {
        AdminSearchCriteriaDCExpression adminExpression = (AdminSearchCriteriaDCExpression)constraint;
        // getOperand yields the condition code the leaf was built with, which selects the matching
        // operator entry.
        setTestString(adminExpression.getValue());
        setTestCondition(adminExpression.getOperand());
      } else {
        super.parseConstraint(constraint);
      }
    }

    public void setTestString(String value) {
      _getTextField().setText(value);
    }

    /**
     * The cast assumes the value component is an LWTextField; any other component type throws
     * ClassCastException here.
     */
    private LWTextField _getTextField() {
      return (LWTextField)getValueComponent();
    }

    /**
     * Accepts the seven search codes so the base class does not reject them; other codes are
     * judged by the base class.
     */
    protected boolean isConditionValid(int condition) {
      if ((condition == CONDITION_BEGINSWITH) ||
          (condition == CONDITION_ENDSWITH) ||
          (condition == CONDITION_CONTAINS) ||
          (condition == CONDITION_EXACTMATCH) ||
          (condition == CONDITION_GREATEROREQUAL) ||
          (condition == CONDITION_LESSOREQUAL) ||
          (condition == CONDITION_PRESENT) )
      return true;
      return super.isConditionValid(condition);
    }
  }

  /**
   * Row component for the builder; whichever column is chosen in it, the editor shown is an
   * AdminStringConstraintComp.
   */
  static class AdminMultiDescriptorComponent extends MultiDescriptorComponent {
    AdminSearchCriteria m_asc;

    public AdminMultiDescriptorComponent() {}

    public AdminMultiDescriptorComponent(DataDescriptorProvider provider,AdminSearchCriteria	criteria) {
      super(provider);
    }

    /**
     * Hook the base class calls for each column descriptor; it returns a fresh editor with this
     * row as its parent.
     */
    protected ConstraintComponent getConstraintComponent(DataDescriptor columnDesc) {
        return new AdminStringConstraintComp(columnDesc, this);
    }
  }

  /**
   * Leaf of the filter tree: a DCVariable for the attribute name, a DCConstant for the value and
   * the condition code as its operand. It also keeps the display label, which
   * getDCExpressionOperand returns as this leaf's operator string.
   */
  public static class AdminSearchCriteriaDCExpression extends DCBinaryExpression {
    String m_operation;
    String m_itemName;
    String m_value;

    public AdminSearchCriteriaDCExpression(String value,String itemName,int oper,String operation) {
      super(new DCVariable(itemName), new DCConstant(value), oper);
      if( DEBUG )
        System.out.println("DCExpresss("+itemName+", "+operation+", "+value+")");
      m_operation = operation;
      m_itemName = itemName;
      m_value = value;
    }

    public String getOperation() {
      return m_operation;
    }

    public String getName() {
      return m_itemName;
    }

    public String getValue() {
      return m_value;
    }

    public String toString() {
      return "DCExpresss("+m_itemName+", "+m_operation+", "+m_value+")";
    }
  }

  /**
   * Dispatches on which button fired. AND and OR wrap the current selection (true means AND), and
   * NOT negates it. Delete first disables the four selection buttons, because the selection is
   * removed, then re-enables New only when the builder is left empty. New seeds one row and
   * disables itself until a delete empties the tree again. Advanced appends a free-form component.
   */
  public void actionPerformed(ActionEvent e) {
   // A null event gives a null source, which matches no button, so nothing happens.
   Component comp = (e != null) ? (Component)e.getSource() : null;
   if( comp == andBtn )
     m_cb.createAndOrOnSelection(true);
   else if( comp == orBtn )
     m_cb.createAndOrOnSelection(false);
   else if( comp == notBtn ) {
     m_cb.createNotOnSelection(); }
   else if( comp == deleteBtn ){
     boolean b = false;
     andBtn.setEnabled(b);
     orBtn.setEnabled(b);
     notBtn.setEnabled(b);
     deleteBtn.setEnabled(b);
     m_cb.deleteSelectedComponents();
     DataConstraint dc = m_cb.getDataConstraint();
     if( dc == null) newBtn.setEnabled(true);
   }
   else if( comp == newBtn ) {
     initDataConstraint();
     newBtn.setEnabled(false);
   }
   else if( comp == optionsBtn ) {
     FreeFormComponent ffc = new FreeFormComponent();
     m_cb.addConstraintComponent(ffc);
   }
  }

  public void keyPressed(KeyEvent k) {
  }

  /**
   * Enter runs doCommand before the change hook; every key release then reports a change, whatever
   * the key.
   */
  public void keyReleased(KeyEvent k) {
    if( k.getKeyCode() == KeyEvent.VK_ENTER )
	doCommand();
    dataConstraintChanged();
  }

  public void keyTyped(KeyEvent k) {
  }

	public void itemStateChanged(ItemEvent itemEvent) {
		dataConstraintChanged();
	}

  /**
   * Keeps the buttons in step with the builder. A non-zero SelectionCount enables AND, OR, NOT and
   * Delete, plus Advanced when options are on. A DataConstraint change hands the flattened array
   * form to dataConstraintChanged(Object).
   */
  class propListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent e) {
      String propName = e.getPropertyName();
      // Events without a property name are ignored, so the equalsIgnoreCase calls below cannot
      // throw.
      if( propName == null) return;
      if( propName.equalsIgnoreCase("SelectionCount") ) {
        int i = m_cb.getSelectionCount();
        boolean b = (i != 0);
        andBtn.setEnabled(b);
        orBtn.setEnabled(b);
        notBtn.setEnabled(b);
        deleteBtn.setEnabled(b);
        if( m_options ) optionsBtn.setEnabled(b);
      }
      else if( propName.equalsIgnoreCase("DataConstraint") ) {
        Object newValue = e.getNewValue();
        // Only a DataConstraint new value reaches the hook; a null or other value skips it.
        if( newValue instanceof DataConstraint )
          dataConstraintChanged(getDataConstraint((DataConstraint)newValue));
        DataConstraint dc = m_cb.getDataConstraint();
        if( DEBUG ) {
          System.out.print("propertyChange: "+dc);
          printIt(dc);
          System.out.println();
        }
      }
    }
  }

  /**
   * Leaves m_ap null and adds no Advanced button; all buttons start disabled, and nothing is laid
   * out until initState.
   */
  public AdminSearchCriteria() {
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    buttonPanel.add(newBtn);newBtn.addActionListener(this);newBtn.setEnabled(false);
    buttonPanel.add(andBtn);andBtn.addActionListener(this);andBtn.setEnabled(false);
    buttonPanel.add(orBtn);orBtn.addActionListener(this);orBtn.setEnabled(false);
    buttonPanel.add(notBtn);notBtn.addActionListener(this);notBtn.setEnabled(false);
    buttonPanel.add(deleteBtn);deleteBtn.addActionListener(this);deleteBtn.setEnabled(false);
  }

  public AdminSearchCriteria(IAdminProp prop) {
    super();
    m_ap = prop;
    // Must run before the buttons are added, because m_options decides whether the Advanced button
    // is placed.
    initOptions();

    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    buttonPanel.add(newBtn); newBtn.addActionListener(this); newBtn.setEnabled(false);
    buttonPanel.add(andBtn); andBtn.addActionListener(this); andBtn.setEnabled(false);
    buttonPanel.add(orBtn);  orBtn.addActionListener(this);  orBtn.setEnabled(false);
    buttonPanel.add(notBtn); notBtn.addActionListener(this); notBtn.setEnabled(false);
    buttonPanel.add(deleteBtn); deleteBtn.addActionListener(this); deleteBtn.setEnabled(false);
    if( m_options ) {
      buttonPanel.add(optionsBtn); optionsBtn.addActionListener(this);
      optionsBtn.setEnabled(false);
    }
  }

  public void initOptions() {
    try {
      Boolean bBool = null;
      // A missing property yields false; a value that is not a Boolean throws ClassCastException,
      // which is reported below, and m_options keeps false.
      m_options = ( (bBool=((Boolean)m_ap.getProp(IAdminProp.PR_CRITERIA_OPT_STATUS))) != null)?
                  bBool.booleanValue():false;
    } catch (Exception e) {
      AdminProp.sUnexpectedException(e);
    }
  }

  public String[] getOperators() { return operators; }
  /**
   * Returns the operator list set for this attribute, else the global list. Example: attributes
   * {"cn","sn"} with attrOpList {null, {"="}} give {"="} for "sn" and the global list for "cn".
   * The descriptor must be non-null whenever attrOpList is set.
   */
  public String[] getOperators(DataDescriptor descriptor) {
    if( attrOpList == null )
      return operators;
    String attr = descriptor.getName();
    for(int i=0;i<attributes.length;i++) {
      if( attributes[i].equals(attr) ) {
        if( (i < attrOpList.length) && (attrOpList[i] != null) &&
            (attrOpList[i] instanceof String[]) )
          return (String[])attrOpList[i];
    } }
    return operators;
  }

  /**
   * (Re)builds the whole editor from the attribute list; attribs must be non-empty, because column
   * 0 is the fallback default.
   */
  public void initState(String attribs[],String attrName,String[] op,String opName,
                        Object[] attrTypes,Object[] attrOpList) {
    attributes = attribs;
    operators = op;
    this.attrTypes = attrTypes;
    this.attrOpList = attrOpList;
    // The old builder is removed before a new one replaces it, so only one builder sits in the
    // center of the panel.
    if( m_cb != null ) remove(m_cb);
    columns=new DataDescriptor[attributes.length];
    // Treats a null preferred name as empty, so the equalsIgnoreCase call below cannot throw.
    if( attrName == null ) attrName = "";
    for(int i=0;i<attributes.length;i++) {
      String attributeName = attributes[i];
      // Columns are typed String unless attrTypes holds a Class at the same index.
      Class attributeType = String.class;
      if( attrTypes != null ) {
        if( (i < attrTypes.length) && (attrTypes[i] != null) &&
            (attrTypes[i] instanceof Class) )
          attributeType = (Class)attrTypes[i]; }
      columns[i]=new DataDescriptorImpl(attributeType,attributeName,attributeName,false,null);
      if( defaultDescriptor == null ) {
        if( attributeName.equalsIgnoreCase(attrName) )
          defaultDescriptor = columns[i];
    } }
    // With no preferred match, the first column becomes the default.
    if( defaultDescriptor == null ) defaultDescriptor=columns[0];
    m_cb=new ConstraintBuilder();
    // The listener is registered before initDataConstraint, so events raised while seeding the
    // first row already update the buttons.
    m_cb.addPropertyChangeListener(new propListener());
    m_cb.setAutoSimplifyEnabled(true);
    initDataConstraint();
    setLayout(new BorderLayout());
    add(BorderLayout.CENTER,m_cb);
    add(BorderLayout.SOUTH,buttonPanel);
  }

  /**
   * Seeds one row on the default column with no starting constraint, then installs a provider and
   * a factory over the current columns. It needs columns and m_cb from initState, and is called
   * again by the New button.
   */
  public void initDataConstraint() {
    DataDescProviderImpl prov = new DataDescProviderImpl(columns);
    AdminMultiDescriptorComponent comp = new AdminMultiDescriptorComponent(prov,this);
    comp.initState(defaultDescriptor,null);
    m_cb.addConstraintComponent(comp);
    m_cb.setDataDescriptorProvider(prov);
    m_cb.setConstraintCompFactory(
            new AdminSearchCriteriaCCF(this,prov,columns,defaultDescriptor,operators));
  }

  /**
   * Maps an expression's numeric code to a readable operator for its class, e.g. a
   * DCComparisonExpression with code 5 gives ">=" and a DCBooleanExpression with code 2 gives
   * "||". Codes not listed stay as "op=N". This file's leaves give their stored label instead.
   */
  public String getDCExpressionOperand(DCExpression expr) {

    int op = expr.getOperand();
    String operation="op="+op;

    // DCArithmeticExpression
    if (expr instanceof DCArithmeticExpression) {
      if( op == 3 )
        operation = "*";
      else if( op == 4 )
        operation = "/";
      else if( op == 1 )
        operation = "+";
      else if( op == 2 )
        operation = "-";
    }
    else if (expr instanceof AdminSearchCriteriaDCExpression) {
      AdminSearchCriteriaDCExpression adminExpression = (AdminSearchCriteriaDCExpression)expr;
      operation = adminExpression.getOperation();
    }
    // DCCollectionExpression
    else if (expr instanceof DCCollectionExpression) {
      if( op == 5 )
        operation = "contains";
      else if( op == 6 )
        operation = "does not contain";
      else if( op == 1 )
        operation = "starts with";
      else if( op == 3 )
        operation = "ends with";
    }
    // DCComparisonExpression
    else if (expr instanceof DCComparisonExpression) {
      if( op == 3 )
        operation = "==";
      else if( op == 5 )
         operation = ">=";
      else if( op == 6 )
         operation = "<=";
      else if( op == 1 )
         operation = ">";
      else if( op == 2 )
         operation = "<";
      else if( op == 4 )
         operation = "!=";
    }
    // DCBooleanExpression
    else if (expr instanceof DCBooleanExpression) {
      if( op == 1 )
        operation = "&&";
      else if( op == 2 )
        operation = "||";
    }
    // DCUnaryExpression
    else if (expr instanceof DCUnaryExpression) {
      operation = "!";
    }
    if( DEBUG )
      System.out.println("opeartion="+operation);
    return operation;
  }

  /**
   * Debug printer writing a prefix form to standard output: each expression prints as a
   * parenthesised operator followed by its children. Variables and constants print in single
   * quotes, free-form text in double quotes; other constraint types print nothing.
   */
  public void printIt(DataConstraint dc) {
    if (dc instanceof DCExpression) {

      DCExpression expr = (DCExpression)dc;
      int cons = expr.getConstraintCount();
      System.out.print("(");

      System.out.print(getDCExpressionOperand(expr));
      for (int i=0; i<cons; ++i) {
	System.out.print(" ");
        printIt(expr.getConstraint(i));
      }
      System.out.print(")");
    }
    else if (dc instanceof DCVariable) {
      DCVariable var = (DCVariable)dc;
      System.out.print("'");
      System.out.print(var.getVariable());
      System.out.print("'");
    }
    else if (dc instanceof DCConstant) {
      DCConstant cons = (DCConstant)dc;
      System.out.print("'");
      System.out.print(cons.getValue());
      System.out.print("'");
    }
    else if (dc instanceof FreeFormDataConstraint) {
      FreeFormDataConstraint freeFormDC = (FreeFormDataConstraint)dc;
      System.out.print("\"");
      System.out.print(freeFormDC.getString());
      System.out.print("\"");
    }
  }

  /**
   * Flattens a constraint tree recursively. An expression becomes an Object[] whose slot 0 is its
   * operator string and whose later slots are its flattened children; a variable becomes its name,
   * a constant its value and free-form text its string. Anything else becomes null. Example: an OR
   * of two leaves gives {"||", {leaf1...}, {leaf2...}}.
   */
  public Object getDataConstraint(DataConstraint dc) {
    if( DEBUG )
      System.out.println("AdminSearchCriteria.getDataConstraint="+dc);
    if (dc instanceof DCExpression) {
      if( DEBUG )
	System.out.println("dcexpression");
      DCExpression expr = (DCExpression)dc;
      int l = expr.getConstraintCount();
      if( DEBUG )
	System.out.println("\tl="+l);
      Object[] objs = new Object[l+1];
      objs[0] = getDCExpressionOperand(expr);
      for (int i=0; i<l; ++i) {
        objs[i+1] = getDataConstraint(expr.getConstraint(i));
        if( DEBUG )
	  System.out.println("\ti="+i+" obj="+objs[i+1]);
      }
      return objs;
    }
    else if (dc instanceof DCVariable) {
      return ((DCVariable)dc).getVariable();
    }
    else if (dc instanceof DCConstant) {
      DCConstant cons = (DCConstant)dc;
      return cons.getValue();
    }
    else if (dc instanceof FreeFormDataConstraint) {
      return ((FreeFormDataConstraint)dc).getString();
    }
    return null;
  }

  /**
   * Reads the builder's current tree, so initState must have run first.
   */
  public Object getDataConstraint() {
    return getDataConstraint(m_cb.getDataConstraint());
  }

  /**
   * Reverses getDataConstraint for boolean and NOT nodes only. The first character of the operator
   * string picks the node: "&" becomes DCBooleanExpression code 1, "|" code 2, "!"
   * DCUnaryExpression. A null child makes the whole result null. A String leaf always becomes a
   * DCVariable and a Number a DCConstant. Example: {"!", "cn"} gives NOT of variable "cn".
   */
  public DataConstraint buildDataConstraint(Object obj)
  {
    // Rebuilds a constraint from the nested Object[] form produced by getDataConstraint
      if (obj instanceof Object[]) {
        Object[] objs = (Object[])obj;
        Object op = objs[0];
        String s = "";
        // A non-String operator leaves s empty, so the array is handled by the length test below.
        if( op instanceof String ) s=op.toString();
        // &&
        if( s.startsWith("&") ) {
          DataConstraint dataConstraints[] = new DataConstraint[objs.length-1];
          for (int i=1; i<objs.length; ++i) {
            dataConstraints[i-1] = buildDataConstraint(objs[i]);
            if (dataConstraints[i-1] == null)
              return null;
          }
          return new DCBooleanExpression(dataConstraints, 1);
        }
        // ||
        else if( s.startsWith("|") ) {
          DataConstraint dataConstraints[] = new DataConstraint[objs.length-1];
          for (int i=1; i<objs.length; ++i) {
            dataConstraints[i-1] = buildDataConstraint(objs[i]);
            if (dataConstraints[i-1] == null)
              return null;
          }
          return new DCBooleanExpression(dataConstraints, 2);
        }
        // !
        else if( s.startsWith("!") ) {
	  DataConstraint dataConstraint = buildDataConstraint(objs[1]);
	  if( dataConstraint == null)
	    return null;
	  return new DCUnaryExpression(dataConstraint, 1);
        }
        // (OP VAR CON) comparisons are not rebuilt
        else if( objs.length == 3 ) {
          System.out.println("In ckeck pt++++++++++++++++++++++1");
        }else { System.out.println("Don't understand op = " + op);}
      }
      else {
        if (obj instanceof String) {
          return new DCVariable((String)obj);
        }
        else if (obj instanceof Number) {
          return new DCConstant((Number) obj);
        }
      }
      return null;
  }

  /**
   * Builds a tree from the array form and, only if that succeeds, loads it into the builder and
   * reads back the builder's version; otherwise the builder is left unchanged and a message is
   * printed.
   */
  public void setDataConstraint(Object obj)
  {
    DataConstraint dc = buildDataConstraint(obj);
    if (dc != null) {
      if( DEBUG ) {
        System.out.print("setDataConstraint: ");
        printIt(dc);
        System.out.println();
      }
      m_cb.setDataConstraint(dc);
      dc = m_cb.getDataConstraint();
      if( DEBUG ) {
        System.out.print("getDataConstraint: ");
        printIt(dc);
        System.out.println();
        (new Exception("setDataConstraint")).printStackTrace();
      }
    }
    else {
      System.out.println("Couldn't build Data Constraint");
    }
  }

  // Hooks for subclasses to react to data constraint changes
  public void dataConstraintChanged(Object obj) { }
  /**
   * Runs on every key release and item change; doCommand runs only when Enter is released.
   */
  public void dataConstraintChanged() { }
  public void doCommand() { }

  /**
   * Factory the builder uses for new rows: free-form constraints get a FreeFormComponent, and
   * everything else gets a new AdminMultiDescriptorComponent initialized with the given descriptor
   * and constraint.
   */
  public static class AdminSearchCriteriaCCF extends ConstraintCompFactory {
    DataDescProviderImpl m_ddpi;
    String[] m_operators;
    DataDescriptor m_defaultDescriptor;
    DataDescriptor[] m_descriptors;
    AdminSearchCriteria m_asc;

    public AdminSearchCriteriaCCF(AdminSearchCriteria asc, DataDescProviderImpl ddpi, DataDescriptor[] descriptors, DataDescriptor defaultDescriptor,
		         String[] operators) {
      m_asc = asc;
      m_ddpi = ddpi;
      m_operators = operators;
      m_defaultDescriptor = defaultDescriptor;
      m_descriptors = descriptors;
    }

    public ConstraintComponent createConstraintComponent(DataDescriptorProvider provider, DataDescriptor descriptor, DataConstraint constraint) {
      if( DEBUG )
        System.out.println("createConstraintComponent c="+constraint);
      if ((constraint instanceof FreeFormDataConstraint)) {
        return new FreeFormComponent();
      }
      // Uses the provider stored at construction rather than the provider argument, so every row
      // offers the columns from the initDataConstraint call that created this factory.
      AdminMultiDescriptorComponent comp =
		new AdminMultiDescriptorComponent(m_ddpi,m_asc);
      comp.initState(descriptor,constraint);
      return comp;
    }
  }
}
