/*
 * Hosts a wizard inside a panel. initWizard must run first, because addPage, removeAllPages and
 * restart return without effect while there is no wizard. m_map stores each page and its content
 * container under each other, so wizard events can be turned back into the caller's view and the
 * view back into its page. Wizard callbacks go to overridable view hooks. When the finish or
 * validate hook returns false, the event is cancelled.
 */
package oracle.ldap.admin.client.common;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Image;
import java.util.Hashtable;

import oracle.ewt.event.Cancelable;
import oracle.ewt.event.HelpEvent;
import oracle.ewt.event.HelpListener;
import oracle.ewt.wizard.BaseWizard;
import oracle.ewt.wizard.ImageWizardPage;
import oracle.ewt.wizard.ReentrantWizard;
import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardListener;
import oracle.ewt.wizard.WizardPage;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.ldap.admin.client.AdminUtil;

public class AdminWizard extends AdminPanel implements  WizardListener,
                              WizardValidateListener, HelpListener
{
  /**
   * Only the value 1 gives a reentrant wizard; any other type gives a normal one.
   */
  public static final int RENTRANT_WIZARD = 1;
  public static final int NORMAL_WIZARD   = 0;

  Hashtable    m_map = new Hashtable();
  BaseWizard  _wizard;

  public AdminWizard()
  {
          super();
          AdminUtil.setBackground(this);
  }

  public void initWizard( int type, boolean bHelp, boolean bApply )
  {
    if ( type == RENTRANT_WIZARD ) {
      _wizard = new ReentrantWizard();
    }
    else {
      _wizard = new Wizard();
    }

    _wizard.addWizardListener(this);
    _wizard.addHelpListener(this);
    _wizard.setHelpAvailable(bHelp);
    _wizard.setCanApply(bApply);

    // The wizard fills the whole panel.
    this.setLayout(new BorderLayout());
    this.add("Center", _wizard);
  }

  public int getIndex()
  {
    return _wizard.getSelectedPage().getIndex();
  }

  /**
   * The argument is looked up as a container key. Unknown keys select nothing.
   */
  public void selectPage( Object userData )
  {
          WizardPage page = (WizardPage) m_map.get(userData);
          if (page != null) {
                _wizard.selectPage(page);
          }
  }

  /**
   * Needs at least one page, and the last page must be an ImageWizardPage. The image, label and
   * content are replaced in place, and the new container is mapped to that page both ways.
   */
  public void refreshWizardPageContent(Container container, Image icon, String label){
  ImageWizardPage lastPage = (ImageWizardPage) _wizard.getPageAt(_wizard.getPageCount()-1);
  lastPage.setImage(icon);
  lastPage.setLabel(label);
  lastPage.setInteractiveArea(container);
  m_map.put(lastPage, container);
  m_map.put(container, lastPage);
  _wizard.repaint();
  }

  public void addPage( Container container, Image icon, String label ) {
    if (_wizard == null) {
      return;
    }

    // The page reports validation to this panel, which feeds wizardValidatePage.
    ImageWizardPage page = new ImageWizardPage( container, icon, label );
    page.addWizardValidateListener(this);
     _wizard.addPage(page);
    m_map.put(page, container);
          m_map.put(container, page);
  }

  public void removeAllPages() {
    if (_wizard == null) {
      return;
    }

    _wizard.removeAllPages();
    // A fresh map drops all the old page and container entries together with the pages.
    m_map = new Hashtable();
  }

  /**
   * Has an effect only when the wizard is a Wizard instance; otherwise the flag is ignored and
   * getMustFinish reports false.
   */
  public void setMustFinish(boolean mustFinish) {
    if (_wizard instanceof Wizard) {
      ((Wizard) _wizard).setMustFinish(mustFinish);
    }
  }

  public boolean getMustFinish() {
    if (_wizard instanceof Wizard) {
      return ((Wizard) _wizard).getMustFinish();
    }
    return false;
  }

  public void restart() {
    if (_wizard == null) {
      return;
    }
    _wizard.restart();
  }

  public void wizardViewSelectionChanged(Object view) {}

  /**
   * Events with no page, or with a page that has no map entry, never reach the view hook.
   */
  public void wizardSelectionChanged(WizardEvent event) {
    if (event.getPage() == null) {
      return;
    }

    Object view = m_map.get(event.getPage());
    if (view != null) {
          wizardViewSelectionChanged(view);
    }
  }

  public void wizardViewApplyState() {}

  public void wizardApplyState(WizardEvent event) {
         wizardViewApplyState();
  }

  public void wizardViewCanceled() {}
  
  public void wizardCanceled(WizardEvent wizardEvent) {
   wizardViewCanceled();
  }

  public boolean wizardViewFinished2() {
    return true;
  }

  public boolean wizardViewFinished() {
    return wizardViewFinished2();
  }

  /**
   * When the hook returns false the finish is cancelled and the wizard stays open. Otherwise the
   * pages are cleared and the frame holding this panel is disposed.
   */
  public void wizardFinished(WizardEvent event) {
    if (!wizardViewFinished()) {
      ( (Cancelable) event).cancel();
    }
    else {
      removeAllPages();
      AdminUtil.getFrame(this).dispose();
    }
  }

  public boolean wizardViewValidatePage() {
    return true;
  }

  /**
   * Cancelling the event keeps the user on the current page when the view hook rejects it.
   */
  public void wizardValidatePage(WizardEvent event) {
    if (!wizardViewValidatePage()) {
       
      ( (Cancelable) event).cancel();
    }
  }

  /**
   * Called when the user presses the help button.
   */
  public void wizardViewHelpRequested() {
    ;
  }

  public void helpRequested(HelpEvent event) {
    wizardViewHelpRequested();
  }

  public int getPageCount() {
          return _wizard.getPageCount();
  }

  /**
   * The panel must be one of the containers passed to addPage or refreshWizardPageContent; any
   * other panel is ignored.
   */
  public void removePage(AdminPanel panel) {
    WizardPage page = (WizardPage) m_map.get(panel);
    if (page != null) {
      _wizard.removePage(page);
    }
  }

}
