/*
 * Backs merchant investment orders and pioneer enrolments with raw SQL through jtdao and pojo
 * reads and writes through dao. Most public methods cast the incoming value object to the VO, read
 * string values from its input map, and return rows in a HashMap under keys such as "list" or
 * "list1" to "list7". Activating an enrolment (updateMerchantsPioneerState) creates the code,
 * totals and position rows and raises referral counts up to three levels through setCountNumber.
 * updatePioneerDate credits position and recommendation rewards up the pid chain through
 * setPidDatad and returns an "amount" string. updatePioneerManagerDate parses an input "amount"
 * and spreads manager credits through setPidData. Money is held as strings and parsed to double at
 * every step.
 */
package com.gallavio.service.impl;

import com.d3.bi.appcommon.dao.JdbcTemplateDao;
import com.d3.bi.appcommon.dao.SimpleHbnDao;
import com.d3.bi.basecommon.vo.D3biValueObject;
import com.gallavio.dao.GallavioDao;
import com.gallavio.pojo.Invenst_Sigen;
import com.gallavio.pojo.Merchants_Bankcard;
import com.gallavio.pojo.Merchants_Integral;
import com.gallavio.pojo.Merchants_Invenst;
import com.gallavio.pojo.Merchants_Pioneer_Business;
import com.gallavio.pojo.Merchants_Pioneer_Notice;
import com.gallavio.pojo.Merchants_Pioneer_Record;
import com.gallavio.pojo.Merchants_Pioneer_Sigen;
import com.gallavio.pojo.Merchants_Pioneer_Total;
import com.gallavio.pojo.Merchants_Pioneer_Withdraw;
import com.gallavio.pojo.Merchants_Position;
import com.gallavio.service.SyAuthorityManager;
import com.gallavio.util.Md5Util;
import com.gallavio.util.StringUtil;
import com.gallavio.vo.GallavioVO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *权限
 */
public class SyAuthorityManagerImpl implements SyAuthorityManager {
	private static final Log logger = LogFactory.getLog(SyAuthorityManagerImpl.class);
	/**
	 * Every pojo load (getBasePojo) and write goes through this field: saveObjRet for new rows,
	 * saveOrUpdateObj for loaded ones.
	 */
	private SimpleHbnDao dao;
	private GallavioDao didao;
	/**
	 * Runs every raw SQL statement; getListByJT takes the SQL and then its positional ? arguments,
	 * and the rows are read here as Maps keyed by column name.
	 */
	private JdbcTemplateDao jtdao;

	public GallavioDao getDidao() {
		return didao;
	}

	public void setDidao(GallavioDao didao) {
		this.didao = didao;
	}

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

	public Map getAuthority(D3biValueObject dvo) {
		
		return null;
	}
    /**
     * 保存报单
     */
	public GallavioVO saveMerchantsInvenstOrder(D3biValueObject dvo) {
		Map<String,String> map=new HashMap<String, String>();
    	GallavioVO dcv = (GallavioVO) dvo;
    	// Every field arrives as a string; a key missing from the input map leaves the matching
    	// setter with null rather than failing.
    	map=dcv.getInputMap();
    	String mid=map.get("mid");
    	String tmid=map.get("tmid");
    	String cname=map.get("cname");
    	String price=map.get("price");
    	String name=map.get("name");
    	String province=map.get("province");
    	String city=map.get("city");
    	String county=map.get("county");
    	String address=map.get("address");
        String phone=map.get("phone");
    	String ordernumber=map.get("ordernumber");
    	Merchants_Invenst mi=new Merchants_Invenst();
    	mi.setMid(mid);
    	// A referrer is optional. Only a non-null, non-empty tmid is stored, and with it the fixed
    	// integral 1121.6, the same figure updateTmidIntegralTotal adds to an integral row.
    	if(tmid!=null&&!tmid.equals("")){
    		mi.setTmid(tmid);
    		mi.setIntegral("1121.6");
    	}
    	mi.setCname(cname);
    	mi.setPrice(price);
    	mi.setName(name);
    	mi.setProvince(province);
    	mi.setCity(city);
    	mi.setCounty(county);
    	mi.setPhone(phone);
    	mi.setAddress(address);
    	mi.setOrdernumber(ordernumber);
    	// Orders are saved at state "1". The order-number lookups only match state 1, and
    	// updateMerchantsInvenstState later moves the row to "0", the state the by-mid lookups
    	// read.
    	mi.setState("1");
    	mi.setGetdate(new Date(System.currentTimeMillis()));
    	// The id returned by the save is not read; the caller gets back the same VO it passed in.
    	dao.saveObjRet(mi);
		return dcv;
	}
	
	
	public GallavioVO savePionnerBusiness(D3biValueObject dvo) {
		GallavioVO dcv = (GallavioVO) dvo;
		Map<String,String> map=new HashMap<String, String>();
		map=dcv.getInputMap();
		String mid=map.get("mid");
		String pid=map.get("pid");
		String ppid=map.get("ppid");
		String apply_money=map.get("apply_money");
		String apply_type=map.get("apply_type");
		String ordernumber=map.get("ordernumber");
		String mobile=map.get("mobile");
		// The application keeps pid and ppid as given, and apply_money becomes the price. The row
		// starts at state "1" and waits for updateMerchantsPioneerState to set it to "0".
		Merchants_Pioneer_Business pioneer =new Merchants_Pioneer_Business();
		pioneer.setMid(mid);
		pioneer.setPid(pid);
		pioneer.setPpid(ppid);
		pioneer.setPrice(apply_money);
		pioneer.setApply_date(new Date(System.currentTimeMillis()));
		pioneer.setOrdernumber(ordernumber);
		pioneer.setState("1");
		pioneer.setApply_type(apply_type);
		pioneer.setMobile(mobile);
		// With bonus_flag "0" the row is counted by getShareBonusDetals until updateBonusState
		// sets the flag to "1".
		pioneer.setBonus_flag("0");
		dao.saveObjRet(pioneer);
		
		return dcv;
	}
	
	/**
     * 根据订单号获取
     */
	public Map getInvenstOrderByOrderno(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String ordernumber=(String)temp.get("ordernumber");
    	// Only state 1 rows match, so once updateMerchantsInvenstState has moved the order to 0
    	// this returns an empty list under "list".
    	String sql="select * from merchants_invenst where ordernumber = ? and state = 1";
    	System.out.println(sql);
    	List list=jtdao.getListByJT(sql, ordernumber);
    	map.put("list", list);
		return map;
	}
	
	
	
	   /**
     * 根据订单号获取
     */
	
	public Map getPioneerOrderByOrderno(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String ordernumber=(String)temp.get("ordernumber");
    	// Only state 1 rows match, so an application already activated by
    	// updateMerchantsPioneerState is no longer found here.
    	String sql="select * from merchants_pioneer_business where ordernumber = ? and state = 1";
    	System.out.println(sql);
    	List list=jtdao.getListByJT(sql, ordernumber);
    	map.put("list", list);
		return map;
	}

	
	/**
     * 获取管理补贴
     *
     */
		public Map getManagementsubsidies(D3biValueObject dvo) {
			Map map=new HashMap();
			GallavioVO dcv = (GallavioVO) dvo;
	    	Map temp = dcv.getInputMap();
	    	String mid=(String)temp.get("mid");
	    	// trade_type 2 rows are the manager credits that setPidData writes. There is no ORDER
	    	// BY, so the rows come back in whatever order the database returns them.
	    	String sql="select * from merchants_pioneer_record where mid = ? and trade_type = 2";
	    	System.out.println(sql);
	    	List list=jtdao.getListByJT(sql, mid);
	    	map.put("list", list);
			return map;
		}

