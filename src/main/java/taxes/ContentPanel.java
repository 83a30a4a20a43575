/*
 * Lists the fees of one category as a titled vertical column and reports a chosen fee to the main
 * frame. setContent replaces everything below the title: items with no subitems become radio
 * buttons, and the rest become ExpandableItemPanel groups that share one ButtonGroup.
 */
package taxes;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class ContentPanel extends JPanel implements ActionListener {
	
	private JLabel titleLabel = new JLabel(MainFrame.properties.getProperty("column.title"));
	private ButtonGroup buttonGroup = new ButtonGroup();
	
	public ContentPanel() {
		super();
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		add(titleLabel);
	}
	
	/**
	 * A new ButtonGroup on each call keeps radios from the previous content out of the new group;
	 * the list must hold only ContentItem objects, since each element is cast.
	 */
	public void setContent(List l, String title) {
		Iterator iterator = l.iterator();
		this.removeAll();
		Resources.applyStyle(titleLabel, "content.title");
		titleLabel.setText(title);
		this.add(titleLabel);
		
		buttonGroup = new ButtonGroup();
		
		while (iterator.hasNext()) {
			ContentItem contentItem = (ContentItem)iterator.next();
			if (contentItem.getSubitems() == null) {
				ItemRadioButton rb = new ItemRadioButton(this, contentItem);
				rb.addActionListener(this);
				buttonGroup.add(rb);
				this.add(Resources.applyStyle(rb, "content.radio"));
			}
			else {
				ExpandableItemPanel ep = new ExpandableItemPanel(this, contentItem, buttonGroup);
				this.add(ep);
			}
		}
		this.revalidate();
		this.repaint();
	}

	/**
	 * Events from other sources are ignored; the item of the clicked radio becomes the frame's
	 * selection, which triggers a calculation.
	 */
	public void actionPerformed(ActionEvent e) {
		if (!(e.getSource() instanceof ItemRadioButton))
			return;
		ItemRadioButton rb = (ItemRadioButton)e.getSource();
		MainFrame.getInstance().setSelectedItem(rb.getItem());
	}

}
