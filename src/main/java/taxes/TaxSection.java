/*
 * Holds one section that TaxTree.buildItems reads from a "section" element: an int function, two
 * doubles xmin and xmax, and a map from parameter name to string value. The constructor values
 * stay in place whenever an attribute is missing or fails to parse.
 */
package taxes;

import java.util.HashMap;
import java.util.Map;

public final class TaxSection {
	
	private int function;
	private double xmin;
	private double xmax;
	private Map parameters;

	public TaxSection() {
		function = 1;
		xmin = -0.001;
		xmax = -1.0;
		parameters = new HashMap();
	}
	
	public int getFunction() {
		return function;
	}
	public void setFunction(int function) {
		this.function = function;
	}
	public double getXmin() {
		return xmin;
	}
	public void setXmin(double xmin) {
		this.xmin = xmin;
	}
	public double getXmax() {
		return xmax;
	}
	public void setXmax(double xmax) {
		this.xmax = xmax;
	}
	public Map getParameters() {
		return parameters;
	}
	public void setParameters(Map parameters) {
		this.parameters = parameters;
	}
	
	/**
	 * Returns null for an unknown name. The cast expects the String values that
	 * TaxTree.readParameters stores.
	 */
	public String getParameter(String name) {
		return (String)parameters.get(name);
	}
	
	
	public String toString() {
		String result;
		result =  "---   Section : " + "Function: " + function + " , "; 
		result += "Xmin: " + xmin + " , "; 
		result += "Xmax: " + xmax + " , "; 
		result += "Parameters: " + parameters;
		result += "---\n";
		return result; 
	}
}
