/*
 * Handles merchant accounts, shops, bank cards, VIP members and cards, sales statistics, referral
 * integral bookkeeping, and a separate set of user, agency and fundation applications. Most
 * methods cast their argument to GallavioVO and read string parameters from its input map. Reads
 * run SQL through jtdao with positional parameters and return a map whose "list" key, or numbered
 * list keys, holds the rows; writes build or load entities and persist them through dao. Several
 * methods are steps of one flow: merchant registration creates the user plus its sigen,
 * settlement, integral and, for channel "2", POS rows, and an application saves a state "1" sigen
 * that saveUserVerifyExtra later sets to "0" while crediting the inviter. The "0"/"1"/"2" state
 * and status strings written here are what the queries elsewhere filter on.
 */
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
import com.gallavio.pojo.CheckBankRecord;
import com.gallavio.pojo.Fc_Hive;
import com.gallavio.pojo.Fc_Hivefenrun;
import com.gallavio.pojo.Merchants_Bankcard;
import com.gallavio.pojo.Merchants_Integral;
import com.gallavio.pojo.Merchants_Poss;
import com.gallavio.pojo.Merchants_Settlement;
import com.gallavio.pojo.Merchants_Shop;
import com.gallavio.pojo.Merchants_Templatevip;
import com.gallavio.pojo.Merchants_User;
import com.gallavio.pojo.Merchants_UserInfo;
import com.gallavio.pojo.Merchants_Vip;
import com.gallavio.pojo.Merchants_Vipcard;
import com.gallavio.pojo.Tg_Sigen;
import com.gallavio.pojo.User_IntegralTotal;
import com.gallavio.service.DiCManager;
import com.gallavio.util.DateTimeUtil;
import com.gallavio.util.Md5Util;
import com.gallavio.vo.GallavioVO;
import com.gallavio.web.util.StringUtil;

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
 * The three DAO fields are its only state and no method keeps data between calls, so each call
 * depends only on its input VO and the database. Each public method needs dvo to be a GallavioVO
 * at run time, except getMerchantsData, which hands dvo straight to didao; any other type throws
 * ClassCastException.
 */
public class DiCManagerImpl implements DiCManager {

	/**
	 * 记录日志信息
	 */
	private static final Log logger = LogFactory.getLog(DiCManagerImpl.class);

	/**
	 * Used for every entity write here: getBasePojo is called with a parsed integer id and an
	 * entity class, new entities go to saveObjRet or saveObj, and loaded ones go back through
	 * saveOrUpdateObj.
	 */
	private SimpleHbnDao dao;// 持久层Dao

	/**
	 * Runs the SQL reads via getListByJT, with the values for the ? placeholders passed after the
	 * SQL in placeholder order; saveUserVerifyExtra treats each returned row as a Map keyed by
	 * column name.
	 */
	private JdbcTemplateDao jtdao;

	/**
	 * Only getMerchantsData uses this DAO.
	 */
	private GallavioDao didao;

	/**
	 * The three DAOs are supplied only through these setters and nothing here creates them, so
	 * each must be set before any service method runs or the first DAO call fails with a
	 * NullPointerException.
	 */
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

	/*
	 * 商家---(1)验证获取商家信息
	 */
	@Override
	public Map getContractList(D3biValueObject dvo) {
		// The new HashMap is replaced on the next line, so the returned map is the one getInputMap
		// returned with "list" added, and the caller gets every input key back as well. Most query
		// methods below follow this same pattern.
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mobile = (String) map.get("mobile");
		// Only users with state '0' match; saveMerchantsReg stores new users with state "1" and
		// saveMerchantsRegBank sets "0" when cy_type is "2", so a user just created by
		// saveMerchantsReg does not match.
		String sql = "select * from  merchants_user where state = '0' and mobile = ?";
		List list = jtdao.getListByJT(sql, mobile);
		map.put("list", list);
		return map;
	}

	/*
	 * 商家---(2)商家注册
	 */
	@Override
	public GallavioVO saveMerchantsReg(D3biValueObject dvo) {
		// With an id in the input only the existing user's login password is changed; without one,
		// a new merchant is created together with its sigen, settlement, integral and possibly POS
		// rows. Either way the same VO comes back with its number set to the merchant id.
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String id = map.get("id");
		String mobile = map.get("mobile");
		String username = map.get("username");
		String password = map.get("password");
		String storename = map.get("storename");
		String logo = map.get("logo");
		String enterpriseimg = map.get("enterpriseimg");
		String enterpriseimg2 = map.get("enterpriseimg2");
		String enterpriseimg3 = map.get("enterpriseimg3");
		String enterpriseimg4 = map.get("enterpriseimg4");
		String tid = map.get("tid");
		String scope = map.get("scope");
		String province = map.get("province");
		String city = map.get("city");
		String county = map.get("county");
		String address = map.get("address");
		String coordinates = map.get("coordinates");
		String flag = map.get("flag");
		String note = map.get("note");
		String type = map.get("type");
		String storephone = map.get("storephone");
		Merchants_User mu = new Merchants_User();
		mu.setMobile(mobile);
		mu.setLogin_password(password);
		mu.setStorename(storename);
		// The logo and the four enterprise images are set only when non-empty, so an absent upload
		// leaves the entity's default; the other fields are copied even when null.
		if (logo != null && logo.length() > 0) {
			mu.setLogo(logo);
		}
		if (enterpriseimg != null && enterpriseimg.length() > 0) {
			mu.setEnterpriseimg(enterpriseimg);
		}
		if (enterpriseimg2 != null && enterpriseimg2.length() > 0) {
			mu.setEnterpriseimg2(enterpriseimg2);
		}
		if (enterpriseimg3 != null && enterpriseimg3.length() > 0) {
			mu.setEnterpriseimg3(enterpriseimg3);
		}
		if (enterpriseimg4 != null && enterpriseimg4.length() > 0) {
			mu.setEnterpriseimg4(enterpriseimg4);
		}
		mu.setTid(tid);
		mu.setScope(scope);
		mu.setProvince(province);
		mu.setCity(city);
		mu.setCounty(county);
		mu.setAddress(address);
		mu.setCoordinates(coordinates);
		mu.setFlag(flag);
		mu.setChannel(type);
		// Channel "2" merchants use their mobile as username; any other type, including null, uses
		// the supplied username.
		if ("2".equals(type)) {
			mu.setUsername(mobile);
		} else {
			mu.setUsername(username);
		}

		// 审核时未修改
		mu.setState("1");
		// The note is copied as given; mid and tmid below are set only when present and non-empty.
		mu.setNote(note);
		String mid = map.get("mid");
		if (mid != null && !mid.equals("")) {
			mu.setMid(mid);
		}
		// 推广人员编号
		String tmid = map.get("tmid");
		if (tmid != null && !tmid.equals("")) {
			mu.setTmid(tmid);
		}
		// 商家电话
		mu.setStorephone(storephone);
		mu.setSysdate(new Date(System.currentTimeMillis()));
		// Update path: the loaded user only gets the new password, and every other field placed on
		// mu above is dropped when mu is replaced by the loaded entity. A non-numeric id throws
		// NumberFormatException before anything is saved.
		if (id != null) {
			Merchants_User mp = (Merchants_User) dao.getBasePojo(Integer.parseInt(id), Merchants_User.class);
			mp.setLogin_password(password);
			dao.saveOrUpdateObj(mp);
			mu = mp;
			dcv.setNumber(mu.getId());
		} else {
			// The dependent rows below use mu.getId() read after this save, so they rely on the
			// save having filled in the generated id; the user must be saved before any of them is
			// built.
			dao.saveObjRet(mu);
			dcv.setNumber(mu.getId());

			// 商家标识
			String temp = Md5Util.MD5("m_" + mu.getId());

			Tg_Sigen ts = new Tg_Sigen();
			ts.setMid(mu.getId() + "");
			ts.setSigen(temp.substring(0, 8).toLowerCase());
			ts.setState("1");
			dao.saveObjRet(ts);

			// The settlement row starts with money "0"; channel "2" gives it state "0", any other
			// type "1". indexList returns the settlement only while its state is "0".
			Merchants_Settlement m = new Merchants_Settlement();
			m.setMoney("0");
			m.setMid(mu.getId() + "");
			if ("2".equals(type)) {
				m.setState("0");
			} else {
				m.setState("1");
			}
			m.setSysdate(new Date(System.currentTimeMillis()));
			dao.saveObjRet(m);

			// 商家积分
			Merchants_Integral mi = new Merchants_Integral();
			System.out.println(mu.getId());
			// The integral row starts with "0" for both total and added integral and takes the
			// same channel-based state; saveMerchantsIntegralTotal later adds to it by its row id.
			mi.setMid(mu.getId() + "");
			mi.setIntegral("0");
			mi.setSysdate(new Date(System.currentTimeMillis()));
			mi.setAdd_date(new Date(System.currentTimeMillis()));
			mi.setAdd_integral("0");
			if ("2".equals(type)) {
				mi.setState("0");
			} else {
				mi.setState("1");
			}
			dao.saveObjRet(mi);

			// Only channel "2" merchants get a POS configuration row, holding fixed decimal rates
			// as strings and a pos number formed by appending the id to a fixed prefix, so id 42
			// gives "10002542". orderList multiplies sales by this row's originaldiscount.
			if ("2".equals(type)) {
				Merchants_Poss mp = new Merchants_Poss();
				mp.setMid(mu.getId() + "");
				mp.setMrebatediscount("0.2");
				mp.setOriginaldiscount("0.8");
				mp.setPointsdeduction("0.2");
				mp.setPosdiscount("0.9");
				mp.setPosnumber("100025" + mu.getId());
				mp.setState("0");
				mp.setSysdate(new Date(System.currentTimeMillis()));
				mp.setUrebatediscount("0.2");
				mp.setPtprofits("0.6");
				mp.setNurebatediscount("0.3");
				dao.saveObjRet(mp);
			}
		}
		return dcv;
	}

