/*
 * Checks FluentInput's typed value classes and their filters: Integer, money Double and masked
 * Date. It also covers the changed flag, the placeholder, undo, pattern validation, the
 * required-field colour and Enter moving focus. The placeholder and undo tests change the value
 * class midway and check again, so both features must keep working afterwards. Windows are closed
 * after each test.
 */
package fluent.gui.impl.swing;

import static fluent.gui.Swing.aguardar;
import static fluent.gui.Swing.digitar;
import static fluent.gui.Swing.edt;
import static fluent.gui.Swing.fecharJanelas;
import static fluent.gui.Swing.focar;
import static fluent.gui.Swing.mostrar;
import static fluent.gui.Swing.tecla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fluent.gui.FluentGUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;

public class FluentInputTest {

    @After
    public void fechar() throws Exception {
        fecharJanelas();
    }

    @Test
    public void typedFieldsReadBackWhatWasTyped() throws Exception {
        FluentInput inteiro = FluentGUI.createInput("quantidade").setValueClass(Integer.class);
        FluentInput dinheiro = FluentGUI.createInput("valor").setValueClass(Double.class);
        FluentInput data = FluentGUI.createInput("data").setValueClass(Date.class).setMask("##/##/####");
        mostrar(inteiro, dinheiro, data);
        edt(() -> {
            // Integer inputs drop non-digits, so "1a2" keeps only "12".
            digitar(inteiro, "1a2");
            assertEquals("12", inteiro.getText());
            inteiro.setValue(1234);
            assertEquals(1234, inteiro.getValueInt());
            // setValue sets a baseline rather than an edit, so the changed flag is cleared.
            assertFalse(inteiro.isChanged());
            digitar(inteiro, "5");
            // Typing after that sets the flag.
            assertTrue(inteiro.isChanged());

            digitar(dinheiro, "1x23");
            // The money input fills from the right with two decimals: "1", "12", "123" give
            // "0,01", "0,12", "1,23", and the x is dropped.
            assertEquals("1,23", dinheiro.getText());
            assertEquals(1.23, dinheiro.getValueDouble(), 0);

            // The caret is put at 0 so that the digits fill the mask from its first slot.
            data.setCaretPosition(0);
            digitar(data, "25122026");
            assertEquals("25/12/2026", data.getText());
            assertEquals(new SimpleDateFormat("dd/MM/yyyy").parse("25/12/2026"), data.getValueDate());
            // Setting null with false as the second argument leaves the flag clear, and a later
            // keystroke sets it again.
            data.setValue((Date) null, false);
            assertFalse(data.isChanged());
            data.setCaretPosition(0);
            digitar(data, "1");
            assertTrue(data.isChanged());
        });
    }

    @Test
    public void moneyFieldKeepsTwoDecimals() throws Exception {
        FluentInput dinheiro = FluentGUI.createInput("valor").setValueClass(Double.class);
        mostrar(dinheiro);
        edt(() -> {
            // setValue accepts formatted text with a thousands dot and a decimal comma.
            dinheiro.setValue("1.234,56");
            assertEquals("1.234,56", dinheiro.getText());
            assertEquals(1234.56, dinheiro.getValueDouble(), 0);
            assertFalse(dinheiro.isChanged());

            digitar(dinheiro, "7");
            // Typing a digit shifts every digit one place left, so 1234,56 becomes 12345,67 and
            // the grouping dot moves.
            assertEquals("12.345,67", dinheiro.getText());
            assertTrue(dinheiro.isChanged());

            tecla(dinheiro, 0, KeyEvent.VK_BACK_SPACE);
            // Backspace removes the last digit and shifts the rest back, undoing the step above.
            assertEquals("1.234,56", dinheiro.getText());

            dinheiro.setValue("0,00");
            assertEquals("0,00", dinheiro.getText());
            dinheiro.setValue("");
            // An empty value stays empty instead of becoming "0,00", yet it reads as 0.
            assertEquals("", dinheiro.getText());
            assertEquals(0, dinheiro.getValueDouble(), 0);
        });
    }

