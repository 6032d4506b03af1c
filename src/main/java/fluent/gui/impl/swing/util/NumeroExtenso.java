package fluent.gui.impl.swing.util;

import java.util.LinkedList;
import java.util.List;

/**
 * Writes an amount in words, in reais and centavos: 1234.56 gives "mil duzentos e trinta e quatro
 * reais e cinquenta e seis centavos". Zero gives an empty text.
 */
public class NumeroExtenso {

	private static final String[] UNIDADES = {"", "um", "dois", "três", "quatro", "cinco", "seis", "sete", "oito", "nove",
		"dez", "onze", "doze", "treze", "quatorze", "quinze", "dezesseis", "dezessete", "dezoito", "dezenove"};
	private static final String[] DEZENAS = {"", "", "vinte", "trinta", "quarenta", "cinquenta", "sessenta", "setenta", "oitenta", "noventa"};
	private static final String[] CENTENAS = {"", "cento", "duzentos", "trezentos", "quatrocentos", "quinhentos", "seiscentos",
		"setecentos", "oitocentos", "novecentos"};
	private static final String[][] ESCALAS = {{"", ""}, {"mil", "mil"}, {"milhão", "milhões"}, {"bilhão", "bilhões"}, {"trilhão", "trilhões"}};

	private final long reais;
	private final int centavos;

	public NumeroExtenso(double valor) {
		long total = Math.round(valor * 100);
		this.reais = total / 100;
		this.centavos = (int) (total % 100);
	}

	@Override
	public String toString() {
		String texto = "";
		if(reais > 0) {
			texto = inteiro(reais) + (reais % 1000000 == 0 ? " de reais" : reais == 1 ? " real" : " reais");
		}
		if(centavos > 0) {
			texto += (texto.isEmpty() ? "" : " e ") + inteiro(centavos) + (centavos == 1 ? " centavo" : " centavos");
		}
		return texto;
	}

	/**
	 * Groups of three digits, highest first. The last group is joined with "e" when it is below
	 * one hundred or a whole hundred: "mil e cem", but "mil duzentos e um".
	 */
	private static String inteiro(long numero) {
		List<String> partes = new LinkedList<String>();
		int ultimoGrupo = 0;
		for(int escala = 0; numero > 0; escala++, numero /= 1000) {
			int grupo = (int) (numero % 1000);
			if(grupo == 0) {
				continue;
			}
			if(partes.isEmpty()) {
				ultimoGrupo = grupo;
			}
			if(escala == 1 && grupo == 1) {
				partes.add(0, "mil");
			} else {
				partes.add(0, (centenas(grupo) + " " + ESCALAS[escala][grupo == 1 ? 0 : 1]).trim());
			}
		}
		String texto = partes.remove(0);
		for(int i = 0; i < partes.size(); i++) {
			boolean ultima = i == partes.size() - 1;
			texto += (ultima && (ultimoGrupo < 100 || ultimoGrupo % 100 == 0) ? " e " : " ") + partes.get(i);
		}
		return texto;
	}

	private static String centenas(int numero) {
		if(numero == 100) {
			return "cem";
		}
		int resto = numero % 100;
		String dezenas = resto < 20 ? UNIDADES[resto]
			: DEZENAS[resto / 10] + (resto % 10 > 0 ? " e " + UNIDADES[resto % 10] : "");
		if(numero < 100) {
			return dezenas;
		}
		return CENTENAS[numero / 100] + (resto > 0 ? " e " + dezenas : "");
	}
}
