/*
 * Struts handler methods for a merchant and member portal: login, SMS-verified registration,
 * identity and bank-card binding, VIP cards, sales charts, referral profit sharing, and an admin
 * area that reviews applications. Most handlers copy form or request values into a string map on a
 * GallavioVO and call serviceProxy.doService with serviceId and a methodNames entry chosen by a
 * Method_Index ordinal. Others call a DiCManager taken from ServiceLocator directly. Results
 * become request attributes plus a Struts forward, or a MessageCallBack written as JSON. The
 * registration steps pass state through HTTP session keys such as code, code_mobile, flag and
 * registerid, so they must be called in order.
 */
package com.gallavio.web.action;

import com.d3.bi.basecommon.vo.EventResponse;
import com.d3.bi.ejbproxy.ServiceProxy;
import com.gallavio.service.DiCManager;
import com.gallavio.util.PageSupport;
import com.gallavio.util.ParSingXml;
import com.gallavio.util.SendMessage;
import com.gallavio.util.SessionUtil;
import com.gallavio.util.UrlandUtil;
import com.gallavio.util.Uuid;
import com.gallavio.vo.GallavioVO;
import com.gallavio.vo.MessageCallBack;
import com.gallavio.web.WebGallavioBaseAction;
import com.gallavio.web.util.CheckBankCard;
import com.gallavio.web.util.ReferenceUtil;
import com.gallavio.web.util.StringUtil;
import com.jrails.modules.spring.ServiceLocator;
import com.gallavio.util.DESCode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;
import org.apache.struts.validator.DynaValidatorForm;

public class DiCManagerAction extends WebGallavioBaseAction {
	private static final Log logger = LogFactory.getLog(DiCManagerAction.class);
	private static final Logger statLogger = Logger.getLogger("statLogger");
	/**
	 * Base address that getUserVipList extends with a query path to fetch a merchant's promoted
	 * users as XML. The bank-check handlers declare a local variable also named url, and inside
	 * those methods it shadows this field.
	 */
	private static final String url = "http://mb.dl.mall.example/";

	private ReferenceUtil util;
	
	public ReferenceUtil getUtil() {
		return util;
	}

	public void setUtil(ReferenceUtil util) {
		this.util = util;
	}

	/**
	 * Gateway for every doService call in this class. It is only assigned through setServiceProxy,
	 * so any handler that runs before that setter fails on its first service call with a
	 * NullPointerException.
	 */
	private ServiceProxy serviceProxy;

	public void setServiceProxy(ServiceProxy serviceProxy) {
		this.serviceProxy = serviceProxy;
	}

	/**
	 * Names the remote operations by position. Every call site indexes methodNames with a
	 * constant's ordinal(), so the constant order must match the methodNames array entry for
	 * entry. Inserting, removing or reordering a constant changes which operation every later
	 * constant reaches. Only the names used at call sites decide behaviour.
	 */
	private enum Method_Index {
		/** 商户注册 */
		saveMerchantsReg,
		/** 商户注册 */
		saveMerchantsRegInfo,
		/** 商户注册 */
		saveMerchantsRegBank,
		/** 商户商铺添加 */
		saveShop,
		/** 商户信息修改 */
		updateMembers,
		/** 删除商户图片 */
		delShop,
		/** 商户信息 */
		getUser,
		/** 添附商户银行卡信息 */
		updateBankcard,
		/** vip会员低于10的添加 */
		saveVip,
		/** vip会员大于10的修改 */
		updateVip,
		/** vip会员禁用 */
		removeVip,
		/** vip会员低于10的修改 */
		saveImportVip,
		/** 商户商铺修改 */
		updateShop,
		/** vip卡添加 */
		saveVipCard,
		/** vip卡列表 */
		vipcardList,
		/** vip卡列表名称查询 */
		vipcardNameList,
		/** vip卡列表id查询 */
		findByIdVipCard,
		/** vip列表名称查询 */
		getUserNameVipList,
		/** vip列表 */
		getUserVipList,
		/** 验证手机号码 */
		checkPhone,
		/** 商户银行卡信息 */
		getbankcard,
		/** 员工绩效分配 */
		getposcode,
		/** 员工个人信息 */
		getUserInfoList,
		/** 销售业绩名称查询 */
		getSalesNameList,
		/** 销售业绩列表 */
		getSalesList,
		/** 后台商户列表 (模糊)*/
		getFuzzyAuditShopList,
		/** 后台商户列表 (模糊) */
		getFuzzyBackShopList,
		/** 后台商户列表 (模糊) */
		getFuzzyShopList,
		/** 后台商户列表 (未审核) */
		getAuditShopList,
		/** 后台商户列表 (审核不通过) */
		getBackShopList,
		/** 后台商户列表 (审核通过) */
		getThroughShopList,
		/** 后台商户列表 (详情) */
		findByIdShop,
		/** 用户特权（通过Service,实现一次性查询三个方法：member会员，sales订单，ishba充值） */
		getUserinfo,
		/** 临时用户更新账号 */
		updateadvance,
		/** 商户推广用户列表查询 */
		getuserList,
		/** 商户性质查询 */
		typeList,
		/** 会员订单 */
		vipCardOrder,
		/** 会员订单时间查询 */
		vipCardOrderTime,
		/** 商户信息查询根据手机号码 */
		getMerchantsUserList,
		/** 商户注册根据合同表中手机号码 */
		getContractList,
		/** 用户信息查询 */
		getUserOne,
		/** 用户信息修改 */
		updateUserOne,
		/** vip卡订单特权近30天数据 */
		orderList,
		/** 首页购物列表 */
		userlogoList,
		/** 根据银行卡号获取银行信息 */
		getBankMessageByCard,
		/** vip卡模板生成 */
		saveTemplatevip,
		/** vip模板查询 */
		getTemplatevip,
		/** vip卡订单特权近30天数据 */
		orderChartList,
		/** 修改提现密码 */
		updateTakePasswod,
		/** 销售业绩特权 */
		salesProduct,
		/** vip列表 */
		getVip,
		/**财富首页 */
		indexList,
		/**通过uid获取用户可用积分总数 */
		getSpreadIntegralByUid,
		/**产业合伙人注册 */
		savehivemid,
		/**财富合伙人列表 */
		getMerchantsHiveDetail,
		/**注册平台合伙人id */
		saveMerchantsHive,
		/**判断用户是否存在合伙人 */
		getUserHiveByUid,
		/**判断摊主是否存在平台合伙人 */
		getMerchantsHiveByMid,
		/**添加财富合伙人分润信息 */
		saveHiveFenRun,
		/**提交银行卡信息记录 */
		saveCheckBankRecord,
		/**通过摊主id修改注册时银行卡信息状态 */
		updateMerchantsBankState,
		/**获取用户合伙人的分润记录 */
		getUserIntegralTotal,
		/**添加用户合伙人的分润记录 */
		saveUserIntegralTotal,
		/**获取商户合伙人的分润记录 */
		getMerchantsIntegralTotal,
		/**添加商户合伙人的分润记录 */
		saveMerchantsIntegralTotal,
		/**通过sigen获取商户id */
		getMerchantsIdBySigen,
		/**通过商户id获取商户sigen */
		getMerchantsSigenByMid,
		/** 平台商户注册 */
		merchantsBindbank,
		/**
		 * From here on the constants serve the user and admin sections near the end of the class.
		 * saveUserInfo is what cfRegistered calls, and cfRegistered reads the new user id back
		 * from the returned GallavioVO's number.
		 */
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

	/**
	 * 首页
	 */
	public ActionForward goIndex(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		
		//用户退出清空session
		request.getSession().invalidate();

		// The session was invalidated just above, so every attribute set by login or registration
		// is gone. The next getSession call, here or in another handler, creates a new empty
		// session. Visiting the home page therefore also logs the merchant out.
		GallavioVO nvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		nvo.setInputMap(map1);

		// userlogoList gets an empty input map. Its business data is a map that holds two lists,
		// under the keys list and list2, and both go to the index view unchanged.
		EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
				methodNames[Method_Index.userlogoList.ordinal()]);
		@SuppressWarnings("rawtypes")
		Map map = (Map) responseEvent.getBusinessData();
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> list2 = (List<Map<String, Object>>) map.get("list2");
		request.setAttribute("list", list);
		request.setAttribute("list2", list2);
		return mapping.findForward("index");
	}

	/**
	 * 联盟活动
	 */
	public ActionForward article(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Plain forward with no session check and no cache headers.
		return mapping.findForward("article");
	}

