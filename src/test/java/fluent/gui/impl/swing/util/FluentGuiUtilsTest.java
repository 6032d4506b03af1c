/*
 * Checks the round trip of form values through a map. getParametros collects named inputs,
 * including those in nested panels. converter turns pt-BR texts into numbers and dates, and
 * setParametros writes the map back into the inputs.
 */
package fluent.gui.impl.swing.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.swingx.prompt.PromptSupport;
import org.junit.Test;

public class FluentGuiUtilsTest {

    @Test
    public void formValuesRoundTripThroughTheParameters() {
        // Leading and trailing spaces are trimmed: " Ana " is read as "Ana".
        JTextField nome = campo("nome", " Ana ");
        JTextField valorMin = campo("valor.min", "1.234,50");
        JTextField quantidade = campo("quantidade", "12");
        JTextField desde = campo("desde", "01/02/2026");
        JTextField obs = campo("obs", "");
        PromptSupport.setPrompt("Observação", obs);
        obs.setSize(100, 20);
        // Painting once makes the prompt draw while the text stays empty; obs must still give no
        // entry.
        obs.paint(new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB).getGraphics());
        JComboBox<String> situacao = new JComboBox<>(new String[]{"", "Aberto", "Pago", "Cancelado"});
        situacao.setName("situacao");
        situacao.setSelectedIndex(2);
        JCheckBox ativo = new JCheckBox();
        ativo.setName("ativo");
        ativo.setSelected(true);
        JPanel form = new JPanel();
        form.setName("form");
        form.add(new JLabel("Nome"));
        form.add(obs);
        form.add(nome);
        form.add(quantidade);
        form.add(desde);
        JPanel faixa = new JPanel();
        faixa.setName("faixa");
        // A field inside the nested "faixa" panel is keyed by its own name, "valor.min", as the
        // converter assertion shows.
        faixa.add(valorMin);
        form.add(faixa);
        form.add(situacao);
        form.add(ativo);

        Map<String, Object> parametros = FluentGuiUtils.getParametros(form);
        assertEquals("Ana", parametros.get("nome"));
        // Selected index 2 ("Pago") is stored as 1, offset by the blank first item.
        assertEquals(1, parametros.get("situacao"));
        // Seven named inputs give six entries; the empty obs is the one left out.
        assertEquals(6, parametros.size());
        // An invalid date stays as its original string after converter.
        parametros.put("ate", "31/02/2024");

        Map<String, Object> convertidos = FluentGuiUtils.converter(parametros);
        assertEquals(1234.5, convertidos.get("valor.min"));
        // "12" becomes the Integer 12 and "1.234,50" the Double 1234.5.
        assertEquals(12, convertidos.get("quantidade"));
        assertEquals(ConvertUtils.toDate("01/02/2026"), convertidos.get("desde"));
        assertEquals("31/02/2024", convertidos.get("ate"));

        nome.setText("");
        valorMin.setText("");
        situacao.setSelectedIndex(0);
        ativo.setSelected(false);
        FluentGuiUtils.setParametros(form, parametros);
        assertEquals("Ana", nome.getText());
        // The original text comes back, so parametros still holds the unconverted strings.
        assertEquals("1.234,50", valorMin.getText());
        assertEquals(2, situacao.getSelectedIndex());
        assertTrue(ativo.isSelected());

        parametros.put("situacao", 3);
        // Value 3 would select index 4, outside the four items, so the selection stays at 2.
        FluentGuiUtils.setParametros(form, parametros);
        assertEquals(2, situacao.getSelectedIndex());
        ativo.setSelected(false);
        // An unchecked box is left out of the map rather than stored as false.
        assertFalse(FluentGuiUtils.getParametros(form).containsKey("ativo"));
    }

    private static JTextField campo(String nome, String texto) {
        JTextField campo = new JTextField(texto);
        campo.setName(nome);
        return campo;
    }
}
