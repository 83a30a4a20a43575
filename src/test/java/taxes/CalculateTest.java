/*
 * Picks a tax through the tree and its radio buttons, types an amount and presses Enter, then
 * reads the result label, which shows either the fee, with dots for thousands and a comma for
 * decimals, or a message. Each test refills the fields from a fresh frame. Focus and keys go
 * straight to the field, so the tests do not depend on the window really holding the focus.
 */
package taxes;

import static org.junit.Assert.assertEquals;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.AWTEvent;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;

import org.junit.Before;
import org.junit.Test;

/**
 * Job 4: choosing a tax and computing it from the amount, with the ranges, limits and messages of
 * conf/taxes.xml.
 */
public class CalculateTest extends FrameTestBase {

	MainFrame frame;
	JFormattedTextField field;
	JLabel result;

	@Before
	public void startFrame() {
		frame = start();
		field = MainFrame.getInputField(frame);
		result = MainFrame.getResultLabel(frame);
	}

	void choose(String category, String tax) throws Exception {
		TreeTest.clickRow(frame.navigationTree, category);
		ItemRadioButton button = find(frame.contentPanel, ItemRadioButton.class, tax);
		edt(() -> button.doClick());
	}

	/**
	 * Hands the event straight to the field, whatever window the focus manager thinks is focused.
	 */
	void send(AWTEvent event) throws Exception {
		edt(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(field, event));
	}

	/**
	 * Focuses the field, types the amount and presses Enter, returning the result label's text.
	 */
	String enter(String amount) throws Exception {
		// Focus comes first because gaining it selects the field's text, as the first test checks,
		// so the typed amount replaces it.
		send(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
		edt(() -> field.setText(amount));
		send(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		send(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		return result.getText();
	}

	@Test
	public void choosingATaxAndAnAmountComputesTheFee() throws Exception {
		send(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
		assertEquals("0,00", field.getSelectedText());
		assertEquals(" 0,00 ", enter("50000"));
		assertEquals("Molim Vas odaberite odgovarajuću taksu!", result.getToolTipText());

		choose("Parnični postupak", "Taksa na tužbu");
		// Choosing the tax alone recomputes the fee from the 50000 entered earlier.
		assertEquals("1.900,00", result.getText());
		assertEquals("10.000,00", enter("500000"));

		// The calculate button is found by its listener, not by a label. Setting the value and
		// clicking in one step checks that the button computes from the field's value without
		// Enter.
		JButton calculate = all(frame, JButton.class).stream()
				.filter(b -> b.getActionListeners()[0] instanceof CalculateListener).findFirst().get();
		edt(() -> {
			field.setValue(Double.valueOf(2000000));
			calculate.doClick();
		});
		assertEquals("30.000,00", result.getText());

		enter("");
		assertEquals("0", field.getText());
	}

	@Test
	public void theLastSectionWhoseRangeHoldsTheAmountIsUsedWithinItsLimits() throws Exception {
		choose("Parnični postupak", "Taksa na tužbu");
		// Zero gives a prompt instead of a fee. Between 100000 and 100001 the result steps up to
		// the next section, past 1000000 each extra dinar adds 0,01, and 50000000 stops at
		// 390.000,00.
		assertEquals("Unesite osnov za plaćanje takse", enter("0"));
		assertEquals("1.900,00", enter("100000"));
		assertEquals("2.500,00", enter("100001"));
		assertEquals("20.000,00", enter("1000000"));
		assertEquals("20.000,01", enter("1000001"));
		assertEquals("390.000,00", enter("50000000"));
	}

	@Test
	public void messagesOfTheConfigurationShowInTheResult() throws Exception {
		enter("5000");
		choose("Vanparnični postupak", "Taksa na predlog");
		// With an amount already entered, each tax of this category shows a message instead of a
		// fee: text the configuration carries, a tax with no section, and a function the
		// configuration names that does not exist.
		assertEquals("Taksa se plaća prema Tarifnom broju 1.", result.getText());
		choose("Vanparnični postupak", "Taksa na opomenu");
		assertEquals("U konfiguraciji ove takse ne postoji section", result.getText());
		choose("Vanparnični postupak", "Taksa na izvršni predlog");
		assertEquals("Ne postoji funkcija koja je navedena u konfiguraciji.", result.getText());
	}
}
