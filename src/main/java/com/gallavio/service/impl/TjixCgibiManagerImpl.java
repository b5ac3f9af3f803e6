/*
 * Serves a merchant back office: looking up merchant accounts and verification records, adding and
 * editing goods, withdrawing cash balance and points, listing orders and POS income, filling in
 * shipping details, and reporting referral earnings. Every method casts its D3biValueObject to
 * GallavioVO and reads string parameters from its input map. A cast to GallavioVO throws
 * ClassCastException for any other value object. Reads run SQL through jtdao with the parameter
 * values bound to ? placeholders. Results come back in a Map under "list", or "list1" to "list3"
 * for reports with several parts; writes load or build an entity, persist it through dao and
 * return the same VO. Most updates first check that the stored mid equals the caller's mid, and
 * the three DAOs must be injected through their setters before any call.
 */
package com.gallavio.service.impl;

import com.d3.bi.appcommon.dao.JdbcTemplateDao;
import com.d3.bi.appcommon.dao.SimpleHbnDao;
import com.d3.bi.basecommon.vo.D3biValueObject;
import com.gallavio.dao.GallavioDao;
import com.gallavio.pojo.Commodity_Management_Good;
import com.gallavio.pojo.Merchants_Apply;
import com.gallavio.pojo.Merchants_Bankcard;
import com.gallavio.pojo.Merchants_Integral;
import com.gallavio.pojo.Merchants_Integral_Withdraw_Record;
import com.gallavio.pojo.Merchants_Order;
import com.gallavio.pojo.Merchants_Settlement;
import com.gallavio.pojo.Merchants_Takemoney;
import com.gallavio.pojo.Merchants_User;
import com.gallavio.pojo.Merchants_UserInfo;
import com.gallavio.pojo.User_Exchange;
import com.gallavio.service.TjixCgibiManager;
import com.gallavio.util.DateTimeUtil;
import com.gallavio.vo.GallavioVO;
import com.gallavio.web.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Methods keep no state between calls; every input arrives in the value object's input map, so
 * each call stands on its own apart from the injected DAOs.
 */
public class TjixCgibiManagerImpl implements TjixCgibiManager{
	
	private static final Log logger = LogFactory.getLog(TjixCgibiManagerImpl.class);
	
	/**
	 * Loads entities by integer primary key with getBasePojo and writes them with saveOrUpdateObj,
	 * or with saveObjRet for newly built objects.
	 */
	private SimpleHbnDao dao;
	/**
	 * Runs every SQL statement written in this class; getListByJT takes the SQL followed by the
	 * values for its ? placeholders in order, and callers treat the result as a List.
	 */
	private JdbcTemplateDao jtdao;
	/**
	 * Used only by getRetrievePassUserList.
	 */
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
	 * Hands the whole lookup to didao, so the filter applied depends on what that DAO reads from
	 * dvo; the result goes into a fresh map rather than the input map.
	 */
	@Override
	public Map getRetrievePassUserList(D3biValueObject dvo) {
		Map map = new HashMap();
		List list = didao.MerchantsUserList(dvo);
		map.put("list", list);
		return map;
	}

