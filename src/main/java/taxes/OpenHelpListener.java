/*
 * Opens conf/taxeshelp.pdf under the base directory with the system's default application through
 * Desktop. The canonical path resolves a relative base against the working directory, and an
 * IOException is printed instead of being shown to the user.
 */
package taxes;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;


public final class OpenHelpListener implements ActionListener {
	
	final MainFrame frame;
	
	public OpenHelpListener(MainFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		try {
		    File file = new File(MainFrame.baseDirectory + "conf/taxeshelp.pdf");
		    Desktop.getDesktop().open(new File(file.getCanonicalPath()));
		} catch (IOException ex) {
		    ex.printStackTrace();
		}
	}
}
