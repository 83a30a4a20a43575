/*
 * Strips leading zeros from the input text, then runs the frame's calculation when the calculate
 * button fires, so a button press and Enter in the field both end in the same calculation.
 */
package taxes;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class CalculateListener implements ActionListener{
	
	/**
	 * The frame whose input field is edited and whose calculation runs.
	 */
	final MainFrame frame;
	
	public CalculateListener(MainFrame frame){
		this.frame = frame;
	}
	
	/**
	 * Fills an empty field with "0", then drops leading zeros that a digit follows: "007" becomes
	 * "7", while "0" and "0,00" stay.
	 */
	public void actionPerformed(ActionEvent e){
		if ((MainFrame.getInputField(frame).getText() == null) || (MainFrame.getInputField(frame).getText().isEmpty()))
			MainFrame.getInputField(frame).setText("0");
		while ((MainFrame.getInputField(frame).getText().length() > 1) && (MainFrame.getInputField(frame).getText().startsWith("0"))
				&& Character.isDigit(MainFrame.getInputField(frame).getText().charAt(1))) {
			MainFrame.getInputField(frame).setText(MainFrame.getInputField(frame).getText().substring(1));
		}
		MainFrame.calculate(frame);
	}
}
