/*
 * Builds a list screen from a toolbar on top, an optional center component and a status bar. The
 * toolbar holds the title and any added controls. showStatusBar adds the status bar, which holds a
 * pagination panel, a per-page size chooser and a result-count label. The pagination panel and the
 * size chooser stay hidden until showPaginacao and showPorPagina are called. Callers report
 * results through setMostrando, which works out the range shown and the page count and rewrites
 * the count label. Components with a shortcut have it registered on this panel's window-wide input
 * map, keyed by component name.
 */
package fluent.gui.impl.swing;

import fluent.gui.FluentComponent;
import fluent.gui.FluentGUI;
import fluent.gui.impl.swing.listener.ShortcutListener;
import fluent.gui.impl.swing.pagination.PaginationJPanel;
import fluent.gui.impl.swing.pagination.PaginationListener;
import fluent.gui.impl.swing.util.ConvertUtils;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

public class FluentListPanel extends JXPanel {

    private static final Integer[] PAGINAS = new Integer[]{10, 25, 50, 75, 100};
    /**
     * setMostrando replaces the {DE}, {ATE} and {TOTAL} markers in these templates with numbers.
     */
    private static final String MOSTRANDO_DE = "Exibindo {DE} até {ATE} de {TOTAL} resultado(s).";
    private static final String MOSTRANDO_TOTAL = "{TOTAL} resultado(s).";
    /**
     * The last numbers shown; they are used only to build the label text.
     */
    private int mostrandoDe, mostrandoAte, mostrandoTotal;
    private JXLabel titleLabel, totalLabel;
    private FluentPanel porPaginaPanel;
    private PaginationJPanel paginacaoPanel;
    private JToolBar toolbar, statusbar;

    public FluentListPanel(String name) {
        setName(name);
        initToolBar();
        initStatusBar();
    }

    private void initToolBar() {
        titleLabel = FluentGUI.createLabel("title");
        
        toolbar = new JToolBar();
        toolbar.setFloatable(false);
        // The push gap after the title column moves the components that follow to the right edge.
        toolbar.setLayout(new MigLayout("", "[]push[][][][]", "[]"));
        toolbar.add(titleLabel);
        
        setLayout(new BorderLayout());
        add(toolbar, BorderLayout.NORTH);
    }