	/**
	 * 商户登录
	 */
	public ActionForward longin(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		MessageCallBack messageCallBack = new MessageCallBack();
		// All three values come from the DynaValidatorForm. mobile.trim() runs before the try
		// block, so a missing mobile makes this method throw instead of producing the 403 JSON
		// reply.
		String mobile = dvf.getString("mobile");
		String code = dvf.getString("code");
		String password = dvf.getString("password");
		System.out.println(mobile+", "+code);
		// This is the captcha stored for this session by SessionUtil. The comparison below uses
		// equalsIgnoreCase, so a code typed in either case passes, while a null session code
		// always fails.
		String session_code = SessionUtil.getLoginCode(request);
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mobile", mobile.trim());
		jvo.setInputMap(map1);
		
		// Looks up merchant rows by the trimmed mobile. Only the first row is used, so if several
		// rows share a mobile, the order the service returns them in decides which account is
		// checked.
		EventResponse responseEvent = serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getMerchantsUserList.ordinal()]);
		@SuppressWarnings("rawtypes")
		Map map = (Map) responseEvent.getBusinessData();
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
		try {
			request.setAttribute("mobile", mobile);
			// The checks run in this order: captcha, account exists, account state, password. Each
			// failure sets status 403 with its own message. Only a request that passes all four
			// reaches the code that stores userid and channel.
			if (session_code != null && code.equalsIgnoreCase(session_code)) {
				if (list != null && list.size() > 0) {
					Map<String, Object> map2 = list.get(0);
					
					String state = (String)map2.get("state");
					// Only state "0" lets the login continue. Any other value, including a missing
					// state, gets the under-review message.
					if(state != null&&state.equals("0")) {
						String login_password = (String)map2.get("login_password");
						String channel = (String)map2.get("channel");
						String username = (String)map2.get("username");
						// username and mobile are written to the session before the password is
						// compared, so a wrong password still leaves them set. Calling toString on
						// a null mobile throws into the catch below.
						request.getSession().setAttribute("username",username);
						request.getSession().setAttribute("mobile",map2.get("mobile").toString());

						// The stored value is turned back with DESCode.responseXml and compared to
						// the plain input. Every write path in this class stores passwords through
						// DESCode.requestXml, the matching call.
						if (password.equals(DESCode.responseXml(login_password))) {
							//登录成功
							Long id = (Long)map2.get("id");
							System.out.println("当前用户的id："+id);
							jvo.setUserId(id.toString());
							// The id column arrives as a Long but is stored as an Integer through
							// its decimal text, because every other handler casts the userid
							// attribute to Integer. For example, id 42 becomes "42" and then
							// Integer 42. An id above Integer.MAX_VALUE makes parseInt throw, and
							// the catch replies with the system-problem message.
							request.getSession().setAttribute("userid",Integer.parseInt(""+id));
							request.getSession().setAttribute("channel",map2.get("channel").toString());
							//查询商户sigen
							Map<String,String> inputmap = new HashMap<String,String>();
							GallavioVO jvo2 = new GallavioVO();
							inputmap.put("mid", ""+id);
							jvo2.setInputMap(inputmap);
							// The merchant's sigen is looked up by mid and kept in the session
							// when a row exists. A missing row leaves the attribute unset without
							// failing the login.
							EventResponse responseEvent2 = serviceProxy.doService(jvo2, serviceId, methodNames[Method_Index.getMerchantsSigenByMid.ordinal()]);
							@SuppressWarnings("rawtypes")
							Map sigen_map= (Map) responseEvent2.getBusinessData();
							@SuppressWarnings("unchecked")
							List<Map<String,Object>> sigen_list = (List<Map<String,Object>>)sigen_map.get("list");
							if(sigen_list!=null&&sigen_list.size()>0){
								Map<String,Object> temp_map = sigen_list.get(0);
								String sigen = (String)temp_map.get("sigen");
								request.getSession().setAttribute("sigen", sigen);
							}
							
							messageCallBack.setStatus("200");
							// channel "2" leads to pioneerIndex.shtml. Any other value, including
							// null, leads to indexList.shtml. The url only travels inside the JSON
							// reply. No forward or redirect is issued here.
							if(channel != null&&channel.equals("2")){
								messageCallBack.setUrl("pioneerIndex.shtml");
							}else{
								messageCallBack.setUrl("indexList.shtml");
							}
							
						}else{
							messageCallBack.setStatus("403");
							messageCallBack.setMessage("登录密码错误！");
						}
					} else {
						messageCallBack.setStatus("403");
						messageCallBack.setMessage("用户账号还在审核中！");
					}
				} else {
					messageCallBack.setStatus("403");
					messageCallBack.setMessage("用户不存在！");
				}
			} else {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("验证码错误！");
			}
		} catch (Exception e) {
			// Any exception inside the checks, such as a null channel or an id too large for an
			// int, becomes a generic 403 reply rather than an error page.
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("系统问题，请联系客服！");
			e.printStackTrace();
		}

		// writeAjaxResult writes the serialized MessageCallBack to the response. Returning null
		// tells Struts not to forward, because the body has already been written.
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		writeAjaxResult(jsonData, response);
		return null;
	}

	/**
	 * 校验手机号是否已注册
	 */
	public void contractList(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		MessageCallBack messageCallBack = new MessageCallBack();
		// flag is reset to NO before the lookup, so an earlier successful check cannot carry over
		// to a new number. Only a clean lookup sets it to IS, and registeredone requires IS before
		// it sends an SMS code.
		request.getSession().setAttribute("flag", "NO");
		try {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			String mobile = dvf.getString("mobile");
			GallavioVO jvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("mobile", mobile);
			jvo.setInputMap(map1);
			// getContractList returns the rows that match this mobile. Any row at all means the
			// number is already registered.
			EventResponse responseEvent = serviceProxy.doService(jvo, serviceId,
					methodNames[Method_Index.getContractList.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
			if (list != null && list.size() > 0) {
				// 该手机已经注册
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("手机号已注册！");
				request.getSession().setAttribute("flag", "NO");
			} else {
				// The checked mobile is kept so that registeredone can confirm the SMS request is
				// for the same number that passed this check.
				request.getSession().setAttribute("mobile", mobile);
				messageCallBack.setStatus("200");
				messageCallBack.setMessage("手机号未注册，可以正常注册！");
				request.getSession().setAttribute("flag", "IS");
			}
		} catch (Exception e) {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("系统问题，请联系客服！");
			e.printStackTrace();
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		writeAjaxResult(jsonData, response);
	}

	/**
	 * 注册
	 */
	public ActionForward registeredone(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		// registeredone reads the form field phone, while contractList read mobile. The two must
		// carry the same number for the session comparison below to pass.
		String mobile = dvf.getString("phone");
		// A code already in the session blocks a resend. The code is stored only after a
		// successful send, and nothing in this class removes it except session invalidation.
		String code = (String) request.getSession().getAttribute("code");
		MessageCallBack messageCallBack = new MessageCallBack();
		try {
			if (code == null || "".equals(code)) {
				String flag = (String) request.getSession().getAttribute("flag");
				String mobile1 = (String) request.getSession().getAttribute("mobile");
				// Requires flag IS and a session mobile equal to the requested phone. If
				// contractList was never called, flag is null and the request gets the
				// account-error reply. If flag is IS but the session mobile is missing,
				// mobile1.equals throws and the catch replies with the retry message.
				if (flag != null && flag.equals("IS") && mobile1.equals(mobile)) { // 没有被注册
					// With count 6, start and end both 0, letters false and numbers true,
					// RandomStringUtils draws six decimal digits, for example 305917. SecureRandom
					// supplies the randomness.
					String random = RandomStringUtils.random(6, 0, 0, false, true, null, new SecureRandom());
					// The gateway receives form-encoded account, password, mobile and content
					// fields. Only content is URL-encoded, as UTF-8, so the mobile is sent exactly
					// as typed.
					String PostData = "account=YOUR_SMS_ACCOUNT&password=YOUR_SMS_PASSWORD&mobile="
							+ mobile
							+ "&content="
							+ URLEncoder.encode("您的验证码是：" + random + "。30分钟内有效，请不要把验证码泄露给其他人。如不是本人操作请忽略！","utf-8");

					// The returned string is treated as the gateway's status code and compared
					// with the fixed values below.
					String sm = StringUtil.SMS(PostData,
							"http://sms.106jiekou.com/utf8/sms.aspx");
					System.out.println("注册手机号=" + mobile);
					System.out.println("创富系统短信响应码=" + sm
							+ "\n100 发送成功 \n101 验证失败 \n102 手机号码格式不正确 \n103 会员级别不够 \n104 内容未审核 \n105 内容过多 \n106 账户余额不足 \n107 Ip受限 \n108 手机号码发送太频繁 \n120 系统升级");
					// Only 100 counts as success. Only then are the code and the number it was
					// sent to stored, under code and code_mobile, which both registration handlers
					// check. A reply not listed in any branch, including an empty one, leaves
					// messageCallBack without a status or message from this method.
					if (sm.equals("100")) {
						System.out.println("发送短信成功");
						request.getSession().setAttribute("code", random);
						request.getSession().setAttribute("code_mobile", mobile);
						messageCallBack.setStatus("200");
						messageCallBack.setMessage("发送短信成功");
					} else if (sm.equals("101") || sm.equals("102")
							|| sm.equals("103") || sm.equals("104")
							|| sm.equals("105") || sm.equals("106")
							|| sm.equals("107") || sm.equals("120")) {
						System.out.println("短信发送失败！！");
						messageCallBack.setStatus("404");
						messageCallBack.setMessage("短信发送失败！");
					} else if (sm.equals("108")) {
						// 108 gets its own too-frequent message. The other listed codes share one
						// generic failure message.
						System.out.println("手机号码获取验证码太频繁！");
						messageCallBack.setStatus("404");
						messageCallBack.setMessage("手机号码获取验证码太频繁！");
					}
				} else {
					messageCallBack.setStatus("403");
					messageCallBack.setMessage("请确认账号是否有误！");
				}
			} else {
				// The message says the code has not expired, but this branch only checks that some
				// code is present in the session.
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("验证码未过期，无需再次获取!");
			}
		} catch (Exception e) {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("系统问题，请稍后在试！");
			e.printStackTrace();
		}

		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		writeAjaxResult(jsonData, response);
		return null;
	}

	/**
	 * 跳转注册
	 */
	public ActionForward toRegistered(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The sigen query parameter is copied into a request attribute for the view. registered
		// reads a parameter of the same name to find the referrer.
		String sigen = request.getParameter("sigen");
		request.setAttribute("sigen", sigen);
		return mapping.findForward("to_register");
	}
	/**
	 * 商户财富合伙人跳转注册
	 */
	public ActionForward toRegisteredByInvenst(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)throws Exception {
		// Same as toRegistered except for the forward name. registered treats type "0" as this
		// partner flow and sends it on to the _invenst pages.
		String sigen = request.getParameter("sigen");
		request.setAttribute("sigen", sigen);
		return mapping.findForward("to_register_invenst");
	}
	/**
	 * 创业小微跳转
	 */
	public ActionForward toRegisteredEntrepreneurship(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Plain forward to the registration page used by registeredEntrepreneurship.
		return mapping.findForward("to_register_cy");
	}
	/**
	 * 创业小微注册
	 */
	public ActionForward registeredEntrepreneurship(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		// The typed code is matched against the session code from registeredone. The form mobile
		// is matched against code_mobile, so a code only works for the number it was sent to.
		String code = dvf.getString("code");
		String cod = (String) request.getSession().getAttribute("code");
		MessageCallBack messageCallBack = new MessageCallBack();
		try {
			// If no code was ever sent, cod is null and cod.equals throws. The catch turns that
			// into the same expired-code reply as a mismatch.
			if (code != null && cod.equals(code) && dvf.getString("mobile").equals(request.getSession().getAttribute("code_mobile"))) {
				String mobile = dvf.getString("mobile");
				String password = dvf.getString("password");
				request.getSession().setAttribute("status", "is");
				// cy_type "2" is sent as both type and cy_type, and is also kept in the session.
				// merchantscybank, the next step, saves bank data only when it reads this value
				// back.
				String cy_type = "2";
				GallavioVO jvo = new GallavioVO();
				Map<String, String> map = new HashMap<String, String>();
				map.put("mobile", mobile);
				// Store and address fields are sent as empty strings. This flow collects only
				// mobile and password, yet saveMerchantsReg still receives every key that
				// registered sends.
				map.put("username", "");
				map.put("password", DESCode.requestXml(password));
				map.put("storename", "");
				map.put("tid", "");
				map.put("scope", "");
				map.put("province", "");
				map.put("city", "");
				map.put("county", "");
				map.put("storephone", "");
				map.put("address", "");
				map.put("flag", "");
				map.put("coordinates", "");
				map.put("note", "");
				map.put("type", cy_type + "");
				map.put("cy_type", cy_type + "");
				GallavioVO jvos = new GallavioVO();
				Map<String, String> maps = new HashMap<String, String>();
				maps.put("mobile", mobile);
				jvos.setInputMap(maps);
				// An existing merchant row for this mobile is looked up through DiCManager
				// directly instead of serviceProxy. When one exists, its id is added to the map,
				// so saveMerchantsReg receives that id together with the new data.
				DiCManager diCManager = (DiCManager)ServiceLocator.getService("DiCManager");
				Map<String,Object> resultmap = diCManager.getMerchantsUserBymobile(jvos);
				@SuppressWarnings("unchecked")
				List<Map<String,Object>>  lis = (List<Map<String, Object>>) resultmap.get("list");
				// An empty list adds no id. A null list throws here and ends in the catch with the
				// expired-code reply.
				if(lis.size()>0){
					Map<String,Object> m = lis.get(0);
					map.put("id", ""+m.get("id"));
				}
				jvo.setInputMap(map);
				EventResponse responseEvent = serviceProxy.doService(jvo,
						serviceId,
						methodNames[Method_Index.saveMerchantsReg.ordinal()]);
				// The save returns a GallavioVO whose number becomes registerid. merchantsinfo,
				// merchantscybank and merchantsbank read that attribute as an Integer and stop
				// unless it is positive.
				jvo = (GallavioVO) responseEvent.getBusinessData();
				request.getSession().setAttribute("registerid", jvo.getNumber());
				request.getSession().setAttribute("cy_type", cy_type + "");
				messageCallBack.setStatus("200");
				// Success points the client to register_cybank.shtml, unlike registered, which
				// sends it to a store page.
				messageCallBack.setUrl("register_cybank.shtml");
			} else {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("验证码已过期，请重新获取!");
			}
		} catch (Exception e) {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("验证码已过期，请重新获取！");
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		writeAjaxResult(jsonData, response);
		return null;
	}
	/**
	 * 商户注册
	 */
	public ActionForward registered(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		String code = dvf.getString("code");
		String cod = (String) request.getSession().getAttribute("code");
		MessageCallBack messageCallBack = new MessageCallBack();

		try {
			// Same code and mobile check as registeredEntrepreneurship. A null session code throws
			// and is reported as an expired code.
			if (code != null && cod.equals(code) && dvf.getString("mobile").equals(request.getSession().getAttribute("code_mobile"))) {
				String mobile = dvf.getString("mobile");
				// sigen and type come from request parameters, not from the form. When type is
				// absent it stays null, and the type + "" below stores the text "null".
				String sigen = request.getParameter("sigen");
				String password = dvf.getString("password");
				String username = dvf.getString("username");
				String storename = dvf.getString("storename");
				String tid = dvf.getString("tid");
				String scope = dvf.getString("scope");
				String province = dvf.getString("province");
				String city = dvf.getString("city");
				String county = dvf.getString("county");
				String address = dvf.getString("address");
				String flag = dvf.getString("flag");
				String note = dvf.getString("note");
				String storephone = dvf.getString("storephone");
				String coordinates = dvf.getString("coordinates");
				request.getSession().setAttribute("status", "is");
				
				String type = request.getParameter("type");
				GallavioVO jvo = new GallavioVO();
				Map<String, String> map = new HashMap<String, String>();
				// The image values arrive as request parameters rather than uploaded files, and
				// whatever text they hold is stored as is. merchantsinfo, by contrast, writes
				// uploaded files itself.
				String logo = request.getParameter("logo");
				String enterpriseimg = request.getParameter("enterpriseimg");
				String enterpriseimg2 = request.getParameter("enterpriseimg2");
				String enterpriseimg3 = request.getParameter("enterpriseimg3");
				String enterpriseimg4 = request.getParameter("enterpriseimg4");

				map.put("logo", logo);
				map.put("enterpriseimg", enterpriseimg);
				map.put("enterpriseimg2", enterpriseimg2);
				map.put("enterpriseimg3", enterpriseimg3);
				map.put("enterpriseimg4", enterpriseimg4);
				
				// A non-empty sigen is lower-cased before the lookup, so ABC12 and abc12 query the
				// same value. type goes along with it to getMerchantsIdBySigen.
				if(sigen != null && !sigen.equals("")) {
					GallavioVO dvo = new GallavioVO();
					Map<String, String> inputmap = new HashMap<String, String>();
					inputmap.put("sigen",sigen.toLowerCase());
					inputmap.put("type", type);
					dvo.setInputMap(inputmap);
					EventResponse responseEvent1 = serviceProxy.doService(dvo, serviceId, methodNames[Method_Index.getMerchantsIdBySigen.ordinal()]);
					@SuppressWarnings("rawtypes")
					Map sigen_map= (Map) responseEvent1.getBusinessData();
					@SuppressWarnings("unchecked")
					List<Map<String,Object>> sigen_list = (List<Map<String,Object>>)sigen_map.get("list");
					if(sigen_list!=null&&sigen_list.size()>0){
						Map<String,Object> first_map = sigen_list.get(0);
						// With type "0", the referrer id goes under tmid and mid is blank. With
						// any other type, it goes under mid and tmid is blank. Without a sigen, or
						// without a matching row, neither key is added.
						if(first_map.get("mid")!=null&&!first_map.get("mid").equals("")) {
							if(type !=null && type.equals("0")){
								map.put("tmid",""+first_map.get("mid"));
								map.put("mid","");
							}else {
								map.put("mid",""+first_map.get("mid"));
								map.put("tmid",""+"");
							}
						}
					}
				}
				map.put("mobile", mobile);
				map.put("username", username);
				// Only the DESCode.requestXml form of the password is stored. longin converts it
				// back with responseXml to compare.
				map.put("password", DESCode.requestXml(password));
				map.put("storename", storename);
				map.put("tid", tid);
				map.put("scope", scope);
				map.put("province", province);
				map.put("city", city);
				map.put("county", county);
				map.put("storephone", storephone);
				map.put("address", address);
				map.put("flag", flag);
				map.put("coordinates", coordinates);
				map.put("note", note);
				map.put("type", type + "");
				jvo.setInputMap(map);
				EventResponse responseEvent = serviceProxy.doService(jvo,serviceId,methodNames[Method_Index.saveMerchantsReg.ordinal()]);
				jvo = (GallavioVO) responseEvent.getBusinessData();
				request.getSession().setAttribute("registerid", jvo.getNumber());
				messageCallBack.setStatus("200");
				// type "0" continues to the _invenst store page, and everything else to
				// register_store.shtml. Both paths depend on the registerid set just above.
				if(type != null&&type.equals("0")){//财富合伙人注册
					messageCallBack.setUrl("register_store_invenst.shtml");
				}else {
					messageCallBack.setUrl("register_store.shtml");
				}
			} else {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("验证码已过期，请重新获取！");
			}
		} catch (Exception e) {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("验证码已过期，请重新获取！");
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		writeAjaxResult(jsonData, response);
		return null;
	}

	/**
	 * 根据银行卡获取信息
	 */
	public ActionForward queryBankNo(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		MessageCallBack messageCallBack = new MessageCallBack();
		// Looks up bank records by card number and returns the raw rows as a JSON array. There is
		// no login check and no try block, so a service failure propagates out of the handler.
		String card = dvf.getString("card");
		Map<String, String> inputmap = new HashMap<String, String>();
		GallavioVO jvo = new GallavioVO();
		inputmap.put("card", card);
		jvo.setInputMap(inputmap);
		EventResponse responseEvent = serviceProxy.doService(jvo, serviceId,
				methodNames[Method_Index.getBankMessageByCard.ordinal()]);
		@SuppressWarnings("rawtypes")
		Map map = (Map) responseEvent.getBusinessData();
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
		JSONArray jsonArray = JSONArray.fromObject(list);
		messageCallBack.setStatus("200");
		writeAjaxResultStr(jsonArray.toString(), response);
		return null;
	}

	/**
	 * 添加商户信息身份证与营业执照
	 */
	public ActionForward merchantsinfo(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		// registerid is the merchant id set by registered or registeredEntrepreneurship. Without
		// it, or with a value of 0 or less, the handler replies 验证失败 and saves nothing.
		Integer id = (Integer) request.getSession().getAttribute("registerid");
		MessageCallBack messageCallBack = new MessageCallBack();
		try {
			// type_flag only chooses the next page: "0" leads to the _invenst bank page, and any
			// other value to register_bank.shtml.
			String type_flag = request.getParameter("type_flag");
			if (id != null && id > 0) {
				// type picks the document set. "1" adds an organization code and "2" adds a tax
				// card number. Any other value sends a map holding only type, without the id, to
				// saveMerchantsRegInfo. A null type makes equals throw into the catch.
				String type = dvf.getString("type");
				// Files are written under merchants/<id>/ below this directory. The same prefix is
				// stored in the map, so the saved value is an absolute path on this server.
				String ph = "/data/resources/image/union/";
				String path = ph + "merchants/" + id;
				GallavioVO jvo = new GallavioVO();
				Map<String, String> map = new HashMap<String, String>();
				map.put("type", type);
				if (type.equals("1")) { // 完善身份证件信息
					String name = dvf.getString("username");
					String card = dvf.getString("card");
					String license = dvf.getString("license");
					String begin1 = dvf.getString("begin1");
					String end1 = dvf.getString("end1");
					String begin2 = dvf.getString("begin2");
					String end2 = dvf.getString("end2");
					String organization = dvf.getString("organization");

					map.put("id", id + "");
					map.put("name", name);
					map.put("card", card);
					map.put("license", license);
					map.put("cardbegindate", begin1);
					map.put("cardenddate", end1);
					map.put("licebegindate", begin2);
					map.put("liceendindate", end2);
					map.put("organization", organization);

					File file = new File(path);
					// The test for whether a file was chosen is whether the FormFile's toString
					// text is empty.
					FormFile cardfielis = (FormFile) dvf.get("cardfielis");
					FormFile licensefile = (FormFile) dvf.get("licensefile");
					if (StringUtils.isNotEmpty(cardfielis.toString())) {
						// mkdirs creates merchants/<id> and any missing parents, but only inside
						// this branch.
						if (!file.exists()) {
							file.mkdirs();
						}

						String names = cardfielis.getFileName();
						// The stored name is a fresh Uuid plus the last four characters of the
						// original name. scan.jpg becomes <uuid>.jpg, but photo.jpeg becomes
						// <uuid>jpeg without a dot. A name shorter than four characters makes
						// substring throw into the catch.
						String appname = Uuid.create().toString()
								+ names.substring(names.length() - 4);
						map.put("cardfielis", ph + "merchants/" + id + "/"
								+ appname);
						FileOutputStream out = new FileOutputStream(path + "/"
								+ appname);
						// The whole upload is written in one call from getFileData, which holds
						// the file in memory.
						out.write(cardfielis.getFileData());
						out.flush();
						out.close();
					}

					if (StringUtils.isNotEmpty(licensefile.toString())) {
						String names = licensefile.getFileName();
						String appname = Uuid.create().toString()
								+ names.substring(names.length() - 4);
						map.put("licensefile", ph + "merchants/" + id + "/"
								+ appname);
						FileOutputStream out = new FileOutputStream(path + "/"
								+ appname);
						out.write(licensefile.getFileData());
						out.flush();
						out.close();
					}

				} else if (type.equals("2")) {
					// Same as the type "1" branch, but taxcard takes the place of organization.
					// The file handling repeats the branch above.
					String name = dvf.getString("username");
					String card = dvf.getString("card");
					String license = dvf.getString("license");
					String begin1 = dvf.getString("begin1");
					String end1 = dvf.getString("end1");
					String begin2 = dvf.getString("begin2");
					String end2 = dvf.getString("end2");
					String taxcard = dvf.getString("taxcard");

					map.put("id", id + "");
					map.put("name", name);
					map.put("card", card);
					map.put("license", license);
					map.put("cardbegindate", begin1);
					map.put("cardenddate", end1);
					map.put("licebegindate", begin2);
					map.put("liceendindate", end2);
					map.put("taxcard", taxcard);

					File file = new File(path);
					FormFile cardfielis = (FormFile) dvf.get("cardfielis");
					FormFile licensefile = (FormFile) dvf.get("licensefile");
					if (StringUtils.isNotEmpty(cardfielis.toString())) {
						if (!file.exists()) {
							file.mkdirs();
						}

						String names = cardfielis.getFileName();
						String appname = Uuid.create().toString()
								+ names.substring(names.length() - 4);
						map.put("cardfielis", ph + "merchants/" + id + "/"
								+ appname);
						FileOutputStream out = new FileOutputStream(path + "/"
								+ appname);
						out.write(cardfielis.getFileData());
						out.flush();
						out.close();
					}

					if (StringUtils.isNotEmpty(licensefile.toString())) {
						String names = licensefile.getFileName();
						String appname = Uuid.create().toString()
								+ names.substring(names.length() - 4);
						map.put("licensefile", ph + "merchants/" + id + "/"
								+ appname);
						FileOutputStream out = new FileOutputStream(path + "/"
								+ appname);
						out.write(licensefile.getFileData());
						out.flush();
						out.close();
					}
				}

				jvo.setInputMap(map);
				// The service result is ignored. Reaching the next line counts as success, and
				// only an exception turns the reply into 403.
				serviceProxy.doService(jvo, serviceId,
						methodNames[Method_Index.saveMerchantsRegInfo.ordinal()]);
				messageCallBack.setStatus("200");
				
				if(type_flag != null&&type_flag.equals("0")){//财富合伙人注册验证银行卡信息
					messageCallBack.setUrl("register_bank_invenst.shtml");
				}else {
					messageCallBack.setUrl("register_bank.shtml");
				}
				
			} else {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("验证失败!");
			}
		} catch (Exception e) {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("系统问题，请联系客服！");
			e.printStackTrace();
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		writeAjaxResult(jsonData, response);
		return null;
	}

	/**
	 * 创业小微绑定银行卡
	 */
	public ActionForward merchantscybank(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		GallavioVO jvo = new GallavioVO();
		// Same registerid precondition as merchantsinfo. Everything after it runs inside the try,
		// so any failure ends in the generic 系统问题 reply.
		Integer id = (Integer) request.getSession().getAttribute("registerid");
		MessageCallBack messageCallBack = new MessageCallBack();
		if (id != null && id > 0) {
			try {
				// registeredEntrepreneurship sets cy_type. If it is missing, cy_type.equals below
				// throws only after the remote check has already been made and recorded.
				String cy_type = (String) request.getSession().getAttribute(
						"cy_type");
				String type = request.getParameter("type");
				String card = dvf.getString("card");
				String bank = dvf.getString("bank");
				String bankno = dvf.getString("bankno");
				String pay_password = dvf.getString("password");
				String realname = request.getParameter("realname");
				String identity = request.getParameter("identity");
				// 验证银行卡信息
				String url = "http://203.0.113.10:8080/mcsmgr/BankCheckServlet";
				// The query carries the GB2312-encoded real name, the identity number and an
				// SMFlag field. SMFlag packs T, card, name, the value 0.01, the bank number, a
				// fixed remark and a timestamp, comma-separated and GB2312-encoded. This handler
				// sends flag=1, while merchantsbank sends flag=0.
				String param = "name="
						+ URLEncoder.encode(realname, "gb2312")
						+ "&cardId="
						+ identity
						+ "&SMFlag="
						+ URLEncoder.encode("T," + card + "," + realname + ","
								+ 0.01 + "," + bankno + ",附言,"
								+ StringUtil.DatesToStringhh(new Date(System.currentTimeMillis())), "GB2312")
						+ "&txOperSeqNo="
						+ 1
						+ "&tFlag="
						+ 0
						+ "&flag="
						+ 1
						+ "&guestName="
						+ URLEncoder.encode("示例商户","GB2312"); 
				System.out.println(param);
				GallavioVO tempjvo = new GallavioVO();
				Map<String, String> tempmap = new HashMap<String, String>();
				tempmap.put("mid", "" + id);
				tempmap.put("type", type);
				tempjvo.setInputMap(tempmap);
				// A check record with mid and type is saved before the remote call, so every
				// attempt is recorded whether or not the verification passes.
				serviceProxy
						.doService(tempjvo, serviceId,
								methodNames[Method_Index.saveCheckBankRecord
										.ordinal()]);

				// sendPost returns the servlet's reply body as text, and only the text checks
				// below interpret it.
				String resultstr = CheckBankCard.sendPost(url, param);
				System.out.println(resultstr);
				// A reply without * counts as unusable. A reply with * but without the success
				// text 信息认证成功 counts as a failed identity check. merchantsbank and updateBankcard
				// instead test the two characters after the first *.
				if (!resultstr.contains("*")) {
					messageCallBack.setStatus("403");
					messageCallBack.setMessage("请联系客服！");
					JSONObject jsonData = JSONObject.fromObject(messageCallBack);
					writeAjaxResult(jsonData, response);
					return null;
				}
				if (!resultstr.contains("信息认证成功")) {
					messageCallBack.setStatus("403");
					messageCallBack.setMessage("身份证信息校验失败！");
					JSONObject jsonData = JSONObject.fromObject(messageCallBack);
					writeAjaxResult(jsonData, response);
					return null;
				}

				// Only cy_type "2" saves the bank data and replies with success. Any other value
				// falls through to the final write with messageCallBack still unset.
				if (cy_type.equals("2")) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("id", id + "");
					map.put("bank", bank);
					map.put("realname", realname);
					map.put("identity", identity);
					map.put("card", card);
					map.put("bankno", bankno);
					map.put("type", type);
					map.put("cy_type", cy_type);
					// The payment password is stored in requestXml form. updateTakePasswod and
					// updateBankcard compare against that form later with responseXml.
					map.put("password", DESCode.requestXml(pay_password));
					jvo.setInputMap(map);
					serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.saveMerchantsRegBank.ordinal()]);
					messageCallBack.setStatus("200");
					messageCallBack.setMessage("注册成功！");
					messageCallBack.setUrl("index.shtml");
					JSONObject jsonData = JSONObject.fromObject(messageCallBack);
					writeAjaxResult(jsonData, response);
					return null;
				}
			} catch (Exception e) {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("系统问题，请联系客服！");
				e.printStackTrace();
			}
		} else {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("系统问题，请联系客服！");
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		writeAjaxResult(jsonData, response);
		return null;
	}

	/**
	 * 添加商户信息银行卡
	 */
	public ActionForward merchantsbank(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		GallavioVO jvo = new GallavioVO();
		Integer id = (Integer) request.getSession().getAttribute("registerid");
		MessageCallBack messageCallBack = new MessageCallBack();
		if (id != null && id > 0) {
			try {
				String cy_type = (String) request.getSession().getAttribute(
						"cy_type");
				String type = request.getParameter("type");
				String card = dvf.getString("card");
				Map<String, String> inputmap = new HashMap<String, String>();
				inputmap.put("card", card);
				GallavioVO jvo1 = new GallavioVO();
				jvo1.setInputMap(inputmap);
				// A card already present in the bank table is refused before any remote check, so
				// the same card cannot be bound twice through this path.
				EventResponse responseEvent = serviceProxy.doService(jvo1,
						serviceId,
						methodNames[Method_Index.getBankMessageByCard.ordinal()]);
				@SuppressWarnings("rawtypes")
				Map resulmap = (Map) responseEvent.getBusinessData();
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> resultlist = (List<Map<String, Object>>) resulmap
						.get("list");
				if (resultlist != null && resultlist.size() >= 1) {
					messageCallBack.setStatus("403");
					messageCallBack.setMessage("该银行卡已绑定！");
				} else {
					String bank = dvf.getString("bank");
					String bankno = dvf.getString("bankno");
					String pay_password = dvf.getString("password");
					String realname = request.getParameter("realname");
					String identity = request.getParameter("identity");
					// 验证银行卡信息
					String url = "http://203.0.113.10:8080/mcsmgr/BankCheckServlet";
					// Same layout as merchantscybank, except that the name field is fixed text
					// rather than realname and flag is 0. realname still goes inside SMFlag.
					String param = "name="
							+ URLEncoder.encode("张三", "gb2312")
							+ "&cardId="
							+ identity
							+ "&SMFlag="
							+ URLEncoder.encode(
									"T," + card + "," + realname + "," + 0.01
											+ "," + bankno + ",附言,"+StringUtil.DatesToStringhh(new Date(System.currentTimeMillis())), "GB2312")
							+ "&txOperSeqNo=" + 1 + "&tFlag=" + 0 + "&flag="
							+ 0 + "&guestName="
							+ URLEncoder.encode("示例商户", "GB2312");
					System.out.println(param);
					GallavioVO tempjvo = new GallavioVO();
					Map<String, String> tempmap = new HashMap<String, String>();
					tempmap.put("mid", "" + id);
					tempmap.put("type", type);
					tempjvo.setInputMap(tempmap);
					// As in merchantscybank, the check record is saved before the remote call, so
					// failed checks are recorded too.
					serviceProxy.doService(tempjvo, serviceId,
							methodNames[Method_Index.saveCheckBankRecord
									.ordinal()]);

					String resultstr = CheckBankCard.sendPost(url,
							param);
					System.out.println(resultstr);
					if (!resultstr.contains("*")) {
						messageCallBack.setStatus("403");
						messageCallBack.setMessage("请联系客服！");
						JSONObject jsonData = JSONObject.fromObject(messageCallBack);
						writeAjaxResult(jsonData, response);
						return null;
					}
					
					// split("[*]") splits on a literal *, because the brackets make it a character
					// class. tempstr[1] is the text after the first *, and its first two
					// characters must be 00. For a reply like OK*00done, tempstr[1] is 00done and
					// passes. A reply ending in * leaves no second element, and the index throws
					// into the catch.
					String[] tempstr = resultstr.split("[*]");
					String str = tempstr[1];
					if (!str.substring(0, 2).equals("00")) {
						messageCallBack.setStatus("403");
						messageCallBack.setMessage("银行卡信息校验失败！");
						JSONObject jsonData = JSONObject.fromObject(messageCallBack);
						writeAjaxResult(jsonData, response);
						return null;
					}

					// saveMerchantsRegBank gets registerid as id and the session cy_type. cy_type
					// is null for registrations that did not go through
					// registeredEntrepreneurship.
					Map<String, String> map = new HashMap<String, String>();
					map.put("id", id + "");
					map.put("bank", bank);
					map.put("realname", realname);
					map.put("identity", identity);
					map.put("card", card);
					map.put("bankno", bankno);
					map.put("type", type);
					map.put("cy_type", cy_type);
					map.put("password", DESCode.requestXml(pay_password));
					jvo.setInputMap(map);
					serviceProxy.doService(jvo, serviceId,methodNames[Method_Index.saveMerchantsRegBank.ordinal()]);
					messageCallBack.setStatus("200");
					// type "0" first picks the _invenst finish page. The cy_type check below then
					// decides the outcome: "2" always ends on register_over.shtml with a plain
					// success message. Any other cy_type keeps the chosen url and says the
					// registration awaits review.
					if(type != null&&type.equals("0")){//财富合伙人注册验证银行卡信息
						messageCallBack.setUrl("register_over_invenst.shtml");
					}else {
						messageCallBack.setUrl("register_over.shtml");
					}
					
					if ("2".equals(cy_type)) {
						messageCallBack.setMessage("注册成功！");
						messageCallBack.setUrl("register_over.shtml");
					} else {
						messageCallBack.setMessage("注册成功，请等待审核！");
					}

				}
			} catch (Exception e) {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("系统问题，请联系客服！");
				e.printStackTrace();
			}
		} else {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("系统问题，请联系客服！");
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		writeAjaxResult(jsonData, response);
		return null;
	}

	/**
	 * 员工信息
	 */
	public ActionForward userList(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		System.out.println(id);
		// userid is the Integer set at login. These merchant handlers accept 0 (>= 0), while the
		// handlers from index onward require a value above 0.
		if (id != null && id >= 0) {
			try {
				GallavioVO nvo = new GallavioVO();
				Map<String, String> map1 = new HashMap<String, String>();
				map1.put("mid", "" + id);
				nvo.setInputMap(map1);

				// The merchant's promoted users are returned as JSON of the form {"list": [...]}.
				// On an error nothing is written, but null is still returned.
				EventResponse responseEvent = serviceProxy.doService(nvo,
						serviceId,
						methodNames[Method_Index.getuserList.ordinal()]);
				@SuppressWarnings("rawtypes")
				Map map = (Map) responseEvent.getBusinessData();
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list = (List<Map<String, Object>>) map
						.get("list");

				JSONObject json = new JSONObject();
				json.put("list", list);
				writeAjaxStr(json.toString(), response);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}
		// Without a login the request is forwarded, not redirected, to goIndex, which invalidates
		// the session. The same fallback closes most handlers below.
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * 商户信息
	 */
	public ActionForward getUser(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			// The key is uid, although the value is the merchant id from the session.
			map1.put("uid", "" + id);
			nvo.setInputMap(map1);

			EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
					methodNames[Method_Index.getUser.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
			request.setAttribute("list", list);
			return mapping.findForward("getUser");
		}

		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * 员工个人信息
	 */
	public ActionForward getUsersInfo(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		System.out.println("id=========" + id);
		if (id != null && id >= 0) {
			try {
				GallavioVO nvo = new GallavioVO();
				Map<String, String> map1 = new HashMap<String, String>();
				map1.put("uid", "" + id);
				nvo.setInputMap(map1);

				EventResponse responseEvent = serviceProxy.doService(nvo,
						serviceId,
						methodNames[Method_Index.getUserInfoList.ordinal()]);
				@SuppressWarnings("rawtypes")
				Map map = (Map) responseEvent.getBusinessData();
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list = (List<Map<String, Object>>) map
						.get("list");
				System.out.println("list======" + list);
				// list.get(0) throws on an empty or null list. The empty catch below swallows
				// that, and the page still renders, without name and cardId being refreshed.
				Map<String, Object> map2 = list.get(0);
				request.setAttribute("list", list);
				String name = (String)map2.get("name");
				String cardId = (String)map2.get("card");
				// name and card are kept in the session rather than only on the request, so they
				// outlive this request.
				request.getSession().setAttribute("name", name);
				request.getSession().setAttribute("cardId", cardId);
			} catch (Exception e) {

			}

			return mapping.findForward("getUsersInfo");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * 微店绩效
	 */
	public ActionForward getposcode(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			// Passes the merchant id under uid, and the rows go to the getposcode view unchanged.
			map1.put("uid", "" + id);
			nvo.setInputMap(map1);

			EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
					methodNames[Method_Index.getposcode.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
			request.setAttribute("list", list);
			return mapping.findForward("getposcode");
		}

		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * 银行卡信息
	 */
	public ActionForward getbankcard(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			// getbankcard rows carry id and pay_password. updateBankcard and updateTakePasswod
			// read both from the first row of this same call.
			map1.put("uid", "" + id);
			nvo.setInputMap(map1);
			EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
					methodNames[Method_Index.getbankcard.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
			request.setAttribute("list", list);
			return mapping.findForward("getbankcard");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * 更换账号
	 */
	public ActionForward updateBankcard(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer mid = (Integer) request.getSession().getAttribute("userid");
		if (mid != null && mid >= 0) {
			MessageCallBack messageCallBack = new MessageCallBack();
			try {
				Map<String, String> map = new HashMap<String, String>();
				map.put("uid", "" + mid);
				GallavioVO jvo = new GallavioVO();
				jvo.setInputMap(map);
				// The current bank row supplies the stored payment password and the row id.
				// updateMerchantsBankState receives that id at the end.
				EventResponse responseEvent1 = serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getbankcard.ordinal()]);
				@SuppressWarnings("rawtypes")
				Map resultmap = (Map) responseEvent1.getBusinessData();
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> resultlist = (List<Map<String, Object>>) resultmap.get("list");
				if (resultlist != null && resultlist.size() > 0) {
					Map<String, Object> temp = resultlist.get(0);
					String password = (String) temp.get("pay_password");
					String oldpassword = request.getParameter("oldpassword");

					// oldpassword comes straight from the request. If it is missing, equals throws
					// and the catch replies 系统异常.
					if (oldpassword.equals(DESCode.responseXml(password))) {
						Long id = (Long) temp.get("id");
						String card = request.getParameter("card");
						Map<String, String> inputmap = new HashMap<String, String>();
						inputmap.put("card", card);
						GallavioVO jvo1 = new GallavioVO();
						jvo1.setInputMap(inputmap);
						EventResponse responseEvent = serviceProxy.doService(jvo1, serviceId, methodNames[Method_Index.getBankMessageByCard.ordinal()]);
						@SuppressWarnings("rawtypes")
						Map resulmap = (Map) responseEvent.getBusinessData();
						@SuppressWarnings("unchecked")
						List<Map<String, Object>> result = (List<Map<String, Object>>) resulmap.get("list");
						// Any card already on record is refused, including the merchant's current
						// card, because the lookup is by card number alone.
						if (result != null && result.size() >= 1) {
							messageCallBack.setStatus("403");
							messageCallBack.setMessage("该银行卡已绑定！");
						} else {
							String bank = request.getParameter("bank");
							String bankno = request.getParameter("bankno");
							String pay_password = request.getParameter("password");
							String realname = request.getParameter("realname");
							String identity = request.getParameter("identity");
							String url = "http://203.0.113.10:8080/mcsmgr/BankCheckServlet";
							
							// The layout matches merchantsbank except for the guestName text. The
							// name field is fixed, and realname only appears inside SMFlag.
							String param = "name="
									+ URLEncoder.encode("张三", "gb2312")
									+ "&cardId="
									+ identity
									+ "&SMFlag="
									+ URLEncoder.encode(
											"T," + card + "," + realname + ","
													+ 0.01 + "," + bankno + ",附言,"
													+ StringUtil.DatesToStringhh(new Date(System.currentTimeMillis())), "GB2312")
									+ "&txOperSeqNo=" + 1 + "&tFlag=" + 0 + "&flag="
									+ 0 + "&guestName="
									+ URLEncoder.encode("示例商户本机", "GB2312");

							System.out.println(param);
							GallavioVO tempjvo = new GallavioVO();
							Map<String, String> tempmap = new HashMap<String, String>();
							// This check record carries only mid, with no type key, unlike the
							// registration paths.
							tempmap.put("mid", "" + mid);
							tempjvo.setInputMap(tempmap);
							serviceProxy.doService(tempjvo, serviceId,
									methodNames[Method_Index.saveCheckBankRecord.ordinal()]);

							String resultstr = CheckBankCard.sendPost(url, param);

							System.out.println(resultstr);
							if (!resultstr.contains("*")) {
								messageCallBack.setStatus("403");
								messageCallBack.setMessage("请联系客服！");
								JSONObject jsonData = JSONObject.fromObject(messageCallBack);
								writeAjaxResult(jsonData, response);
								return null;
							}
							
							// Same reply rule as merchantsbank: the two characters after the first
							// * must be 00.
							String[] tempstr = resultstr.split("[*]");
							String str = tempstr[1];
							if (!str.substring(0, 2).equals("00")) {
								messageCallBack.setStatus("403");
								messageCallBack.setMessage("银行卡信息校验失败！");
								JSONObject jsonData = JSONObject.fromObject(messageCallBack);
								writeAjaxResult(jsonData, response);
								return null;
							}

							// The new card is saved first, keyed by the merchant id. Then
							// updateMerchantsBankState gets the old bank row's id and the mid.
							// Because of this order, a failure in the state update still leaves
							// the new card saved.
							GallavioVO jvo2 = new GallavioVO();
							Map<String, String> bankmap = new HashMap<String, String>();
							bankmap.put("id", "" + mid);
							bankmap.put("bank", bank);
							bankmap.put("realname", realname);
							bankmap.put("identity", identity);
							bankmap.put("card", card);
							bankmap.put("bankno", bankno);
							bankmap.put("password",DESCode.requestXml(pay_password));
							jvo2.setInputMap(bankmap);
							
							serviceProxy.doService(jvo2, serviceId,methodNames[Method_Index.saveMerchantsRegBank.ordinal()]);

							GallavioVO jvo3 = new GallavioVO();
							Map<String, String> update = new HashMap<String, String>();
							update.put("id", "" + id);
							update.put("mid", "" + mid);
							jvo3.setInputMap(update);
							serviceProxy.doService(jvo3,serviceId,methodNames[Method_Index.updateMerchantsBankState.ordinal()]);
							
							messageCallBack.setStatus("200");
							// The success url is only returned in the JSON. The client is not
							// redirected by this handler.
							messageCallBack.setUrl("account_bankList.shtml");
						}
					} else {
						messageCallBack.setStatus("403");
						messageCallBack.setMessage("旧提现密码输入有误！");
					}
				} else {
					messageCallBack.setStatus("403");
					messageCallBack.setMessage("系统异常！");
				}
			} catch (Exception e) {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("系统异常！");
			}
			JSONObject jsonData = JSONObject.fromObject(messageCallBack);
			writeAjaxResult(jsonData, response);
			return null;
		}

		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * vip会员添加
	 */
	public ActionForward govipCardAdd(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			nvo.setInputMap(map1);
			// Loads every VIP card template. The input map is empty, so the result is not filtered
			// by merchant.
			EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
					methodNames[Method_Index.getTemplatevip.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
			request.setAttribute("list", list);
			return mapping.findForward("govipCardAdd");
		}

		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * vip卡添加
	 */
	public ActionForward saveVipCard(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			// mid re-reads the same session attribute as id.
			Integer mid = (Integer) request.getSession().getAttribute("userid");
			MessageCallBack messageCallBack = new MessageCallBack();
			GallavioVO jvo = new GallavioVO();
			Map<String, String> map = new HashMap<String, String>();
			try {
				String vipphoto = request.getParameter("vipphoto");
				// A vipphoto request parameter decides which branch builds the map. When it is
				// present it is used, and note comes from the note field. Otherwise vipphoto comes
				// from the form and note from the describe field. Both branches send five discount
				// and upgrade pairs, four elements and five rule names.
				if (StringUtil.isNotEmpty(vipphoto)) {
					map.put("vipphoto", vipphoto);
					map.put("name", dvf.getString("name"));
					map.put("note", dvf.getString("note"));
					map.put("mid", mid + "");
					map.put("discount1", dvf.getString("discount1"));
					map.put("upgrade1", dvf.getString("upgrade1"));
					map.put("discount2", dvf.getString("discount2"));
					map.put("upgrade2", dvf.getString("upgrade2"));
					map.put("discount3", dvf.getString("discount3"));
					map.put("upgrade3", dvf.getString("upgrade3"));
					map.put("discount4", dvf.getString("discount4"));
					map.put("upgrade4", dvf.getString("upgrade4"));
					map.put("discount5", dvf.getString("discount5"));
					map.put("upgrade5", dvf.getString("upgrade5"));
					map.put("element1", dvf.getString("element1"));
					map.put("element2", dvf.getString("element2"));
					map.put("element3", dvf.getString("element3"));
					map.put("element4", dvf.getString("element4"));
					map.put("rulename1", dvf.getString("rulename1"));
					map.put("rulename2", dvf.getString("rulename2"));
					map.put("rulename3", dvf.getString("rulename3"));
					map.put("rulename4", dvf.getString("rulename4"));
					map.put("rulename5", dvf.getString("rulename5"));
				} else {
					map.put("name", dvf.getString("name"));
					map.put("note", dvf.getString("describe"));
					map.put("mid", mid + "");
					map.put("discount1", dvf.getString("discount1"));
					map.put("upgrade1", dvf.getString("upgrade1"));
					map.put("discount2", dvf.getString("discount2"));
					map.put("upgrade2", dvf.getString("upgrade2"));
					map.put("discount3", dvf.getString("discount3"));
					map.put("upgrade3", dvf.getString("upgrade3"));
					map.put("discount4", dvf.getString("discount4"));
					map.put("upgrade4", dvf.getString("upgrade4"));
					map.put("discount5", dvf.getString("discount5"));
					map.put("upgrade5", dvf.getString("upgrade5"));
					map.put("element1", dvf.getString("element1"));
					map.put("element2", dvf.getString("element2"));
					map.put("element3", dvf.getString("element3"));
					map.put("element4", dvf.getString("element4"));
					map.put("vipphoto", dvf.getString("vipphoto"));
					map.put("rulename1", dvf.getString("rulename1"));
					map.put("rulename2", dvf.getString("rulename2"));
					map.put("rulename3", dvf.getString("rulename3"));
					map.put("rulename4", dvf.getString("rulename4"));
					map.put("rulename5", dvf.getString("rulename5"));
				}
				jvo.setInputMap(map);
				// The business data is read before checkError runs. The success reply is set only
				// if checkError returns normally; if it throws, the catch replies 系统异常.
				EventResponse responseEvent = serviceProxy.doService(jvo,serviceId, methodNames[Method_Index.saveVipCard.ordinal()]);
				jvo = (GallavioVO) responseEvent.getBusinessData();
				checkError(responseEvent);
				messageCallBack.setStatus("200");
				messageCallBack.setUrl("vipCardList.shtml");
				messageCallBack.setMessage("添加成功");
			} catch (Exception e) {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("系统异常！");
				e.printStackTrace();
			}
			JSONObject jsonData = JSONObject.fromObject(messageCallBack);
			writeAjaxResult(jsonData, response);
			return null;
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * vip会员列表
	 */
	public ActionForward vipCardList(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("mid", "" + id);
			nvo.setInputMap(map1);
			EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
					methodNames[Method_Index.vipcardList.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
			// Pagination happens in memory. The whole list is fetched and handed to PageSupport
			// with its size as the record count, and the page number comes from the page field. A
			// blank numPerPage gives a page size of 10 here, and a blank page gives 1. A
			// non-numeric value makes parseInt throw out of the handler.
			String currentPageNo = dvf.getString("page");
			String pageSize = dvf.getString("numPerPage");
			PageSupport pageSupport = new PageSupport();
			if (StringUtils.isEmpty(pageSize)) {
				pageSupport.setPageSize(10);
			} else {
				pageSupport.setPageSize(Integer.parseInt(pageSize));
			}

			pageSupport.setResult(list);
			// Nothing checks for a null list, so if the service returns none, list.size() throws.
			pageSupport.setTotalRecordCount(list.size());

			if (StringUtils.isEmpty(currentPageNo)) {
				pageSupport.setCurrentPageNo(1);
			} else {
				pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
			}
			request.setAttribute("pageSupport", pageSupport);
			return mapping.findForward("vipCardList");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * vip卡列表模糊查询
	 */
	public ActionForward getvipCardNameList(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			// The name filter goes along with mid. Results render in the same vipCardList view,
			// but a blank numPerPage gives a page size of 5 instead of 10.
			String name = dvf.getString("name");
			map1.put("mid", "" + id);
			map1.put("name", name);
			nvo.setInputMap(map1);
			EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
					methodNames[Method_Index.vipcardNameList.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
			String currentPageNo = dvf.getString("page");
			String pageSize = dvf.getString("numPerPage");
			PageSupport pageSupport = new PageSupport();
			if (StringUtils.isEmpty(pageSize)) {
				pageSupport.setPageSize(5);
			} else {
				pageSupport.setPageSize(Integer.parseInt(pageSize));
			}

			pageSupport.setResult(list);
			pageSupport.setTotalRecordCount(list.size());

			if (StringUtils.isEmpty(currentPageNo)) {
				pageSupport.setCurrentPageNo(1);
			} else {
				pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
			}
			request.setAttribute("pageSupport", pageSupport);
			return mapping.findForward("vipCardList");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * id查询
	 */
	public ActionForward findByIdVipCard(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer ids = (Integer) request.getSession().getAttribute("userid");
		if (ids != null && ids >= 0) {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			// The card id comes from the form and is not combined with the session merchant id.
			// The session check only requires a login.
			String id = dvf.getString("id");
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("id", id);
			nvo.setInputMap(map1);
			EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
					methodNames[Method_Index.findByIdVipCard.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map
					.get("list");
			request.setAttribute("list", list);
			return mapping.findForward("findByIdVipCard");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * 商户性质列表
	 */
	public ActionForward typeList(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		// No session check is made. The merchant type list is written as JSON of the form {"list":
		// [...]}, and errors are only printed.
		try {
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			nvo.setInputMap(map1);

			EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
					methodNames[Method_Index.typeList.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
			JSONObject json = new JSONObject();
			json.put("list", list);
			writeAjaxStr(json.toString(), response);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 会员订单列表查询
	 */
	public ActionForward vipCardOrder(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			// Lists this merchant's VIP card orders with the same in-memory paging as vipCardList.
			map1.put("mid", "" + id);
			nvo.setInputMap(map1);
			EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
					methodNames[Method_Index.vipCardOrder.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map
					.get("list");
			String currentPageNo = dvf.getString("page");
			String pageSize = dvf.getString("numPerPage");
			PageSupport pageSupport = new PageSupport();
			if (StringUtils.isEmpty(pageSize)) {
				pageSupport.setPageSize(10);
			} else {
				pageSupport.setPageSize(Integer.parseInt(pageSize));
			}

			pageSupport.setResult(list);
			pageSupport.setTotalRecordCount(list.size());

			if (StringUtils.isEmpty(currentPageNo)) {
				pageSupport.setCurrentPageNo(1);
			} else {
				pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
			}
			request.setAttribute("pageSupport", pageSupport);
			return mapping.findForward("vipCardOrder");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * 会员订单列表时间查询
	 */
	public ActionForward vipCardOrderTime(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		System.out.println(id);
		if (id != null && id >= 0) {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			GallavioVO nvo = new GallavioVO();
			// sysdate comes from the form and enddate from a raw request parameter. Both are
			// passed as text, and the service interprets them.
			String sysdate = dvf.getString("sysdate");
			String enddate = request.getParameter("enddate");
			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("mid", "" + id);
			map1.put("sysdate", sysdate);
			map1.put("enddate", enddate);
			nvo.setInputMap(map1);
			EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
					methodNames[Method_Index.vipCardOrderTime.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map
					.get("list");
			String currentPageNo = dvf.getString("page");
			String pageSize = dvf.getString("numPerPage");
			PageSupport pageSupport = new PageSupport();
			if (StringUtils.isEmpty(pageSize)) {
				pageSupport.setPageSize(10);
			} else {
				pageSupport.setPageSize(Integer.parseInt(pageSize));
			}

			pageSupport.setResult(list);
			pageSupport.setTotalRecordCount(list.size());

			if (StringUtils.isEmpty(currentPageNo)) {
				pageSupport.setCurrentPageNo(1);
			} else {
				pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
			}
			request.setAttribute("pageSupport", pageSupport);
			return mapping.findForward("vipCardOrder");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * 个人用户信息查询
	 */
	public ActionForward getUserOne(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer ids = (Integer) request.getSession().getAttribute("userid");
		if (ids != null && ids >= 0) {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			// The form id is read, but the query uses the session userid, so the page always shows
			// the logged-in merchant's own record.
			String id = dvf.getString("id");
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("id", "" + ids);
			nvo.setInputMap(map1);
			EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
					methodNames[Method_Index.getUserOne.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map
					.get("list");
			request.setAttribute("list", list);
			return mapping.findForward("getUserOne");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * 个人用户信息更新
	 */
	public ActionForward updateUserOne(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		System.out.println(id);
		if (id != null && id >= 0) {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			String storename = dvf.getString("storename");
			String tid = dvf.getString("tid");
			String scope = dvf.getString("scope");
			String province = dvf.getString("province");
			String city = dvf.getString("city");
			String county = dvf.getString("county");
			String address = dvf.getString("address");
			String flag = dvf.getString("flag");
			String note = dvf.getString("note");
			String storephone = dvf.getString("storephone");
			String coordinates = dvf.getString("coordinates");
			// The update is keyed on the session userid. The form id is read but not sent.
			String ids = dvf.getString("id");

			try {
				GallavioVO jvo = new GallavioVO();
				Map<String, String> map = new HashMap<String, String>();
				map.put("id", "" + id);
				map.put("storename", storename);
				map.put("tid", tid);
				map.put("scope", scope);
				map.put("province", province);
				map.put("city", city);
				map.put("county", county);
				map.put("storephone", storephone);
				map.put("address", address);
				map.put("flag", flag);
				map.put("coordinates", coordinates);
				map.put("note", note);
				String logo = request.getParameter("logo");
				String enterpriseimg = request.getParameter("enterpriseimg");
				String enterpriseimg2 = request.getParameter("enterpriseimg2");
				String enterpriseimg3 = request.getParameter("enterpriseimg3");
				String enterpriseimg4 = request.getParameter("enterpriseimg4");

				map.put("logo", logo);
				map.put("enterpriseimg", enterpriseimg);
				map.put("enterpriseimg2", enterpriseimg2);
				map.put("enterpriseimg3", enterpriseimg3);
				map.put("enterpriseimg4", enterpriseimg4);

				jvo.setInputMap(map);
				EventResponse responseEvent = serviceProxy.doService(jvo,
						serviceId,
						methodNames[Method_Index.updateUserOne.ordinal()]);
				jvo = (GallavioVO) responseEvent.getBusinessData();
				checkError(responseEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Forwards server-side to getUser so the updated record is shown. Errors are only
			// printed, and the forward happens regardless.
			ActionForward forward = new ActionForward(
					"/dic.do?method=getUser");
			forward.setRedirect(false);
			return forward;
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * 30天特权订单
	 */
	public ActionForward orderList(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			try {
				GallavioVO nvo = new GallavioVO();
				Map<String, String> map1 = new HashMap<String, String>();
				map1.put("mid", "" + id);
				nvo.setInputMap(map1);
				EventResponse responseEvent = serviceProxy.doService(nvo,serviceId, methodNames[Method_Index.orderList.ordinal()]);
				@SuppressWarnings("rawtypes")
				Map map = (Map) responseEvent.getBusinessData();
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list1 = (List<Map<String, Object>>) map
						.get("list1");
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list2 = (List<Map<String, Object>>) map
						.get("list2");
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list3 = (List<Map<String, Object>>) map
						.get("list3");
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list4 = (List<Map<String, Object>>) map
						.get("list4");
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list5 = (List<Map<String, Object>>) map
						.get("list5");
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list6 = (List<Map<String, Object>>) map
						.get("list6");
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list7 = (List<Map<String, Object>>) map
						.get("list7");
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list8 = (List<Map<String, Object>>) map
						.get("list8");
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list9 = (List<Map<String, Object>>) map
						.get("list9");

				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list10 = (List<Map<String, Object>>) map
						.get("list10");
				// list1 and list2 feed the chart strings built below. list3 to list10 go to the
				// view unchanged.
				request.setAttribute("list3", list3);
				request.setAttribute("list4", list4);
				request.setAttribute("list5", list5);
				request.setAttribute("list6", list6);
				request.setAttribute("list7", list7);
				request.setAttribute("list8", list8);
				request.setAttribute("list9", list9);
				request.setAttribute("list10", list10);

				Map<Object, Object> map2 = new HashMap<Object, Object>();
				Map<Object, Object> map3 = new HashMap<Object, Object>();
				Calendar cal = Calendar.getInstance();
				SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");
				// cal moves to the 1st of the current month. roll(DAY_OF_MONTH, -1) then wraps
				// within that month to its last day without changing the month; on 14 March, for
				// example, it becomes 31 March. Setting day 1 again gives 1 March. The range is
				// therefore the current calendar month, not the last 30 days.
				cal.set(Calendar.DAY_OF_MONTH, 1);
				cal.roll(Calendar.DAY_OF_MONTH, -1);
				Date endTime = cal.getTime();
				String endTime1 = datef.format(endTime);
				cal.set(Calendar.DAY_OF_MONTH, 1);
				Date beginTime = cal.getTime();
				String beginTime1 = datef.format(beginTime);

				// 购物积分
				for (int i = 0; i < list1.size(); i++) {
					// Builds date-to-value lookups: map2 from list1's payintegral and map3 from
					// list2's paymoney. The keys are the literal column labels, so they match only
					// while the service returns columns under exactly those names.
					map2.put(
							list1.get(i).get(
									"CONVERT(getdate,CHAR(10))"), list1
									.get(i).get("payintegral"));
				}

				// 现金积分
				for (int i = 0; i < list2.size(); i++) {
					map3.put(
							list2.get(i).get(
									"CONVERT(u.getdate,CHAR(10))"), list2
									.get(i).get("paymoney"));
				}

				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Calendar start = Calendar.getInstance();
				Calendar end = Calendar.getInstance();
				try {
					start.setTime(format.parse(beginTime1));
					end.setTime(format.parse(endTime1));
					// end moves one day past the month's last day so that the loop, which runs
					// while start is before end, still includes that last day.
					end.add(Calendar.DATE, 1);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				int i = 1;
				String qxt = "[";
				String content = "";

				String qxt2 = "[";
				String content2 = "";

				// Emits one [dayNumber,value] pair per day, counting from 1, with 0 for days that
				// have no row. For a 31-day month with 12.5 on day 3 only, qxt becomes
				// [[1,0],[2,0],[3,12.5],...,[31,0]];. The range covers a whole month, so at least
				// one pair is always added.
				while (start.before(end)) {
					if (map2.get(format.format(start.getTime())) != null) {
						content = "[" + i + ","
								+ map2.get(format.format(start.getTime()))
								+ "],";
					} else {
						content = "[" + i + ",0],";
					}

					if (map3.get(format.format(start.getTime())) != null) {
						content2 = "[" + i + ","
								+ map3.get(format.format(start.getTime()))
								+ "],";
					} else {
						content2 = "[" + i + ",0],";
					}

					qxt = qxt + content;
					qxt2 = qxt2 + content2;
					i++;
					start.add(Calendar.DAY_OF_MONTH, 1);
				}
				// Drops the comma after the last pair and closes the array with ]; including the
				// semicolon.
				qxt = qxt.substring(0, qxt.lastIndexOf(","));
				qxt = qxt + "];";

				qxt2 = qxt2.substring(0, qxt2.lastIndexOf(","));
				qxt2 = qxt2 + "];";

				// The attributes are swapped: qxt receives the list2 (paymoney) series and qxt2
				// the list1 (payintegral) series. orderChartList assigns its two series without
				// swapping.
				request.setAttribute("qxt", qxt2);
				request.setAttribute("qxt2", qxt);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return mapping.findForward("orderList");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * vip卡模板生成
	 */
	public ActionForward saveTemplatevip(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		MessageCallBack messageCallBack = new MessageCallBack();
		Integer id = (Integer) request.getSession().getAttribute("userid");
		System.out.println(id);
		if (id != null && id >= 0) {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			try {
				GallavioVO jvo = new GallavioVO();
				Map<String, String> map = new HashMap<String, String>();
				// Files go to templatevip/<id> below this directory, keyed by the session user.
				// The template map itself carries no merchant id.
				String ph = "/data/resources/image/union/";

				String path = ph + "templatevip/" + id;
				File file = new File(path);
				// If the form has no cardfielthe file, templatevip is null and getFileSize throws
				// into the catch's 添加失败 reply.
				FormFile templatevip = (FormFile) dvf.get("cardfielthe");
				String name = dvf.getString("name");
				// A size of 0 means nothing was uploaded. In that case only the name is saved,
				// with no templatevip key.
				if (templatevip.getFileSize() > 0) {
					if (!file.exists()) {
						file.mkdirs();
					}
					String fileName = templatevip.getFileName();
					System.out.println(fileName);
					String appname = Uuid.create().toString()
							+ fileName.substring(fileName.length() - 4);
					// The stored value is relative, templatevip/<id>/<name>, unlike merchantsinfo,
					// which stores the full path. The file itself is still written under the
					// absolute directory.
					map.put("templatevip", "templatevip/" + id + "/" + appname);
					FileOutputStream out = new FileOutputStream(path + "/"
							+ appname);
					out.write(templatevip.getFileData());
					out.flush();
					out.close();
				}
				map.put("name", name);
				jvo.setInputMap(map);
				EventResponse responseEvent = serviceProxy.doService(jvo,
						serviceId,
						methodNames[Method_Index.saveTemplatevip.ordinal()]);
				jvo = (GallavioVO) responseEvent.getBusinessData();
				checkError(responseEvent);
				messageCallBack.setStatus("200");
				messageCallBack.setMessage("添加成功");
			} catch (Exception e) {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("添加失败");
				e.printStackTrace();
			}

			JSONObject jsonData = JSONObject.fromObject(messageCallBack);
			writeAjaxResult(jsonData, response);
			return null;
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * vip卡模板生成列表
	 */
	public ActionForward getTemplatevip(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			// The input map is empty, so every template is listed regardless of merchant.
			nvo.setInputMap(map1);
			EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
					methodNames[Method_Index.getTemplatevip.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map
					.get("list");

			// A blank numPerPage gives a page size of 5 here, not the 10 used by vipCardList.
			String currentPageNo = dvf.getString("page");
			String pageSize = dvf.getString("numPerPage");
			PageSupport pageSupport = new PageSupport();
			if (StringUtils.isEmpty(pageSize)) {
				pageSupport.setPageSize(5);
			} else {
				pageSupport.setPageSize(Integer.parseInt(pageSize));
			}

			pageSupport.setResult(list);
			pageSupport.setTotalRecordCount(list.size());

			if (StringUtils.isEmpty(currentPageNo)) {
				pageSupport.setCurrentPageNo(1);
			} else {
				pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
			}
			request.setAttribute("pageSupport", pageSupport);
			return mapping.findForward("getTemplatevip");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * 30天特权订单图形化
	 */
	public ActionForward orderChartList(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			try {
				GallavioVO nvo = new GallavioVO();
				Map<String, String> map1 = new HashMap<String, String>();
				map1.put("mid", "" + id);
				nvo.setInputMap(map1);
				EventResponse responseEvent = serviceProxy.doService(nvo,
						serviceId,
						methodNames[Method_Index.orderChartList.ordinal()]);
				@SuppressWarnings("rawtypes")
				Map map = (Map) responseEvent.getBusinessData();
				System.out.println("map===" + map);
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list2 = (List<Map<String, Object>>) map.get("list2");
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list3 = (List<Map<String, Object>>) map.get("list3");
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list4 = (List<Map<String, Object>>) map.get("list4");
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list5 = (List<Map<String, Object>>) map.get("list5");
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list6 = (List<Map<String, Object>>) map.get("list6");

				Map<Object, Object> map2 = new HashMap<Object, Object>();
				Map<Object, Object> map3 = new HashMap<Object, Object>();
				Calendar cal = Calendar.getInstance();
				SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");
				// Same calendar-month span as orderList: from the 1st of the current month to its
				// last day.
				cal.set(Calendar.DAY_OF_MONTH, 1);
				cal.roll(Calendar.DAY_OF_MONTH, -1);
				Date endTime = cal.getTime();
				String endTime1 = datef.format(endTime);
				cal.set(Calendar.DAY_OF_MONTH, 1);
				Date beginTime = cal.getTime();
				String beginTime1 = datef.format(beginTime);

				// 消费金额
				for (int i = 0; i < list.size(); i++) {
					// map2 and map3 both key on the bookingdate label and read sum(number), from
					// list and list2 respectively.
					map2.put(
							list.get(i).get(
									"CONVERT(bookingdate,CHAR(10))"), list
									.get(i).get("sum(number)"));
				}

				// 消费笔数
				for (int i = 0; i < list2.size(); i++) {
					map3.put(
							list2.get(i).get(
									"CONVERT(bookingdate,CHAR(10))"), list2
									.get(i).get("sum(number)"));
				}

				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Calendar start = Calendar.getInstance();
				Calendar end = Calendar.getInstance();
				try {
					start.setTime(format.parse(beginTime1));
					end.setTime(format.parse(endTime1));
					end.add(Calendar.DATE, 1);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				int i = 1;
				String qxt = "[";
				String content = "";

				String qxt2 = "[";
				String content2 = "";

				while (start.before(end)) {
					if (map2.get(format.format(start.getTime())) != null) {
						content = "[" + i + ","
								+ map2.get(format.format(start.getTime()))
								+ "],";
					} else {
						content = "[" + i + ",0],";
					}

					if (map3.get(format.format(start.getTime())) != null) {
						content2 = "[" + i + ","
								+ map3.get(format.format(start.getTime()))
								+ "],";
					} else {
						content2 = "[" + i + ",0],";
					}

					qxt = qxt + content;
					qxt2 = qxt2 + content2;
					i++;
					start.add(Calendar.DAY_OF_MONTH, 1);
				}
				qxt = qxt.substring(0, qxt.lastIndexOf(","));
				qxt = qxt + "];";

				qxt2 = qxt2.substring(0, qxt2.lastIndexOf(","));
				qxt2 = qxt2 + "];";

				// Assigned without swapping here: qxt from list and qxt2 from list2.
				request.setAttribute("qxt", qxt);
				request.setAttribute("qxt2", qxt2);
				System.out.println("qxt==" + qxt);
				System.out.println("qxt2==" + qxt2);
				request.setAttribute("list3", list3);
				request.setAttribute("list4", list4);
				request.setAttribute("list5", list5);
				request.setAttribute("list6", list6);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return mapping.findForward("orderChartList");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * 推广二维码生成
	 */
	public ActionForward promoteAdd(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			try { 
				// The promotion url is a fixed registration page with id=<merchant id> appended,
				// for example id=42. code holds the same id as an Integer.
				String mid = id + "";
				String url = "http://www.mall.example/to_register_info.shtml?id=" + mid;
				request.setAttribute("url", url);
				request.setAttribute("code", id);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return mapping.findForward("promoteAdd");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * 修改提现密码
	 */
	public ActionForward updateTakePasswod(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			// Both passwords are raw request parameters. This method has no try block, so a
			// missing oldpassword throws out of the handler.
			String oldpassword = request.getParameter("oldpassword");
			String newpassword = request.getParameter("newpassword");
			MessageCallBack messageCallBack = new MessageCallBack();
			Map<String, String> map3 = new HashMap<String, String>();
			GallavioVO jvo = new GallavioVO();
			map3.put("uid", "" + id);
			jvo.setInputMap(map3);
			EventResponse responseEvent2 = serviceProxy.doService(jvo, serviceId,methodNames[Method_Index.getbankcard.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent2.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
			if (list != null && list.size() > 0) {
				Map<String, Object> map2 = list.get(0);
				String pay_password = (String) map2.get("pay_password");
				// bid is the bank row's id. The password update is keyed on it, not on the
				// merchant id.
				Long bid = (Long) map2.get("id");
				if (oldpassword.equals(DESCode.responseXml(pay_password))) {
					Map<String, String> map1 = new HashMap<String, String>();
					map1.put("pay_password", DESCode.requestXml(newpassword));
					map1.put("id", bid + "");
					// The same jvo is reused with a new input map for the update call.
					jvo.setInputMap(map1);
					EventResponse responseEvent = serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updateTakePasswod.ordinal()]);
					jvo = (GallavioVO) responseEvent.getBusinessData();
					messageCallBack.setStatus("200");
					messageCallBack.setMessage("修改成功！");
				} else {
					messageCallBack.setStatus("403");
					messageCallBack.setMessage("旧密码错误！");
				}
			} else {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("用户不存在！");
			}
			JSONObject jsonData = JSONObject.fromObject(messageCallBack);
			writeAjaxResult(jsonData, response);
			return null;
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * 推广用户列表
	 */
	public ActionForward getUserVipList(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			UrlandUtil util1 = new UrlandUtil();
			
			// 获取该商户推广的用户
			String dataXml = util1.getContent(url + "mercmetopromote.xhtml?mid="+id);
			
			// Fetches the promoted users as XML from the class url field plus
			// mercmetopromote.xhtml?mid=<id>. ParSingXml then pulls each record element's id,
			// phone and regdate into a map.
			List<Map<String, String>> list1 = (List<Map<String, String>>) ParSingXml.xmlElementsList(dataXml, "record",new String[] { "id","phone","regdate" });
			double totalintegral = 0;
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			
			// A blank first id counts as no results, and list stays empty. Otherwise each user's
			// spread integral is fetched with one service call per user.
			if(list1 != null&&list1.size() > 0) {
				Map<String,String> tempmap = list1.get(0);
				String str = tempmap.get("id");
				if(str != null&&!str.equals("")) {
					for(int i=0;i<list1.size();i++) {					
						Map<String,String> temp = list1.get(i);
						String uuid = temp.get("id");
						Map<String,String> inputmap = new HashMap<String,String>();
						inputmap.put("uid", uuid);
						GallavioVO jvo = new GallavioVO();
						jvo.setInputMap(inputmap);
						EventResponse responseEventtemp = serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getSpreadIntegralByUid.ordinal()]);
						Map   totalmap = (Map) responseEventtemp.getBusinessData();
						List<Map<String,Object>>  totallist = (List<Map<String, Object>>) totalmap.get("list");
						if(totallist != null&&totallist.size() > 0) {
							Map<String,Object> integralmap = totallist.get(0);
							// Only positive integrals are added to totalintegral and stored as
							// text. Zero or null becomes "0", and a user whose lookup returns no
							// rows gets no integral key at all. For users with 12.5 and 0, the
							// total is 12.5.
							Double integral = (Double) integralmap.get("integral");
							if(integral != null&&integral>0) {
								temp.put("integral", integral+"");
								totalintegral = totalintegral + integral;
							}else {
								temp.put("integral", "0");
							}
						}
						
					}
					// list1's maps were updated in place, so assigning list1 here carries the
					// integral values through to the page.
					list = list1;
				}
			}
			
			System.out.println(list);
			request.setAttribute("totalintegral", totalintegral);
			
			// Same in-memory paging as vipCardList, but a blank numPerPage gives 5 per page.
			String currentPageNo = dvf.getString("page");
			String pageSize = dvf.getString("numPerPage");
			PageSupport pageSupport = new PageSupport();
			if (StringUtils.isEmpty(pageSize)) {
				pageSupport.setPageSize(5);
			} else {
				pageSupport.setPageSize(Integer.parseInt(pageSize));
			}

			pageSupport.setResult(list);
			pageSupport.setTotalRecordCount(list.size());

			if (StringUtils.isEmpty(currentPageNo)) {
				pageSupport.setCurrentPageNo(1);
			} else {
				pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
			}
			request.setAttribute("pageSupport", pageSupport);
			request.setAttribute("list", list);
			
			
			return mapping.findForward("getUserVipList");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * VIP列表
	 */
	public ActionForward getVip(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			// Lists this merchant's VIPs with 10 per page by default.
			map1.put("mid", "" + id);
			nvo.setInputMap(map1);
			EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
					methodNames[Method_Index.getVip.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
			String currentPageNo = dvf.getString("page");
			String pageSize = dvf.getString("numPerPage");
			PageSupport pageSupport = new PageSupport();
			if (StringUtils.isEmpty(pageSize)) {
				pageSupport.setPageSize(10);
			} else {
				pageSupport.setPageSize(Integer.parseInt(pageSize));
			}

			pageSupport.setResult(list);
			pageSupport.setTotalRecordCount(list.size());

			if (StringUtils.isEmpty(currentPageNo)) {
				pageSupport.setCurrentPageNo(1);
			} else {
				pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
			}
			request.setAttribute("pageSupport", pageSupport);
			return mapping.findForward("getVip");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * VIP列表按名字或者电话列表
	 */
	public ActionForward getUserNameVipList(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			// mobile, taken from a raw parameter, filters the merchant's VIPs. Results go to the
			// getUserVipList view, like the promoted-user list, but without totalintegral.
			String mobile = request.getParameter("mobile");
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("mid", "" + id);
			map1.put("mobile", mobile);
			nvo.setInputMap(map1);
			EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
					methodNames[Method_Index.getUserNameVipList.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
			String currentPageNo = dvf.getString("page");
			String pageSize = dvf.getString("numPerPage");
			PageSupport pageSupport = new PageSupport();
			if (StringUtils.isEmpty(pageSize)) {
				pageSupport.setPageSize(10);
			} else {
				pageSupport.setPageSize(Integer.parseInt(pageSize));
			}

			pageSupport.setResult(list);
			pageSupport.setTotalRecordCount(list.size());

			if (StringUtils.isEmpty(currentPageNo)) {
				pageSupport.setCurrentPageNo(1);
			} else {
				pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
			}
			request.setAttribute("pageSupport", pageSupport);
			return mapping.findForward("getUserVipList");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	/**
	 * 销售业绩
	 */
	public ActionForward salesProduct(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			try {
				GallavioVO nvo = new GallavioVO();
				// cid is passed along with mid. When the parameter is absent, it is null in the
				// map.
				String cid = request.getParameter("cid");
				Map<String, String> map1 = new HashMap<String, String>();
				map1.put("mid", "" + id);
				map1.put("cid", cid);
				nvo.setInputMap(map1);
				EventResponse responseEvent = serviceProxy.doService(nvo,
						serviceId,
						methodNames[Method_Index.salesProduct.ordinal()]);
				@SuppressWarnings("rawtypes")
				Map map = (Map) responseEvent.getBusinessData();
				System.out.println("map===" + map);
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list1 = (List<Map<String, Object>>) map.get("list1");
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list2 = (List<Map<String, Object>>) map.get("list2");
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> list3 = (List<Map<String, Object>>) map.get("list3");

				Map<Object, Object> map2 = new HashMap<Object, Object>();
				Map<Object, Object> map3 = new HashMap<Object, Object>();
				Calendar cal = Calendar.getInstance();
				SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");
				cal.set(Calendar.DAY_OF_MONTH, 1);
				cal.roll(Calendar.DAY_OF_MONTH, -1);
				Date endTime = cal.getTime();
				String endTime1 = datef.format(endTime);
				cal.set(Calendar.DAY_OF_MONTH, 1);
				Date beginTime = cal.getTime();
				String beginTime1 = datef.format(beginTime);

				// 销售金额
				for (int i = 0; i < list1.size(); i++) {
					// Only list1 fills a lookup. map3 stays empty, so every entry of qxt2 below is
					// [n,0].
					map2.put(
							list1.get(i).get(
									"CONVERT(getdate,CHAR(10))"),
							list1.get(i).get("sum(number)"));
				}

				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Calendar start = Calendar.getInstance();
				Calendar end = Calendar.getInstance();
				try {
					start.setTime(format.parse(beginTime1));
					end.setTime(format.parse(endTime1));
					end.add(Calendar.DATE, 1);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				int i = 1;
				String qxt = "[";
				String content = "";

				String qxt2 = "[";
				String content2 = "";

				while (start.before(end)) {
					if (map2.get(format.format(start.getTime())) != null) {
						content = "[" + i + ","
								+ map2.get(format.format(start.getTime()))
								+ "],";
					} else {
						content = "[" + i + ",0],";
					}

					if (map3.get(format.format(start.getTime())) != null) {
						content2 = "[" + i + ","
								+ map3.get(format.format(start.getTime()))
								+ "],";
					} else {
						content2 = "[" + i + ",0],";
					}

					qxt = qxt + content;
					qxt2 = qxt2 + content2;
					i++;
					start.add(Calendar.DAY_OF_MONTH, 1);
				}
				qxt = qxt.substring(0, qxt.lastIndexOf(","));
				qxt = qxt + "];";

				qxt2 = qxt2.substring(0, qxt2.lastIndexOf(","));
				qxt2 = qxt2 + "];";

				// For session id 160, the sales series goes to qxt and list3's numbers to total1.
				// For every other merchant, the sales series goes to qxt2, the all-zero series to
				// qxt, and numbers to total2.
				if (id == 160) {
					// list3.get(0) throws on an empty list, and the catch prints it. A null first
					// element takes the 0.0 branch.
					Map<String, Object> temp = list3.get(0);
					if (temp != null) {
						Double total1 = (Double) temp.get("numbers");
						request.setAttribute("total1", total1);
						request.setAttribute("total2", "0.0");
					} else {
						request.setAttribute("total1", "0.0");
						request.setAttribute("total1", "0.0");
					}
					request.setAttribute("qxt", qxt);
					request.setAttribute("qxt2", qxt2);

				} else {
					Map<String, Object> temp = list3.get(0);
					if (temp != null) {
						Double total2 = (Double) temp.get("numbers");
						request.setAttribute("total1", "0.0");
						request.setAttribute("total2", total2);
					} else {
						request.setAttribute("total1", "0.0");
						request.setAttribute("total2", "0.0");
					}
					request.setAttribute("qxt", qxt2);
					request.setAttribute("qxt2", qxt);

				}

				// list2 and list3 go to the view unchanged. The view is rendered even if building
				// the series failed.
				request.setAttribute("list2", list2);
				request.setAttribute("list3", list3);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return mapping.findForward("salesProduct");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}

	
	/**
	 * 财富首页
	 */
	public ActionForward indexList(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("mid", "" + id);
			nvo.setInputMap(map1);
			EventResponse responseEvent = serviceProxy.doService(nvo, serviceId,
					methodNames[Method_Index.indexList.ordinal()]);
			@SuppressWarnings("rawtypes")
			Map map = (Map) responseEvent.getBusinessData();
			// list, list2, list4 and list5 are copied to the request. A list3 key in the result is
			// not read.
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list2 = (List<Map<String, Object>>) map.get("list2");
			
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list4 = (List<Map<String, Object>>) map.get("list4");
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list5 = (List<Map<String, Object>>) map.get("list5");
			
			request.setAttribute("list", list);
			request.setAttribute("list2", list2);
			request.setAttribute("list4", list4);
			request.setAttribute("list5", list5);
			return mapping.findForward("indexList");
		}
		ActionForward forward = new ActionForward("/dic.do?method=goIndex");
		forward.setRedirect(false);
		return forward;
	}
	
	/**
	 * 积分分配计算
	 */
	public ActionForward count(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		// No login check and no try block. A blank or non-numeric field makes parseDouble throw
		// out of the handler.
		String xfzje = dvf.getString("xfzje");// 消费总金额
		String sjzk = dvf.getString("sjzk");// 实际折扣
		// The margin is lr = xfzje × (1 − sjzk), split 20% user, 20% merchant and 60% platform.
		// For xfzje 200 and sjzk 0.85, lr is about 30 (double arithmetic gives
		// 30.000000000000004), so the shares are about 6, 6 and 18.
		double lr = Double.parseDouble(xfzje) * (1 - Double.parseDouble(sjzk));
		String jfdk = lr + "";// 积分抵扣
		String fyhjf = (lr * 0.2) + "";// 用户积分
		String fshjf = (lr * 0.2) + "";// 商户积分
		String fptjf = (lr * 0.6) + "";// 平台积分
		request.setAttribute("jfdk", jfdk);
		request.setAttribute("fyhjf", fyhjf);
		request.setAttribute("fshjf", fshjf);
		request.setAttribute("fptjf", fptjf);
		
		return mapping.findForward("indexList");
	}
	
	/**
	 *分润操作
	 */
	public ActionForward deductions(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		// Requires a session userid of 0 or more. The merchant id used for profit sharing is this
		// session value.
		if (id == null || id < 0) {
			ActionForward forward = new ActionForward("/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
		// profit is a raw request parameter. A missing or non-numeric value throws before any
		// service call.
		Double profit = Double.parseDouble(request.getParameter("profit"));
		String mid = "" + id;
		String uid = request.getParameter("uid");
		Map<String,String> map = new HashMap<String,String>();
		map.put("uid", uid);
		map.put("mid", mid);
		GallavioVO jvo = new GallavioVO();
		jvo.setInputMap(map);
		// discount starts at 0.5 and is replaced by the merchant's ptprofits value when
		// getMerchantsPoss returns a row. ptprofits must then be a numeric string, or parseDouble
		// throws.
		Double discount = 1/2D;
		DiCManager DiCManager1 = (DiCManager)ServiceLocator.getService("DiCManager");
		Map<String,Object> poss_map = DiCManager1.getMerchantsPoss(jvo);
		@SuppressWarnings("unchecked")
		List<Map<String,Object>>  poss_list = (List<Map<String, Object>>) poss_map.get("list");
		if(poss_list!=null&&poss_list.size()>0){
			Map<String,Object>  poss_temp = poss_list.get(0);
			String merchants_discount = (String)poss_temp.get("ptprofits");
			discount =Double.parseDouble(merchants_discount);
		}
		
		//第一步：查询某个用户是否存在合伙人
		EventResponse responseEvent1 = serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getUserHiveByUid.ordinal()]);
		// Step one walks up from the paying user. getUserHiveByUid returns the user's partner row,
		// which may name an upline user (uid), an upline merchant (mid), or both. Each one found
		// is credited, and then that partner's own upline one level further.
		@SuppressWarnings("rawtypes")
		Map   map1 = (Map) responseEvent1.getBusinessData();
		@SuppressWarnings("unchecked")
		List<Map<String,Object>>  list1 = (List<Map<String, Object>>) map1.get("list");
		if(list1 != null&&list1.size()>0) {
			Map<String,Object> map2 = list1.get(0);
			//第一步.1：存在用户合伙人，给上一级用户合伙人添加积分
			if(map2.get("uid") != null) {
				String userid1 = (String)map2.get("uid");// 上一级用户合伙人id
				//第一步.2：查询上一级用户合伙人之前是否有积分
				Map<String,String> inputmap1 = new HashMap<String,String>();
				inputmap1.put("uid", userid1);
				GallavioVO dvo1 = new GallavioVO();
				dvo1.setInputMap(inputmap1);
				EventResponse responseEvent2 = serviceProxy.doService(dvo1, serviceId, methodNames[Method_Index.getUserIntegralTotal.ordinal()]);
				Map   map3 = (Map) responseEvent2.getBusinessData();
				@SuppressWarnings("unchecked")
				List<Map<String,Object>>  list2 = (List<Map<String, Object>>) map3.get("list");
				// A partner is credited only when its integral-total lookup already returns a row.
				// That row's id is sent with the new amount, and a partner with no row receives
				// nothing from this call.
				if(list2 != null&&list2.size()>0) {
					Map<String,Object> map4 = list2.get(0);
					//第一步.3：有积分，则把本次的新积分三成之上加到之前的积分上去。
					Map<String,String> inputmap2 = new HashMap<String,String>();
					inputmap2.put("id", ""+map4.get("id"));
					inputmap2.put("tguid", userid1);
					inputmap2.put("uid", uid);
					// type "1" always goes with the 0.6 share and type "2" with the 0.4 share in
					// this method.
					inputmap2.put("type", "1");
					// The first-level share is profit × discount × 0.3 × 0.6. For profit 100 and
					// discount 0.5 that is 9, and the second-level share, × 0.4, is 6.
					// StringUtil.formatDouble2 formats the amount as text.
					inputmap2.put("integral", StringUtil.formatDouble2(profit*discount*0.3*0.6));
					GallavioVO dvo2 = new GallavioVO();
					dvo2.setInputMap(inputmap2);
					serviceProxy.doService(dvo2, serviceId, methodNames[Method_Index.saveUserIntegralTotal.ordinal()]);
				
					//第一步.4：查询上一级用户合伙人是否存在合伙人
					Map<String,String> inputmap3 = new HashMap<String,String>();
					inputmap3.put("uid",userid1);
					GallavioVO dvo3 = new GallavioVO();
					dvo3.setInputMap(inputmap3);
					EventResponse responseEvent3 = serviceProxy.doService(dvo3, serviceId, methodNames[Method_Index.getUserHiveByUid.ordinal()]);
					Map   map5 = (Map) responseEvent3.getBusinessData();
					@SuppressWarnings("unchecked")
					List<Map<String,Object>>  list3 = (List<Map<String, Object>>) map5.get("list");
					if(list3 != null&&list3.size()>0) {
						Map<String,Object> map6 = list3.get(0);
						
						//第二步.1：上一级用户还有用户合伙人，给上上级用户合伙人添加积分
						if(map6.get("uid") != null) {
							// A second-level credit can go to the upline's own user partner (here)
							// and, independently, to its merchant partner (next block). User
							// credits use tguid, merchant credits use tgmid, and the paying user
							// stays in uid.
							String userid2 = (String)map6.get("uid");
							//第二步.2：查询上上级用户合伙人之前是否有积分
							Map<String,String> inputmap4 = new HashMap<String,String>();
							inputmap4.put("uid", userid2);
							GallavioVO dvo4 = new GallavioVO();
							dvo4.setInputMap(inputmap4);
							EventResponse responseEvent4 = serviceProxy.doService(dvo4, serviceId, methodNames[Method_Index.getUserIntegralTotal.ordinal()]);
							Map   map7 = (Map) responseEvent4.getBusinessData();
							@SuppressWarnings("unchecked")
							List<Map<String,Object>>  list4 = (List<Map<String, Object>>) map7.get("list");
							if(list4 != null&&list4.size()>0) {
								Map<String,Object> map8 = list4.get(0);
								//第二步.3：有积分，则把本次的新积分两成之上加到之前的积分上去。
								Map<String,String> inputmap5 = new HashMap<String,String>();
								inputmap5.put("id", ""+map8.get("id"));
								inputmap5.put("tguid", userid2);
								inputmap5.put("uid", uid);
								inputmap5.put("type", "2");
								inputmap5.put("integral", StringUtil.formatDouble2(profit*discount*0.3*0.4));
								GallavioVO dvo5 = new GallavioVO();
								dvo5.setInputMap(inputmap5);
								serviceProxy.doService(dvo5, serviceId, methodNames[Method_Index.saveUserIntegralTotal.ordinal()]);
							}
						}
						//第二步.2：上一级用户还有商户合伙人，给该商户合伙人添加积分
						if(map6.get("mid") != null) {
							// The upline's merchant partner is credited through
							// saveMerchantsIntegralTotal with mid left blank, which marks the
							// credit as coming from a user.
							String merchantsid2 = (String)map6.get("mid");
							//第二步.3：查询上上级商户合伙人之前是否有积分
							Map<String,String> inputmap4 = new HashMap<String,String>();
							inputmap4.put("mid", merchantsid2);
							GallavioVO dvo4 = new GallavioVO();
							dvo4.setInputMap(inputmap4);
							EventResponse responseEvent4 = serviceProxy.doService(dvo4, serviceId, methodNames[Method_Index.getMerchantsIntegralTotal.ordinal()]);
							Map   map7 = (Map) responseEvent4.getBusinessData();
							@SuppressWarnings("unchecked")
							List<Map<String,Object>>  list4 = (List<Map<String, Object>>) map7.get("list");
							if(list4 != null&&list4.size()>0) {
								Map<String,Object> map8 = list4.get(0);
								//第二步.4：有积分，则把本次的新积分两成之上加到之前的积分上去。
								Map<String,String> inputmap5 = new HashMap<String,String>();
								inputmap5.put("id", ""+map8.get("id"));
								inputmap5.put("tgmid", merchantsid2);
								inputmap5.put("uid", uid);
								inputmap5.put("mid", "");
								inputmap5.put("type", "2");
								inputmap5.put("integral", StringUtil.formatDouble2(profit*discount*0.3*0.4));
								GallavioVO dvo5 = new GallavioVO();
								dvo5.setInputMap(inputmap5);
								serviceProxy.doService(dvo5, serviceId, methodNames[Method_Index.saveMerchantsIntegralTotal.ordinal()]);
							}
						}
					}
				}
			}
			
			//第一步.2：存在商户合伙人给商户合伙人添加积分
			if(map2.get("mid") != null) {
				// Still in step one: the paying user's merchant partner gets the first-level
				// share. That merchant's own merchant partner, found by getMerchantsHiveByMid,
				// then gets the second-level share.
				String merchantid1 = (String)map2.get("mid");// 商户合伙人id
				//第一步.3：查询商户合伙人之前是否有积分
				Map<String,String> inputmap1 = new HashMap<String,String>();
				inputmap1.put("mid", merchantid1);
				GallavioVO dvo1 = new GallavioVO();
				dvo1.setInputMap(inputmap1);
				EventResponse responseEvent2 = serviceProxy.doService(dvo1, serviceId, methodNames[Method_Index.getMerchantsIntegralTotal.ordinal()]);
				Map   map3 = (Map) responseEvent2.getBusinessData();
				@SuppressWarnings("unchecked")
				List<Map<String,Object>>  list2 = (List<Map<String, Object>>) map3.get("list");
				if(list2 != null&&list2.size()>0) {
					Map<String,Object> map4 = list2.get(0);
					//第一步.4：有积分，则把本次的新积分三成之上加到之前的积分上去。
					Map<String,String> inputmap2 = new HashMap<String,String>();
					inputmap2.put("id", ""+map4.get("id"));
					inputmap2.put("tgmid", merchantid1);
					inputmap2.put("uid", uid);
					inputmap2.put("mid", "");
					inputmap2.put("type", "1");
					inputmap2.put("integral", StringUtil.formatDouble2(profit*discount*0.3*0.6));
					GallavioVO dvo2 = new GallavioVO();
					dvo2.setInputMap(inputmap2);
					serviceProxy.doService(dvo2, serviceId, methodNames[Method_Index.saveMerchantsIntegralTotal.ordinal()]);
				
					//第一步.5：查询商户合伙人是否存在合伙人
					Map<String,String> inputmap3 = new HashMap<String,String>();
					inputmap3.put("mid",merchantid1);
					GallavioVO dvo3 = new GallavioVO();
					dvo3.setInputMap(inputmap3);
					// The merchant chain is followed with getMerchantsHiveByMid, and only its mid
					// column is used, unlike the user chain, which also follows uid.
					EventResponse responseEvent3 = serviceProxy.doService(dvo3, serviceId, methodNames[Method_Index.getMerchantsHiveByMid.ordinal()]);
					Map   map5 = (Map) responseEvent3.getBusinessData();
					@SuppressWarnings("unchecked")
					List<Map<String,Object>>  list3 = (List<Map<String, Object>>) map5.get("list");
					if(list3 != null&&list3.size()>0) {
						Map<String,Object> map6 = list3.get(0);
						//第一步.6：存在合伙人，给合伙人添加积分
						if(map6.get("mid") != null) {
							String merchantsid2 = (String)map6.get("mid");
							//第一步.7：查询合伙人之前是否有积分
							Map<String,String> inputmap4 = new HashMap<String,String>();
							inputmap4.put("mid", merchantsid2);
							GallavioVO dvo4 = new GallavioVO();
							dvo4.setInputMap(inputmap4);
							EventResponse responseEvent4 = serviceProxy.doService(dvo4, serviceId, methodNames[Method_Index.getMerchantsIntegralTotal.ordinal()]);
							Map   map7 = (Map) responseEvent4.getBusinessData();
							@SuppressWarnings("unchecked")
							List<Map<String,Object>>  list4 = (List<Map<String, Object>>) map7.get("list");
							if(list4 != null&&list4.size()>0) {
								Map<String,Object> map8 = list4.get(0);
								//第一步.8：有积分，则把本次的新积分两成之上加到之前的积分上去。
								Map<String,String> inputmap5 = new HashMap<String,String>();
								inputmap5.put("id", ""+map8.get("id"));
								inputmap5.put("tgmid", merchantsid2);
								inputmap5.put("uid", uid);
								inputmap5.put("mid", "");
								inputmap5.put("type", "2");
								inputmap5.put("integral", StringUtil.formatDouble2(profit*discount*0.3*0.4));
								GallavioVO dvo5 = new GallavioVO();
								dvo5.setInputMap(inputmap5);
								serviceProxy.doService(dvo5, serviceId, methodNames[Method_Index.saveMerchantsIntegralTotal.ordinal()]);
							}
						}
					}
				}
			}
		}
		//第二步.1：查询商户是否存在合伙人
		EventResponse responseEvent2 = serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getMerchantsHiveByMid.ordinal()]);
		// Step two does not depend on step one. The session merchant's own partner chain is
		// credited with the same two shares, this time with mid set to the merchant and uid blank.
		// One call can make up to seven credit saves in total.
		Map   map2 = (Map) responseEvent2.getBusinessData();
		@SuppressWarnings("unchecked")
		List<Map<String,Object>>  list2 = (List<Map<String, Object>>) map2.get("list");
		if(list2 != null&&list2.size()>0) {
			Map<String,Object> map3 = list2.get(0);
			//第二步.2：存在合伙人，给合伙人添加积分
			if(map3.get("mid") != null&&!map3.get("mid").equals("")) {
				// This check also rejects an empty mid string, while the step-one checks only test
				// for null.
				String merchantid1 = (String)map3.get("mid");
				//第二步.3：查询合伙人之前是否有积分
				Map<String,String> inputmap1 = new HashMap<String,String>();
				inputmap1.put("mid", merchantid1);
				GallavioVO dvo1 = new GallavioVO();
				dvo1.setInputMap(inputmap1);
				EventResponse responseEvent3 = serviceProxy.doService(dvo1, serviceId, methodNames[Method_Index.getMerchantsIntegralTotal.ordinal()]);
				Map   map4 = (Map) responseEvent3.getBusinessData();
				@SuppressWarnings("unchecked")
				List<Map<String,Object>>  list3 = (List<Map<String, Object>>) map4.get("list");
				if(list3 != null&&list3.size()>0) {
					Map<String,Object> map5 = list3.get(0);
					//第二步.4：有积分，则把本次的新积分三成之上加到之前的积分上去。
					Map<String,String> inputmap2 = new HashMap<String,String>();
					inputmap2.put("id", ""+map5.get("id"));
					inputmap2.put("tgmid", merchantid1);
					// mid here is the session merchant, so these records name the merchant rather
					// than the user as the source.
					inputmap2.put("mid", mid);
					inputmap2.put("uid", "");
					inputmap2.put("type", "1");
					inputmap2.put("integral", StringUtil.formatDouble2(profit*discount*0.3*0.6));
					GallavioVO dvo2 = new GallavioVO();
					dvo2.setInputMap(inputmap2);
					serviceProxy.doService(dvo2, serviceId, methodNames[Method_Index.saveMerchantsIntegralTotal.ordinal()]);
				
					//第二步.5：查询合伙人是否存在上一级合伙人
					Map<String,String> inputmap3 = new HashMap<String,String>();
					inputmap3.put("mid", merchantid1);
					GallavioVO dvo3 = new GallavioVO();
					dvo3.setInputMap(inputmap3);
					EventResponse responseEvent4 = serviceProxy.doService(dvo3, serviceId, methodNames[Method_Index.getMerchantsHiveByMid.ordinal()]);
					Map   map6 = (Map) responseEvent4.getBusinessData();
					@SuppressWarnings("unchecked")
					List<Map<String,Object>>  list4 = (List<Map<String, Object>>) map6.get("list");
					if(list4 != null&&list4.size()>0) {
						Map<String,Object> map7 = list4.get(0);
						if(map7.get("mid") != null) {
							String merchantid2 = (String)map7.get("mid");
							//第二步.6：查询上一级合伙人之前是否有积分
							Map<String,String> inputmap4 = new HashMap<String,String>();
							inputmap4.put("mid", merchantid2);
							GallavioVO dvo4 = new GallavioVO();
							dvo4.setInputMap(inputmap4);
							EventResponse responseEvent5 = serviceProxy.doService(dvo4, serviceId, methodNames[Method_Index.getMerchantsIntegralTotal.ordinal()]);
							Map   map8 = (Map) responseEvent5.getBusinessData();
							@SuppressWarnings("unchecked")
							List<Map<String,Object>>  list5 = (List<Map<String, Object>>) map8.get("list");
							if(list5 != null&&list5.size()>0) {
								Map<String,Object> map9 = list5.get(0);
								//第二步.7：有积分，则把本次的新积分两成之上加到之前的积分上去。
								Map<String,String> inputmap5 = new HashMap<String,String>();
								inputmap5.put("id", ""+map9.get("id"));
								inputmap5.put("tgmid", merchantid2);
								inputmap5.put("mid", mid);
								inputmap5.put("uid", "");
								inputmap5.put("type", "2");
								inputmap5.put("integral", StringUtil.formatDouble2(profit*discount*0.3*0.4));
								GallavioVO dvo5 = new GallavioVO();
								dvo5.setInputMap(inputmap5);
								serviceProxy.doService(dvo5, serviceId, methodNames[Method_Index.saveMerchantsIntegralTotal.ordinal()]);
							}
						}
					}
				}
			}
		}
		// Returns null without writing a response body, so the caller gets an empty reply whatever
		// was credited.
		return null;
	}

	//平台合伙人批量注册，生成测试数据使用
		public ActionForward registeredinfo(ActionMapping mapping, ActionForm form,
				HttpServletRequest request, HttpServletResponse response)
				throws Exception {
			response.setHeader("Pragma", "No-cache");
			response.setHeader("Cache-Control", "no-cache");
			response.setDateHeader("Expires", 0);
			Integer uid = (Integer)request.getSession().getAttribute("userid");
			Integer user_type = (Integer)request.getSession().getAttribute("user_type");
			// Only a session with a positive userid and user_type 3 may run this. Anyone else is
			// forwarded to goIndex.
			if(uid==null || uid<=0 || user_type==null || user_type!=3){
				ActionForward forward = new ActionForward("/dic.do?method=goIndex");
				forward.setRedirect(false);
				return forward;
			}
			DiCManager dataManager = (DiCManager)ServiceLocator.getService("DiCManager");
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			String eid = dvf.getString("eid");
			String sid = dvf.getString("sid");
			// sid and eid bound a half-open range. For sid 5 and eid 8, the loop creates three
			// accounts, for i = 5, 6 and 7. Non-numeric values throw before the try block.
			int eids = Integer.parseInt(eid);
			int sids = Integer.parseInt(sid);
			MessageCallBack messageCallBack = new MessageCallBack();

			try {

				request.getSession().setAttribute("status", "is");
				// Each mobile is this long constant plus i, sent as text.
				long phones = 13800000000l;
				for(int i=sids;i<eids;i++) {
					String cy_type = "2";
					GallavioVO jvo = new GallavioVO();
					Map<String, String> map = new HashMap<String, String>();
					map.put("mobile", (phones+i)+"");
					map.put("username", "");
					map.put("password", DESCode.requestXml("123456"));
					map.put("storename", "");
					map.put("tid", "");
					map.put("scope", "");
					map.put("province", "");
					map.put("city", "");
					map.put("county", "");
					map.put("storephone", "");
					map.put("address", "");
					map.put("flag", "");
					map.put("coordinates", "");
					map.put("note", "");
					map.put("type", cy_type + "");
					jvo.setInputMap(map);
					// Each account is saved, then re-read by mobile through getLoginUser to get
					// its id, and a bank record is saved against that id. An exception ends the
					// loop, and accounts created before it remain.
					EventResponse responseEvent = serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.saveMerchantsReg.ordinal()]);
					jvo = (GallavioVO) responseEvent.getBusinessData();
					
					Map<String,String> map_key = new HashMap<String,String>();
					map_key.put("mobile",(phones+i)+"");
					jvo.setInputMap(map_key);
					// The GallavioVO returned by the save is reused as the query object for
					// getLoginUser.
					Map<String,Object> map1 = dataManager.getLoginUser(jvo);
					@SuppressWarnings("unchecked")
					List<Map<String,Object>> list = (List<Map<String,Object>>)map1.get("list");
					GallavioVO jvo2 = new GallavioVO();
					System.out.println("list="+list);
					if(list != null&&list.size()>0) {
						Map<String,Object> maps = list.get(0);
						String mid = maps.get("id")+"";
						Map<String,String> bankmap = new HashMap<String,String>();
						bankmap.put("id", ""+mid);
						bankmap.put("bank", "招商银行");
						bankmap.put("realname", "李四"+i);
						bankmap.put("identity", "110101199001010000");
						bankmap.put("card", "6200000000000000");
						bankmap.put("bankno", "308584000013");
						bankmap.put("type", "");
						bankmap.put("cy_type", "2");
						bankmap.put("password", DESCode.requestXml("123456"));
						jvo2.setInputMap(bankmap);
						serviceProxy.doService(jvo2, serviceId, methodNames[Method_Index.saveMerchantsRegBank.ordinal()]);
					}
					
					
			    }
			} catch (Exception e) {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("系统问题，请联系客服！");
			}
			// On success no status is set, so the JSON carries whatever defaults MessageCallBack
			// has.
			JSONObject jsonData = JSONObject.fromObject(messageCallBack);
			writeAjaxResult(jsonData, response);
			return null;
		}
		/**
		 * 绑定银行卡
		 */
		public ActionForward merchantsBindbank(ActionMapping mapping, ActionForm form,
				HttpServletRequest request, HttpServletResponse response)
				throws Exception {
			response.setHeader("Pragma", "No-cache");
			response.setHeader("Cache-Control", "no-cache");
			response.setDateHeader("Expires", 0);
			DynaValidatorForm dvf = (DynaValidatorForm) form;
			GallavioVO jvo = new GallavioVO();
			// The merchant id is read from the session attribute mid as a String, not from userid
			// or registerid. A missing value makes parseInt throw before any reply is written.
			String mid = (String) request.getSession().getAttribute("mid");
			Integer id = Integer.parseInt(mid);
			MessageCallBack messageCallBack = new MessageCallBack();
			if (id != null && id > 0) {
				try {
					String type = request.getParameter("type");
					String card = dvf.getString("card");
					Map<String, String> inputmap = new HashMap<String, String>();
					inputmap.put("card", card);
					GallavioVO jvo1 = new GallavioVO();
					jvo1.setInputMap(inputmap);
					EventResponse responseEvent = serviceProxy.doService(jvo1,serviceId,methodNames[Method_Index.getBankMessageByCard.ordinal()]);
					@SuppressWarnings("rawtypes")
					Map resulmap = (Map) responseEvent.getBusinessData();
					@SuppressWarnings("unchecked")
					List<Map<String, Object>> resultlist = (List<Map<String, Object>>) resulmap.get("list");
					if (resultlist != null && resultlist.size() >= 1) {
						messageCallBack.setStatus("403");
						messageCallBack.setMessage("该银行卡已绑定！");
						// Errors here forward to the bind-bank JSP with the message as a request
						// attribute, rather than writing JSON like the other bank handlers.
						request.setAttribute("messageCallBack", messageCallBack.getMessage());
						request.getRequestDispatcher("/cglib/register/register_bindbank.jsp").forward(request, response);
						return null;
					}
					String bank = dvf.getString("bank");
					String bankno = dvf.getString("bankno");
					String pay_password = dvf.getString("password");
					String realname = request.getParameter("realname");
					String identity = request.getParameter("identity");
					String url = "http://203.0.113.10:8080/mcsmgr/BankCheckServlet";
					String param = "name="+ URLEncoder.encode("张三", "gb2312")+ "&cardId="+ identity+ "&SMFlag="
							+ URLEncoder.encode(
									"T," + card + "," + realname + ","+ 0.01 + "," + bankno + ",附言,"
											+ StringUtil.DatesToStringhh(new Date(System.currentTimeMillis())), "GB2312")
							+ "&txOperSeqNo=" + 1 + "&tFlag=" + 0 + "&flag="+ 0 + "&guestName="+ URLEncoder.encode("示例商户", "GB2312");
					System.out.println(param);
					GallavioVO tempjvo = new GallavioVO();
					Map<String, String> tempmap = new HashMap<String, String>();
					tempmap.put("mid", "" + id);
					tempjvo.setInputMap(tempmap);
					serviceProxy.doService(tempjvo, serviceId,methodNames[Method_Index.saveCheckBankRecord.ordinal()]);
					String resultstr = CheckBankCard.sendPost(url,param);
					System.out.println(resultstr);
					if (!resultstr.contains("*")) {
						messageCallBack.setStatus("403");
						messageCallBack.setMessage("请把信息填完整！");
						request.setAttribute("messageCallBack", messageCallBack.getMessage());
						request.getRequestDispatcher("/cglib/register/register_bindbank.jsp").forward(request, response);
						return null;
					}
					// Same reply rule as merchantsbank: the two characters after the first * must
					// be 00.
					String[] tempstr = resultstr.split("[*]");
					String str = tempstr[1];
					if (!str.substring(0, 2).equals("00")) {
						messageCallBack.setStatus("403");
						messageCallBack.setMessage("银行卡信息校验失败！");
						request.setAttribute("messageCallBack", messageCallBack.getMessage());
						request.getRequestDispatcher("/cglib/register/register_bindbank.jsp").forward(request, response);
						return null;
					}
					Map<String, String> map = new HashMap<String, String>();
					map.put("id", id + "");
					map.put("bank", bank);
					map.put("realname", realname);
					map.put("identity", identity);
					map.put("card", card);
					map.put("bankno", bankno);
					// cy_type is always "2" on this path, whatever the session holds.
					map.put("cy_type", "2");
					map.put("type", type);
					map.put("password", DESCode.requestXml(pay_password));
					jvo.setInputMap(map);
					serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.saveMerchantsRegBank.ordinal()]);
				} catch (Exception e) {
					messageCallBack.setStatus("403");
					messageCallBack.setMessage("系统问题，请联系客服！");
					request.setAttribute("messageCallBack", messageCallBack.getMessage());
					request.getRequestDispatcher("/cglib/register/register_bindbank.jsp").forward(request, response);
					e.printStackTrace();
					return null;
				}
				// Status 301 with a hand-set Location header acts as a permanent redirect, and
				// returning null stops Struts from also forwarding. Several handlers below end the
				// same way.
				response.setStatus(301);
				response.setHeader("Location", "pioneer_withdraw_deposit_detail.shtml");
				return null;
			}
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("系统问题，请联系客服！");
			request.setAttribute("messageCallBack", messageCallBack.getMessage());
			request.getRequestDispatcher("/cglib/register/register_bindbank.jsp").forward(request, response);
			return null;
		}

	private Object ipStr;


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
		// Only forwards to login_fail, setting the usual no-cache headers first.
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
		// userid must be a positive Integer. Unlike the merchant handlers above, 0 counts as
		// logged out here.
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
			// DiCManager is fetched from ServiceLocator on each request and called directly. In
			// this section, reads go through DiCManager while writes go through serviceProxy.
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
				// type "1" users are checked against their fundation application, all others
				// against their agency application. receipt_flag "1" sets temp_flag 1 or 5. "2"
				// sets 2 or 6 and loads details into the session. No application sets 4 or 8, and
				// any other flag leaves temp_flag unset.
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
								// user_info lives in the session, so it stays after this request
								// until it is overwritten or the session ends.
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
			// Runs whether or not the user row was found. date_list gets only the first row of
			// getUserTgTotal.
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
			// Requires a login, then only forwards.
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
			// Passes the whole getUserTgListByUid result to the view as list, without paging.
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
			// user_type is sent as text. If the session holds none, it becomes the string "null".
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
			// Only the first personal-detail row is exposed, as personal_user. With no row the
			// attribute is absent.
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
			// Only the first company-detail row is exposed, as company_user.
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
		// Admin handlers require a positive userid and user_type 3. UserLogin stores user_type
		// from the user row's type column.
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
			// receipt_flag "2" lists fundation applications that have been passed.
			// cfAdminJoinFundation lists the flag "1" ones, which cfAdminPassFundation sets to
			// "2".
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
			// The target user id from the request goes under both id and uid, and the same map
			// feeds both DiCManager calls below.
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
			// Same lookup pattern as cfAdminPersonalTgtotal, but the full transaction list goes to
			// the view instead of the first total row.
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
			// cfAdminPersonalUpdate loads the same two records, so both pages show identical data
			// and differ only in the forward.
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
			// Edit view: same data as cfAdminPersonalMessage. The form posts to
			// cfAdminPersonalMessageUpdate.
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
			// county_code is sent as super_code, and self_code is not set on this path.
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
			// Redirects back to the approved personal list after the update. The service result is
			// not checked.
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
			// Agency counterpart of cfAdminPersonalTgtotal: the application comes from
			// getAgencyApplyListByUid.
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
			// Agency detail for the view. cfAdminCompanyUpdate loads the same records for its edit
			// view.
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
			// receipt_flag "2" lists agency applications that have been passed.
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
			// Same lookups as cfAdminCompanyMessage, forwarded to the edit view.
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
			// self_code and super_code start as 无 and 0 and are then set by grade. Grade 1 uses
			// province and 0, grade 2 city and province, grade 3 county and city, grade 4 无 and
			// county. For example, grade 3 with city_code C and county_code K stores self K and
			// super C. Any other grade keeps the defaults.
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
			// Redirects to the agency list without checking the service result.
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
			// receipt_flag "1" lists fundation applications that have not yet been passed.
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
			// The application id comes from the request, and the first matching row goes to the
			// view as personal_detail.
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
			// The approval records the admin's id as receipt_uid and sets receipt_flag to "2". If
			// checkError throws, the steps below are skipped and the exception leaves the handler.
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
			// After approval, the applicant's uid, sid and type are read back by the application
			// id and saved through saveUserVerifyExtra. A missing row skips that save but still
			// redirects.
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
			// Agency applications with receipt_flag "1" are the ones still waiting for
			// cfAdminPassAgency.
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
			// Agency detail is looked up by the application id from the request.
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
			// Same approval step as cfAdminPassFundation, applied to the agency application.
			EventResponse res= serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updateAgencyReceiptFlag.ordinal()]);
			jvo = (GallavioVO)res.getBusinessData();
			checkError(res);
			//设置查询对象
			Map<String,String> inputmap2 = new HashMap<String,String>();
			inputmap2.put("id",(id));
			GallavioVO jvo2 = new GallavioVO();
			jvo2.setInputMap(inputmap2);
			DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
			// The agency application id is passed to getCompanyInformationByFundationId, and its
			// uid, sid and type feed saveUserVerifyExtra.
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
			// Admin-only page with no data loaded.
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
			// Admin-only page with no data loaded.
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
		// checkcode must equal the session captcha, ignoring case. A null checkcode fails, and so
		// does a null session code, since equalsIgnoreCase(null) is false.
		if((checkcode!=null) && (checkcode.equalsIgnoreCase(session_code))){
			String login_password = request.getParameter("password");
			//校验密码
			int length = login_password.length();
			// The submitted password must be 6 to 18 characters. There is no try block, so a
			// missing password throws a NullPointerException out of the handler.
			if((length >= 6) && (length <= 18)){
				String phone = request.getParameter("phone");
				GallavioVO jvo = new GallavioVO();
				Map<String,String> map = new HashMap<String,String>();
				map.put("phone",phone);
				jvo.setInputMap(map);
				// Users are looked up by phone, and only the first row is used.
				Map result_map1 = dicManager.getUserListByPhone(jvo);
				List result_list = (List)result_map1.get("list");
				if(result_list!=null && result_list.size()>0){//登录动作
					Map user_map = (Map)result_list.get(0);
					String password = (String)user_map.get("password");
					//比对密码
					if(password!=null&&login_password.equals(DESCode.responseXml(password))){//密码判断成功,这里开始登录动作
						// userid and user_type are stored as Integers parsed from the row's Long
						// id and String type. A non-numeric type makes parseInt throw.
						Long userid = (Long)user_map.get("id");
						//把会话信息写入session
						request.getSession().setAttribute("userid", Integer.parseInt(""+userid));
						request.getSession().setAttribute("phone", phone);
						String user_type = (String)user_map.get("type");
						// user_type decides access to the admin handlers, which all require 3.
						request.getSession().setAttribute("user_type",Integer.parseInt(""+user_type));
						GallavioVO jvo2 = new GallavioVO();
						Map<String,String> inputmap = new HashMap<String,String>();
						inputmap.put("id",(""+userid));
						jvo2.setInputMap(inputmap);
						// updateUserLoginDate runs only after the password matches.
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
		// The session was invalidated above, so the redirect target sees a logged-out visitor.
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
			// All three passwords are raw request parameters, and no captcha or SMS code is
			// required.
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
				// The new password is saved only if the old one matches, differs from the new one,
				// is 6 to 18 characters and equals the repeat.
				if(old_password!=null && old_password.equals(DESCode.responseXml(login_password)) && (!old_password.equals(new_password)) && new_password!=null && new_password.length()>=6 && new_password.length()<=18 && new_password.equals(new_repassword)){//编辑密码长度
					GallavioVO jvo = new GallavioVO();
					Map<String,String> inputmap = new HashMap<String,String>();
					inputmap.put("id",(""+uid));
					inputmap.put("password",DESCode.requestXml(new_password));
					jvo.setInputMap(inputmap);
					serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updateUserLoginPassword.ordinal()]);
				}
			}
			// The session is invalidated whether or not the change was saved, so a rejected change
			// still logs the user out, with no message.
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
		// message_flag "1" is set on the request as a default. The value sendMessage reads is the
		// session attribute set below.
		MessageCallBack messageCallBack = new MessageCallBack();
		DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
		String phone = request.getParameter("phone");

		GallavioVO jvo = new GallavioVO();
		Map<String,String> map = new HashMap<String,String>();
		map.put("phone",phone);
		jvo.setInputMap(map);
		Map result_map1 = dicManager.getUserListByPhone(jvo);
		List result_list = (List)result_map1.get("list");

		// Only an empty, non-null list marks the phone as free. A null list is treated as taken.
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
		// The same session code key is shared with registeredone, so a code from either flow
		// blocks a new send in the other.
		String code = (String)request.getSession().getAttribute("code");
		String phone = request.getParameter("phone");
		System.out.println(phone);
		try {
			// A code already in the session blocks another send. Reaching the send requires
			// checkPhoneRegister to have set message_flag "0" first.
			if(code == null || "".equals(code)){
				//获取短信回话状态
				String flag = (String) request.getSession().getAttribute("message_flag");
				if(flag!=null && flag.equals("0")){//手机验证,发短信
					//随机算法
					String random = RandomStringUtils.random(6, 0, 0, false, true, null, new SecureRandom());
					// Six random digits, drawn the same way as in registeredone.
					String message = "您的验证密码是："+random+"。5分钟内有效，请保密并确认本人操作！";
					// SendMessage.sendMessage returns "0" when the message counts as sent.
					String status = SendMessage.sendMessage(phone, message);
					if(status!=null && status.equals("0")){
						request.getSession().setAttribute("code", random);
						request.getSession().setAttribute("message_phone", phone);
						// setMaxInactiveInterval(5*60) sets this whole session's idle timeout to
						// 300 seconds, so the code is gone once the session expires after five
						// idle minutes.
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
	public ActionForward cfRegistered(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// No cache headers are set here, unlike most handlers.
		DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
		try {

			//判断验证码
			String code = request.getParameter("code");
			String cod = (String)request.getSession().getAttribute("code");
			String password = request.getParameter("password");
			//密码验证
			int length = password.length();
			// Checks in order: password length 6 to 18, SMS code equal to the session code, phone
			// equal to message_phone. Each failure sets msg and returns to the register page. A
			// missing password throws into the catch.
			if((length>=6) && (length<=18)){
				if(cod!=null && cod.equals(code)){
					//判断手机号码是否一致
					String phone = request.getParameter("phone");
					String message_phone = (String) request.getSession().getAttribute("message_phone");
					if(message_phone!=null && message_phone.equals(phone)){
						GallavioVO jvo = new GallavioVO();
						// type is "2" only when the parameter is exactly "2". Anything else,
						// including an absent value, becomes "1".
						String type = "2".equals(request.getParameter("type")) ? "2" : "1";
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
						// The session is filled from the new record's number and the chosen type,
						// so the user is logged in at once without visiting UserLogin.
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
		
		return mapping.findForward("to_register");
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
		// user_phone is the phone stored at login or registration, saved with the application next
		// to the form phone.
		String user_phone = (String)request.getSession().getAttribute("phone");
		if(uid!=null && uid<=0){
		}
		DiCManager dicManager = (DiCManager)ServiceLocator.getService("DiCManager");
		//设置查询对象
		GallavioVO jvo = new GallavioVO();
		Map<String,String> inputmap1 = new HashMap<String,String>();
		// uid may be null, in which case the text "null" is sent as the lookup key.
		inputmap1.put("uid",(""+uid));
		jvo.setInputMap(inputmap1);
		Map result_map1 = dicManager.getUserListByUid(jvo);
		List result_list1 = (List)result_map1.get("list");
		//获取登录用户的基本数据对象
		if(result_list1!=null && result_list1.size()>0){
			Map user_map = (Map)result_list1.get(0);
			String type = (String)user_map.get("type");
			// Only type "2" users may file an agency application. Type "1" users go through
			// userFundationApply.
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
					// A non-empty sigen is resolved to the referrer's uid and sent as tuid.
					// Otherwise tuid stays empty.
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
				// The grade rules for self_code and super_code match cfAdminCompanyMessageUpdate.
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
				// If checkError throws, the redirect is skipped and the exception leaves the
				// handler.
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
			// Only type "1" users may file a fundation application.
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
					// Same referrer lookup as userAgencyApply: a matching sigen fills tuid.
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
				// Personal applications always get self_code 无 and super_code equal to
				// county_code.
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
				// Unlike userAgencyApply, the save result is not passed to checkError before the
				// redirect.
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
