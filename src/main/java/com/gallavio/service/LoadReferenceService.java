/*
 * Declares an empty service interface; implementing classes need to provide no methods.
 */
package com.gallavio.service;

public interface LoadReferenceService {
}
