/*
 * Builds a demo window on the Swing event thread. The wizard is made first so that the toolbar
 * button's listener can capture it. Then a table gets its columns from the Produto class and three
 * sample rows, and is wrapped in a list panel. Last, the dialog receives the button and the panel
 * and is shown. All state lives in the components created in abrir; nothing is read back from them
 * afterwards.
 */
import fluent.gui.FluentGUI;
import fluent.gui.annotations.TableColumn;
import fluent.gui.impl.swing.FluentButton;
import fluent.gui.impl.swing.FluentDialog;
import fluent.gui.impl.swing.FluentInput;
import fluent.gui.impl.swing.FluentListPanel;
import fluent.gui.impl.swing.FluentTable;
import fluent.gui.impl.swing.FluentWizardDialog;

import java.util.Arrays;
import java.util.Date;

import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Exemplo da biblioteca: um diálogo com uma barra de ferramentas, cujo botão (F2) abre um
 * assistente de duas páginas, e uma lista paginada de produtos no centro.
 */
public class Exemplo {

    public static class Produto {

        @TableColumn(title = "Código", width = 60)
        private int codigo;

        @TableColumn(title = "Descrição", width = 250)
        private String descricao;

        @TableColumn(title = "Preço")
        private double preco;

        @TableColumn(title = "Cadastro")
        private Date cadastro;

        public Produto(int codigo, String descricao, double preco) {
            this.codigo = codigo;
            this.descricao = descricao;
            this.preco = preco;
            // The registration date is the moment of construction, so the three sample rows get
            // nearly the same timestamp.
            this.cadastro = new Date();
        }
    }

    public static void main(String[] args) {
        // Swing components must be built on the event thread, so main only queues abrir and
        // returns at once.
        SwingUtilities.invokeLater(Exemplo::abrir);
    }

    private static void abrir() {
        FluentDialog dialog = FluentGUI.createDialog(null);

        FluentInput descricao = FluentGUI.createInput("descricao").setPlaceholder("Nome do produto");
        // Twenty columns sets the field's preferred width; ExemploTest checks that the shown input
        // ends up wider than 150 pixels.
        descricao.setColumns(20);
        // The wizard is owned by the dialog and created before the button, because the button's
        // listener refers to it.
        FluentWizardDialog assistente = FluentGUI.createWizard(dialog, "Novo produto");
        assistente.getWizardConf()
                .addPagina(FluentGUI.createPanel("dados")
                        .addF(FluentGUI.createLabel("Descrição"))
                        .addF(descricao), "Dados do produto")
                .addPagina(FluentGUI.createPanel("confirmacao")
                        .addF(FluentGUI.createLabel("Confira os dados e finalize.")), "Confirmação");

        FluentButton novo = FluentGUI.createButton("Novo (F2)")
                .setShortcut(KeyStroke.getKeyStroke("F2"))
                .addListener(e -> assistente.setVisible(true));

        FluentTable tabela = FluentGUI.createTable("produtos");
        // addColumn declares a checked exception; wrapping it in IllegalStateException stops abrir
        // instead of showing a table without columns.
        try {
            tabela.addColumn(Produto.class);
        } catch (Exception err) {
            throw new IllegalStateException(err);
        }
        tabela.setUp().addData(Arrays.asList(
                new Produto(1, "Caneta azul", 2.5),
                new Produto(2, "Caderno 200 folhas", 18.9),
                new Produto(10, "Mochila", 149.99)));

        // The status text these paging values produce is checked in ExemploTest against the three
        // rows added above.
        FluentListPanel lista = FluentGUI.createListPanel("lista")
                .setTitle("Produtos")
                .setCenter(new JScrollPane(tabela))
                .showStatusBar()
                .showPaginacaoAndPorPagina()
                .setMostrando(1, 10, 3);

        dialog.setTitleF("Fluent GUI")
                .addToolbar(novo)
                .setCenter(lista)
                .setSizeF(900, 400);
        // Closing disposes the dialog instead of only hiding it.
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dialog.setVisibleF(true);
    }
}
