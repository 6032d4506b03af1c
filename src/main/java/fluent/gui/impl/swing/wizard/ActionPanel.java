/*
 * Lays out four buttons aligned right and routes each click to the FluentWizardPanel given at
 * construction. Voltar and Próximo move the page and then recompute enablement; Finalizar runs the
 * wizard's finish and then closes it, and Cancelar only closes. The constructor does not call
 * setButtonEnabled, so all four start enabled until it is called.
 */
package fluent.gui.impl.swing.wizard;

import fluent.gui.FluentGUI;
import fluent.gui.impl.swing.FluentButton;
import fluent.gui.impl.swing.FluentWizardPanel;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * The wizard's row of buttons. Each move updates which of them are enabled.
 */
public class ActionPanel extends JPanel {

	private final FluentButton cancelar;
	private final FluentButton voltar;
	private final FluentButton proximo;
	private final FluentButton finalizar;

	public ActionPanel(final FluentWizardPanel wizard) {
		super(new FlowLayout(FlowLayout.RIGHT));

		cancelar = FluentGUI.createButton("Cancelar").addListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				wizard.fechar();
			}
		});
		voltar = FluentGUI.createButton("Voltar").addListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				wizard.voltar();
				setButtonEnabled(wizard);
			}
		});
		proximo = FluentGUI.createButton("Próximo").addListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				wizard.proxima();
				setButtonEnabled(wizard);
			}
		});
		finalizar = FluentGUI.createButton("Finalizar").addListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				wizard.finalizar();
				wizard.fechar();
			}
		});

		add(cancelar);
		add(voltar);
		add(proximo);
		add(finalizar);
	}

	/**
	 * Enablement follows the page position: in a one-page wizard the first page is also the last,
	 * so only Finalizar and the untouched Cancelar stay enabled.
	 */
	public void setButtonEnabled(FluentWizardPanel wizard) {
		voltar.setEnabled(!wizard.isPageFirst());
		proximo.setEnabled(!wizard.isPageLast());
		finalizar.setEnabled(wizard.isPageLast());
	}

	/**
	 * Passes each text to its button's setValue, in the order the buttons are laid out.
	 */
	public void setNames(String cancel, String back, String next, String finish) {
		cancelar.setValue(cancel);
		voltar.setValue(back);
		proximo.setValue(next);
		finalizar.setValue(finish);
	}
}