	/**
     * 根据mid获取
     *
     */
	public Map getMerchantsPioneerDetailByMid(D3biValueObject dvo) throws ParseException {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String mid=(String)temp.get("mid");
    	Date date=null;
    	date=(Date)temp.get("date");
    	// The three-way join requires an active code row (state 0), a position row and a totals
    	// row for the mid; if any is missing, list1 is empty.
    	String sql1="select b.total,b.balance,b.frozen,a.sigen,p.position_type from merchants_pioneer_position as p,merchants_pioneer_sigen as a "
    			+ ",merchants_pioneer_total as b "
    			+" where a.mid = p.mid and a.state = 0 and a.mid = b.mid and a.mid = ?";
    	System.out.println(sql1);
    	List list1=jtdao.getListByJT(sql1, mid);
    	
    	// list2, list3 and list4 hold the trade_type 1, 2 and 3 records, which setPidDatad,
    	// setPidData and updatePioneerDate write. Each record is joined to the buyer's user row
    	// and active business row through tid, and the newest comes first.
    	String sql2="select a.*,b.price,c.username,c.mobile from merchants_pioneer_record as a, merchants_pioneer_business as b "
    			+ "  ,merchants_user as c "
    			+ " where a.trade_type = 1 and a.tid = c.id  and a.tid = b.mid and b.state = 0 and a.state = 0 and a.mid = ? "
    			+ "order by a.trade_date desc";
    	System.out.println(sql2);
    	List list2=jtdao.getListByJT(sql2, mid);
    	System.out.println(list2);
    	
    	String sql3="select a.*,b.price,c.username,c.mobile from merchants_pioneer_record as a, merchants_pioneer_business as b "
    			+ "  ,merchants_user as c "
    			+ " where a.trade_type = 2 and a.tid = c.id  and a.tid = b.mid and b.state = 0 and a.state = 0 and a.mid = ? "
    			+ "order by a.trade_date desc";
    	List list3=jtdao.getListByJT(sql3, mid);
    	
    	
    	String sql4="select a.*,b.price,c.username,c.mobile from merchants_pioneer_record as a, merchants_pioneer_business as b "
    			+ "  ,merchants_user as c "
    			+ " where a.trade_type = 3 and a.tid = c.id  and a.tid = b.mid and b.state = 0 and a.state = 0 and a.mid = ?"
    			+ " order by a.trade_date desc";
    	List list4=jtdao.getListByJT(sql4, mid);
    	    
    	    // The SUMs make this an aggregate with no GROUP BY, so it returns a single row. total2
    	    // is the sum of the three manager levels, while total1 and total3 are read as plain
    	    // columns.
    	    String sql5="select total_recommend as total1, sum(total_manager_first)+sum(total_manager_second)+sum(total_manager_three) as total2,"
    	    		+ "total_position as total3 from merchants_pioneer_total where mid=?";
    		List list5=jtdao.getListByJT(sql5, mid);
    	    
    	    // money adds the three balances and sum_bonus. realname comes from the bankcard whose
    	    // mid equals the code row's pid, that is, the parent's card, not a card of mid itself.
    	    String sql6="select a.mid,a.total,a.count,c.realname,a.total_recommend,a.total_manager_first,a.total_manager_second,"
    	    		+ "a.total_manager_three,a.frozen,a.total_position,a.sum_bonus,"
    	    		+ "a.balance,sum(a.balance_manager)+sum(a.balance_position)"
    				+ "+sum(a.balance_recommend)+sum(a.sum_bonus) as money, "
    				+ "a.count_first as count_first,a.count_second as count_second,a.count_three as count_three, "
    				+ "a.total_recommend_first as total_recommend_first,a.total_recommend_second as total_recommend_second,a.total_recommend_three as total_recommend_three, "
    				+ " a.total_manager_first+a.total_manager_second+a.total_manager_three as recommends"
    			    + " from merchants_pioneer_total as a inner join merchants_pioneer_sigen as b"
    				+ " on a.mid=b.mid inner join merchants_bankcard as c on b.pid = c.mid"
    				+ " where a.mid = ?";
    	    List list6=jtdao.getListByJT(sql6, mid);
    	    System.out.println(list6);
    	    
    	    // No state filter is applied, so list7 pairs every business row of the mid with each
    	    // of that mid's bankcards, active or not.
    	    String sql7="SELECT a.mobile,a.apply_date,a.ordernumber,b.realname,a.price from merchants_pioneer_business as a"
    	    		+ ",merchants_bankcard as b where a.mid=? and a.mid = b.mid";
    	   List list7=jtdao.getListByJT(sql7, mid);
   	    	System.out.println(sql7);
    	   
    	   // The keys follow the query numbers, so list1 comes from sql1, list2 from sql2, and so
    	   // on up to list7 from sql7.
    	   map.put("list1", list1);
    	   map.put("list2", list2);
    	   map.put("list3", list3);
    	   map.put("list4", list4);
    	   map.put("list5", list5);
    	   map.put("list6", list6);
    	   map.put("list7", list7);
    	    
    	    
		return map;
	}
	
	  /**
     * 根据mid获取
     */
public Map getSeedetailsPioneer(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String mid=(String)temp.get("mid");
    	String tradeType=(String)temp.get("tradeType");
    	String sql1="select total_recommend as total1, sum(total_manager_first)+sum(total_manager_second)+sum(total_manager_three) as total2,"
    			+ "total_position as total3 from merchants_pioneer_total where mid=?";
    	System.out.println(sql1);
    	List list1=jtdao.getListByJT(sql1, mid);
    	String sql2="select a.*,b.price,c.username,c.mobile from merchants_pioneer_record as a, merchants_pioneer_business as b "
    			+ "  ,merchants_user as c "
    			+ " where a.trade_type = ? and a.tid = c.id  and a.tid = b.mid and b.state = 0 and a.state = 0 and a.mid = ? "
    			+ "order by a.trade_date desc";
    	// The placeholders appear as trade_type first and mid second, so tradeType must be passed
    	// before mid.
    	List list2=jtdao.getListByJT(sql2, tradeType, mid);
    	
    	map.put("list1", list1);
    	map.put("list2", list2);
    	
    	
		return map;
	}
	
    /**
     * 根据订单号获取
     */
	public Map getAllOrderByOrderno(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String orderno=(String)temp.get("orderno");
    	String channel=(String)temp.get("channel");
    	String sql="";
    	// Channel "1" reads the investment table and any other value reads the pioneer business
    	// table. A null channel throws NullPointerException here, because equals is called on it.
    	if(channel.equals("1")){
    		sql="select * from merchants_invenst where ordernumber = ? and state = 1";
    	}else{
    		sql="select * from merchants_pioneer_business where ordernumber = ? and state = 1";
    	}
    	System.out.println(sql);
    	List list=jtdao.getListByJT(sql, orderno);
    	map.put("list", list);
		return map;
	}

    /**
     * 根据mid获取
     */
	public Map getInvenstOrderByMid(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String mid=(String)temp.get("mid");
    	// Only orders already moved to state 0 by updateMerchantsInvenstState are returned.
    	String sql="select * from merchants_invenst where mid = ? and state = 0";
    	List list=jtdao.getListByJT(sql, mid);
    	map.put("list", list);
		return map;
	}
	
		/**
     * 根据mid获取
     */
	public Map getPioneerOrderByMid(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String mid=(String)temp.get("mid");
    	String sql="select * from merchants_pioneer_business where mid = ? and state = 0";
    	List list=jtdao.getListByJT(sql, mid);
    	map.put("list", list);
		return map;
	}
	
	   /**
     * 根据tmid获取
     */
	public Map getInvenstOrderByTmid(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	// The value under the "mid" input key is matched against tmid. The rows are the orders
    	// that name this merchant as referrer, each with the ordering user's mobile.
    	String tmid=(String)temp.get("mid");
    	String sql="select b.mobile as mobile,a.getdate as getdate,a.integral as integral from merchants_invenst as a,merchants_user as b "
    			+ " where a.tmid = ? and a.state = 0 and b.state=0 and a.mid = b.id";
    	System.out.println(sql);
    	List list=jtdao.getListByJT(sql, tmid);
    	map.put("list", list);
		return map;
	}

	   /**
     * 获取关联人
     */
	public Map getMerchantsTmid(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String mid=(String)temp.get("mid");
    	String sql="select * from merchants_user where state = 0 and id = ?";
    	List list=jtdao.getListByJT(sql, mid);
    	map.put("list", list);
		return map;
	}

	   /**
     * 获取关联人积分
     */
	public Map getMerchantsTmidIntegral(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String mid=(String)temp.get("mid");
    	// The user row is joined to the integral row of that user's tmid, so the list holds the
    	// referrer's integral rather than the user's own. The list is empty when the user has no
    	// tmid or the tmid has no integral row.
    	String sql="select i.* from merchants_user as m,merchants_integral as i where m.tmid = i.mid and m.id = ?"    			;
    	List list=jtdao.getListByJT(sql, mid);
    	map.put("list", list);
		return map;
	}

	   /**
     * 获取商家的银行卡列表
     */
	public Map getMerchantsBankcardList(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String mid=(String)temp.get("mid");
    	// Only active cards (state 0) are listed; updateSettlement and updateBanks both address a
    	// card by its id.
    	String sql="select * from merchants_bankcard where state = 0 and mid = ?";
    	System.out.println(sql);
    	List list=jtdao.getListByJT(sql, mid);
    	map.put("list", list);
    	System.out.println(map);
		return map;
	}

		/**
     * 获取激活码
     */
	public Map getInvenstSigenByMid(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String mid=(String)temp.get("mid");
    	// These are the rows that updateMerchantsInvenstState inserts, all at state 0.
    	String sql="select * from invenst_sigen where state = 0 and mid = ?";
    	System.out.println(sql);
    	List list=jtdao.getListByJT(sql, mid);
    	map.put("list", list);
		return map;
	}

