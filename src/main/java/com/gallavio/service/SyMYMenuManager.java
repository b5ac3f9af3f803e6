/*
 * Declares a service interface without methods, so an implementing class adds no obligations.
 */
package com.gallavio.service;

public interface SyMYMenuManager {
}
