/*
 * Declares an empty type with no fields and only the default constructor.
 */
package com.ixnorix.app.rest.model;

public class ErrorView {
}
