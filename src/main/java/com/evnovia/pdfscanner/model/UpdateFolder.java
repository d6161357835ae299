package com.evnovia.pdfscanner.model;

/**
 * Empty class; an instance carries no data beyond its type.
 */
public class UpdateFolder {
}
