package taxes;

import com.synevio.paragraph.taxes.MainFrame;


public abstract class FormulaEvaluator {
	
	/**
	 * Type 1 returns k * p + n, clamped and formatted, with k and n counting as 0 when absent. For
	 * example, k=0.01, n=100, p=50000 gives "600,00", or "500,00" with upperLimit 500. Type 2
	 * returns the message text.
	 */
	public static String evaluate(r section, double p) throws TaxException {
		if (section.do__5() == null)
			throw new TaxException("Ne postoje prosledjeni parametri!");
		
		switch (section.do_()) {
			case 1:
				double k = 0, n = 0;
				if (section.do__7("k") != null)
					k = Double.valueOf(section.do__7("k"));
				if (section.do__7("n") != null)
					n = Double.valueOf(section.do__7("n"));
				double result = k * p + n;
				if ((section.do__7("lowerLimit") != null) && 
						(result < Double.valueOf(section.do__7("lowerLimit")))) {
					result = Double.valueOf(section.do__7("lowerLimit"));
				}
				// The upper limit is applied after the lower one, so it wins when both bind.
				if ((section.do__7("upperLimit") != null) && 
						(result > Double.valueOf(section.do__7("upperLimit")))) {
					result = Double.valueOf(section.do__7("upperLimit"));
				}
				return MainFrame.numberFormat.format(result); 
			case 2:
				return section.do__7("message");
		}
		throw new TaxException("Ne postoji funkcija koja je navedena u konfiguraciji.");
	}
}