	  /**
     * 更新报单
     */
	public void updateMerchantsInvenstState(D3biValueObject dvo) {
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String id=(String)temp.get("id");
    	// A null or non-numeric id makes Integer.parseInt throw NumberFormatException before
    	// anything is written.
    	Merchants_Invenst mc = (Merchants_Invenst) dao.getBasePojo(Integer.parseInt(id),Merchants_Invenst.class);
    	mc.setState("0");
    	dao.saveOrUpdateObj(mc);
    	
    	/**
    	 * 插入激活码
    	 * */
    	String mid=(String)temp.get("mid");
    	Invenst_Sigen is= new Invenst_Sigen();
    	is.setMid(mid);
    	// The hash input is "m_" followed by mid, so the stored code, the last 8 characters
    	// lower-cased, is built only from mid. substring needs at least 8 characters in the hash
    	// result.
    	String sigen=Md5Util.MD5("m_"+mid);
    	is.setSigen(sigen.substring(sigen.length()-8, sigen.length()).toLowerCase());
    	is.setState("0");
    	dao.saveObjRet(is);
	}

   /**
    * 添加先锋
    *
    */
	public void updateMerchantsPioneerState(D3biValueObject dvo) {
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String id=(String)temp.get("id");
    	String ppid=(String)temp.get("ppid");
    	String price=(String)temp.get("price");
    	
    	// proportion defaults to 1. The first merchants_pioneer_action row, if any, replaces it,
    	// and a value above 1 turns on the type recalculation and the activity flag below.
    	int proportion = 1;
    	String sql1="select proportion from merchants_pioneer_action ";
    	List list1=jtdao.getListByJT(sql1);
    	if(list1!=null&&list1.size()>0){
    		Map map1=(Map)list1.get(0);
    		 // Prefixing "" turns the column value into text for parseInt. A null value becomes
    		 // "null", and it throws, as does a fractional value.
    		 proportion=Integer.parseInt(""+map1.get("proportion"));
    	}
    	
    	Merchants_Pioneer_Business mc = (Merchants_Pioneer_Business) dao.getBasePojo(Integer.parseInt(id),Merchants_Pioneer_Business.class);
    	mc.setState("0");
    	String apply_type=mc.getApply_type();
    	
    	// proportion is overwritten with price times proportion, capped at 100000, and used as
    	// apply_money to find the type. With price 20000 and proportion 3 the lookup key is 60000.
    	// With price 50000 it is 150000, which is capped to 100000. When no type row matches,
    	// apply_type becomes "1".
    	if(proportion >1){
    		proportion = Integer.parseInt(""+mc.getPrice())*proportion;
    		if(proportion > 100000){
    			proportion = 100000;
    		}
    		String sql2="select apply_type from merchants_pioneer_type where apply_money='"+proportion+"'";
    		List list2=jtdao.getListByJT(sql2);
    		if(list2!=null&&list2.size()>0){
        		Map map2=(Map)list2.get(0);
        		apply_type=(String)map2.get("apply_type");
        	}else{
        		apply_type = "1";
        	}
    	}
    	// When proportion is 1 or less, the stored apply_type of the application is kept
    	// unchanged.
    	mc.setApply_type(apply_type);
    	dao.saveOrUpdateObj(mc);
    	
    	
    	/**
    	 * 插入激活码
    	 * */
    	String mid=(String)temp.get("mid");
    	String pid=(String)temp.get("pid");
    	Merchants_Pioneer_Sigen is= new Merchants_Pioneer_Sigen();
    	is.setMid(mid);
    	// The applicant's mobile is stored as the activation code, and getMerchantsPioneerSingen
    	// and getMerchantsPpioneerId look codes up by that value. The code row's pid is ppid when
    	// one is given, otherwise pid.
    	String sigen=(String)temp.get("mobile");
    	is.setSigen(sigen);
    	is.setState("0");
    	if(ppid!=null&&!"".equals(ppid)){
    		is.setPid(ppid);
    	}else{
    		is.setPid(pid);
    	}
    	dao.saveObjRet(is);
    	
    	// Every counter and balance starts at "0". setPidDatad, setPidData, updatePioneerDate and
    	// updateBonus parse these strings with Double.parseDouble or Integer.parseInt, so a null
    	// here would make them throw later.
    	Merchants_Pioneer_Total mp=new Merchants_Pioneer_Total();
    	mp.setBalance("0");
    	mp.setBalance_manager("0");
    	mp.setBalance_position("0");
    	mp.setBalance_recommend("0");
    	mp.setCount("0");
    	mp.setMid(mid);
    	mp.setTotal("0");
    	mp.setTotal_recommend("0");
    	mp.setTotal_position("0");
    	mp.setTotal_manager_first("0");
    	mp.setTotal_manager_second("0");
    	mp.setTotal_manager_three("0");
    	mp.setApply_type(apply_type);
    	mp.setFrozen("0");
    	mp.setBonus_flag("0");
    	mp.setSum_bonus("0");
    	mp.setTotal_recommend_first("0");
    	mp.setTotal_recommend_second("0");
    	mp.setTotal_recommend_three("0");
    	mp.setCount_first("0");
    	mp.setCount_second("0");
    	mp.setCount_three("0");
    	mp.setState("0");
    	mp.setPrice(price);
    	mp.setTotal_bonus("0");
    	
    	// proportion now holds the product from above, so any positive price with an action
    	// proportion above 1 sets activity "1". A price of 0 yields 0, and activity becomes "0".
    	if(proportion > 1){
        	mp.setActivity("1");
        }
    	else{
    		mp.setActivity("0");
    	}
    	mp.setDate(new Date(System.currentTimeMillis()));
    	dao.saveObjRet(mp);
    	
    	//添加商家头寸
    	Merchants_Position mm=new Merchants_Position();
    	// Each activated pioneer gets one position row with type and discount "0", receipted as
    	// the fixed system administrator name.
    	mm.setMid(mid);
    	mm.setPosition_type("0");
    	mm.setState("0");
    	mm.setPosition_discount("0");
    	mm.setReceipt_name("系统管理员");
    	mm.setReceipt_date(new Date(System.currentTimeMillis()));
    	dao.saveObjRet(mm);
    	
    	//计算推荐人份数加一
    	String mymid="";
    	// The count walk starts from the same parent the code row was given, so the code chain and
    	// the counts stay in line.
    	if(ppid!=null&&!"".equals(ppid)){
    		mymid=ppid;
    	}else{
    		
    		mymid=pid;
    	}
    	
    	int numbers=1;  
    	setCountNumber(numbers,mymid);
	}
	
	
	//逐级向上为推荐人计数，最多三级
	private void setCountNumber(int number,String pid){
    	String sql1="select * from merchants_pioneer_sigen a where a.state = 0 and a.mid = ?";
    	List list1=jtdao.getListByJT(sql1, pid);
    	if(list1!=null&&list1.size()>0){
    		Map map1=(Map)list1.get(0);
    		String sql2="select * from merchants_pioneer_total a where a.state = 0 and a.mid = ?";
        	List list2=jtdao.getListByJT(sql2, pid);
        	if(list2!=null&&list2.size()>0){
        		Map map2=(Map)list2.get(0);
        		String mtpid=""+map2.get("id");
        		// Prefixing "" turns each column value into text for parseInt; a null count
        		// becomes "null" and throws.
        		int count_first=Integer.parseInt(""+map2.get("count_first"));
        		int count_second=Integer.parseInt(""+map2.get("count_second"));
        		int count_three=Integer.parseInt(""+map2.get("count_three"));
        		Merchants_Pioneer_Total mpt=(Merchants_Pioneer_Total)dao.getBasePojo(Integer.parseInt(mtpid), Merchants_Pioneer_Total.class);
        		if(number==1){
        			count_first++;
        			mpt.setCount_first(""+count_first);
        		}else if(number==2){
        			count_second++;
        			mpt.setCount_second(""+count_second);
        		}else{
        			count_three++;
        			mpt.setCount_three(""+count_three);
        		}
        		mpt.setDate(new Date(System.currentTimeMillis()));
        		dao.saveOrUpdateObj(mpt);
        	}
        	// The next pid comes from the code row whether or not a totals row existed, so a level
        	// without totals is skipped but still uses up one of the three levels.
        	pid=(String)map1.get("pid");
        	number++;
        	// number reaches 4 after the third level, which ends the recursion.
        	if(number < 4){
            	setCountNumber(number, pid);
        	}
    	}
    }
	public Map updatePioneerDate(D3biValueObject dvo) {
    	GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String pid=(String)temp.get("pid");
    	String tid=(String)temp.get("mid");
    	String price=(String)temp.get("price");
    	String ppid=(String)temp.get("ppid");
    	double amount = 0;
    	// This joins the parent pid's active position row, its totals row and the type row
    	// matching its apply_type. With no match nothing is credited, and amount is returned as
    	// "0.0".
    	String sql="select a.position_type,a.position_discount,b.*,c.level1,c.level2,c.level3 from merchants_pioneer_position as a ,"
    			+ "merchants_pioneer_total as b,merchants_pioneer_type as c  "
    			+ "where a.mid = b.mid and b.apply_type = c.apply_type and a.state = 0 and a.mid = ?";
    	List list=jtdao.getListByJT(sql, pid);
    	System.out.println(list);
    	if(list!=null&&list.size()>0){
    		Map result=(Map)list.get(0);
    		// Each column is cast to String before parsing, so these columns must come back as
    		// text; a numeric column type would throw ClassCastException.
    		String position_discount=(String)result.get("position_discount");
    		Double discount=Double.parseDouble(position_discount);
    		String balance_recommend=(String)result.get("balance_recommend");
    		Double temp_balance_recommend=Double.parseDouble(balance_recommend);
    		String balance_postion=(String)result.get("balance_position");
    		Double temp_balance_postion=Double.parseDouble(balance_postion);
    		String total_position=(String)result.get("total_position");
    		Double temp_total_position=Double.parseDouble(total_position);
    		String user_frozen=(String)result.get("frozen");
    		Double temp_frozen=Double.parseDouble(user_frozen);
    		String user_total=(String)result.get("total");
    		Double temp_total=Double.parseDouble(user_total);
    		String user_count=(String)result.get("count");
    		Integer temp_count=Integer.parseInt(user_count);
    		String id=""+result.get("id");
    		// When ppid is present, the ppid's totals get count+1 and total+price, and the pid's
    		// own count and total are left alone further down. When ppid is absent, the pid's
    		// count and total are raised instead. list3.get(0) throws if ppid has no totals row.
    		if(ppid!=null&&!"".equals(ppid)){
    			String sql3="select * from merchants_pioneer_total a where a.mid = ? ";
    			List list3=jtdao.getListByJT(sql3, ppid);
    			Map map3=(Map)list3.get(0);
    			Integer user_ppidcount=Integer.parseInt(""+map3.get("count"));
    			Double user_ppidtotal=Double.parseDouble(""+map3.get("total"));
    			user_ppidcount++;
    			String ppid_id=""+map3.get("id");
    			Merchants_Pioneer_Total mpt=(Merchants_Pioneer_Total)dao.getBasePojo(Integer.parseInt(ppid_id), Merchants_Pioneer_Total.class);
    			mpt.setCount(""+user_ppidcount);
    			mpt.setTotal(""+(user_ppidtotal+Double.parseDouble(price)));
    			mpt.setDate(new Date(System.currentTimeMillis()));
    			dao.saveOrUpdateObj(mpt);
    		}
    		Merchants_Pioneer_Total mp=(Merchants_Pioneer_Total)dao.getBasePojo(Integer.parseInt(id), Merchants_Pioneer_Total.class);
    		
    		Double temp_moneys=Double.parseDouble(price);
    		Double temp_money=0.0;
    		Double temp_money_result=0.0;
    		// A position credit is made only for a positive discount. 94% of price times discount
    		// goes to balance_position and total_position, and a tenth of that to frozen. For
    		// price 10000 and discount 0.05 this is 470 credited and 47 frozen, while
    		// temp_money_result keeps the full 500 for the returned amount.
    		if(discount>0){
    			Merchants_Pioneer_Record mr=new Merchants_Pioneer_Record();
    			mr.setBefore_total((temp_balance_postion)+"");
        		temp_money=temp_moneys*discount*0.94; 
        		temp_total_position=temp_total_position+temp_money;
        		temp_money_result=temp_moneys*discount;  
        		temp_balance_postion=temp_balance_postion+temp_money;
        		temp_frozen=temp_frozen+(temp_money*0.1);
        		mr.setLevel("1");
        		mr.setTrade_total(StringUtil.formatDouble2str((temp_money)+""));
        		mr.setTid(tid);
        		mr.setScale(discount+"");
        		mr.setTrade_type("3");
        		mr.setAfter_total(StringUtil.formatDouble2str((temp_balance_postion)+""));
        		mr.setTrade_date(new Date(System.currentTimeMillis()));
        		mr.setState("0");
        		mr.setMid(pid);
        		dao.saveObjRet(mr);
    		}
    		
    		//添加数据
    		temp_count++;
    		mp.setBalance_position((temp_balance_postion)+"");
    		mp.setTotal_position((temp_total_position)+"");
    		// balance_recommend is written back as it was read; only the position fields and
    		// frozen change on this row.
    		mp.setBalance_recommend(balance_recommend);
    		if(ppid==null||"".equals(ppid)){
    			mp.setTotal(StringUtil.formatDouble2str((temp_total+temp_moneys)+""));
    			mp.setCount(temp_count+"");
    		}
    		
    		mp.setFrozen((temp_frozen)+"");
    		mp.setDate(new Date(System.currentTimeMillis()));
    		dao.saveOrUpdateObj(mp);
    		
    		//上级添加
    		amount += temp_money_result;
    		int number=1;
    		if(pid!=null&&!"".equals(pid)){
    			// The walk starts at the pid itself at level 1 with max 4, so at most three levels
    			// are credited.
    			amount =setPidDatad(pid, number,temp_moneys,tid,4,amount);
    		}
    		
    	}
    	Map<String,String> result_map = new HashMap<String,String>();
    	// The amount is the string form of a double, for example "1500.0" for a 500 position
    	// figure plus a 1000 level-1 reward.
    	result_map.put("amount",""+amount);
    	
		return result_map;
	}
	
