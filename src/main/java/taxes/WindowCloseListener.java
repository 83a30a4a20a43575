/*
 * Sends the window's close control to MainFrame.close, which is needed because the frame is set to
 * do nothing on close.
 */
package taxes;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class WindowCloseListener extends WindowAdapter {
	
	final MainFrame frame;
	
	public WindowCloseListener(MainFrame frame) {
		this.frame = frame;
	}
	
	public void	windowClosing(WindowEvent e) {
		frame.close();
	}
}
