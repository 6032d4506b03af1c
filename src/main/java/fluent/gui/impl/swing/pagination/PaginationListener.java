/*
 * Callback for a page change, receiving the 1-based page and the page size.
 */
package fluent.gui.impl.swing.pagination;

public interface PaginationListener {

	void setPage(int pagina, int quantidadePorPagina);
}
