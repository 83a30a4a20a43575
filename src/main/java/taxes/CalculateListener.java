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
	 * Fills an empty field with "0", then drops leading zeros while keeping one character: "007"
	 * becomes "7", and "0" stays.
	 */
	public void actionPerformed(ActionEvent e){
		if ((frame.getInputField(frame).getText() == null) || (frame.getInputField(frame).getText().isEmpty()))
			frame.getInputField(frame).setText("0");
		while ((frame.getInputField(frame).getText().length() > 1) && (frame.getInputField(frame).getText().startsWith("0"))) {
			frame.getInputField(frame).setText(frame.getInputField(frame).getText().substring(1));
		}
		frame.calculate(frame);
	}
}
