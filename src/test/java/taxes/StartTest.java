/*
 * Starts the calculator in two ways. With the repository's configuration, the window, its tree
 * above the content panel and its four buttons must show. With a base directory that lacks the
 * configuration, main must show a message and no frame.
 */
package taxes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.Test;

public class StartTest extends FrameTestBase {

	@Test
	public void mainShowsTheConfiguredWindow() {
		MainFrame frame = start();
		assertTrue(frame.isShowing());
		assertEquals("Paragraf kalkulatori • KALKULATOR SUDSKIH TAKSI", frame.getTitle());
		assertEquals(new Dimension(900, 620), frame.getSize());
		assertNotNull(frame.getIconImage());
		assertNotNull(find(frame, JLabel.class, "Osnovica (iznos u dinarima):"));
		assertTrue(frame.navigationTree.isShowing());
		assertTrue(frame.contentPanel.isShowing());
		assertTrue(frame.navigationTree.getLocationOnScreen().y < frame.contentPanel.getLocationOnScreen().y);
		for (String text : new String[] { "SKUPI STABLO", "DOKUMENTI IZ BAZE", "POMOĆ", "ZATVORI KALKULATOR" }) {
			assertTrue(text, find(frame, JButton.class, text).isShowing());
		}
	}

	@Test
	public void mainWithoutConfigurationShowsMessageAndNoWindow() throws Exception {
		// main runs on its own thread so that the test can find and answer the message, after
		// which main must end. The loop polls every 100 ms, about ten seconds at most, for a
		// showing dialog that holds an option pane.
		Thread main = new Thread(() -> MainFrame.main(new String[] { BASE + "missing/" }));
		main.start();
		JOptionPane pane = null;
		for (int i = 0; pane == null && i < 100; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					pane = find((JDialog)w, JOptionPane.class, null);
				}
			}
		}
		assertNotNull("no message", pane);
		assertEquals("Konfiguracijoni fajl za Takse nije odgovarajući", pane.getMessage());
		for (Frame f : Frame.getFrames()) {
			assertFalse(f instanceof MainFrame && f.isDisplayable());
		}
		JOptionPane shown = pane;
		// Setting the pane's value closes the dialog as OK would, which lets main return within
		// the join.
		edt(() -> shown.setValue(JOptionPane.OK_OPTION));
		main.join(5000);
		assertFalse(main.isAlive());
	}
}
