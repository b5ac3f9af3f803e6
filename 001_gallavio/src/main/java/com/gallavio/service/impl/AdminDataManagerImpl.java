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

public class AdminDataManagerImpl implements AdminDataManager {
	private static final Log logger = LogFactory
			.getLog(AdminDataManagerImpl.class);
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
		 Map<String, String> map=new HashMap<String,String>();
		 GallavioVO dcv = (GallavioVO)dvo;
		 map=dcv.getInputMap();
		 String userid = map.get("userid");
		 String orderid = map.get("good_id");
		 String profit = map.get("profit");
				
		 Merchants_Order_Union order = new Merchants_Order_Union();
		 order.setOrdername("haha");
		 order.setType("1");
		 order.setGood(orderid);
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
		
		 Commodity_Management_Good good = (Commodity_Management_Good)dao.getBasePojo(Integer.parseInt(good_id), Commodity_Management_Good.class);
		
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
		if(type.equals("0")){
			 sql = "select c.id,c.name,c.pice from commodity_management_good c where c.mid=  '" 
				+ userid 
				+ "' and c.pubstate=0 and status=0";
		}
		else{
			 sql = "select c.id,c.name,c.pice from commodity_management_good c where c.mid=  '" 
					+ userid 
					+ "' and c.pubstate=1 and status=0";
		}
	    System.out.println(sql);
		List list = jtdao.getListByJT(sql);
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
		String sql = "select mu.storename ,cg.* from commodity_management_good cg ,merchants_user mu  where (cg.mid=mu.id) and (cg.pubstate=1) and cg.mid <> "+ mid +
				" and cg.id not in (select good from merchants_order_union  where  recive_user = "+mid+" )";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
		String sql1 = "select DISTINCT(g.name) from commodity_management_good as c,goods_type as g where c.tid = g.id and c.state = 0 and c.`status` = 0 and c.pubstate = 1";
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
		String sql = "select mu.storename ,cg.* from commodity_management_good cg ,merchants_user mu where (cg.mid=mu.id) and (cg.pubstate=1) and cg.tid= '"
                 + type
			     +"'";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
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
		String sql = "select mu.storename ,cg.* from commodity_management_good cg ,merchants_user mu where (cg.mid=mu.id) and (cg.pubstate=1) and cg.brand= '"
                 + type
			     + "'";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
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
		
		String sql = "select * from merchants_order_union where state = '0' and recive_user = '"
                 + userid
                 + "' and pub_user = '"
                 + mid
			     + "' and good = '"
			     +gid
			     +"'";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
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
		String sql = "select g.id as gid,g.name,g.pice,g.integral,m.storename,g.profit,o.id as oid  from merchants_user m,commodity_management_good g ,merchants_order_union o  where o.recive_user = '"
				   + userid
				   +"'  and o.good = g.id and g.mid = m.id and o.state=0 and g.pubstate = 1 order by o.pubdate desc";
		System.out.println(sql);
		List list =jtdao.getListByJT(sql);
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
		String sql = "select m.id,m.storename,g.pice,g.name,g.user_num,g.pubstate,g.good_pubdate,g.total_money,g.profit from merchants_user m,commodity_management_good g  where  g.id= '"
				   + gid
				   + "' and  g.mid = m.id  and g.pubstate=1 ";
		System.out.println(sql);
		List list =jtdao.getListByJT(sql);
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
		 
		 Commodity_Management_Good good = (Commodity_Management_Good)dao.getBasePojo(Integer.parseInt(good_id), Commodity_Management_Good.class);
		 String mid = good.getMid();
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
		 
