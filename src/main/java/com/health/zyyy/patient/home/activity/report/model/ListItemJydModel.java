/*
 * Holds one result row of a lab report, copying six JSON keys of the same names with optString. An
 * absent key therefore becomes an empty string, never null, which keeps the adapter's replace call
 * on result_state from failing.
 */
package com.health.zyyy.patient.home.activity.report.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemJydModel implements Serializable
{
	private static final long	serialVersionUID	= -6752370307269523569L;
	public String				item_name, result_unit, result_data, result_state, ref_range_low, ref_range_high;

	public ListItemJydModel(JSONObject obj)
	{
		item_name = obj.optString("item_name");
		result_unit = obj.optString("result_unit");
		result_data = obj.optString("result_data");
		result_state = obj.optString("result_state");
		ref_range_low = obj.optString("ref_range_low");
		ref_range_high = obj.optString("ref_range_high");
	}
}
