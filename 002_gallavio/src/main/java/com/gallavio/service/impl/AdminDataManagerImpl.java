package com.gallavio.service.impl;

import com.d3.bi.appcommon.dao.JdbcTemplateDao;
import com.d3.bi.appcommon.dao.SimpleHbnDao;
import com.d3.bi.basecommon.vo.D3biValueObject;
import com.gallavio.dao.GallavioDao;
import com.gallavio.pojo.SW_Agency_Apply;
import com.gallavio.pojo.SW_Order;
import com.gallavio.pojo.SW_Tg_Detail;
import com.gallavio.pojo.SW_User_Balance;
import com.gallavio.pojo.SW_User_Integral;
import com.gallavio.pojo.SW_User_Money;
import com.gallavio.pojo.SW_User_Sigen;
import com.gallavio.service.AdminDataManager;
import com.gallavio.util.Md5Util;
import com.gallavio.vo.GallavioVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AdminDataManagerImpl implements AdminDataManager {
 	
	private static final Log logger = LogFactory.getLog(AdminDataManagerImpl.class);
	private SimpleHbnDao dao;
	private JdbcTemplateDao jtdao;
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
	 * 通过用户选择身份得到申请内容
	 */
	@Override
	public Map getApplyLimit(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO nvo = (GallavioVO)dvo;
		Map tempmap = nvo.getInputMap();
		String agency_grade = (String)tempmap.get("agency_grade");
		String sql = "select * from sw_applay_limit where state = '0' and agency_grade = '"+agency_grade+"'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	@Override
	public Map getUserIdBySigen(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String sigen = (String)temp.get("sigen");
		String sql = "select * from  sw_user_sigen where state = '0' and sigen = '"+sigen+"'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	@Override
	public GallavioVO saveSW_Agency_Apply(D3biValueObject dvo) {
		Map<String,String> map = new HashMap<String,String>(); 
		GallavioVO jvo = (GallavioVO)dvo;
		map = jvo.getInputMap();
		
		String uid = map.get("uid");
		String agency_grade = map.get("agency_grade");
		String identity = map.get("identity");
		String money = map.get("money");
		String email = map.get("email");
		String province = map.get("province");
		String city = map.get("city");
		String county = map.get("county");
		String address = map.get("address");
		String self_code = map.get("self_code");
		String super_code = map.get("super_code");
		String tuid = map.get("tuid");
		String phone = map.get("phone");
		
		SW_Agency_Apply ap = new SW_Agency_Apply();
		ap.setUid(uid);
		ap.setTuid(tuid);
		ap.setAgency_grade(agency_grade);
		ap.setIdentity(identity);
		ap.setMoney(money);
		ap.setEmail(email);
		ap.setProvince(province);
		ap.setCity(city);
		ap.setCounty(county);
		ap.setAddress(address);
		ap.setReceipt_flag("1");
		ap.setApply_date(new Date());
		ap.setSelf_code(self_code);
		ap.setSuper_code(super_code);
		ap.setPhone(phone);
		ap.setState("0");
		
		dao.saveObj(ap);
		
		// 用手机号MD5的前8位作为sigen
		SW_User_Sigen ss = new SW_User_Sigen();
		String md5_phone = Md5Util.MD5(phone);
		ss.setUid(""+uid);
		ss.setTuid(tuid);
		ss.setSigen(md5_phone.substring(0, 8));
		ss.setState("1");
		dao.saveObjRet(ss);
		
		return jvo;
	}

	/**
	 * 通过用户id得到用户信息
	 */
	@Override
	public Map getUserInfoByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO nvo = (GallavioVO)dvo;
		Map tempmap = nvo.getInputMap();
		String uid = (String)tempmap.get("uid");
		String sql = "select * from cf_user_info where state = '0' and id = '"+uid+"'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	/**
	 * 通过用户id得到申请列表
	 */
	@Override
	public Map getAgencyApplyListByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		String sql = "select * from  sw_agency_apply where state = '0' and uid = '"+uid+"'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	/**
	 * 通过代理等级得到销售指标列表
	 */
	@Override
	public Map getSalesTargetListByAgency_grade(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String agency_grade = (String)temp.get("agency_grade");
		String sql = "select * from  sw_sales_target where state = '0' and agency_grade = '"+agency_grade+"'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	/**
	 * 通过申请订单状态得到申请订单内容
	 */
	@Override
	public Map getApplyListByReceipt(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String receipt_flag = (String)temp.get("receipt_flag");
		String sql = "select s.*,u.type as user_type, u.realname as realname from  sw_agency_apply as s,cf_user_info as u where s.state = 0 and u.state = '0' and u.id = s.uid and s.receipt_flag = '"+receipt_flag+"'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	@Override
	public Map getApplayInfoByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		String sql = "select s.*,u.* "+
					 "from sw_agency_apply as s, "+
					 		"(select u.id ,u.phone as account,u.type,u.realname,u.regdate,u.province as uprovince , u.city as ucity,u.address as uaddress "+
							 		"from cf_user_info as u "+
							 		"where u.id ='"+uid+"' and u.state='0') as u "+
					"where s.state='0' and "+ 
					" u.id = s.uid and s.receipt_flag = '1'; ";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	/**
	 * 获得推荐人信息
	 */
	@Override
	public Map getApplayPersonByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		String sql = "select c.*,b.realname as name from cf_user_info as c ,cf_user_info as b,sw_agency_apply as s where b.id = s.tuid and s.uid='"+uid+"' and c.id = s.uid and c.state='0' and s.state='0'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	/**
	 * 通过申请表的主键修改申请订单结果
	 */
	@Override
	public void updateApplayReceiptFlag(D3biValueObject dvo) {
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		String receipt_flag = (String)temp.get("receipt_flag");
		String receipt_uid = (String)temp.get("receipt_uid");
		SW_Agency_Apply sw = (SW_Agency_Apply) dao.getBasePojo(Integer.parseInt(id), SW_Agency_Apply.class);
		sw.setReceipt_flag(receipt_flag);
		sw.setVerify_date(new Date(System.currentTimeMillis()));
		sw.setReceipt("通过");
		sw.setReceipt_uid(receipt_uid);
		dao.saveOrUpdateObj(sw);
	}

	/**
	 * 通过用户id查询余额信息
	 */
	@Override
	public Map getUserBalaceByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		String sql = "select b.id as bid,s.agency_grade,b.balance,g.price1,g.price2,g.price3,g.price4 "+ 
					"from sw_agency_apply as s,sw_user_balance as b,goods_price_grade as g "+
					"where b.state = 0 and "+
					"s.receipt_flag = 2 and s.state = 0 and g.state = 0 and "+
					"s.uid = b.uid and s.agency_grade = g.agency_grade and "+ 
					"b.uid = '"+uid+"'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	@Override
	public Map getGoodsList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		String sql = "select * from sw_goods where state='0'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	@Override
	public GallavioVO saveSW_Order(D3biValueObject dvo) {
		Map<String,String> map = new HashMap<String,String>(); 
		GallavioVO jvo = (GallavioVO)dvo;
		map = jvo.getInputMap();
		
		String uid = map.get("uid");
		String orderno = map.get("orderno");
		String num1 = map.get("num1");
		String num2 = map.get("num2");
		String num3 = map.get("num3");
		String num4 = map.get("num4");
		String totalprice = map.get("totalprice");
		String status = map.get("status");
		SW_Order so = new SW_Order();
		so.setUid(uid);	
		so.setOrderno(orderno);
		so.setGid1("1");
		so.setGid2("2");
		so.setGid3("3");
		so.setGid4("4");
		so.setNum1(num1);
		so.setNum2(num2);
		so.setNum3(num3);
		so.setNum4(num4);
		so.setTotalprice(totalprice);
		so.setStatus(status);
		so.setPaydate(new Date(System.currentTimeMillis()));
		so.setState("0");
		dao.saveObj(so);
		return jvo;
	}

	@Override
	public void updateUserBalance(D3biValueObject dvo) {
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String) temp.get("uid");
		String sql = "select id from sw_user_balance where uid = '"+uid+"'";
		List list = jtdao.getListByJT(sql);
		if(list!=null && list.size()>0){
			Map balance_map =(Map)list.get(0);
			String id = ""+balance_map.get("id");
			String totalprice = (String)temp.get("totalprice");
			SW_User_Balance sb = (SW_User_Balance) dao.getBasePojo(Integer.parseInt(id), SW_User_Balance.class);
			String balance = sb.getBalance();
			Double final_balance = Double.parseDouble(balance)-Double.parseDouble(totalprice);
			sb.setBalance(""+final_balance);
			sb.setTotalprice(totalprice);
			sb.setUpdatedate(new Date(System.currentTimeMillis()));
			dao.saveOrUpdateObj(sb);
		}
	}

	@Override
	public void updateOderStatus(D3biValueObject dvo) {
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String) temp.get("id");
		String status = (String) temp.get("status");
		SW_Order sb = (SW_Order) dao.getBasePojo(Integer.parseInt(id), SW_Order.class);
		sb.setStatus(status);
		dao.saveOrUpdateObj(sb);
	}

	@Override
	public Map getUserOrderListByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String) temp.get("uid");
		String sql = "select s.*,u.realname,m.agency_grade from sw_order as s,cf_user_info as u,sw_agency_apply as m where m.uid = s.uid and m.receipt_flag = 2 and s.uid = u.id and s.state = 0 and u.state = 0 and u.id = '"+uid+"'";
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	/**
	 * 通过申请表的id得到sigen用户信息
	 */
	@Override
	public Map getUserInformationByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		String sql = "select u.id as uid,s.id as sid,u.type,w.money from cf_user_info as u,sw_user_sigen as s ,sw_agency_apply as w  where u.id = s.uid and s.state = 1 and w.uid = u.id and w.id = '"+id+"'";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	/**
	 * 审核通过后启用sigen，初始化用户资金、积分、余额，并给推荐人返利
	 */
	@Override
	public void saveUserVerifyExtra(D3biValueObject dvo) {
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		String sid = (String)temp.get("sid");
		String money = (String) temp.get("money");
		Double start_money = Double.parseDouble(money)*0.7;
		String type = (String) temp.get("type");
		SW_User_Sigen cu = (SW_User_Sigen) dao.getBasePojo(Integer.parseInt(sid), SW_User_Sigen.class);
		cu.setState("0");
		dao.saveOrUpdateObj(cu);
		
		SW_User_Money cm = new SW_User_Money();
		cm.setUid(uid);
		cm.setAdd_money("0");
		cm.setTotal_money("0");
		cm.setState("0");
		cm.setAdd_date(new Date(System.currentTimeMillis()));
		cm.setSysdate(new Date(System.currentTimeMillis()));
		dao.saveObj(cm);
		
		SW_User_Integral ci = new SW_User_Integral();
		ci.setUid(uid);
		ci.setAdd_integral("0");
		ci.setTotal_integral("0");
		ci.setState("0");
		ci.setSysdate(new Date(System.currentTimeMillis()));
		ci.setAdd_date(new Date(System.currentTimeMillis()));
		dao.saveObj(ci);
		
		SW_User_Balance sb = new SW_User_Balance();
		sb.setUid(uid);
		sb.setBalance(""+start_money);
		sb.setTotalprice("0");
		sb.setUpdatedate(new Date(System.currentTimeMillis()));
		sb.setState("0");
		dao.saveOrUpdateObj(sb);
		
		double add_money = Double.parseDouble(money)*0.1;
		String tuid = cu.getTuid();
		String sql = "select id,total_money from sw_user_money where state = 0 and uid = '"+tuid+"'";
		List list = jtdao.getListByJT(sql);
		if(list!=null && list.size()>0){
			Map temp_money = (Map)list.get(0);
			String user_money_id = ""+temp_money.get("id");
			String user_money = (String)temp_money.get("total_money");
			SW_User_Money cum = (SW_User_Money) dao.getBasePojo(Integer.parseInt(user_money_id), SW_User_Money.class);
			Double total_money = add_money+Double.parseDouble(user_money);
			cum.setTotal_money(total_money+"");
			cum.setAdd_money(add_money+"");
			cum.setAdd_date(new Date(System.currentTimeMillis()));
			dao.saveOrUpdateObj(cum);
			
			SW_Tg_Detail ct = new SW_Tg_Detail();
			ct.setUid(uid);
			ct.setTuid(tuid);
			ct.setMoney(""+add_money);
			ct.setState("0");
			ct.setType(type);
			ct.setSysdate(new Date(System.currentTimeMillis()));
			dao.saveObj(ct);
		}
	}

	@Override
	public Map getApplyList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String sql = "select c.realname,c.id as pid ,s.agency_grade, b.balance"+ 
					 "  from cf_user_info as c , sw_agency_apply as s, sw_user_balance as b"+ 
					 " where  s.uid = c.id and c.id = b.uid and c.state='0' and s.state='0' and b.state ='0'and s.receipt_flag ='2'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}


	@Override
	public Map getAdminAllOrderList(D3biValueObject dvo) {
		Map map = new HashMap();
		String sql = "select s.*,u.realname,m.agency_grade from sw_order as s,cf_user_info as u,sw_agency_apply as m where m.uid = s.uid and m.receipt_flag = 2 and s.uid = u.id and s.state = 0 and u.state = 0 ";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	/**
	 * 通过用户id及订单状态得到用户订单列表
	 */
	@Override
	public Map getUserOrderListByUidStatus(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String) temp.get("uid");
		String status = (String) temp.get("status");
		String id = (String) temp.get("id");
		String sql = "select s.*,u.realname from sw_order as s,cf_user_info as u where s.uid = u.id and s.state = 0 and u.state = 0"+ 
					" and u.id = '"+uid+"' and s.status = '"+status+"' and s.id = '"+id+"'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	/**
	 * 通过用户id得到审核通过的申请信息
	 */
	@Override
	public Map getUserAppalyListByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		String sql = "select uid as pid, agency_grade,province,city, county, address,email,phone,money,id from sw_agency_apply where uid='"+uid+"' and state='0' and receipt_flag='2'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	@Override
	public Map getUserListByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		String sql = "select c.phone as acount, c.id as pid ,c.regdate,s.* ,g.sigen from cf_user_info as c, sw_agency_apply as s, sw_user_sigen as g "
				+ "where s.uid = c.id and g.uid=s.uid and s.uid='"+uid+"' and c.state='0' and s.state='0' and receipt_flag='2'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	/**
	 * 修改申请资料
	 */
	@Override
	public void updateApplayList(D3biValueObject dvo) {
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		String agency_grade = (String)temp.get("agency_grade");
		String phone = (String)temp.get("phone");
		String email = (String)temp.get("email");
		String province = (String) temp.get("province");
		String city = (String) temp.get("city");
		String county = (String) temp.get("county");
		String address = (String) temp.get("address");
		String money = (String) temp.get("money");
		SW_Agency_Apply saa = (SW_Agency_Apply)  dao.getBasePojo(Integer.parseInt(id), SW_Agency_Apply.class);
		saa.setAgency_grade(agency_grade);
		saa.setPhone(phone);
		saa.setEmail(email);
		saa.setProvince(province);
		saa.setCity(city);
		saa.setCounty(county);
		saa.setAddress(address);
		saa.setMoney(money);
		dao.saveOrUpdateObj(saa);
	}
}
