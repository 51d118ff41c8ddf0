package gov.brivetra.config.vo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Carries one link record's fields as a ValueObject, with a string name constant for each field
 * and control data for ordering and column selection. The ordering map and the column list grow
 * only by appending. Their getters turn them into a null-when-empty map and a freshly built int
 * array. Int fields such as orderInGroup and linkId start at Integer.MIN_VALUE rather than 0.
 */
public class AppLink implements ValueObject {

	static final long serialVersionUID = 1603730L;
	
	public static final String LINK_GROUP = "LINK_GROUP";
	public static final String UPDATED_BY = "UPDATED_BY";
	public static final String CREATED_BY = "CREATED_BY";
	public static final String UPDATED_DATE = "UPDATED_DATE";
	public static final String ORDER_IN_GROUP = "ORDER_IN_GROUP";
	public static final String LINK_ID = "LINK_ID";
	public static final String APP_CODE = "APP_CODE";
	public static final String LINK_NAME = "LINK_NAME";
	public static final String CREATED_DATE = "CREATED_DATE";
	public static final String LINK_URL = "LINK_URL";
	public static final String DESCS = "DESCS";
	public static final String ACCESS_ROLE = "ACCESS_ROLE";
	
// ------------------------- Fields declaration section ----------------------
	
	private String linkGroup; 
	private int updatedBy = Integer.MIN_VALUE; 
	private int createdBy = Integer.MIN_VALUE;
	private java.sql.Timestamp updatedDate; 
	/**
	 * Because it starts at Integer.MIN_VALUE, a read before setOrderInGroup gives that value, not
	 * 0.
	 */
	private int orderInGroup = Integer.MIN_VALUE; 
	private int linkId = Integer.MIN_VALUE; 
	private String appCode; 
	private String linkName;
	private java.sql.Timestamp createdDate;
	private String linkUrl; 
	/**
	 * Its constant is DESCS, while the field and its accessors use desc.
	 */
	private String desc; 
	private String accessRole; 
	
//--------------------------------Control data section-----------------------------------
	private int indexInList;
	/**
	 * Maps each append position (0, 1, 2, ...) to the name passed to setOrderByMap.
	 */
	private Map<Integer, String> orderByMap = new HashMap<Integer, String>();
	private List<Integer> columnList = new ArrayList<Integer>();
	/**
	 * Overwritten by every getNeededColumns call; it never feeds back into columnList.
	 */
	private int[] neededColumns;
	
//--------------------------------Access methods section--------------------------------
	public String getLinkGroup() {
		return linkGroup;
	}

	public int getUpdatedBy() {
		return updatedBy;
	}

	public int getCreatedBy() {
		return createdBy;
	}

	public java.sql.Timestamp getUpdatedDate() {
		return updatedDate;
	}

	public int getOrderInGroup() {
		return orderInGroup;
	}

	public int getLinkId() {
		return linkId;
	}

	public String getAppCode() {
		return appCode;
	}

	public String getLinkName() {
		return linkName;
	}

	public java.sql.Timestamp getCreatedDate() {
		return createdDate;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getDesc() {
		return desc;
	}

	public String getAccessRole() {
		return accessRole;
	}

	public void setLinkGroup(String newValue) {
		this.linkGroup = newValue;
	}

	public void setUpdatedBy(int newValue) {
		this.updatedBy = newValue;
	}

	public void setCreatedBy(int newValue) {
		this.createdBy = newValue;
	}

	public void setUpdatedDate(java.sql.Timestamp newValue) {
		this.updatedDate = newValue;
	}

	public void setOrderInGroup(int newValue) {
		this.orderInGroup = newValue;
	}

	public void setLinkId(int newValue) {
		this.linkId = newValue;
	}

	public void setAppCode(String newValue) {
		this.appCode = newValue;
	}

	public void setLinkName(String newValue) {
		this.linkName = newValue;
	}

	public void setCreatedDate(java.sql.Timestamp newValue) {
		this.createdDate = newValue;
	}

	public void setLinkUrl(String newValue) {
		this.linkUrl = newValue;
	}

	public void setDesc(String newValue) {
		this.desc = newValue;
	}

	public void setAccessRole(String newValue) {
		this.accessRole = newValue;
	}

//------------------------Services methods section------------------------------------------//
	public int getIndexInList()
    {        
        return indexInList;
    }
    
    public void setIndexInList(int indexInList)
    {        
        this.indexInList=indexInList;
    }
    
    public void setOrderByMap(String column)
    {
        // Using size() as the key keeps keys contiguous: calls with LINK_GROUP and then
        // ORDER_IN_GROUP store {0=LINK_GROUP, 1=ORDER_IN_GROUP}.
        int position = orderByMap.size();
        orderByMap.put(new Integer(position),column);
    }
    
    public Map<Integer, String> getOrderByMap()
    {
        // An empty map is reported as null, so callers can test for null to mean no ordering;
        // otherwise the field itself is returned, not a copy.
        if(orderByMap.size()==0)
        {
            return null;
        }
        else
        {            
            return orderByMap;
        }
    }
    
    public int[] getNeededColumns()
    {
       // Sized from columnList each time, so the result matches the columns added so far. For
       // setNeededColumn(2) and setNeededColumn(7) it is [2, 7], and with no columns it is a
       // zero-length array.
       neededColumns= new  int[columnList.size()];        
       for(int i=0;i<columnList.size();i++)
       {
           neededColumns[i]=columnList.get(i).intValue();
       }
       return neededColumns;
    }
    
    public void setNeededColumn(int column)
    {
        // Only appends; this class offers no way to remove or reorder columns once they are added.
        columnList.add(new Integer(column));
    }
	
}
