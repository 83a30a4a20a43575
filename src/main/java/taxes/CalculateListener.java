package taxes;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class CalculateListener implements ActionListener{
	
	final MainFrame frame;
	
	public CalculateListener(MainFrame frame){
		this.frame = frame;
	}
	
	/**
	 * Fills an empty field with "0", then drops leading zeros that a digit follows: "007" becomes
	 * "7", while "0" and "0,00" stay.
	 */
	public void actionPerformed(ActionEvent e){
		if ((frame.getInputField(frame).getText() == null) || (frame.getInputField(frame).getText().isEmpty()))
			frame.getInputField(frame).setText("0");
		while ((frame.getInputField(frame).getText().length() > 1) && (frame.getInputField(frame).getText().startsWith("0"))
				&& Character.isDigit(frame.getInputField(frame).getText().charAt(1))) {
			frame.getInputField(frame).setText(frame.getInputField(frame).getText().substring(1));
		}
		frame.calculate(frame);
	}
}
