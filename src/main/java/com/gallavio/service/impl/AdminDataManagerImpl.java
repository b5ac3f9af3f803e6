/*
 * Runs the admin-side data work for three areas: merchant profit projects and their claims,
 * merchant and pioneer registration, and agency applications with their orders and balances. Each
 * public method casts the incoming value object to GallavioVO and reads string parameters from its
 * input map. It then either runs a parameterized SQL read through jtdao and returns the rows under
 * keys such as "list", or loads, edits and saves entities through dao. Several readers put their
 * rows into the input map itself, so the caller gets the request parameters back beside the
 * results, while others return a fresh map. State columns written by one method, such as pubstate,
 * union state, sigen state and receipt_flag, are the filters later queries use, so the methods
 * form lifecycles that span calls.
 */
package com.gallavio.service.impl;

import com.d3.bi.appcommon.dao.JdbcTemplateDao;
import com.d3.bi.appcommon.dao.SimpleHbnDao;
import com.d3.bi.basecommon.vo.D3biValueObject;
import com.gallavio.dao.GallavioDao;
import com.gallavio.pojo.Commodity_Management_Good;
import com.gallavio.pojo.Merchants_Integral;
import com.gallavio.pojo.Merchants_Order_Union;
import com.gallavio.pojo.Merchants_Pioneer_Business;
import com.gallavio.pojo.Merchants_Poss;
import com.gallavio.pojo.Merchants_Settlement;
import com.gallavio.pojo.Merchants_User;
import com.gallavio.pojo.SW_Agency_Apply;
import com.gallavio.pojo.SW_Order;
import com.gallavio.pojo.SW_Tg_Detail;
import com.gallavio.pojo.SW_User_Balance;
import com.gallavio.pojo.SW_User_Integral;
import com.gallavio.pojo.SW_User_Money;
import com.gallavio.pojo.SW_User_Sigen;
import com.gallavio.pojo.Tg_Sigen;
import com.gallavio.service.AdminDataManager;
import com.gallavio.util.Md5Util;
import com.gallavio.vo.GallavioVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Its collaborators are supplied through the setters below; methods dereference dao and jtdao
 * without checks, so both must be set before any call.
 */
public class AdminDataManagerImpl implements AdminDataManager {
	private static final Log logger = LogFactory
			.getLog(AdminDataManagerImpl.class);
	/**
	 * Entity access: getBasePojo loads by integer id, and saveObj, saveObjRet and saveOrUpdateObj
	 * write whole entities.
	 */
	private SimpleHbnDao dao;
	/**
	 * SQL access: getListByJT binds its extra arguments to the ? markers in order and returns rows
	 * that this class reads as maps keyed by column name or alias.
	 */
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
	 * Builds a union row from the input parameters. State is fixed at "1" whatever the caller
	 * sends, and both pubdate and downdate are set to now, which is the same state that
	 * updatepubOrder moves a pending row into.
	 */
	@Override
	public void addOrder(D3biValueObject dvo) {
		 Map<String, String> map=new HashMap<String,String>();
		 GallavioVO dcv = (GallavioVO)dvo;
		 map=dcv.getInputMap();
		 String ordername = map.get("ordername");
		 String type = map.get("type");
		 String good = map.get("good");
		 String profit = map.get("profit");
		 String pub_user = map.get("pub_user");
		 String recive_user = map.get("recive_user");
		 String state = map.get(" state");
		 String ordernum = map.get("ordernum");
		 Merchants_Order_Union order = new Merchants_Order_Union();
		 order.setOrdername(ordername);
		 order.setType(type);
		 order.setGood(good);
		 order.setProfit(profit);
		 order.setPub_user(pub_user);
		 order.setRecive_user(recive_user);
		 order.setState("1");
		 order.setOrdernum(ordernum);
		 order.setDowndate(new Date(System.currentTimeMillis()));
		 order.setPubdate(new Date(System.currentTimeMillis()));
		 dao.saveObjRet(order);
	}
	/**
	 *商家商品添加
	 */
	@Override
	public void saveOrder(D3biValueObject dvo) {
		 // Records merchant mid's good gid as claimed by userid in a pending row: state "0",
		 // ordernum "0" and no downdate. getTheSameGood and getMyAllOrder look for rows in this
		 // state, and updatepubOrder later sets them to "1".
		 Map<String, String> map=new HashMap<String,String>();
		 GallavioVO dcv = (GallavioVO)dvo;
		 map=dcv.getInputMap();
		 String userid = map.get("userid");
		 String gid = map.get("gid");
		 String mid = map.get("mid");
		 String profit = map.get("profit");
		 Merchants_Order_Union order = new Merchants_Order_Union();
		 order.setOrdername("");
		 order.setType("1");
		 order.setGood(gid);
		 order.setPub_user(mid);
		 order.setRecive_user(userid);
		 order.setProfit(profit);
		 order.setState("0");
		 order.setOrdernum("0");
		 order.setPubdate(new Date(System.currentTimeMillis()));
         dao.saveObjRet(order);
		
	}
	
	//添加盈利项目 
	@Override
	public void saveFirstorder(D3biValueObject dvo) {
		 // Creates a publisher-side row: pub_user is the caller's own id, recive_user is left
		 // unset, state is "1", and ordername and ordernum are fixed values.
		 Map<String, String> map=new HashMap<String,String>();
		 GallavioVO dcv = (GallavioVO)dvo;
		 map=dcv.getInputMap();
		 String userid = map.get("userid");
		 String good_id = map.get("good_id");
		 String profit = map.get("profit");
				
		 Merchants_Order_Union order = new Merchants_Order_Union();
		 order.setOrdername("haha");
		 order.setType("1");
		 order.setGood(good_id);
		 order.setPub_user(userid);
		 order.setProfit(profit);
		 order.setState("1");
		 order.setOrdernum("0");
		 order.setPubdate(new Date(System.currentTimeMillis()));
		 System.out.println("添加哈哈哦啊");
		 dao.saveObjRet(order);
		
	}
	/**
	 * 撤销项目
	 */
	
