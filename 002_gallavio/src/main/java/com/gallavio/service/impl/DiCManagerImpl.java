package com.gallavio.service.impl;

import com.d3.bi.appcommon.dao.JdbcTemplateDao;
import com.d3.bi.appcommon.dao.SimpleHbnDao;
import com.d3.bi.basecommon.vo.D3biValueObject;
import com.gallavio.dao.GallavioDao;
import com.gallavio.pojo.CF_Agency_Apply;
import com.gallavio.pojo.CF_Fundation_Apply;
import com.gallavio.pojo.CF_Tg_Detail;
import com.gallavio.pojo.CF_User_Info;
import com.gallavio.pojo.CF_User_Integral;
import com.gallavio.pojo.CF_User_Money;
import com.gallavio.pojo.CF_User_Sigen;
import com.gallavio.service.DiCManager;
import com.gallavio.util.Md5Util;
import com.gallavio.vo.GallavioVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DiCManagerImpl implements DiCManager {
	private static final Log logger = LogFactory.getLog(DiCManagerImpl.class);
	private SimpleHbnDao dao ;
	private JdbcTemplateDao jtdao ;
	private GallavioDao didao;


	public SimpleHbnDao getDao() {
		return dao;
	}


	public void setDao(SimpleHbnDao dao) {
		this.dao = dao;
	}





	public JdbcTemplateDao getJtdao() {
		return jtdao;
	}


	public void setJtdao(JdbcTemplateDao jtdao) {
		this.jtdao = jtdao;
	}


	public GallavioDao getDidao() {
		return didao;
	}


	public void setDidao(GallavioDao didao) {
		this.didao = didao;
	}

	/**
	 * Escapes a value for use inside a single-quoted SQL literal; null stays null.
	 */
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	public Map getUserListByPhone(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String phone = (String)temp.get("phone");
		String sql = "select * from  cf_user_info where state = '0' and phone = '"+escapeSql(phone)+"'" ;
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}



	public Map getUserListByUid(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		String sql = "select * from  cf_user_info where state = '0' and id = '"+escapeSql(uid)+"'" ;
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public GallavioVO saveUserInfo(D3biValueObject dvo) {

		GallavioVO dcv = (GallavioVO)dvo;
		Map temp = dcv.getInputMap();

		String phone = (String)temp.get("phone");
		String password = (String)temp.get("password");
		String type = (String)temp.get("type");
		String province = (String)temp.get("province");
		String city = (String)temp.get("city");
		String county = (String)temp.get("county");
		String realname = (String)temp.get("realname");
		String address = (String)temp.get("address");

		CF_User_Info cu = new CF_User_Info();
		cu.setPhone(phone);
		cu.setPassword(password);
		cu.setType(type);
		cu.setProvince(province);
		cu.setCity(city);
		cu.setCounty(county);
		cu.setState("0");
		cu.setRealname(realname);
		cu.setAddress(address);
		cu.setRegdate(new Date(System.currentTimeMillis()));
		cu.setLogin_date(new Date(System.currentTimeMillis()));
		dao.saveObjRet(cu);
		return dcv;
	}

	public GallavioVO saveAgencyApply(D3biValueObject dvo) {


		GallavioVO dcv = (GallavioVO)dvo;
		Map temp = dcv.getInputMap();
		String user_phone = (String)temp.get("user_phone");
		String agency_grade = (String)temp.get("agency_grade");
		String company_name = (String)temp.get("company_name");
		String business_license = (String)temp.get("business_license");
		String phone = (String)temp.get("phone");
		String email = (String)temp.get("email");
		String province = (String)temp.get("province");
		String city = (String)temp.get("city");
		String county = (String)temp.get("county");
		String address = (String)temp.get("address");
		String self_code = (String)temp.get("self_code");
		String super_code = (String)temp.get("super_code");
		String uid = (String)temp.get("uid");
		String tuid = (String)temp.get("tuid");
		String apply_money = (String)temp.get("apply_money");
		Double money = Double.parseDouble(apply_money) * 10000 ;

		CF_Agency_Apply cf = new CF_Agency_Apply();
		cf.setAgency_grade(agency_grade);
		cf.setCompany_name(company_name);
		cf.setBusiness_license(business_license);
		cf.setPhone(phone);
		cf.setEmail(email);
		cf.setProvince(province);
		cf.setCity(city);
		cf.setCounty(county);
		cf.setAddress(address);
		cf.setSelf_code(self_code);
		cf.setSuper_code(super_code);
		cf.setUid(uid);
		cf.setReceipt_flag("1");
		cf.setState("0");
		cf.setApply_money(money+"");
		cf.setApply_date(new Date(System.currentTimeMillis()));
		dao.saveObjRet(cf);


		CF_User_Sigen cs = new CF_User_Sigen();
		String md5_phone = Md5Util.MD5(user_phone);
		cs.setUid(uid);
		cs.setTuid(tuid);
		cs.setSigen(md5_phone.substring(0,8));
		cs.setState("1");
		dao.saveObjRet(cs);
		dcv.setNumber(cs.getId());
		return dcv;
	}

	public Map getUserIdBySigen(D3biValueObject dvo) {

		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String sigen = (String)temp.get("sigen");
		String sql = "select * from  cf_user_sigen where state = '0' and sigen = '"+escapeSql(sigen)+"'" ;
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public Map getAgencyApplyListByUid(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		String sql = "select * from  cf_agency_apply where state = '0' and uid = '"+escapeSql(uid)+"'" ;
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public Map getFundationApplyListByUid(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		String sql = "select * from  cf_fundation_apply where state = '0' and uid = '"+escapeSql(uid)+"'" ;
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public Map getCompanyDetailsByUid(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		String sql = "select c.sigen ,a.province,a.city,a.county,a.address " +
				"from cf_user_sigen as c ,cf_agency_apply as a where c.uid = a.uid and c.state = 0 and a.state = 0 and a.receipt_flag = 2 and c.uid = '"+escapeSql(uid)+"'";
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public Map getPersonalDetailsByUid(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		String sql = "select c.sigen ,a.province,a.city,a.county,a.address " +
				"from cf_user_sigen as c ,cf_fundation_apply as a where c.uid = a.uid and c.state = 0 and a.state = 0 and a.receipt_flag = 2 and c.uid = '"+escapeSql(uid)+"'";
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public GallavioVO saveFundationApply(D3biValueObject dvo) {

		GallavioVO dcv = (GallavioVO)dvo;
		Map temp = dcv.getInputMap();
		String realname = (String)temp.get("realname");
		String identity = (String)temp.get("identity");
		String phone = (String)temp.get("phone");
		String user_phone = (String)temp.get("user_phone");
		String email = (String)temp.get("email");
		String province = (String)temp.get("province");
		String city = (String)temp.get("city");
		String county = (String)temp.get("county");
		String address = (String)temp.get("address");
		String self_code = (String)temp.get("self_code");
		String super_code = (String)temp.get("super_code");
		String uid = (String)temp.get("uid");
		String tuid = (String)temp.get("tuid");


		CF_Fundation_Apply cf = new CF_Fundation_Apply();
		cf.setIdentity(identity);
		cf.setRealname(realname);
		cf.setPhone(phone);
		cf.setEmail(email);
		cf.setProvince(province);
		cf.setCity(city);
		cf.setCounty(county);
		cf.setAddress(address);
		cf.setSelf_code(self_code);
		cf.setSuper_code(super_code);
		cf.setUid(uid);
		cf.setReceipt_flag("1");
		cf.setState("0");
		cf.setFundation_grade("4");
		cf.setApply_date(new Date(System.currentTimeMillis()));
		dao.saveObjRet(cf);


		CF_User_Sigen cs = new CF_User_Sigen();
		String md5_phone = Md5Util.MD5(user_phone);
		cs.setUid(uid);
		cs.setTuid(tuid);
		cs.setSigen(md5_phone.substring(0,8));
		cs.setState("1");
		dao.saveObjRet(cs);
		return dcv;
	}

	public Map getFundationApplyListByReceipt(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String receipt_flag = (String)temp.get("receipt_flag");
		String sql = "select c.*,u.type as user_type from  cf_fundation_apply as c,cf_user_info as u where c.state = 0 and u.state = '0' and u.id = c.uid and c.receipt_flag = '"+escapeSql(receipt_flag)+"'" ;
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public Map getAgencyApplyListByReceipt(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String receipt_flag = (String)temp.get("receipt_flag");
		String sql = "select c.*,u.type as user_type from  cf_agency_apply as c,cf_user_info as u where c.state = 0 and u.state = '0' and u.id = c.uid and c.receipt_flag = '"+escapeSql(receipt_flag)+"'";
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public void updateFundationReceiptFlag(D3biValueObject dvo) {

		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		String receipt_flag = (String)temp.get("receipt_flag");
		String receipt_uid = (String)temp.get("receipt_uid");

		CF_Fundation_Apply cf = (CF_Fundation_Apply)dao.getBasePojo(Integer.parseInt(id),CF_Fundation_Apply.class);
		cf.setReceipt_flag(receipt_flag);
		cf.setVerify_date(new Date(System.currentTimeMillis()));
		cf.setReceipt("通过");
		cf.setReceipt_uid(receipt_uid);
		dao.saveOrUpdateObj(cf);
	}

	public void updateAgencyReceiptFlag(D3biValueObject dvo) {

		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		String receipt_flag = (String)temp.get("receipt_flag");
		String receipt_uid = (String)temp.get("receipt_uid");

		CF_Agency_Apply cf = (CF_Agency_Apply)dao.getBasePojo(Integer.parseInt(id),CF_Agency_Apply.class);
		cf.setReceipt_flag(receipt_flag);
		cf.setVerify_date(new Date(System.currentTimeMillis()));
		cf.setReceipt("通过");
		cf.setReceipt_uid(receipt_uid);
		dao.saveOrUpdateObj(cf);

	}

	public void updateUserLoginDate(D3biValueObject dvo) {

		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		CF_User_Info cf = (CF_User_Info)dao.getBasePojo(Integer.parseInt(id),CF_User_Info.class);
		cf.setLogin_date(new Date(System.currentTimeMillis()));
		dao.saveOrUpdateObj(cf);
	}


	public void updateUserLoginPassword(D3biValueObject dvo) {

		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		String password = (String)temp.get("password");
		CF_User_Info cf = (CF_User_Info)dao.getBasePojo(Integer.parseInt(id),CF_User_Info.class);
		cf.setPassword(password);
		dao.saveOrUpdateObj(cf);
	}


	public Map getCompanyDetailByAgencyId(D3biValueObject dvo) {

		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		String sql = "select m.apply_date,u.phone as user_phone,m.phone as touch_phone,m.company_name ,m.email,m.apply_date," +
				"u.realname,u.province,u.city,u.county,u.address,m.agency_grade " +
				"from cf_agency_apply as m,cf_user_info as u where m.state = 0 and u.state = 0 and m.uid = u.id and m.id = '"+escapeSql(id)+"'";
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public Map getPersonalDetailByFundationId(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		String sql = "select m.apply_date,u.phone as user_phone,m.phone as touch_phone,m.identity ,m.email,m.apply_date,u.realname,u.province,u.city,u.county,u.address,m.fundation_grade from cf_fundation_apply as m,cf_user_info as u where m.state = 0 and u.state = 0 and m.uid = u.id and m.id = '"+escapeSql(id)+"'";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public Map getPersonalDetailByUid(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("uid");
		String sql = "SELECT m.email,s.sigen,u.phone as user_phone ,u.realname ,u.province,u.city,u.county,u.address,m.phone as touch_phone,m.apply_date,m.identity,m.fundation_grade,m.receipt_flag, m.id as mid ,m.realname as realname2 ,m.province as province2,m.city as city2,m.county as county2,m.address as address2 from cf_user_info as u LEFT JOIN cf_fundation_apply as m on u.id = m.uid LEFT JOIN cf_user_sigen AS s on u.id = s.uid and s.state = 0 where u.state = 0 and u.type = 1 and u.id = '"+escapeSql(id)+"'";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public Map getCompanyDetailByUid(D3biValueObject dvo) {



		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("uid");
		String sql = "SELECT m.email,s.sigen,m.business_license ,u.phone as user_phone ,u.realname ,u.province,u.city,u.county,u.address,m.phone as touch_phone,m.apply_date,m.company_name,m.agency_grade,m.receipt_flag, m.id as mid ,m.company_name,m.business_license,m.apply_money,m.province as province2,m.city as city2,m.county as county2,m.address as address2 from cf_user_info as u LEFT JOIN cf_agency_apply as m on u.id = m.uid LEFT JOIN cf_user_sigen AS s on u.id = s.uid and s.state = 0 where u.state = 0 and u.type = 2 and u.id = '"+escapeSql(id)+"'";
		List list = jtdao.getListByJT(sql);
		System.out.println(sql);
		map.put("list", list);
		return map;
	}

	public Map getUserGradeByUid(D3biValueObject dvo) {
		 Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("uid");
		String user_type = (String)temp.get("user_type");
		String sql = "";
		if(user_type.equals("1")){
			sql = "SELECT  u.phone,m.fundation_grade as grade,m.receipt_flag from cf_user_info as u LEFT JOIN cf_fundation_apply as m on u.id = m.uid where u.state = 0 and u.type = 1 and u.id = '"+escapeSql(id)+"'";
		}else{
			sql = "SELECT  u.phone,m.agency_grade as grade,m.receipt_flag from cf_user_info as u LEFT JOIN cf_agency_apply as m on u.id = m.uid where u.state = 0 and u.type = 2 and u.id = '"+escapeSql(id)+"'";
		}
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public Map getPersonalInformationByFundationId(D3biValueObject dvo) {

		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		String sql = "select u.id as uid,s.id as sid,u.type from cf_user_info as u,cf_user_sigen as s ,cf_fundation_apply as f " +
				"where u.id = s.uid and s.state = 1 and f.uid = u.id and f.id = '"+escapeSql(id)+"'";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public Map getCompanyInformationByFundationId(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();

		String id = (String)temp.get("id");
		String sql = "select u.id as uid,s.id as sid,u.type from cf_user_info as u,cf_user_sigen as s ,cf_agency_apply as f " +
				"where u.id = s.uid and s.state = 1 and f.uid = u.id and f.id = '"+escapeSql(id)+"'";

		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public void saveUserVerifyExtra(D3biValueObject dvo) {


		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();

		String uid = (String)temp.get("uid");
		String sid = (String)temp.get("sid");
		String type = (String)temp.get("type");


		/**
		 * 1，用户账户状态 更改
		 */
		CF_User_Sigen cu = (CF_User_Sigen) dao.getBasePojo(Integer.parseInt(sid),CF_User_Sigen.class);
		cu.setState("0");
		dao.saveOrUpdateObj(cu);
		/**
		 * 2，保存用户现金
		 */
		CF_User_Money cm =new CF_User_Money();
		cm.setUid(uid);
		cm.setAdd_money("0");
		cm.setTotal_money("0");
		cm.setState("0");
		cm.setAdd_date(new Date(System.currentTimeMillis()));
		cm.setSysdate(new Date(System.currentTimeMillis()));
		dao.saveObj(cm);
		/**
		 * 3，保存用户积分
		 */
		CF_User_Integral ci =new CF_User_Integral();
		ci.setUid(uid);
		ci.setAdd_integral("0");
		ci.setTotal_integral("0");
		ci.setState("0");
		ci.setSysdate(new Date(System.currentTimeMillis()));
		ci.setAdd_date(new Date(System.currentTimeMillis()));
		dao.saveObj(ci);
		/**
		 * 4，给邀请方 返利 增加用户现金，保存返利详情
		 */
		Double add_money = 0.0 ;
		if(type.equals("1")){
			add_money = 1000.00;
		}else{
			String sql1 = "select apply_money from cf_agency_apply where uid = '"+escapeSql(uid)+"'";
			List list1 = jtdao.getListByJT(sql1);
			if(list1!=null && list1.size()>0){
				Map temp_temp = (Map)list1.get(0);
				String apply_money =(String) temp_temp.get("apply_money");
				add_money = Double.parseDouble(apply_money)*0.1;
			}
		}
		String tuid = cu.getTuid();
		String sql = "select id,total_money from cf_user_money where state = 0 and uid = '"+escapeSql(tuid)+"'";
		List list = jtdao.getListByJT(sql);
		if(list!=null && list.size()>0){
			Map temp_money = (Map)list.get(0);
			String user_money_id = temp_money.get("id")+"";
			String user_money = (String) temp_money.get("total_money");
			CF_User_Money cum = (CF_User_Money) dao.getBasePojo(Integer.parseInt(user_money_id),CF_User_Money.class);
			Double total_money = add_money+ Double.parseDouble(user_money);
			cum.setTotal_money(total_money+"");
			cum.setAdd_money(add_money+"");
			cum.setAdd_date(new Date(System.currentTimeMillis()));
			dao.saveOrUpdateObj(cum);

			CF_Tg_Detail ct = new CF_Tg_Detail();
			ct.setUid(uid);
			ct.setTuid(tuid);
			ct.setMoney(add_money+"");
			ct.setState("0");
			ct.setType(type);
			ct.setSysdate(new Date(System.currentTimeMillis()));
			dao.saveObj(ct);

		}

	}

	public Map getUserTgListByUid(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		String sql = "select * from cf_tg_detail where state = 0 and tuid = '"+escapeSql(uid)+"'";
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public Map getUserTgTotal(D3biValueObject dvo) {

		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		String sql = "SELECT sum(money) as total_money, SUM(case type when 1 then 1 else 0 end ) as total1, sum(case type when 2 then 1 else 0 end ) as total2 from cf_tg_detail where state = 0 and tuid ='"+escapeSql(uid)+"' "+
				"GROUP BY tuid" ;
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	public void updateFundationApply(D3biValueObject dvo) {


		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		String realname = (String)temp.get("realname");
		String identity = (String)temp.get("identity");
		String phone =  (String)temp.get("phone");
		String email =  (String)temp.get("email");
		String province =  (String)temp.get("province");
		String city =  (String)temp.get("city");
		String county =  (String)temp.get("county");
		String address = (String)temp.get("address");
		String super_code = (String)temp.get("super_code");
		CF_Fundation_Apply cf = (CF_Fundation_Apply)dao.getBasePojo(Integer.parseInt(id),CF_Fundation_Apply.class);
		cf.setRealname(realname);
		cf.setIdentity(identity);
		cf.setPhone(phone);
		cf.setEmail(email);
		cf.setProvince(province);
		cf.setCity(city);
		cf.setCounty(county);
		cf.setAddress(address);
		cf.setSuper_code(super_code);
		dao.saveOrUpdateObj(cf);
	}

	public void updateAgencyApply(D3biValueObject dvo) {


		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		String company_name = (String)temp.get("company_name");
		String business_license = (String)temp.get("business_license");
		String phone =  (String)temp.get("phone");
		String email =  (String)temp.get("email");
		String province =  (String)temp.get("province");
		String city =  (String)temp.get("city");
		String county =  (String)temp.get("county");
		String address = (String)temp.get("address");
		String self_code = (String)temp.get("self_code");
		String super_code = (String)temp.get("super_code");
		String apply_money = (String)temp.get("apply_money");

		Double money = Double.parseDouble(apply_money) * 10000 ;

		CF_Agency_Apply cf = (CF_Agency_Apply)dao.getBasePojo(Integer.parseInt(id),CF_Agency_Apply.class);
		cf.setCompany_name(company_name);
		cf.setBusiness_license(business_license);
		cf.setPhone(phone);
		cf.setProvince(province);
		cf.setCity(city);
		cf.setCounty(county);
		cf.setAddress(address);
		cf.setSelf_code(self_code);
		cf.setSuper_code(super_code);
		cf.setEmail(email);
		cf.setApply_money(money+"");
		dao.saveOrUpdateObj(cf);
	}
}
