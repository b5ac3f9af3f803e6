/*
 * Sorts a collection of beans or maps by one property read through commons-beanutils
 * PropertyUtils, ascending or descending, into a new list.
 */
package com.gallavio.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;

public class Util {

	/**
	 * 按属性排序（行为Map或bean）
	 * 
	 * @param rows
	 * @param sortProperty
	 *            属性名
	 * @param order
	 *            asc 或 desc
	 * @return 排好序的新List
	 */
	public static Collection sortRows(Collection rows,
			final String sortProperty, String order) {
		List list = new ArrayList(rows);
		// Anything but "desc" in any case, null included, sorts ascending.
		final boolean desc = "desc".equalsIgnoreCase(order);
		Collections.sort(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				try {
					int c = compareValue(PropertyUtils.getProperty(o1,
							sortProperty), PropertyUtils.getProperty(o2,
							sortProperty));
					return desc ? -c : c;
				} catch (Exception e) {
					// A missing or unreadable property aborts the whole sort.
					throw new RuntimeException(e);
				}
			}
		});
		return list;
	}

	// null排在最前；数字按数值比较，其余按自然顺序或字符串比较
	private static int compareValue(Object v1, Object v2) {
		if (v1 == null || v2 == null) {
			// Nulls sort first; under desc the negation puts them last.
			return v1 == null ? (v2 == null ? 0 : -1) : 1;
		}
		if (v1 instanceof Number && v2 instanceof Number) {
			// Mixed number types compare by value: Integer 2 before Long 10.
			return Double.compare(((Number) v1).doubleValue(), ((Number) v2)
					.doubleValue());
		}
		if (v1 instanceof Comparable && v1.getClass().equals(v2.getClass())) {
			return ((Comparable) v1).compareTo(v2);
		}
		// The fallback compares text, so "10" sorts before "9".
		return String.valueOf(v1).compareTo(String.valueOf(v2));
	}
}
