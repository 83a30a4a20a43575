/*
 * Checked exception for fee configuration or formula problems; MainFrame's calculation shows its
 * message in the result label.
 */
package taxes;


public final class TaxException extends Exception {
	
	public TaxException() { super(); }
	public TaxException(String message, Throwable cause) { super(message, cause); }
	public TaxException(String message) { super(message); }
	public TaxException(Throwable cause) { super(cause); }

}