	@Override
	public void deleteOrder(D3biValueObject dvo) {
		 Map<String, String> map=new HashMap<String,String>();
		 GallavioVO dcv = (GallavioVO)dvo;
		 map=dcv.getInputMap();
		 String good_id = map.get("good_id");
		
		 // Integer.parseInt throws NumberFormatException when good_id is missing or not numeric,
		 // so nothing is saved in that case.
		 Commodity_Management_Good good = (Commodity_Management_Good)dao.getBasePojo(Integer.parseInt(good_id), Commodity_Management_Good.class);
		
		 // pubstate "0" removes the good from every query here that filters on pubstate 1, such as
		 // getAllOrder, getMyAllOrder and getMyData; good_pubdate is restamped at the same time.
		 good.setPubstate("0");
		 good.setGood_pubdate(new Date(System.currentTimeMillis()));
         dao.saveOrUpdateObj(good);
	}
	
	/**
	 * 获取 盈利项目 列表
	 * */
	@SuppressWarnings({ "unchecked", "unused" })
	@Override
	public Map getNotPubGoods(D3biValueObject dvo) {
		Map map =  new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		map = wvo.getInputMap();
		String userid = (String)map.get("userid");
		String type = (String)map.get("type");
		String sql;
		// type "0" selects the merchant's unpublished goods and any other value selects the
		// published ones; both branches also require status 0. A missing type makes this equals
		// call throw NullPointerException.
		if(type.equals("0")){
			 sql = "select c.id,c.name,c.pice from commodity_management_good c where c.mid=  ?" 
				+ " and c.pubstate=0 and status=0";
		}
		else{
			 sql = "select c.id,c.name,c.pice from commodity_management_good c where c.mid=  ?" 
					+ " and c.pubstate=1 and status=0";
		}
	    System.out.println(sql);
		List list = jtdao.getListByJT(sql, userid);
		// The rows go into the input map itself, so the returned map also still carries userid and
		// type.
		map.put("list", list);
		return map;
	}
	
	/**
	 * 获取所有可抢项目 列表
	 * */
	@SuppressWarnings({ "unchecked" })
	@Override
	public Map getAllOrder(D3biValueObject dvo) {
		Map temp = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map map = wvo.getInputMap();
		String mid=(String)map.get("mid");
		// Lists published goods of other merchants with their store name, and excludes any good
		// that already appears in a union row received by this merchant; mid is bound to both ?
		// markers. Example: merchant 7 sees merchant 9's published good 12 only while no
		// merchants_order_union row has good 12 and recive_user 7.
		String sql = "select mu.storename ,cg.* from commodity_management_good cg ,merchants_user mu  where (cg.mid=mu.id) and (cg.pubstate=1) and cg.mid <> ?" +
				" and cg.id not in (select good from merchants_order_union  where  recive_user = ? )";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mid, mid);
		// The category and brand lists are not narrowed by mid; they cover every good with state
		// 0, status 0 and pubstate 1.
		String sql1 = "select DISTINCT g.id,g.name from commodity_management_good as c,goods_type as g where c.tid = g.id and c.state = 0 and c.`status` = 0 and c.pubstate = 1";
		List list1 = jtdao.getListByJT(sql1);
		String sql2 = "select DISTINCT(c.brand) from commodity_management_good as c where  c.state = 0 and c.status = 0 and c.pubstate = 1";
		List list2 = jtdao.getListByJT(sql2);
		temp.put("good_list", list);
		temp.put("type_list", list1);
		temp.put("brand_list", list2);
		
