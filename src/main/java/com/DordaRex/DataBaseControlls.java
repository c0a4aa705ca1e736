/*
 * Declares an empty public class DataBaseControlls with no fields or methods.
 */
package com.DordaRex;

public class DataBaseControlls {
}
