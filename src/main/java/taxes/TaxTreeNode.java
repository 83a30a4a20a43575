/*
 * Tree node holding display text, an icon and the ContentItem list that TaxTree.buildNodes
 * attaches. Items stay null for nodes without "item" children, which mouseClicked treats as
 * nothing to show.
 */
package taxes;

import java.util.List;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

public final class TaxTreeNode extends DefaultMutableTreeNode {

	final TaxTree tree;
	protected Icon icon;
	protected String text;
	protected List items; 

	public Icon getIcon() {
		return icon;
	}

	public void setIcon(Icon icon) {
		this.icon = icon;
	}

	public String getText() {
		return text;
	}

	public List getItems() {
		return items;
  }
	
	public void setItems(List items) {
		this.items = items;
	}
  
	/**
	 * Returning text lets default rendering and tree path strings show the node's label.
	 */
	public String toString() {
		return text;
	}
	
	public TaxTreeNode(TaxTree tree, String text) {
		super();
		this.tree = tree;
		this.text = text;
	}

}