	//递归调用
    private double setPidDatad(String pid,int number,double total_moneys,String tid,int max,double amount){
    	String sql1="select * from merchants_pioneer_business a where a.state = 0 and a.mid = ?";
    	List list1=jtdao.getListByJT(sql1, pid);
    	if(list1!=null&&list1.size()>0){
    		Map map1=(Map)list1.get(0);
    		String apply_type = (String)map1.get("apply_type");
    		String sql3="select * from merchants_pioneer_type a where a.apply_type = ? ";
    		List list3=jtdao.getListByJT(sql3, apply_type);
    		// list3.get(0) throws IndexOutOfBoundsException when the business row's apply_type has
    		// no type row.
    		Map map3=(Map)list3.get(0);
    		String levellv = "0";
    		if(number==1){
    			levellv = ""+map3.get("level1");
    		}else if(number==2){
    			levellv = ""+map3.get("level2");
    		}else if(number==3){
    			levellv = ""+map3.get("level3");
    		}else{
    			levellv = ""+map3.get("level4");
    		}
    		// For a price of 10000 and a level1 rate of 0.1 the reward is 1000. Records and
    		// balances use 94% of it, 940, while amount grows by the full 1000.
    		Double temp_money=total_moneys*Double.parseDouble(levellv);
    		// A zero rate writes nothing at this level, but the walk still continues to the next
    		// pid.
    		if(temp_money!=0.0){
    			String sql2="select * from merchants_pioneer_total a where a.mid = ?";
        		List list2=jtdao.getListByJT(sql2, pid);
        		if(list2!=null&&list2.size()>0){
        			Map map2=(Map)list2.get(0);
        			String id=""+map2.get("id");
        			String balance=(String)map2.get("balance");
        			String count=(String)map2.get("count");
        			String first_count=(String)map2.get("first_count");
                    String second_count=(String)map2.get("second_count");
                    String three_count=(String)map2.get("three_count");
                    String balance_recommend=(String)map2.get("balance_recommend");
        			String total_recommend=(String)map2.get("total_recommend");
        			String total_position=(String)map2.get("total_position");
        			String total_recommend_first=(String)map2.get("total_recommend_first");
        			String total_recommend_second=(String)map2.get("total_recommend_second");
        			String total_recommend_three=(String)map2.get("total_recommend_three");
                    String balance_manager=(String)map2.get("balance_manager");
                    String frozen=(String)map2.get("frozen");
                    
                    Merchants_Pioneer_Record merchants_pioneer_record = new Merchants_Pioneer_Record();
                    merchants_pioneer_record.setBefore_total(balance_recommend);
                    merchants_pioneer_record.setAfter_total(StringUtil.formatDouble2str((Double.parseDouble(balance_recommend)+temp_money*0.94)+""));
                    merchants_pioneer_record.setTrade_total(StringUtil.formatDouble2str((temp_money*0.94)+""));
                    merchants_pioneer_record.setTrade_type("1");
                    merchants_pioneer_record.setTrade_date(new Date(System.currentTimeMillis()));
                    merchants_pioneer_record.setLevel(number+"");
                    merchants_pioneer_record.setMid(pid);
                    merchants_pioneer_record.setState("0");
                    merchants_pioneer_record.setScale(levellv+"");
                    merchants_pioneer_record.setTid(tid);
                    dao.saveObjRet(merchants_pioneer_record);
        			
        			Merchants_Pioneer_Total mpt=(Merchants_Pioneer_Total)dao.getBasePojo(Integer.parseInt(id), Merchants_Pioneer_Total.class);
        			mpt.setBalance(StringUtil.formatDouble2str((Double.parseDouble(balance)+temp_money*0.94)+""));
        			mpt.setFrozen(StringUtil.formatDouble2str((Double.parseDouble(frozen)+(temp_money*0.94)*0.1)+""));
        			mpt.setDate(new Date(System.currentTimeMillis()));
        			// Of the 940 credited, balance and total_recommend take all of it,
        			// balance_recommend takes 90% (846) and frozen takes 10% (94).
        			mpt.setBalance_recommend(StringUtil.formatDouble2str((Double.parseDouble(balance_recommend)+(temp_money*0.94)*0.9)+""));
        			mpt.setTotal_recommend(StringUtil.formatDouble2str((Double.parseDouble(total_recommend)+(temp_money*0.94))+""));
        			// Level 3 and above land in the third column. With max 4 from
        			// updatePioneerDate, only levels 1 to 3 reach this point.
        			if(number==1){
        				mpt.setTotal_recommend_first(StringUtil.formatDouble2str((Double.parseDouble(total_recommend_first)+temp_money*0.94)+""));
        			}else if(number==2){
        				mpt.setTotal_recommend_second(StringUtil.formatDouble2str((Double.parseDouble(total_recommend_second)+temp_money*0.94)+""));
        			}else{
        				mpt.setTotal_recommend_three(StringUtil.formatDouble2str((Double.parseDouble(total_recommend_three)+temp_money*0.94)+""));
        			}
        			dao.saveOrUpdateObj(mpt);
        		}
        		// The undiscounted reward is added, so the returned amount does not match the 94%
        		// credited to balances.
        		amount +=  temp_money;
    		}
    		pid=(String)map1.get("pid");
			number++;
			if(number < max){
	            amount = setPidDatad(pid, number,total_moneys,tid,max,amount);
			}
    	}
    	return amount;
    } 
	public void updatePioneerManagerDate(D3biValueObject dvo) {
    	GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	
    	String pid=(String)temp.get("pid");
    	String tid=(String)temp.get("tid");
    	
    	String temp_amount=(String)temp.get("amount");
    	// A missing amount makes Double.parseDouble throw NullPointerException; a non-numeric one
    	// throws NumberFormatException.
    	Double amount = Double.parseDouble(temp_amount);
		
		// The walk starts at level 2 with max 5, so levels 2, 3 and 4 are credited, matching the
		// first, second and third manager columns.
		int number2 = 2;
		if(pid!=null&&!"".equals(pid)){
			setPidData(pid, number2,amount,tid,5);
		}
    	
	}
	//递归调用
    private void setPidData(String pid,int number,double total_moneys,String tid,int max){
    	String sql1="select * from merchants_pioneer_business a where a.state = 0 and a.mid = ?";
    	List list1=jtdao.getListByJT(sql1, pid);	
    	
    	if(list1!=null&&list1.size()>0){
    		Map map1=(Map)list1.get(0);
    		// The new pid is both the merchant credited at this level and the start of the next
    		// step.
    		pid=(String)map1.get("pid");
    		
    		String levellv = "0.1";
    		
    		Double temp_money=total_moneys*Double.parseDouble(levellv);
    		if(temp_money!=0.0){
    			// For an amount of 1500: 150, then 141 after the 94% step. 141 goes to balance and
    			// the level column, 126.9 to balance_manager and 14.1 to frozen.
    			temp_money=temp_money*0.94;
    			String sql2="select * from merchants_pioneer_total a where a.mid = ?";
        		List list2=jtdao.getListByJT(sql2, pid);
        		if(list2!=null&&list2.size()>0){
        			Map map2=(Map)list2.get(0);
        			
        			String id=""+map2.get("id");
        			//商家业绩
        			String balance=(String)map2.get("balance");
        			
        			//管理补贴
        			String total_manager_first=(String)map2.get("total_manager_first");
        			String total_manager_second=(String)map2.get("total_manager_second");
        			String total_manager_three=(String)map2.get("total_manager_three");
        			String balance_manager=(String)map2.get("balance_manager");
        			
        			//报单冻结
        			String frozen=(String)map2.get("frozen");
                    
                    Merchants_Pioneer_Record merchants_pioneer_record = new Merchants_Pioneer_Record();
                    merchants_pioneer_record.setBefore_total(balance_manager);
                    merchants_pioneer_record.setAfter_total(StringUtil.formatDouble2str((Double.parseDouble(balance_manager)+temp_money)+""));
                    merchants_pioneer_record.setTrade_total(StringUtil.formatDouble2str(temp_money+""));
                    merchants_pioneer_record.setTrade_type("2");
                    merchants_pioneer_record.setTrade_date(new Date(System.currentTimeMillis()));
                    merchants_pioneer_record.setLevel(number+"");
                    merchants_pioneer_record.setMid(pid);
                    merchants_pioneer_record.setState("0");
                    merchants_pioneer_record.setScale(levellv+"");
                    merchants_pioneer_record.setTid(tid);
                    dao.saveObjRet(merchants_pioneer_record);
        			
        			Merchants_Pioneer_Total mpt=(Merchants_Pioneer_Total)dao.getBasePojo(Integer.parseInt(id), Merchants_Pioneer_Total.class);
        			mpt.setBalance(StringUtil.formatDouble2str((Double.parseDouble(balance)+temp_money)+""));
        			mpt.setFrozen(StringUtil.formatDouble2str((Double.parseDouble(frozen)+temp_money*0.1)+""));
        			mpt.setDate(new Date(System.currentTimeMillis()));
        			// number 2, 3 and 4 map to total_manager_first, total_manager_second and
        			// total_manager_three, so the levels here are offset by one from the column
        			// names.
        			if(number==2){
        				mpt.setTotal_manager_first(StringUtil.formatDouble2str((Double.parseDouble(total_manager_first)+temp_money)+""));
        			}else if(number==3){
        				mpt.setTotal_manager_second(StringUtil.formatDouble2str((Double.parseDouble(total_manager_second)+temp_money)+""));
        			}else{
        				mpt.setTotal_manager_three(StringUtil.formatDouble2str((Double.parseDouble(total_manager_three)+temp_money)+""));
        			}
        			mpt.setBalance_manager(StringUtil.formatDouble2str((Double.parseDouble(balance_manager)+temp_money*0.9)+""));
        			dao.saveOrUpdateObj(mpt);
        		}
    		}
			// The recursion goes on even when the parent had no totals row, and it ends once
			// number reaches max.
			number++;
			if(number < max){
	            setPidData(pid, number,total_moneys,tid,max);
			}
    	}
    } 
	

	
	public void updateTmidIntegralTotal(D3biValueObject dvo) {
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String id=(String)temp.get("id");
    	// The stored integral is parsed as a double and raised by the fixed 1121.6; an integral of
    	// "0" becomes "1121.6". add_integral records the same 1121.6.
    	Merchants_Integral mc = (Merchants_Integral) dao.getBasePojo(Integer.parseInt(id),Merchants_Integral.class);
    	double money=Double.parseDouble(mc.getIntegral());
    	double money2=money+1121.6;
    	mc.setIntegral(money2+"");
    	mc.setAdd_date(new Date(System.currentTimeMillis()));
    	mc.setAdd_integral("1121.6");
    	dao.saveOrUpdateObj(mc);
	}
	
	
	 /**
    * 激活码获取
    *
    */
	public Map getMerchantsPioneerSingen(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String sigen=(String)temp.get("sigen");
    	// The codes looked up here are the mobiles stored by updateMerchantsPioneerState, limited
    	// to active rows.
    	String sql="select * from merchants_pioneer_sigen where state = 0 and sigen = ?";
    	System.out.println(sigen);
    	List list=jtdao.getListByJT(sql, sigen);
    	map.put("list", list);
		return map;
	}


