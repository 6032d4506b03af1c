package fluent.gui.impl.swing.wizard;

import javax.swing.JPanel;

/**
 * One page of the wizard: its panel and the description shown in the header.
 */
public class PaginaPanel {

	private final JPanel panel;
	private final String description;

	public PaginaPanel(JPanel panel, String description) {
		this.panel = panel;
		this.description = description;
	}

	public JPanel getPanel() {
		return panel;
	}

	public String getDescription() {
		return description;
	}
}
