package fluent.gui.impl.swing.form;

/**
 * Elementos para definição do formulário.
 */

public class FluentFormConstraint {

	/**
	 * Form de 12 colunas de 45px.
	 * [45px!][45px!]
	 */
	public static final String COL_45PX = createColumns(12, "45px!");
	/**
	 * Form de 12 colunas de 80px.
	 * [80px!][80px!]
	 */
    public static final String COL_80PX = createColumns(12, "80px!");
	/**
	 * Form de 12 colunas de 100px.
	 * [100px!][100px!]
	 */
    public static final String COL_100PX = createColumns(12, "100px!");

    /**
     * Only static members, so the class is not meant to be instantiated.
     */
    private FluentFormConstraint() {
	}

    /**
	 * Cria um form com o número de colunas informado.
	 *
	 * @param number número de colunas
	 * @param column definição de cada coluna
	 * @return form constraint
	 */
	public static final String createColumns(int number, String column) {
		// Repeats the bracketed column spec. For example, (3, "45px!") gives
		// "[45px!][45px!][45px!]", and zero or a negative number gives an empty string.
		StringBuilder builder = new StringBuilder();

		for (int i = 0; i<number; i++) {
			builder.append("[").append(column).append("]");
		}
		return builder.toString();
	}
}