	@Override
	public Map getRetrievePassWordUserList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		// Matches the mobile column exactly, so several rows come back if several accounts share a
		// number; the rows include every column of merchants_user.
		String mobile = (String)map.get("mobile");
		String sql="select * from  merchants_user where mobile = ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mobile);
		map.put("list", list);
		return map;
	}

	@Override
	public Map getRetrieveCardUserList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		// The value passed under "id" is matched against the mid column, so callers must send the
		// merchant's mid under that key, paired with the card number.
		String id = (String)map.get("id");
		String card = (String)map.get("card");
		String sql="select * from  merchants_userinfo where card = ? and mid = ?";
		List list = jtdao.getListByJT(sql, card, id);
		map.put("list", list);
		return map;
	}

	
	/**
	 * 根据商户id获取审核信息 
	 */
	@Override
	public Map getMerchantsInfoList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		// Returns every verification row of the merchant; updateChangerMerchantsRegInfo inserts a
		// new row whenever no id is supplied, so this list may hold more than one.
		String mid = (String)map.get("mid");
		String sql="select * from  merchants_userinfo where mid = ?";
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}
	
	/**
	 * 根据商户mid获取商户信息
	 */
	@Override
	public Map getMerchantsReUserInfo(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String)map.get("mid");
		// The column list leaves out login_password, unlike the select * used by
		// getAccountPasswordList and getRetrievePassWordUserList, so this result does not carry
		// the password.
		String sql="select id,mid,username,mobile,sysdate,storename,logo,note,storephone from  merchants_user where mid = ?";
		List list = jtdao.getListByJT(sql, mid);
		System.out.println(sql);
		map.put("list", list);
		return map;
	}

	/**
	 * ajax--商户id，查找商户信息
	 */
	@Override
	public Map getMerchantsReUser(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String id = (String)map.get("id");
		// Same columns as getMerchantsReUserInfo, but keyed by the primary key id instead of mid.
		String sql="select id,mid,username,mobile,sysdate,storename,logo,note,storephone from  merchants_user where id = ?";
		List list = jtdao.getListByJT(sql, id);
		System.out.println(sql);
		map.put("list", list);
		return map;
	}

	/**
	 * ajax--商户id，查找fc_hive
	 */
	@Override
	public Map getMerchantsFcmid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String)map.get("mid");
		// tgmid is matched with a substring LIKE, so a mid of 12 also matches tgmid values such as
		// 112 or 1203; only rows with state 0 are returned.
		String sql="select id,mid,tgmid from  fc_hive where tgmid like ? and state=0";
		List list = jtdao.getListByJT(sql, "%" + mid + "%");
		System.out.println(sql);
		map.put("list", list);
		return map;
	}
	
	
	@Override
	public Map getAccountPasswordList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		// Loads the full account row by primary key, login_password included.
		String id = (String)map.get("id");
		String sql="select * from  merchants_user where id = ?";
		List list = jtdao.getListByJT(sql, id);
		map.put("list", list);
		return map;
	}
	

	@Override
	public GallavioVO updateRetrievePassword(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map=dcv.getInputMap();
		String id=map.get("id");
		// Integer.parseInt throws NumberFormatException when id is missing or not numeric, so
		// nothing is saved in that case.
		Merchants_User mc=(Merchants_User)dao.getBasePojo(Integer.parseInt(id), Merchants_User.class);
		// The password is stored exactly as it arrives in the input map, and sysdate is moved to
		// the time of the change.
		mc.setLogin_password(map.get("password"));
		mc.setSysdate(new Date(System.currentTimeMillis()));
		dao.saveOrUpdateObj(mc);
		return dcv;
	}

	
	@Override
	public GallavioVO updateChangerMerchantsRegInfo(D3biValueObject dvo) {
		// An id selects an existing verification row to overwrite; without one, a new row is
		// inserted for the mid in the input. In both paths, type "1" (individual) and type "2"
		// (company) copy the same fields, parse four yyyy-MM-dd dates and set state to 0. Any
		// other type copies nothing, but the entity is still saved.
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		
		//获取类型：1个人，2企业
		String type = map.get("type");
		//当前用户信息
		String id = map.get("id");
		//判断修改还是第一次上传信息
		if(StringUtil.isNotEmpty(id)){
			// Loads by the primary key of merchants_userinfo, not by mid; mid is never set on this
			// path, so the row keeps the merchant it already had.
			Merchants_UserInfo mu= (Merchants_UserInfo)dao.getBasePojo(Integer.parseInt(id), Merchants_UserInfo.class);
			
			if(type.equals("1")){
				//如果是个人
				//数据
				String name = map.get("name");
				String card = map.get("card");
				String cardfielis = map.get("cardfielis");
				String license = map.get("license");
				String licensefile = map.get("licensefile");
				String cardbegindate = map.get("cardbegindate");
				String cardenddate = map.get("cardenddate");
				String licebegindate = map.get("licebegindate");
				String liceendindate = map.get("liceendindate");
				mu.setType(type);
				mu.setName(name);
				mu.setCard(card);
				mu.setCardfielis(cardfielis);
				mu.setLicense(license);
				mu.setLicensefile(licensefile);
				try{
					// The four dates share one formatter and one try block and are set in order;
					// if one fails to parse, the dates after it keep their earlier values. For
					// example, a blank cardenddate leaves the two licence dates unchanged.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					mu.setCardbegindate(sdf.parse(cardbegindate));
					mu.setCardenddate(sdf.parse(cardenddate));
					mu.setLicebegindate(sdf.parse(licebegindate));
					mu.setLiceendindate(sdf.parse(liceendindate));
				}catch(Exception e){
					
				}
			
				// State returns to 0 on every edit, whatever it was before, and sysdate is
				// refreshed on each edit too, not only on first registration.
				mu.setState("0");
				//注册商户的时间
				mu.setSysdate(new Date(System.currentTimeMillis()));
			}else if(type.equals("2")){
				
				//如果是企业
				//数据
				String name = map.get("name");
				String card = map.get("card");
				String cardfielis = map.get("cardfielis");
				String license = map.get("license");
				String licensefile = map.get("licensefile");
				String cardbegindate = map.get("cardbegindate");
				String cardenddate = map.get("cardenddate");
				String licebegindate = map.get("licebegindate");
				String liceendindate = map.get("liceendindate");
				mu.setType(type);
				mu.setName(name);
				mu.setCard(card);
				mu.setCardfielis(cardfielis);
				mu.setLicense(license);
				mu.setLicensefile(licensefile);
				try{
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					mu.setCardbegindate(sdf.parse(cardbegindate));
					mu.setCardenddate(sdf.parse(cardenddate));
					mu.setLicebegindate(sdf.parse(licebegindate));
					mu.setLiceendindate(sdf.parse(liceendindate));
				}catch(Exception e){
					
				}
			    mu.setState("0");
				//注册商户的时间
				mu.setSysdate(new Date(System.currentTimeMillis()));
			}
			    // Runs for any type, so when type matched neither branch the loaded row is written
			    // back unchanged.
			    dao.saveOrUpdateObj(mu);
		}else{
			//如果是商户第一次提交信息
			System.out.println("商户信息为空时");
		    Merchants_UserInfo m=new Merchants_UserInfo();
				if(type.equals("1")){
					// mid is read from the input only on this insert path, tying the new row to
					// its merchant.
					String mid = map.get("mid");
					//如果是个人
					//数据
					String name = map.get("name");
					String card = map.get("card");
					String cardfielis = map.get("cardfielis");
					String license = map.get("license");
					String licensefile = map.get("licensefile");
					String cardbegindate = map.get("cardbegindate");
					String cardenddate = map.get("cardenddate");
					String licebegindate = map.get("licebegindate");
					String liceendindate = map.get("liceendindate");
					m.setType(type);
					m.setName(name);
					m.setCard(card);
					m.setCardfielis(cardfielis);
					m.setLicense(license);
					m.setLicensefile(licensefile);
					m.setMid(mid);
					try{
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						m.setCardbegindate(sdf.parse(cardbegindate));
						m.setCardenddate(sdf.parse(cardenddate));
						m.setLicebegindate(sdf.parse(licebegindate));
						m.setLiceendindate(sdf.parse(liceendindate));
					}catch(Exception e){}
					m.setState("0");
					//注册商户的时间
					m.setSysdate(new Date(System.currentTimeMillis()));
				}else if(type.equals("2")){
					String mid = map.get("mid");
					
					//如果是企业
					//数据
					String name = map.get("name");
					String card = map.get("card");
					String cardfielis = map.get("cardfielis");
					String license = map.get("license");
					String licensefile = map.get("licensefile");
					String cardbegindate = map.get("cardbegindate");
					String cardenddate = map.get("cardenddate");
					String licebegindate = map.get("licebegindate");
					String liceendindate = map.get("liceendindate");
					m.setMid(mid);
					m.setType(type);
					m.setName(name);
					m.setCard(card);
					m.setCardfielis(cardfielis);
					m.setLicense(license);
					m.setLicensefile(licensefile);
					try{
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						m.setCardbegindate(sdf.parse(cardbegindate));
						m.setCardenddate(sdf.parse(cardenddate));
						m.setLicebegindate(sdf.parse(licebegindate));
						m.setLiceendindate(sdf.parse(liceendindate));
					}catch(Exception e){}
					m.setState("0");
					//注册商户的时间
					m.setSysdate(new Date(System.currentTimeMillis()));
				}
				// saveObjRet inserts rather than updates, so two submissions without an id leave
				// two verification rows for the same mid.
				dao.saveObjRet(m);
		}
		return dcv;
	}

	
	/*
	 * 新增商品
	 */
	@Override
	public GallavioVO saveMerchantscommodity_add(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map=dcv.getInputMap();
		// Every form value is copied as a string with no numeric check, so pice, integral and the
		// payment fields hold whatever text was sent.
		String mid=map.get("mid");
		String name=map.get("name");
		String pice=map.get("pice");
		String note=map.get("note");//介绍
		String brand=map.get("brand");
		String tid=map.get("tid");
		String picpath=map.get("picpath");
		String picpath2=map.get("picpath2");
		String picpath3=map.get("picpath3");
		String picpath4=map.get("picpath4");
		String scope=map.get("scope");
		String scopeimg=map.get("scopeimg");
		String account=map.get("account");
		String integral=map.get("integral");
		String consumptiondiscount=map.get("consumptiondiscount");
		String advertising=map.get("advertising");
		String advertisingimg =map.get("advertisingimg");
		String type=map.get("type");
		String freight=map.get("freight");
		String flag=map.get("flag");
		String pay_maney=map.get("pay_maney");
		String pay_integer=map.get("pay_integer");
		
		Commodity_Management_Good mub=new Commodity_Management_Good();
		// New goods start with status 2, the same value updateCommodity sets after an edit;
		// updateshelvesCommodity sets 1 and updateDelCommodity sets 5, and the listing queries
		// filter on this status.
		mub.setStatus("2");
		// state 0 is required by the goods query in getGoodsUpList, so a product saved with any
		// other state would not be listed there.
		mub.setState("0");
		mub.setSyadate(new Date(System.currentTimeMillis()));
		mub.setMid(mid);
		// Freight is stored only for type 0; for other types it stays unset here, whereas
		// updateCommodity writes 0 instead.
		if(type!=null&&type.equals("0")){
			mub.setFreight(freight);
		}
		mub.setPay_integer(pay_integer);
		mub.setPay_maney(pay_maney);
		mub.setFlag(flag);
		mub.setPice(pice);
		mub.setIntegral(integral);
		mub.setName(name);
		mub.setNote(note);
		mub.setBrand(brand);
		mub.setTid(tid);
		mub.setConsumptiondiscount(consumptiondiscount);
		mub.setPicpath(picpath);
		mub.setPicpath2(picpath2);
		mub.setPicpath3(picpath3);
		mub.setPicpath4(picpath4);
		mub.setScope(scope);
		mub.setScopeimg(scopeimg);
		mub.setAccount(account);
		mub.setType(type);
		mub.setAdvertising(advertising);
		mub.setAdvertisingimg(advertisingimg);
		//是否售完  0：代表未售完；1：代表已售完
		mub.setPubstate("0");
		// user_num starts at zero alongside pubstate 0 for a new product.
		mub.setUser_num("0");
		dao.saveObjRet(mub);
		return dcv;
		
	}
	
	/**
	 * 查询商户商品列表及本月兑换数量
	 */
	@Override
	public Map getGoodsUpList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String)map.get("mid");
		String status = (String)map.get("status");
		
		// Works out the first and last day of the current month as bounds for the per-day exchange
		// totals.
		Calendar cal=Calendar.getInstance();
		SimpleDateFormat datef=new SimpleDateFormat("yyyy-MM-dd");
		 
		cal.set(Calendar.DAY_OF_MONTH,1);//当前月的1号
		 // roll changes only the day field and wraps within the month, so rolling day 1 back by
		 // one gives the month's last day without moving to the previous month; in a 30-day month,
		 // day 1 becomes day 30.
		 cal.roll(Calendar.DAY_OF_MONTH, -1);
		 Date endTime = cal.getTime(); ;
		 String endTime1 =datef.format(endTime);
		 
		 // Resetting to day 1 gives the start bound; roll never changed the month, so both bounds
		 // fall in the same month.
		 cal.set(Calendar.DAY_OF_MONTH,1);
		 Date beginTime = cal.getTime();
		 String beginTime1 =datef.format(beginTime);
		 
		// Lists the merchant's goods with state 0 and the requested status, newest first by
		// syadate.
		String sql="select *  from  commodity_management_good where state = 0 and mid = ? and status = ? order by syadate desc";
		// Sums the exchanged quantity per calendar day for this merchant in the current month.
		// CONVERT(getdate, CHAR(10)) keeps only the date part, so each result row is one day. The
		// two month bounds are spliced into the text with start and end-of-day times, while mid is
		// bound as a parameter.
		String sql2="select sum(number),CONVERT(getdate,CHAR(10)),mid from user_exchange    where getdate BETWEEN '"+beginTime1+" 00:00:00' and '"+endTime1+" 23:59:59' and mid = ? and state=0  GROUP BY CONVERT(getdate,CHAR(10))";
		List list = jtdao.getListByJT(sql, mid, status);
		System.out.println("sql====="+sql);
		map.put("list", list);
		
		List list2 = jtdao.getListByJT(sql2, mid);
		System.out.println("sql2====="+sql2);
		map.put("list2", list2);
		return map;
	}
	
	
	/**
	 * 根据输入商品的名称模糊查询商品
	 */
	@Override
	public Map getGoodsUpNameList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String)map.get("mid");
		String status = (String)map.get("status");
		String name = (String)map.get("name");
		// Name matching is a substring LIKE, so an empty name matches every goods row of the
		// merchant with that status; unlike getGoodsUpList, there is no state filter.
		String sql="select * from  commodity_management_good where mid = ? and name like ? and  status = ? order by syadate desc";
		List list = jtdao.getListByJT(sql, mid, "%" + name + "%", status);
		map.put("list", list);
		return map;
	}
	
	
	@Override
	public GallavioVO saveMerchantsstores_add(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map=dcv.getInputMap();
		return dcv;
		
	}
	
	/**
	 * 选择修改编辑商品
	 */
	@Override
	public Map getGoodsIdUpList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String id = (String)map.get("id");
		// The left join keeps the goods row even when its tid has no goods_type match; tname is
		// then null.
		String sql="select u.*,g.name as tname from  commodity_management_good as u left join goods_type as g on u.tid = g.id where u.id = ?";
		List list = jtdao.getListByJT(sql, id);
		map.put("list", list);
		return map;
	}
	
	
	
	@Override
	public GallavioVO updateCommodity(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map=dcv.getInputMap();
		
		// Overwrites every editable field of the goods row named by gid, but only when the stored
		// mid equals the caller's mid. Otherwise nothing is written, and the VO comes back the
		// same either way, so the return value does not show which case happened.
		String gid=map.get("gid");
		String mid=map.get("mid");
		String name=map.get("name");
		String pice=map.get("pice");
		String note=map.get("note");
		String brand=map.get("brand");
		String tid=map.get("tid");
		String picpath=map.get("picpath");
		String picpath2=map.get("picpath2");
		String picpath3=map.get("picpath3");
		String picpath4=map.get("picpath4");
		String scope=map.get("scope");
		String scopeimg=map.get("scopeimg");
		String account=map.get("account");
		String integral=map.get("integral");
		String consumptiondiscount=map.get("consumptiondiscount");
		String advertising=map.get("advertising");
		String advertisingimg =map.get("advertisingimg");
		String freight=map.get("freight");
		
		String type=map.get("type");
		String flag=map.get("flag");
		String pay_maney=map.get("pay_maney");
		String pay_integer=map.get("pay_integer");
		
		
		// gid must be numeric text or Integer.parseInt throws before any change is made.
		Commodity_Management_Good mub=(Commodity_Management_Good)dao.getBasePojo(Integer.parseInt(gid),Commodity_Management_Good.class);
		String merchantsid=mub.getMid();
		//只有商品所属商户才能修改
		if(mid.equals(merchantsid)){
			mub.setScopeimg(scopeimg);
			mub.setNote(note);
			mub.setBrand(brand);
			mub.setTid(tid);
			mub.setPicpath(picpath);
			mub.setPicpath2(picpath2);
			mub.setPicpath3(picpath3);
			mub.setPicpath4(picpath4);
			mub.setScope(scope);
			mub.setPice(pice);
			mub.setIntegral(integral);
			mub.setAccount(account);
			mub.setName(name);
			// An edit puts the goods back to status 2, the same as a new product, whatever status
			// they had before, for example 1 after being taken off the shelves.
			mub.setStatus("2");
			mub.setConsumptiondiscount(consumptiondiscount);
			// syadate is the sort key of the goods lists, so an edited product moves to the top.
			mub.setSyadate(new Date(System.currentTimeMillis()));
			
			mub.setAdvertisingimg(advertisingimg);
			mub.setAdvertising(advertising);
			//商品类型  0：代表原创商品；1：代表其他商品
			
			mub.setType(type);
			mub.setFlag(flag);
			mub.setPay_integer(pay_integer);
			mub.setPay_maney(pay_maney);
			// Goods not of type 0 always get freight 0, clearing any earlier value; this differs
			// from saveMerchantscommodity_add, which leaves it unset.
			if(type!=null&&type.equals("0")){
				mub.setFreight(freight);
			}else{
				mub.setFreight("0");
			}
			dao.saveOrUpdateObj(mub);
		}
		return dcv;
		
	}
	
	/**
	 * 下架商品
	 */
	@Override
	public GallavioVO updateshelvesCommodity(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map=dcv.getInputMap();
	
		String id=map.get("id");
		String mid=map.get("mid");
		
		Commodity_Management_Good mub=(Commodity_Management_Good)dao.getBasePojo(Integer.parseInt(id),Commodity_Management_Good.class);
		// Only the owning merchant can take goods down; for another mid the row is left as it is
		// and no error is raised.
		if(mub.getMid().equals(mid)){						
			//修改商品状态值为1（下架）
			mub.setStatus("1");							
			dao.saveOrUpdateObj(mub);
		}										
		return dcv;
	}	

	
	
	/**
	 * 查询提现银行卡号
	 */
	@Override
	public Map getsettlementList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String)map.get("mid");
		// Inner join on mid with both rows at state 0, so a merchant without an active bank card
		// gets an empty list even if a settlement row exists. a.id is the settlement id that
		// updateSettlement takes as id, and bid is the card id that updatebanks takes.
		String sql="select a.id,a.money,b.card,b.bankno,b.realname,b.identity,b.pay_password,b.countnum,b.counydate,b.id as bid from merchants_settlement as a,merchants_bankcard as b where a.state = 0 and b.state=0 and a.mid = b.mid and a.mid = ?";
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}
	
	
	@Override
	public Map checktackpassword(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String)map.get("mid");
		// Returns a new map holding only the merchant's bank card rows, pay_password included,
		// with no state filter; the input map is not returned.
		String sql="select *  from  merchants_bankcard where mid = ?";
		List list = jtdao.getListByJT(sql, mid);
		Map temp = new HashMap();
		temp.put("list",list);
		return temp;
	}
	
	/**
	 * 提现（修改商户账目表，取出商品提现金额）
	 */
	@Override
	public GallavioVO updateSettlement(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map=dcv.getInputMap();
		
		String id=map.get("id");
		String mid=map.get("mid");
		String fetchmoney=map.get("fetchmoney");
		String card=map.get("card");
		String realname = map.get("realname");
		String bankno = map.get("bankno");
		String type = map.get("type");
		String identity = map.get("identity");
		
		// Loads the settlement by numeric id; the ownership check below must pass before either
		// the balance change or the withdrawal record is written.
		Merchants_Settlement mub=(Merchants_Settlement)dao.getBasePojo(Integer.parseInt(id),Merchants_Settlement.class);
		if(mub.getMid().equals(mid)){
			//提现手续费
			String discountmoney = map.get("discountmoney");
			//是否扣除手续费
			String status = map.get("status");
			
			// status 0 withdraws without a fee; any other value also subtracts discountmoney,
			// which must then be numeric text, from the remaining balance.
			Double money = 0.0;
			Double money2 = 0.0;
			Double money3 = 0.0;
			
			//0：不扣除手续费   其他：扣除手续费   两种算法
			if(status.equals("0")){
				//现有余额
				 money = Double.parseDouble(mub.getMoney());
				//取出余额
				 money2 = Double.parseDouble(fetchmoney);
				//剩余余额
				 money3 = money-money2;
			}else{
				 // Example of the fee path: balance 100, fetchmoney 30 and discountmoney 2 leave
				 // 68, where status 0 would leave 70.
				 money = Double.parseDouble(mub.getMoney());
				//取出余额
				 money2 = Double.parseDouble(fetchmoney);
				//剩余余额
				 money3 = money-money2-Double.parseDouble(discountmoney);
			}
			
			//修改最新时间
			mub.setSysdate(new Date(System.currentTimeMillis()));
			// The balance is stored as the text of a Double, so 68 becomes "68.0"; the next
			// withdrawal parses this text back with Double.parseDouble.
			mub.setMoney(""+money3);
			dao.saveOrUpdateObj(mub);
			
			//更新完账目后新增提现记录
			Merchants_Takemoney m=new Merchants_Takemoney();
			// The withdrawal record is written only after the balance update and carries the same
			// three numbers: money before, fetchmoney taken and balance after.
			m.setState("0");
			m.setMid(mub.getMid());
			//余额
			m.setMoney(""+money);
			//取出余额
			m.setFetchmoney(""+money2);
			//剩余余额
			m.setBalance(""+money3);
			
			m.setCard(card);
			// status records whether the fee was charged, matching the branch taken above.
			m.setStatus(status);
			//手续费
			m.setDiscountmoney(discountmoney);
			m.setName(realname);
			m.setIdentity(identity);
			m.setBaddress(bankno);
			m.setType(type);
			
			m.setSysdate(new Date(System.currentTimeMillis()));
			dao.saveObjRet(m);
		}
	
		return dcv;
		
	}
	
	
	
	/**
	 * 更新积分（提现记录）
	 */
	@Override
	public GallavioVO update_record(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map=dcv.getInputMap();
		
		String id=map.get("id");
		String mid=map.get("mid");
		//提现积分
		String fetchmoney=map.get("fetchmoney");
		String card=map.get("card");
		String realname = map.get("realname");
		String bankno = map.get("bankno");
		String type = map.get("type");
		String identity = map.get("identity");
		
		String discountintegral = map.get("discountintegral");
		
		// Points are kept as numeric text on merchants_integral, and the caller's mid must match
		// the stored mid or nothing changes.
		Merchants_Integral mub=(Merchants_Integral)dao.getBasePojo(Integer.parseInt(id),Merchants_Integral.class);
		if(mub.getMid().equals(mid)){
			//现有积分
			double money = Double.parseDouble(mub.getIntegral());
			//取出积分
			double money2 = Double.parseDouble(fetchmoney);
			//剩余积分
			double money3 = money-money2;
			// Only fetchmoney is subtracted from the points balance; the fee instead reduces the
			// amount recorded as withdrawn.
			mub.setIntegral(""+money3);
			dao.saveOrUpdateObj(mub);
			System.out.println("更新积分成功！");
			Merchants_Integral_Withdraw_Record m=new Merchants_Integral_Withdraw_Record();
			//实际积分金额
			double integral1 = money2-Double.parseDouble(discountintegral);
			// Example: 500 points, fetchmoney 200 and discountintegral 10 record 500 before and
			// 300 after, and record 190 as the withdrawn integral.
			m.setAfterintegral(""+money3);
			m.setBeforeintegral(""+money);
			//提现积分
			m.setIntegral(""+integral1);
			//提现积分手续费
			m.setDiscountintegral(discountintegral);
			m.setBankno(bankno);
			m.setRealname(realname);
			m.setCard(card);
			m.setMid(mid);
			m.setState("0");
			m.setType(type);
			m.setIdentity(identity);
			m.setDrawdate(new Date(System.currentTimeMillis()));
			dao.saveObjRet(m);
			System.out.println("新增积分纪录成功！");
		}
		return dcv;
	}

	
	
	
	/**
	 * 查询商户提现记录
	 */
	@Override
	public Map gettakemoneyList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String)map.get("mid");
		// All withdrawal records of the merchant, newest first by id.
		String sql="select * from  merchants_takemoney where mid = ?  order by id desc";
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}
	
	/**
	 * 商户提现记录---根据时间搜索
	 */
	@Override
	public Map gettakemoneyTime(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String)map.get("mid");
		String date = (String)map.get("date");
		String enddate = (String)map.get("enddate");
		
		// When date or enddate is missing or empty, these wide default bounds are used, so an
		// empty search returns every record. Each bound later gets a start or end-of-day time,
		// making both end days inclusive.
		String begin="0000-00-00";
		String end="9999-12-30";
		if(date==null||date.equals("")){
			
		}else{
			begin=date;
		}
		
		if(enddate==null||enddate.equals("")){
			
		}else{
			end=enddate;
		}
		
		String sql="select * from  merchants_takemoney where mid = ? "
				+ "and sysdate between ? and ? "
				+ "order by id desc";
		
		List list = jtdao.getListByJT(sql, mid, begin + " 00:00:00", end + " 23:59:59");
		map.put("list", list);
		return map;
	}
	
	/**
	 * 明细页面查询商户POS交易信息
	 */
	@Override
	public Map getincomedetailmoneyList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String posnumber = (String)map.get("posnumber");
		// The posnumber value is matched against the column named posnumner.
		String sql="select * from  pay_paymentstate where posnumner = ?  order by id desc";
		List list = jtdao.getListByJT(sql, posnumber);
		map.put("list", list);
		return map;
	}
	
	/*
	 * 明细页面查询商户POS信息
	 */
	@Override
	public Map getincomedetailpos(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String)map.get("mid");
		// Returns a new map with only the merchant's POS rows; originaldiscount from this table is
		// the factor the order queries apply to paymoney.
		String sql="select * from  merchants_poss where mid = ?";
		List list = jtdao.getListByJT(sql, mid);
		Map tempmap = new HashMap();
		tempmap.put("list",list);
		return tempmap;
	}
	
	/**
	 * 根据时间搜索查询商户POS交易信息
	 */
	@Override
	public Map getincomedetailmoneyTime(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String)map.get("mid");
		String date = (String)map.get("date");
		String enddate = (String)map.get("enddate");
		// Four cases: with both dates, an inclusive range on the day part of sysdate; with only
		// date or only enddate, that single day; with neither, every income row of the merchant
		// with state 0.
		if(StringUtil.isNotEmpty(date) &&StringUtil.isNotEmpty(enddate)){
			String sql="select * from  merchants_incomedetailmoney    where state=0 and DATE_FORMAT(sysdate,'%Y-%m-%d')>=? and DATE_FORMAT(sysdate,'%Y-%m-%d')<=? "
					+ "   and mid = ?  order by id desc";
			List list = jtdao.getListByJT(sql, date, enddate, mid);
			map.put("list", list);
		}else if(StringUtil.isNotEmpty(date)){
		// Example: date set and enddate blank returns rows from that one day only, not everything
		// from that day on.
		String sql="select * from  merchants_incomedetailmoney    where state=0 and DATE_FORMAT(sysdate,'%Y-%m-%d')=?"
				+ "and mid = ?  order by id desc";
		List list = jtdao.getListByJT(sql, date, mid);
		map.put("list", list);
	}else if(StringUtil.isNotEmpty(enddate)){
		String sql="select * from  merchants_incomedetailmoney    where state=0 and DATE_FORMAT(sysdate,'%Y-%m-%d')=?"
				+ "and mid = ?  order by id desc";
		List list = jtdao.getListByJT(sql, enddate, mid);
		map.put("list", list);
	}
	else {
		String sql="select * from  merchants_incomedetailmoney where state=0 and mid = ?  order by id desc";
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
	}
		
		return map;
	}
	

	/**
	 * 查询商户订单列表及本月每日订单数量
	 */
	@Override
	public Map getOrdrdatarecordList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		
		// Same month-bounds computation as getGoodsUpList: the last day comes from rolling day 1
		// back within the month, and the first day from setting day 1 again.
		Calendar cal=Calendar.getInstance();
		SimpleDateFormat datef=new SimpleDateFormat("yyyy-MM-dd");
		 
		cal.set(Calendar.DAY_OF_MONTH,1);//当前月的1号
		 cal.roll(Calendar.DAY_OF_MONTH, -1);
		 Date endTime = cal.getTime(); ;
		 String endTime1 =datef.format(endTime);
		 
		 cal.set(Calendar.DAY_OF_MONTH,1);
		 Date beginTime = cal.getTime();
		 String beginTime1 =datef.format(beginTime);
		 
		String mid = (String)map.get("mid");
		
		// paymoney is reported net of freight and scaled by the merchant's originaldiscount:
		// paymoney 100, totalfreight 10 and discount 0.8 give 72. group by u.id returns one row
		// per exchange even if merchants_poss holds several rows for the mid.
		String sql1="select u.id as uid,u.phone,u.payintegral,(u.paymoney-u.totalfreight)*m.originaldiscount as paymoney,u.number,u.type,u.sigen,u.status,u.getdate,c.name,u.aid,u.totalfreight as totalfreight from user_exchange as u ,commodity_management_good as c,merchants_poss as m "
				+ "where u.mid = ? and u.state = 0 and c.id = u.gid and m.mid = u.mid "
				+ "group by u.id "
				+ "order by u.getdate desc";
		System.out.println(sql1);
		// Exchanges with sigen 0 and sigen 1 are counted separately per day in list2 and list3,
		// both limited to the current month.
		String sql2 = "select sum(number) as numbers,CONVERT(getdate,CHAR(10)),mid from user_exchange    where getdate >= '"+beginTime1+"' and getdate<='"+endTime1+"' and mid = ? and state=0 and sigen = 0 GROUP BY CONVERT(getdate,CHAR(10))";
		String sql3 = "select sum(number) as numbers,CONVERT(getdate,CHAR(10)),mid from user_exchange    where getdate >= '"+beginTime1+"' and getdate<='"+endTime1+"' and mid = ? and state=0 and sigen = 1 GROUP BY CONVERT(getdate,CHAR(10))";
		List list1 = jtdao.getListByJT(sql1, mid);
		List list2 = jtdao.getListByJT(sql2, mid);
		List list3 = jtdao.getListByJT(sql3, mid);
		map.put("list1", list1);
		map.put("list2" ,list2);
		map.put("list3" ,list3);
		return map;
	}
	
	

	
	/**
	 * 根据时间查询商户订单
	 */
	@Override
	public Map getOrdrdatarecordTime(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		Map map2 = new HashMap();
		String mid = (String)map.get("mid");
		String date = (String)map.get("date");
		String enddate = (String)map.get("enddate");
		
		// Same default bounds and end-of-day times as gettakemoneyTime, applied to u.getdate; the
		// result goes into a new map under "list".
		String begin="0000-00-00";
		String end="9999-12-30";
		if(date==null||date.equals("")){
			
		}else{
			begin=date;
		}
		
		if(enddate==null||enddate.equals("")){
			
		}else{
			end=enddate;
		}

		// Same select as list1 of getOrdrdatarecordList, including the freight-and-discount
		// paymoney, narrowed by the date range.
		String sql = "select u.id as uid,u.phone,u.payintegral,(u.paymoney-u.totalfreight)*m.originaldiscount as paymoney,u.number,u.type,u.sigen,u.status,u.getdate,c.name,u.aid,u.totalfreight as totalfreight from user_exchange as u ,commodity_management_good as c,merchants_poss as m "
				+ "where u.mid = ? and u.state = 0 and c.id = u.gid and m.mid = u.mid "
				+ "and u.getdate between ? and ? "
				+ "group by u.id "
				+ "order by u.getdate desc";
		List list = jtdao.getListByJT(sql, mid, begin + " 00:00:00", end + " 23:59:59");
		map2.put("list",list);
		return map2;
	}
	
	/**
	 * ajax客户订单详细信息查询
	 */
	@Override
	public Map getOrdrdatarecordOne(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map=wvo.getInputMap();
		String mid=(String)map.get("mid");
		String id=(String) map.get("id");
		// The left join keeps the order row when no user_info matches; requiring o.mid limits the
		// result to the caller's own order.
		String sql="select o.*,u.id as ids,u.nick,u.phone from ordr_datarecord o left join user_info u on o.uid=u.id where o.id = ? and "
				+ " o.mid = ?";
		List list=jtdao.getListByJT(sql, id, mid);
		map.put("list",list);
		return map;
	}


	/**
	 *  获取发货单详情
	 */
	@Override
	public Map getOrdrcode(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String id = (String)map.get("id");
		String mid = (String)map.get("mid");
		// Both id and mid must match, so another merchant's order id returns an empty list.
		String sql="select *  from  merchants_order where id = ? and mid = ?";
		List list = jtdao.getListByJT(sql, id, mid);
		map.put("list", list);
		return map;
	}


	/**
	 * 物流信息
	 */
	@Override
	public GallavioVO updateorder(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map=dcv.getInputMap();
		
		String id=map.get("id");
		String mid=map.get("mid");
		String expresname=map.get("expresname");
		String expressno=map.get("expressno");
		
		//只有订单所属商户才能填写物流信息
		if(jtdao.getListByJT("select id from merchants_order where id = ? and mid = ?", id, mid).size()>0){
			Merchants_Order mub=(Merchants_Order)dao.getBasePojo(Integer.parseInt(id),Merchants_Order.class);
			
			//修改物流状态  0：正常参入物流状态   1：正常物流状态状态  2：为无物流信息状态
			mub.setLogistics("0");
			// checkdate is set to now together with the courier name and tracking number.
			mub.setCheckdate(new Date(System.currentTimeMillis()));
			mub.setExpresname(expresname);
			mub.setExpressno(expressno);
			dao.saveOrUpdateObj(mub);
		}
	
		return dcv;
		
	}


	/**
	 * 新增商户申请
	 */
	@Override
	public GallavioVO saveapply(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map=dcv.getInputMap();
		String name=map.get("name");
		String username=map.get("username");
		String mobile=map.get("mobile");
		String type=map.get("type");
		String note=map.get("note");
		String province=map.get("province");
		String city=map.get("city");
		String county=map.get("county");
		String address=map.get("address");
		
		Merchants_Apply a=new Merchants_Apply();
		
		a.setUsername(username);
		a.setMobile(mobile);
		a.setType(type);
		a.setNote(note);
		a.setName(name);
		a.setProvince(province);
		a.setCity(city);
		a.setCounty(county);
		a.setAddress(address);
		
		//申请状态：1：发起申请
		a.setState("1");
		a.setSysdate(new Date(System.currentTimeMillis()));
		// Inserted with state 1; nothing checks for an earlier application from the same mobile.
		dao.saveObjRet(a);
		return dcv;
		
	}


	/**
	 * 累加银行卡修改次数
	 */
	@Override
	public GallavioVO updatebanks(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map=dcv.getInputMap();
		String bid=map.get("bid");
		String count=map.get("count");
		
		//获取银行卡信息
		Merchants_Bankcard mub=(Merchants_Bankcard)dao.getBasePojo(Integer.parseInt(bid),Merchants_Bankcard.class);
		//当前银行卡修改次数
		int a = Integer.parseInt(mub.getCountnum());
		// Adds the given count to the stored counter instead of replacing it: stored 2 plus count
		// 1 stores 3. Both countnum and count must be integer text or parseInt throws.
		int b =Integer.parseInt(count);
		int c=a+b;
		mub.setCountnum(""+c);
		// counydate marks when the counter last changed; getsettlementList and getIntegral return
		// both fields.
		mub.setCounydate(new Date(System.currentTimeMillis()));
		dao.saveOrUpdateObj(mub);
		return dcv;
		
	}


	@Override
	public GallavioVO updateDelCommodity(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map=dcv.getInputMap();
	
		String id=map.get("id");
		String mid=map.get("mid");
		
		Commodity_Management_Good mub=(Commodity_Management_Good)dao.getBasePojo(Integer.parseInt(id),Commodity_Management_Good.class);
		// Soft delete: the row stays, with status 5, so queries filtering on another status leave
		// it out.
		if(mub.getMid().equals(mid)){
			//修改商品状态值为5（删除）
			mub.setStatus("5");							
			dao.saveOrUpdateObj(mub);
		}
		return dcv;
	}


	/**
	 * 查询商户积分及银行卡信息
	 */
	@Override
	public Map getIntegral(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String)map.get("mid");
		// Same join pattern as getsettlementList, on merchants_integral: aid is the points row id
		// that update_record and updateMerchantsIntegral take as id, and bid is the card id.
		String sql="select a.id as aid,a.integral,a.add_date,a.add_integral,b.identity,b.card,b.bankno,b.realname,b.identity,b.pay_password,b.countnum,b.counydate,b.id as bid from merchants_integral as a,merchants_bankcard as b where a.state = 0 and b.state=0 and a.mid = b.mid and a.mid = ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}
	
	
	@Override
	public Map getIntegralList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String userid = (String)map.get("mid");
		// Every points withdrawal record of the merchant, with no ordering clause.
		String sql="select * from merchants_integral_withdraw_record  where mid = ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, userid);
		map.put("list", list);
		return map;
	}


	@Override
	public Map get_info(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String userid = (String)map.get("mid");
		// One row per matching pair of points and settlement rows for the mid; a merchant missing
		// either row gets an empty list.
		String sql="select i.integral,t.money from merchants_settlement t,merchants_integral i where i.mid=t.mid and i.mid = ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, userid);
		map.put("list", list);
		return map;
	}


	/**
	 * 截取商品积分
	 */
	@Override
	public void updateMerchantsIntegral(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map=dcv.getInputMap();
		
		String id=map.get("id");
		//提现积分
		String integral=map.get("integral");
		//商户id
		String mid = map.get("mid");
		
		Merchants_Integral mub=(Merchants_Integral)dao.getBasePojo(Integer.parseInt(id),Merchants_Integral.class);
		String mmid=mub.getMid();
		if(mid.equals(mmid)){
			//现有积分
			String beforeintegral=mub.getIntegral();
			// Subtracts without writing a withdrawal record, unlike update_record; stored 500
			// minus integral 120 stores "380.0".
			Double afgerintegral = Double.parseDouble(beforeintegral) - Double.parseDouble(integral);
			mub.setIntegral(""+afgerintegral);
			dao.saveOrUpdateObj(mub);
		}
	}
	
	/**
	 * 根据id获取用户的收货地址
	 */
	@Override
	public Map getUserAddressList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String gid = (String)map.get("gid");
		// gid is matched against user_address.id, so callers pass the address id under that key.
		String sql="select * from user_address where id = ?";
		List list = jtdao.getListByJT(sql, gid);
		map.put("list", list);
		return map;
	}


	/**
	 * 获取到订单id修改该商品订单的状态
	 */
	@Override
	public void updateUserExchangeStatus(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map=dcv.getInputMap();
		//订单id
		String uid=map.get("uid");
		//商户id
		String mid=map.get("mid");
		// Status 1 is written only when the exchange belongs to the caller's mid; the exchange's
		// other fields are untouched.
		User_Exchange mub=(User_Exchange)dao.getBasePojo(Integer.parseInt(uid),User_Exchange.class);
		String mmid=mub.getMid();
		if(mid.equals(mmid)){
			mub.setStatus("1");
			dao.saveOrUpdateObj(mub);
		}
	}


	/**
	 * 商户id获取商户信息和团队真实收益
	 * @param dvo
	 * @return
	 */
	@Override
	public Map getMerchantsHiveDetails(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String)map.get("mid");
		// Sums the earnings from fc_hivefenrun rows whose tgmid is this merchant's id. With no
		// GROUP BY, the aggregate returns a single row, and the sum is null when no earnings rows
		// exist.
		String sql="select m.id ,m.logo,m.storename,sum(f.integral) as integral from merchants_user as m left join fc_hivefenrun as f on f.tgmid = m.id where m.id = ? ";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}

	@Override
	public Map getMerchantsHiveIntegral(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		Map temp = wvo.getInputMap();
		// The merchant id arrives under mid and is matched against tgmid in all three queries.
		String id = (String)temp.get("mid");
		
		//本月第一天以及最后一天的数据
		Calendar cal=Calendar.getInstance();
		SimpleDateFormat datef=new SimpleDateFormat("yyyy-MM-dd");
		 
		cal.set(Calendar.DAY_OF_MONTH,1);//当前月的1号
		 // As in getGoodsUpList, rolling day 1 back within the month gives the last day, and day 1
		 // is set again for the first day.
		 cal.roll(Calendar.DAY_OF_MONTH, -1);
		 Date endTime = cal.getTime(); ;

		 String endTime1 =datef.format(endTime);
		 System.out.println("本月开始"+endTime1);
		 
		 cal.set(Calendar.DAY_OF_MONTH,1);
		 Date beginTime = cal.getTime();
		 String beginTime1 = datef.format(beginTime);
		 System.out.println("本月结束"+beginTime1);
		 
		 DateTimeUtil d=new DateTimeUtil();
		 //获取上个月开始
		 String beginTime2 = d.getPreviousMonthFirst();
		 System.out.println("上月开始"+beginTime2);
		//获取上个月结束
		 String endTime2 = d.getPreviousMonthEnd();
		 System.out.println("上月结束"+endTime2);
		 //获取上上个月开始
		 String beginTime3 = d.getPreviousMonthFirstBefore();
		 System.out.println("上上月开始"+beginTime3);
		//获取上上个月结束
		 String endTime3 = d.getPreviousMonthEndBefore();
		 System.out.println("上上月结束"+endTime3);
		 // Each query sums integral per calendar day over one month, skipping rows with a null
		 // mid; list1 uses the current month, and list2 and list3 use the DateTimeUtil bounds.
		 String sql1 = "select sum(integral) as integral,CONVERT(getdate,CHAR(10)) as getdate from fc_hivefenrun  where getdate between '"+beginTime1+" 00:00:00' and '"+endTime1+" 23:59:59' and mid is not null and tgmid = ? GROUP BY CONVERT(getdate,CHAR(10))";
		 String sql2 = "select sum(integral) as integral,CONVERT(getdate,CHAR(10)) as getdate from fc_hivefenrun  where getdate between '"+beginTime2+" 00:00:00' and '"+endTime2+" 23:59:59' and mid is not null and tgmid = ? GROUP BY CONVERT(getdate,CHAR(10))";
		String sql3 = "select sum(integral) as integral,CONVERT(getdate,CHAR(10)) as getdate from fc_hivefenrun  where getdate between '"+beginTime3+" 00:00:00' and '"+endTime3+" 23:59:59' and mid is not null and tgmid = ? GROUP BY CONVERT(getdate,CHAR(10))";
		List list1 = jtdao.getListByJT(sql1, id);
		List list2 = jtdao.getListByJT(sql2, id);
		List list3 = jtdao.getListByJT(sql3, id);
		map.put("list1", list1);
		map.put("list2" ,list2);
		map.put("list3" ,list3);
		return map;
	}


	/**
	 * 客户详细信息
	 * @param dvo
	 * @return
	 */
	@Override
	public Map getMerchantsHiveRealTime(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		Map temp = wvo.getInputMap();
		String tgmid = (String)temp.get("tgmid");
		String start = (String)temp.get("start");
		String end = (String)temp.get("end");
		// start and end are bound exactly as given, with no day times added, unlike the other
		// range searches in this class.
		String sql1 ="select f.uid,f.mid,f.integral,f.type,m.storename,m.logo,h.level1,h.Level2 from fc_hivefenrun as f  left join merchants_user as m on f.mid = m.id  join fc_hivediscount as h  where f.tgmid = ? and getdate between ? and ?";
		// The total in list2 covers all earnings for tgmid, not just the start-to-end window of
		// list1.
		String sql2 = "select sum(integral) as total from fc_hivefenrun where tgmid = ?";
		System.out.println(sql1);
		System.out.println(sql2);
		List list1 = jtdao.getListByJT(sql1, tgmid, start, end);
		List list2 = jtdao.getListByJT(sql2, tgmid);
		map.put("list1", list1);
		map.put("list2", list2);
		return map;
	}


	/**
	 * 根据用户的uid获取用户的tgmid等信息
	 * @param dvo
	 * @return
	 */
	@Override
	public Map getTgmidByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		// Inner join with user_basicinfo, so a user without a basic-info row, or with a state
		// other than 0, is not returned.
		String sql="select a.id as id,a.mid as mid,a.phone as phone,a.regdate as regdate,b.portrait as portrait from user_info as a ,user_basicinfo as b where a.id = ? and a.state = 0 and b.uid = a.id";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}


	/**
	 * 获取商家折扣
	 * @param dvo
	 * @return
	 */
	@Override
	public Map getMerchantsPossList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		Map temp = wvo.getInputMap();
		String mid = (String)temp.get("mid");
		// Only POS rows with state 0; the originaldiscount returned is the factor applied to
		// paymoney in the order queries.
		String sql="select originaldiscount from merchants_poss where mid = ? and state = 0";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}


	/**
	 * 根据商户的mid获取到它的推广员信息
	 * @param dvo
	 * @return
	 */
	@Override
	public Map getMerchantsSpreadIdByMid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		Map temp = wvo.getInputMap();
		String mid = (String)temp.get("mid");
		//推广员id
		String sql="select id,storename,logo,storephone,note,mid,sysdate from merchants_user where mid = ? and state = 0";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}


	/**
	 * 根据商户mid获取到它下面所有的用户
	 * @param dvo
	 * @return
	 */
	@Override
	public Map getUserSpreadIdByMid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		Map temp = wvo.getInputMap();
		String mid = (String)temp.get("mid");
		// Users whose mid column holds the given value; regdate is aliased as sysdate, and the
		// same inner join drops users without a basic-info row.
		String sql="select a.id as id,a.mid as mid,a.phone as phone,a.regdate as sysdate,b.portrait as portrait from user_info as a ,user_basicinfo as b where a.mid = ? and a.state = 0 and b.uid = a.id";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}


	/**
	 * 根据用户的uid获取到它下面所有的用户
	 * @param dvo
	 * @return
	 */
	@Override
	public Map getUserSpreadIdByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		// Same as getUserSpreadIdByMid, but selects users by their uid column and returns uid
		// instead of mid.
		String sql="select a.id as id,a.uid as uid,a.phone as phone,a.regdate as sysdate,b.portrait as portrait from user_info as a ,user_basicinfo as b where a.uid = ? and a.state = 0 and b.uid = a.id";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}
	
}
