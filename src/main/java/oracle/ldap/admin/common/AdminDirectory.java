/*
 * Maintains a query form of one or more search terms, each an attribute, an operation and a value
 * stored as properties at ids PR_ATTRIBUTES+n, PR_OPERATIONS+n and PR_VALUES+n for term n. getProp
 * builds the search view once and computes the id list, choice lists, layout and row and column
 * names from m_termCount, so those answers follow the current term count. doCommand changes
 * m_termCount through the More and Less commands: it registers or deletes the per-term properties
 * and sends a PR_VISIBLE_PROPERTY_LIST change event. It also runs the search through
 * getSearchResults. The static criteria helpers treat a criterion as an Object array holding an
 * operator at index 0 followed by its operands.
 */
package oracle.ldap.admin.common;

import java.awt.GridBagConstraints;
import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;

public
class AdminDirectory extends AdminList
implements ICommandParent {
static public boolean DEBUG = false;

  // - - - - - -  commands  - - - - - - - - - - - - - - - - - - - - - - - - 

  static final int CMD_MORE                             = 1048576;
  static final int CMD_LESS                             = 1048577;
  static final int CMD_SEARCH                           = 1048578;

  // - - - - - -  properties  - - - - - - - - - - - - - - - - - - - - - - - 

  static final int PR_SEARCH                            = 4206851;
  static final int PR_SEARCH_PROPS                      = 281030916;
  static final int PR_SEARCH_VALUES                     = 275788037;
  static final int PR_SEARCH_GBC_LIST                   = 275788038;
  static final int PR_SEARCH_ROW_NAMES                  = 269496583;
  static final int PR_SEARCH_COL_NAMES                  = 269496584;

  public static final int PR_SEARCH_STRING              = 1061129;

  static public final int PR_ATTRIBUTES                 = 1061376;
  static public final int PR_OPERATIONS                 = 1061632;
  static public final int PR_VALUES                     = 1061888;

  // - - - - - -  constants  - - - - - - - - - - - - - - - - - - - - - - - - 

  static final int PR_FEWER_CMD                         = 4273408;

  // - - - - - -  messages  - - - - - - - - - - - - - - - - - - - - - - - - 

  static final int PR_STR_MORE                          = 1062401;
  static final int PR_STR_LESS                          = 1062402; 

  static final int PR_STR_MORE_DESC                     = 1062403; 
  static final int PR_STR_LESS_DESC                     = 1062404; 

  static final int PR_STR_SEARCH_CRITERIA               = 1269765; 

  static final int PR_STR_VALUE                         = 1062406; 
  static final int PR_STR_VALUE_DESC                    = 1062407; 
  static final int PR_STR_OPERATION                     = 1062408; 
  static final int PR_STR_OPERATION_DESC                = 1062409; 

  static final int PR_STR_AND_ATTRIBUTE                 = 1062416; 
  static final int PR_STR_AND_ATTRIBUTE_DESC            = 1062417; 

  static final int PR_STR_SEARCH                        = 1062418; 
  static final int PR_STR_SEARCH_DESC                   = 1062419; 

  // - - - - - -  message table  - - - - - - - - - - - - - - - - - - - - - - 

public void registerMessages() {
  super.registerMessages();

  // The value, operation and attribute texts are registered first because the property
  // registrations below read them back through getMessage.
  registerMessage(	PR_STR_VALUE, 				 	"Value");
  registerMessage(	PR_STR_VALUE_DESC, 				"The query value for chosen attribute.");
  registerMessage(	PR_STR_OPERATION, 				"Operation");
  registerMessage(	PR_STR_OPERATION_DESC, 		  	"The operation preform when comparing attribute to a value.");
  registerMessage(	PR_STR_AND_ATTRIBUTE, 			"Attribute");
  registerMessage(	PR_STR_AND_ATTRIBUTE_DESC, 		"The attribute to query.");

  // Register properties using the messages registered above.
  if (!getUseCriteria()) {
    // In term mode only term 0's three properties are registered here. Later terms get numbered
    // labels in doCommand on CMD_MORE.
    registerProp(PR_ATTRIBUTES, 		"Attribute",						getMessage(PR_STR_AND_ATTRIBUTE_DESC));
    registerProp(PR_VALUES, 			getMessage(PR_STR_VALUE), 			getMessage(PR_STR_VALUE_DESC));
    registerProp(PR_OPERATIONS, 		getMessage(PR_STR_OPERATION), 		getMessage(PR_STR_OPERATION_DESC));
  }
  else {
    // In criteria mode a single free-text search string takes the place of all per-term
    // properties.
    registerProp(PR_SEARCH_STRING,		"Search String","");
  }
  registerProp(PR_SEARCH,				"",									"The search criteria.");

  registerMessage(	PR_STR_MORE, 					"More");
  registerMessage(	PR_STR_LESS, 					"Less");
  registerMessage(	PR_STR_MORE_DESC, 				"Increase search criteria by one term");
  registerMessage(	PR_STR_LESS_DESC, 				"Decrease search criteria by one term");
  registerMessage(	PR_STR_SEARCH, 				    ClientLang.getStrSearch());
  registerMessage(	PR_STR_SEARCH_DESC, 			ClientLang.getStrSearchDescp());
  registerMessage(	PR_STR_SEARCH_CRITERIA, 		ClientLang.getStrSearchCriteria());

}

  // - - - - - -  properties  - - - - - - - - - - - - - - - - - - - - - - - 

  public int m_termCount = 1;
  /**
   * Search view created on the first PR_SEARCH request and returned unchanged on every later one.
   */
  AdminPropView m_apv;

  // - - - - - -  options  - - - - - - - - - - - - - - - - - - - - - - - - 

  public String 		m_defaultAttr;
  public String 		m_defaultOp;
  /**
   * Holds the single Search command built by the constructor. It is served as
   * PR_GRID_VIEW_COMMAND_LIST and attached to the search view as its save command.
   */
  public IAdminProp[] 	m_cmdSearch;

  // - - - - - -  constructor  - - - - - - - - - - - - - - - - - - - - - - - 

  public AdminDirectory() {
  }

  /**
   * Constructor.
   *
   * @param   String		defaultAttr The default attribute to be used when a new term is created.
   * @param   String		defaultOp	The default operator that will be used when a new term is created.
   */
  public AdminDirectory(IAdminProp prop, String defaultAttr, String defaultOp) {
    super  (prop);
	m_defaultAttr = defaultAttr;
	m_defaultOp	  = defaultOp;
	// Seeds term 0 with the default attribute, the default operator and an empty value before any
	// view asks for it.
	initValue(0);
	try {
	  m_cmdSearch	= new IAdminProp[1];
	  int i = 0;
  	  // i counts the filled slots, so m_cmdSearch[i-1] below is the command that was just stored.
  	  m_cmdSearch[i++] = new CommandProp (
	    this, CMD_SEARCH, getMessage(PR_STR_SEARCH),
		getMessage(PR_STR_SEARCH)+"...",
 	    "images/search.gif");
	  m_cmdSearch[i-1].setProp(PR_GRID_VIEW_COMMAND_STATUS,new Integer(1));
	  m_cmdSearch[i-1].setProp(PR_CMD_STATUS,new Integer(4));

	} catch (Exception e) {
	  unexpectedException(e);
    }
  }

  // - - - - - - prop action - - - - - - - - - - - - - - - - - - - - - - - - 

  /**
   * Get the value associated with  a property.
   *
   * @param 	int		propid	The property id
   * @return	the property value.
   *
   */
  public Object getProp(int propid) throws PropertyException {
    Object value;
    GridBagConstraints[] ar_gbc = null;
    GridBagConstraints col;
    int[] ai = null;
    int    row_base = 0;
    int    idx      = 0;

	// Answers the term-form properties from current state. Any id not listed falls through to the
	// superclass.
	switch(propid) {
	  case PR_CRITERIA_DEFAULT_ATTR:				return m_defaultAttr;
	  case PR_CRITERIA_DEFAULT_OP:				return m_defaultOp;
	  case PR_TABLE_STATUS: 			return new Integer(64);
	  case PR_GRID_VIEW_STATUS:				return new Integer(2051);
	  // Always reports that the node can have children, uses a query view and is connected.
	  // STATUS_HAS_CHILDREN is added only when countChildren is nonzero.
	  case PR_STATUS:				return new Integer((countChildren()!=0 ? STATUS_HAS_CHILDREN : 0) | STATUS_CAN_HAVE_CHILDREN | STATUS_USE_QUERY_VIEW | STATUS_CONNECTED);
	  case PR_SEARCH:
	    // The search view is built once and then reused.
	    if (m_apv==null) {
	      // viewProps and viewValues are written position for position. The More/Less command pair
	      // sits opposite PR_GRID_VIEW_COMMAND_LIST, and the criteria title sits opposite both
	      // title ids.
	      int[] viewProps = {PR_GRID_VIEW_COMMAND_LIST, PR_COMMAND_LIST, PR_STATUS, PR_GRID_VIEW_GROUP_TITLE, PR_GRID_VIEW_STATUS, PR_CRITERIA_GROUP_TITLE};
	      IAdminProp[] cmds = new IAdminProp[2];
	      cmds[idx++] = new CommandProp(this, CMD_MORE, getMessage(PR_STR_MORE), getMessage(PR_STR_MORE_DESC), CommandProp.CMD_BUTTON);
	      cmds[idx++] = new CommandProp(this, CMD_LESS, getMessage(PR_STR_LESS), getMessage(PR_STR_LESS_DESC), CommandProp.CMD_BUTTON);
	      // The More command keeps a link to the Less command under PR_FEWER_CMD, so doCommand can
	      // enable Less when a second term is added.
	      cmds[0].setProp(PR_FEWER_CMD, cmds[1]);
	      // Less starts disabled while only one term exists, since doCommand never removes the
	      // last term.
	      cmds[1].setProp(PR_ENABLED, m_termCount==1 ? Boolean.FALSE : Boolean.TRUE);
	      Object[] viewValues = {cmds, null, getUseCriteria() ? new Integer(12) : new Integer(8196),
	          getMessage(PR_STR_SEARCH_CRITERIA), new Integer(18480), getMessage(PR_STR_SEARCH_CRITERIA)};
	      int[] subProps = {PR_VISIBLE_PROPERTY_LIST, PR_VISIBLE_PROPERTY_LIST_OF_VALUES, PR_VISIBLE_PROPERTY_GBC_LIST, PR_GRID_VIEW_TABLE_ROW_NAMES, PR_GRID_VIEW_TABLE_COL_NAMES};
	      // Maps the view's visible-list, list-of-values, layout and row/column-name ids to this
	      // object's PR_SEARCH_* ids, which the cases below answer.
	      int[] subValues = {PR_SEARCH_PROPS, PR_SEARCH_VALUES, PR_SEARCH_GBC_LIST,
	          PR_SEARCH_ROW_NAMES, PR_SEARCH_COL_NAMES};
	      m_apv = new AdminPropView(this, viewProps, viewValues, subProps, subValues);
	      if (getUseCriteria())
	        m_apv.setSaveCommand(m_cmdSearch[0], 1);
	      else
	        m_apv.setSaveCommand(m_cmdSearch[0]);
	      m_apv.setEventPropagation(false);
	    }
	    return m_apv;
	  case PR_SEARCH_VALUES:
	    // Takes the visible id list and gives each attribute id and operation id its choice list;
	    // value ids get null. Masking off the low byte maps a term id back to its base:
	    // PR_OPERATIONS+2 is 1061634, and 1061634 & 0xFFFFFF00 is 1061632, which is PR_OPERATIONS.
	    // This holds while term indexes stay below 256.
	    value = getProp(propid==PR_SEARCH_VALUES? PR_SEARCH_PROPS : PR_VISIBLE_PROPERTY_LIST);
		int[] ids = (int[])value;
		if (ids==null)
		  return null;
		Object[] o = new Object[ids.length];
		for (int xi=0; xi<ids.length; xi++) {
		  o[xi] = null;
		  if ((ids[xi] & 0xFFFFFF00) == PR_OPERATIONS)
		    o[xi] = getOperationNames();
		  else
		    if ((ids[xi] & 0xFFFFFF00) == PR_ATTRIBUTES)
			  o[xi] = getAttributeNames();
		}
        return o;

	  case PR_CRITERIA_ATTRIBUTES: return getAttributeNames();
	  case PR_CRITERIA_OPERATIONS: return getOperationNames();
	  case PR_GRID_VIEW_COMMAND_LIST: return m_cmdSearch;


	  case PR_SEARCH_GBC_LIST:
		switch (propid) {
		  case 0: {

		    if (ar_gbc==null) ar_gbc = new GridBagConstraints[6*m_termCount];
			// Each term fills six slots on row row_base+ix: constraints at gridx 0, 1, 2 and 3,
			// with null in the third and fifth slots. Columns 1 and 3 split spare width 0.4 to
			// 0.6. Only the last row's gridx 2 entry has weighty 1, which sends spare height below
			// the final term.
			for (int ix=0; ix<m_termCount; ix++) {
              ar_gbc[idx++] = col = new GridBagConstraints();
  			  col.gridx=0; col.gridy=row_base+ix;
			  col.insets.right=5; col.fill=GridBagConstraints.NONE;
  			  col.anchor=GridBagConstraints.NORTHEAST;
			  col.gridwidth=1;    col.weightx=0.; col.weighty=0.;
              ar_gbc[idx++] = col = new GridBagConstraints();
  			  col.gridx=1; col.gridy=row_base+ix;
			  col.fill=GridBagConstraints.HORIZONTAL;
  			  col.anchor=GridBagConstraints.NORTHWEST;
			  col.gridwidth=1;    col.weightx=0.4; col.weighty=0.;
              ar_gbc[idx++] = null;

              ar_gbc[idx++] = col = new GridBagConstraints();
  			  col.gridx=2; col.gridy=row_base+ix;
			  col.fill=GridBagConstraints.NONE;
  			  col.anchor=GridBagConstraints.NORTHWEST;
			  col.gridwidth=1;    col.weightx=0.;
			  if(ix==m_termCount-1)
			    col.weighty=1.;
			  else
    			col.weighty=0.;
              ar_gbc[idx++] = null;

              ar_gbc[idx++] = col = new GridBagConstraints();
  			  col.gridx=3; col.gridy=row_base+ix;
			  col.fill=GridBagConstraints.HORIZONTAL;
  			  col.anchor=GridBagConstraints.NORTHWEST;
			  col.gridwidth=1;    col.weightx=0.6; col.weighty=0.;
			}
			value = ar_gbc;
		  }	break;
		  default: value = null;
		}
	    return value;

	  case PR_SEARCH_COL_NAMES:
		return new String[]{"Attribute", "Operation", "Value"};
      case PR_SEARCH_ROW_NAMES:

		{
		  // The first row is unlabeled and each later row reads And, so three terms give "", And,
		  // And. doCommand and resetQueryCriteria never take m_termCount below 1, so names[0]
		  // exists.
		  String[] names = new String[m_termCount];
		  names[0] = "";
		  for (int xi=1; xi<m_termCount; xi++) {
			names[xi] = "And";
		  }
		  return names;
		}

	  case PR_SEARCH_PROPS:
		 // Criteria mode shows only the single search-string property.
		 if(getUseCriteria())
		 {
	 	   int[] prSearchString = new int[1];
	  	   prSearchString[0] = PR_SEARCH_STRING;
		   return prSearchString;
		 }
		 if (ai==null) ai = new int[3*m_termCount];
		 // Three ids per term in attribute, operation, value order. Two terms give PR_ATTRIBUTES,
		 // PR_OPERATIONS, PR_VALUES, PR_ATTRIBUTES+1, PR_OPERATIONS+1, PR_VALUES+1.
		 for (int ix=0; ix<m_termCount; ix++) {
		   ai[idx++] = PR_ATTRIBUTES + ix;
		   ai[idx++] = PR_OPERATIONS + ix;
		   ai[idx++] = PR_VALUES     + ix;
		 }
		 return ai;
	  default:
		return super.getProp(propid);
	}
  }

  // - - - - - - initial value - - - - - - - - - - - - - - - - - -

  public void initValue(int id) {
    // Criteria mode keeps no per-term properties, so there is nothing to seed.
    if (getUseCriteria())
	{
      return;
    }
    try {
	  // Seeds term id with the defaults. A PropertyException is reported through
	  // unexpectedException rather than thrown to the caller.
	  setProp(PR_ATTRIBUTES+id, m_defaultAttr);
  	  setProp(PR_OPERATIONS+id, m_defaultOp);
  	  setProp(PR_VALUES	   +id, "");
	} catch(PropertyException e) {
	  unexpectedException(e);
	};
  }

  // - - - - - - actions - - - - - - - - - - - - - - - - - - - - - - - 

  /**
   * Runs the command.
   */
  public IAdminProp doCommand(IAdminProp cmd)
  throws PropertyException {
	try {
	  int command=(Integer)cmd.getProp(PR_CMD_ID);
      if (command==CMD_MORE) {
		// Ids are zero-based, so the current count is the next free term index. The labels carry
		// that index: adding the second term registers PR_ATTRIBUTES+1 labelled Attribute1.
		registerProp(PR_ATTRIBUTES+m_termCount, getMessage(PR_STR_AND_ATTRIBUTE)+
			m_termCount, getMessage(PR_STR_AND_ATTRIBUTE_DESC));
		registerProp(PR_OPERATIONS+m_termCount, getMessage(PR_STR_OPERATION)+
			m_termCount, getMessage(PR_STR_OPERATION_DESC));
		registerProp(PR_VALUES+m_termCount, getMessage(PR_STR_VALUE)+
			m_termCount, getMessage(PR_STR_VALUE_DESC));
  		initValue(m_termCount);

		// Going from one term to two is the only step that enables Less. The Less command is
		// reached through the PR_FEWER_CMD link set when the view was built.
		if (m_termCount==1) {
	      IAdminProp cmdLess=(IAdminProp)cmd.getProp(PR_FEWER_CMD);
	      if (cmdLess!=null) {
			cmdLess.setProp(PR_ENABLED,Boolean.TRUE);
	      }
		}
		// update m_termCount before notifying changes
		m_termCount++;
        // Sent after the increment, so a listener re-reading PR_SEARCH_PROPS gets the new term's
        // three ids.
        sendAdminPropertyChangeEvents(PR_VISIBLE_PROPERTY_LIST, null);
		return null;
      }
      if (command==CMD_LESS) {
		// Decrementing first turns the count into the index of the highest term, which is then
		// deleted. At one term nothing happens, and Less disables itself once one term remains.
		if (m_termCount>1) {
		  m_termCount--;
		  deleteProp(PR_ATTRIBUTES+m_termCount);
		  deleteProp(PR_OPERATIONS+m_termCount);
		  deleteProp(PR_VALUES+m_termCount);
          sendAdminPropertyChangeEvents(PR_VISIBLE_PROPERTY_LIST, null);

		  if (m_termCount==1) {
			cmd.setProp(PR_ENABLED, Boolean.FALSE);
		  }
		}
		return null;
	  }
	  if (command==CMD_SEARCH)
	  {
	    return getSearchResults(cmd);
	  }
	  return null;
	} catch(PropertyException e) {
	  // PropertyExceptions pass through unchanged. Any other failure, such as a command id that is
	  // not an Integer, is wrapped in a PropertyException.
	  throw e;
	} catch (Exception e) {
	  throw new PropertyException(e);
    }
  }

  /**
    * Resets the query criteria to the first term
    * only.
	*
	* @param	boolean		sendEvents	Notify listeners of reset.
    */

  public void resetQueryCriteria(boolean sendEvents) throws PropertyException {
	// Deletes terms from the highest index down until only term 0 remains. Term 0's values are
	// kept.
	if(m_termCount <=1)
	  return;
	while (m_termCount>1) {
	  m_termCount--;
	  deleteProp(PR_ATTRIBUTES+m_termCount);
	  deleteProp(PR_OPERATIONS+m_termCount);
	  deleteProp(PR_VALUES+m_termCount);
  	}
	// A single change event goes out after all deletions, and only when sendEvents is true.
	if(sendEvents)
	 sendAdminPropertyChangeEvents(PR_VISIBLE_PROPERTY_LIST, null);
  }

  public void saveChanges(int level)
  throws SaveChangeException {
    // Saving only passes this object and the class DEBUG flag to handleLOVNotification.
    handleLOVNotification(this,DEBUG);
  }

  /**
    * Returns the attribute names offered for a term.
	*/
  public String[] getAttributeNames()
  throws PropertyException {
	// Fixed two-name list, served both per attribute term and as PR_CRITERIA_ATTRIBUTES.
	return new String[]{"First","Last"};
  }

  /**
    * Returns the operation names offered for a term.
	*/
  public String[] getOperationNames() {
	// Fixed two-name list, served both per operation term and as PR_CRITERIA_OPERATIONS.
	return new String[]{"Equal","Begins with"};
  }

  public IAdminProp getSearchResults(IAdminProp cmd)
  throws PropertyException {

	((CommandProp)cmd).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE,null);
	// The search runs between two status-message events on the command: null before and "finish"
	// after. On failure "finish" is still sent before the exception is rethrown. cmd must be a
	// CommandProp.
	try{
		doSearch();
	}
	catch(PropertyException pe)
	{
		((CommandProp)cmd).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE,"finish");
		throw pe;
	}
	((CommandProp)cmd).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE,"finish");
	return null;
  }

  public void doSearch()throws PropertyException
  {
	// Reads each term's attribute, operation and value in index order and prints one line per term
	// to standard output.
	String 	attr[] 	= new String[m_termCount];
	String  op[]   	= new String[m_termCount];
	String  value[]	= new String[m_termCount];
	try {
		for(int i=0;i<m_termCount;i++)
		{
			attr[i]  = (String)getProp(PR_ATTRIBUTES+i);
			op[i]	 = (String)getProp(PR_OPERATIONS+i);
			value[i] = (String)getProp(PR_VALUES+i);
			System.out.println(attr[i]+" "+op[i]+" "+value[i]);
		}

	}
	catch(PropertyException pe)
	{
		// A read failure is rethrown as a new PropertyException that carries only the original
		// message.
		throw new PropertyException(pe.getMessage());
	}

  }
  // - - - - - -  get/set Options  - - - - - - - - - - - - - - - - - - - - - - - - - -

  public boolean getUseCriteria()
  {
    // Fixes this class to term mode, so every getUseCriteria branch here takes its term path.
    return false;
  }

  static public void main(String[] args) {

    // Opens the form standalone with no parent prop and the literal defaults attr and op.
    AdminUtil.editStandalone(new AdminDirectory(null, "attr", "op"),null);

  }

  // - - - - - - - - static utility methods - - -

  public static Object criteriaGetOperator(Object criteria)
  {
	  // A non-array or an empty array gives null.
	  if(criteria instanceof Object[])
	  {
	    Object [] o = (Object[])criteria;
	    if(o.length>0)
        {
    	  return o[0];
        }
      }
	  return null;
  }
  public static void criteriaSetOperator(Object criteria, Object operator)
  {
	  // Writes into the given array in place. Non-arrays and empty arrays are left unchanged.
	  if(criteria instanceof Object[])
	  {
		Object[] o = (Object[])criteria;
		if(o.length>0)
		{
		  o[0] = operator;
		}
	  }
  }
  public static Object[] criteriaGetArgs(Object criteria)
  {
	  if(criteria instanceof Object[])
	  {
	    Object [] o = (Object[])criteria;
	    // Copies the operands into a new array one shorter: {op, a, b} gives {a, b}. An
	    // operator-only array or a non-array gives null, not an empty array.
	    if(o.length>1)
        {
		  Object[] p = new Object[o.length-1];
		  for(int i=1;i<o.length;i++)
		  {
            p[i-1]=o[i];
          }
	      return p;
		}
      }
	  return null;

  }
  public static Object criteriaGetOperand(Object criteria, int operandId)
  {
    // Operand ids are zero-based and shifted past the operator, so operand 0 is element 1. Ids
    // past the end give null.
    operandId++;
	if(criteria instanceof Object[])
	{
	  Object [] o = (Object[])criteria;
	  if(operandId<o.length)
	 	  return o[operandId];
	}
	return null;
  }
  public static void criteriaSetOperand(Object criteria, int operandId,
                                 Object value){
    // Uses the same shift as criteriaGetOperand. Ids past the end are ignored.
    operandId++;
	if(criteria instanceof Object[])
	{
		Object[] o = (Object[])criteria;
		if(operandId<o.length)
			o[operandId] = value;
	}
  }
  public static int criteriaGetArity(Object criteria)
  {
	if(criteria instanceof Object[])
	{
	  // Counts the elements less the operator, so an empty array gives -1 and a non-array gives 0.
	  return ((Object[])criteria).length-1;
	}
	return 0;
  }
  public static Object criteriaClone(Object criteria)
  {
	  // Shallow copy: the new array shares the same element objects. A non-array is returned as
	  // is.
	  if(criteria instanceof Object[])
	  {
		  Object[] o 		= (Object[])criteria;
		  Object[] newObj = new Object[o.length];
		  for(int i=0;i<o.length;i++)
		  {
				newObj[i] = o[i];
          }
		  return newObj;
       }
       return criteria;
  }
  public static Object criteriaCreate(String ID, Vector o)
  {
	  // Builds {ID, o[0], o[1], ...}, the layout that criteriaGetOperator and criteriaGetArgs take
	  // apart. o must not be null.
	  int size 		  = o.size();
	  Object[] retObj = new Object[size+1];
	  retObj[0]		  = ID;
	  for(int i=0;i<size;i++)
	  {
		retObj[i+1] = o.elementAt(i);
	  }
	  return retObj;
  }



}
