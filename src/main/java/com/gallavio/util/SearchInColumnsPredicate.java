package com.gallavio.util;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A Predicate which filters beans based on a search condition. While this
 * predicate can be used in other locations, it is primarily used to filter
 * beans within JSP pages.
 */
public class SearchInColumnsPredicate implements Predicate {
	private static Log logger = LogFactory
			.getLog(SearchInColumnsPredicate.class);

	private String[] searchIn;
	private String searchCondition;

	/**
	 * Creates a new predicate using the list of properties "searchIn" on the
	 * beans to do the evaluation of and "searchCondition" is the condition
	 * against which the search will be done.
	 * 
	 * @param searchIn
	 *            list of property names to do the search against
	 * @param searchCondition
	 *            which of the property values the search should be done
	 *            against.
	 */
	public SearchInColumnsPredicate(String[] searchIn, String searchCondition) {
		// A null property list becomes empty, so evaluate then returns false for every bean.
		if (searchIn == null)
			searchIn = new String[] {};

		// Null becomes "" so that isSearchMatch can lowercase it.
		if (StringUtils.isEmpty(searchCondition))
			searchCondition = "";

		this.searchIn = searchIn;
		this.searchCondition = searchCondition;
	}

	/**
	 * Evaluate bean to see if one of the beans properties equals the search
	 * condition.
	 * 
	 * @param bean
	 *            A bean to verify against the search condition.
	 */
	public boolean evaluate(Object bean) {
		// if no match found will return false
		boolean match = false;
		// Any exception, such as an unknown property, is logged and ends the loop. The bean then
		// counts as a non-match.
		try {

			// Check all the properties
			for (int i = 0; i < searchIn.length; i++) {
				String property = searchIn[i];
				Object value = PropertyUtils.getProperty(bean, property);
				// Null property values never match.
				if (value != null) {
					String valueOf = "";
					if (value != null)
						valueOf = String.valueOf(value);
					if (isSearchMatch(valueOf, searchCondition)) {
						match = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			logger.error("FilterPredicate.evaluate() had problems", e);
		}
		return match;
	}

	/**
	 * This method is specifically used by this bean for searching. <br>
	 * <br>
	 * NOTE: Both bean content and search condition will be converted to
	 * lowercase.
	 * 
	 * @param value
	 *            String to obtain a lowercase value for to be tested against
	 *            the search method.
	 * @param search
	 *            String the conversion to lowercase that this String is done
	 *            against.
	 * @return Boolean true assuming a positive match.
	 */
	public static boolean isSearchMatch(String value, String search) {

		// to lower case
		value = value.toLowerCase().trim();
		search = search.toLowerCase().trim();
		// This tests the whole value for equality after lowercasing and trimming, not a substring.
		// " Foo " matches "foo", but "foobar" does not.
		if (search.equals(value)) {
			return true;

		}
		return false;
	}

	/**
	 * This method counts the occurrences of search in foo that start after
	 * the first character.
	 * 
	 * @param foo
	 *            String to be searched
	 * @param search
	 *            String to search for
	 * @return count of parameter search in String foo
	 */
	public static int countOfString(String foo, String search) {
		int count = 0;
		int index = 0;
		while (index != -1) {
			// Searching starts at index + 1, so a match at position 0 is never counted. For
			// example, countOfString("abab", "ab") returns 1.
			index = foo.indexOf(search, index + 1);

			if (index != -1)
				count++;
		}
		return count;
	}
}