	   /**
    * 锁定推荐人
    *
    */
	public String getMerchantsPpioneerId(D3biValueObject dvo) {
		String ppid="";
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String sigen=(String)temp.get("sigen");
    	String psigen=(String)temp.get("psigen");
    	String mids = "";
    	
    	// psigen is resolved to mids, the candidate referrer. If no active code matches, mids
    	// stays "".
    	String sql="select mid from merchants_pioneer_sigen where state = 0 and sigen = ?";
    	List list=jtdao.getListByJT(sql, psigen);
    	if(list!=null&&list.size()>0){
    		Map maptt=(Map)list.get(0);
    		mids = (String)maptt.get("mid");
    	}
    	
    	int number = 0;
    	//查询所有
    	String sql1="select mid from merchants_pioneer_sigen where state = 0 and sigen = ?";
		// sigen is resolved to the starting merchant. If it is unknown, ppid stays "" and getUser
		// is never called.
		List list1=jtdao.getListByJT(sql1, sigen);
		if(list1!=null&&list1.size()>0){
			Map maptt=(Map)list1.get(0);
	    	String mid = (String)maptt.get("mid");
	    	
	    	//根据推荐人id开始向下寻找是否有推荐人id
	    	String getid = getUser(mid,number,mids);
	    	// getUser returns mids only when it finds mids below the start, so a non-empty result
	    	// always means the candidate was found.
	    	if(getid==null||"".equals(getid)){
	    		ppid = "";
			}else{
            	ppid = mids;		
	    	}
		}
    	return ppid;
	}
	