    @Test
    public void placeholderShowsOnlyWhileEmptyAlsoAfterTheDocumentChanges() throws Exception {
        FluentInput input = FluentGUI.createInput("idade").setPlaceholder("Idade");
        mostrar(input);
        edt(() -> {
            assertEquals("Idade", input.getPlaceHolder().getText());
            assertTrue(input.getPlaceHolder().isVisible());
            // The placeholder is a child component of the input itself.
            assertEquals(input, input.getPlaceHolder().getParent());

            input.setValueClass(Integer.class);
            // Changing the value class must not lose the placeholder.
            assertTrue(input.getPlaceHolder().isVisible());
            digitar(input, "42");
            assertFalse(input.getPlaceHolder().isVisible());
            input.setValue("");
            // Clearing the value shows the placeholder again.
            assertTrue(input.getPlaceHolder().isVisible());
        });
    }

    @Test
    public void ctrlZUndoesAndCtrlYRedoesAlsoAfterTheDocumentChanges() throws Exception {
        FluentInput input = FluentGUI.createInput("nome");
        mostrar(input);
        edt(() -> {
            digitar(input, "ab");
            // Each typed character is a separate undo step, so Ctrl+Z after "ab" leaves "a".
            tecla(input, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z);
            assertEquals("a", input.getText());
            tecla(input, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_Y);
            assertEquals("ab", input.getText());

            input.setValueClass(Integer.class);
            digitar(input, "12");
            tecla(input, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z);
            assertEquals("1", input.getText());
            tecla(input, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z);
            // After switching to Integer, undo still steps back one character at a time and
            // reaches empty.
            assertEquals("", input.getText());
            tecla(input, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_Y);
            assertEquals("1", input.getText());

            input.setValueClass(Double.class);
            digitar(input, "123");
            tecla(input, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z);
            // On the money input, undo goes back one typed digit, so "1,23" returns to "0,12", the
            // text shown after the second digit.
            assertEquals("0,12", input.getText());
            tecla(input, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_Y);
            assertEquals("1,23", input.getText());
        });
    }

    @Test
    public void patternKeepsMatchingTextAndRefusesOther() throws Exception {
        edt(() -> {
            FluentInput cep = FluentGUI.createInput("cep").setPattern("\\d{5}-\\d{3}");
            // setText alone does not set the value; commitEdit parses the text against the
            // pattern.
            cep.setText("01310-100");
            cep.commitEdit();
            assertEquals("01310-100", cep.getValue());

            // The letter O in place of a zero breaks the pattern.
            cep.setText("0131O-100");
            try {
                cep.commitEdit();
                fail("text outside the pattern was kept");
            } catch (ParseException esperado) {
                assertEquals("01310-100", cep.getValue());
            }
        });
    }

    @Test
    public void requiredInputTurnsRedWhenLeftEmpty() throws Exception {
        FluentInput obrigatorio = FluentGUI.createInput("nome").setRequired(true);
        FluentInput outro = FluentGUI.createInput("outro");
        mostrar(obrigatorio, outro);
        Color original = obrigatorio.getBackground();
        // Focusing and then leaving the empty required input triggers the check.
        focar(obrigatorio);
        focar(outro);
        // Leaving the input empty sets this fixed background colour.
        assertEquals(new Color(231, 76, 60), obrigatorio.getBackground());
        focar(obrigatorio);
        // Regaining focus restores the original colour.
        assertEquals(original, obrigatorio.getBackground());

        edt(() -> obrigatorio.setValue("Ana"));
        focar(outro);
        // With text present, leaving the input keeps the original colour.
        assertEquals(original, obrigatorio.getBackground());
    }

    @Test
    public void enterMovesTheFocusOn() throws Exception {
        FluentInput input = FluentGUI.createInput("primeiro");
        FluentComboBox combo = FluentGUI.createComboBox("combo").addElements(new String[]{"a", "b"});
        FluentTable tabela = FluentGUI.createTable("tabela");
        tabela.setPreferredSize(new Dimension(100, 40));
        FluentInput ultimo = FluentGUI.createInput("ultimo");
        mostrar(input, combo, tabela, ultimo);
        focar(input);
        // Enter moves focus to the next component in order: from the input to the combo, from the
        // combo to the table, and from the table to the last input. Each hop is awaited before the
        // next key.
        edt(() -> tecla(input, 0, KeyEvent.VK_ENTER));
        aguardar(combo::isFocusOwner);
        edt(() -> tecla(combo, 0, KeyEvent.VK_ENTER));
        aguardar(tabela::isFocusOwner);
        edt(() -> tecla(tabela, 0, KeyEvent.VK_ENTER));
        aguardar(ultimo::isFocusOwner);
    }
}
