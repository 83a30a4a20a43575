package taxes;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.SwingUtilities;


public final class InputFocusListener implements FocusListener {

	final MainFrame frame;
	
	public InputFocusListener(MainFrame frame) {
		this.frame = frame;
	}
	
	public void focusLost(FocusEvent e) {
	}
	
	/**
	 * Selecting all on focus lets typing replace the current value instead of appending to it.
	 * The field sets its text again after its focus listeners run, so selecting waits for that.
	 */
	public void focusGained(FocusEvent e) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				MainFrame.getInputField(frame).selectAll();
			}
		});
	}
}
