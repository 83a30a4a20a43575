/*
 * Turns one fee section and the base amount into the text for the result label. Function 1
 * computes k * p + n, treating a missing k or n as 0, clamps the result to lowerLimit and
 * upperLimit when they are given, and formats it with two decimals. Function 2 returns the
 * section's message unchanged. Any other function code, or a section without parameters, throws
 * TaxException. Example: k=0.01, n=100, p=50000 gives 600; with upperLimit 500 the result is
 * "500,00".
 */
package taxes;

import com.synevio.paragraph.taxes.MainFrame;


public abstract class FormulaEvaluator {
	
	public static String evaluate(TaxSection section, double p) throws TaxException {
		if (section.getParameters() == null)
			throw new TaxException("Ne postoje prosledjeni parametri!");
		
		switch (section.getFunction()) {
			case 1:
				double k = 0, n = 0;
				if (section.getParameter("k") != null)
					k = Double.valueOf(section.getParameter("k"));
				if (section.getParameter("n") != null)
					n = Double.valueOf(section.getParameter("n"));
				double result = k * p + n;
				if ((section.getParameter("lowerLimit") != null) && 
						(result < Double.valueOf(section.getParameter("lowerLimit")))) {
					result = Double.valueOf(section.getParameter("lowerLimit"));
				}
				if ((section.getParameter("upperLimit") != null) && 
						(result > Double.valueOf(section.getParameter("upperLimit")))) {
					result = Double.valueOf(section.getParameter("upperLimit"));
				}
				return MainFrame.numberFormat.format(result); 
			case 2:
				return section.getParameter("message");
		}
		throw new TaxException("Ne postoji funkcija koja je navedena u konfiguraciji.");
	}
}
