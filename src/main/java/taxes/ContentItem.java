package taxes;

import java.util.Iterator;
import java.util.List;


/**
 * Node of the tax list. An item whose subitems is null is shown as a selectable leaf, others as
 * expandable groups. sections holds TaxSection elements, cast when read.
 */
public final class ContentItem {
	
	private List sections = null;
	private List subitems = null;
	private String label = new String();
	
	public List getSections() {
		return sections;
	}
	
	public void setSections(List sections) {
		this.sections = sections;
	}
	
	public List getSubitems() {
		return subitems;
	}
	
	public void setSubitems(List subitems) {
		this.subitems = subitems;
	}
	
	public String getLabel() {
		return this.label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public String toString() {
		String msg = "\n---   Content Item ---\n";
		msg += "Label: " + label + "\n";
		if (sections != null) {
			msg += "Sections: ";
			for (Iterator s = sections.iterator(); s.hasNext(); ) {
				msg += ((TaxSection)s.next()).toString();
			}
		}
		msg += "Subitems: " + subitems + "\n";
		msg += "----------------------";
		return msg;
	}
}
