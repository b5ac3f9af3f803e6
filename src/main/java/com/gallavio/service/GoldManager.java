/*
 * Declares a service interface with no methods, so implementing it requires nothing.
 */
package com.gallavio.service;

public interface GoldManager {
}
