package com.d3.bi.ejbproxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

import com.d3.bi.basecommon.vo.D3biValueObject;
import com.d3.bi.basecommon.vo.EventResponse;

/**
 * Stand-in for the D3 BI framework's ServiceProxy (outside code no registry serves):
 * calls methodName(vo) on the Spring bean named serviceId and returns its result in an
 * EventResponse; an exception the service throws is kept in the EventResponse.
 */
public class ServiceProxy implements ApplicationContextAware {

	private ApplicationContext applicationContext;

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}

	public EventResponse doService(D3biValueObject vo, String serviceId, String methodName) {
		Object service = applicationContext.getBean(serviceId);
		try {
			Method method = findMethod(service.getClass(), methodName);
			return new EventResponse(method.invoke(service, vo), null);
		} catch (InvocationTargetException e) {
			return new EventResponse(null, e.getTargetException());
		} catch (Exception e) {
			return new EventResponse(null, e);
		}
	}

	private static Method findMethod(Class<?> type, String methodName) throws NoSuchMethodException {
		for (Method method : type.getMethods()) {
			if (method.getName().equals(methodName) && method.getParameterTypes().length == 1
					&& method.getParameterTypes()[0].isAssignableFrom(D3biValueObject.class)) {
				return method;
			}
		}
		throw new NoSuchMethodException(type.getName() + "." + methodName + "(D3biValueObject)");
	}
}
