package com.solroto.app.common.exceptions;

/**
 * Exception thrown when no view is attached.
 */
public class NoViewAttachedException extends NullPointerException {}
