/*
 * Checks pt-BR text conversions of numbers and dates in ConvertUtils and the Portuguese amount in
 * words produced by NumeroExtenso.
 */
package fluent.gui.impl.swing.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class ConvertUtilsTest {

    @Test
    public void numbersAndDatesGoToAndFromPtBrText() {
        // Dot groups thousands and comma marks decimals; the conversion back restores the exact
        // value.
        assertEquals("1.234,56", ConvertUtils.toString(1234.56));
        assertEquals(1234.56, ConvertUtils.toDouble(ConvertUtils.toString(1234.56)), 0);
        assertEquals("1.234", ConvertUtils.toString(1234));
        assertEquals(1234, ConvertUtils.toInteger(ConvertUtils.toString(1234)));
        // Empty text converts to 0 instead of failing.
        assertEquals(0, ConvertUtils.toDouble(""), 0);

        // Month 11 is December, because GregorianCalendar months start at zero.
        Date natal = new GregorianCalendar(2026, 11, 25, 8, 30, 15).getTime();
        assertEquals("25/12/2026", ConvertUtils.toString(natal, false));
        // With true the text includes the time, so the round trip keeps hours, minutes and
        // seconds; false gives the date alone.
        assertEquals(natal, ConvertUtils.toDate(ConvertUtils.toString(natal, true)));
        // February 31 gives null rather than rolling over into March.
        assertNull(ConvertUtils.toDate("31/02/2026"));

        assertEquals("123456", ConvertUtils.soNumero("12.345-6"));
        assertEquals("dois reais", ConvertUtils.toValorPorExtenso(2.0));
        // toValorPorExtenso says "zero reais" for 0, while NumeroExtenso(0) gives an empty string,
        // as the last assertion shows.
        assertEquals("zero reais", ConvertUtils.toValorPorExtenso(0.0));
    }

    @Test
    public void amountsInWordsFollowThePortugueseRules() {
        assertEquals("um real", new NumeroExtenso(1).toString());
        assertEquals("cinquenta centavos", new NumeroExtenso(0.5).toString());
        assertEquals("um real e um centavo", new NumeroExtenso(1.01).toString());
        assertEquals("cem reais", new NumeroExtenso(100).toString());
        assertEquals("cento e um reais", new NumeroExtenso(101).toString());
        // "e" joins mil to a following exact hundred, but is left out before "duzentos e trinta"
        // in the next case.
        assertEquals("mil e cem reais", new NumeroExtenso(1100).toString());
        assertEquals("mil duzentos e trinta e quatro reais e cinquenta e seis centavos", new NumeroExtenso(1234.56).toString());
        // Exact millions take "de" before reais; 1250000 does not.
        assertEquals("dois milhões de reais", new NumeroExtenso(2000000).toString());
        assertEquals("um milhão duzentos e cinquenta mil reais", new NumeroExtenso(1250000).toString());
        assertEquals("dezessete reais e noventa e nove centavos", new NumeroExtenso(17.99).toString());
        assertEquals("", new NumeroExtenso(0).toString());
    }
}
