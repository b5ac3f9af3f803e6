/*
 * Filters a collection of rows into a new ArrayList, keeping each row that a
 * SearchInColumnsPredicate, built from the column names and the search condition, accepts.
 */
package com.gallavio.util;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CollectionEqualContionUtil
{
	private static final Log logger = LogFactory.getLog(CollectionEqualContionUtil.class);

	public static Collection filterRows(Collection rows, String[] searchIn, String searchCondition) 
			throws Exception {
		Collection collection = new ArrayList();

		SearchInColumnsPredicate filterPredicate = new SearchInColumnsPredicate(searchIn, searchCondition);
		// Commons Collections select adds each row the predicate accepts to the new list, in
		// iteration order, and leaves rows itself unchanged.
		CollectionUtils.select(rows, filterPredicate, collection);
		return collection;
	}

}