	/**
	 * Follows only the first child row at each depth (the first code row with this pid) and
	 * returns mids when that child is mids. Starting from number 0, it checks children at depths
	 * 1, 2 and 3. If no child exists, or the third child does not match, it returns "".
	 */
	private String getUser(String pid,int number,String mids){
		String sql="select mid,sigen from merchants_pioneer_sigen where state = 0 and pid = ?";
    	List list=jtdao.getListByJT(sql, pid);
    	if(list!=null&&list.size()>0){
    		Map map=(Map)list.get(0);
    		String mid = (String)map.get("mid");
    			// Only the first child per level is compared, so a match on a sibling branch is
    			// not found.
    			if(mids.equals(mid)){
    				return mids;
    			}else{
    				number++;
    				System.out.println("number="+number);
    				if(number < 3){
    					return getUser(mid, number,mids);
    				}else{
    					pid = "";
    				}
    			}
    	}else{
    		pid="";
    	}
		return pid;
	}
	
	 /**
    * 获取先锋提现列表
    *
    */
	public Map getPioneerWithdrawList(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String mid=(String)temp.get("mid");
    	// This joins totals and code rows for the mid with a left join to business rows whose pid
    	// is the mid. sum_total adds the prices of the active ones, and the SUMs give a single
    	// row.
    	String sql1 = "select  c.sigen,a.id as aid,a.sum_bonus,a.balance,a.balance_recommend,a.balance_position,a.balance_manager,a.frozen,a.total,"
    			+ "sum(a.balance_manager)+sum(a.balance_position)+sum(a.balance_recommend) as money "
    			+ ",sum(case when d.state = 0 then d.price else 0 end) as sum_total"
    			+ " from merchants_pioneer_sigen as c ,merchants_pioneer_total as a "
    			+ "left join merchants_pioneer_business as d on a.mid = d.pid"
    			+ " where a.mid = c.mid  and a.mid = ?";
    	
    	// This is the same figure joined to the mid's active bankcards, with the card columns
    	// appended; with no active card the join leaves nothing to sum.
    	String sql3 = "select  c.sigen,a.id as aid,a.sum_bonus,a.balance,a.balance_recommend,a.balance_position,a.balance_manager,a.frozen"
    			+ ",a.total,"
    			+ "sum(a.balance_manager)+sum(a.balance_position)+sum(a.balance_recommend) as money "
    			+ ",b.*"
    			+ ",sum(case when d.state = 0 then d.price else 0 end) as sum_total"
    			+ " from merchants_pioneer_sigen as c ,merchants_pioneer_total as a "
    			+ ",merchants_bankcard as b "
    			+ "left join merchants_pioneer_business as d on b.mid = d.pid"
    			+ " where a.mid = c.mid and a.mid = b.mid and b.state = 0  and a.mid = ?";
    	
    	System.out.println(sql1);
    	
    	// These are the withdrawal rows that updateSettlement writes, all at state 0.
    	String sql2 = "select * from merchants_pioneer_withdraw where state= 0 and mid = ?";
    	
    	
    	
    	List list1=jtdao.getListByJT(sql1, mid);
    	map.put("list1", list1);
    	List list3=jtdao.getListByJT(sql3, mid);
    	map.put("list3", list3);
    	List list2=jtdao.getListByJT(sql2, mid);
    	map.put("list2", list2);
    	
    	
		return map;
	}

	
	  /**
    * 修改先锋银行卡
    *
    */
	public GallavioVO updateBanks(D3biValueObject dvo) {
    	Map<String,String> map=new HashMap<String, String>();
    	GallavioVO dcv = (GallavioVO) dvo;
    	map=dcv.getInputMap();
    	String bid=map.get("bid");
    	String count=map.get("count");
    	Merchants_Bankcard mub=(Merchants_Bankcard)dao.getBasePojo(Integer.parseInt(bid), Merchants_Bankcard.class);
		// countnum is parsed as an int and raised by count, so "3" plus "2" is stored as "5".
		// updateSettlement resets it to "0".
		int oldCount=Integer.parseInt(mub.getCountnum());
		int addCount=Integer.parseInt(count);
		int newCount=oldCount+addCount;
		mub.setCountnum(""+newCount);
		mub.setCounydate(new Date(System.currentTimeMillis()));
		dao.saveOrUpdateObj(mub);
    	return dcv;
	}


	  /**
   * 提现结算
   *
   */
		public GallavioVO updateSettlement(D3biValueObject dvo) {
			Map<String,String> map=new HashMap<String, String>();
	    	GallavioVO dcv = (GallavioVO) dvo;
	    	map=dcv.getInputMap();
	    	String id=map.get("aid");
	    	String mid=map.get("mid");
	    	String bid=map.get("bid");
	    	String card=map.get("card");
	    	String realname=map.get("realname");
	    	String bankno=map.get("bankno");
	    	String identity=map.get("identity");
	    	String withdraw_type=map.get("withdraw_type");
	    	
	    	Merchants_Pioneer_Total mub=(Merchants_Pioneer_Total)dao.getBasePojo(Integer.parseInt(id), Merchants_Pioneer_Total.class);
			if(mub.getMid().equals(mid)){
				// The write goes ahead only when the totals row found by aid belongs to mid.
				// Otherwise nothing is saved and the VO comes back unchanged.
				String before_money=map.get("before_money");
				String withdraw_money=map.get("withdraw_money");
				String deduction_money=map.get("deduction_money");
				//扣除金额
				Double total_deduction=Double.parseDouble(withdraw_money)+Double.parseDouble(deduction_money);
				//提现后的价格
				Double balance_temp=Double.parseDouble(before_money)-total_deduction;
				
				//账户明细
				Merchants_Pioneer_Record mp = new Merchants_Pioneer_Record();
				// The new balance is before_money sent in minus withdraw_money and
				// deduction_money, not the stored balance. For 1000, 900 and 54 it gives a trade
				// of 954 and a remaining balance of 46.
				mp.setBefore_total(before_money);
				mp.setMid(mid);
				mp.setTrade_date(new Date(System.currentTimeMillis()));
				mp.setTrade_total(total_deduction+"");
				mp.setAfter_total(balance_temp+"");
				mp.setState("0");
				// withdraw_type "1" to "4" chooses both the balance replaced and trade_type 5 to
				// 8; type "4" draws on sum_bonus, which updateBonus fills. Any other or null type
				// still saves the record with trade_type unset and the withdrawal row, but changes
				// no balance.
				if(withdraw_type!=null){
					if(withdraw_type.equals("1")){   //推荐补贴提现
						mp.setTrade_type("5");
						mub.setBalance_recommend(balance_temp+"");
					}else if(withdraw_type.equals("2")){ //头寸补贴提现
						mp.setTrade_type("6");
						mub.setBalance_position(balance_temp+"");
					}else if(withdraw_type.equals("3")){ // 管理补贴提现
						mp.setTrade_type("7");
						mub.setBalance_manager(balance_temp+"");
					}else if(withdraw_type.equals("4")){
						mp.setTrade_type("8");
						mub.setSum_bonus(balance_temp+"");
					}
				}
				
		    	dao.saveObjRet(mp);
				dao.saveOrUpdateObj(mub);
				Merchants_Pioneer_Withdraw mw=new Merchants_Pioneer_Withdraw();
				mw.setBefore_money(before_money);
				mw.setAfter_money(""+balance_temp);
				mw.setDeduction_money(deduction_money);
				mw.setWithdraw_money(withdraw_money);
				mw.setBankno(bankno);
				mw.setMid(mid);
				mw.setRealname(realname);
				mw.setIdentity(identity);
				mw.setState("0");
				mw.setStatus("0");
				mw.setWithdraw_bankcard(card);
				mw.setWithdraw_date(new Date(System.currentTimeMillis()));
				mw.setWithdraw_type(withdraw_type);
				dao.saveObjRet(mw);
				// The card's countnum goes back to "0" after every withdrawal, which restarts the
				// tally that updateBanks raises.
				Merchants_Bankcard up =(Merchants_Bankcard)dao.getBasePojo(Integer.parseInt(bid), Merchants_Bankcard.class);
				up.setCountnum("0");
				up.setCounydate(new Date(System.currentTimeMillis()));
				dao.saveOrUpdateObj(up);
			}
			return dcv;
		}
	/**
     * 根据激活码获取合同信息
     */
	public Map getContract(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String sigen=(String)temp.get("sigen");
    	String sql="select a.mid,b.realname from merchants_pioneer_sigen as a inner join merchants_bankcard as b on a.mid=b.mid where a.sigen=?";
    	List list=jtdao.getListByJT(sql, sigen);
    	map.put("list", list);
		return map;
	}
	
