package taxes;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;

/**
 * Starts the calculator as its users do, with the repository's root as the base directory, and
 * closes every frame it left open after each test.
 */
public abstract class FrameTestBase {

	static final String BASE = System.getProperty("user.dir") + "/";

	static MainFrame start() {
		MainFrame.main(new String[] { BASE });
		return MainFrame.getInstance();
	}

	/**
	 * Runs the step on the event thread and waits for it and for the events it queued.
	 */
	static void edt(Runnable step) throws Exception {
		SwingUtilities.invokeAndWait(step);
		SwingUtilities.invokeAndWait(() -> { });
	}

	/**
	 * The first component of the given type under root whose text is text, or any text when null.
	 */
	static <T extends Component> T find(Container root, Class<T> type, String text) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && (text == null || text.equals(text(c)))) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container)c, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String text(Component c) {
		if (c instanceof AbstractButton) {
			return ((AbstractButton)c).getText();
		}
		return c instanceof JLabel ? ((JLabel)c).getText() : null;
	}

	@After
	public void closeFrames() throws Exception {
		edt(() -> {
			for (Frame f : Frame.getFrames()) {
				if (f instanceof MainFrame && f.isDisplayable()) {
					((MainFrame)f).close();
				}
			}
		});
	}
}
