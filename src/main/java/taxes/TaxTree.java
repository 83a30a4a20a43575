/*
 * Builds a single-selection Swing tree from conf/taxes.xml under MainFrame.baseDirectory. "node"
 * and "paragraftaxes" elements become TaxTreeNode children, and "label" elements become leaf rows.
 * "item" elements are collected as ContentItem lists on the enclosing tree node, with nested items
 * and "section"/"param" children parsed into TaxSection objects. After loading, clicking a row
 * whose node carries items hands that list and the node text to MainFrame's content panel.
 */
package taxes;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;
import com.synevio.paragraph.taxes.MainFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class TaxTree extends JTree implements MouseListener {

	private DefaultTreeModel treeModel;
	private TaxTreeNode rootNode;

	public TaxTree() {
		super();
		initTree();
	}

	private void initTree() {
		// The root has empty text and is hidden by setRootVisible(false), so the top-level config
		// nodes appear as the first rows.
		rootNode = new TaxTreeNode(this, "");
		treeModel = new DefaultTreeModel(rootNode);
		this.setCellRenderer(new TaxTreeCellRenderer(this));
		this.setModel(treeModel);
		this.setRootVisible(false);
		this.setShowsRootHandles(true);
		// With a toggle count of 1, one click both expands or collapses a row and triggers
		// mouseClicked.
		this.setToggleClickCount(1);
		this.setToolTipText("Izaberite vrstu administrativne takse.");
		this.addMouseListener(this);
		this.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);

		// ===========================
		// Citaj konfiguracioni fajl.
		// ===========================
		DOMParser domParser = new DOMParser();
		Document doc;
		try {
			// do not resolve external entities
			domParser.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			domParser.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
			// The path is a plain string concatenation, so baseDirectory must already end with a
			// separator.
			domParser.parse(new InputSource(new FileInputStream(MainFrame.baseDirectory
					+ "conf/taxes.xml")));
			doc = domParser.getDocument();
			// normalize text representation
			doc.normalize();
			buildNodes(doc, rootNode);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Runs whether or not loading worked. Expanding the hidden root is what makes its children
		// show as rows.
		expandPath(new TreePath(rootNode.getPath()));
	}

	/**
	 * Recursively copies the element children of doc_node onto tr_node. A "node" or
	 * "paragraftaxes" element with a name becomes a new child and is recursed into. Without a
	 * name, its children are merged straight into tr_node. A "label" or "paragraftaxes" element
	 * with a text attribute adds a leaf, so one paragraftaxes element can yield two children.
	 */
	void buildNodes(Node doc_node, TaxTreeNode tr_node) {
		int i;
		Node node;
		NodeList nodes = doc_node.getChildNodes();
		TaxTreeNode new_node;
		TaxTreeNode curr_node = tr_node;

		List<ContentItem> items = null;
		for (i = 0; i < nodes.getLength(); i++) {
			node = nodes.item(i);
			// citaj samo element nodove
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				// Reset for each element so that an unnamed node never recurses into the previous
				// sibling's node.
				curr_node = tr_node;
				if (node.getNodeName().equalsIgnoreCase("item")) {
					if (items == null)
						items = new ArrayList<ContentItem>();
					ContentItem item = new ContentItem();
					if (node.getAttributes().getNamedItem("name") != null)
						item.setLabel(node.getAttributes()
								.getNamedItem("name").getNodeValue());
					buildItems(node, item);
					items.add(item);
				}
				if (node.getNodeName().equalsIgnoreCase("node")
						|| node.getNodeName().equalsIgnoreCase(
								"paragraftaxes")) {
					if (node.getAttributes().getNamedItem("name") != null) {
						curr_node = new TaxTreeNode(this, node
								.getAttributes().getNamedItem("name")
								.getNodeValue());
						tr_node.add(curr_node);
					}
					if (nodes.item(i).hasChildNodes()) {
						buildNodes(node, curr_node);
					}
				}
				if ((node.getNodeName().equalsIgnoreCase("label") || node
						.getNodeName().equalsIgnoreCase("paragraftaxes"))
						&& node.getAttributes().getNamedItem("text") != null) {
					new_node = new TaxTreeNode(this, node.getAttributes()
							.getNamedItem("text").getNodeValue());
					tr_node.setIcon(null);
					tr_node.add(new_node);
				}
			}
		}
		// The icon marks whether tr_node carries items. Label leaves never pass through
		// buildNodes, so their icon stays null.
		if (items != null) {
			// This replaces any list that a recursive call for an unnamed child already set on the
			// same tr_node.
			tr_node.setItems(items);
			tr_node.setIcon(Resources.getIcon("navigation.with.items.icon"));
		} else {
			tr_node.setIcon(Resources.getIcon("navigation.icon"));
		}
	}

	/**
	 * Fills tr_item from its element children: nested "item" elements recurse into subitems, and
	 * "section" elements become TaxSection objects. A list is only set when at least one child of
	 * that kind exists.
	 */
	private void buildItems(Node doc_node, ContentItem tr_item) {
		int i;
		Node node;
		NodeList nodes = doc_node.getChildNodes();
		ContentItem new_item;
		List<ContentItem> items = null;
		List<TaxSection> sections = null;
		for (i = 0; i < nodes.getLength(); i++) {
			node = nodes.item(i);
			// citaj samo element nodove
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				if (node.getNodeName().equalsIgnoreCase("item")) {
					if (items == null)
						items = new ArrayList<ContentItem>();
					new_item = new ContentItem();
					if (node.getAttributes().getNamedItem("name") != null)
						new_item.setLabel(node.getAttributes()
								.getNamedItem("name").getNodeValue());
					buildItems(node, new_item);
					items.add(new_item);
				}
				if (node.getNodeName().equalsIgnoreCase("section")) {
					if (sections == null)
						sections = new ArrayList<TaxSection>();
					TaxSection sect = new TaxSection();
					// One try covers all three attributes. For example, function="x" fails in
					// parseInt and leaves xmin and xmax at their defaults even when those are
					// valid, yet the section is still added.
					try {
						if (node.getAttributes().getNamedItem("function") != null)
							sect.setFunction(Integer.parseInt(node.getAttributes()
									.getNamedItem("function").getNodeValue()));
						if (node.getAttributes().getNamedItem("xmin") != null)
							sect.setXmin(Double.parseDouble(node.getAttributes()
									.getNamedItem("xmin").getNodeValue()));
						if (node.getAttributes().getNamedItem("xmax") != null)
							sect.setXmax(Double.parseDouble(node.getAttributes()
									.getNamedItem("xmax").getNodeValue()));
					} catch (Exception e) {
						e.printStackTrace();
					}
					readParameters(node, sect);
					sections.add(sect);
				}
			}
		}
		if (items != null)
			tr_item.setSubitems(items);
		if (sections != null)
			tr_item.setSections(sections);
	}

	/**
	 * Collects param name/value pairs. A param without a name is skipped, a missing value becomes
	 * an empty string, and a repeated name keeps the last value. With no params, the section keeps
	 * the empty map from its constructor.
	 */
	private void readParameters(Node doc_node, TaxSection section) {
		int i;
		Node node;
		NodeList nodes = doc_node.getChildNodes();
		Map<String, String> parameters = null;
		for (i = 0; i < nodes.getLength(); i++) {
			node = nodes.item(i);
			// citaj samo element nodove
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				if (node.getNodeName().equalsIgnoreCase("param")) {
					if (parameters == null)
						parameters = new HashMap<String, String>();
					String name = null;
					String value = new String();
					if (node.getAttributes().getNamedItem("name") != null)
						name = node.getAttributes().getNamedItem("name")
								.getNodeValue();
					if (node.getAttributes().getNamedItem("value") != null)
						value = node.getAttributes().getNamedItem("value")
								.getNodeValue();
					if (name != null) {
						parameters.put(name, value);
					}
				}
			}
		}
		if (parameters != null) {
			section.setParameters(parameters);
		}
	}

	public void mouseClicked(MouseEvent me) {
		TreePath tp = getPathForLocation(me.getX(), me.getY());
		// The row is -1 when the click misses every row, and in that case tp is null too, so the
		// cast below only runs on a real path.
		if (getRowForLocation(me.getX(), me.getY()) == -1) {
			this.setToolTipText("Izaberite vrstu takse.");
			return;
		}
		TaxTreeNode tiNode;
		tiNode = (TaxTreeNode) tp.getLastPathComponent();
		// Only nodes that carry items update the content panel. Clicks on other rows just toggle
		// them open or shut.
		if (tiNode != null && tiNode.getItems() != null) {
			MainFrame.getInstance().contentPanel.setContent(tiNode.getItems(), tiNode
					.getText());
		}
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

}
