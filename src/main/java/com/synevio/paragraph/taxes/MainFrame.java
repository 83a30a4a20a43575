/*
 * Builds and runs the single main window of a court-fee calculator: the user types a base amount,
 * picks a fee in the content panel, and the formula of the matching fee section is evaluated into
 * the result label. main loads the configuration properties from the base directory before the
 * frame is created, because the constructor and ContentPanel read keys from them. The frame is a
 * lazily created singleton reached through getInstance, and listeners in the taxes package reach
 * its private input field, result label and calculation through the static accessors. A
 * calculation runs on Enter in the input field, on the calculate button and on selecting a fee.
 */
package com.synevio.paragraph.taxes;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import taxes.CalculateListener;
import taxes.CloseListener;
import taxes.ContentItem;
import taxes.ContentPanel;
import taxes.FormulaEvaluator;
import taxes.InputFocusListener;
import taxes.OpenDocumentListener;
import taxes.OpenHelpListener;
import taxes.ResetListener;
import taxes.Resources;
import taxes.TaxException;
import taxes.TaxSection;
import taxes.TaxTree;
import taxes.WindowCloseListener;


public class MainFrame extends JFrame implements KeyListener {
	
	/**
	 * Put directly in front of relative paths such as "conf/taxes.cfg", so a non-empty value needs
	 * its own trailing separator; when empty, the paths resolve against the working directory.
	 */
	public static String baseDirectory = "";
	/**
	 * Filled by main before the frame exists; the constructor and ContentPanel's field initializer
	 * read keys from it.
	 */
	public static Properties properties = new Properties();
	
	private static MainFrame instance = null;
	
	/**
	 * Shared by the input field and FormulaEvaluator; Locale.GERMAN uses a comma for decimals and
	 * a dot for grouping, so 1234.5 formats as "1.234,50" once the constructor fixes two fraction
	 * digits.
	 */
	public static final NumberFormat numberFormat = DecimalFormat.getInstance(Locale.GERMAN);
	public TaxTree navigationTree;
	public ContentPanel contentPanel;
	private JFormattedTextField inputField; 
	private JButton calculateButton;
	private JScrollPane treeScroll;
	
	private JLabel resultLabel = null;
	/**
	 * The fee chosen in the content panel; while it is null, calculate only sets a tooltip and
	 * returns.
	 */
	private ContentItem selectedItem = null;
	
	/**
	 * Creates and shows the frame on the first call; after close clears instance, the next call
	 * builds a new frame.
	 */
	public static MainFrame getInstance() {
		if (instance == null) {
			instance = new MainFrame();
		}
		return instance;
	}
	
	private MainFrame() {
		
		setTitle("Paragraf kalkulatori • KALKULATOR SUDSKIH TAKSI");
		setIconImage(((ImageIcon)Resources.getIcon("application.icon")).getImage());
		addWindowListener(new WindowCloseListener(this));
		navigationTree = new TaxTree();
		navigationTree.setBorder(BorderFactory.createEmptyBorder(3, 5, 0, 0));
		// Set on the shared static format, so the field and the FormulaEvaluator results both show
		// exactly two decimals.
		numberFormat.setMinimumFractionDigits(2);
		numberFormat.setMaximumFractionDigits(2);
		inputField = new JFormattedTextField(numberFormat);
		contentPanel = new ContentPanel();
		resultLabel = new JLabel(" 0,00 ");
		resultLabel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
		resultLabel.setBackground(Color.WHITE);
		resultLabel.setOpaque(true);
		resultLabel.setPreferredSize(new Dimension(150, 20));
		resultLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		calculateButton = new JButton(Resources.getIcon("calculate.button"));		
		calculateButton.setIconTextGap(0);
		calculateButton.setMargin(new Insets(0, 0, 0, 0));
		calculateButton.addActionListener(new CalculateListener(this));
		// The starting value is a Double; after the user commits an edit the field may hold a Long
		// instead, and calculate reads both.
		inputField.setValue(new Double(0));
		inputField.setPreferredSize(new Dimension(150, 20));
		inputField.setHorizontalAlignment(SwingConstants.RIGHT);
		inputField.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

		// The frame listens for keys itself so that Enter runs calculate.
		inputField.addKeyListener(this);
		inputField.addFocusListener(new InputFocusListener(this));
		
		JPanel contentPane = new JPanel(new BorderLayout(0, 0));
		contentPane.setBorder(BorderFactory.createEmptyBorder());
		
		JPanel topPanel = new JPanel(new BorderLayout(0, 0));
		topPanel.setBorder(BorderFactory.createEmptyBorder());
		
		JPanel labelPanel = new JPanel();
		labelPanel.setBorder(BorderFactory.createEmptyBorder());	
		labelPanel.add(new JLabel(Resources.getIcon("top.header")));

		JPanel topCenterPanel = new JPanel();
		JLabel mainLabel = new JLabel(properties.getProperty("mainframe.top.label"));
		topCenterPanel.add(Resources.applyStyle(mainLabel, "top.label"));
		topCenterPanel.add(Resources.applyStyle(inputField, "top.in"));
		
		JPanel resultPanel = new JPanel();
		resultPanel.add(calculateButton);
		resultPanel.add(Resources.applyStyle(resultLabel, "top.result"));

		JSplitPane topSplitPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, topCenterPanel, resultPanel);
		topSplitPanel.setBorder(BorderFactory.createEmptyBorder(0, 40, 0, 40));
		topSplitPanel.setDividerSize(0);

