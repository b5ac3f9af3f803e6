package com.d3.bi.appcommon.dao;

import java.util.List;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the D3 BI framework's JdbcTemplate DAO (outside code no registry serves).
 */
public class JdbcTemplateDao extends JdbcDaoSupport {

	/** The rows of a query, each a map of column name to value. */
	public List getListByJT(String sql) {
		return getJdbcTemplate().queryForList(sql);
	}

	/** The rows of a query whose ? placeholders take args, in order. */
	public List getListByJT(String sql, Object... args) {
		return getJdbcTemplate().queryForList(sql, args);
	}
}
