/*
 * A checked exception with no fields and no message of its own.
 */
package com.solroto.app.common.exceptions;

public class NoDataFoundException extends Exception {}
