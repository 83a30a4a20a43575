/*
 * Shows a group of fees as a clickable header that unfolds into its subitems, with leaves as radio
 * buttons and subgroups as nested panels of the same kind. Every radio button joins the
 * ButtonGroup passed down from ContentPanel, so only one fee stays selected across all levels.
 * Children are built on the first expand and reused after that, and clicks alternate between
 * expand and collapse.
 */
package taxes;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

final class ExpandableItemPanel extends JPanel implements MouseListener {

	private ContentItem item;
	private JLabel headerLabel;
	private JPanel itemsPanel;
	private ButtonGroup buttonGroup;
	/**
	 * True once itemsPanel has been filled, so later expands reattach it instead of building
	 * duplicate buttons.
	 */
	private boolean expanded = false;
	/**
	 * When true the next click expands; it flips after every click.
	 */
	boolean expandOnClick = true;
	final ContentPanel owner;

	public ExpandableItemPanel(ContentPanel panel, ContentItem item, ButtonGroup buttonGroup) {
		super();
		this.owner = panel;
		this.item = item;
		this.buttonGroup = buttonGroup;
		this.headerLabel = new JLabel(item.getLabel(), Resources.getIcon("content.expanded.icon"), SwingConstants.LEFT);
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		headerLabel.addMouseListener(this);
		headerLabel.setIconTextGap(6);
		headerLabel.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 2));
		this.add(Resources.applyStyle(headerLabel, "content.items.title"));
		this.itemsPanel = new JPanel();
		this.itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));
		this.itemsPanel.setBorder(BorderFactory.createEmptyBorder(0, 30, 0, 0));
	}

	public void expand() {
		// Already built: reattaches the existing panel, which keeps any radio selection made
		// before collapsing.
		if (expanded) {
			headerLabel.setIcon(Resources.getIcon("content.collapsed.icon"));
			this.add(itemsPanel);
			this.revalidate();
			this.repaint();
			return;
		}
		if (item.getSubitems() != null) {
			Iterator subitemIterator = item.getSubitems().iterator(); 
			while (subitemIterator.hasNext()) {
				ContentItem contentItem = (ContentItem)subitemIterator.next();
				if (contentItem.getSubitems() == null) {
					ItemRadioButton rb = new ItemRadioButton(owner, contentItem);
					// Registered with the frame's contentPanel, whose actionPerformed passes the
					// chosen item to MainFrame.setSelectedItem.
					rb.addActionListener(MainFrame.getInstance().contentPanel);
					buttonGroup.add(rb);
					this.itemsPanel.add(Resources.applyStyle(rb, "content.radio"));
				}
				else {
					ExpandableItemPanel ep = new ExpandableItemPanel(owner, contentItem, buttonGroup);
					this.itemsPanel.add(ep);
				}
			}
			headerLabel.setIcon(Resources.getIcon("content.collapsed.icon"));
			this.add(itemsPanel);
			expanded = true;
			this.revalidate();
			this.repaint();
		}		
	}
	
	public void collapse() {
		// Takes itemsPanel off the panel but keeps it in the field, so the next expand restores
		// the same buttons.
		this.removeAll();
		this.add(headerLabel);
		headerLabel.setIcon(Resources.getIcon("content.expanded.icon"));
		this.revalidate();
		this.repaint();		
	}
	
	public void mousePressed(MouseEvent e) {
	}
	
	public void mouseReleased(MouseEvent e) {
	}
	
	public void mouseEntered(MouseEvent e) {
	}
	
	public void mouseExited(MouseEvent e) {
	}
	
	public void mouseClicked(MouseEvent e) {
		if (expandOnClick) {
			this.expand();
		}
		else {
			this.collapse();
		}
		expandOnClick = !expandOnClick;
	}
}
