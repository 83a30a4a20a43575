/*
 * Checks the navigation tree built from conf/taxes.xml and what clicks on it put into the content
 * panel. Rows are clicked with synthetic mouse events at their bounds, so only rows already
 * visible can be reached: a child shows only after a click on its parent has expanded it. Groups
 * inside the list open and close when their header label is clicked.
 */
package taxes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.synevio.paragraph.taxes.MainFrame;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

import org.junit.Test;

/**
 * Jobs 2 and 3: the tree from conf/taxes.xml, its categories listed in the content panel, and
 * groups of taxes opened and closed.
 */
public class TreeTest extends FrameTestBase {

	static void click(Component c, int x, int y) throws Exception {
		// Press, release and click go one at a time through edt, so the listeners for each event
		// run before the next one is sent.
		for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
			edt(() -> c.dispatchEvent(new MouseEvent(c, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1,
					false, MouseEvent.BUTTON1)));
		}
	}

	static void clickRow(TaxTree tree, String text) throws Exception {
		for (int row = 0; row < tree.getRowCount(); row++) {
			if (text.equals(tree.getPathForRow(row).getLastPathComponent().toString())) {
				Rectangle r = tree.getRowBounds(row);
				// The point is two pixels inside the row's top-left corner, so it falls on that
				// row.
				click(tree, r.x + 2, r.y + 2);
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	@Test
	public void treeIsBuiltFromTheXml() {
		TaxTreeNode root = (TaxTreeNode)start().navigationTree.getModel().getRoot();
		assertEquals(3, root.getChildCount());
		TaxTreeNode civil = (TaxTreeNode)root.getChildAt(0);
		TaxTreeNode nonContentious = (TaxTreeNode)root.getChildAt(1);
		assertEquals("Parnični postupak", civil.getText());
		// The two items are the single tax and the group that the last test opens.
		assertEquals(2, civil.getItems().size());
		assertNotNull(civil.getIcon());
		assertEquals("Ostavinski postupak", nonContentious.getChildAt(0).toString());
		assertTrue(root.getChildAt(2).isLeaf());
		// The third category is a leaf with no list at all, null rather than empty.
		assertNull(((TaxTreeNode)root.getChildAt(2)).getItems());
	}

	@Test
	public void clickOnCategoryListsItsTaxes() throws Exception {
		MainFrame frame = start();
		clickRow(frame.navigationTree, "Vanparnični postupak");
		assertEquals("Vanparnični postupak", ((JLabel)frame.contentPanel.getComponent(0)).getText());
		assertEquals(3, all(frame.contentPanel, ItemRadioButton.class).size());
		clickRow(frame.navigationTree, "Ostavinski postupak");
		assertNotNull(find(frame.contentPanel, ItemRadioButton.class, "Taksa na ostavinsko rešenje"));

		// A point near the tree's bottom edge, below the last row, hits no row: only the tooltip
		// changes, and the panel keeps the last category.
		click(frame.navigationTree, 5, frame.navigationTree.getHeight() - 2);
		assertEquals("Izaberite vrstu takse.", frame.navigationTree.getToolTipText());
		assertEquals("Ostavinski postupak", ((JLabel)frame.contentPanel.getComponent(0)).getText());
	}

	@Test
	public void groupOpensAndClosesAndSharesTheButtonGroup() throws Exception {
		MainFrame frame = start();
		clickRow(frame.navigationTree, "Parnični postupak");
		ExpandableItemPanel group = find(frame.contentPanel, ExpandableItemPanel.class, null);
		JLabel header = find(group, JLabel.class, "Taksa na žalbu");
		// A closed group holds no radio buttons until its header is clicked.
		assertNull(find(group, ItemRadioButton.class, null));

		click(header, 1, 1);
		ItemRadioButton appeal = find(group, ItemRadioButton.class, "Žalba na presudu");
		assertTrue(appeal.isShowing());
		ItemRadioButton suit = find(frame.contentPanel, ItemRadioButton.class, "Taksa na tužbu");
		edt(() -> suit.doClick());
		edt(() -> appeal.doClick());
		// The button inside the group shares a button group with the one outside, so choosing it
		// clears the other and makes it the frame's selected item.
		assertFalse(suit.isSelected());
		assertSame(appeal.getItem(), frame.getSelectedItem());

		click(header, 1, 1);
		assertFalse(appeal.isShowing());
		click(header, 1, 1);
		// Closing and reopening the group keeps the same button and its selection.
		assertSame(appeal, find(group, ItemRadioButton.class, "Žalba na presudu"));
		assertTrue(appeal.isSelected());
	}
}
