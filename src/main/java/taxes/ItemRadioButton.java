/*
 * A radio button that carries its ContentItem, so the action handler can pass the chosen fee on;
 * its text is the item's label when an item is given.
 */
package taxes;

import javax.swing.JRadioButton;

final class ItemRadioButton extends JRadioButton {

	private ContentItem item = null; 
	final ContentPanel owner;
	
	public ItemRadioButton(ContentPanel panel, ContentItem item) {
		super();
		this.owner = panel;
		this.item = item;
		if (item != null)
			this.setText(item.getLabel());
	}
	
	public ContentItem getItem() {
		return this.item;
	}
}
