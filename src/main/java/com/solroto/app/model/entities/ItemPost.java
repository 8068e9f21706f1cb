package com.solroto.app.model.entities;

/**
 * Row item of the mention users list; the footer holder keeps one but reads nothing from it.
 */
public class ItemPost {
}
