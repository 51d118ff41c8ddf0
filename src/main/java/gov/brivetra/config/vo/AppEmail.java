/*
 * Holds one email record's fields as a ValueObject, plus control data: an order-by map built by
 * appending names and a list of wanted column numbers. The String constants give one name per
 * field, each equal to its own text. Int fields start at Integer.MIN_VALUE instead of 0. The
 * control collections are created empty with each object and only grow through their setters.
 */
package gov.brivetra.config.vo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppEmail implements ValueObject {

	static final long serialVersionUID = 651112L;
	
	public static final String EMAIL_ID = "EMAIL_ID";
	public static final String APP_CODE = "APP_CODE";
	public static final String SUBJECT = "SUBJECT";
	public static final String FROM_EMAIL = "FROM_EMAIL";
	public static final String FROM_NAME = "FROM_NAME";
	public static final String EMAIL_BODY_BLOB = "EMAIL_BODY_BLOB";
	public static final String RECIPIENT = "RECIPIENT";
	public static final String CREATED_BY = "CREATED_BY";
	public static final String UPDATED_BY = "UPDATED_BY";
	public static final String CREATED_DATE = "CREATED_DATE";
	public static final String UPDATED_DATE = "UPDATED_DATE";
	public static final String EMAIL_NAME = "EMAIL_NAME";
	
// ------------------------- Fields declaration section ----------------------
	
	private int emailId = Integer.MIN_VALUE;
	private java.lang.String appCode;
	private java.lang.String subject;
	private java.lang.String fromEmail;
	private java.lang.String fromName;
	/**
	 * Stored and returned as the same array reference, so a caller changing the array changes this
	 * object.
	 */
	private byte[] emailBodyBlob;
	private java.lang.String recipient;
	private int createdBy = Integer.MIN_VALUE;
	private int updatedBy = Integer.MIN_VALUE;
	private java.sql.Timestamp createdDate;
	private java.sql.Timestamp updatedDate;
	private java.lang.String emailName;
	
//--------------------------------Control data section-----------------------------------
	private int indexInList;
	/**
	 * Keys are the 0-based append positions from setOrderByMap; nothing removes entries, so keys
	 * run from 0 to size-1.
	 */
	private Map<Integer, String> orderByMap = new HashMap<Integer, String>();
	private List<Integer> columnList = new ArrayList<Integer>();
	/**
	 * Only holds the last getNeededColumns result; columnList is the real source, and this field
	 * is overwritten on each call.
	 */
	private int[] neededColumns; 
	
//--------------------------------Access methods section--------------------------------         
	
	public int getEmailId() 
	{
		return emailId;
	}
	
	public java.lang.String getAppCode() 
	{
		return appCode;
	}
	
	public java.lang.String getSubject() 
	{
		return subject;
	}

	public java.lang.String getFromEmail() 
	{
		return fromEmail;
	}
	
	public java.lang.String getFromName() 
	{
		return fromName;
	}
	
	public byte[] getEmailBodyBlob() 
	{
		return emailBodyBlob;
	}
	
	public java.lang.String getRecipient() 
	{
		return recipient;
	}
	
	public int getCreatedBy() 
	{
		return createdBy;
	}
	
	public int getUpdatedBy() 
	{
		return updatedBy;
	}
	
	public java.sql.Timestamp getCreatedDate() 
	{
		return createdDate;
	}
	
	public java.sql.Timestamp getUpdatedDate() 
	{
		return updatedDate;
	}
	
	public java.lang.String getEmailName() 
	{
		return emailName;
	}	

// ---------------------------------Assignment methods section---------------------------------------    
	public void setEmailId(int newValue) 
	{
		this.emailId = newValue;
	}
	
    public void setAppCode(java.lang.String newValue)
    {  
    	this.appCode = newValue;
    }

	public void setSubject(java.lang.String newValue)
    {  
    	this.subject = newValue;
	}

	public void setFromEmail(java.lang.String newValue)
    {
		this.fromEmail = newValue;
	}
	
	public void setFromName(java.lang.String newValue)
    {
		this.fromName = newValue;
	}
	
	public void setEmailBodyBlob(byte[] newValue)
	{
		this.emailBodyBlob = newValue;
    }
	
	public void setRecipient(java.lang.String newValue)
    {
		this.recipient = newValue;
	}
	
	public void setCreatedBy(int newValue)
    {
		this.createdBy = newValue;
	}	
	
	public void setUpdatedBy(int newValue)
    {
		this.updatedBy = newValue;
	}
	
	public void setCreatedDate(java.sql.Timestamp newValue)
    {
		this.createdDate = newValue;
	}
	
	public void setUpdatedDate(java.sql.Timestamp newValue)
    {
		this.updatedDate = newValue;
	}
	
	public void setEmailName(java.lang.String newValue)
    {
		this.emailName = newValue;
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
    
    /**
     * Appends rather than replaces: the key is the current size, so setOrderByMap("SUBJECT") then
     * setOrderByMap("EMAIL_NAME") gives {0=SUBJECT, 1=EMAIL_NAME}, and repeating a name adds a
     * second entry.
     */
    public void setOrderByMap(String column)
    {
        int position = orderByMap.size();
        orderByMap.put(new Integer(position),column);
    }
    
    public Map<Integer, String> getOrderByMap()
    {
        // Returns null when no order was added; otherwise it returns the live map itself, so
        // changes made by the caller reach this object.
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
       // A new array is built on every call from columnList in insertion order, and with no
       // columns it is empty, not null. For example, setNeededColumn(4) then setNeededColumn(1)
       // gives [4, 1].
       neededColumns= new  int[columnList.size()];        
       for(int i=0;i<columnList.size();i++)
       {
           neededColumns[i]=columnList.get(i).intValue();
       }
       return neededColumns;
    }
    
    public void setNeededColumn(int column)
    {
        // Duplicates are kept, so adding column 4 twice puts 4 twice in the getNeededColumns
        // result.
        columnList.add(new Integer(column));
    }  
	
}
