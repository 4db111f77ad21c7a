package oracle.ldap.admin.common;

/** complements IAdminPropForm with relevant issues for wizard interfaces */
interface IAdminPropWizard extends IAdminPropGraphGauge {  
    // returns a list of objects defining a wizard using this interface
    static final int PR_WIZARD_OBJ_LIST    = 272696448;
    // integer attribute specifies the wizard's status.
    static final int PR_WIZARD_STATUS      = 2098305;
    // this declares a wizardKind, a wizard may be entered only once from the initial page
    static final int BASE_WIZARD         = 1;
    // this declares a wizard kind to be entered independent of the current wizard
    static final int RENTRANT_WIZARD     = 2;
    // whether the wizard has all pages that may used together with
    // this wizard
    static final int WIZARD_STATUS_HAS_ALL_PAGES
                                           = 3;
    // title of this wizard object, e.g. "Create Entry"
    static final int PR_WIZARD_TITLE       = 1049730;
    // help status of this wizard object
    static final int PR_WIZARD_HELP_STATUS = 8389763;
    // apply status of this wizard object
    static final int PR_WIZARD_APPLY_STATUS= 8389764;
    // image name of this wizard page
    static final int PR_WIZARD_PAGE_IMAGE    = 1049733;
    // whether this wizard page allows finishing the wizard
    static final int PR_WIZARD_PAGE_CAN_FINISH
                                                = 8389766;
    // return the first object of the obj list
    static final int PR_WIZARD_FIRST_OBJ       = 4195101;
    // validate the data of this wizard object
    static final int PR_WIZARD_VALIDATE    = 4195354;
    // finish the data of this wizard object (all pages)
    static final int PR_WIZARD_FINISH      = 4195355;
    // return the next object of the obj list
    static final int PR_WIZARD_NEXT_OBJ    = 4195102;
    /**
     * Unlike BASE_WIZARD, RENTRANT_WIZARD and WIZARD_STATUS_HAS_ALL_PAGES, which are small values
     * held by a property, this and the other PR_ constants are property ids. They are passed to
     * getProp/setProp and picked out by exact value.
     */
    static final int PR_WIZARD_PAGE_NULLIFY
                                           = 8389407;
}
