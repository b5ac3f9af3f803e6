/*
 * Declares a service interface that has no methods for implementers to supply.
 */
package com.gallavio.service;

public interface SyWebInfoManager {
}
