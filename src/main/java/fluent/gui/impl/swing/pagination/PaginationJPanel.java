/*
 * Swing pager bar laid out in one MigLayout row: first, previous, a current-page field, " de ",
 * the total label, next and last. Every way of moving goes through executePaginationListener:
 * buttons, their Alt shortcuts, and Enter or focus loss in the field. It clamps the page to
 * 1..paginaTotal, refreshes the buttons and the field, then notifies listeners later on the event
 * dispatch thread. setPaginaTotal and setPaginaAtual update state and view without notifying
 * anyone. Children are looked up again by name through getComponentByName, so init must add them
 * before setEnabledButtons runs.
 */
package fluent.gui.impl.swing.pagination;

import fluent.gui.FluentGUI;
import fluent.gui.impl.swing.FluentButton;
import fluent.gui.impl.swing.FluentInput;
import fluent.gui.impl.swing.FluentPanel;
import fluent.gui.impl.swing.util.ConvertUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXLabel;

public class PaginationJPanel extends FluentPanel {

	/**
	 * Listeners are called in the order they were added; adding the same one twice means it is
	 * called twice.
	 */
	private List<PaginationListener> paginationListeners;

	/**
	 * Pages are 1-based. Current and total both start at 1, so all four buttons start disabled.
	 */
	private int paginaAtual = 1;
	private int paginaTotal = 1;
	/**
	 * Page size passed along to listeners; nothing here uses it to compute the page count.
	 */
	private int quantidadePorPagina = 30;

	private JXLabel totalLabel;

	public PaginationJPanel(final String name) {
		super(name);
		init();
	}

	private void init() {
		paginationListeners = new LinkedList<PaginationListener>();

		this.setOpaque(false);
		this.setLayout(new MigLayout());

		this.add(this.createFirst());
		this.add(this.createBefore());
		// "width 40!" fixes the page field at 40 pixels.
		this.add(createInput(),"width 40!");
		this.add(FluentGUI.createLabel(" de "));
		// The placeholder text is replaced with "1" below, matching paginaTotal's initial value.
		this.add(totalLabel = FluentGUI.createLabel("paginaTotal"));
		this.add(this.createNext());
		this.add(this.createLast());
		
		totalLabel.setText("1");
		
		// Must run after the adds above, because it finds the buttons by name.
		this.setEnabledButtons();
	}


