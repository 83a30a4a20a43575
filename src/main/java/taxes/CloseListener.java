/*
 * Closes the main frame from the close button, the same way the window's own close control does.
 */
package taxes;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class CloseListener implements ActionListener {
	
	final MainFrame frame;
	
	public CloseListener(MainFrame frame) {
		this.frame = frame;
	}
	
	public void actionPerformed(ActionEvent e) {
		frame.close();
	}
}
