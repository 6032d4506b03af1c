package fluent.gui.impl.swing.form;

/**
 * The defaults are public mutable statics, so changing one affects every reader. Instance fields
 * are not set from them and start null or zero.
 */
public class FormItemConstraint {

	/**
	 * Valor padrão de marcador para os campos mandatórios do formulário.
	 */
	public static String MANDATORY_DEFAULT = "*";
	/**
	 * Valor padrão de marcador para os campos opcionais do formulário.
	 */
	public static String OPTIONAL_DEFAULT = "";
	/**
	 * Valor padrão do separador entre o label e o componente.
	 */
	public static String SEPARETOR_DEFAULT = ":";

	private int position;
	private int align;

	private String mandatory;
	private String optional;
	private String separetor;

	public void setPosition(int position) {
		this.position = position;
	}

	public void setAlign(int align) {
		this.align = align;
	}

	public void setMandatory(String mandatory) {
		this.mandatory = mandatory;
	}

	public void setOptional(String optional) {
		this.optional = optional;
	}

	public void setSeparetor(String separetor) {
		this.separetor = separetor;
	}
}