	private FluentButton createFirst() {
		return FluentGUI.createButton("first").setValue("").setImage(getImage("first.png"))
				.setShortcut(KeyStroke.getKeyStroke("alt HOME")).setToolTip("Selecionar primeira página (ALT + HOME)")
				.setBorderF(null).setFocusableF(false).setContentAreaFilledF(false).setBorderPaintedF(false)
				.addListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// Fires even on page 1, so listeners are notified again with page 1.
						executePaginationListener(1);
					}
				});
	}

	private FluentButton createBefore() {
		return FluentGUI.createButton("before").setValue("").setImage(getImage("before.png"))
				.setShortcut(KeyStroke.getKeyStroke("alt LEFT")).setToolTip("Selecionar a página anterior (ALT + ESQUERDA)")
				.setBorderF(null).setFocusableF(false).setContentAreaFilledF(false).setBorderPaintedF(false)
				.addListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// On page 1 this does nothing and notifies no one.
						if((paginaAtual - 1) >= 1) {
							executePaginationListener(paginaAtual - 1);
						}
					}
				});
	}

	private FluentButton createNext() {
		return FluentGUI.createButton("next").setValue("").setImage(getImage("next.png"))
				.setShortcut(KeyStroke.getKeyStroke("alt RIGHT")).setToolTip("Selecionar a próxima página (ALT + DIREITA)")
				.setBorderF(null).setFocusableF(false).setContentAreaFilledF(false).setBorderPaintedF(false)
				.addListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// On the last page this does nothing and notifies no one.
						if((paginaAtual + 1) <= paginaTotal) {
							executePaginationListener(paginaAtual + 1);
						}
					}
				});
	}

	private FluentButton createLast() {
		return FluentGUI.createButton("last").setValue("").setImage(getImage("last.png"))
			.setShortcut(KeyStroke.getKeyStroke("alt END")).setToolTip("Selecionar a última página (ALT + END)")
			.setBorderF(null).setFocusableF(false).setContentAreaFilledF(false).setBorderPaintedF(false)
			.addListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Fires even when already on the last page, so listeners are notified
                        // again.
                        executePaginationListener(paginaTotal);
                    }
            });
	}


	private FluentInput createInput() {
		final FluentInput text = FluentGUI.createInput("pagina_atual");
		text.setToolTip("Página Atual (ALT + DOWN)");
		text.setShortcut(KeyStroke.getKeyStroke("alt DOWN"));
		text.setValueClass(Integer.class);
		text.setHorizontalAlignment(JTextField.CENTER);
		text.setValue("1");
		text.addListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// Leaving the field only notifies when the typed page differs from the current
				// one.
				if(paginaAtual != text.getValueInt()) {
					executePaginationListener(text.getValueInt());
				}
			}
		});
		text.addListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Enter always notifies, even for the current page; out-of-range input is
					// clamped, e.g. 99 with 5 pages becomes 5.
					executePaginationListener(text.getValueInt());
					e.getComponent().requestFocus();
				}
			}
		});
		return text;
	}


	private ImageIcon getImage(String name) {
		try {
			// Loads the image from the classpath next to this class. If it is missing, the
			// exception is printed and null is returned.
			return new ImageIcon(PaginationJPanel.class.getResource(name));
		}catch (Exception err) {
			err.printStackTrace();
			return null;
		}
	}

	/**
	 * Same as addPaginationListener, but returns this for chaining.
	 */
	public PaginationJPanel addListener(PaginationListener listener) {
		this.paginationListeners.add(listener);
		return this;
	}

	public void addPaginationListener(PaginationListener listener) {
		this.paginationListeners.add(listener);
	}

	/**
	 * Copies into a new array, so changing the array leaves the registered list alone.
	 */
	public PaginationListener[] getPaginationListener() {
		PaginationListener[] array = new PaginationListener[this.paginationListeners.size()];
		for(int i = 0; i < this.paginationListeners.size(); i++) {
			array[i] = this.paginationListeners.get(i);
		}
		return array;
	}

	/**
	 * Clamps before anything else: 0 or less gives 1, and above the total gives the total, e.g. 7
	 * with 5 pages gives 5.
	 */
	public void executePaginationListener(int pagina) {
		this.paginaAtual = pagina;
		if(pagina < 1) { this.paginaAtual = 1; }
		else if(pagina > this.paginaTotal) { this.paginaAtual = this.paginaTotal; }
		this.setEnabledButtons();
		((FluentInput) this.getComponentByName("pagina_atual")).setValue(paginaAtual);
		// Listeners read paginaAtual when the queued task runs, so after two quick calls they all
		// see the later page.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				for(PaginationListener listener : paginationListeners) {
					// A listener's exception is printed and swallowed, so the remaining listeners
					// are still called.
					try { listener.setPage(paginaAtual, quantidadePorPagina); }
					catch (Exception err) { err.printStackTrace(); }
				}
			}
		});
	}


	/**
	 * E.g. page 3 of 5 enables all four buttons; page 5 of 5 enables only first and previous.
	 */
	private void setEnabledButtons() {
		this.getComponentByName("first").setEnabled(this.paginaAtual > 1);
		this.getComponentByName("before").setEnabled(this.paginaAtual > 1);
		this.getComponentByName("next").setEnabled(this.paginaAtual < this.paginaTotal);
		this.getComponentByName("last").setEnabled(this.paginaAtual < this.paginaTotal);
	}

	/**
	 * Takes effect at the next notification; nothing is fired here.
	 */
	public void setQuantidadePorPagina(int quantidadePorPagina) {
		this.quantidadePorPagina = quantidadePorPagina;
	}

	/**
	 * paginaAtual is left unchanged even if it is above the new total. The label uses pt-BR
	 * grouping, e.g. 1234 as "1.234".
	 */
	public PaginationJPanel setPaginaTotal(int total) {
		this.paginaTotal = total;
		this.setEnabledButtons();
		this.totalLabel.setText(ConvertUtils.toString(total));
		return this;
	}

	/**
	 * Unlike executePaginationListener, this neither clamps the page nor notifies listeners.
	 */
	public PaginationJPanel setPaginaAtual(int atual) {
		this.paginaAtual = atual;
		this.setEnabledButtons();
		((FluentInput) this.getComponentByName("pagina_atual")).setValue(paginaAtual);
		return this;
	}

	public int getAtual() {
		return paginaAtual;
	}

	public int getTotal() {
		return paginaTotal;
	}

	public int getQuantidadePorPagina() {
		return quantidadePorPagina;
	}
}
