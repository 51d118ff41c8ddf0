package gov.brivetra.config.vo;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Shared sentinels: setting a field to one of these values is distinct from leaving it at its
 * unset default.
 */
public interface ValueObject extends Serializable {

	public static final String STRING_TO_NULL_VALUE = "T_O__N_U_L_L"; 
    /**
     * One above Integer.MIN_VALUE, so it never collides with the MIN_VALUE default for unset ints.
     */
    public static final int NUMBER_TO_NULL_VALUE = Integer.MIN_VALUE + 1;
    /**
     * One millisecond after the epoch, a Timestamp unlikely to be a real value.
     */
    public static final Timestamp DATE_TO_NULL_VALUE = new Timestamp(1);
    /**
     * The array is shared and has length zero, so it cannot be modified.
     */
    public static final byte[] BYTE_ARRAY_TO_NULL = new byte[0];
    /**
     * HH is the hour 0-23, as HH24 in SQL_DATE_FORMAT reads it.
     */
    public static final String SIMPLE_DATE_FORMAT = "yyyy-MM-dd:HH-mm-ss";
    /**
     * Oracle-style mask written to match SIMPLE_DATE_FORMAT's layout; keep the two in step.
     */
    public static final String SQL_DATE_FORMAT = "YYYY-MM-DD:HH24-MI-SS";
}
