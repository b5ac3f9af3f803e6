package com.jrails.modules.spring;

import org.springframework.web.context.ContextLoader;

/**
 * Stand-in for the jrails framework's ServiceLocator (outside code no registry serves):
 * the Spring bean of a name from the web application's context.
 */
public class ServiceLocator {

	public static Object getService(String name) {
		return ContextLoader.getCurrentWebApplicationContext().getBean(name);
	}
}
