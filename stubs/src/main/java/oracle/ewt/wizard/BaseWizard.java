// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

import oracle.ewt.event.HelpEvent;
import oracle.ewt.event.HelpListener;
import oracle.ewt.lwAWT.LWComponent;

/**
 * A wizard: the selected page above Back, Next, Finish, Cancel (and Apply, Help when asked for).
 * Next and Finish first ask the page's validate listeners; Finish then tells the wizard
 * listeners, any of which may cancel it.
 */
public class BaseWizard extends LWComponent
{
  final Vector _pages = new Vector();
  private final Vector _listeners = new Vector();
  private final Vector _helpListeners = new Vector();
  private final JPanel _pageArea = new JPanel(new BorderLayout());
  private final JButton _back = new JButton("< Back");
  private final JButton _next = new JButton("Next >");
  private final JButton _finish = new JButton("Finish");
  private final JButton _cancel = new JButton("Cancel");
  private final JButton _apply = new JButton("Apply");
  private final JButton _help = new JButton("Help");
  private WizardPage _selected;

  public BaseWizard()
  {
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton[] all = { _back, _next, _finish, _cancel, _apply, _help };
    ActionListener press = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _pressed(e.getSource());
      }
    };
    for (int i = 0; i < all.length; i++)
    {
      all[i].addActionListener(press);
      buttons.add(all[i]);
    }
    _apply.setVisible(false);
    _help.setVisible(false);
    _back.setEnabled(false);
    _next.setEnabled(false);
    _finish.setEnabled(false);
    super.setLayout(new BorderLayout());
    super.add(_pageArea, BorderLayout.CENTER);
    super.add(buttons, BorderLayout.SOUTH);
  }

  public void addWizardListener(WizardListener listener)
  {
    _listeners.addElement(listener);
  }

  public void addHelpListener(HelpListener listener)
  {
    _helpListeners.addElement(listener);
  }

  public void setHelpAvailable(boolean available)
  {
    _help.setVisible(available);
  }

  public void setCanApply(boolean canApply)
  {
    _apply.setVisible(canApply);
  }

  /** Appends a page; the first page is shown at once (restart() announces it). */
  public void addPage(WizardPage page)
  {
    page._wizard = this;
    _pages.addElement(page);
    if (_selected == null)
      _show(page);
    updateButtons();
  }

  public void removePage(WizardPage page)
  {
    int index = _pages.indexOf(page);
    if (index < 0)
      return;
    _pages.removeElementAt(index);
    page._wizard = null;
    if (page == _selected)
    {
      _show(null);
      if (!_pages.isEmpty())
        selectPage(getPageAt(Math.min(index, _pages.size() - 1)));
    }
    updateButtons();
  }

  public void removeAllPages()
  {
    for (int i = 0; i < _pages.size(); i++)
      getPageAt(i)._wizard = null;
    _pages.removeAllElements();
    _show(null);
    updateButtons();
  }

  public WizardPage getPageAt(int index)
  {
    return (WizardPage)_pages.elementAt(index);
  }

  public int getPageCount()
  {
    return _pages.size();
  }

  public WizardPage getSelectedPage()
  {
    return _selected;
  }

  /** Shows page and tells the wizard listeners (if it was not already shown). */
  public void selectPage(WizardPage page)
  {
    if (page == _selected || !_pages.contains(page))
      return;
    _show(page);
    updateButtons();
    _fire(0, new WizardEvent(this, page));
  }

  /** Goes back to the first page and tells the wizard listeners. */
  public void restart()
  {
    if (_pages.isEmpty())
      return;
    _show(getPageAt(0));
    updateButtons();
    _fire(0, new WizardEvent(this, _selected));
  }

  /** Whether Finish is available now. */
  boolean canFinish()
  {
    return _selected != null;
  }

  void updateButtons()
  {
    int index = (_selected == null) ? -1 : _pages.indexOf(_selected);
    _back.setEnabled(index > 0);
    _next.setEnabled(index >= 0 && index < _pages.size() - 1);
    _finish.setEnabled(canFinish());
  }

  private void _show(WizardPage page)
  {
    _selected = page;
    _pageArea.removeAll();
    if (page != null)
      _pageArea.add(page, BorderLayout.CENTER);
    _pageArea.revalidate();
    _pageArea.repaint();
  }

  private void _pressed(Object button)
  {
    WizardPage page = _selected;
    int index = (page == null) ? -1 : _pages.indexOf(page);
    if (button == _back && index > 0)
      selectPage(getPageAt(index - 1));
    else if (button == _next && page != null && page._validatePage(this))
    {
      index = _pages.indexOf(_selected);
      if (index >= 0 && index < _pages.size() - 1)
        selectPage(getPageAt(index + 1));
    }
    else if (button == _finish && (page == null || page._validatePage(this)))
      _fire(3, new WizardEvent(this, page));
    else if (button == _cancel)
      _fire(2, new WizardEvent(this, page));
    else if (button == _apply)
      _fire(1, new WizardEvent(this, page));
    else if (button == _help)
    {
      HelpEvent event = new HelpEvent(this);
      Object[] listeners = _helpListeners.toArray();
      for (int i = 0; i < listeners.length; i++)
        ((HelpListener)listeners[i]).helpRequested(event);
    }
  }

  /** 0 selection changed, 1 apply, 2 canceled, 3 finished. */
  private void _fire(int what, WizardEvent event)
  {
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      WizardListener l = (WizardListener)listeners[i];
      if (what == 0)
        l.wizardSelectionChanged(event);
      else if (what == 1)
        l.wizardApplyState(event);
      else if (what == 2)
        l.wizardCanceled(event);
      else
        l.wizardFinished(event);
    }
  }
}
