/*
 * Checks that the two reflective builders turn the @Searchable fields of a sample class into
 * inputs. ComponentCreator builds one panel with a named FluentInput per field, typed by the
 * field's type, and can copy an object's values into those inputs. SearchCreator returns a map
 * from field name to component. The text field gets a plain input, and each numeric or date field
 * gets a panel holding min and max inputs. Windows opened by a test are closed afterwards, so
 * later tests start without them.
 */
package fluent.gui.creator;

import static fluent.gui.Swing.digitar;
import static fluent.gui.Swing.edt;
import static fluent.gui.Swing.fecharJanelas;
import static fluent.gui.Swing.focar;
import static fluent.gui.Swing.mostrar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import fluent.gui.annotations.Searchable;
import fluent.gui.impl.swing.FluentInput;
import fluent.gui.impl.swing.FluentPanel;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.prompt.PromptSupport;
import org.junit.After;
import org.junit.Test;

public class CreatorTest {

    /**
     * Sample bean with one text, one int, one double and one Date field, each annotated so that
     * both creators pick it up. Only the text field has a non-default initial value, which the
     * fill step reads back.
     */
    public static class Pessoa {
        @Searchable(title = "Nome", placeholder = "Nome ou apelido")
        String nome = "Ana";
        @Searchable(title = "Idade")
        int idade;
        @Searchable(title = "Salário")
        double salario;
        @Searchable(title = "Nascimento")
        Date nascimento;
    }

    @After
    public void fechar() throws Exception {
        fecharJanelas();
    }

    @Test
    public void formHasOneNamedInputPerFieldInTheLayoutGiven() throws Exception {
        MigLayout layout = new MigLayout("wrap 2");
        FluentPanel panel = ComponentCreator.create(Pessoa.class, layout);
        assertSame(layout, panel.getLayout());
        assertEquals(4, panel.getComponentCount());
        // Without a layout argument, the panel gets a MigLayout whose constraints are "wrap 6".
        assertEquals("wrap 6", ((MigLayout) ComponentCreator.create(Pessoa.class).getLayout()).getLayoutConstraints());

        FluentInput nome = (FluentInput) panel.getComponentByName("nome");
        FluentInput idade = (FluentInput) panel.getComponentByName("idade");
        FluentInput nascimento = (FluentInput) panel.getComponentByName("nascimento");
        // The expected placeholder text is the field name, not the annotation's title or
        // placeholder.
        assertEquals("nome", nome.getPlaceHolder().getText());
        // Primitive int and double fields map to their wrapper classes as value classes.
        assertEquals(Integer.class, idade.getValueClass());
        assertEquals(Double.class, ((FluentInput) panel.getComponentByName("salario")).getValueClass());
        assertEquals(Date.class, nascimento.getValueClass());
        // Only the Date field gets a formatter factory; the String field has none.
        assertNotNull(nascimento.getFormatterFactory());
        assertNull(nome.getFormatterFactory());

        // A fresh Pessoa carries the initial text value, so setValue must copy it into the input
        // named after the field.
        panel.setValue(new Pessoa());
        assertEquals("Ana", nome.getText());
    }

    @Test
    public void searchFormHasPlaceholdersAndRangesThatCanBeTyped() throws Exception {
        Map<String, JComponent> campos = new HashMap<>();
        // The map is filled inside edt and copied into the effectively final local, so the asserts
        // below can read it.
        edt(() -> campos.putAll(SearchCreator.create(Pessoa.class)));
        // Unlike the form, the search input takes its prompt from the annotation's placeholder
        // attribute.
        assertEquals("Nome ou apelido", PromptSupport.getPrompt((FluentInput) campos.get("nome")));

        FluentPanel idade = (FluentPanel) campos.get("idade");
        FluentPanel nascimento = (FluentPanel) campos.get("nascimento");
        // Range inputs are found inside each field's panel by the names field.min and field.max.
        FluentInput idadeMax = (FluentInput) idade.getComponentByName("idade.max");
        FluentInput salarioMin = (FluentInput) ((FluentPanel) campos.get("salario")).getComponentByName("salario.min");
        FluentInput nascimentoMin = (FluentInput) nascimento.getComponentByName("nascimento.min");
        mostrar(idade, campos.get("salario"), nascimento);
        // Integer range inputs start at "0".
        assertEquals("0", idadeMax.getText());
        focar(idadeMax);
        edt(() -> digitar(idadeMax, "18"));
        assertEquals("18", idadeMax.getText());

        assertEquals("0,00", salarioMin.getText());
        focar(salarioMin);
        edt(() -> digitar(salarioMin, "1500"));
        // The money input fills from the right with two fixed decimals. Starting at "0,00", typing
        // 1, 5, 0, 0 gives "0,01", "0,15", "1,50", "15,00".
        assertEquals("15,00", salarioMin.getText());

        focar(nascimentoMin);
        edt(() -> digitar(nascimentoMin, "01021990"));
        // The typed digits fill a day-month-year mask. GregorianCalendar months are zero based, so
        // month argument 1 means the second month, matching the second pair of digits.
        assertEquals(new GregorianCalendar(1990, 1, 1).getTime(), nascimentoMin.getValueDate());
    }
}
