/*
 * Empty PaginationListener; subclasses override setPage to react to page changes.
 */
package fluent.gui.impl.swing.pagination;

public class PaginationAdapter implements PaginationListener {

	@Override
	public void setPage(int pagina, int quantidadePorPagina) {
	}
}