	/**
     * APP获取收益
     */
	public Map getObjectlist(D3biValueObject dvo) throws ParseException {
		Map map=new HashMap<>();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	// A date string must match yyyy-MM-dd or parse throws ParseException; a missing date means
    	// today.
    	SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
    	String mid=(String)temp.get("mid");
    	String date=(String)temp.get("date");
    	Date time=null;
    	if(date==null){
    		System.out.println("1222121");
    		time=new Date(System.currentTimeMillis());
    	}else{
    		time=sdf.parse(date);
    	}
    	System.out.println(time);
    	Calendar cal =Calendar.getInstance();	
    	System.out.println(date);
		cal.setTime(time);
		int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
		
		// Calendar numbers Sunday as 1. Stepping a Sunday back one day puts it in the week that
		// began the previous Monday, so a Sunday input yields the week ending on that Sunday.
		if(1==dayWeek){
			cal.add(Calendar.DAY_OF_MONTH, -1);	
		}
		System.out.println("要计算日期为:" + sdf.format(cal.getTime()));		
		// With Monday as the first day of the week, getFirstDayOfWeek returns 2, and the step
		// below moves back to Monday.
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		int day = cal.get(Calendar.DAY_OF_WEEK);
		// Moves by 2 minus the day number: a Wednesday (4) moves back 2 days, and a Sunday input,
		// already shifted to Saturday (7), moves back 5 days.
		cal.add(Calendar.DATE, cal.getFirstDayOfWeek()-day);//获取周一
		String time1= sdf.format(cal.getTime());
		cal.add(Calendar.DATE, 1);//周二
		String time2= sdf.format(cal.getTime());
		cal.add(Calendar.DATE, 1);//周三
		String time3= sdf.format(cal.getTime());
		cal.add(Calendar.DATE, 1);//周四
		String time4= sdf.format(cal.getTime());
		cal.add(Calendar.DATE, 1);//周五
		String time5= sdf.format(cal.getTime());
		cal.add(Calendar.DATE, 1);//周六
		String time6= sdf.format(cal.getTime());
		cal.add(Calendar.DATE, 1);//周日
		String time7= sdf.format(cal.getTime());
		
		System.out.println(time1);
		System.out.println(time2);
		System.out.println(time3);
		System.out.println(time4);
		System.out.println(time5);
		System.out.println(time6);
		System.out.println(time7);
		
		// Each SUM covers one calendar day from 00:00:00 to 23:59:59 inclusive, and IFNULL turns
		// an empty sum into 0. This query reads trade_type 1; the two below read 2 and 3.
		String sql5="select IFNULL(SUM(case when a.trade_date "
				+ "BETWEEN '"+time1+" 00:00:00' and '"+time1+" 23:59:59' then a.trade_total else 0 end),0) as total1, "
				+ "IFNULL(SUM(case when a.trade_date "
				+ "BETWEEN '"+time2+" 00:00:00' and '"+time2+" 23:59:59' then a.trade_total else 0 end),0) as total2, "
				+ "IFNULL(SUM(case when a.trade_date "
				+ "BETWEEN '"+time3+" 00:00:00' and '"+time3+" 23:59:59' then a.trade_total else 0 end),0) as total3, "
				+ "IFNULL(SUM(case when a.trade_date "
				+ "BETWEEN '"+time4+" 00:00:00' and '"+time4+" 23:59:59' then a.trade_total else 0 end),0) as total4, "
				+ "IFNULL(SUM(case when a.trade_date "
				+ "BETWEEN '"+time5+" 00:00:00' and '"+time5+" 23:59:59' then a.trade_total else 0 end),0) as total5, "
				+ "IFNULL(SUM(case when a.trade_date "
				+ "BETWEEN '"+time6+" 00:00:00' and '"+time6+" 23:59:59' then a.trade_total else 0 end),0) as total6, "
				+ "IFNULL(SUM(case when a.trade_date "
				+ "BETWEEN '"+time7+" 00:00:00' and '"+time7+" 23:59:59' then a.trade_total else 0 end),0) as total7 "
				+ "from merchants_pioneer_record as a "
				+ "where a.mid=? and a.trade_type=1";
		System.out.println(sql5);
		List list5=jtdao.getListByJT(sql5, mid);
    	 System.out.println(list5);
    	String sql6="select IFNULL(SUM(case when a.trade_date "
    			+ "BETWEEN '"+time1+" 00:00:00' and '"+time1+" 23:59:59' then a.trade_total else 0 end),0) as total1, "
    			+ "IFNULL(SUM(case when a.trade_date "
    			+ "BETWEEN '"+time2+" 00:00:00' and '"+time2+" 23:59:59' then a.trade_total else 0 end),0) as total2, "
    			+ "IFNULL(SUM(case when a.trade_date "
    			+ "BETWEEN '"+time3+" 00:00:00' and '"+time3+" 23:59:59' then a.trade_total else 0 end),0) as total3, "
    			+ "IFNULL(SUM(case when a.trade_date "
    			+ "BETWEEN '"+time4+" 00:00:00' and '"+time4+" 23:59:59' then a.trade_total else 0 end),0) as total4, "
    			+ "IFNULL(SUM(case when a.trade_date "
    			+ "BETWEEN '"+time5+" 00:00:00' and '"+time5+" 23:59:59' then a.trade_total else 0 end),0) as total5, "
    			+ "IFNULL(SUM(case when a.trade_date "
    			+ "BETWEEN '"+time6+" 00:00:00' and '"+time6+" 23:59:59' then a.trade_total else 0 end),0) as total6, "
    			+ "IFNULL(SUM(case when a.trade_date "
    			+ "BETWEEN '"+time7+" 00:00:00' and '"+time7+" 23:59:59' then a.trade_total else 0 end),0) as total7 "
    			+ "from merchants_pioneer_record as a "
    			+ "where a.mid=? and a.trade_type=2";
    	List list6=jtdao.getListByJT(sql6, mid);
    	// The seven dates are appended after the single totals row, so list6 and list7 hold eight
    	// elements: the row, then Monday to Sunday. list5 holds only the row.
    	list6.add(time1);
    	list6.add(time2);
    	list6.add(time3);
    	list6.add(time4);
    	list6.add(time5);
    	list6.add(time6);
    	list6.add(time7);
    	
    	String sql7="select IFNULL(SUM(case when a.trade_date "
    			+ "BETWEEN '"+time1+" 00:00:00' and '"+time1+" 23:59:59' then a.trade_total else 0 end),0) as total1, "
    			+ "IFNULL(SUM(case when a.trade_date "
    			+ "BETWEEN '"+time2+" 00:00:00' and '"+time2+" 23:59:59' then a.trade_total else 0 end),0) as total2, "
    			+ "IFNULL(SUM(case when a.trade_date "
    			+ "BETWEEN '"+time3+" 00:00:00' and '"+time3+" 23:59:59' then a.trade_total else 0 end),0) as total3, "
    			+ "IFNULL(SUM(case when a.trade_date "
    			+ "BETWEEN '"+time4+" 00:00:00' and '"+time4+" 23:59:59' then a.trade_total else 0 end),0) as total4, "
    			+ "IFNULL(SUM(case when a.trade_date "
    			+ "BETWEEN '"+time5+" 00:00:00' and '"+time5+" 23:59:59' then a.trade_total else 0 end),0) as total5, "
    			+ "IFNULL(SUM(case when a.trade_date "
    			+ "BETWEEN '"+time6+" 00:00:00' and '"+time6+" 23:59:59' then a.trade_total else 0 end),0) as total6, "
    			+ "IFNULL(SUM(case when a.trade_date "
    			+ "BETWEEN '"+time7+" 00:00:00' and '"+time7+" 23:59:59' then a.trade_total else 0 end),0) as total7 "
    			+ "from merchants_pioneer_record as a "
    			+ "where a.mid=? and a.trade_type=3";
    	System.out.println(sql7);
    	List list7=jtdao.getListByJT(sql7, mid);
    	list7.add(time1);
    	list7.add(time2);
    	list7.add(time3);
    	list7.add(time4);
    	list7.add(time5);
    	list7.add(time6);
    	list7.add(time7);
    	
    	System.out.println(list6);
    	System.out.println(list7);
    	
    	map.put("list5", list5);
    	map.put("list6", list6);
    	map.put("list7", list7);
    	map.put("time1", time1);
    	map.put("time2", time2);
    	map.put("time3", time3);
    	map.put("time4", time4);
    	map.put("time5", time5);
    	map.put("time6", time6);
    	map.put("time7", time7);
		return map;
	}

	/**
     * APP根据mid获取手机号
     */
	public Map getMobile(D3biValueObject dvo) {
		Map map=new HashMap<>();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String mid=(String)temp.get("mid");
    	String sql="select mobile from merchants_user where id=?";
    	List list=jtdao.getListByJT(sql, mid);
    	map.put("list", list);
		return map;
	}

	
	   /**
     * 根据mid获取
     */
	public Map getPioneerOrderByMMid(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String mid=(String)temp.get("mid");
    	String sql="select mobile from merchants_pioneer_business where state = 0 and mid=?";
    	List list=jtdao.getListByJT(sql, mid);
    	map.put("list", list);
		return map;
	}


   /**
   * 获取返报单详情
   */
	public Map getReturnDetailByMid(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String mid=(String)temp.get("mid");
    	// For each direct child of mid with an active business row, sums the trade_type 1 and 3
    	// records credited to mid from that child. A child with no records still appears, with
    	// total 0.
    	String sql="select s.mid,b.price,b.mobile,DATE_FORMAT(b.apply_date,'%m-%d %H:%i') as apply_date"
    			+ ",sum(case when r.trade_type in (1,3) then r.trade_total else 0 end) as total"
    			+ " from merchants_pioneer_business as b ,merchants_pioneer_sigen as s "
    			+ "left join merchants_pioneer_record as r on s.pid = r.mid and s.mid = r.tid"
    			+ " where s.pid = ? and s.mid = b.mid and b.state = 0 "
    			+ "group by s.mid";
    	List list=jtdao.getListByJT(sql, mid);
    	map.put("list", list);
		return map;
	}
	
