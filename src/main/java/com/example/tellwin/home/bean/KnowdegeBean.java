/*
 * Declares an empty bean type with no fields or methods.
 */
package com.example.tellwin.home.bean;

public class KnowdegeBean {
}
