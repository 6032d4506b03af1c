/*
 * A modal dialog, centered on its owner, that holds a FluentWizardPanel whose fechar hides the
 * dialog, so the wizard's close action dismisses it.
 */
package fluent.gui.impl.swing;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JDialog;

public class FluentWizardDialog extends JDialog {

	private FluentWizardPanel panel;

	public FluentWizardDialog(Window window, String title) {
		super(window);
		setTitle(title);
		setModal(true);
		setSize(400, 400);
		setLocationRelativeTo(window);

		final JDialog este = this;
		// The anonymous panel implements fechar by hiding this dialog.
		panel = new FluentWizardPanel(title) {
			public void fechar() {
				este.setVisible(false);
			}
		};

		setLayout(new BorderLayout());
		add(panel, BorderLayout.CENTER);
	}

	public FluentWizardPanel getWizardConf() {
		return panel;
	}

	/**
	 * A replacement panel brings its own fechar, which hides the dialog only if it is written to.
	 */
	public void setWizardConf(FluentWizardPanel panel) {
		remove(this.panel);
		this.panel = panel;
		add(this.panel, BorderLayout.CENTER);
	}

	public FluentWizardDialog setSizeF(int width, int height) {
		super.setSize(width, height);
		// Centers on the screen, not on the owner as the constructor does.
		super.setLocationRelativeTo(null);
		return this;
	}

	public FluentWizardDialog setModalF(boolean modal) {
		super.setModal(modal);
		return this;
	}

}