	   /**
    * 获取返报单详情
    */
	public Map getReturnDetailRealByMid(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String mid=(String)temp.get("mid");
    	String pid=(String)temp.get("pid");
    	String sql="select s.mid,b.price,b.mobile,DATE_FORMAT(b.apply_date,'%m-%d %H:%i') as apply_date"
    			+ ",sum(case when r.trade_type in (1,3) then r.trade_total else 0 end) as total"
    			+ " from merchants_pioneer_business as b ,merchants_pioneer_sigen as s "
    			+ "left join merchants_pioneer_record as r on r.mid = ? and s.mid = r.tid"
    			+ " where s.pid = ? and s.mid = b.mid and b.state = 0 "
    			+ "group by s.mid";
    	// pid fills the first ? (r.mid in the join) and mid the second (s.pid). The rows are
    	// therefore mid's direct children, with the credits summed being those paid to pid from
    	// each child.
    	List list=jtdao.getListByJT(sql, pid, mid);
    	map.put("list", list);
		return map;
	}

	   /**
   * 获取先锋公告列表
   */
	public Map getNotices() {
		Map map=new HashMap();
    	// There is no filter or ORDER BY, so every notice is returned in database order.
    	String sql="select id,title,date,summary,thumbnai from merchants_pioneer_notice";
    	System.out.println(sql);
    	List list=jtdao.getListByJT(sql);
    	System.out.println(list);
    	map.put("list", list);
		return map;
	}


	   /**
  * 获取详细公告
  */
	public Map getNoticeById(D3biValueObject dvo) {
		Map map=new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String nid=(String)temp.get("nid");
    	String sql="select * from merchants_pioneer_notice where id=?";
    	System.out.println(sql);
    	List list=jtdao.getListByJT(sql, nid);
    	System.out.println(list);
    	map.put("list", list);
		return map;
	}


	   /**
   * 更新浏览次数
   */
	public void updateNotice(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	// A missing nid or count throws NullPointerException from toString. The stored count
    	// becomes the supplied count plus one, not the stored value plus one.
    	String nid = temp.get("nid").toString();
    	Integer count = Integer.parseInt(temp.get("count").toString());
    	count++;
		Merchants_Pioneer_Notice mn = (Merchants_Pioneer_Notice) dao.getBasePojo(Integer.parseInt(nid), Merchants_Pioneer_Notice.class);
		mn.setCount(count+"");
		dao.saveOrUpdateObj(mn);
	}


/**
   * 获取分享奖
   */
   public Map getShareBonusDetals(D3biValueObject dvo) {
	   Map map=new HashMap();
	   // total1 counts unflagged totals rows priced 10000 or 20000, and total2 counts those priced
	   // 50000 or 100000.
	   String sql1="select IFNULL(sum(case when t.price in (10000,20000) then 1 else 0 end ),0) as total1 "
	   		+ ",IFNULL(sum(case when t.price in (50000,100000) then 1 else 0 end ),0) as total2 from merchants_pioneer_total as t where t.bonus_flag = 0 ";
	   String sql2="select IFNULL(sum(price),0) as total_price from merchants_pioneer_business where state = 0 and bonus_flag = 0";
	   // list3 gives the rows in the four price tiers that updateBonus can credit, and list4 the
	   // active business rows that updateBonusState can flag.
	   String sql3="select id,mid from merchants_pioneer_total where bonus_flag = 0 and price in (10000,20000,50000,100000)";
	   String sql4= "select id from merchants_pioneer_business where state = 0 and bonus_flag=0";
	   List list1=jtdao.getListByJT(sql1);
	   List list2=jtdao.getListByJT(sql2);
	   List list3=jtdao.getListByJT(sql3);
	   List list4=jtdao.getListByJT(sql4);
	   map.put("list1", list1);
	   map.put("list2", list2);
	   map.put("list3", list3);
	   map.put("list4", list4);
    	return map;
	}


	/**
	 * 修改分享奖
	 */
	public void updateBonus(D3biValueObject dvo) {
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String mid=temp.get("mid").toString();
    	String id=temp.get("id").toString();
    	Double price=Double.parseDouble(temp.get("price").toString());
    	Double price1=Double.parseDouble(temp.get("price1").toString());
    	BigDecimal bg = null;
    	// price applies to the 10000 and 20000 tiers and price1 to the 50000 and 100000 tiers.
    	// Each tier's cap is price times 1.5, 2, 2.5 or 3.
    	Merchants_Pioneer_Total merchants_Pioneer_Total = (Merchants_Pioneer_Total)dao.getBasePojo(Integer.parseInt(id),Merchants_Pioneer_Total.class);
    	if(merchants_Pioneer_Total!=null){
        	String rprice = merchants_Pioneer_Total.getPrice();
        	Double total_bonus = Double.parseDouble(merchants_Pioneer_Total.getTotal_bonus());
        	Double sum_bonus = Double.parseDouble(merchants_Pioneer_Total.getSum_bonus());
        	Double bonus_money = 0.0;
        	Double money = 0.0;
        	String scale = null;
        	// In the 10000 tier the cap is 15000. With total_bonus 14900 and a price of 300, the
        	// sum 15200 exceeds it, so money is cut to 100.00. The total then reaches 15000, and
        	// bonus_flag becomes "1" below.
        	if(rprice.equals("10000")){
        		scale = "0.05";
        		bonus_money = Double.parseDouble(merchants_Pioneer_Total.getPrice())*1.5;
        		if((total_bonus+price)>bonus_money){
        			bg = new BigDecimal(bonus_money-total_bonus);
        			money = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        		}else{
        			money = price;
        		}
        	}else if(rprice.equals("20000")){
        		scale = "0.05";
        		bonus_money = Double.parseDouble(merchants_Pioneer_Total.getPrice())*2;
        		if((total_bonus+price)>bonus_money){
        			bg = new BigDecimal(bonus_money-total_bonus);
        			money = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        	    }else{
        	    	money = price;
        	    }
        	}else if(rprice.equals("50000")){
        		scale = "0.1";
        		bonus_money = Double.parseDouble(merchants_Pioneer_Total.getPrice())*2.5;
        		if((total_bonus+price1)>bonus_money){
        			bg = new BigDecimal(bonus_money-total_bonus);
        			money = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        	    }else{
        	    	money = price1;
        	    }
        	}else if(rprice.equals("100000")){
        		scale = "0.1";
        		bonus_money = Double.parseDouble(merchants_Pioneer_Total.getPrice())*3;
        		if((total_bonus+price1)>bonus_money){
        			bg = new BigDecimal(bonus_money-total_bonus);
        			money = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        	    }else{
        	    	money = price1;
        	    }
        	}
        	Merchants_Pioneer_Total mp = (Merchants_Pioneer_Total)dao.getBasePojo(Integer.parseInt(id),Merchants_Pioneer_Total.class);
        	// For any other price, money and the cap both stay 0. A row whose total_bonus is also
        	// 0 then meets the equality and is flagged "1".
        	if(total_bonus+money==bonus_money){
        		mp.setBonus_flag("1");
        	}
        	// Both totals are rounded half-up to 2 decimals before being stored as strings.
        	bg = new BigDecimal(total_bonus+money);
        	Double tbm = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        	mp.setTotal_bonus(tbm+"");
        	bg = new BigDecimal(sum_bonus+money);
        	Double sbm = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        	mp.setSum_bonus(sbm+"");
        	dao.saveOrUpdateObj(mp);
        	// A trade_type 4 record is written only for a non-zero credit, with before and after
        	// taken from sum_bonus, the balance that updateSettlement type "4" draws on.
        	if(money!=0.0){
            	Merchants_Pioneer_Record mr = new Merchants_Pioneer_Record();
    			mr.setMid(mid);
    			mr.setScale(scale);
    			mr.setBefore_total(sum_bonus+"");
    			mr.setAfter_total(sbm+"");
    			mr.setTrade_total(money+"");
    			mr.setTrade_date(new Date(System.currentTimeMillis()));
    			mr.setTrade_type("4");
    			mr.setState("0");
    			mr.setLevel("1");
    	        dao.saveObjRet(mr);
        	}
    	}
	}


	   /**
   * 修改分享状态
   */
	public void updateBonusState(D3biValueObject dvo) {
		GallavioVO dcv = (GallavioVO) dvo;
    	Map temp = dcv.getInputMap();
    	String id=temp.get("id").toString();
    	Merchants_Pioneer_Business mpb = (Merchants_Pioneer_Business) dao.getBasePojo(Integer.parseInt(id), Merchants_Pioneer_Business.class);
    	// Setting the flag to "1" removes this row from the sums and id list returned by
    	// getShareBonusDetals.
    	mpb.setBonus_flag("1");
    	dao.saveOrUpdateObj(mpb);
		
	}
   
}