    private void initStatusBar() {
        paginacaoPanel = new PaginationJPanel("pagination");
        // The size shown in the combo is the one the pagination tells its listeners. Choosing
        // another tells them again from page 1.
        final FluentComboBox porPaginaCombo = FluentGUI.createComboBox("pagina").addElements(PAGINAS);
        // Sized from the largest size, since the "-" prototype leaves room for ".." only.
        porPaginaCombo.setPrototypeDisplayValue(PAGINAS[PAGINAS.length - 1]);
        // The pagination starts with the size the combo has selected, so the two agree before the
        // user chooses.
        paginacaoPanel.setQuantidadePorPagina((Integer) porPaginaCombo.getSelectedItem());
        porPaginaCombo.addListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                paginacaoPanel.setQuantidadePorPagina((Integer) porPaginaCombo.getSelectedItem());
                paginacaoPanel.executePaginationListener(1);
            }
        });
        porPaginaPanel = FluentGUI.createPanel("por_pagina")
                .addF(FluentGUI.createLabel("Mostrar"))
                .addF(porPaginaCombo)
                .addF(FluentGUI.createLabel("resultados por página."));
        
        totalLabel = FluentGUI.createLabel("total");
        
        setMostrando(0);
        
        statusbar = new JToolBar();
        statusbar.setFloatable(false);
        // Pagination sits left, the size chooser in the middle and the count on the right. The
        // zero row insets keep the bar as tall as its content.
        statusbar.setLayout(new MigLayout("", "[]push[]push[]", "0[]0"));
        statusbar.add(paginacaoPanel);
        statusbar.add(porPaginaPanel);
        statusbar.add(totalLabel);
        
        paginacaoPanel.setVisible(false);
        porPaginaPanel.setOpaque(false);
        porPaginaPanel.setVisible(false);
    }

    public FluentListPanel setTitle(String title) {
        titleLabel.setText(title);
        return this;
    }

    public FluentListPanel setTitle(String title, Icon icon) {
        titleLabel.setText(title);
        titleLabel.setIcon(icon);
        return this;
    }

    public FluentListPanel setTitleIcon(Icon icon) {
        titleLabel.setIcon(icon);
        return this;
    }
    
    public FluentListPanel addToolbar(JComponent component) {
        return addToolbar(component, "");
    }

    /**
     * constants becomes the component's MigLayout constraint in the toolbar. Buttons are drawn
     * without border or background.
     */
    public FluentListPanel addToolbar(JComponent component, Object constants) {
        if (component instanceof JButton) {
            ((JButton) component).setBorderPainted(false);
            ((JButton) component).setContentAreaFilled(false);
        }
        
        if(component instanceof FluentComponent && ((FluentComponent)component).getShortcut() != null){
            addShortcut((FluentComponent)component);
        }
        
        toolbar.add(component, constants);
        return this;
    }
    
    /**
     * WHEN_IN_FOCUSED_WINDOW fires the key while focus is anywhere in the window. The binding is
     * keyed by component name, so components that share a name share one action, and the later
     * registration wins.
     */
    private void addShortcut(FluentComponent component){
        getInputMap(JXPanel.WHEN_IN_FOCUSED_WINDOW).put(component.getShortcut(), component.getName());
        getActionMap().put(component.getName(), new ShortcutListener(component));
    }

    public FluentListPanel setCenter(JComponent component) {
        add(component, BorderLayout.CENTER);
        return this;
    }

    /**
     * Until this is called, the status bar is built but not added to the panel, so the pagination
     * and the count label are not displayed.
     */
    public FluentListPanel showStatusBar() {
        add(statusbar, BorderLayout.SOUTH);
        setMostrando(0);
        return this;
    }
    
    public FluentListPanel showPaginacaoAndPorPagina() {
        showPaginacao();
        showPorPagina();
        return this;
    }
    
    /**
     * Each named control must be a FluentComponent inside the pagination panel, or the cast fails.
     * Their shortcuts go to this panel's window-wide map, so the page keys work anywhere in the
     * window.
     */
    public FluentListPanel showPaginacao() {
        paginacaoPanel.setVisible(true);
        addShortcut(((FluentComponent)paginacaoPanel.getComponentByName("first")));
        addShortcut(((FluentComponent)paginacaoPanel.getComponentByName("before")));
        addShortcut(((FluentComponent)paginacaoPanel.getComponentByName("next")));
        addShortcut(((FluentComponent)paginacaoPanel.getComponentByName("last")));
        addShortcut(((FluentComponent)paginacaoPanel.getComponentByName("pagina_atual")));
        return this;
    }
    
    public FluentListPanel showPorPagina() {
        porPaginaPanel.setVisible(true);
        return this;
    }

    /**
     * Private, so the page count is set only by setMostrando(pagina, quantidade, total).
     */
    private FluentListPanel setPaginaTotal(int total) {
        paginacaoPanel.setPaginaTotal(total);
        return this;
    }

    public FluentListPanel setPaginaAtual(int atual) {
        paginacaoPanel.setPaginaAtual(atual);
        return this;
    }

    /**
     * Writes only the total form of the label and leaves mostrandoDe and mostrandoAte as they
     * were.
     */
    public FluentListPanel setMostrando(int total) {
        mostrandoTotal = total;
        totalLabel.setText(MOSTRANDO_TOTAL.replace("{TOTAL}", ConvertUtils.toString(mostrandoTotal)));
        
        return this;
    }

    /**
     * Example: pagina 3, quantidade 25 and total 60 give ate 75 and de 51. ate is capped at 60,
     * and the page count is ceil(60/25) = 3, so the label shows 51, 60 and 60. With total 0, ate
     * ends at 0 and the total-only text is used.
     */
    public FluentListPanel setMostrando(int pagina, int quantidade, int total) {
        int ate = pagina * quantidade;
        int de = (ate - quantidade) + 1;
        
        // Page 0 or below would give a start of 1 minus quantidade or less, so it is raised to 1.
        if (de <= 0) {
            de = 1;
        }
        
        if (ate > total) {
            ate = total;
        }
        
        // Dividing as double rounds a partial last page up: 61 results at 25 per page give 3
        // pages.
        setPaginaTotal((int)Math.ceil((double)total/quantidade));
        setMostrandoDeAteTotal(de, ate, total);
        
        return this;
    }
    
    private FluentListPanel setMostrandoDeAteTotal(int de, int ate, int total) {
        mostrandoDe = de;
        mostrandoAte = ate;
        mostrandoTotal = total;
        
        // A zero end means nothing is on screen, so the range form is used only when both ends are
        // positive.
        if (mostrandoDe > 0 && mostrandoAte > 0) {
            totalLabel.setText(MOSTRANDO_DE
                    .replace("{DE}", ConvertUtils.toString(mostrandoDe))
                    .replace("{ATE}", ConvertUtils.toString(mostrandoAte))
                    .replace("{TOTAL}", ConvertUtils.toString(mostrandoTotal)));
        } else {
            totalLabel.setText(MOSTRANDO_TOTAL.replace("{TOTAL}", ConvertUtils.toString(mostrandoTotal)));
        }
                
        return this;
    }

    public FluentListPanel addListener(FocusListener listener) {
        addFocusListener(listener);
        return this;
    }

    public FluentListPanel addListener(PaginationListener listener) {
        paginacaoPanel.addListener(listener);
        return this;
    }

}
