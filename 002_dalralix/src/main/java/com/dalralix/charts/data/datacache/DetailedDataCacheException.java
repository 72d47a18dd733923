package com.dalralix.charts.data.datacache;

/**
 * This class is containing additional details about the exception.
 */
public class DetailedDataCacheException extends DataCacheException {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Held apart from the message passed to the superclass, and stored exactly as given to the
	 * constructor.
	 */
	private final String details;
	
	/**
	 * @param reason <code>String</code> representing the reason of the exception.
	 * @param details <code>String</code> representing the details of the exception.
	 */
	public DetailedDataCacheException(String reason, String details) {
		super(reason);
		this.details = details;
	}
	
	/**
	 * @return <code>String</code> representing the details of the exception.
	 */
	public String getDetails(){
		return details;
	}
}