	/*
	 * 商家---(3)商家注册其他信息
	 */
	@Override
	public GallavioVO saveMerchantsRegInfo(D3biValueObject dvo) {
		// type "1" and "2" fill different field sets; any other value still saves an info row with
		// nothing from the input, and a null type throws NullPointerException. The input id is
		// stored as the merchant link mid.
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String type = map.get("type");

		Merchants_UserInfo mu = new Merchants_UserInfo();
		if (type.equals("1")) {
			String id = map.get("id");
			String name = map.get("name");
			String card = map.get("card");
			String cardfielis = map.get("cardfielis");
			String license = map.get("license");
			String licensefile = map.get("licensefile");
			String cardbegindate = map.get("cardbegindate");
			String cardenddate = map.get("cardenddate");
			String licebegindate = map.get("licebegindate");
			String liceendindate = map.get("liceendindate");
			String organization = map.get("organization");
			String accredit = map.get("accredit");
			String accreditname = map.get("accreditname");
			String accreditcard = map.get("accreditcard");
			String acreebegdate = map.get("acreebegdate");
			String acreeenddate = map.get("acreeenddate");
			String accreditimg = map.get("accreditimg");
			mu.setMid(id);
			mu.setType(type);
			mu.setName(name);
			mu.setCard(card);
			mu.setCardfielis(cardfielis);
			mu.setLicense(license);
			mu.setLicensefile(licensefile);
			mu.setOrganization(organization);
			mu.setAccredit(accredit);
			mu.setAccreditname(accreditname);
			mu.setAccreditcard(accreditcard);
			mu.setAccreditimg(accreditimg);
			// All six dates use yyyy-MM-dd; the first value that is null or badly formatted jumps
			// to the catch, so that date and every one after it stays unset while the row is still
			// saved with state "1".
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				mu.setCardbegindate(sdf.parse(cardbegindate));
				mu.setCardenddate(sdf.parse(cardenddate));
				mu.setLicebegindate(sdf.parse(licebegindate));
				mu.setLiceendindate(sdf.parse(liceendindate));
				mu.setAcreebegdate(sdf.parse(acreebegdate));
				mu.setAcreeenddate(sdf.parse(acreeenddate));
			} catch (Exception e) {
			}
			mu.setState("1");
			mu.setSysdate(new Date(System.currentTimeMillis()));
		} else if (type.equals("2")) {
			String id = map.get("id");
			String name = map.get("name");
			String card = map.get("card");
			String cardfielis = map.get("cardfielis");
			String license = map.get("license");
			String licensefile = map.get("licensefile");
			String cardbegindate = map.get("cardbegindate");
			String cardenddate = map.get("cardenddate");
			String licebegindate = map.get("licebegindate");
			String liceendindate = map.get("liceendindate");
			String taxcard = map.get("taxcard");
			mu.setMid(id);
			mu.setType(type);
			mu.setName(name);
			mu.setCard(card);
			mu.setCardfielis(cardfielis);
			mu.setLicense(license);
			mu.setLicensefile(licensefile);
			mu.setTaxcard(taxcard);
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				mu.setCardbegindate(sdf.parse(cardbegindate));
				mu.setCardenddate(sdf.parse(cardenddate));
				mu.setLicebegindate(sdf.parse(licebegindate));
				mu.setLiceendindate(sdf.parse(liceendindate));
			} catch (Exception e) {
			}
			mu.setState("1");
			mu.setSysdate(new Date(System.currentTimeMillis()));
		}
		// The number set on the VO here is the new info row's id, not the merchant id.
		dao.saveObjRet(mu);
		dcv.setNumber(mu.getId());
		return dcv;
	}

	/*
	 * 商家---银行卡等信息注册
	 */
	@Override
	public GallavioVO saveMerchantsRegBank(D3biValueObject dvo) {
		// Creates the merchant's bank card; when cy_type is "2" it also switches the merchant user
		// to state "0" and adds a type "2" info row built from realname and identity, so that
		// merchant then matches the state 0 merchant queries.
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String id = map.get("id");
		String bank = map.get("bank");
		String card = map.get("card");
		String address = map.get("address");
		String bankno = map.get("bankno");
		String password = map.get("password");
		String realname = map.get("realname");
		String identity = map.get("identity");
		String type = map.get("type");
		String cy_type = map.get("cy_type");
		System.out.println("Banktype=" + type);
		System.out.println("cy_type=" + cy_type);
		Merchants_Bankcard mub = new Merchants_Bankcard();
		mub.setMid(id);
		mub.setBank(bank);
		mub.setCard(card);
		mub.setAddress(address);
		mub.setBankno(bankno);
		mub.setPay_password(password);
		mub.setRealname(realname);
		mub.setIdentity(identity);
		// For cy_type "2" the card itself gets state "0", the state getbankcard and
		// getBankMessageByCard filter on; any other cy_type stores "1".
		if ("2".equals(cy_type)) {
			mub.setState("0");
			// id must be a numeric merchant id on this path; the merchant is loaded, set to state
			// "0" and saved before the card row is written.
			Merchants_User mu = (Merchants_User) dao.getBasePojo(Integer.parseInt(id), Merchants_User.class);
			mu.setState("0");
			dao.saveOrUpdateObj(mu);

			Merchants_UserInfo mui = new Merchants_UserInfo();
			String cardfielis = "";
			String license = "";
			String licensefile = "";
			String cardbegindate = "";
			String cardenddate = "";
			String licebegindate = "";
			String liceendindate = "";
			String taxcard = "";
			mui.setMid(id);
			mui.setType("2");
			mui.setName(realname);
			mui.setCard(identity);
			mui.setCardfielis(cardfielis);
			mui.setLicense(license);
			mui.setLicensefile(licensefile);
			mui.setTaxcard(taxcard);
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				mui.setCardbegindate(sdf.parse(cardbegindate));
				mui.setCardenddate(sdf.parse(cardenddate));
				mui.setLicebegindate(sdf.parse(licebegindate));
				mui.setLiceendindate(sdf.parse(liceendindate));
			} catch (Exception e) {
			}
			mui.setState("0");
			mui.setSysdate(new Date(System.currentTimeMillis()));
			dao.saveObjRet(mui);
			System.out.println("修改成功");
		} else {
			mub.setState("1");
		}

		// A new card starts with countnum "0".
		mub.setCountnum("0");
		mub.setSysdate(new Date(System.currentTimeMillis()));

		// counydate comes from a fixed literal parsed with the pattern yyyy-MM-dd hh:mm rather
		// than from the clock; a ParseException would only be printed and leave it unset.
		try {
			String a = "1994-02-17 04:00";
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm");
			Date dt1 = dateFormat.parse(a);
			mub.setCounydate(dt1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		dao.saveObjRet(mub);
		return dcv;
	}

	/*
	 * 商家---(4)验证商家基本信息
	 */
	@Override
	public Map getMerchantsUserListHavi(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String id = (String) map.get("id");
		// Returns the row only when the merchant has state 0; an empty list means the id is
		// unknown or the merchant has another state.
		String sql = "select * from  merchants_user where id = ? and state = 0";
		List list = jtdao.getListByJT(sql, id);
		map.put("list", list);
		return map;
	}

	/*
	 * 商家---(5)商家登录验证手机、密码
	 */
	@Override
	public Map getLoginUser(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mobile = (String) map.get("mobile");
		// No state filter, so this returns the users with this mobile in every state, unlike
		// getContractList.
		String sql = "select * from  merchants_user where mobile = ?";
		List list = jtdao.getListByJT(sql, mobile);
		map.put("list", list);
		return map;
	}

	/*
	 * 商家---(6)验证商家登录信息
	 */
	@Override
	public Map getMerchantsUserList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mobile = (String) map.get("mobile");
		// Same query as getLoginUser; the resulting map is also printed to standard output.
		String sql = "select * from  merchants_user where mobile = ?";
		List list = jtdao.getListByJT(sql, mobile);
		map.put("list", list);
		System.out.println(map);
		return map;
	}

	/*
	 * 商家---获取待审核的门店列表
	 */
	@Override
	public Map getAuditShopList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String uid = (String) map.get("uid");
		// type=1 keeps shops that delShop has not removed; status 0 gives the pending list, while
		// getBackShopList and getThroughShopList use status 1 and 2 for the rejected and passed
		// lists. Newest first by id.
		String sql = "select * from merchants_shop where mid=? and status=0 and type=1 order by id desc";
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}

	/*
	 * 商家---获取被拒的门店列表
	 */
	@Override
	public Map getBackShopList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String uid = (String) map.get("uid");
		// Status 1 shops; updateShop moves a shop out of this list by resetting its status to "0".
		String sql = "select * from merchants_shop where mid=? and status=1 and type=1 order by id desc";
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}

	/*
	 * 商家---获取通过的门店列表
	 */
	@Override
	public Map getThroughShopList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String uid = (String) map.get("uid");
		// Status 2 shops; getFuzzyShopList applies the same filter plus a name match.
		String sql = "select * from merchants_shop where mid=? and status=2 and type=1 order by id desc";
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}

	/*
	 * 商家---创建新门店保存
	 */
	@Override
	public GallavioVO saveShop(D3biValueObject dvo) {
		// New shops start with status "0" and type "1", so they appear in getAuditShopList for the
		// merchant whose id comes from the uid key.
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String sname = map.get("sname");
		String address = map.get("address");
		String province = map.get("province");
		String city = map.get("city");
		String county = map.get("county");
		String photo = map.get("photo");
		String phone = map.get("phone");
		String permit = map.get("permit");
		String description = map.get("description");
		String id = map.get("uid");
		Merchants_Shop m = new Merchants_Shop();
		m.setSname(sname);
		m.setAddress(address);
		m.setProvince(province);
		m.setCity(city);
		m.setCounty(county);
		m.setPhoto(photo);
		m.setPermit(permit);
		m.setDescription(description);
		m.setPhone(phone);
		m.setMid(id);
		m.setStatus("0");
		m.setType("1");
		m.setSysdate(new Date(System.currentTimeMillis()));
		dao.saveObjRet(m);
		return dcv;
	}

	/*
	 * 商家---获取门店详细信息
	 */
	@Override
	public Map findByIdShop(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		// Filters only by id, so shops of any status or type, including removed ones, are
		// returned.
		String id = (String) map.get("id");
		String sql = "select * from merchants_shop where id=?";
		List list = jtdao.getListByJT(sql, id);
		map.put("list", list);
		return map;
	}

	/*
	 * 商家---修改被拒门店保存
	 */
	@Override
	public GallavioVO updateShop(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String id = map.get("id");
		String sname = map.get("sname");
		String address = map.get("address");
		String province = map.get("province");
		String city = map.get("city");
		String county = map.get("county");
		String photo = map.get("photo");
		String phone = map.get("phone");
		String permit = map.get("permit");
		String description = map.get("description");
		// Editing resets status to "0", which moves a rejected shop from getBackShopList to
		// getAuditShopList. Callers receive null from this method rather than the VO.
		Merchants_Shop shop = (Merchants_Shop) dao.getBasePojo(Integer.parseInt(id), Merchants_Shop.class);
		shop.setStatus("0");
		shop.setSname(sname);
		shop.setAddress(address);
		shop.setProvince(province);
		shop.setCity(city);
		shop.setCounty(county);
		shop.setPhoto(photo);
		shop.setPermit(permit);
		shop.setPhone(phone);
		shop.setDescription(description);
		shop.setSysdate(new Date(System.currentTimeMillis()));
		dao.saveOrUpdateObj(shop);
		return null;

	}

	/*
	 * 商家---删除门店
	 */
	@Override
	public GallavioVO delShop(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String id = map.get("id");

		// Removal sets type "0", which drops the shop from every shop list here since they all
		// require type=1; the row itself stays and findByIdShop still returns it.
		Merchants_Shop shop = (Merchants_Shop) dao.getBasePojo(Integer.parseInt(id), Merchants_Shop.class);
		shop.setType("0");
		shop.setSysdate(new Date(System.currentTimeMillis()));
		dao.saveOrUpdateObj(shop);
		return dcv;
	}

	/*
	 * 商家---模糊查询门店
	 */
	@Override
	public Map getFuzzyShopList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String uid = (String) map.get("uid");
		String sname = (String) map.get("sname");
		// sname is wrapped in % on both sides, so "tea" matches any name containing "tea"; a null
		// sname becomes the pattern "%null%".
		String sql = "select * from merchants_shop where mid=? and sname like ? "
				+ " and status=2 and type=1 order by id desc";
		List list = jtdao.getListByJT(sql, uid, "%" + sname + "%");
		map.put("list", list);
		return map;
	}

	/*
	 * 商家---模糊查询待审门店
	 */
	@Override
	public Map getFuzzyAuditShopList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String uid = (String) map.get("uid");
		String sname = (String) map.get("sname");
		String sql = "select * from merchants_shop where mid=? and sname like ? "
				+ " and status=0 and type=1 order by id desc";
		// Same name match as getFuzzyShopList over the pending status 0 shops.
		List list = jtdao.getListByJT(sql, uid, "%" + sname + "%");
		map.put("list", list);
		return map;
	}

	/*
	 * 商家---模糊查询退回门店
	 */
	@Override
	public Map getFuzzyBackShopList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String uid = (String) map.get("uid");
		String sname = (String) map.get("sname");
		String sql = "select * from merchants_shop where mid=? and sname like ? "
				+ " and status=1 and type=1 order by id desc";
		// Same name match over the rejected status 1 shops.
		List list = jtdao.getListByJT(sql, uid, "%" + sname + "%");
		map.put("list", list);
		return map;
	}

	/*
	 * 商家---获取已审核的商家信息
	 */
	@Override
	public Map getUser(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String uid = (String) map.get("uid");
		// Same filter as getMerchantsUserListHavi, but the id is read from the uid key.
		String sql = "select *  from  merchants_user where id=? and state=0";
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}

	/*
	 * 商家基本信息
	 */
	@Override
	public Map getUserInfoList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String uid = (String) map.get("uid");
		// Info rows are not filtered by state, so rows from saveMerchantsRegInfo (state "1") and
		// saveMerchantsRegBank (state "0") both come back.
		String sql = "select * from merchants_userinfo where mid=?";
		System.out.println("sql========" + sql);
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}

	/*
	 * 首页随机码
	 */
	@Override
	public Map getposcode(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String uid = (String) map.get("uid");
		// Returns the merchant's POS row without a state filter; saveMerchantsReg creates one only
		// for channel "2".
		String sql = "select * from merchants_poss where mid=?";
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}

	/*
	 * 商家银行信息
	 */
	@Override
	public Map getbankcard(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String uid = (String) map.get("uid");
		// Only cards with state 0 count as the merchant's bank info here.
		String sql = "select * from  merchants_bankcard  where mid= ? and state = 0";
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}

	/*
	 * 修改银行卡信息
	 */
	@Override
	public GallavioVO updateBankcard(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String id = map.get("id");
		String mid = map.get("mid");
		String bank = map.get("bank");
		String card = map.get("card");
		String address = map.get("address");
		String bankno = map.get("bankno");
		String password = map.get("password");

		// A non-empty id updates that card's bank fields and pay password and keeps its state;
		// otherwise a new card with state "0" is created for mid.
		if (StringUtil.isNotEmpty(id)) {
			Merchants_Bankcard bankcard = (Merchants_Bankcard) dao.getBasePojo(Integer.parseInt(id),
					Merchants_Bankcard.class);
			bankcard.setSysdate(new Date(System.currentTimeMillis()));
			bankcard.setBank(bank);
			bankcard.setCard(card);
			bankcard.setAddress(address);
			bankcard.setBankno(bankno);
			bankcard.setPay_password(password);
			dao.saveOrUpdateObj(bankcard);
		} else {
			Merchants_Bankcard m = new Merchants_Bankcard();
			m.setBank(bankno);
			m.setMid(mid);
			m.setBank(bank);
			m.setCard(card);
			m.setBankno(bankno);
			m.setAddress(address);
			m.setPay_password(password);
			m.setState("0");
			m.setSysdate(new Date(System.currentTimeMillis()));
			dao.saveObjRet(m);
		}
		return dcv;
	}

	/*
	 * 商家基本信息
	 */
	@Override
	public Map getUserinfo(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String uid = (String) map.get("uid");
		// Same query as getUserInfoList.
		String sql = "select * from  merchants_userinfo where  mid=?";
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}

	/*
	 * 检测手机号
	 */
	@Override
	public Map checkPhone(D3biValueObject dvo) {

		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String) map.get("mid");
		String mobile = (String) map.get("mobile");
		// A non-empty list means this mobile is already a VIP of merchant mid.
		String sql = "select * from merchants_vip where mobile=? and mid=?";
		List list = jtdao.getListByJT(sql, mobile, mid);
		map.put("list", list);
		return map;
	}

	/*
	 * 获取会员列表
	 */
	@Override
	public Map getUserVipList(D3biValueObject dvo) {

		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String) map.get("mid");
		// list pairs each VIP of mid with each of its consumption records of state 0, newest
		// first; list2 sums takemoney over the merchant's state 0 VIPs into takemoneys.
		String sql = "select v1.id,v1.mobile,v1.vipname,v1.mid,v2.*  from    merchants_vip  v1 left join merchants_Vipconsumption v2 on v1.id=v2.vid   where v1.mid="
				+ "? and v2.state=0 order by  v2.sysdate desc";
		String sql2 = "select sum(v2.takemoney) as takemoneys , v1.id,v1.mid,v2.vid from    merchants_vip v1 left join merchants_Vipconsumption v2 on v1.id=v2.vid where v1.mid="
				+ "? and v1.state=0";
		List list = jtdao.getListByJT(sql, mid);
		List list2 = jtdao.getListByJT(sql2, mid);
		map.put("list", list);
		map.put("list2", list2);
		return map;

	}

	/*
	 * 新增会员--标准版
	 */
	@Override
	public GallavioVO saveVip(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String mid = map.get("mid");
		String vipname = map.get("vipname");
		String mobile = map.get("mobile");
		Merchants_Vip vip = new Merchants_Vip();
		vip.setMid(mid);
		vip.setVipname(vipname);
		vip.setMobile(mobile);
		vip.setState("0");
		vip.setSysdate(new Date(System.currentTimeMillis()));
		// Stored through saveObj, while saveImportVip below builds the same kind of row and stores
		// it through saveObjRet.
		dao.saveObj(vip);
		return dcv;
	}

	/*
	 * 模糊查询会员列表
	 */
	@Override
	public Map getUserNameVipList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String) map.get("mid");
		String mobile = (String) map.get("mobile");
		// With a mobile the join is narrowed to that VIP; without one every VIP of mid is
		// returned. Unlike getUserVipList, neither query filters on consumption state.
		if (StringUtil.isNotEmpty(mobile)) {
			String sql = "select v1.id,v1.mobile,v1.vipname,v1.mid,v2.*  from    merchants_vip  v1 left join merchants_Vipconsumption v2 on v1.id=v2.vid   where v1.mid="
					+ "? and v1.mobile=? order by  v2.sysdate desc";
			List list = jtdao.getListByJT(sql, mid, mobile);
			map.put("list", list);
		} else {
			String sql = "select v1.id,v1.mobile,v1.vipname,v1.mid,v2.*  from    merchants_vip  v1 left join merchants_Vipconsumption v2 on v1.id=v2.vid   where v1.mid="
					+ "? order by  v2.sysdate desc";
			List list = jtdao.getListByJT(sql, mid);
			map.put("list", list);
		}

		return map;
	}

	/*
	 * 导入会员
	 */

	@Override
	public GallavioVO saveImportVip(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String mid = map.get("mid");
		String vipname = map.get("vipname");
		String mobile = map.get("mobile");
		Merchants_Vip vip = new Merchants_Vip();
		vip.setMobile(mobile);
		vip.setVipname(vipname);
		vip.setMid(mid);
		vip.setState("0");
		vip.setSysdate(new Date(System.currentTimeMillis()));
		dao.saveObjRet(vip);
		return dcv;
	}

	/*
	 * 查询单个卡详情
	 */
	@Override
	public Map findByIdVipCard(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String id = (String) map.get("id");
		// Looks up one card by id with no state filter.
		String sql = "select *  from merchants_vipcard where  id=?";
		List list = jtdao.getListByJT(sql, id);
		map.put("list", list);
		return map;
	}

	/*
	 * 保存会员卡
	 */
	@Override
	public GallavioVO saveVipCard(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String name = map.get("name");
		String note = map.get("note");
		String mid = map.get("mid");
		String vipphoto = map.get("vipphoto");
		String discount1 = map.get("discount1");
		String upgrade1 = map.get("upgrade1");

		String discount2 = map.get("discount2");
		String upgrade2 = map.get("upgrade2");

		String discount3 = map.get("discount3");
		String upgrade3 = map.get("upgrade3");

		String discount4 = map.get("discount4");
		String upgrade4 = map.get("upgrade4");

		String discount5 = map.get("discount5");
		String upgrade5 = map.get("upgrade5");

		String element1 = map.get("element1");
		String element2 = map.get("element2");
		String element3 = map.get("element3");
		String element4 = map.get("element4");

		String rulename1 = map.get("rulename1");
		String rulename2 = map.get("rulename2");
		String rulename3 = map.get("rulename3");
		String rulename4 = map.get("rulename4");
		String rulename5 = map.get("rulename5");
		// The five discount/upgrade pairs, five rule names and four elements are copied as given,
		// and the card starts in state "1".
		Merchants_Vipcard v = new Merchants_Vipcard();
		v.setRulename1(rulename1);
		v.setRulename2(rulename2);
		v.setRulename3(rulename3);
		v.setRulename4(rulename4);
		v.setRulename5(rulename5);
		v.setName(name);
		v.setNote(note);
		v.setMid(mid);
		v.setVipphoto(vipphoto);
		v.setDiscount1(discount1);
		v.setUpgrade1(upgrade1);

		v.setDiscount2(discount2);
		v.setUpgrade2(upgrade2);

		v.setDiscount3(discount3);
		v.setUpgrade3(upgrade3);

		v.setDiscount4(discount4);
		v.setUpgrade4(upgrade4);

		v.setDiscount5(discount5);
		v.setUpgrade5(upgrade5);
		v.setElement1(element1);
		v.setElement2(element2);
		v.setElement3(element3);
		v.setElement4(element4);
		v.setState("1");
		v.setSysdate(new Date(System.currentTimeMillis()));
		dao.saveObjRet(v);
		return dcv;
	}

	/*
	 * 查询会员卡列表
	 */
	@Override
	public Map vipcardList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String) map.get("mid");
		// All cards of mid in any state, newest sysdate first.
		String sql = "select *  from merchants_vipcard where  mid=? order by sysdate desc";
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}

	/*
	 * 模糊查询会员卡列表
	 */
	@Override
	public Map vipcardNameList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String name = (String) map.get("name");
		String mid = (String) map.get("mid");
		// Parameters go in SQL order: the wrapped name pattern first, then mid.
		String sql = "select *  from merchants_vipcard where  name like ? and mid=? order by sysdate desc";
		List list = jtdao.getListByJT(sql, "%" + name + "%", mid);
		map.put("list", list);
		return map;
	}

	/**
	 * 通过银行卡验证手机号、卡号
	 */
	public Map checkgetMoney(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mobile = (String) map.get("mobile");
		String card = (String) map.get("card");
		// A non-empty list means the mobile belongs to a merchant who has a card with this exact
		// number, in any card state.
		String sql = "select u.id,u.mobile,b.mid,b.card from merchants_user u left join merchants_bankcard b on u.id=b.mid where u.mobile=? and b.card=?";
		List list = jtdao.getListByJT(sql, mobile, card);
		map.put("list", list);
		return map;
	}

	/**
	 * 获取银行卡列表
	 */
	@Override
	public Map getuserList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String) map.get("mid");
		// Joins user to info to cards; filtering on b.mid means merchants without a card give no
		// rows, and a merchant with several info or card rows appears once per combination.
		String sql = "select u1.*,u2.name,u2.mid,u2.card,u2.type,u2.license,b.mid,b.bank,b.card as bcard ,b.address as baddress  from  merchants_user u1 left  join merchants_userinfo u2 on u1.id=u2.mid"
				+ " left join merchants_bankcard b on u2.mid=b.mid where b.mid=?";
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}

	/**
	 * 获取类别
	 */

	@Override
	public Map typeList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		// Takes no parameters and returns every goods type with state 0.
		String sql = "select *  from  goods_type where  state=0";
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	/**
	 * 获取数据统计列表
	 */
	@Override
	public Map ordrdatarecordList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String) map.get("mid");
		// All data-record rows for mid, newest id first.
		String sql = "select *  from  ordr_datarecord  where mid=?  order by id desc";
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}

	/**
	 * 会员卡办卡记录
	 */
	@Override
	public Map vipCardOrder(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String) map.get("mid");
		// Every card order of mid, without the state filter used by vipCardOrderTime.
		String sql = "select *  from  merchants_vipcardordr where mid=?";
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}

	/**
	 * 办卡记录查询
	 */
	@Override
	public Map vipCardOrderTime(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String) map.get("mid");
		String sysdate = (String) map.get("sysdate");
		String enddate = (String) map.get("enddate");
		// Both dates give an inclusive day range compared on the yyyy-MM-dd text of sysdate; a
		// single date matches that day only, whichever key it came from; with neither, all state 0
		// orders of mid are returned. The inputs are compared as text, so they must use the same
		// yyyy-MM-dd form.
		if (StringUtil.isNotEmpty(sysdate) && StringUtil.isNotEmpty(enddate)) {
			String sql = "select * from merchants_vipcardordr   where  DATE_FORMAT(sysdate,'%Y-%m-%d')>=?"
					+ " and DATE_FORMAT(sysdate,'%Y-%m-%d')<=?"
					+ "  and state=0" + " and  mid=?";
			System.out.println(sql);
			List list = jtdao.getListByJT(sql, sysdate, enddate, mid);
			map.put("list", list);
		} else if (StringUtil.isNotEmpty(sysdate)) {
			String sql = "select * from merchants_vipcardordr   where  DATE_FORMAT(sysdate,'%Y-%m-%d')=?"
					+ " and state=0" + " and  mid=?";
			System.out.println(sql);
			List list = jtdao.getListByJT(sql, sysdate, mid);
			map.put("list", list);
		} else if (StringUtil.isNotEmpty(enddate)) {
			String sql = "select * from merchants_vipcardordr   where  DATE_FORMAT(sysdate,'%Y-%m-%d')=?"
					+ " and state=0" + " and  mid=?";
			System.out.println(sql);
			List list = jtdao.getListByJT(sql, enddate, mid);
			map.put("list", list);
		} else {
			String sql = "select *  from  merchants_vipcardordr where mid=? and state=0";
			List list = jtdao.getListByJT(sql, mid);
			map.put("list", list);
		}
		return map;
	}

	/**
	 * 获取单个商家
	 */
	@Override
	public Map getUserOne(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String id = (String) map.get("id");
		// No state filter, unlike getUser and getMerchantsUserListHavi.
		String sql = "select *  from  merchants_user where id=?";
		List list = jtdao.getListByJT(sql, id);
		map.put("list", list);
		return map;
	}

	/**
	 * 编辑商家
	 */
	@Override
	public GallavioVO updateUserOne(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String id = map.get("id");
		String storename = map.get("storename");
		String logo = map.get("logo");
		String enterpriseimg = map.get("enterpriseimg");
		String enterpriseimg2 = map.get("enterpriseimg2");
		String enterpriseimg3 = map.get("enterpriseimg3");
		String enterpriseimg4 = map.get("enterpriseimg4");
		String tid = map.get("tid");
		String scope = map.get("scope");
		String province = map.get("province");
		String city = map.get("city");
		String county = map.get("county");
		String address = map.get("address");
		String coordinates = map.get("coordinates");
		String flag = map.get("flag");
		String note = map.get("note");
		String storephone = map.get("storephone");
		
		// Unlike registration, every field is overwritten even when null or empty, including logo
		// and images; login password, mobile and state keep their stored values.
		Merchants_User mu= (Merchants_User)dao.getBasePojo(Integer.parseInt(id), Merchants_User.class);
			mu.setLogo(logo);
			mu.setEnterpriseimg(enterpriseimg);
			mu.setEnterpriseimg2(enterpriseimg2);
			mu.setEnterpriseimg3(enterpriseimg3);
			mu.setEnterpriseimg4(enterpriseimg4);
			mu.setStorename(storename);
			mu.setTid(tid);
			mu.setScope(scope);
			mu.setProvince(province);
			mu.setCity(city);
			mu.setCounty(county);
			mu.setAddress(address);
			mu.setCoordinates(coordinates);
			mu.setFlag(flag);
			mu.setNote(note);
			//商家电话
			mu.setStorephone(storephone);
			dao.saveOrUpdateObj(mu);
		return dcv;
	}

	/**
	 * 待结算 本月消费 本月销售 本月服务 本月边界 
	 * 历史结算  历史消费 历史销售 历史服务 上月边界
	 */
	@Override
	public Map orderList(D3biValueObject dvo) {
		// Builds ten result lists for the merchant dashboard; all bind mid, while the date bounds
		// are written into the SQL text.
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String) map.get("mid");
		
		// Setting day 1 and then rolling the day of month by -1 wraps within the month, so the
		// calendar lands on the month's last day: in a 30-day month day 1 rolls to 30. Setting day
		// 1 again gives the first day, so beginTime1 and endTime1 bracket the current month.
		Calendar cal = Calendar.getInstance();
	    SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");
	    cal.set(Calendar.DAY_OF_MONTH, 1);
	    cal.roll(Calendar.DAY_OF_MONTH, -1);
	    Date endTime = cal.getTime();
	    String endTime1= datef.format(endTime);
	    cal.set(Calendar.DAY_OF_MONTH, 1);
	    Date beginTime = cal.getTime();
	    String beginTime1= datef.format(beginTime);
	    
	    // The previous-month bounds, today and yesterday come from DateTimeUtil.
	    DateTimeUtil d = new DateTimeUtil();
	    String beginTime2 = d.getPreviousMonthFirst();
	    System.out.println("上月开始"+beginTime2);
	    String endTime2 = d.getPreviousMonthEnd();
	    System.out.println("上月结束"+endTime2);
	    String nowTime = DateTimeUtil.getNowTime("yyyy-MM-dd");
	    System.out.println("今天"+nowTime);//今天
	    String yesterday = d.getYesToDay();
		System.out.println("昨天"+yesterday);
		
		// list1 is the integral paid per day this month for rows with sigen 0, grouped on the
		// first 10 characters of getdate.
		String sql1 = "select sum(payintegral) as payintegral,CONVERT(getdate,CHAR(10)) from user_exchange "
		   		+ "   where getdate between '"+beginTime1+"' and '"+endTime1+"' and mid = ? and state=0 and sigen = 0 "
			    		+ "GROUP BY CONVERT(getdate,CHAR(10))";
	   // list2 is per-day paymoney for sigen 1 multiplied by the merchant's POS originaldiscount,
	   // so a day summing 200 with originaldiscount 0.8 gives 160. Merchants with no
	   // merchants_poss row get no rows here.
	   String sql2="select sum(u.paymoney)*m.originaldiscount as paymoney,CONVERT(u.getdate,CHAR(10))  from user_exchange as u , merchants_poss as m    "
		   		+ "where u.getdate between '"+ beginTime1+"' and '"+endTime1+"' and u.mid=? and u.state=0 and u.sigen = 1 "
					+"and u.mid = m.mid  GROUP BY CONVERT(u.getdate,CHAR(10))";

		// list3 and list4 are this month's totals, and list4 takes paymoney of every sigen, not
		// only 1; list5 and list6 repeat the same two queries for the previous month.
		String sql3 = "select SUM(payintegral) as payintegral,mid from user_exchange "
				+ "   where DATE_FORMAT(getdate,'%Y-%m-%d') between '" + beginTime1 + "' and '" + endTime1 + "' and mid="
				+ "? and state=0 and sigen = 0";
		String sql4 = "select SUM(u.paymoney)*m.originaldiscount as paymoney from user_exchange as u,merchants_poss as m  "
				+ " where DATE_FORMAT(u.getdate,'%Y-%m-%d') between '" + beginTime1 + "' and '" + endTime1
				+ "' and u.mid= ? and u.state=0 and m.mid = u.mid";
		
		String sql5 = "select SUM(payintegral) as payintegral,mid from user_exchange "
				+ "   where DATE_FORMAT(getdate,'%Y-%m-%d') between '" + beginTime2 + "' and '" + endTime2 + "' and mid="
				+ "? and state=0 and sigen = 0";
		String sql6 = "select SUM(u.paymoney)*m.originaldiscount as paymoney from user_exchange as u,merchants_poss as m  "
				+ " where DATE_FORMAT(u.getdate,'%Y-%m-%d') between '" + beginTime2 + "' and '" + endTime2
				+ "' and u.mid= ? and u.state=0 and m.mid = u.mid";
		// list7 and list8 sum the number column for today and for yesterday.
		String sql7="select sum(number) as numbers from  user_exchange where state=0 "
				+ "and DATE_FORMAT(getdate,'%Y-%m-%d')='"	+ nowTime + "' and mid=?";
		String sql8 = "select sum(number) as numbers  from  user_exchange where state=0 "
				+ "and DATE_FORMAT(getdate,'%Y-%m-%d')='"	+ yesterday + "' and mid=?";
		// list9 and list10 sum the integral credited with this merchant as tgmid in fc_hivefenrun,
		// for this month and for last month.
		String sql9 = "select sum(integral) as tgintegral from fc_hivefenrun " +
				"where tgmid = ? and getdate  between '"+ beginTime1 +"' and '"+ endTime1 +"'";
		String sql10 = "select sum(integral) as tgintegral from fc_hivefenrun " +
				"where tgmid = ? and getdate  between '"+ beginTime2 +"' and '"+ endTime2 +"'";
		List list1 = jtdao.getListByJT(sql1, mid);
		List list2 = jtdao.getListByJT(sql2, mid);
		List list3 = jtdao.getListByJT(sql3, mid);
		List list4 = jtdao.getListByJT(sql4, mid);
		List list5 = jtdao.getListByJT(sql5, mid);
		List list6 = jtdao.getListByJT(sql6, mid);
		List list7 = jtdao.getListByJT(sql7, mid);
		List list8 = jtdao.getListByJT(sql8, mid);
		List list9 = jtdao.getListByJT(sql9, mid);
		List list10 = jtdao.getListByJT(sql10, mid);
		map.put("list1", list1);
		map.put("list2", list2);
		map.put("list3", list3);
		map.put("list4", list4);
		map.put("list5", list5);
		map.put("list6", list6);
		map.put("list7", list7);
		map.put("list8", list8);
		map.put("list9", list9);
		map.put("list10", list10);
		System.out.println(map);
		return map;
	}

	/**
	 * 获取商家列表
	 */
	@Override
	public Map userlogoList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		// Logo and id of every state 0 merchant except channel 2, newest first, with their count
		// in list2.
		String sql = "select logo,id from  merchants_user a where state=0 and channel!=2 order by id desc";
		String sql2 = "select count(*) as numbers from  merchants_user a where state=0 and channel!=2";
		List list = jtdao.getListByJT(sql);
		List list2 = jtdao.getListByJT(sql2);
		map.put("list", list);
		map.put("list2", list2);
		return map;
	}

	/**
	 * 商家输入卡号
	 */
	@Override
	public Map getBankMessageByCard(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO nvo = (GallavioVO) dvo;
		map = nvo.getInputMap();
		String card = (String) map.get("card");
		// Finds state 0 cards with this number across all merchants.
		String sql = "select * from merchants_bankcard where card = ? and state = '0'";
		List list = jtdao.getListByJT(sql, card);
		map.put("list", list);
		return map;
	}

	/**
	 * 查询模板列表
	 */
	@Override
	public Map getTemplatevip(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO nvo = (GallavioVO) dvo;
		map = nvo.getInputMap();
		// Every template with state 0; takes no parameters.
		String sql = "select * from merchants_templatevip where state =0";
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	/**
	 * 增加模板
	 */
	@Override
	public GallavioVO saveTemplatevip(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String name = map.get("name");
		String templatevip = map.get("templatevip");
		Merchants_Templatevip vip = new Merchants_Templatevip();
		vip.setState("0");
		vip.setSysdate(new Date(System.currentTimeMillis()));
		vip.setName(name);
		// The templatevip input is stored as the template path, and the template starts in state
		// "0" so getTemplatevip lists it.
		vip.setTemplatepath(templatevip);
		dao.saveObjRet(vip);
		return dcv;
	}

	/**
	 * 订单列表统计
	 */
	@Override
	public Map orderChartList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String) map.get("mid");
		// Uses the same current-month bounds as orderList.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.roll(Calendar.DAY_OF_MONTH, -1);
		Date endTime = cal.getTime();
		String endTime1 = datef.format(endTime);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		Date beginTime = cal.getTime();
		String beginTime1 = datef.format(beginTime);
		// list and list2 give per-day sums of number for order types 0 and 1; list3 below is the
		// all-time total, and list4 to list6 are this month's totals overall, for type 0 and for
		// type 1.
		String sql = "select sum(number),CONVERT(bookingdate,CHAR(10)),mid from merchants_order "
				+ "   where bookingdate >= '" + beginTime1 + "' and bookingdate<='" + endTime1
				+ "' and mid=? and state=0 and type=0"
				+ " GROUP BY CONVERT(bookingdate,CHAR(10))";

		System.out.println("sql====" + sql);
		String sql2 = "select sum(number),CONVERT(bookingdate,CHAR(10)),mid from merchants_order "
				+ "   where bookingdate >= '" + beginTime1 + "' and bookingdate<='" + endTime1
				+ "' and mid=? and state=0 and type=1"
				+ " GROUP BY CONVERT(bookingdate,CHAR(10))";

		String sql3 = "select sum(number) as numbers  from  merchants_order where state=0 and mid=?";

		System.out.println("sql3====" + sql3);
		String sql4 = "select sum(number) as numbers  from    merchants_order where state=0 and mid=?"
				+ " " + "  and DATE_FORMAT(bookingdate,'%Y-%m-%d')>='" + beginTime1
				+ "' and  DATE_FORMAT(bookingdate,'%Y-%m-%d')<='" + endTime1 + "'";
		String sql5 = "select sum(number) as numbers  from    merchants_order where state=0 and mid=?"
				+ " " + "  and DATE_FORMAT(bookingdate,'%Y-%m-%d')>='" + beginTime1
				+ "' and  DATE_FORMAT(bookingdate,'%Y-%m-%d')<='" + endTime1 + "' and type=0";
		String sql6 = "select sum(number) as numbers  from    merchants_order where state=0 and mid=?"
				+ " " + "  and DATE_FORMAT(bookingdate,'%Y-%m-%d')>='" + beginTime1
				+ "' and  DATE_FORMAT(bookingdate,'%Y-%m-%d')<='" + endTime1 + "' and type=1";
		List list = jtdao.getListByJT(sql, mid);
		List list2 = jtdao.getListByJT(sql2, mid);
		List list3 = jtdao.getListByJT(sql3, mid);
		List list4 = jtdao.getListByJT(sql4, mid);
		List list5 = jtdao.getListByJT(sql5, mid);
		List list6 = jtdao.getListByJT(sql6, mid);
		map.put("list", list);
		map.put("list2", list2);
		map.put("list3", list3);
		map.put("list4", list4);
		map.put("list5", list5);
		map.put("list6", list6);
		return map;
	}

	/**
	 * Loads the bank card by its id and replaces only its pay password.
	 */
	@Override
	public GallavioVO updateTakePasswod(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String id = map.get("id");
		String pay_password = map.get("pay_password");
		Merchants_Bankcard mu = (Merchants_Bankcard) dao.getBasePojo(Integer.parseInt(id),
				Merchants_Bankcard.class);
		mu.setPay_password(pay_password);
		dao.saveOrUpdateObj(mu);
		return dcv;
	}

	/**
	 * 销售图表
	 */

	@Override
	public Map salesProduct(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String) map.get("mid");
		String cid = (String) map.get("cid");
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.roll(Calendar.DAY_OF_MONTH, -1);
		Date endTime = cal.getTime();
		String endTime1 = datef.format(endTime);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		Date beginTime = cal.getTime();
		String beginTime1 = datef.format(beginTime);

		// cid is bound to the gid column; list1 is the per-day number sold this month, list2 the
		// all-time total for that product, list3 this month's total.
		String sql1 = "select sum(number) ,CONVERT(getdate,CHAR(10)),mid from user_exchange "
				+ "   where getdate BETWEEN '" + beginTime1 + "' and '"
				+ endTime1 + "' and mid=? and state=0 "
				+ "and gid=?  GROUP BY CONVERT(getdate,CHAR(10))";

		System.out.println(sql1);
		String sql2 = "select sum(number) as numbers  from" + "  user_exchange where state=0 and mid=?"
				+ " and gid=?";
		System.out.println(sql2);
		String sql3 = "select sum(number) as numbers,CONVERT(getdate,CHAR(10)),mid from user_exchange "
				+ "   where getdate BETWEEN '" + beginTime1 + "' and '"
				+ endTime1 + "' and mid=? and state=0 and gid=?";
		System.out.println(sql3);
		List list1 = jtdao.getListByJT(sql1, mid, cid);
		List list2 = jtdao.getListByJT(sql2, mid, cid);
		List list3 = jtdao.getListByJT(sql3, mid, cid);
		map.put("list1", list1);
		map.put("list2", list2);
		map.put("list3", list3);
		return map;
	}

	/**
	 * 查询会员列表
	 */
	@Override
	public Map getVip(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String) map.get("mid");
		// State 0 VIPs of mid, newest first.
		String sql = "select *  from  merchants_vip where mid=? and state=0 order by sysdate desc";
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}

	/**
	 * 首页接口
	 */
	@Override
	public Map indexList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String) map.get("mid");
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.roll(Calendar.DAY_OF_MONTH, -1);
		Date endTime = cal.getTime();
		String endTime1 = datef.format(endTime);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		Date beginTime = cal.getTime();
		String beginTime1 = datef.format(beginTime);
		String nowdate = DateTimeUtil.getNowTime("yyyy-MM-dd");
		System.out.println("当前系统时间==="+nowdate);
		
		// Returns four lists: the merchant if state 0, its settlement and integral rows if state
		// 0, and all its takemoney rows newest first.
		String sql = "select *  from  merchants_user where id=? and state=0";
		System.out.println("sql========="+sql);
		String sql2 = "select *  from  merchants_settlement  where mid=? and state=0";
		System.out.println("sql2========="+sql2);
		String sql4 = "select * from  merchants_takemoney where mid =?  order by id desc";
		String sql5 = "select * from merchants_integral  where mid = ? and state=0";
		List list = jtdao.getListByJT(sql, mid);
		List list2 = jtdao.getListByJT(sql2, mid);
		List list4 = jtdao.getListByJT(sql4, mid);
		List list5 = jtdao.getListByJT(sql5, mid);
		map.put("list", list);
		map.put("list2", list2);
		map.put("list4", list4);
		map.put("list5", list5);
		return map;
	}

	/*
	 * 获取当前用户的积分总额
	 */
	@Override
	public Map getSpreadIntegralByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO nvo = (GallavioVO) dvo;
		Map tempmap = nvo.getInputMap();
		String uid = (String) tempmap.get("uid");
		// Sums tjobtainintegral over payment rows with the fixed state '10020'; the returned map
		// is fresh and holds only "list", not the input keys.
		String sql = "select sum(tjobtainintegral) as integral from pay_paymentstate where state = '10020' and uid = ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}

	/*
	 * 获取当前商家第一个
	 */
	public Map getMerchantsData(D3biValueObject dvo) {
		Map map = new HashMap();
		// Delegates to didao.MerchantsReUser with the raw dvo.
		List list1 = didao.MerchantsReUser(dvo);
		map.put("list", list1);
		return map;
	}

	/*
	 * 获取当前商家
	 */
	@Override
	public Map getMerchantsReUser(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO nvo = (GallavioVO) dvo;
		// The id comes from the VO's cid, not the input map, and is concatenated into the SQL
		// text.
		String id = nvo.getCid();
		String sql = "select * from merchants_user where id=" + id + " and state = 0";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	/*
	 * 获取初始的当前商家返粉的人
	 */
	@Override
	public Map getFcHiveUser(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO nvo = (GallavioVO) dvo;
		String mid = nvo.getCid();
		// Like getMerchantsReUser, takes the merchant id from cid and returns the tgmid of its
		// state 0 hive rows.
		String sql = "select tgmid from fc_hive where mid=" + mid + " and state = 0";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}

	/*
	 * 找出当前商家推荐的用来返粉的人 并初始化
	 */
	@Override
	public GallavioVO savehivemid(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		// The referrer id is read from the umid key and stored as tgmid; the row starts with state
		// "0", the state getFcHiveUser and getMerchantsHiveDetail read.
		String mid = map.get("mid");
		String tgmid = map.get("umid");
		Fc_Hive hive = new Fc_Hive();
		hive.setMid(mid);
		hive.setTgmid(tgmid);
		hive.setState("0");
		hive.setType("0");
		hive.setSysdate(new Date(System.currentTimeMillis()));
		dao.saveObjRet(hive);
		return dcv;
	}

	/*
	 * 返盈商家信息
	 */
	@Override
	public Map getMerchantsHiveDetail(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO) dvo;
		map = wvo.getInputMap();
		String mid = (String) map.get("mid");
		// Only state 0 rows; the returned map holds "list" alone.
		String sql = "select tgmid  from  fc_hive where mid=? and state=0 ";
		List list = jtdao.getListByJT(sql, mid);
		Map temp = new HashMap();
		temp.put("list", list);
		return temp;
	}

	/*
	 * 修改商家返盈人
	 */
	@Override
	public GallavioVO saveMerchantsHive(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String mid = map.get("mid");
		String tgmid = map.get("tgmid");
		// Adds a new hive row instead of editing the existing one, and with state "1", so
		// getMerchantsHiveDetail and getFcHiveUser, which read state 0, do not return it.
		Fc_Hive fh = new Fc_Hive();
		fh.setMid(mid);
		fh.setTgmid(tgmid);
		fh.setType("0");
		fh.setState("1");
		fh.setSysdate(new Date(System.currentTimeMillis()));
		dao.saveObjRet(fh);
		return dcv;
	}

	/*
	 * 获取当前用户的详细信息
	 */

	@Override
	public Map getUserHiveByUid(D3biValueObject dvo) {
		GallavioVO nvo = (GallavioVO) dvo;
		Map tempmap = nvo.getInputMap();
		String uid = (String) tempmap.get("uid");
		// Reads the user_info table, not cf_user_info used by the application methods further
		// down.
		String sql = "select * from user_info where id = ? and state = 0";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, uid);
		Map temp = new HashMap();
		temp.put("list", list);
		return temp;
	}

	/*
	 * 获取当前商家的详细信息
	 */
	@Override
	public Map getMerchantsHiveByMid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO nvo = (GallavioVO) dvo;
		Map tempmap = nvo.getInputMap();
		String mid = (String) tempmap.get("mid");
		String sql = "select * from merchants_user where id = ? and state = 0";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mid);
		Map temp = new HashMap();
		temp.put("list", list);
		return temp;
	}

	/*
	 * 添加用户返盈记录
	 */
	@Override
	public GallavioVO saveHiveFenRun(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String mid = map.get("mid");
		String uid = map.get("uid");
		String tguid = map.get("tguid");
		String tgmid = map.get("tgmid");
		String integral = map.get("integral");
		String type = map.get("type");

		// Records one referral integral entry stamped with the current time; orderList's list9 and
		// list10 sum these by tgmid and date range.
		Fc_Hivefenrun fh = new Fc_Hivefenrun();
		fh.setMid(mid);
		fh.setUid(uid);
		fh.setTgmid(tgmid);
		fh.setTguid(tguid);
		fh.setIntegral(integral);
		fh.setType(type);
		fh.setGetdate(new Date(System.currentTimeMillis()));

		dao.saveObjRet(fh);
		return dcv;
	}

	// 返粉个人
	@Override
	public GallavioVO saveUserIntegralTotal(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String tguid = map.get("tguid");
		String uid = map.get("uid");
		String id = map.get("id");
		String integral = map.get("integral");
		String type = map.get("type");
		// Loads the total by its row id, not by uid, adds integral as doubles and stores the
		// result's text: "10" plus "5" stores "15.0". Both values must parse as numbers; the
		// history row is saved only after the total has been updated.
		User_IntegralTotal mu = (User_IntegralTotal) dao.getBasePojo(Integer.parseInt(id), User_IntegralTotal.class);
		// 先查出来，并相加 然后修改
		String before = mu.getIntegral();
		Double after = Double.parseDouble(before) + Double.parseDouble(integral);
		mu.setIntegral(after + "");
		dao.saveOrUpdateObj(mu);

		Fc_Hivefenrun fh = new Fc_Hivefenrun();
		fh.setTguid(tguid);
		fh.setUid(uid);
		fh.setIntegral(integral);
		fh.setType(type);
		fh.setGetdate(new Date(System.currentTimeMillis()));

		dao.saveObjRet(fh);
		return dcv;
	}

	/**
	 * Credits integral to a merchant's integral row and records the credit in fc_hivefenrun.
	 */
	@Override
	public GallavioVO saveMerchantsIntegralTotal(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO dcv = (GallavioVO) dvo;
		map = dcv.getInputMap();
		String tgmid = map.get("tgmid");
		String uid = map.get("uid");
		String id = map.get("id");
		String integral = map.get("integral");
		String type = map.get("type");
		String mid = map.get("mid");
		// Same read-add-write as saveUserIntegralTotal on the merchant's integral row; uid and mid
		// go into the history row only when non-empty.
		Merchants_Integral mu = (Merchants_Integral) dao.getBasePojo(Integer.parseInt(id), Merchants_Integral.class);
		// 先查出来，并相加 然后修改
		String before = mu.getIntegral();
		Double after = Double.parseDouble(before) + Double.parseDouble(integral);
		mu.setIntegral(after + "");
		dao.saveOrUpdateObj(mu);

		Fc_Hivefenrun fh = new Fc_Hivefenrun();
		fh.setTgmid(tgmid);
		if (uid != null && !uid.equals("")) {
			fh.setUid(uid);
		}
		if (mid != null && !mid.equals("")) {
			fh.setMid(mid);
		}
		fh.setIntegral(integral);
		fh.setType(type);
		fh.setGetdate(new Date(System.currentTimeMillis()));

		dao.saveObjRet(fh);
		return dcv;
	}

	// 验证码记录
	@Override
	public GallavioVO saveCheckBankRecord(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO jvo = (GallavioVO) dvo;
		map = jvo.getInputMap();
		// The mid key is stored as the record's uid; each call adds a new row with state "0" and
		// the current time.
		String uid = map.get("mid");
		CheckBankRecord cbr = new CheckBankRecord();
		cbr.setUid(uid);
		cbr.setState("0");
		cbr.setCheckdate(new Date(System.currentTimeMillis()));
		dao.saveObjRet(cbr);
		return jvo;
	}

	/**
	 *验证码通过之后将绑卡商家改成可用
	 */
	@Override
	public GallavioVO updateMerchantsBankState(D3biValueObject dvo) {
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO jvo = (GallavioVO) dvo;
		map = jvo.getInputMap();
		String id = map.get("id");
		String mid = map.get("mid");
		// The card switches to state "1" only when the given mid equals the card's mid; otherwise
		// it is saved unchanged. getbankcard and getBankMessageByCard read cards with state 0.
		Merchants_Bankcard mu = (Merchants_Bankcard) dao.getBasePojo(Integer.parseInt(id), Merchants_Bankcard.class);
		String merchantsid = mu.getMid();
		if(mid != null  && mid.equals(merchantsid)) {
			mu.setState("1");
		}
		dao.saveOrUpdateObj(mu);
		return jvo;
	}
	
	/*获取用户积分总数*/
	@Override
	public Map getUserIntegralTotal(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO nvo = (GallavioVO) dvo;
		Map tempmap = nvo.getInputMap();
		String uid = (String) tempmap.get("uid");
		// Returns the fresh map holding only "list", so no input keys come back.
		String sql = "select * from user_integraltotal where uid = ? and state = 0";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}
	
	/*获取商家积分总数*/
	@Override
	public Map getMerchantsIntegralTotal(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO nvo = (GallavioVO) dvo;
		Map tempmap = nvo.getInputMap();
		String mid = (String) tempmap.get("mid");
		// Same shape for the merchant's state 0 integral row created at registration.
		String sql = "select * from merchants_integral where mid = ? and state = 0";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}
	
	/*获取商家ID根据商家标识*/
	@Override
	public Map getMerchantsIdBySigen(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO nvo = (GallavioVO) dvo;
		Map tempmap = nvo.getInputMap();
		String sigen = (String) tempmap.get("sigen");
		String type = (String) tempmap.get("type");
		String sql = "";
		// type "0" searches invenst_sigen, any other value tg_sigen; a null type throws
		// NullPointerException.
		if(type.equals("0")) {
			sql = "select * from invenst_sigen where sigen = ? and state = 0";
		}else {
			sql = "select * from tg_sigen where sigen = ? and state = 0";
		}
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, sigen);
		map.put("list", list);
		return map;
	}
	
	/*获取商家标识根据商家ID*/
	@Override
	public Map getMerchantsSigenByMid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO nvo = (GallavioVO) dvo;
		Map tempmap = nvo.getInputMap();
		String mid = (String) tempmap.get("mid");
		// Only state 0 sigens match, and saveMerchantsReg creates them with state "1".
		String sql = "select * from tg_sigen where mid = ? and state = 0";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}
	
	/*获取返点根据商家ID*/
	@Override
	public Map getMerchantsPoss(D3biValueObject dvo) {
		GallavioVO nvo = (GallavioVO) dvo;
		Map tempmap = nvo.getInputMap();
		String mid = (String) tempmap.get("mid");
		// Only a state 0 POS row is returned, unlike getposcode; the returned map holds "list"
		// alone.
		String sql = "select * from merchants_poss where mid = ? and state = 0";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mid);
		Map temp = new HashMap();
		temp.put("list", list);
		return temp;
	}
	
	/*根据电话找出商家ID、原密码*/
	@Override
	public Map getMerchantsUserBymobile(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO nvo = (GallavioVO) dvo;
		Map tempmap = nvo.getInputMap();
		String mobile = (String) tempmap.get("mobile");
		// Only state '1' users match, the state saveMerchantsReg gives new merchants; their
		// login_password is returned along with the id.
		String sql="SELECT id,login_password from merchants_user where mobile = ? and state = '1'";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mobile);
		map.put("list", list);
		return map;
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
		// Looks up state '0' users in cf_user_info; saveUserInfo creates users with state "0", so
		// a new user matches at once.
		String sql = "select * from  cf_user_info where state = '0' and phone = ?" ;
		List list = jtdao.getListByJT(sql, phone);
		map.put("list", list);
		return map;
	}



	public Map getUserListByUid(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		// Same lookup keyed by id.
		String sql = "select * from  cf_user_info where state = '0' and id = ?" ;
		List list = jtdao.getListByJT(sql, uid);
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

		// Registration date and last login both start at the current time; the VO's number is set
		// to the new user id after the save.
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
		dcv.setNumber(cu.getId());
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
		// apply_money is multiplied by 10000 before storing, so "3" becomes 30000.0 and is stored
		// as "30000.0". A missing or non-numeric value throws before anything is saved.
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
		// Applications start with receipt_flag "1" and state "0"; getCompanyDetailsByUid only
		// returns them once receipt_flag is 2.
		cf.setReceipt_flag("1");
		cf.setState("0");
		cf.setApply_money(money+"");
		cf.setApply_date(new Date(System.currentTimeMillis()));
		dao.saveObjRet(cf);


		// Also saves the applicant's referral sigen: the first 8 characters of the Md5Util.MD5
		// result for user_phone, not lowercased unlike merchant sigens, linked to the inviter
		// tuid, with state "1" until saveUserVerifyExtra sets "0". The VO's number is this sigen
		// row's id.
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
		// Only sigens with state '0' match, so a sigen saved by an application is not found until
		// its state is changed to "0", as saveUserVerifyExtra does.
		String sql = "select * from  cf_user_sigen where state = '0' and sigen = ?" ;
		List list = jtdao.getListByJT(sql, sigen);
		map.put("list", list);
		return map;
	}

	public Map getAgencyApplyListByUid(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		// Applications are listed with state '0' whatever their receipt_flag.
		String sql = "select * from  cf_agency_apply where state = '0' and uid = ?" ;
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}

	public Map getFundationApplyListByUid(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		// Fundation counterpart of getAgencyApplyListByUid.
		String sql = "select * from  cf_fundation_apply where state = '0' and uid = ?" ;
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}

	public Map getCompanyDetailsByUid(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		// Inner join of sigen and agency application on uid; rows appear only when both are state
		// 0 and the application has receipt_flag 2.
		String sql = "select c.sigen ,a.province,a.city,a.county,a.address " +
				"from cf_user_sigen as c ,cf_agency_apply as a where c.uid = a.uid and c.state = 0 and a.state = 0 and a.receipt_flag = 2 and c.uid = ?";
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}

	public Map getPersonalDetailsByUid(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		// Fundation counterpart of getCompanyDetailsByUid, with the same state and receipt_flag
		// conditions.
		String sql = "select c.sigen ,a.province,a.city,a.county,a.address " +
				"from cf_user_sigen as c ,cf_fundation_apply as a where c.uid = a.uid and c.state = 0 and a.state = 0 and a.receipt_flag = 2 and c.uid = ?";
		List list = jtdao.getListByJT(sql, uid);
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


		// Fundation applications get grade "4" and receipt_flag "1"; unlike saveAgencyApply no
		// money is stored and the VO's number is not set.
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


		// Same sigen scheme as saveAgencyApply, hashing user_phone and linking the inviter tuid.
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
		// Joins applications to their state '0' users and adds the user's type as user_type.
		String sql = "select c.*,u.type as user_type from  cf_fundation_apply as c,cf_user_info as u where c.state = 0 and u.state = '0' and u.id = c.uid and c.receipt_flag = ?" ;
		List list = jtdao.getListByJT(sql, receipt_flag);
		map.put("list", list);
		return map;
	}

	public Map getAgencyApplyListByReceipt(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String receipt_flag = (String)temp.get("receipt_flag");
		// Agency counterpart, also exposing the user's type as user_type.
		String sql = "select c.*,u.type as user_type from  cf_agency_apply as c,cf_user_info as u where c.state = 0 and u.state = '0' and u.id = c.uid and c.receipt_flag = ?";
		List list = jtdao.getListByJT(sql, receipt_flag);
		map.put("list", list);
		return map;
	}

	public void updateFundationReceiptFlag(D3biValueObject dvo) {

		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		String receipt_flag = (String)temp.get("receipt_flag");
		String receipt_uid = (String)temp.get("receipt_uid");

		// Sets receipt_flag from the input and stamps verify time, reviewer uid and a fixed
		// receipt text; the text is the same whatever flag is passed.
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

		// Agency counterpart of updateFundationReceiptFlag with the same fixed receipt text.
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
		// Only login_date changes; a non-numeric id throws NumberFormatException.
		CF_User_Info cf = (CF_User_Info)dao.getBasePojo(Integer.parseInt(id),CF_User_Info.class);
		cf.setLogin_date(new Date(System.currentTimeMillis()));
		dao.saveOrUpdateObj(cf);
	}


	public void updateUserLoginPassword(D3biValueObject dvo) {

		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		String password = (String)temp.get("password");
		// Stores the password as given, with no other field touched.
		CF_User_Info cf = (CF_User_Info)dao.getBasePojo(Integer.parseInt(id),CF_User_Info.class);
		cf.setPassword(password);
		dao.saveOrUpdateObj(cf);
	}


	public Map getCompanyDetailByAgencyId(D3biValueObject dvo) {

		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		// apply_date is selected twice; touch_phone is the application's phone and user_phone the
		// account's.
		String sql = "select m.apply_date,u.phone as user_phone,m.phone as touch_phone,m.company_name ,m.email,m.apply_date," +
				"u.realname,u.province,u.city,u.county,u.address,m.agency_grade " +
				"from cf_agency_apply as m,cf_user_info as u where m.state = 0 and u.state = 0 and m.uid = u.id and m.id = ?";
		List list = jtdao.getListByJT(sql, id);
		map.put("list", list);
		return map;
	}

	public Map getPersonalDetailByFundationId(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		// Fundation counterpart of getCompanyDetailByAgencyId, returning identity and
		// fundation_grade instead of company fields.
		String sql = "select m.apply_date,u.phone as user_phone,m.phone as touch_phone,m.identity ,m.email,m.apply_date,u.realname,u.province,u.city,u.county,u.address,m.fundation_grade from cf_fundation_apply as m,cf_user_info as u where m.state = 0 and u.state = 0 and m.uid = u.id and m.id = ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, id);
		map.put("list", list);
		return map;
	}

	public Map getPersonalDetailByUid(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("uid");
		// Left joins keep the type 1 user even without an application or state 0 sigen, returning
		// nulls for those columns; the application's own name and address come back with a 2
		// suffix.
		String sql = "SELECT m.email,s.sigen,u.phone as user_phone ,u.realname ,u.province,u.city,u.county,u.address,m.phone as touch_phone,m.apply_date,m.identity,m.fundation_grade,m.receipt_flag, m.id as mid ,m.realname as realname2 ,m.province as province2,m.city as city2,m.county as county2,m.address as address2 from cf_user_info as u LEFT JOIN cf_fundation_apply as m on u.id = m.uid LEFT JOIN cf_user_sigen AS s on u.id = s.uid and s.state = 0 where u.state = 0 and u.type = 1 and u.id = ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, id);
		map.put("list", list);
		return map;
	}

	public Map getCompanyDetailByUid(D3biValueObject dvo) {



		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("uid");
		// Agency counterpart for type 2 users, adding company name, business license and
		// apply_money.
		String sql = "SELECT m.email,s.sigen,m.business_license ,u.phone as user_phone ,u.realname ,u.province,u.city,u.county,u.address,m.phone as touch_phone,m.apply_date,m.company_name,m.agency_grade,m.receipt_flag, m.id as mid ,m.company_name,m.business_license,m.apply_money,m.province as province2,m.city as city2,m.county as county2,m.address as address2 from cf_user_info as u LEFT JOIN cf_agency_apply as m on u.id = m.uid LEFT JOIN cf_user_sigen AS s on u.id = s.uid and s.state = 0 where u.state = 0 and u.type = 2 and u.id = ?";
		List list = jtdao.getListByJT(sql, id);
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
		// user_type "1" reads the fundation grade of a type 1 user; any other value reads the
		// agency grade of a type 2 user; both alias it as grade. A null user_type throws
		// NullPointerException.
		if(user_type.equals("1")){
			sql = "SELECT  u.phone,m.fundation_grade as grade,m.receipt_flag from cf_user_info as u LEFT JOIN cf_fundation_apply as m on u.id = m.uid where u.state = 0 and u.type = 1 and u.id = ?";
		}else{
			sql = "SELECT  u.phone,m.agency_grade as grade,m.receipt_flag from cf_user_info as u LEFT JOIN cf_agency_apply as m on u.id = m.uid where u.state = 0 and u.type = 2 and u.id = ?";
		}
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, id);
		map.put("list", list);
		return map;
	}

	public Map getPersonalInformationByFundationId(D3biValueObject dvo) {

		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String id = (String)temp.get("id");
		// Returns uid, the id of the user's state 1 sigen as sid, and the user type for a
		// fundation application id; these are the uid, sid and type that saveUserVerifyExtra
		// reads.
		String sql = "select u.id as uid,s.id as sid,u.type from cf_user_info as u,cf_user_sigen as s ,cf_fundation_apply as f " +
				"where u.id = s.uid and s.state = 1 and f.uid = u.id and f.id = ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, id);
		map.put("list", list);
		return map;
	}

	public Map getCompanyInformationByFundationId(D3biValueObject dvo) {


		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();

		String id = (String)temp.get("id");
		// Agency counterpart returning the same three columns.
		String sql = "select u.id as uid,s.id as sid,u.type from cf_user_info as u,cf_user_sigen as s ,cf_agency_apply as f " +
				"where u.id = s.uid and s.state = 1 and f.uid = u.id and f.id = ?";

		System.out.println(sql);
		List list = jtdao.getListByJT(sql, id);
		map.put("list", list);
		return map;
	}

	public void saveUserVerifyExtra(D3biValueObject dvo) {


		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();

		// Activates a verified applicant: sets its sigen to state "0", creates zeroed money and
		// integral rows for uid, then credits the inviter stored on the sigen. sid must be the
		// sigen's numeric id.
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
			String sql1 = "select apply_money from cf_agency_apply where uid = ?";
			List list1 = jtdao.getListByJT(sql1, uid);
			if(list1!=null && list1.size()>0){
				Map temp_temp = (Map)list1.get(0);
				String apply_money =(String) temp_temp.get("apply_money");
				add_money = Double.parseDouble(apply_money)*0.1;
			}
		}
		// The inviter is the tuid saved on the sigen. If the inviter has no state 0 money row,
		// neither a balance change nor a CF_Tg_Detail record is written.
		String tuid = cu.getTuid();
		String sql = "select id,total_money from cf_user_money where state = 0 and uid = ?";
		List list = jtdao.getListByJT(sql, tuid);
		if(list!=null && list.size()>0){
			Map temp_money = (Map)list.get(0);
			// The id is joined to an empty string so a numeric column value can be parsed;
			// total_money is cast to String, so a non-text value would throw ClassCastException.
			String user_money_id = temp_money.get("id")+"";
			String user_money = (String) temp_money.get("total_money");
			CF_User_Money cum = (CF_User_Money) dao.getBasePojo(Integer.parseInt(user_money_id),CF_User_Money.class);
			// add_money keeps only this credit while total_money accumulates: 500.0 plus 3000.0
			// stores "3500.0".
			Double total_money = add_money+ Double.parseDouble(user_money);
			cum.setTotal_money(total_money+"");
			cum.setAdd_money(add_money+"");
			cum.setAdd_date(new Date(System.currentTimeMillis()));
			dao.saveOrUpdateObj(cum);

			// The detail stores uid as the invitee and tuid as the inviter with the credit and the
			// type, which getUserTgTotal counts per type.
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
		// Lists the state 0 credits where uid was the inviter.
		String sql = "select * from cf_tg_detail where state = 0 and tuid = ?";
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}

	public Map getUserTgTotal(D3biValueObject dvo) {

		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		// One row per inviter: the total money credited plus counts of type 1 and type 2 credits;
		// an inviter with no credits gets an empty list.
		String sql = "SELECT sum(money) as total_money, SUM(case type when 1 then 1 else 0 end ) as total1, sum(case type when 2 then 1 else 0 end ) as total2 from cf_tg_detail where state = 0 and tuid = ? "+
				"GROUP BY tuid" ;
		List list = jtdao.getListByJT(sql, uid);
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
		// Updates the contact fields and super_code; self_code, grade and receipt fields keep
		// their stored values.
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

		// Same scaling as saveAgencyApply: the input is multiplied by 10000 again, so "5" stores
		// "50000.0"; the caller must pass the unscaled amount, not the stored value.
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
		// agency_grade is overwritten from the input even when that key is absent.
		cf.setAgency_grade((String)temp.get("agency_grade"));
		dao.saveOrUpdateObj(cf);
	}

}
