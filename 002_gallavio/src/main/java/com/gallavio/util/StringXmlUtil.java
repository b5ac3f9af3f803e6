package com.gallavio.util;

import com.gallavio.web.util.ReferenceUtil;

public class StringXmlUtil {

	private static ReferenceUtil util;

	public ReferenceUtil getUtil() {
		return util;
	}

	public void setUtil(ReferenceUtil util) {
		StringXmlUtil.util = util;
	}
}
