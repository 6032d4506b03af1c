package fluent.gui.impl.swing;

import java.math.BigInteger;
import java.util.Comparator;

/**
 * Natural order as a file explorer lists names: case is ignored and runs of digits are compared
 * by value, so "item2" comes before "item10".
 */
public class WindowsExplorerComparator implements Comparator<String> {

    @Override
    public int compare(String texto1, String texto2) {
        int i = 0, j = 0;
        while (i < texto1.length() && j < texto2.length()) {
            char c1 = texto1.charAt(i);
            char c2 = texto2.charAt(j);
            int result;
            if (Character.isDigit(c1) && Character.isDigit(c2)) {
                int fim1 = fimDosDigitos(texto1, i);
                int fim2 = fimDosDigitos(texto2, j);
                result = new BigInteger(texto1.substring(i, fim1)).compareTo(new BigInteger(texto2.substring(j, fim2)));
                i = fim1;
                j = fim2;
            } else {
                result = Character.compare(Character.toLowerCase(c1), Character.toLowerCase(c2));
                i++;
                j++;
            }
            if (result != 0) {
                return result;
            }
        }
        // The text that ran out first is the shorter one and comes first.
        return Integer.compare(texto1.length() - i, texto2.length() - j);
    }

    private static int fimDosDigitos(String texto, int inicio) {
        int fim = inicio;
        while (fim < texto.length() && Character.isDigit(texto.charAt(fim))) {
            fim++;
        }
        return fim;
    }
}
