/*
 * Declares an empty class with no fields or methods.
 */
package fluent.gui.impl.swing.pagination;

public class QuantidadePorPaginaJDialog {
}