		return temp;
	}
	/**
	 * 根据商品分类筛选商品
	 * */
	
	@SuppressWarnings({ "unchecked" })
	@Override
	public Map getTypeOrder(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		map = wvo.getInputMap();
		String type=(String)map.get("type");
		System.out.println(type);
		// Filters published goods by category id tid; unlike getAllOrder, it does not exclude the
		// caller's own goods or goods already claimed.
		String sql = "select mu.storename ,cg.* from commodity_management_good cg ,merchants_user mu where (cg.mid=mu.id) and (cg.pubstate=1) and cg.tid= ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, type);
		map.put("good_list", list);
		
		return map;
	}
	/**
	 * 
	 * 根据商品品牌筛选商品
	 * */
	@SuppressWarnings({ "unchecked" })
	@Override
	public Map getBrandOrder(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		map = wvo.getInputMap();
		String type=(String)map.get("type");
		System.out.println(type);
		// The brand value arrives in the "type" parameter and is matched against cg.brand.
		String sql = "select mu.storename ,cg.* from commodity_management_good cg ,merchants_user mu where (cg.mid=mu.id) and (cg.pubstate=1) and cg.brand= ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, type);
		map.put("good_list", list);
		
		return map;
	}
	/**
	 * 撤销抢单时 获取相同商品列表
	 * */
	@SuppressWarnings({ "unchecked" })
	@Override
	public Map getTheSameGood(D3biValueObject dvo) {
		Map temp = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map map = wvo.getInputMap();
		String userid=(String)map.get("userid");
		String gid=(String)map.get("gid");
		String mid=(String)map.get("mid");
		
		// Matches pending rows (state '0') for the exact receiver, publisher and good combination
		// that saveOrder writes, so an empty list means no pending claim exists for that
		// combination.
		String sql = "select * from merchants_order_union where state = '0' and recive_user = ?"
                 + " and pub_user = ?"
			     + " and good = ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, userid, mid, gid);
		temp.put("list", list);
		
		return temp;
	}
	/**
	 * 获取商家抢单
	 * */
	@SuppressWarnings({ "unchecked" })
	@Override
	public Map getMyAllOrder(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		map = wvo.getInputMap();
		String userid = (String)map.get("userid");
		// Joins the receiver's pending union rows to their goods and the publishing store, and
		// drops any whose good is no longer published; newest pubdate comes first. oid is the
		// union row id and gid the good id.
		String sql = "select g.id as gid,g.name,g.pice,g.integral,m.storename,g.profit,o.id as oid  from merchants_user m,commodity_management_good g ,merchants_order_union o  where o.recive_user = ?"
				   +"  and o.good = g.id and g.mid = m.id and o.state=0 and g.pubstate = 1 order by o.pubdate desc";
		System.out.println(sql);
		List list =jtdao.getListByJT(sql, userid);
		map.put("order_union_list", list);
		return map;
	}
	/**
	 * 获取商家项目详情
	 * */
	@SuppressWarnings("unchecked")
	@Override
	public Map getMyData(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		map = wvo.getInputMap();
		String gid = (String) map.get("gid");
		// Returns the good with id gid joined to its store, but only while it is published; an
		// unpublished good gives an empty order_list.
		String sql = "select m.id,m.storename,g.pice,g.name,g.user_num,g.pubstate,g.good_pubdate,g.total_money,g.profit from merchants_user m,commodity_management_good g  where  g.id= ?"
				   + " and  g.mid = m.id  and g.pubstate=1 ";
		System.out.println(sql);
		List list =jtdao.getListByJT(sql, gid);
		map.put("order_list", list);
		return map;
	}
	/**
	 * 撤销项目  
	 * 
	 * */
	@Override
	public void CancelGood(D3biValueObject dvo) {
		 Map<String, String> map=new HashMap<String,String>();
		 GallavioVO dcv = (GallavioVO)dvo;
		 map=dcv.getInputMap();
		 String good_id = map.get("good_id");
		 // Has the same effect as deleteOrder: the good is unpublished and good_pubdate restamped.
		 // Unlike updateGoodsPubstate, no owner comparison is made.
		 Commodity_Management_Good good = (Commodity_Management_Good)dao.getBasePojo(Integer.parseInt(good_id), Commodity_Management_Good.class);
		 good.setPubstate("0");
		 good.setGood_pubdate(new Date(System.currentTimeMillis()));
         dao.saveOrUpdateObj(good);
	}
	/**
	 * 上架盈利项目 ,
	 * */
	@Override
	public void updatepubGood(D3biValueObject dvo) {
		 Map<String, String> map=new HashMap<String,String>();
		 GallavioVO dcv = (GallavioVO)dvo;
		 map=dcv.getInputMap();
		 String good_id = map.get("good_id");
		 String profit = map.get("profit");
		 String userid = map.get("userid");
		 
		 // Loading happens before the owner check, so a bad good_id fails here even for a caller
		 // who is not the owner.
		 Commodity_Management_Good good = (Commodity_Management_Good)dao.getBasePojo(Integer.parseInt(good_id), Commodity_Management_Good.class);
		 String mid = good.getMid();
		 // The update applies only when userid equals the good's owner mid; otherwise the method
		 // returns without saving and without an error. Republishing resets user_num and
		 // total_money to "0", so the count kept by updateGoods starts over.
		 if(userid != null && userid.equals(mid)){
		  good.setPubstate("1");
		  good.setProfit(profit);
		  good.setUser_num("0");
		  good.setTotal_money("0");
		  good.setGood_pubdate(new Date(System.currentTimeMillis()));
          dao.saveOrUpdateObj(good);
		 }
		 
	}
	
	/**
	 * 抢单功能更新
	 * */
	@Override
	public void updatepubOrder(D3biValueObject dvo) {
		 Map<String, String> map=new HashMap<String,String>();
		 GallavioVO dcv = (GallavioVO)dvo;
		 map=dcv.getInputMap();
		 String order_id = map.get("order_id");
		 String mid = map.get("mid");
		 
		 // A missing or non-numeric order_id throws NumberFormatException before the ownership
		 // check.
		 Merchants_Order_Union order = (Merchants_Order_Union)dao.getBasePojo(Integer.parseInt(order_id), Merchants_Order_Union.class);
		 String mmid = order.getRecive_user();
		 // Only the receiving merchant completes its own row: when mid matches recive_user, state
		 // becomes "1" and downdate is stamped. A null mid throws NullPointerException on this
		 // equals call.
		 if(mid.equals(mmid)){
		  order.setState("1");
		  order.setDowndate(new Date(System.currentTimeMillis()));
		  dao.saveOrUpdateObj(order);
		 }
		 
	}
	
	/**
	 * 抢单时 项目表 更新
	 * */
	@Override
	public void updateGoods(D3biValueObject dvo) {
		 Map<String, String> map=new HashMap<String,String>();
		 GallavioVO dcv = (GallavioVO)dvo;
		 map=dcv.getInputMap();
		 String good_id = map.get("gid");
		 System.out.println(good_id);
		 // gid is trimmed before parsing, so surrounding spaces are tolerated, but a null gid
		 // throws NullPointerException.
		 Commodity_Management_Good good = (Commodity_Management_Good)dao.getBasePojo(Integer.parseInt(good_id.trim()), Commodity_Management_Good.class);
		 //更新人数
		 String usernum = good.getUser_num();
		 // user_num is stored as text: null or empty starts the count at 1, and otherwise the
		 // value is parsed and incremented, e.g. "4" becomes "5". A non-numeric value throws
		 // NumberFormatException before anything is saved.
		 Integer a;
		 if( usernum != null && !usernum.equals("")){
			 a = Integer.parseInt(usernum);
			 a = a+1;
		 }else{
			 a = 1;
		 }
		 usernum = a.toString();
		 good.setUser_num(usernum);
		 dao.saveOrUpdateObj(good);
		 
	}
	
	/**
	 * 获取蜂窝金额
	 * */
	@SuppressWarnings("unchecked")
	@Override
	public Map getHivepop(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		map = wvo.getInputMap();
		String userid = (String)map.get("userid");
		// Returns every fc_hivefenrun row credited to this tgmid whose mid is not empty.
		String sql = "select * from fc_hivefenrun  where mid <> '' and tgmid =?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, userid);
		map.put("list", list);
		return map;
	}
	/**
	 * 获取用户的手机号
	 * 
	 * */
	@SuppressWarnings("unchecked")
	@Override
	public Map getUser(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		map = wvo.getInputMap();
		String userid = (String)map.get("userid");
		// Only the mobile column is selected; the rows go back under "userlist" inside the input
		// map.
		String sql = "select mobile from merchants_user where id = ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, userid);
		map.put("userlist", list);
		return map;
	}
	
	/**
	 * 获取 蜂窝 盈利明细
	 * */
	@SuppressWarnings("unchecked")
	@Override
	public Map getIntegral(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		map = wvo.getInputMap();
		String mid = (String)map.get("mid");
		// Joins the merchant's integral rows to its bank card rows on mid, both in state 0, so
		// nothing comes back when either side is missing or inactive.
		String sql = "select a.id as aid,a.integral,a.add_date,a.add_integral,b.card,b.bankno,b.realname,b.identity,b.pay_password,b.countnum,b.counydate,b.id as bid from merchants_integral as a,merchants_bankcard as b where a.state = 0 and b.state=0 and a.mid = b.mid and a.mid = ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map updateIntegral(D3biValueObject dvo) {
		return null;
	}
	/**
	 * 获取用户分润
	 * */
	@SuppressWarnings("unchecked")
	@Override
	public Map getHiveFenrun(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		map = wvo.getInputMap();
		String mid = (String)map.get("mid");
		String tgmid = (String)map.get("tgmid");
		// Same query as getFenrenTotalByMid. A sum() without GROUP BY yields one row even when
		// nothing matches, with integral null in that case, so callers get a one-element list, not
		// an empty one.
		String sql = "select sum(integral) as integral from fc_hivefenrun where mid = ?"
				   + " and tgmid =?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mid, tgmid);
		Map temp = new HashMap();
		temp.put("list", list);
		return temp;
	}
	/**
	 * 商家抢单状态撤销
	 * */
	@Override
	public void updateGoodsPubstate(D3biValueObject dvo) {
		 Map<String, String> map=new HashMap<String,String>();
		 GallavioVO dcv = (GallavioVO)dvo;
		 map=dcv.getInputMap();
		 String gid = map.get("gid");
		 String mid = map.get("mid");
		 Commodity_Management_Good good = (Commodity_Management_Good)dao.getBasePojo(Integer.parseInt(gid.trim()), Commodity_Management_Good.class);
		 String mmid = good.getMid();
		 // Unpublishes only when mid equals the good's owner. gid is trimmed before parsing, and
		 // pubstate is the only field changed, so good_pubdate keeps its old value, unlike
		 // CancelGood.
		 if(mid.equals(mmid)){
			 good.setPubstate("0");
			 dao.saveOrUpdateObj(good);
		 }
	}
	
	
	/**
	 * 根据商家MID 推广码获取商家列表
	 * @param dvo
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map getMerchantsSpreadIdByMid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String mid = (String)temp.get("mid");
		// Here mid is the referrer column of merchants_user, the one saveMerchantsUserInfo fills,
		// so this lists active merchants registered under the given merchant; mobile comes back
		// under the alias phone.
		String sql = "select id,storename,logo,storephone,note,mid,sysdate,mobile as phone from merchants_user where mid = ?"
			 +" and state = 0";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}

	/**
	 * 根据商家MID 推广码获取用户列表
	 * @param dvo
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map getUserSpreadIdByMid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String mid = (String)temp.get("mid");
		// Does the same for user_info rows, joined to user_basicinfo for the portrait; regdate is
		// aliased sysdate so both lists share that column name.
		String sql = "select a.id as id,a.mid as mid,a.phone as phone,a.regdate as sysdate,b.portrait as portrait from user_info as a ,user_basicinfo as b where a.mid = ?"
			 +" and a.state = 0 and b.uid = a.id";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
	}
	
	/**
	 * 根据用户UID 推广码获取用户列表
	 * @param dvo
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map getUserSpreadIdByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		// Filters on user_info.uid rather than mid; the rest of the query matches
		// getUserSpreadIdByMid.
		String sql = "select a.id as id,a.mid as mid,a.phone as phone,a.regdate as sysdate,b.portrait as portrait from user_info as a ,user_basicinfo as b where a.uid = ?"
			 +" and a.state = 0 and b.uid = a.id";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}
	
	/**
	 * 根据商家MID查询推广分润 总额
	 * @param dvo
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map getFenrenTotalByMid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String mid = (String)temp.get("mid");
		String tgmid = (String)temp.get("tgmid");
		String sql = "select sum(integral) as integral from fc_hivefenrun where mid =?"
			 +" and tgmid= ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, mid, tgmid);
		map.put("list", list);
		return map;
	}
	
	/**
	 * 根据用户UID查询推广分润 总额
	 * @param dvo
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map getFenrenTotalByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		String tgmid = (String)temp.get("tgmid");
		// Matches on uid rather than mid; as with the other sums, no match still gives one row
		// with a null integral.
		String sql = "select sum(integral) as integral from fc_hivefenrun where uid =?"
			 +" and tgmid= ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, uid, tgmid);
		map.put("list", list);
		return map;
	}
	
	/**
	 * 判断商家MOBILE是否存在
	 * @param dvo
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map getMerchantsUserList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		map = wvo.getInputMap();
		String mobile = (String)map.get("mobile");
		// An empty list means no merchant uses this mobile; the rows go into the input map under
		// "list".
		String sql = "select * from  merchants_user where mobile = ?";
		List list = jtdao.getListByJT(sql, mobile);
		map.put("list", list);
		return map;
	}
	
	/**
	 * Registers a merchant and then creates its companion rows in order: a promotion sigen, a
	 * settlement row, an integral row and, for type "2" only, a POS settings row. Each companion
	 * is keyed by the new user's id, so the user must be saved first. dcv is returned carrying
	 * that id as its number.
	 */
	@Override
	public GallavioVO saveMerchantsUserInfo(D3biValueObject dvo) {
		 Map<String, String> map=new HashMap<String,String>();
		 GallavioVO dcv = (GallavioVO)dvo;
		 map=dcv.getInputMap();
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
		 // Image fields are set only when non-empty, so absent uploads leave those fields
		 // untouched.
		 if(logo != null && logo.length()>0){
			 mu.setLogo(logo);
		 }
		 if(enterpriseimg != null && enterpriseimg.length()>0){
			 mu.setEnterpriseimg(enterpriseimg);
		 }
		 if(enterpriseimg2 != null && enterpriseimg2.length()>0){
			 mu.setEnterpriseimg2(enterpriseimg2);
		 }
		 if(enterpriseimg3 != null && enterpriseimg3.length()>0){
			 mu.setEnterpriseimg3(enterpriseimg3);
		 }
		 if(enterpriseimg4 != null && enterpriseimg4.length()>0){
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
		 // For type "2" the mobile becomes the username and the username parameter is ignored; the
		 // type itself is stored as channel.
		 if("2".equals(type)){
			 mu.setUsername(mobile);
		 }else{
			 mu.setUsername(username);
		 }
		 
		 mu.setState("0");
		 mu.setNote(note);
		 // mid and tmid are written only when present and non-empty; mid is the column
		 // getMerchantsSpreadIdByMid searches on.
		 String mid = map.get("mid");
		 if(mid != null && !mid.equals("")){
			   mu.setMid(mid);
		 }
		 String tmid = map.get("tmid");
		 if(tmid != null && !tmid.equals("")){
			   mu.setTmid(tmid);
		 }
		 mu.setStorephone(storephone);
		 mu.setSysdate(new Date(System.currentTimeMillis()));
		 // mu.getId() is read right after this save and used for every later row, so those rows
		 // depend on this save having set the id.
		 dao.saveObjRet(mu);
		 
		dcv.setNumber(mu.getId());
		
		
		// The sigen is the first 8 characters of the MD5 of "m_" plus the id, lowercased; for id
		// 37 the hashed input is "m_37".
		String temp = Md5Util.MD5("m_" + mu.getId());
		
		//推广码
		Tg_Sigen ts = new Tg_Sigen();
		ts.setMid(mu.getId() + "");
		ts.setSigen(temp.substring(0, 8).toLowerCase());
		ts.setState("1");
		dao.saveObjRet(ts);
		
		//商家结算
		Merchants_Settlement m = new Merchants_Settlement();
		m.setMoney("0");
		m.setMid(mu.getId() + "");
		// Settlement and integral rows both start at "0" and take state "0" for type "2", "1" for
		// any other type.
		if("2".equals(type)){
			 m.setState("0");
		}else{
			 m.setState("1");
		}
		
		m.setSysdate(new Date(System.currentTimeMillis()));
		dao.saveObjRet(m);
		
		//商家蜂窝统计
		Merchants_Integral mi = new Merchants_Integral();
		mi.setMid(mu.getId() + "");
		mi.setIntegral("0");
		mi.setSysdate(new Date(System.currentTimeMillis()));
		mi.setAdd_date(new Date(System.currentTimeMillis()));
		mi.setAdd_integral("0");
		if("2".equals(type)){
			 mi.setState("0");
		}else{
			 mi.setState("1");
		}
		dao.saveObjRet(mi);
		
		if("2".equals(type)){
			Merchants_Poss mp = new Merchants_Poss();
			mp.setMid(mu.getId() + "");
			mp.setMrebatediscount("0.2");
			mp.setOriginaldiscount("0.8");
			mp.setPointsdeduction("0.2");
			mp.setPosdiscount("0.9");
			// posnumber appends the id to a fixed prefix, e.g. id 37 gives "10002537"; the
			// discount and profit fields are fixed strings.
			mp.setPosnumber("100025"+mu.getId());
			mp.setState("0");
			mp.setSysdate(new Date(System.currentTimeMillis()));
			mp.setUrebatediscount("0.2");
			mp.setPtprofits("0.6");
			mp.setNurebatediscount("0.3");
			dao.saveObjRet(mp);
		}
		return dcv;
	}

	@Override
	public GallavioVO updateRetrievePassword(D3biValueObject dvo) {
		 Map<String, String> map=new HashMap<String,String>();
		 GallavioVO dcv = (GallavioVO)dvo;
		 map=dcv.getInputMap();
		 String id = map.get("id");
		 // Overwrites login_password with the password parameter as passed and restamps sysdate; a
		 // missing or non-numeric id throws NumberFormatException before anything changes.
		 Merchants_User mc = (Merchants_User)dao.getBasePojo(Integer.parseInt(id), Merchants_User.class);
         mc.setLogin_password(map.get("password"));
         mc.setSysdate(new Date(System.currentTimeMillis()));
         dao.saveOrUpdateObj(mc);
		 return dcv;
	}
	
	/**
	 * 判断商家是否存在合作人
	 * @param dvo
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map getMerchantsSigen(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		map = wvo.getInputMap();
		String mid = (String)map.get("mid");
		String sigen = (String)map.get("sigen");
		// Both mid and sigen must match a row in state '1'; the rows go into the input map.
		String sql = "select * from  merchants_pioneer_sigen where state = '1' and mid = ? and sigen = ?";
		List list = jtdao.getListByJT(sql, mid, sigen);
		map.put("list", list);
		return map;
	}
	
	/**
	 * 创业商家合作申请流程开启
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	@Override
	public GallavioVO savePionnerBusiness(D3biValueObject dvo) {
		 GallavioVO dcv = (GallavioVO)dvo;
		 Map<String, String> map=new HashMap<String,String>();
		 map=dcv.getInputMap();
		 // ppid is stored as the caller passes it; getMerchantsPpioneerId is the method here that
		 // computes one.
		 String mid = map.get("mid");
		 String pid = map.get("pid");
		 String ppid = map.get("ppid");
		 String apply_money = map.get("apply_money");
		 String apply_type = map.get("apply_type");
		 String ordernumber = map.get("ordernumber");
		 String mobile = map.get("mobile");
		 //保存申请信息
		 Merchants_Pioneer_Business pioneer = new Merchants_Pioneer_Business();
		 pioneer.setMid(mid);
		 pioneer.setPid(pid);
		 pioneer.setPpid(ppid);
		 pioneer.setPrice(apply_money);
		 pioneer.setApply_date(new Date(System.currentTimeMillis()));
		 pioneer.setOrdernumber(ordernumber);
		 //申请信息默认 未注册手机用户 未支付
		 pioneer.setState("1");
		 pioneer.setApply_type(apply_type);
		 pioneer.setMobile(mobile);
		 // Uses saveObj and does not read a generated id; dcv goes back unchanged.
		 dao.saveObj(pioneer);
		 return dcv;
	}
	
	
	/**
	 * 递归调用  下三级 用户
	 * @param pid
	 * @param number
	 * @param mids
	 */
	@SuppressWarnings("unused")
	private String getUser(String pid,int number,String mids){
		  
		 // Takes the first row returned in state 0 whose pid is the given id and moves to that
		 // row's mid. Reaching mids returns mids; finding no row returns "". number counts steps,
		 // so at most three lookups happen before it reaches 3 and returns "". Example: rows A to
		 // B and B to C with mids C: the first lookup finds B and sets number to 1, and the second
		 // finds C and returns C.
		 String sql = "select mid,sigen from merchants_pioneer_sigen where state = 0 and pid = '"
			 +pid
			 +"'";
		 List list = jtdao.getListByJT(sql);
		 if(list != null && list.size() > 0){
			 Map map;
			 map = (Map)list.get(0);
			 String mid = (String)map.get("mid");
			
			 //判断是否相同则返回  说明邀请人与此人是同一人
			 if(mids.equals(mid)){
					return mids;
			 }
			  
			 number++;
			 System.out.println("number="+number);
			 if(number < 3){
				 return getUser(mid,number,mids); 
			 }else{
				 return "";
			 }
			 
		  } else{
			  return "";
		  }
	}
	
	/**
	 * 获取商家创业用户 邀请码
	 * @param dvo
	 * @return
	 */
	@SuppressWarnings({ "unchecked"})
	@Override
	public Map getMerchantsPioneerSingen(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO dcv = (GallavioVO)dvo;
		Map temp = dcv.getInputMap();
		String sigen = (String)temp.get("sigen");
		// Looks up a pioneer sigen in state 0; only the sigen value, not the SQL, is printed.
		String sql = "select * from merchants_pioneer_sigen where state = 0 and sigen = ?";
		System.out.println(sigen);
		List list = jtdao.getListByJT(sql, sigen);
		map.put("list", list);
		return map;
	}
	/**
	 * 获取 无限 三级上线 用户id
	 * @param dvo
	 * @return
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	@Override
	public String getMerchantsPpioneerId(D3biValueObject dvo) {
		// Returns the mid that owns psigen when getUser's walk, starting from the mid that owns
		// sigen, reaches it; otherwise it returns "".
		String ppid = "";
		Map map = new HashMap();
		GallavioVO dcv = (GallavioVO)dvo;
		Map temp = dcv.getInputMap();
		String sigen = (String)temp.get("sigen");
		String psigen = (String)temp.get("psigen");
		String mids = "";
		//先判断邀请码是否有效
		String sql = "select mid from merchants_pioneer_sigen where state = 0 and sigen = ?";
		List list = jtdao.getListByJT(sql, psigen);
		if(list != null && list.size() > 0){
			Map maptt;
			maptt = (Map)list.get(0);
			String mid = (String)maptt.get("mid");
			mids = mid;
		}
		
		int number = 0;
		//验证此用户是否存在 合作用户
		String sql1 = "select mid from merchants_pioneer_sigen where state = 0 and sigen = ?";
		List list1 = jtdao.getListByJT(sql1, sigen);
		// If sigen has no owner, the walk never runs and ppid stays ""; only the first row of each
		// lookup is used.
		if(list1 != null && list1.size() > 0){
			 Map maptt;
			 maptt = (Map)list1.get(0);
			 String mid = (String)maptt.get("mid");
			 String getid = getUser(mid,number,mids);
			 if(getid != null && !"".equals(getid)){
				 ppid = mids;
			 }else{
				 ppid = "";
			 }
		}
		return ppid;
	}
	/**
	 * 获取商家出商家的手机号
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map getMobile(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO dcv = (GallavioVO)dvo;
		Map temp = dcv.getInputMap();
		String mid = (String)temp.get("mid");
		// Same query as the public getUser, but returned in a fresh map under "list".
		String sql = "select mobile from merchants_user where id=?";
		List list = jtdao.getListByJT(sql, mid);
		map.put("list", list);
		return map;
		
	}
	
	/**
	 * 判断商家ordernumber是否存在
	 * @param dvo
	 * @return
	 */
	@SuppressWarnings({ "unchecked"})
	@Override
	public Map getMerchantsOrderno(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		map = wvo.getInputMap();
		String orderno = (String)map.get("orderno");
		String sigen = (String)map.get("sigen");
		// Matches business applications by ordernumber in state '1', the state savePionnerBusiness
		// writes.
		String sql = "select * from  merchants_pioneer_business where state = '1' and ordernumber = ?";
		List list = jtdao.getListByJT(sql, orderno);
		map.put("list", list);
		return map;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map getBusinessExplainByMid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO dcv = (GallavioVO)dvo;
		Map temp = dcv.getInputMap();
		String mid = (String)temp.get("mid");
		
		// list1 joins position, sigen in state 0 and totals on the same mid, so a merchant missing
		// any of the three gets no row.
		String sql1 = "select b.total,b.balance,b.frozen,a.sigen,p.position_type from merchants_pioneer_position as p,merchants_pioneer_sigen as a ,merchants_pioneer_total as b "
		 +" where a.mid = p.mid and a.state = 0 and a.mid = b.mid and a.mid = ?";
		System.out.println(sql1);
		List list1 = jtdao.getListByJT(sql1, mid);
		
		// list2 joins totals to the merchant's sigen and then to the bank card of that sigen's
		// pid, so realname is the name on the pid's card. money adds the manager, position and
		// recommend balances summed over the matched rows.
		String sql2 = "select a.mid,a.total,a.count,c.realname,a.total_recommend,a.total_manager_first,a.total_manager_second,a.total_manager_three,a.frozen,a.total_position,a.sum_bonus,a.balance,sum(a.balance_manager)+sum(a.balance_position)+sum(a.balance_recommend) as money, a.count_first as count_first,a.count_second as count_second,a.count_three as count_three, a.total_recommend_first as total_recommend_first,a.total_recommend_second as total_recommend_second,a.total_recommend_three as total_recommend_three, a.total_manager_first+a.total_manager_second+a.total_manager_three as recommends from merchants_pioneer_total as a inner join merchants_pioneer_sigen as b on a.mid=b.mid inner join merchants_bankcard as c on b.pid = c.mid where a.mid = ?";
		List list2 = jtdao.getListByJT(sql2, mid);
		System.out.println(sql2);
		map.put("list1", list1); 
		map.put("list2", list2); 
		return map;
	}
	

	/**
	 * 根据商家MID和trade_type获取业绩提成明细
	 * @param dvo
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map getBusinessDetailsByTradeType(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO dcv = (GallavioVO)dvo;
		Map temp = dcv.getInputMap();
		String mid = (String)temp.get("mid");
		String trade_type = (String)temp.get("tradeType");
		// Binding order is trade_type then mid, matching the two ? markers, and the input key is
		// "tradeType". Records join the application and user of a.tid, both record and application
		// must be in state 0, and the newest trade_date comes first.
		String sql = "select a.*,b.price,c.username,c.mobile from merchants_pioneer_record as a, merchants_pioneer_business as b ,merchants_user as c where a.trade_type = ?"
			 +" and a.tid = c.id  and a.tid = b.mid and b.state = 0 and a.state = 0 and a.mid = ? "
			 +"order by a.trade_date desc";
		List list = jtdao.getListByJT(sql, trade_type, mid);
		System.out.println(sql);
		map.put("list", list);
		return map;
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
		// Returns limit rows in state '0' for one agency grade.
		String sql = "select * from sw_applay_limit where state = '0' and agency_grade = ?";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql, agency_grade);
		map.put("list", list);
		return map;
	}

	@Override
	public Map getUserIdBySigen(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String sigen = (String)temp.get("sigen");
		// Only sigens in state '0' match. saveSW_Agency_Apply writes them as "1" and
		// saveUserVerifyExtra switches them to "0", so a code resolves here only after that step.
		String sql = "select * from  sw_user_sigen where state = '0' and sigen = ?";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql, sigen);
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
		// New applications start with receipt_flag "1", the value getApplayInfoByUid looks for,
		// and state "0".
		ap.setReceipt_flag("1");
		ap.setApply_date(new Date());
		ap.setSelf_code(self_code);
		ap.setSuper_code(super_code);
		ap.setPhone(phone);
		ap.setState("0");
		
		dao.saveObj(ap);
		
		// 用手机号MD5的前8位作为sigen
		SW_User_Sigen ss = new SW_User_Sigen();
		// Unlike the merchant sigen, this 8-character prefix is not lowercased, and it is saved in
		// state "1", so getUserIdBySigen will not find it yet.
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
		// Returns the cf_user_info row with this id while it is in state '0'.
		String sql = "select * from cf_user_info where state = '0' and id = ?";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql, uid);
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
		// Returns every active application of this uid, whatever its receipt_flag.
		String sql = "select * from  sw_agency_apply where state = '0' and uid = ?";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql, uid);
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
		String sql = "select * from  sw_sales_target where state = '0' and agency_grade = ?";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql, agency_grade);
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
		// Joins each application to the applicant's cf_user_info row for user_type and realname,
		// filtered by the given receipt_flag.
		String sql = "select s.*,u.type as user_type, u.realname as realname from  sw_agency_apply as s,cf_user_info as u where s.state = 0 and u.state = '0' and u.id = s.uid and s.receipt_flag = ?";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql, receipt_flag);
		map.put("list", list);
		return map;
	}

	@Override
	public Map getApplayInfoByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		// The inner select narrows cf_user_info to the one active uid and renames its phone,
		// province, city and address, so they don't clash with the application's columns in s.*;
		// only applications with receipt_flag '1' are returned.
		String sql = "select s.*,u.* "+
					 "from sw_agency_apply as s, "+
					 		"(select u.id ,u.phone as account,u.type,u.realname,u.regdate,u.province as uprovince , u.city as ucity,u.address as uaddress "+
							 		"from cf_user_info as u "+
							 		"where u.id =? and u.state='0') as u "+
					"where s.state='0' and "+ 
					" u.id = s.uid and s.receipt_flag = '1'; ";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql, uid);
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
		// cf_user_info is joined twice: c is the applicant and b the referrer named by s.tuid,
		// whose realname comes back as name.
		String sql = "select c.*,b.realname as name from cf_user_info as c ,cf_user_info as b,sw_agency_apply as s where b.id = s.tuid and s.uid=? and c.id = s.uid and c.state='0' and s.state='0'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql, uid);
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
		// Sets receipt_flag to whatever the caller passes, and also writes a fixed receipt text,
		// verify_date set to now and the reviewer id receipt_uid.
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
		// Returns the balance with the four price tiers for the user's agency grade, only when the
		// application has receipt_flag 2 and all three rows are in state 0; bid is the
		// sw_user_balance id.
		String sql = "select b.id as bid,s.agency_grade,b.balance,g.price1,g.price2,g.price3,g.price4 "+ 
					"from sw_agency_apply as s,sw_user_balance as b,goods_price_grade as g "+
					"where b.state = 0 and "+
					"s.receipt_flag = 2 and s.state = 0 and g.state = 0 and "+
					"s.uid = b.uid and s.agency_grade = g.agency_grade and "+ 
					"b.uid = ?";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}

	@Override
	public Map getGoodsList(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		// Reads no parameters; lists every sw_goods row in state '0'.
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
		// The four goods ids are fixed as "1" to "4" and paired with num1 to num4; totalprice and
		// status are stored as given, so the total is not recomputed here.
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
		// Finds the balance row by uid; when there is none, the method changes nothing.
		String sql = "select id from sw_user_balance where uid = ?";
		List list = jtdao.getListByJT(sql, uid);
		if(list!=null && list.size()>0){
			Map balance_map =(Map)list.get(0);
			// Concatenating with "" turns whatever type the id column comes back as into a string
			// for parseInt.
			String id = ""+balance_map.get("id");
			String totalprice = (String)temp.get("totalprice");
			SW_User_Balance sb = (SW_User_Balance) dao.getBasePojo(Integer.parseInt(id), SW_User_Balance.class);
			String balance = sb.getBalance();
			// Subtracts totalprice from the stored balance as doubles and writes the result back
			// as text, e.g. balance "500" and totalprice "120" give "380.0". A larger totalprice
			// gives a negative balance, and a null or non-numeric value throws before the save.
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
		// Sets the order's status by primary key to the given value; no other field changes.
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
		// Only orders of users whose application has receipt_flag 2 appear, each with realname and
		// agency_grade; a user with several such applications gets each order once per
		// application.
		String sql = "select s.*,u.realname,m.agency_grade from sw_order as s,cf_user_info as u,sw_agency_apply as m where m.uid = s.uid and m.receipt_flag = 2 and s.uid = u.id and s.state = 0 and u.state = 0 and u.id = ?";
		List list = jtdao.getListByJT(sql, uid);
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
		// id is the application id. The row links it to the applicant, the sigen still in state 1
		// and the application money, giving the uid, sid, type and money that saveUserVerifyExtra
		// reads.
		String sql = "select u.id as uid,s.id as sid,u.type,w.money from cf_user_info as u,sw_user_sigen as s ,sw_agency_apply as w  where u.id = s.uid and s.state = 1 and w.uid = u.id and w.id = ?";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql, id);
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
		// The starting balance is 70% of the application money, e.g. money "1000" gives "700.0"; a
		// null or non-numeric money throws before any write.
		Double start_money = Double.parseDouble(money)*0.7;
		String type = (String) temp.get("type");
		// Enabling the sigen (state "0") makes it resolvable by getUserIdBySigen; it is loaded
		// first because its tuid names the referrer used below.
		SW_User_Sigen cu = (SW_User_Sigen) dao.getBasePojo(Integer.parseInt(sid), SW_User_Sigen.class);
		cu.setState("0");
		dao.saveOrUpdateObj(cu);
		
		// The money and integral accounts both start at zero for the new user.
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
		
		// The referrer's rebate is 10% of the money, e.g. 1000 gives 100.0, added to their
		// total_money, so "50" becomes "150.0"; add_money keeps only the latest rebate. When the
		// referrer has no money row in state 0, no rebate and no detail record are written.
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
			
			// Logs the rebate with the applicant uid, the referrer tuid and the caller's type.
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
		// Lists every applicant with receipt_flag '2' along with realname, agency grade and
		// balance, with all three rows in state '0'.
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
		// Uses the same join as getUserOrderListByUid without the user filter, so it covers orders
		// of every user with an application at receipt_flag 2.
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
		// All three parameters must match, so this narrows to the order with this id, and only if
		// it belongs to uid and has this status.
		String sql = "select s.*,u.realname from sw_order as s,cf_user_info as u where s.uid = u.id and s.state = 0 and u.state = 0"+ 
					" and u.id = ? and s.status = ? and s.id = ?";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql, uid, status, id);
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
		// uid comes back as pid, and only active applications with receipt_flag '2' are included.
		String sql = "select uid as pid, agency_grade,province,city, county, address,email,phone,money,id from sw_agency_apply where uid=? and state='0' and receipt_flag='2'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql, uid);
		map.put("list", list);
		return map;
	}

	@Override
	public Map getUserListByUid(D3biValueObject dvo) {
		Map map = new HashMap();
		GallavioVO wvo = (GallavioVO)dvo;
		Map temp = wvo.getInputMap();
		String uid = (String)temp.get("uid");
		// Adds the user's sigen to each application with receipt_flag '2'; the sigen join has no
		// state filter, so it matches the code before and after saveUserVerifyExtra.
		String sql = "select c.phone as acount, c.id as pid ,c.regdate,s.* ,g.sigen from cf_user_info as c, sw_agency_apply as s, sw_user_sigen as g "
				+ "where s.uid = c.id and g.uid=s.uid and s.uid=? and c.state='0' and s.state='0' and receipt_flag='2'";
		System.out.println("sql==================="+sql);
		List list = jtdao.getListByJT(sql, uid);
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
		// Each editable field is set from its own parameter, so a parameter left out is passed as
		// null; receipt_flag, state and the codes are not touched.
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
