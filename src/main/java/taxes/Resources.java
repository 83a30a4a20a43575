package taxes;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Images and looks named in conf/taxes.cfg, read from MainFrame.properties.
 */
public final class Resources {

	/**
	 * The image whose file, relative to baseDirectory, the configuration names under key.
	 */
	public static Icon getIcon(String key) {
		return new ImageIcon(MainFrame.baseDirectory + MainFrame.properties.getProperty(key));
	}

	/**
	 * Sets the font named by key + ".font" (as Font.decode reads it, e.g. "Dialog-BOLD-12") and the
	 * foreground named by key + ".color" (e.g. "#003366"), each only where set, and returns the
	 * component so callers can add it straight away.
	 */
	public static JComponent applyStyle(JComponent component, String key) {
		String font = MainFrame.properties.getProperty(key + ".font");
		String color = MainFrame.properties.getProperty(key + ".color");
		if (font != null)
			component.setFont(Font.decode(font));
		if (color != null)
			component.setForeground(Color.decode(color));
		return component;
	}
}
