/*
 * An abstract wizard that shows one page at a time in a scroll pane, with a header for the title
 * and page description above it and an ActionPanel of buttons below. paginaAtual indexes paginas;
 * voltar and proxima move it by one through setPagina(int), which lets every listener veto the
 * change, then shows the page and notifies the listeners. finalizar hands all pages to each
 * listener's finish, and subclasses supply fechar to close.
 */
package fluent.gui.impl.swing;

import fluent.gui.impl.swing.wizard.ActionPanel;
import fluent.gui.impl.swing.wizard.PaginaPanel;
import fluent.gui.impl.swing.wizard.WizardListener;

import java.awt.BorderLayout;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jdesktop.swingx.JXHeader;

public abstract class FluentWizardPanel extends FluentPanel {

	private final List<WizardListener> wizardListeners = new LinkedList<WizardListener>();
	private int paginaAtual = 0;
	private final List<PaginaPanel> paginas = new LinkedList<PaginaPanel>();

	private final JXHeader header;
	private final ActionPanel action;
	private final JScrollPane center;

	public FluentWizardPanel(String title) {
		super("wizard");
		header = new JXHeader(title, "");
		// The icon is loaded from a resource that must sit beside this class on the classpath.
		header.setIcon(new ImageIcon(FluentWizardPanel.class.getResource("wizard-icon_36.png")));

		center = new JScrollPane();
		center.setBorder(null);
		center.setViewportView(new JPanel());

		action = new ActionPanel(this);

		setLayout(new BorderLayout());
		add(header, BorderLayout.PAGE_START);
		add(center, BorderLayout.CENTER);
		add(action, BorderLayout.PAGE_END);

		// Lets the action panel set its buttons from the wizard's state while it still has no
		// pages.
		action.setButtonEnabled(this);
	}

	public abstract void fechar();

	public FluentWizardPanel setTitle(String title) {
		header.setTitle(title);
		return this;
	}

	public FluentWizardPanel addPagina(JPanel panel, String description) {
		addPagina(new PaginaPanel(panel, description));
		return this;
	}

	public FluentWizardPanel addPagina(PaginaPanel page) {
		// The first page is shown at once, without a veto check, while paginaAtual is still 0.
		// Listeners added later do not see this call.
		if (paginas.isEmpty()) {
			setPagina(page);
		}
		paginas.add(page);
		// Adding a page changes isPageLast, so the buttons are refreshed.
		action.setButtonEnabled(this);
		return this;
	}

	private void setPagina(int paginaIndex) {
		// An out-of-range index is ignored without error.
		if (paginaIndex >= this.paginas.size() || paginaIndex < 0) {
			return;
		}
		if (!canChangePage(paginaAtual, paginaIndex)) {
			return;
		}

		// The index is updated first so that listeners notified in setPagina(page) receive the new
		// index.
		setPaginaAtual(paginaIndex);
		setPagina(paginas.get(paginaIndex));
	}

	private void setPagina(PaginaPanel page) {
		center.setViewportView(page.getPanel());
		header.setDescription(page.getDescription());

		page.getPanel().requestFocusInWindow();

		// A listener's exception is printed and does not stop the others from being notified.
		for (WizardListener listener : wizardListeners) {
			if (listener != null) {
				try {
					listener.setPage(paginaAtual, page);
				} catch (Exception err) {
					err.printStackTrace();
				}
			}
		}
	}

	/**
	 * The first listener that returns false vetoes the change; a listener that throws counts as
	 * allowing it.
	 */
	private boolean canChangePage(int currentPage, int nextPage) {
		for (WizardListener listener : wizardListeners) {
			if (listener != null) {
				try {
					if (!listener.canChangePage(currentPage, nextPage)) {
						return false;
					}
				} catch (Exception err) {
					err.printStackTrace();
				}
			}
		}
		return true;
	}

	/**
	 * Returns true whenever a previous page exists, even if a listener vetoed the move.
	 */
	public boolean voltar() {
		if (this.paginaAtual - 1 < 0) {
			return false;
		}
		this.setPagina(this.paginaAtual - 1);
		return true;
	}

	public boolean proxima() {
		if (this.paginaAtual + 1 >= this.paginas.size()) {
			return false;
		}
		this.setPagina(this.paginaAtual + 1);
		return true;
	}

	public void finalizar() {
		for (WizardListener listener : getWizardListeners()) {
			if (listener != null) {
				try {
					listener.finish(getPaginas());
				} catch (Exception err) {
					err.printStackTrace();
				}
			}
		}
	}

	public int getPaginaAtual() {
		return paginaAtual;
	}

	public void setPaginaAtual(int paginaAtual) {
		this.paginaAtual = paginaAtual;
	}

	public List<PaginaPanel> getPaginas() {
		return paginas;
	}

	public boolean isPageFirst() {
		return this.paginaAtual == 0;
	}

	/**
	 * With no pages, size() - 1 is -1, so this returns false.
	 */
	public boolean isPageLast() {
		return this.paginaAtual == this.paginas.size() - 1;
	}

	public FluentWizardPanel addListener(WizardListener listener) {
		// instanceof is false for null, so a null listener is not added.
		if (listener instanceof WizardListener) {
			wizardListeners.add(listener);
		}
		return this;
	}

	public List<WizardListener> getWizardListeners() {
		return wizardListeners;
	}
	
	public FluentWizardPanel setActionNames(String cancel, String back, String next, String finish){
		this.action.setNames(cancel, back, next, finish);
		return this;
	}
}
