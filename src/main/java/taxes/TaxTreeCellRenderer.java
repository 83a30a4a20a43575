/*
 * Draws each TaxTreeNode row with its own text and icon, a shared "navigation.tree" style and a
 * fixed selection colour. Any other value keeps the default rendering.
 */
package taxes;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

final class TaxTreeCellRenderer extends DefaultTreeCellRenderer {

	final TaxTree tree;

	TaxTreeCellRenderer(TaxTree tree) {
		this.tree = tree;
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {

		// The superclass returns this renderer set up for the cell, so the cast holds, and the
		// same component is restyled on every row.
		DefaultTreeCellRenderer tr = (DefaultTreeCellRenderer) super.getTreeCellRendererComponent(
				tree, value, sel, expanded, leaf, row, hasFocus);
		if (!(value instanceof TaxTreeNode)) {
			return tr;
		}
		TaxTreeNode node = (TaxTreeNode) value;

		Resources.applyStyle(tr, "navigation.tree");
		tr.setText(node.getText());
		// The tooltip shown over a row is the node's own text.
		tr.setToolTipText(node.getText());
		tr.setIcon(node.getIcon());
		tr.setBackgroundSelectionColor(new Color(176, 223, 245));
		return tr;
	}

}
