package com.gallavio.web.action;

import com.d3.bi.basecommon.vo.EventResponse;
import com.d3.bi.ejbproxy.ServiceProxy;
import com.gallavio.service.AdminDataManager;
import com.gallavio.util.DateTimeUtil;
import com.gallavio.util.RandomNumberUtil;
import com.gallavio.vo.GallavioVO;
import com.gallavio.web.WebGallavioBaseAction;
import com.gallavio.web.util.ReferenceUtil;
import com.jrails.modules.spring.ServiceLocator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AdminDataManagerAction extends WebGallavioBaseAction {
	private static final Log logger = LogFactory.getLog(AdminDataManagerAction.class);  
	private static final Logger statLogger = Logger.getLogger("statLogger");
	private enum  Method_Index {
		saveSW_Agency_Apply,updateApplayReceiptFlag,saveSW_Order,updateUserBalance,updateOderStatus,saveUserVerifyExtra,updateApplayList
    }
	/**
	 * 	注入引用的公共类
	 * */
	private ReferenceUtil util;
	
	private ServiceProxy serviceProxy;
	
	public ReferenceUtil getUtil() {
		return util;
	}

	public void setUtil(ReferenceUtil util) {
		this.util = util;
	}

	public void setServiceProxy(ServiceProxy serviceProxy) {
		this.serviceProxy = serviceProxy;
	}

		public ActionForward toIndex(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		try {
			Integer uid = (Integer) request.getSession().getAttribute("userid");
			if (uid != null && uid > 0) {
				request.getSession().setAttribute("apply_state", 1);
				AdminDataManager admin = (AdminDataManager) ServiceLocator
						.getService("AdminDataManager");
				GallavioVO dvo = new GallavioVO();
				Map<String, String> input_map = new HashMap<String, String>();
				input_map.put("uid", uid + "");
				dvo.setInputMap(input_map);
				Map result_map2 = admin.getAgencyApplyListByUid(dvo);
				List result_list2 = (List) result_map2.get("list");
				if (result_list2 != null && result_list2.size() > 0) {
					Map agency_map = (Map) result_list2.get(0);
					String receipt_flag = (String) agency_map
							.get("receipt_flag");
					if (receipt_flag != null && receipt_flag.equals("2")) {
						request.getSession().setAttribute("apply_state", 2);
					}
				}
			} else {
				return mapping.findForward("to_login");
			}
		} catch (Exception e) {
			return mapping.findForward("to_login");
		}
		return mapping.findForward("to_user_index");
	}
		
		public ActionForward toApply(ActionMapping mapping, ActionForm form,
				HttpServletRequest request, HttpServletResponse response)
				throws Exception {
			response.setHeader("Pragma", "No-cache");
			response.setHeader("Cache-Control", "no-cache");
			response.setDateHeader("Expires", 0);
			try {
				Integer uid = (Integer) request.getSession().getAttribute("userid");
				if (uid != null && uid > 0) {
					AdminDataManager admin = (AdminDataManager) ServiceLocator
							.getService("AdminDataManager");
					GallavioVO dvo = new GallavioVO();
					Map input_map = new HashMap<String, String>();
					input_map.put("uid", uid + "");
					dvo.setInputMap(input_map);
					Map result_map2 = admin.getAgencyApplyListByUid(dvo);
					List result_list2 = (List) result_map2.get("list");
					if (result_list2 != null && result_list2.size() > 0) {
						Map agency_map = (Map) result_list2.get(0);
						String receipt_flag = (String) agency_map.get("receipt_flag");
						if(receipt_flag != null && receipt_flag.equals("1")){
							request.setAttribute("check_state", 1);
						}else if(receipt_flag != null && receipt_flag.equals("2")){
							request.setAttribute("check_state", 2);
							request.getSession().setAttribute("agency_map", agency_map);
						}else if(receipt_flag != null && receipt_flag.equals("3")){
							request.setAttribute("check_state", 3);
						}
					}else{
						request.setAttribute("check_state", 0);
					}
				}else{
					return mapping.findForward("to_login");
				}
			} catch (Exception e) {
				return mapping.findForward("to_login");
			}
			return mapping.findForward("to_user_applay");
		}
		
		public ActionForward apply(ActionMapping mapping, ActionForm form,
				HttpServletRequest request, HttpServletResponse response)
				throws Exception {
			response.setHeader("Pragma", "No-cache");
			response.setHeader("Cache-Control", "no-cache");
			response.setDateHeader("Expires", 0);
			try {
				Integer uid = (Integer) request.getSession().getAttribute("userid");
				if (uid != null && uid > 0) {
					AdminDataManager admin = (AdminDataManager) ServiceLocator
							.getService("AdminDataManager");
					String sigen = request.getParameter("sigen"); //获取推荐人
					String identity = request.getParameter("identity");//获取公民身份号码
					String money = request.getParameter("money");
					Double applay_money = Double.parseDouble(money) * 10000;//获取投资金额
					String agency_grade = request.getParameter("agency_grade"); //获取代理级别
					String email = request.getParameter("email");
					String province = request.getParameter("province");
					String city = request.getParameter("city");
					String county = request.getParameter("county");
					String address = request.getParameter("address");
					String self_code = request.getParameter("self_code");
					String super_code = request.getParameter("super_code");
					String province_code = request.getParameter("province_code");
					String city_code = request.getParameter("city_code");
					String county_code = request.getParameter("county_code");
					String phone = (String) request.getSession().getAttribute("phone");
					GallavioVO dvo1 = new GallavioVO();
					Map inputMap1 = new HashMap<String, String>();
					inputMap1.put("agency_grade", agency_grade);
					dvo1.setInputMap(inputMap1);
					Map applay_limit = admin.getApplyLimit(dvo1);
					List applay_limit_list = (List) applay_limit.get("list");
					Map limit = (Map) applay_limit_list.get(0);
					Double limit_money = (Double)limit.get("money");
					if (applay_money >= limit_money) {
						Map<String,String> inputMap2 = new HashMap<String, String>();
						//查询推荐人是否存在
						inputMap2.put("tuid", "");
						if(sigen != null && !sigen.equals("")){
							Map<String,String> inputmap3 = new HashMap<String, String>();
							inputmap3.put("sigen", sigen);
							GallavioVO nvo = new GallavioVO();
							nvo.setInputMap(inputmap3);
							Map sigen_map = admin.getUserIdBySigen(nvo);
							List sigen_list = (List)sigen_map.get("list");
							if(sigen_list != null && sigen_list.size() > 0){
								Map user_temp = (Map)sigen_list.get(0);
								inputMap2.put("tuid", "" + user_temp.get("uid"));
							}
						}
						inputMap2.put("phone", phone);
						inputMap2.put("uid", "" + uid);
						inputMap2.put("email", email);
						inputMap2.put("agency_grade", agency_grade);
						inputMap2.put("self_code", "无");
						inputMap2.put("super_code", "0");
						if(agency_grade != null && agency_grade.equals("1")){
							inputMap2.put("self_code", province_code);
							inputMap2.put("super_code", "0");
						}else if(agency_grade != null && agency_grade.equals("2")){
							inputMap2.put("self_code", city_code);
							inputMap2.put("super_code", province_code);
						}else if(agency_grade != null && agency_grade.equals("3")){
							inputMap2.put("self_code", county_code);
							inputMap2.put("super_code", city_code);
						}else if(agency_grade != null && agency_grade.equals("4")){
							inputMap2.put("self_code", "无");
						}
						GallavioVO dvo2 = new GallavioVO();
						inputMap2.put("agency_grade", agency_grade);
						inputMap2.put("identity", identity);
						inputMap2.put("money", applay_money + "");
						inputMap2.put("province", province);
						inputMap2.put("city", city);
						inputMap2.put("county", county);
						inputMap2.put("address", address);
						inputMap2.put("self_code", self_code);
						inputMap2.put("super_code", super_code);
						dvo2.setInputMap(inputMap2);
						EventResponse responseEvent = serviceProxy.doService(dvo2,serviceId,methodNames[Method_Index.saveSW_Agency_Apply.ordinal()]);
						response.setStatus(301); 
						response.setHeader("Location", "sw_user_to_apply.shtml");
						return null;
					}else{
						request.setAttribute("msg", "投资金额不足，请联系客服！");
					}
				}else{
					return mapping.findForward("to_login");
				}
			} catch (Exception e) {
				return mapping.findForward("to_login");
			}
			return mapping.findForward("to_user_applay");
		}
		
			public ActionForward getUserInfo(ActionMapping mapping, ActionForm form,
				HttpServletRequest request, HttpServletResponse response)
				throws Exception {
			response.setHeader("Pragma", "No-cache");
			response.setHeader("Cache-Control", "no-cache");
			response.setDateHeader("Expires", 0);
			try {
				Integer uid = (Integer) request.getSession().getAttribute("userid");
				if (uid != null && uid > 0) {
					AdminDataManager admin = (AdminDataManager) ServiceLocator
							.getService("AdminDataManager");
					GallavioVO dvo = new GallavioVO();
					Map inputMap = new HashMap<String, String>();
					inputMap.put("uid", uid + "");
					dvo.setInputMap(inputMap);
					Map userinfo = admin.getUserInfoByUid(dvo);
					List list  = (List) userinfo.get("list");
					
					Map usermap = (Map) list.get(0);
					request.setAttribute("user_info", usermap);
					Map result_map2 = admin.getAgencyApplyListByUid(dvo);
					List result_list2 = (List) result_map2.get("list");
					if (result_list2 != null && result_list2.size() > 0) {
						Map agency_map = (Map) result_list2.get(0);
						String receipt_flag = (String) agency_map.get("receipt_flag");
						if(receipt_flag != null && receipt_flag.equals("1")){
							request.setAttribute("temp_flag", 0);
						}else if(receipt_flag != null && receipt_flag.equals("2")){
							request.setAttribute("temp_flag", 2);
							request.getSession().setAttribute("agency_map", agency_map);
							String agency_grade = (String) agency_map.get("agency_grade");
							Map inputMap2 = new HashMap<String, String>();
							inputMap2.put("agency_grade", agency_grade);
							dvo.setInputMap(inputMap2);
							Map result_map3 = admin.getSalesTargetListByAgency_grade(dvo);
							List result_list3 = (List) result_map3.get("list");
							Map sales_target_map = (Map) result_list3.get(0);
							String number = sales_target_map.get("number") + "";
							double target = Double.parseDouble(number);
							request.setAttribute("target", target);
							double totalsales = 2000;
							request.setAttribute("totalsales",  "--");
							double sale_rate = totalsales / target;
							request.setAttribute("sale_rate", "--");
							//计算时间进度
							double date1 = 3600*1000;
							double date2 = 0;
							double time_rate = (date1 - date2) / (1000 * 3600 * 24);
							request.setAttribute("time_rate", "--");
							dvo.setInputMap(inputMap);
							Map applay_person_map = admin.getApplayPersonByUid(dvo);
							List person_list = (List) applay_person_map.get("list");
							String person = "--";
							if(person_list != null && person_list.size() > 0){
								Map person_map = (Map) person_list.get(0);
								person = (String)person_map.get("realname");
							}
							request.setAttribute("person", person);
						}else if(receipt_flag != null && receipt_flag.equals("3")){
							request.setAttribute("temp_flag", 0);
						}
					}else{
						request.setAttribute("temp_flag", 0);
					}
				}else{
					return mapping.findForward("to_login");
				}
			} catch (Exception e) {
				return mapping.findForward("to_login");
			}
			return mapping.findForward("user_info");
		}
			
			public ActionForward toOrderManager(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					if (uid != null && uid > 0) {
						AdminDataManager admin = (AdminDataManager) ServiceLocator
								.getService("AdminDataManager");
						GallavioVO dvo = new GallavioVO();
						Map<String, String> input_map = new HashMap<String, String>();
						input_map.put("uid", uid + "");
						dvo.setInputMap(input_map);
						Map result_map = admin.getUserOrderListByUid(dvo);
						List list = (List) result_map.get("list");
						request.setAttribute("list", list);
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				return mapping.findForward("to_user_order_manager");
			}
			
			public ActionForward swUserComfirmDeliver(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					if (uid != null && uid > 0) {
						String id = request.getParameter("id");
						AdminDataManager admin = (AdminDataManager) ServiceLocator
								.getService("AdminDataManager");
						GallavioVO dvo = new GallavioVO();
						Map<String, String> input_map = new HashMap<String, String>();
						input_map.put("uid", uid + "");
						input_map.put("status", "3");
						input_map.put("id", id);
						dvo.setInputMap(input_map);
						Map result_map = admin.getUserOrderListByUidStatus(dvo);
						List list = (List) result_map.get("list");
						if(list != null && list.size() > 0){
							Map<String, String> input_map4 = new HashMap<String, String>();
							input_map4.put("status", "4");
							input_map4.put("id", id);
							GallavioVO dvo4 = new GallavioVO();
							dvo4.setInputMap(input_map4);
							EventResponse responseEvent4 = serviceProxy.doService(dvo4,serviceId,methodNames[Method_Index.updateOderStatus.ordinal()]);
						}
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				response.setStatus(301);
				response.setHeader("Location", "sw_to_user_order_manager.shtml");
				return null;
			}
			
			public ActionForward swUserPayOrder(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					if (uid != null && uid > 0) {
						String id = request.getParameter("id");
						AdminDataManager admin = (AdminDataManager) ServiceLocator
								.getService("AdminDataManager");
						GallavioVO dvo = new GallavioVO();
						Map<String, String> input_map = new HashMap<String, String>();
						input_map.put("uid", uid + "");
						input_map.put("status", "1");
						input_map.put("id", id);
						dvo.setInputMap(input_map);
						Map result_map = admin.getUserOrderListByUidStatus(dvo);
						List list = (List) result_map.get("list");
						if(list != null && list.size() > 0){
							Map order_temp = (Map) list.get(0);
							String totalprice = (String)order_temp.get("totalprice");
							Map balance_map = admin.getUserBalaceByUid(dvo);
							List balance_list = (List) balance_map.get("list");
							if(balance_list != null && balance_list.size() > 0){
								Map balance_temp = (Map) balance_list.get(0);
								String total_balance = (String) balance_temp.get("balance");
								if(Double.parseDouble(total_balance) >= Double.parseDouble(totalprice)){
									GallavioVO dvo3 = new GallavioVO();
									Map<String, String> input_map3 = new HashMap<String, String>();
									input_map3.put("uid", "" + uid);
									input_map3.put("totalprice", "" + totalprice);
									dvo3.setInputMap(input_map3);
									EventResponse responseEvent3 = serviceProxy.doService(dvo3,serviceId,methodNames[Method_Index.updateUserBalance.ordinal()]);
									
									Map<String, String> input_map4 = new HashMap<String, String>();
									input_map4.put("status", "2");
									input_map4.put("id", id);
									GallavioVO dvo4 = new GallavioVO();
									dvo4.setInputMap(input_map4);
									EventResponse responseEvent4 = serviceProxy.doService(dvo4,serviceId,methodNames[Method_Index.updateOderStatus.ordinal()]);
								}
							}
						}
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				response.setStatus(301);
				response.setHeader("Location", "sw_to_user_order_manager.shtml");
				return null;
			}
			
			public ActionForward toUserOrderList(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					if (uid != null && uid > 0) {
						AdminDataManager admin = (AdminDataManager) ServiceLocator
								.getService("AdminDataManager");
						GallavioVO dvo = new GallavioVO();
						Map<String, String> input_map = new HashMap<String, String>();
						input_map.put("uid", uid + "");
						dvo.setInputMap(input_map);
						Map result_map = admin.getUserBalaceByUid(dvo);
						List list = (List) result_map.get("list");
						if(list != null && list.size() > 0){
							Map user_map = (Map) list.get(0);
							request.setAttribute("user_map", user_map);
							Map result_map2 = admin.getGoodsList(dvo);
							List list2 = (List) result_map2.get("list");
							request.setAttribute("goodsList", list2);
						}else{
							response.setStatus(301);
							response.setHeader("Location", "sw_user_index.shtml");
						}
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				return mapping.findForward("to_user_order_list");
			}
		
			public ActionForward toPay(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					if (uid != null && uid > 0) {
						AdminDataManager admin = (AdminDataManager) ServiceLocator
								.getService("AdminDataManager");
						GallavioVO dvo1 = new GallavioVO();
						Map<String, String> input_map1 = new HashMap<String, String>();
						input_map1.put("uid", uid + "");
						dvo1.setInputMap(input_map1);
						Map result_map = admin.getUserBalaceByUid(dvo1);
						List list = (List) result_map.get("list");
						if(list != null && list.size() > 0){
							String number1 = request.getParameter("number1");
							Double n1 =  Double.parseDouble(number1);
							String number2 = request.getParameter("number2");
							Double n2 =  Double.parseDouble(number2);
							String number3 = request.getParameter("number3");
							Double n3 =  Double.parseDouble(number3);
							String number4 = request.getParameter("number4");
							Double n4 =  Double.parseDouble(number4);
							Double total_num = n1 + n2 + n3 + n4;
							if(total_num > 0){
							long no = RandomNumberUtil.randomLong(6);
							String date = DateTimeUtil.getDateTime();
							String orderno = "0"+no + date;
							Map user_map = (Map) list.get(0);
							String price1 = (String) user_map.get("price1");
							String price2 = (String) user_map.get("price2");
							String price3 = (String) user_map.get("price3");
							String price4 = (String) user_map.get("price4");
							String balance = (String) user_map.get("balance");	
							double totalprice =  n1 * Double.parseDouble(price1) + n2 * Double.parseDouble(price2) + n3 * Double.parseDouble(price3) + n4 * Double.parseDouble(price4);
							GallavioVO dvo2 = new GallavioVO();
							Map<String, String> input_map2 = new HashMap<String, String>();
							Double user_balance = Double.parseDouble(balance);
							if(user_balance >= totalprice){//余额足够
								GallavioVO dvo3 = new GallavioVO();
								Map<String, String> input_map3 = new HashMap<String, String>();
								input_map3.put("uid", "" + uid);
								input_map3.put("totalprice", "" + totalprice);
								dvo3.setInputMap(input_map3);
								EventResponse responseEvent3 = serviceProxy.doService(dvo3,serviceId,methodNames[Method_Index.updateUserBalance.ordinal()]);
								input_map2.put("status", "2");
							}else{
								input_map2.put("status", "1");	
							}
							input_map2.put("id", uid + "");
							input_map2.put("uid", uid + "");
							input_map2.put("orderno", orderno);
							input_map2.put("num1", number1);
							input_map2.put("num2", number2);
							input_map2.put("num3", number3);
							input_map2.put("num4", number4);
							input_map2.put("totalprice", totalprice + "");
							dvo2.setInputMap(input_map2);
							EventResponse responseEvent = serviceProxy.doService(dvo2,serviceId,methodNames[Method_Index.saveSW_Order.ordinal()]);
							}
						}
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				response.setStatus(301);
				response.setHeader("Location", "sw_to_user_order_manager.shtml");
				return null;
			}
		
			public ActionForward toUserProfit(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					if (uid != null && uid > 0) {
						
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				return mapping.findForward("to_user_profit");
			}
		    //代理系统
			public ActionForward toAgencySystem(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					if (uid != null && uid > 0) {
						
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				return mapping.findForward("to_agency_system");
			}
			/**
			 * 
			 * 后台首页跳转
			 * */
			public ActionForward swAdminIndex(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				Integer uid = (Integer) request.getSession().getAttribute("userid");
				Integer user_type = (Integer) request.getSession().getAttribute("user_type");
				if (uid != null && uid > 0 && user_type != null && user_type == 3) {
					
					return mapping.findForward("sw_admin_index");
				}else{
					return mapping.findForward("to_login");
				}
			}
			/**
			 * 
			 *销售订单操作,包含审核，发货
			 * */
			public ActionForward swAdminPaysuccess(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					Integer user_type = (Integer) request.getSession().getAttribute("user_type");
					if (uid != null && uid > 0 && user_type != null && user_type == 3) {
						String id = request.getParameter("id");
						Map<String, String> input_map4 = new HashMap<String, String>();
						input_map4.put("status", "2");
						input_map4.put("id", id);
						GallavioVO dvo4 = new GallavioVO();
						dvo4.setInputMap(input_map4);
						EventResponse responseEvent4 = serviceProxy.doService(dvo4,serviceId,methodNames[Method_Index.updateOderStatus.ordinal()]);
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				response.setStatus(301);
				response.setHeader("Location", "sw_admin_order_manager.shtml");
				return null;
			}
			/**
			 * 
			 *销售订单操作,包含审核，发货
			 * */
			public ActionForward swAdminDeliver(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					Integer user_type = (Integer) request.getSession().getAttribute("user_type");
					if (uid != null && uid > 0 && user_type != null && user_type == 3) {
						String id = request.getParameter("id");
						Map<String, String> input_map4 = new HashMap<String, String>();
						input_map4.put("status", "3");
						input_map4.put("id", id);
						GallavioVO dvo4 = new GallavioVO();
						dvo4.setInputMap(input_map4);
						EventResponse responseEvent4 = serviceProxy.doService(dvo4,serviceId,methodNames[Method_Index.updateOderStatus.ordinal()]);
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				response.setStatus(301);
				response.setHeader("Location", "sw_admin_order_manager.shtml");
				return null;
			}
			/**
			 * 
			 * 后台订单管理跳转
			 **/
			public ActionForward swAdminOrderManager(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					Integer user_type = (Integer) request.getSession().getAttribute("user_type");
					if (uid != null && uid > 0 && user_type != null && user_type == 3) {
						AdminDataManager admin = (AdminDataManager) ServiceLocator
								.getService("AdminDataManager");
						GallavioVO dvo = new GallavioVO();
						Map<String, String> input_map = new HashMap<String, String>();
						dvo.setInputMap(input_map);
						Map result_map = admin.getAdminAllOrderList(dvo);
						List list = (List) result_map.get("list");
						request.setAttribute("list", list);
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				return mapping.findForward("sw_admin_order_manager");
			}
			/**
			 * 
			 * 后台用户管理
			 * */
			public ActionForward swAdminUserManager(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					Integer user_type = (Integer) request.getSession().getAttribute("user_type");
					if (uid != null && uid > 0 && user_type != null && user_type == 3) {
						AdminDataManager admin = (AdminDataManager) ServiceLocator
								.getService("AdminDataManager");
						Map<String, String> inputmap = new HashMap<String, String>();
						inputmap.put("uid", uid + "");
						GallavioVO jvo = new GallavioVO();
						jvo.setInputMap(inputmap);
						Map result_map = admin.getApplyList(jvo);
						List list = (List) result_map.get("list");
						request.setAttribute("list", list);
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				return mapping.findForward("sw_admin_user_manager");
			}
			/**
			 * 
			 * 入驻管理
			 **/
			public ActionForward swAdminApplay(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					Integer user_type = (Integer) request.getSession().getAttribute("user_type");
					if (uid != null && uid > 0 && user_type != null && user_type == 3) {
						AdminDataManager admin = (AdminDataManager) ServiceLocator
								.getService("AdminDataManager");
						Map<String, String> inputmap = new HashMap<String, String>();
						inputmap.put("receipt_flag", "1");
						GallavioVO jvo = new GallavioVO();
						jvo.setInputMap(inputmap);
						Map result_map = admin.getApplyListByReceipt(jvo);
						List list = (List) result_map.get("list");
						request.setAttribute("list", list);
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				return mapping.findForward("sw_admin_applay_manager");
			}
			/**
			 * 
			 * 审核通过
			 * */
			public ActionForward swAdminApplayPass(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					Integer user_type = (Integer) request.getSession().getAttribute("user_type");
					if (uid != null && uid > 0 && user_type != null && user_type == 3) {
						String id = request.getParameter("id");
						Map<String, String>inputmap = new HashMap<String, String>();
						inputmap.put("id", id);
						inputmap.put("receipt_uid", uid + "");
						inputmap.put("receipt_flag", "2");
						GallavioVO jvo = new GallavioVO();
						jvo.setInputMap(inputmap);
						EventResponse responseEvent =serviceProxy.doService(jvo,serviceId,methodNames[Method_Index.updateApplayReceiptFlag.ordinal()]);
						jvo = (GallavioVO) responseEvent.getBusinessData();
						checkError(responseEvent);
						//进行用户信息表插入操作
						Map<String, String> inputmap2 = new HashMap<String, String>();
						inputmap2.put("id", id);
						GallavioVO jvo2 = new GallavioVO();
						jvo2.setInputMap(inputmap2);
						AdminDataManager admin = (AdminDataManager) ServiceLocator
								.getService("AdminDataManager");
						Map result_map = admin.getUserInformationByUid(jvo2);
						List result_list = (List) result_map.get("list");
						if(result_list != null && result_list.size() > 0){
							Map temp_map = (Map)result_list.get(0);
							Map<String, String>inputmap3 = new HashMap<String, String>();
							inputmap3.put("uid", "" + temp_map.get("uid"));
							inputmap3.put("sid", "" + temp_map.get("sid"));
							inputmap3.put("type", "" + temp_map.get("type"));
							inputmap3.put("money", "" + temp_map.get("money"));
							GallavioVO jvo3 = new GallavioVO();
							jvo3.setInputMap(inputmap3);
							EventResponse responseEvent2 = serviceProxy.doService(jvo3,serviceId,methodNames[Method_Index.saveUserVerifyExtra.ordinal()]);
						}
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				response.setStatus(301);
				response.setHeader("Location", "sw_admin_join_manager.shtml");
				return null;
			}
			/**
			 * 
			 * 审核通过，查看详情
			 * *
			 */
			public ActionForward swAdminApplayPassDetail(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					Integer user_type = (Integer) request.getSession().getAttribute("user_type");
					if (uid != null && uid > 0 && user_type != null && user_type == 3) {
						AdminDataManager admin = (AdminDataManager) ServiceLocator
								.getService("AdminDataManager");
						String id = request.getParameter("id");
						Map<String, String> inputmap = new HashMap<String, String>();
						inputmap.put("uid", id);
						GallavioVO jvo = new GallavioVO();
						jvo.setInputMap(inputmap);
						Map applay_info_map = admin.getApplayInfoByUid(jvo);
						List list = (List) applay_info_map.get("list");
						Map applay_info = (Map) list.get(0);
						request.setAttribute("applay_info", applay_info);
						Map applay_person_map = admin.getApplayPersonByUid(jvo);
						List person_list = (List) applay_person_map.get("list");
						String person = "--";
						if(person_list != null && person_list.size() > 0){
							Map person_map = (Map)person_list.get(0);
							person = (String) person_map.get("name");
						}
						request.setAttribute("person", person);
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				return mapping.findForward("sw_admin_applay_detail");
			}
			
			public ActionForward swAdminBusiness(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					Integer user_type = (Integer) request.getSession().getAttribute("user_type");
					if (uid != null && uid > 0 && user_type != null && user_type == 3) {
						String id = request.getParameter("id");
						AdminDataManager admin = (AdminDataManager) ServiceLocator
								.getService("AdminDataManager");
						Map<String, String> inputmap = new HashMap<String, String>();
						inputmap.put("uid", id + "");
						GallavioVO jvo = new GallavioVO();
						jvo.setInputMap(inputmap);
						Map result_map = admin.getUserAppalyListByUid(jvo);
						List list = (List) result_map.get("list");
						if(list != null && list.size() > 0){
							Map temp = (Map) list.get(0);
							request.setAttribute("list", temp);
						}
						request.setAttribute("id",id);
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				return mapping.findForward("sw_admin_business");
			}
			
			public ActionForward swAdminInfo(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					Integer user_type = (Integer) request.getSession().getAttribute("user_type");
					if (uid != null && uid > 0 && user_type != null && user_type == 3) {
						String id = request.getParameter("id");
						request.setAttribute("id", id);
						AdminDataManager admin = (AdminDataManager) ServiceLocator
								.getService("AdminDataManager");
						Map<String, String> inputmap = new HashMap<String, String>();
						inputmap.put("uid", id + "");
						GallavioVO jvo = new GallavioVO();
						jvo.setInputMap(inputmap);
						Map result_map = admin.getUserListByUid(jvo);
						List list = (List) result_map.get("list");
						if(list != null && list.size() > 0){
							Map temp = (Map) list.get(0);
							request.setAttribute("list", temp);
							String pid = (String) temp.get("uid");
							Map<String, String> inputmap2 = new HashMap<String, String>();
							inputmap2.put("uid", pid);
							GallavioVO jvo2 = new GallavioVO();
							jvo2.setInputMap(inputmap2);
							Map applay_person_map = admin.getApplayPersonByUid(jvo2);
							List person_list = (List) applay_person_map.get("list");
							String person = "--";
							if(person_list != null && person_list.size() > 0){
								Map person_map = (Map)person_list.get(0);
								person = (String)person_map.get("name");
							}
							request.setAttribute("person", person);
						}
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				return mapping.findForward("sw_admin_info");
			}
		
			public ActionForward toswAdminEdit(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					Integer user_type = (Integer) request.getSession().getAttribute("user_type");
					if (uid != null && uid > 0 && user_type != null && user_type == 3) {
						String id = request.getParameter("id");
						request.setAttribute("id", id);
						AdminDataManager admin = (AdminDataManager) ServiceLocator
								.getService("AdminDataManager");
						Map<String, String> inputmap = new HashMap<String, String>();
						inputmap.put("uid", id + "");
						GallavioVO jvo = new GallavioVO();
						jvo.setInputMap(inputmap);
						Map result_map = admin.getUserAppalyListByUid(jvo);
						List list = (List) result_map.get("list");
						if(list != null && list.size() > 0){
							Map temp = (Map) list.get(0);
							request.setAttribute("list", temp);
						}
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				return mapping.findForward("sw_admin_edit");
			}
			/**
			 * 
			 * 修改
			 * */
			public ActionForward swAdminEdit(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				try {
					Integer uid = (Integer) request.getSession().getAttribute("userid");
					Integer user_type = (Integer) request.getSession().getAttribute("user_type");
					if (uid != null && uid > 0 && user_type != null && user_type == 3) {
						String id = request.getParameter("id");
						String pid = request.getParameter("uid");
						request.setAttribute("id", id);
						String agency_grade = request.getParameter("agency_grade");
						String phone = request.getParameter("phone");
						String email = request.getParameter("email");
						String province = request.getParameter("province");
						String city = request.getParameter("city");
						String county = request.getParameter("county");
						String address = request.getParameter("address");
						String money = request.getParameter("money");
						Map<String, String> inputmap = new HashMap<String, String>();
						inputmap.put("id", id + "");
						inputmap.put("agency_grade", agency_grade);
						inputmap.put("phone", phone);
						inputmap.put("email", email);
						inputmap.put("province", province);
						inputmap.put("city", city);
						inputmap.put("county", county);
						inputmap.put("address", address);
						inputmap.put("money", money);
						GallavioVO jvo = new GallavioVO();
						jvo.setInputMap(inputmap);
						EventResponse responseEvent =serviceProxy.doService(jvo,serviceId,methodNames[Method_Index.updateApplayList.ordinal()]);
						jvo = (GallavioVO) responseEvent.getBusinessData();
						response.setStatus(301);
						response.setHeader("Location", "sw_admin_info.shtml?id=" + pid);
						checkError(responseEvent);
					}else{
						return mapping.findForward("to_login");
					}
				} catch (Exception e) {
					return mapping.findForward("to_login");
				}
				return mapping.findForward("sw_admin_edit");
			}
}