		 Merchants_Order_Union order = (Merchants_Order_Union)dao.getBasePojo(Integer.parseInt(order_id), Merchants_Order_Union.class);
		 String mmid = order.getRecive_user();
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
		 Commodity_Management_Good good = (Commodity_Management_Good)dao.getBasePojo(Integer.parseInt(good_id.trim()), Commodity_Management_Good.class);
		 //更新人数
		 String usernum = good.getUser_num();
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
		String sql = "select * from fc_hivefenrun  where tguid ='"
				   + userid
				   + "'";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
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
		String sql = "select mobile from merchants_user where id = '"
				   + userid
				   + "'";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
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
		String sql = "select a.id as aid,a.integral,a.add_date,a.add_integral,b.card,b.bankno,b.realname,b.identity,b.pay_password,b.countnum,b.counydate,b.id as bid from merchants_integral as a,merchants_bankcard as b where a.state = 0 and b.state=0 and a.mid = b.mid and a.mid = '"
				   + mid
				   + "'";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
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
		String sql = "select sum(integral) as integral from fc_hivefenrun where mid = '"
				   + mid
				   + "'and tgmid ='"
				   + tgmid
				   + "'";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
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
		String sql = "select id,storename,logo,storephone,note,mid,sysdate,mobile as phone from merchants_user where mid = '"
			 +mid
			 +"' and state = 0";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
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
		String sql = "select a.id as id,a.mid as mid,a.phone as phone,a.regdate as sysdate,b.portrait as portrait from user_info as a ,user_basicinfo as b where a.mid = '"
			 +mid
			 +"' and a.state = 0 and b.uid = a.id";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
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
		String sql = "select a.id as id,a.mid as mid,a.phone as phone,a.regdate as sysdate,b.portrait as portrait from user_info as a ,user_basicinfo as b where a.uid = '"
			 +uid
			 +"' and a.state = 0 and b.uid = a.id";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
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
		String sql = "select sum(integral) as integral from fc_hivefenrun where mid ='"
			 +mid
			 +"' and tgmid= '"
			 +tgmid
			 +"'";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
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
		String sql = "select sum(integral) as integral from fc_hivefenrun where uid ='"
			 +uid
			 +"' and tgmid= '"
			 +tgmid
			 +"'";
		System.out.println(sql);
		List list = jtdao.getListByJT(sql);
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
		String sql = "select * from  merchants_user where mobile = '" + mobile + "'";
		List list = jtdao.getListByJT(sql);
		map.put("list", list);
		return map;
	}
	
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
		 if("2".equals(type)){
			 mu.setUsername(mobile);
		 }else{
			 mu.setUsername(username);
		 }
		 
		 mu.setState("0");
		 mu.setNote(note);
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
		 dao.saveObjRet(mu);
		 
		dcv.setNumber(mu.getId());
		
		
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
		String sql = "select * from  merchants_pioneer_sigen where state = '1' and mid = '" + mid + "' and sigen = '"+ sigen +"'";
		List list = jtdao.getListByJT(sql);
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
		String sql = "select * from merchants_pioneer_sigen where state = 0 and sigen = '"
			+sigen
			+"'";
		System.out.println(sigen);
		List list = jtdao.getListByJT(sql);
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
		String ppid = "";
		Map map = new HashMap();
		GallavioVO dcv = (GallavioVO)dvo;
		Map temp = dcv.getInputMap();
		String sigen = (String)temp.get("sigen");
		String psigen = (String)temp.get("psigen");
		String mids = "";
		//先判断邀请码是否有效
		String sql = "select mid from merchants_pioneer_sigen where state = 0 and sigen = '"
			+psigen
			+"'";
		List list = jtdao.getListByJT(sql);
		if(list != null && list.size() > 0){
			Map maptt;
			maptt = (Map)list.get(0);
			String mid = (String)maptt.get("mid");
			mids = mid;
		}
		
		int number = 0;
		//验证此用户是否存在 合作用户
		String sql1 = "select mid from merchants_pioneer_sigen where state = 0 and sigen = '"
			+sigen
			+"'";
		List list1 = jtdao.getListByJT(sql1);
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
		String sql = "select mobile from merchants_user where id='"
			+mid
			+"'";
		List list = jtdao.getListByJT(sql);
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
		String sql = "select * from  merchants_pioneer_business where state = '1' and ordernumber = '" + orderno +"'";
		List list = jtdao.getListByJT(sql);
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
		
		String sql1 = "select b.total,b.balance,b.frozen,a.sigen,p.position_type from merchants_pioneer_position as p,merchants_pioneer_sigen as a ,merchants_pioneer_total as b "
		 +" where a.mid = p.mid and a.state = 0 and a.mid = b.mid and a.mid = '"
		 +mid
		 +"'";
		System.out.println(sql1);
		List list1 = jtdao.getListByJT(sql1);
		
		String sql2 = "select a.mid,a.total,a.count,c.realname,a.total_recommend,a.total_manager_first,a.total_manager_second,a.total_manager_three,a.frozen,a.total_position,a.sum_bonus,a.balance,sum(a.balance_manager)+sum(a.balance_position)+sum(a.balance_recommend) as money, a.count_first as count_first,a.count_second as count_second,a.count_three as count_three, a.total_recommend_first as total_recommend_first,a.total_recommend_second as total_recommend_second,a.total_recommend_three as total_recommend_three, a.total_manager_first+a.total_manager_second+a.total_manager_three as recommends from merchants_pioneer_total as a inner join merchants_pioneer_sigen as b on a.mid=b.mid inner join merchants_bankcard as c on b.pid = c.mid where a.mid = '"
				 +mid
				 +"'";
		List list2 = jtdao.getListByJT(sql2);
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
		String sql = "select a.*,b.price,c.username,c.mobile from merchants_pioneer_record as a, merchants_pioneer_business as b ,merchants_user as c where a.trade_type = '"
			 +trade_type
			 +"' and a.tid = c.id  and a.tid = b.mid and b.state = 0 and a.state = 0 and a.mid = '"
			 +mid
			 +"' "
			 +"order by a.trade_date desc";
		List list = jtdao.getListByJT(sql);
		System.out.println(sql);
		map.put("list", list);
		return map;
	}
	
	

	
}
