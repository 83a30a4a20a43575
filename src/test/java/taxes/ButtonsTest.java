package taxes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.event.WindowEvent;

import javax.swing.JButton;

import org.junit.Test;

/**
 * Jobs 5 and 8: the buttons below the list that reset and close the calculator.
 */
public class ButtonsTest extends FrameTestBase {

	static void press(MainFrame frame, String text) throws Exception {
		JButton button = find(frame, JButton.class, text);
		edt(() -> button.doClick());
	}

	@Test
	public void resetCollapsesTheTreeAndClearsListAndAmounts() throws Exception {
		MainFrame frame = start();
		TreeTest.clickRow(frame.navigationTree, "Vanparnični postupak");
		ItemRadioButton tax = find(frame.contentPanel, ItemRadioButton.class, "Taksa na predlog");
		edt(() -> tax.doClick());
		assertEquals(4, frame.navigationTree.getRowCount());

		press(frame, "SKUPI STABLO");
		assertTrue(frame.navigationTree.isSelectionEmpty());
		assertEquals(3, frame.navigationTree.getRowCount());
		assertEquals(0, frame.contentPanel.getComponentCount());
		assertEquals("0,00", MainFrame.getInputField(frame).getText());
		assertEquals("0,00", MainFrame.getResultLabel(frame).getText());
	}

	@Test
	public void closeButtonAndCloseBoxDisposeTheFrameAndClearTheInstance() throws Exception {
		MainFrame frame = start();
		press(frame, "ZATVORI KALKULATOR");
		assertFalse(frame.isDisplayable());

		MainFrame next = MainFrame.getInstance();
		assertNotSame(frame, next);
		assertTrue(next.isShowing());
		edt(() -> next.dispatchEvent(new WindowEvent(next, WindowEvent.WINDOW_CLOSING)));
		assertFalse(next.isDisplayable());
		assertNotSame(next, MainFrame.getInstance());
	}
}
