package gov.brivetra.config.vo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Value object for a config row, plus control data for ordering and column selection.
 */
public class AppConfig implements ValueObject {

	static final long serialVersionUID = 4970130L;

// ------------------------- Fields declaration section ----------------------

	private String propertyValue;
	private String propertyName;
	private String appCode;
	/**
	 * Integer.MIN_VALUE marks an id that was never set, as when a row is read without this column.
	 */
	private int configId = Integer.MIN_VALUE;

//--------------------------------Control data section-----------------------------------
	private int indexInList;
	/**
	 * Keys run 0, 1, 2 in the order columns were added, so the key order is the sort order.
	 */
	private Map<Integer, String> orderByMap = new HashMap<Integer, String>();
	private List<Integer> columnList = new ArrayList<Integer>();

//--------------------------------Access methods section--------------------------------
	public String getPropertyValue() {
		return propertyValue;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getAppCode() {
		return appCode;
	}

	public int getConfigId() {
		return configId;
	}

	public void setPropertyValue(String newValue) {
		this.propertyValue = newValue;
	}

	public void setPropertyName(String newValue) {
		this.propertyName = newValue;
	}

	public void setAppCode(String newValue) {
		this.appCode = newValue;
	}

	public void setConfigId(int newValue) {
		this.configId = newValue;
	}

//------------------------Services methods section------------------------------------------//
	public void setIndexInList(int indexInList)
	{
		this.indexInList = indexInList;
	}

	/**
	 * Each call adds the column at the next position, which sets its order in the sort.
	 */
	public void setOrderByMap(String column)
	{
		// The key is the current size, so the first column gets 0 and the second 1. Adding the
		// same column twice stores it twice under new keys.
		orderByMap.put(new Integer(orderByMap.size()), column);
	}

	/**
	 * Returns null when no ordering was added.
	 */
	public Map<Integer, String> getOrderByMap()
	{
		return orderByMap.size() == 0 ? null : orderByMap;
	}

	/**
	 * Copies the chosen column codes in the order they were added. The array is empty when none
	 * was chosen.
	 */
	public int[] getNeededColumns()
	{
		int[] neededColumns = new int[columnList.size()];
		for (int i = 0; i < columnList.size(); i++)
		{
			neededColumns[i] = columnList.get(i).intValue();
		}
		return neededColumns;
	}

	public void setNeededColumn(int column)
	{
		// Duplicates are kept, so a column added twice appears twice in getNeededColumns.
		columnList.add(new Integer(column));
	}
}
