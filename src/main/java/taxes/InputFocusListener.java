package taxes;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;


public final class InputFocusListener implements FocusListener {

	final MainFrame frame;
	
	public InputFocusListener(MainFrame frame) {
		this.frame = frame;
	}
	
	public void focusLost(FocusEvent e) {
	}
	
	/**
	 * Selecting all on focus lets typing replace the current value instead of appending to it.
	 */
	public void focusGained(FocusEvent e) {
		frame.getInputField(frame).selectAll();
	}
}