		topPanel.add(labelPanel, BorderLayout.NORTH);
		topPanel.add(topSplitPanel, BorderLayout.SOUTH);
		
		navigationTree.setLayout(new BorderLayout());
		treeScroll = new JScrollPane();
		treeScroll.getViewport().add(Resources.applyStyle(navigationTree, "navigation.tree"));
	    // The tree sits on top and the fee list below it, with the divider 160 pixels from the
	    // top.
	    JSplitPane treeSplitPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT, treeScroll, new JScrollPane(contentPanel));
	    treeSplitPanel.setDividerLocation(160);
		JScrollPane mainScroll = new JScrollPane(treeSplitPanel, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		JButton buttonReset = new JButton();
		JButton buttonDocument = new JButton();
		JButton buttonHelp = new JButton();
		JButton buttonClose = new JButton();
 		buttonReset.setText("SKUPI STABLO");
		buttonDocument.setText("DOKUMENTI IZ BAZE");
		buttonHelp.setText("POMOĆ");
		buttonClose.setText("ZATVORI KALKULATOR");

		GridLayout buttonLayout = new GridLayout(1, 5);
		buttonLayout.setHgap(10);
		
		JPanel buttonPanel = new JPanel(buttonLayout);
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(5, 30, 5, 30));
		buttonPanel.add(buttonReset);
		buttonPanel.add(buttonDocument);
		buttonPanel.add(buttonHelp);
		buttonPanel.add(buttonClose);

		buttonReset.addActionListener(new ResetListener(this));
		buttonDocument.addActionListener(new OpenDocumentListener(this));
		buttonHelp.addActionListener(new OpenHelpListener(this));
		buttonClose.addActionListener(new CloseListener(this));

		contentPane.add(topPanel, BorderLayout.NORTH);
		contentPane.add(mainScroll, BorderLayout.CENTER);
		contentPane.add(buttonPanel, BorderLayout.SOUTH);
		
		this.add(contentPane);
		
		// Closing goes through WindowCloseListener, which calls close, instead of the default
		// hide.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		// Integer.parseInt throws NumberFormatException if either size key is missing from the
		// configuration.
		setSize(new Dimension(Integer.parseInt(properties.getProperty("mainframe.width")), Integer.parseInt(properties.getProperty("mainframe.heigth"))));
        setResizable(false);
        setLocationRelativeTo(null); 
		setVisible(true);
	}
	
	/**
	 * Disposes the window and drops the singleton, so a later getInstance starts fresh.
	 */
	public void close() {
		this.dispose();
		instance = null;
	}
	
	public static void main(String[] args){
				
		if(args.length > 0) {
			baseDirectory = args[0];
		}
		
		// The configuration has to load before getInstance because construction reads it; on any
		// failure the user sees a message and no window opens.
		try (InputStream is = new FileInputStream(new File(baseDirectory + "conf/taxes.cfg"))) {
			properties.load(is);
		}
		catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Konfiguracijoni fajl za Takse nije odgovarajući");
			return;
		}
		
		
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
 		Toolkit.getDefaultToolkit().setDynamicLayout(true);

 		System.setProperty("sun.awt.noerasebackground", "true");
 		
		
 		try {
 			// If this look and feel is unavailable, the default one stays in place.
 			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsClassicLookAndFeel");
 		}
 		catch(Exception e) {
 		}
		
		getInstance();
	}
	
	public void keyPressed(KeyEvent e) {
		
	}
	
	/**
	 * Puts back "0" whenever the field is emptied, so the text is never blank; Enter, seen as key
	 * char '\n', then recalculates.
	 */
	public void keyReleased(KeyEvent e) {
		if ((inputField.getText() == null) || (inputField.getText().isEmpty()))
			inputField.setText("0");
		
		if (e.getKeyChar() == '\n') {
			calculate();
		}
	}
	
	public void keyTyped(KeyEvent e) {
	}
	
	/**
	 * Reads the committed value of the input field, tests every section of the selected fee, and
	 * shows the evaluated formula of the last section whose range holds the input. If no section
	 * matches, the label shows the prompt text. Messages of TaxException, whether thrown for
	 * missing sections or by FormulaEvaluator, appear in the result label instead.
	 */
	private void calculate() {
		double input = 0;
		
		if (getSelectedItem() == null) {
			resultLabel.setToolTipText("Molim Vas odaberite odgovarajuću taksu!");
			return;
		}
		
		try {
			if (inputField.getText().isEmpty()) { 
				return;
			}
			// The formatter parses a whole number like "500" to a Long and one like "500,50" to a
			// Double, so both types are read; any other value, null included, leaves input at 0.
			if (inputField.getValue() instanceof Double) {
				input = (Double)inputField.getValue();
			}
			if (inputField.getValue() instanceof Long) {
				input = (Long)inputField.getValue();
			}
		}
		catch (Exception ex) {
			JOptionPane.showMessageDialog(this, "Unesite pravilnu brojnu vrednost!");
			return;
		}

		try {
			String result = "Unesite osnov za plaćanje takse";
			
			if (selectedItem.getSections() == null) {
				throw new TaxException("U konfiguraciji ove takse ne postoji section");
			}
			
			Iterator iterator = selectedItem.getSections().iterator();
			
			// Every section is tested, not only the first match, so where ranges overlap the later
			// section in the list decides. Example: with sections (0, 1000] and an open-ended one
			// above 1000, input 1500 fails the first and is evaluated by the second.
			while (iterator.hasNext()) {
				
				TaxSection section = (TaxSection)iterator.next();
				System.out.println("CALCULATE Section ::" + section);
				
				// A section whose upper bound is not above its lower bound has no upper limit
				if (section.getXmax() > section.getXmin()) {
					// With getXmin() = 1000 and getXmax() = 5000, inputs above 1000 up to and including
					// 5000 match; 1000 itself does not.
					if ((section.getXmin() < input) && (section.getXmax() >= input)){
						result = FormulaEvaluator.evaluate(section, input);
					}
				}
				else {
					if (section.getXmin() < input) {
						result = FormulaEvaluator.evaluate(section, input);
					}
				}
				
			}
				
			resultLabel.setText(result);
		}
		catch (TaxException ex) {
			resultLabel.setText(ex.getMessage());
		}
	}
	
	/**
	 * Selecting a fee recalculates at once with the amount already entered.
	 */
	public void setSelectedItem(ContentItem selectedItem) {
	    this.selectedItem = selectedItem;
	    calculate();
	}

	public ContentItem getSelectedItem() {
		return this.selectedItem;
	}
	
	/**
	 * These static accessors let the listeners in the taxes package reach private members of a
	 * given frame.
	 */
	public static JFormattedTextField getInputField(MainFrame frame) {
		return frame.inputField;
	}
	
	public static void calculate(MainFrame frame) {
		frame.calculate();
	}
	
	public static JLabel getResultLabel(MainFrame frame) {
		return frame.resultLabel;
	}
}
