package fluent.gui.impl.swing.wizard;

import java.util.List;

/**
 * Told by FluentWizardPanel of its moves.
 */
public interface WizardListener {

	/**
	 * Returning false vetoes the move from page current to page next.
	 */
	boolean canChangePage(int current, int next);

	void setPage(int index, PaginaPanel page);

	void finish(List<PaginaPanel> pages);
}
