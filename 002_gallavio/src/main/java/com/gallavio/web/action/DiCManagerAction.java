package com.gallavio.web.action;

import com.d3.bi.basecommon.vo.EventResponse;
import com.d3.bi.ejbproxy.ServiceProxy;
import com.gallavio.service.DiCManager;
import com.gallavio.util.DESCode;
import com.gallavio.util.SendMessage;
import com.gallavio.util.SessionUtil;
import com.gallavio.vo.GallavioVO;
import com.gallavio.vo.MessageCallBack;
import com.gallavio.web.WebGallavioBaseAction;
import com.gallavio.web.util.ReferenceUtil;
import com.jrails.modules.spring.ServiceLocator;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DiCManagerAction extends WebGallavioBaseAction{

	private static final Log logger = LogFactory.getLog(DiCManagerAction.class);

	private static final Logger statLogger = Logger.getLogger("statLogger");

	private Object ipStr;

	private static enum Method_Index {
		saveUserInfo, // 用户注册的主要信息
		saveAgencyApply, // 金盟商申请
		saveFundationApply, // 金盟申请
		updateFundationReceiptFlag,// 金盟申请审核通过
		updateAgencyReceiptFlag,// 金盟商申请审核通过
		updateUserLoginDate,
		updateUserLoginPassword,	// 修改用户的密码
		saveUserVerifyExtra,
		updateFundationApply,
		updateAgencyApply;
	}

	private ServiceProxy serviceProxy;

	public ReferenceUtil getUtil() {
		return util;
	}

	public void setUtil(ReferenceUtil util){
		this.util = util;
	}

	private ReferenceUtil util;

	public void setServiceProxy(ServiceProxy serviceProxy) {
		this.serviceProxy = serviceProxy;
	}


	/**
	 * 错误跳转
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward toLogin(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0); 
		return mapping.findForward("login_fail");
	}
	
	/**
	 * 首页跳转
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward index(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0); 
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		if(uid!=null && uid>0){//已经登录
			return mapping.findForward("login_success");
		}else {
			return mapping.findForward("login_fail");
		}
		
	}
	
	
	//'''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	//用户模块
	//'''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	/**
	 * 用户首页
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfUserIndex(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0); 
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		if(uid!=null && uid>0){//已经登录
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			GallavioVO jvo = new GallavioVO();
			Map<String,String> inputmap1 = new HashMap<String,String>();
			inputmap1.put("uid",(""+uid));
			jvo.setInputMap(inputmap1);
			Map result_map1 = dicManager.getUserListByUid(jvo);
			List result_list1 = (List)result_map1.get("list");
			//获取登录用户的基本数据对象
			if(result_list1!=null && result_list1.size()>0){
				Map user_map = (Map)result_list1.get(0);
				String type = (String)user_map.get("type");
				if(type!=null && type.equals("1")){//注册的用户是金盟申请取得相同的用户信息
					Map  result_map2 = dicManager.getFundationApplyListByUid(jvo);
					List result_list2 = (List)result_map2.get("list");
					if(result_list2!=null && result_list2.size()>0){
						Map agency_map = (Map)result_list2.get(0);
						String receipt_flag = (String)agency_map.get("receipt_flag");
						if(receipt_flag!=null && receipt_flag.equals("1")){//没有审核的用户，不能完善自己的信息
							request.setAttribute("temp_flag", 1);
						}else if(receipt_flag!=null && receipt_flag.equals("2")){
							request.setAttribute("temp_flag", 2);
							//显示用 户的详细基本信息（sql，getPersonalDetailsByUid） 
							Map result_map3 = dicManager.getPersonalDetailsByUid(jvo);
							List result_list3 = (List)result_map3.get("list");
							if(result_list3!=null && result_list3.size()>0){
								Map user_temp = (Map)result_list3.get(0);
								request.getSession().setAttribute("user_info", user_temp);
							}
						}else if(receipt_flag!=null && receipt_flag.equals("2")){
							request.setAttribute("temp_flag", 3);
						}
					}else {
						request.setAttribute("temp_flag", 4);
					}
				}else {//注册的用户是金盟商申请取得相同的用户信息
					Map  result_map2 = dicManager.getAgencyApplyListByUid(jvo);
					List result_list2 = (List)result_map2.get("list");
					if(result_list2!=null && result_list2.size()>0){
						Map agency_map = (Map)result_list2.get(0);
						//获取当前登录用户的申请信息
						String receipt_flag = (String)agency_map.get("receipt_flag");
						if(receipt_flag!=null && receipt_flag.equals("1")){//没有审核的用户，不能完善自己的信息
							request.setAttribute("temp_flag", 5);
						}else if(receipt_flag!=null && receipt_flag.equals("2")){
							request.setAttribute("temp_flag", 6);
							//显示用 户的详细基本信息（sql，getCompanyDetailsByUid） 
							Map result_map3 = dicManager.getCompanyDetailsByUid(jvo);
							List result_list3 = (List)result_map3.get("list");
							if(result_list3!=null && result_list3.size()>0){
								Map user_temp = (Map)result_list3.get(0);
								request.getSession().setAttribute("user_info", user_temp);
							}
						}else if(receipt_flag!=null && receipt_flag.equals("2")){
							request.setAttribute("temp_flag", 7);
						}
					}else {
						request.setAttribute("temp_flag", 8);
					}
				}
			}
			//显示用户的基本流水信息
			Map result_map2 = dicManager.getUserTgTotal(jvo);
			List result_list2 = (List)result_map2.get("list");
			if(result_list2!=null && result_list2.size()>0){
				request.setAttribute("date_list", result_list2.get(0));
			}
			return mapping.findForward("cf_user_index");
		}else {
			return mapping.findForward("login_fail");
		}
		
	}
	
	/**
	 * 用户中心的论文收益详情
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfUserMonth(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		if(uid!=null && uid>0){//已经登录
			return mapping.findForward("cf_user_month");
		}else {
			return mapping.findForward("login_fail");
		}
	}
	
	/**
	 * 论文收入查询
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfUserAccount(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0); 
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		if(uid!=null && uid>0){//已经登录
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			Map<String,String> inputmap = new HashMap<String,String>();
			inputmap.put("uid",(""+uid));
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(inputmap);
			Map result_map = dicManager.getUserTgListByUid(jvo);
			List list = (List)result_map.get("list");
			request.setAttribute("list", list);
			return mapping.findForward("cf_user_account");
		}else {
			return mapping.findForward("login_fail");
		}
	}
	
	/**
	 * 查询用户级别,获取用户论文投入总数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfUserProjects(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		if(uid!=null && uid>0){//已经登录
			Integer user_type = (Integer)request.getSession().getAttribute("user_type");
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			Map<String,String> inputmap = new HashMap<String,String>();
			inputmap.put("uid",(""+uid));
			inputmap.put("user_type",(""+user_type));
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(inputmap);
			Map result_map = dicManager.getUserGradeByUid(jvo);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				Map user_grade = (Map)result_list.get(0);
				request.setAttribute("user_grade", user_grade);
			}
			return mapping.findForward("cf_user_projects");
		}else {
			return mapping.findForward("login_fail");
		}
	}
	
	/**
	 * 获取用户个人详细信息
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfPersonalInfo(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0); 
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		if(uid!=null && uid>0){//已经登录
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			Map<String,String> inputmap = new HashMap<String,String>();
			inputmap.put("uid",(""+uid));
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(inputmap);
			Map result_map = dicManager.getPersonalDetailByUid(jvo);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				Map personal_user = (Map)result_list.get(0);
				request.setAttribute("personal_user", personal_user);
			}
			return mapping.findForward("cf_personal_detail");
		}else {
			return mapping.findForward("login_fail");
		}
	}
		
	/**
	 * 获取企业用户详细信息
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfCompanyInfo(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0); 
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		if(uid!=null && uid>0){//已经登录
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			Map<String,String> inputmap = new HashMap<String,String>();
			inputmap.put("uid",(""+uid));
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(inputmap);
			Map result_map = dicManager.getCompanyDetailByUid(jvo);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				Map company_user = (Map)result_list.get(0);
				request.setAttribute("company_user", company_user);
			}
			return mapping.findForward("cf_company_detail");
		}else {
			return mapping.findForward("login_fail");
		}
	}
	
	//'''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	//管理员操作数据模块
	//'''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	
	/**
	 * 超级管理员首页
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminIndex(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			Map<String,String> inputmap = new HashMap<String,String>();
			inputmap.put("uid",(""+uid));
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(inputmap);
			Map result_map = dicManager.getUserListByUid(jvo);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				Map admin_user = (Map)result_list.get(0);
				//获取登录用户的基本数据对象
				request.setAttribute("admin_user", admin_user);
			}
			return mapping.findForward("cf_admin_index");
		}else {
			return mapping.findForward("login_fail");
		}
	}
	
	/**
	 * 超级管理员账务管理--个人账户
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminBase(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			Map<String,String> inputmap = new HashMap<String,String>();
			inputmap.put("receipt_flag","2");
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(inputmap);
			Map result_map = dicManager.getFundationApplyListByReceipt(jvo);
			List list = (List)result_map.get("list");
			request.setAttribute("list", list);
			return mapping.findForward("cf_admin_base");
		}else {
			return mapping.findForward("login_fail");
		}
	}

	/**
	 * 超级管理员账务管理--个人账户信息中的论文交易总数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminPersonalTgtotal(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			String person_id = request.getParameter("uid");
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			GallavioVO jvo2 = new GallavioVO();
			Map<String,String> inputmap2 = new HashMap<String,String>();
			inputmap2.put("id",(person_id));
			inputmap2.put("uid",(person_id));
			jvo2.setInputMap(inputmap2);
			Map result_map2 = dicManager.getUserTgTotal(jvo2);
			List result_list2 = (List)result_map2.get("list");
			if(result_list2!=null && result_list2.size()>0){
				request.setAttribute("date_list", result_list2.get(0));
			}
			Map  result_map = dicManager.getFundationApplyListByUid(jvo2);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				request.setAttribute("person_date", result_list.get(0));
			}
			return mapping.findForward("cf_admin_base_business");
		}else {
			return mapping.findForward("login_fail");
		}
	}

	/**
	 * 超级管理员账务管理--个人账户信息中的论文交易详情
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminPersonalTglist(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			String person_id = request.getParameter("uid");
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			GallavioVO jvo2 = new GallavioVO();
			Map<String,String> inputmap2 = new HashMap<String,String>();
			inputmap2.put("id",(person_id));
			inputmap2.put("uid",(person_id));
			jvo2.setInputMap(inputmap2);
			Map result_map2 = dicManager.getUserTgListByUid(jvo2);
			List result_list2 = (List)result_map2.get("list");
			request.setAttribute("list", result_list2);
			Map  result_map = dicManager.getFundationApplyListByUid(jvo2);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				request.setAttribute("person_date", result_list.get(0));
			}
			return mapping.findForward("cf_admin_base_details");
		}else {
			return mapping.findForward("login_fail");
		}
	}

	/**
	 * 超级管理员账务管理--个人账户信息
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminPersonalMessage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			String person_id = request.getParameter("uid");
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			GallavioVO jvo2 = new GallavioVO();
			Map<String,String> inputmap2 = new HashMap<String,String>();
			inputmap2.put("id",(person_id));
			inputmap2.put("uid",(person_id));
			jvo2.setInputMap(inputmap2);
			Map result_map2 = dicManager.getPersonalDetailByUid(jvo2);
			List result_list2 = (List)result_map2.get("list");
			if(result_list2!=null && result_list2.size()>0){
				request.setAttribute("list", result_list2.get(0));
			}
			Map  result_map = dicManager.getFundationApplyListByUid(jvo2);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				request.setAttribute("person_date", result_list.get(0));
			}
			return mapping.findForward("cf_admin_base_info");
		}else {
			return mapping.findForward("login_fail");
		}
	}

	/**
	 * 超级管理员账务管理--个人账户编辑
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminPersonalUpdate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			String person_id = request.getParameter("uid");
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			GallavioVO jvo2 = new GallavioVO();
			Map<String,String> inputmap2 = new HashMap<String,String>();
			inputmap2.put("id",(person_id));
			inputmap2.put("uid",(person_id));
			jvo2.setInputMap(inputmap2);
			Map result_map2 = dicManager.getPersonalDetailByUid(jvo2);
			List result_list2 = (List)result_map2.get("list");
			if(result_list2!=null && result_list2.size()>0){
				request.setAttribute("list", result_list2.get(0));
			}
			Map  result_map = dicManager.getFundationApplyListByUid(jvo2);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				request.setAttribute("person_date", result_list.get(0));
			}
			return mapping.findForward("cf_admin_base_edit");
		}else {
			return mapping.findForward("login_fail");
		}
	}

	/**
	 * 超级管理员账务管理--个人账户信息修改提交
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminPersonalMessageUpdate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			String id = request.getParameter("id");
			String realname = request.getParameter("realname");
			String identity = request.getParameter("identity");
			String phone = request.getParameter("phone");
			String email = request.getParameter("email");
			String province = request.getParameter("province");
			String city = request.getParameter("city");
			String county = request.getParameter("county");
			String address = request.getParameter("address");
			String county_code = request.getParameter("county_code");
			Map<String,String> inputmap2 = new HashMap<String,String>();
			inputmap2.put("id",(id));
			inputmap2.put("super_code",(county_code));
			inputmap2.put("realname",(realname));
			inputmap2.put("identity",(identity));
			inputmap2.put("phone",(phone));
			inputmap2.put("email",(email));
			inputmap2.put("province",(province));
			inputmap2.put("city",(city));
			inputmap2.put("county",(county));
			inputmap2.put("address",(address));
			GallavioVO jvo2 = new GallavioVO();
			jvo2.setInputMap(inputmap2);
			serviceProxy.doService(jvo2, serviceId, methodNames[Method_Index.updateFundationApply.ordinal()]);
			response.setStatus(301); 
			response.setHeader("Location","cf_admin_base.shtml"); 
			return null;
		}else {
			return mapping.findForward("login_fail");
		}
	}

	/**
	 * 超级管理员账务管理--代理账户信息中的论文交易总数
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminCompanyTgtotal(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			String person_id = request.getParameter("uid");
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			GallavioVO jvo2 = new GallavioVO();
			Map<String,String> inputmap2 = new HashMap<String,String>();
			inputmap2.put("id",(person_id));
			inputmap2.put("uid",(person_id));
			jvo2.setInputMap(inputmap2);
			Map result_map2 = dicManager.getUserTgTotal(jvo2);
			List result_list2 = (List)result_map2.get("list");
			if(result_list2!=null && result_list2.size()>0){
				request.setAttribute("date_list", result_list2.get(0));
			}
			Map  result_map = dicManager.getAgencyApplyListByUid(jvo2);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				request.setAttribute("person_date", result_list.get(0));
			}
			return mapping.findForward("cf_admin_area_business");
		}else {
			return mapping.findForward("login_fail");
		}
	}

	/**
	 * 超级管理员账务管理--代理账户信息中的论文交易详情
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminCompanyTglist(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			String person_id = request.getParameter("uid");
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			GallavioVO jvo2 = new GallavioVO();
			Map<String,String> inputmap2 = new HashMap<String,String>();
			inputmap2.put("id",(person_id));
			inputmap2.put("uid",(person_id));
			jvo2.setInputMap(inputmap2);
			Map result_map2 = dicManager.getUserTgListByUid(jvo2);
			List result_list2 = (List)result_map2.get("list");
			request.setAttribute("list", result_list2);
			Map  result_map = dicManager.getAgencyApplyListByUid(jvo2);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				request.setAttribute("person_date", result_list.get(0));
			}
			return mapping.findForward("cf_admin_area_details");
		}else {
			return mapping.findForward("login_fail");
		}
	}

	/**
	 * 超级管理员账务管理--代理账户信息
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminCompanyMessage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			String person_id = request.getParameter("uid");
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			GallavioVO jvo2 = new GallavioVO();
			Map<String,String> inputmap2 = new HashMap<String,String>();
			inputmap2.put("id",(person_id));
			inputmap2.put("uid",(person_id));
			jvo2.setInputMap(inputmap2);
			Map result_map2 = dicManager.getCompanyDetailByUid(jvo2);
			List result_list2 = (List)result_map2.get("list");
			if(result_list2!=null && result_list2.size()>0){
				request.setAttribute("list", result_list2.get(0));
			}
			Map  result_map = dicManager.getAgencyApplyListByUid(jvo2);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				request.setAttribute("person_date", result_list.get(0));
			}
			return mapping.findForward("cf_admin_area_info");
		}else {
			return mapping.findForward("login_fail");
		}
	}
	
	/**
	 * 超级管理员账务管理--代理账户
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminArea(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			Map<String,String> inputmap = new HashMap<String,String>();
			inputmap.put("receipt_flag","2");
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(inputmap);
			Map result_map = dicManager.getAgencyApplyListByReceipt(jvo);
			List list = (List)result_map.get("list");
			request.setAttribute("list", list);
			return mapping.findForward("cf_admin_area");
		}else {
			return mapping.findForward("login_fail");
		}
		
	}
	
	/**
	 * 超级管理员账务管理--代理账户信息编辑
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminCompanyUpdate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			String person_id = request.getParameter("uid");
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			GallavioVO jvo2 = new GallavioVO();
			Map<String,String> inputmap2 = new HashMap<String,String>();
			inputmap2.put("id",(person_id));
			inputmap2.put("uid",(person_id));
			jvo2.setInputMap(inputmap2);
			Map result_map2 = dicManager.getCompanyDetailByUid(jvo2);
			List result_list2 = (List)result_map2.get("list");
			if(result_list2!=null && result_list2.size()>0){
				request.setAttribute("list", result_list2.get(0));
			}
			Map  result_map = dicManager.getAgencyApplyListByReceipt(jvo2);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				request.setAttribute("person_date", result_list.get(0));
			}
			return mapping.findForward("cf_admin_area_edit");
		}else {
			return mapping.findForward("login_fail");
		}
	}
	
	/**
	 * 超级管理员账务管理--代理账户修改提交
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminCompanyMessageUpdate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			String id = request.getParameter("id");
			String agency_grade = request.getParameter("agency_grade");
			String company_name = request.getParameter("company_name");
			String business_license = request.getParameter("business_license");
			String phone = request.getParameter("phone");
			String email = request.getParameter("email");
			String province = request.getParameter("province");
			String city = request.getParameter("city");
			String county = request.getParameter("county");
			String address = request.getParameter("address");
			String province_code = request.getParameter("province_code");
			String city_code = request.getParameter("city_code");
			String county_code = request.getParameter("county_code");
			String apply_money = request.getParameter("apply_money");
			Map<String,String> inputmap2 = new HashMap<String,String>();
			inputmap2.put("apply_money",apply_money);
			inputmap2.put("id",(id));
			inputmap2.put("agency_grade",(agency_grade));
			inputmap2.put("self_code","无");
			inputmap2.put("super_code","0");	
			if(agency_grade!=null && agency_grade.equals("1")){//一级分销商
				inputmap2.put("self_code",(province_code));
				inputmap2.put("super_code",("0"));									
			}else if(agency_grade!=null && agency_grade.equals("2")){//二级分销商
				inputmap2.put("self_code",(city_code));
				inputmap2.put("super_code",(province_code));
			}else if(agency_grade!=null && agency_grade.equals("3")){//三级分销商
				inputmap2.put("self_code",(county_code));
				inputmap2.put("super_code",(city_code));
			}else if(agency_grade!=null && agency_grade.equals("4")){
				inputmap2.put("self_code","无");
				inputmap2.put("super_code",(county_code));
			}
			inputmap2.put("company_name",(company_name));
			inputmap2.put("business_license",(business_license));
			inputmap2.put("phone",(phone));
			inputmap2.put("email",(email));
			inputmap2.put("province",(province));
			inputmap2.put("city",(city));
			inputmap2.put("county",(county));
			inputmap2.put("address",(address));
			GallavioVO jvo2 = new GallavioVO();
			jvo2.setInputMap(inputmap2);
			serviceProxy.doService(jvo2, serviceId, methodNames[Method_Index.updateAgencyApply.ordinal()]);
			response.setStatus(301); 
			response.setHeader("Location","cf_admin_area.shtml"); 
			return null;
		}else {
			return mapping.findForward("login_fail");
		}
	}
	
	/**
	 * 加入金盟--个人申请列表 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminJoinFundation(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			Map<String,String> inputmap = new HashMap<String,String>();
			inputmap.put("receipt_flag","1");
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(inputmap);
			Map result_map = dicManager.getFundationApplyListByReceipt(jvo);
			List list = (List)result_map.get("list");
			request.setAttribute("list", list);
			return mapping.findForward("cf_admin_join_fundation");
		}else {
			return mapping.findForward("login_fail");
		}
	}
	
	/**
	 * 加入金盟--个人申请详情
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward cfAdminDetailsFundation(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			String id = request.getParameter("id");
			//设置查询对象
			Map<String,String> inputmap = new HashMap<String,String>();
			inputmap.put("id",(id));
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(inputmap);
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			Map result_map = dicManager.getPersonalDetailByFundationId(jvo);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				Map personal_detail = (Map)result_list.get(0);
				request.setAttribute("personal_detail", personal_detail);
			}
			return mapping.findForward("cf_admin_personal_details");
		}else {
			return mapping.findForward("login_fail");
		}
	}
	
	/**
	 * 加入金盟--个人申请审核通过
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminPassFundation(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			String id = request.getParameter("id");
			//首先把选中的用户的审核
			Map<String,String> inputmap = new HashMap<String,String>();
			inputmap.put("id",(id));
			inputmap.put("receipt_uid",(""+uid));
			inputmap.put("receipt_flag",("2"));
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(inputmap);
			EventResponse res= serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updateFundationReceiptFlag.ordinal()]);
			jvo = (GallavioVO)res.getBusinessData();
			checkError(res);
			//设置查询对象
			Map<String,String> inputmap2 = new HashMap<String,String>();
			inputmap2.put("id",(id));
			GallavioVO jvo2 = new GallavioVO();
			jvo2.setInputMap(inputmap2);
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			Map result_map = dicManager.getPersonalInformationByFundationId(jvo2);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				Map temp_map = (Map)result_list.get(0);
				Map<String,String> inputmap3 = new HashMap<String,String>();
				inputmap3.put("uid",(""+temp_map.get("uid")));
				inputmap3.put("sid",(""+temp_map.get("sid")));
				inputmap3.put("type",(""+temp_map.get("type")));
				GallavioVO jvo3 = new GallavioVO();
				jvo3.setInputMap(inputmap3);
				serviceProxy.doService(jvo3, serviceId, methodNames[Method_Index.saveUserVerifyExtra.ordinal()]);
			}
			response.setStatus(301); 
			response.setHeader("Location","cf_admin_join_fundation.shtml"); 
			return null;
		}else {
			return mapping.findForward("login_fail");
		}
	}
	
	/**
	 * 加入金盟--代理申请列表
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminJoinAgency(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//设置查询对象
			Map<String,String> inputmap = new HashMap<String,String>();
			inputmap.put("receipt_flag","1");
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(inputmap);
			Map result_map = dicManager.getAgencyApplyListByReceipt(jvo);
			List list = (List)result_map.get("list");
			request.setAttribute("list", list);
			return mapping.findForward("cf_admin_join_agency");
		}else {
			return mapping.findForward("login_fail");
		}
	}
	
	/**
	 * 加入金盟--代理申请详情
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward cfAdminDetailsAgency(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			String id = request.getParameter("id");
			//设置查询对象
			Map<String,String> inputmap = new HashMap<String,String>();
			inputmap.put("id",(id));
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(inputmap);
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			Map result_map = dicManager.getCompanyDetailByAgencyId(jvo);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				Map company_detail = (Map)result_list.get(0);
				request.setAttribute("company_detail", company_detail);
			}
			return mapping.findForward("cf_admin_company_details");
		}else {
			return mapping.findForward("login_fail");
		}
	}
	
	/**
	 * 加入金盟--代理申请审核通过
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminPassAgency(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			String id = request.getParameter("id");
			//首先把选中的用户的审核
			Map<String,String> inputmap = new HashMap<String,String>();
			inputmap.put("id",(id));
			inputmap.put("receipt_uid",(""+uid));
			inputmap.put("receipt_flag",("2"));
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(inputmap);
			EventResponse res= serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updateAgencyReceiptFlag.ordinal()]);
			jvo = (GallavioVO)res.getBusinessData();
			checkError(res);
			//设置查询对象
			Map<String,String> inputmap2 = new HashMap<String,String>();
			inputmap2.put("id",(id));
			GallavioVO jvo2 = new GallavioVO();
			jvo2.setInputMap(inputmap2);
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			Map result_map = dicManager.getCompanyInformationByFundationId(jvo2);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				Map temp_map = (Map)result_list.get(0);
				Map<String,String> inputmap3 = new HashMap<String,String>();
				inputmap3.put("uid",(""+temp_map.get("uid")));
				inputmap3.put("sid",(""+temp_map.get("sid")));
				inputmap3.put("type",(""+temp_map.get("type")));
				GallavioVO jvo3 = new GallavioVO();
				jvo3.setInputMap(inputmap3);
				serviceProxy.doService(jvo3, serviceId, methodNames[Method_Index.saveUserVerifyExtra.ordinal()]);
			}
			response.setStatus(301); 
			response.setHeader("Location","cf_admin_join_agency.shtml"); 
			return null;
		}else {
			return mapping.findForward("login_fail");
		}
	}
	
	/**
	 * 申请升级列表
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminUpgrade(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			return mapping.findForward("cf_admin_upgrade");
		}else {
			return mapping.findForward("login_fail");
		}
	}
	
	/**
	 * 申请每日利润--
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfAdminDaily(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		Integer user_type = (Integer)request.getSession().getAttribute("user_type");
		if(uid!=null && uid>0 && user_type!=null&&user_type==3){//已经登录
			return mapping.findForward("cf_admin_daily");
		}else {
			return mapping.findForward("login_fail");
		}
		
	}


	//'''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	//用户模块
	//'''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	/**
	 * 用户登录
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward UserLogin(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0); 
		//判断验证是否正确
		String checkcode = request.getParameter("checkcode");
		String session_code = SessionUtil.getLoginCode(request);
		DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
		if((checkcode!=null) && (checkcode.equalsIgnoreCase(session_code))){
			String login_password = request.getParameter("password");
			//校验密码
			int length = login_password.length();
			if((length >= 6) && (length <= 18)){
				String phone = request.getParameter("phone");
				GallavioVO jvo = new GallavioVO();
				Map<String,String> map = new HashMap<String,String>();
				map.put("phone",phone);
				jvo.setInputMap(map);
				Map result_map1 = dicManager.getUserListByPhone(jvo);
				List result_list = (List)result_map1.get("list");
				if(result_list!=null && result_list.size()>0){//登录动作
					Map user_map = (Map)result_list.get(0);
					String password = (String)user_map.get("password");
					//比对密码
					if(password!=null&&login_password.equals(DESCode.responseXml(password))){//密码判断成功,这里开始登录动作
						Long userid = (Long)user_map.get("id");
						//把会话信息写入session
						request.getSession().setAttribute("userid", Integer.parseInt(""+userid));
						request.getSession().setAttribute("phone", phone);
						String user_type = (String)user_map.get("type");
						request.getSession().setAttribute("user_type",Integer.parseInt(""+user_type));
						GallavioVO jvo2 = new GallavioVO();
						Map<String,String> inputmap = new HashMap<String,String>();
						inputmap.put("id",(""+userid));
						jvo2.setInputMap(inputmap);
						serviceProxy.doService(jvo2, serviceId, methodNames[Method_Index.updateUserLoginDate.ordinal()]);
						response.setStatus(301); 
						response.setHeader("Location","index.shtml"); 
					}else {//执行密码出错执行
						request.setAttribute("msg", "登录密码有误！");
					}
				}else {//用户不存在
					request.setAttribute("msg", "用户不存在");
				}
			}else {
				request.setAttribute("msg", "密码长度只能为6-18位");
			}
		}else {
			request.setAttribute("msg", "验证码有误");
		}
		return mapping.findForward("login_fail");
	}

	/**
	 * 退出登录
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward UserLogout(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0); 
		//清空Session
		request.getSession().invalidate();
		//返回登录画面
		response.setStatus(301); 
		response.setHeader("Location","index.shtml"); 
		return null;
	}

	
	/**
	 * 修改用户密码
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward cfUserRestPassword(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0); 
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		if(uid!=null && uid>0){//已经登录
			String new_password = request.getParameter("new_password");
			String old_password = request.getParameter("old_password");
			String new_repassword = request.getParameter("new_repassword");
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			//根据用户的id查询用户的完整信息
			Map<String,String> inputmap1 = new HashMap<String,String>();
			inputmap1.put("uid",(""+uid));
			GallavioVO dvo = new GallavioVO();
			dvo.setInputMap(inputmap1);
			Map result_map = dicManager.getUserListByUid(dvo);
			List result_list = (List)result_map.get("list");
			if(result_list!=null && result_list.size()>0){
				Map user_temp = (Map)result_list.get(0);
				//获取登录用户的基本数据对象
				request.setAttribute("admin_user", user_temp);
				String login_password = (String)user_temp.get("password");
				if(old_password!=null && old_password.equals(DESCode.responseXml(login_password)) && (!old_password.equals(new_password)) && new_password!=null && new_password.length()>=6 && new_password.length()<=18 && new_password.equals(new_repassword)){//编辑密码长度
					GallavioVO jvo = new GallavioVO();
					Map<String,String> inputmap = new HashMap<String,String>();
					inputmap.put("id",(""+uid));
					inputmap.put("password",DESCode.requestXml(new_password));
					jvo.setInputMap(inputmap);
					serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updateUserLoginPassword.ordinal()]);
				}
			}
			request.getSession().invalidate();
			response.setStatus(301); 
			response.setHeader("Location","index.shtml"); 
			return null;
		}else {
			return mapping.findForward("login_fail");
		}
	}


	//'''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	//用户注册模块
	//'''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	/**
	 * 用户注册页面
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward toRegister(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0); 
		//返回注册画面
		return mapping.findForward("to_register");
	}
	
	/**
	 * 校验手机号码（未注册）
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward checkPhoneRegister(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0); 
		
		//默认的情况是失败状态
		request.setAttribute("message_flag", "1");
		MessageCallBack messageCallBack = new MessageCallBack();
		DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
		String phone = request.getParameter("phone");

		GallavioVO jvo = new GallavioVO();
		Map<String,String> map = new HashMap<String,String>();
		map.put("phone",phone);
		jvo.setInputMap(map);
		Map result_map1 = dicManager.getUserListByPhone(jvo);
		List result_list = (List)result_map1.get("list");

		if(result_list!=null && result_list.size()==0){//手机号未注册
			request.getSession().setAttribute("message_flag", "0");
			messageCallBack.setStatus("200"); 
			messageCallBack.setMessage("该账号可以注册！");
		}else {
			request.getSession().setAttribute("message_flag", "1");
			messageCallBack.setStatus("403"); 
			messageCallBack.setMessage("该账号已注册！");
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		writeAjaxResult(jsonData, response);
		return null;
	}
	
	/**
	 * 发送短信验证
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward sendMessage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		MessageCallBack messageCallBack = new MessageCallBack();
		String code = (String)request.getSession().getAttribute("code");
		String phone = request.getParameter("phone");
		System.out.println(phone);
		try {
			if(code == null || "".equals(code)){
				//获取短信回话状态
				String flag = (String) request.getSession().getAttribute("message_flag");
				if(flag!=null && flag.equals("0")){//手机验证,发短信
					//随机算法
					new RandomStringUtils();
					String random = RandomStringUtils.random(6, 0, 0, false, true, null, new SecureRandom());
					String message = "您的验证密码是："+random+"。5分钟内有效，请保密并确认本人操作！";
					String status = SendMessage.sendMessage(phone, message);
					if(status!=null && status.equals("0")){
						request.getSession().setAttribute("code", random);
						request.getSession().setAttribute("message_phone", phone);
						request.getSession().setMaxInactiveInterval(5*60);
						messageCallBack.setStatus("200"); 
						messageCallBack.setMessage("发送短信成功");
					}else {
						messageCallBack.setStatus("404"); 
						messageCallBack.setMessage("发送失败,请再次点击发送短信！");
					}
				}else {
					messageCallBack.setStatus("403"); 
					messageCallBack.setMessage("请确认账号是否有误!");
				}

			}else if(code != null || !"".equals(code)){
				//如果验证码已经有，并且没有过期
				messageCallBack.setStatus("403"); 
				messageCallBack.setMessage("验证码未过期，无需再次获取!");
			}
		} catch (Exception e) {
			messageCallBack.setStatus("403"); 
			messageCallBack.setMessage("系统问题，请联系客服！");
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		writeAjaxResult(jsonData, response);
		return null;
	}
	
	/**
	 * 注册
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward registered(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
		try {

			//判断验证码
			String code = request.getParameter("code");
			String cod = (String)request.getSession().getAttribute("code");
			String password = request.getParameter("password");
			//密码验证
			int length = password.length();
			if((length>=6) && (length<=18)){
				if(cod!=null && cod.equals(code)){
					//判断手机号码是否一致
					String phone = request.getParameter("phone");
					String message_phone = (String) request.getSession().getAttribute("message_phone");
					if(message_phone!=null && message_phone.equals(phone)){
						GallavioVO jvo = new GallavioVO();
						String type = request.getParameter("type");
						String province = request.getParameter("province");
						String city = request.getParameter("city");
						String county = request.getParameter("county");
						String realname = request.getParameter("realname");
						String address = request.getParameter("address");
						Map<String,String> inputmap = new HashMap<String,String>();
						inputmap.put("phone", (phone));
						inputmap.put("password", DESCode.requestXml(password));
						inputmap.put("type", (type));
						inputmap.put("province", (province));
						inputmap.put("city", (city));
						inputmap.put("county", (county));
						inputmap.put("realname", (realname));
						inputmap.put("address", (address));
						jvo.setInputMap(inputmap);
						EventResponse res= serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.saveUserInfo.ordinal()]);
						jvo = (GallavioVO)res.getBusinessData();
						checkError(res);
						//生成完整回话
						request.getSession().setAttribute("userid", jvo.getNumber());
						request.getSession().setAttribute("phone", phone);
						request.getSession().setAttribute("user_type", Integer.parseInt(""+type));
						response.setStatus(301); 
						response.setHeader("Location","index.shtml"); 
						return null;
					}else {
						request.setAttribute("msg", "输入的手机号有误！");
					}
				}else {
					request.setAttribute("msg", "验证码输入有误！");
				}
			}else{
				request.setAttribute("msg", "密码长度不符合要求！");
			}
		} catch (Exception e) {
			request.setAttribute("msg", "系统问题，请联系客服！");
		}
		
		return null;
	}
	

	/**
	 * 用户金盟商申请
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward userAgencyApply(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0); 
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		String user_phone = (String)request.getSession().getAttribute("phone");
		if(uid!=null && uid<=0){
		}
		DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
		//设置查询对象
		GallavioVO jvo = new GallavioVO();
		Map<String,String> inputmap1 = new HashMap<String,String>();
		inputmap1.put("uid",(""+uid));
		jvo.setInputMap(inputmap1);
		Map result_map1 = dicManager.getUserListByUid(jvo);
		List result_list1 = (List)result_map1.get("list");
		//获取登录用户的基本数据对象
		if(result_list1!=null && result_list1.size()>0){
			Map user_map = (Map)result_list1.get(0);
			String type = (String)user_map.get("type");
			if(type!=null && type.equals("2")){//注册的用户是金盟商申请取得相同的用户信息
				String agency_grade = request.getParameter("agency_grade");
				String company_name = request.getParameter("company_name");
				String business_license = request.getParameter("business_license");
				String phone = request.getParameter("phone");
				String email = request.getParameter("email");
				String province = request.getParameter("province");
				String city = request.getParameter("city");
				String county = request.getParameter("county");
				String address = request.getParameter("address");
				String province_code = request.getParameter("province_code");
				String city_code = request.getParameter("city_code");
				String county_code = request.getParameter("county_code");
				String sigen = request.getParameter("sigen");
				String apply_money = request.getParameter("apply_money");
				Map<String,String> inputmap2 = new HashMap<String,String>();
				inputmap2.put("tuid","");
				inputmap2.put("apply_money",(apply_money));
				//检查是否有推荐人，如果有推荐人就在数据库用户表里找推荐人信息
				if(sigen!=null && !sigen.equals("")){
					Map<String,String> inputmap3 = new HashMap<String,String>();
					inputmap3.put("sigen",(sigen));
					GallavioVO nvo = new GallavioVO();
					nvo.setInputMap(inputmap3);
					Map sigen_map = dicManager.getUserIdBySigen(nvo);
					List sigen_list = (List)sigen_map.get("list");
					if(sigen_list!=null && sigen_list.size()>0){
						Map user_temp = (Map)sigen_list.get(0);
						inputmap2.put("tuid",(""+user_temp.get("uid")));
					}
				}
				inputmap2.put("uid",(""+uid));
				inputmap2.put("agency_grade",(agency_grade));
				inputmap2.put("self_code","无");
				inputmap2.put("super_code","0");
				inputmap2.put("user_phone",(user_phone));
				if(agency_grade!=null && agency_grade.equals("1")){//一级分销商
					inputmap2.put("self_code",(province_code));
					inputmap2.put("super_code",("0"));		
				}else if(agency_grade!=null && agency_grade.equals("2")){//二级分销商
					inputmap2.put("self_code",(city_code));
					inputmap2.put("super_code",(province_code));
				}else if(agency_grade!=null && agency_grade.equals("3")){//三级分销商
					inputmap2.put("self_code",(county_code));
					inputmap2.put("super_code",(city_code));
				}else if(agency_grade!=null && agency_grade.equals("4")){
					inputmap2.put("self_code","无");
					inputmap2.put("super_code",(county_code));
				}
				inputmap2.put("company_name",(company_name));
				inputmap2.put("business_license",(business_license));
				inputmap2.put("phone",(phone));
				inputmap2.put("email",(email));
				inputmap2.put("province",(province));
				inputmap2.put("city",(city));
				inputmap2.put("county",(county));
				inputmap2.put("address",(address));
				GallavioVO jvo2 = new GallavioVO();
				jvo2.setInputMap(inputmap2);
				EventResponse res = serviceProxy.doService(jvo2, serviceId, methodNames[Method_Index.saveAgencyApply.ordinal()]);
				jvo = (GallavioVO)res.getBusinessData();
				checkError(res);
				response.setStatus(301); 
				response.setHeader("Location","cf_user_index.shtml"); 
				return null;
			}else {//该用户的申请不是该页面，显示提示信息
				request.setAttribute("msg", "您的申请有误！");
			}
		}else {//用户非法
			request.setAttribute("msg", "非法用户！");
		}
		return mapping.findForward("to_register");
	}
	
	
	/**
	 * 用户金盟申请
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward userFundationApply(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		//设置缓存数据
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0); 
		//判断
		Integer uid = (Integer)request.getSession().getAttribute("userid");
		String user_phone = (String)request.getSession().getAttribute("phone");
		if(uid!=null && uid<=0){
		}
		DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
		//设置查询对象
		GallavioVO jvo = new GallavioVO();
		Map<String,String> inputmap1 = new HashMap<String,String>();
		inputmap1.put("uid",(""+uid));
		jvo.setInputMap(inputmap1);
		Map result_map1 = dicManager.getUserListByUid(jvo);
		List result_list1 = (List)result_map1.get("list");
		//获取登录用户的基本数据对象
		if(result_list1!=null && result_list1.size()>0){
			Map user_map = (Map)result_list1.get(0);
			String type = (String)user_map.get("type");
			if(type!=null && type.equals("1")){//注册的用户是金盟申请取得相同的用户信息
				String realname = request.getParameter("realname");
				String identity = request.getParameter("identity");
				String phone = request.getParameter("phone");
				String email = request.getParameter("email");
				String province = request.getParameter("province");
				String city = request.getParameter("city");
				String county = request.getParameter("county");
				String address = request.getParameter("address");
				String county_code = request.getParameter("county_code");
				//校验推荐人是否存在
				String sigen = request.getParameter("sigen");
				Map<String,String> inputmap2 = new HashMap<String,String>();
				inputmap2.put("tuid","");
				//检查是否有推荐人，如果有推荐人就在数据库用户表里找推荐人信息
				if(sigen!=null && !sigen.equals("")){
					Map<String,String> inputmap3 = new HashMap<String,String>();
					inputmap3.put("sigen",(sigen));
					GallavioVO nvo = new GallavioVO();
					nvo.setInputMap(inputmap3);
					Map sigen_map = dicManager.getUserIdBySigen(nvo);
					List sigen_list = (List)sigen_map.get("list");
					if(sigen_list!=null && sigen_list.size()>0){
						Map user_temp = (Map)sigen_list.get(0);
						inputmap2.put("tuid",(""+user_temp.get("uid")));
					}
				}
				inputmap2.put("uid",(""+uid));
				inputmap2.put("self_code","无");
				inputmap2.put("super_code",(county_code));
				inputmap2.put("user_phone",(user_phone));
				inputmap2.put("realname",(realname));
				inputmap2.put("identity",(identity));
				inputmap2.put("phone",(phone));
				inputmap2.put("email",(email));
				inputmap2.put("province",(province));
				inputmap2.put("city",(city));
				inputmap2.put("county",(county));
				inputmap2.put("address",(address));
				GallavioVO jvo2 = new GallavioVO();
				jvo2.setInputMap(inputmap2);
				EventResponse res= serviceProxy.doService(jvo2, serviceId, methodNames[Method_Index.saveFundationApply.ordinal()]);
				jvo = (GallavioVO)res.getBusinessData();
				response.setStatus(301); 
				response.setHeader("Location","cf_user_index.shtml"); 
				return null;
			}else {//该用户的申请不是该页面，显示提示信息
				request.setAttribute("msg", "您的申请有误！");
			}
		}else {//用户非法
			request.setAttribute("msg", "非法用户！");
		}
		return mapping.findForward("to_register");
	}
	
}
