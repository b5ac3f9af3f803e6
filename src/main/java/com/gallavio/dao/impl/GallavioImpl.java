/*
 * Reads merchants_user rows with state 0 through a JdbcTemplate built on the data source inherited
 * from JdbcDaoSupport, so a data source has to be set before either lookup runs. Each lookup
 * returns one column-name-to-value map per matching row, or an empty list when none match.
 */
package com.gallavio.dao.impl;

import com.d3.bi.basecommon.vo.D3biValueObject;
import com.gallavio.dao.GallavioDao;
import com.gallavio.vo.GallavioVO;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/*
 * 商家后台接口实现层
 * 
 */
public class GallavioImpl extends JdbcDaoSupport implements GallavioDao {

  public GallavioImpl() {
  }

  @SuppressWarnings("unchecked")
  @Override
  public List MerchantsUserList(D3biValueObject dvo) {
    // Any value object other than a GallavioVO fails here with ClassCastException.
    GallavioVO jvo = (GallavioVO) dvo;
    String mobile = jvo.getCid();
    JdbcTemplate jdbcTemplate = new JdbcTemplate(getDataSource());
    String sql = "select * from  merchants_user where mobile = ? and state = 0";
    return jdbcTemplate.queryForList(sql, new Object[] { mobile });
  }

  @SuppressWarnings("unchecked")
  @Override
  public List MerchantsReUser(D3biValueObject dvo) {
    GallavioVO jvo = (GallavioVO) dvo;
    // The same cid field feeds both lookups: as the mobile value above, and as the row id here.
    String id = jvo.getCid();
    JdbcTemplate jdbcTemplate = new JdbcTemplate(getDataSource());
    String sql = "select * from merchants_user where id=? and state = 0";
    return jdbcTemplate.queryForList(sql, new Object[] { id });
  }

}
