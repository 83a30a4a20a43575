package taxes;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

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

	static {
		// Loaded here, before any window: the X toolkit's thread also loads it while holding the
		// AWT lock, and a first load on the event thread then deadlocks with it.
		MouseEvent.getMouseModifiersText(0);
	}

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
		for (T c : all(root, type)) {
			if (text == null || text.equals(text(c))) {
				return c;
			}
		}
		return null;
	}

	static <T extends Component> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(all((Container)c, type));
			}
		}
		return found;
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
