/*
 * Presses the buttons below the list by their labels and checks what each leaves behind: the tree,
 * list and amounts reset, the frame closed by its button or its close box, and the shipped pages
 * opened. Each test starts its own frame through start(), and the base class closes any frame
 * still displayable afterwards.
 */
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
 * Jobs 5 to 8: the buttons below the list.
 */
public class ButtonsTest extends FrameTestBase {

	/**
	 * Clicks on the event thread and waits for the events the click queued; a label that no button
	 * carries leaves button null and fails the test inside that step.
	 */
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
		// Four rows are the three top-level categories plus the child that the click expanded, so
		// the reset has to bring the count back to three.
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

		// Closing is expected to clear the instance, so getInstance must build and show a new
		// frame, which the close box then has to close the same way.
		MainFrame next = MainFrame.getInstance();
		assertNotSame(frame, next);
		assertTrue(next.isShowing());
		edt(() -> next.dispatchEvent(new WindowEvent(next, WindowEvent.WINDOW_CLOSING)));
		assertFalse(next.isDisplayable());
		assertNotSame(next, MainFrame.getInstance());
	}

	/**
	 * The desktop refuses a missing file with an IllegalArgumentException, which the listeners let
	 * through: each of these fails when the file its button opens does not ship.
	 */
	@Test
	public void documentsButtonOpensTheShippedPage() throws Exception {
		press(start(), "DOKUMENTI IZ BAZE");
	}

	@Test
	public void helpButtonOpensTheShippedHelp() throws Exception {
		press(start(), "POMOĆ");
	}
}
