/*
 * Returns the window to its starting look: it clears the tree selection, collapses the tree,
 * empties the fee list and puts "0,00" in both the input field and the result label.
 */
package taxes;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ResetListener implements ActionListener {
	
	final MainFrame frame;
	
	public ResetListener(MainFrame frame) {
		this.frame = frame;
	}
	
	public void actionPerformed(ActionEvent e) {
		frame.navigationTree.clearSelection();
		// Collapsing from the last row upward keeps the indices of the rows still to visit
		// unchanged, since collapsing a row removes only rows below it.
		for(int i = frame.navigationTree.getRowCount() - 1; i >= 0; i--) {
			frame.navigationTree.collapseRow(i);
		}
		frame.contentPanel.removeAll();
		frame.contentPanel.repaint();
		MainFrame.getInputField(frame).setText("0,00");
		MainFrame.getResultLabel(frame).setText("0,00");
	}
}
