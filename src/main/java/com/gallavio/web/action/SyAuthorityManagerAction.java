/*
 * Struts dispatch action behind the logged-in member pages for two paid products: an investment
 * order and a pioneer (business) order. It also handles bank-card lookups, payment submission and
 * confirmation, the two payment callbacks, balance withdrawals, notices and bonus sharing. Most
 * handlers read the session attribute userid and, when it is null or negative, forward to
 * /dic.do?method=goIndex without a redirect. Inputs travel as a GallavioVO whose input map holds
 * string values. Lookups mostly go through a SyAuthorityManager taken from ServiceLocator, while
 * the calls named in Method_Index go through serviceProxy.doService. Session values set on one
 * page, such as IS_WITHDRAWD or orderno, are read by later requests.
 */
package com.gallavio.web.action;

import com.d3.bi.basecommon.vo.EventResponse;
import com.d3.bi.ejbproxy.ServiceProxy;
import com.gallavio.service.SyAuthorityManager;
import com.gallavio.util.DateTimeUtil;
import com.gallavio.util.Md5Util;
import com.gallavio.util.PageSupport;
import com.gallavio.util.RandomNumberUtil;
import com.gallavio.vo.GallavioVO;
import com.gallavio.vo.MessageCallBack;
import com.gallavio.web.WebGallavioBaseAction;
import com.gallavio.web.util.CheckBankCard;
import com.gallavio.web.util.ReferenceUtil;
import com.jrails.modules.spring.ServiceLocator;
import com.gallavio.util.DESCode;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * serviceId, methodNames, writeAjaxResult and writeAjaxResultStr are inherited from
 * WebGallavioBaseAction. Each public handler takes the four standard Struts arguments. A handler
 * returns null when it has already written or forwarded the response itself.
 */
public class SyAuthorityManagerAction extends WebGallavioBaseAction {

	/**
	 * 定义日志变量
	 */
	public static Log logger = LogFactory
			.getLog(SyAuthorityManagerAction.class);
	private final static Logger clientLogger = Logger.getLogger("clientLogger");
	/**
	 * Rate that toPioneerWithdrawDeposit passes to the withdrawal page as the request attribute
	 * discount; the amount checks in the withdrawal handlers below do not use it.
	 */
	private final static Double PAY_DISCOUNT = 0.03;

	private ReferenceUtil util;

	/**
	 * Injected proxy. Every doService call below pairs it with the inherited serviceId and one
	 * entry of methodNames, and some callers read the returned EventResponse's business data as a
	 * Map.
	 */
	private ServiceProxy serviceProxy;

	public ServiceProxy getServiceProxy() {
		return serviceProxy;
	}

	public void setServiceProxy(ServiceProxy serviceProxy) {
		this.serviceProxy = serviceProxy;
	}

	/**
	 * Each constant's ordinal() is the index into the inherited methodNames array, so the order of
	 * these constants must match that array. Inserting, removing or reordering a constant would
	 * send every later call to a different service method.
	 */
	public enum Method_Index {
		saveMerchantsInvenstOrder, // 保存订单
		getInvenstOrderByOrderno, // 根据订单号获取信息
		updateMerchantsInvenstState, // 更新订单状态
		getInvenstOrderByMid,// 根据mid获取订单
		getInvenstOrderByTmid,// 获取推广
		getMerchantsTmid,// 获取推广ID
		getInvenstSigenByMid, // 获取推广码
		updateTmidIntegralTotal, // 更新用户的推广积分
		savePionnerBusiness,// 保存创业订单
		updateMerchantsPioneerState, // 更新创业订单状态
		updatePioneerDate,// 更新用户创业代理奖金
		toSeedetailsPioneer,// 查看创业奖励明细
		updateBanks,// 更新密码失败次数
		updateSettlement,// 更新提现
		updatePioneerManagerDate,// 更新用户管理补贴
		updateNotice,// 更新通知
		updateBonus,// 添加钱
		updateBonusState// 重置钱
	};

	public ReferenceUtil getUtil() {
		return util;
	}

	public void setUtil(ReferenceUtil util) {
		this.util = util;
	}

	/**
	 * 理财指南
	 */
	public ActionForward toInvestIndex(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The session attribute userid serves as the login marker here and in the handlers below.
		// A missing or negative id falls through to the index action as a server-side forward.
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("mid", "" + id);
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(map);
			// Fetches this member's investment orders through the proxy. temp_flag is set in the
			// session to 1 when at least one order exists and to 0 otherwise, so the page can
			// choose what to show.
			EventResponse responseEvent = serviceProxy.doService(jvo, serviceId,
					methodNames[Method_Index.getInvenstOrderByMid.ordinal()]);
			Map resultmap = (Map) responseEvent.getBusinessData();
			List resultlist = (List) resultmap.get("list");
			if (resultlist != null && resultlist.size() > 0) {
				request.getSession().setAttribute("temp_flag", 1);
			} else {
				request.getSession().setAttribute("temp_flag", 0);
			}
			return mapping.findForward("to_invest_index");
		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}

	/**
	 * 理财经理说明
	 */
	public ActionForward toInvestExplain(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		Integer id = (Integer) request.getSession().getAttribute("userid");
		// Only checks the login and shows the pioneer introduction view; no data is loaded.
		if (id != null && id >= 0) {
			return mapping.findForward("to_pionner_index");
		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}

	/**
	 * 判断理财经理是否购买（根据id获取订单状态）
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward toPioneerIndex(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// These three headers keep browsers and proxies from caching the personalised response,
		// and the same trio opens most handlers below.
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
					.getService("SyAuthorityManager");

			Map<String, String> map = new HashMap<String, String>();
			map.put("mid", "" + id);
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(map);
			// The pioneer order lookup picks the page. With at least one order, pionner_flag
			// becomes 1 and the request goes to the detail page; with none it becomes 0 and the
			// request goes to the explanation page.
			Map resultmap = syAuthorityManager.getPioneerOrderByMid(jvo);
			List resultlist = (List) resultmap.get("list");
			if (resultlist != null && resultlist.size() > 0) {
				request.getSession().setAttribute("pionner_flag", 1);
				request.getRequestDispatcher("/pioneerDetail.shtml").forward(
						request, response);
			} else {
				request.getSession().setAttribute("pionner_flag", 0);
				request.getRequestDispatcher("/pioneerExplain.shtml").forward(
						request, response);
			}
			// Returns null because the RequestDispatcher forward above has already produced the
			// response, so Struts must not forward again.
			return null;
		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}

	}

	/**
	 * ajax获取投资收益
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getObjectlist(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		// There is no login check here. A missing userid becomes the text null inside the mid
		// value through string concatenation.
		Integer id = (Integer) request.getSession().getAttribute("userid");
		SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
				.getService("SyAuthorityManager");
		String datee = request.getParameter("date");
		System.out.println(datee);
		Map<String, String> map = new HashMap<String, String>();
		map.put("mid", "" + id);
		// The date key is added only when the parameter is present, so without it the manager
		// receives mid alone.
		if (datee != null) {
			map.put("date", datee);
		}
		GallavioVO jvo = new GallavioVO();
		jvo.setInputMap(map);
		// The manager answers with list5, list6 and list7, each read by its first row, which
		// carries keys total1 to total7, plus labels time1 to time7. The code below turns these
		// into seven JSON objects, one per time slot.
		Map result_map2 = syAuthorityManager.getObjectlist(jvo);
		List result_list5 = (List) result_map2.get("list5");
		List result_list6 = (List) result_map2.get("list6");
		List result_list7 = (List) result_map2.get("list7");
		JSONArray jsObjects = new JSONArray();
		Map list5 = new HashMap<String, String>();
		Map list6 = new HashMap<String, String>();
		Map list7 = new HashMap<String, String>();

		StringBuffer buffer = new StringBuffer();
		// get(0) throws IndexOutOfBoundsException on an empty list, so this test only guards
		// against a null first row. If any first row is null, no object is added and the response
		// is the empty array [].
		if (result_list5.get(0) != null && result_list6.get(0) != null
				&& result_list7.get(0) != null) {
			list5 = (Map) result_list5.get(0);
			list6 = (Map) result_list6.get(0);
			list7 = (Map) result_list7.get(0);

			Map list8 = new HashMap<String, String>();
			Map<String, String> list9 = new HashMap<String, String>();
			Map<String, String> list10 = new HashMap<String, String>();

			// Slot 1 takes total1 from list5, list6 and list7 as trade_type1, trade_type2 and
			// trade_type3, and time1 as day. The next six blocks repeat this for slots 2 to 7 in
			// order, giving exactly seven objects.
			list8.put("trade_type1", list5.get("total1"));
			list8.put("trade_type2", list6.get("total1"));
			list8.put("trade_type3", list7.get("total1"));
			// toString() throws NullPointerException if a time key is absent, so the manager must
			// return all seven time labels whenever the first rows are present.
			list8.put("day", result_map2.get("time1").toString());

			JSONObject jsObject = JSONObject.fromObject(list8);
			jsObjects.add(jsObject);

			list8 = new HashMap<String, String>();
			list8.put("trade_type1", list5.get("total2"));
			list8.put("trade_type2", list6.get("total2"));
			list8.put("trade_type3", list7.get("total2"));
			list8.put("day", result_map2.get("time2").toString());
			jsObject = JSONObject.fromObject(list8);
			jsObjects.add(jsObject);

			list8 = new HashMap<String, String>();
			list8.put("trade_type1", list5.get("total3"));
			list8.put("trade_type2", list6.get("total3"));
			list8.put("trade_type3", list7.get("total3"));
			list8.put("day", result_map2.get("time3").toString());
			jsObject = JSONObject.fromObject(list8);
			jsObjects.add(jsObject);

			list8 = new HashMap<String, String>();
			list8.put("trade_type1", list5.get("total4"));
			list8.put("trade_type2", list6.get("total4"));
			list8.put("trade_type3", list7.get("total4"));
			list8.put("day", result_map2.get("time4").toString());
			jsObject = JSONObject.fromObject(list8);
			jsObjects.add(jsObject);

			list8 = new HashMap<String, String>();
			list8.put("trade_type1", list5.get("total5"));
			list8.put("trade_type2", list6.get("total5"));
			list8.put("trade_type3", list7.get("total5"));
			list8.put("day", result_map2.get("time5").toString());
			jsObject = JSONObject.fromObject(list8);
			jsObjects.add(jsObject);

			list8 = new HashMap<String, String>();
			list8.put("trade_type1", list5.get("total6"));
			list8.put("trade_type2", list6.get("total6"));
			list8.put("trade_type3", list7.get("total6"));
			list8.put("day", result_map2.get("time6").toString());
			jsObject = JSONObject.fromObject(list8);
			jsObjects.add(jsObject);

			list8 = new HashMap<String, String>();
			list8.put("trade_type1", list5.get("total7"));
			list8.put("trade_type2", list6.get("total7"));
			list8.put("trade_type3", list7.get("total7"));
			list8.put("day", result_map2.get("time7").toString());
			jsObject = JSONObject.fromObject(list8);
			jsObjects.add(jsObject);
		}
		System.out.println(jsObjects.toString());
		// Concatenating with an empty string gives the same JSON text as toString(), which the
		// inherited helper writes as the AJAX body.
		String jsonText = "" + jsObjects;
		writeAjaxResultStr(jsonText, response);

	}

	/**
	 * 创业经理详情
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward toPioneerDetail(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
					.getService("SyAuthorityManager");
			Map<String, String> map = new HashMap<String, String>();
			map.put("mid", "" + id);
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(map);
			// Only members with a pioneer order see the detail. Others are forwarded to the
			// explanation page, and null is returned because the forward already answered the
			// request.
			Map resultmap = syAuthorityManager.getPioneerOrderByMid(jvo);
			List resultlist = (List) resultmap.get("list");
			if (resultlist != null && resultlist.size() > 0) {
				request.getSession().setAttribute("pionner_flag", 1);
				// The detail call reuses the mid-only VO. list1, list5, list6 and list7 are read
				// with get(0), so each must hold at least one row or the request fails with
				// IndexOutOfBoundsException, while list2 to list4 are passed to the page whole.
				Map result_map2 = syAuthorityManager
						.getMerchantsPioneerDetailByMid(jvo);
				List result_list1 = (List) result_map2.get("list1");
				request.setAttribute("user_detail", result_list1.get(0));
				List result_list2 = (List) result_map2.get("list2");
				request.setAttribute("list2", result_list2);
				List result_list3 = (List) result_map2.get("list3");
				request.setAttribute("list3", result_list3);
				List result_list4 = (List) result_map2.get("list4");
				request.setAttribute("list4", result_list4);

				List result_list5 = (List) result_map2.get("list5");
				request.setAttribute("result_list5", result_list5.get(0));

				List result_list6 = (List) result_map2.get("list6");
				request.setAttribute("list6", result_list6.get(0));

				List result_list7 = (List) result_map2.get("list7");
				request.setAttribute("list7", result_list7.get(0));
				return mapping.findForward("to_pionner_detail");
			} else {
				request.getRequestDispatcher("/pioneerExplain.shtml").forward(
						request, response);
				return null;
			}

		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}

	}

	/**
	 * 理财推广
	 */
	public ActionForward invenstSpread(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("mid", "" + id);
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(map);
			// Looks up the member's investment order first. The spread code is fetched only when
			// an order exists; without one the user is sent back to the investment index view.
			EventResponse responseEvent = serviceProxy.doService(jvo, serviceId,
					methodNames[Method_Index.getInvenstOrderByMid.ordinal()]);
			Map resultmap = (Map) responseEvent.getBusinessData();
			List resultlist = (List) resultmap.get("list");
			if (resultlist != null && resultlist.size() > 0) {
				// 获取推广码
				EventResponse responseEvent2 = serviceProxy
						.doService(
								jvo,
								serviceId,
								methodNames[Method_Index.getInvenstSigenByMid
										.ordinal()]);
				Map sigen_map = (Map) responseEvent2.getBusinessData();
				List sigen_list = (List) sigen_map.get("list");
				// When no code row comes back, sigen_flag is left as it was in the session, which
				// may be a value from an earlier request.
				if (sigen_list != null && sigen_list.size() > 0) {
					Map sigen = (Map) sigen_list.get(0);
					String sigen_flag = (String) sigen.get("sigen");
					request.getSession().setAttribute("sigen_flag", sigen_flag);
				}
				return mapping.findForward("to_invest_spread");
			} else {
				return mapping.findForward("to_invest_index");
			}

		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}

	/**
	 * 购买理财经理
	 */
	public ActionForward toBuyInvenst(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			// tmid, passed on from the link, reaches the purchase page only when the member has no
			// investment order yet. An existing order sends the member to the index view instead,
			// so a second purchase page is never shown.
			String tmid = request.getParameter("tmid");
			Map<String, String> map = new HashMap<String, String>();
			map.put("mid", "" + id);
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(map);
			EventResponse responseEvent = serviceProxy.doService(jvo, serviceId,
					methodNames[Method_Index.getInvenstOrderByMid.ordinal()]);
			Map resultmap = (Map) responseEvent.getBusinessData();
			List resultlist = (List) resultmap.get("list");
			if (resultlist != null && resultlist.size() > 0) {
				return mapping.findForward("to_invest_index");
			} else {
				request.setAttribute("tmid", tmid);
				return mapping.findForward("to_buy_invenst");
			}

		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}

	/**
	 * 保存订单
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward savePioneerOrder(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			// trim() throws NullPointerException when the sigen parameter is missing, so the form
			// must always post it. A missing psigen is stored as the text null by the
			// concatenation below.
			String sigen = request.getParameter("sigen").trim();
			String psigen = request.getParameter("psigen");

			Map<String, String> map = new HashMap<String, String>();
			// pid and ppid start as empty strings so the saved order always carries both keys,
			// even when no upper-level id is found.
			map.put("pid", "");
			map.put("ppid", "");
			SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
					.getService("SyAuthorityManager");
			GallavioVO svo = new GallavioVO();
			Map<String, String> input_map = new HashMap<String, String>();
			input_map.put("sigen", "" + sigen);
			input_map.put("psigen", "" + psigen);
			input_map.put("mid", "" + id);
			svo.setInputMap(input_map);

			// The upper-level pioneer id returned for this member fills ppid only when it is
			// non-null and non-empty.
			String temp_ppid = syAuthorityManager.getMerchantsPpioneerId(svo);
			if (temp_ppid != null && !temp_ppid.equals("")) {
				map.put("ppid", temp_ppid);
			}
			GallavioVO dvo = new GallavioVO();
			// The invitation code must be exactly 11 characters. A wrong length, an unknown code,
			// or a matching row without a mid each forward to pioneerIndex.shtml with the same
			// apply_message, and no order is saved.
			if (sigen != null && sigen.length() == 11) {
				Map<String, String> inputmap = new HashMap<String, String>();
				inputmap.put("sigen", "" + sigen);
				inputmap.put("mid", "" + id);
				dvo.setInputMap(inputmap);
				Map mp = syAuthorityManager.getMerchantsPioneerSingen(dvo);
				// Both lookups share dvo, which holds the code and mid. mobile.get(0) assumes
				// getMobile returns a row whenever the code lookup does; otherwise
				// IndexOutOfBoundsException is thrown.
				Map mt = syAuthorityManager.getMobile(dvo);

				List mobile = (List) mt.get("list");
				List list = (List) mp.get("list");
				if (list != null && list.size() > 0) {
					Map temp = (Map) list.get(0);
					Map temp1 = (Map) mobile.get(0);
					String temp_pid = (String) temp.get("mid");
					if (temp_pid != null && !temp_pid.equals("")) {
						map.put("pid", temp_pid);
						map.put("mobile", (String) temp1.get("mobile"));
					} else {
						request.setAttribute("apply_message",
								"申请有误，请输入正确的邀请码");
						request.getRequestDispatcher("pioneerIndex.shtml")
								.forward(request, response);
						return null;
					}

				} else {
					request.setAttribute("apply_message", "申请有误，请输入正确的邀请码");
					request.getRequestDispatcher("pioneerIndex.shtml").forward(
							request, response);
					return null;
				}
			} else {
				request.setAttribute("apply_message", "申请有误，请输入正确的邀请码");
				request.getRequestDispatcher("pioneerIndex.shtml").forward(
						request, response);
				return null;
			}
			System.out.println("savePioneerOrder");
			// Pioneer order numbers start with 4, followed by RandomNumberUtil.randomLong(6) and
			// DateTimeUtil.getDateTime(). commitPay later reads this first character as the
			// payment channel.
			long no = RandomNumberUtil.randomLong(6);
			String date = DateTimeUtil.getDateTime();
			String out_trade_no = "4" + no + date;// 订单号
			System.out.println("out=" + out_trade_no);

			// apply_type sets the price: 2→2000, 3→5000, 4→10000, 5→20000, 6→50000, 7→100000. Any
			// other value, including 1 or a missing parameter, keeps 1000; for example,
			// apply_type=4 stores apply_money 10000.
			String apply_type = request.getParameter("apply_type");
			String apply_money = "1000";
			System.out.println("apply_type=" + apply_type);
			if (apply_type != null && apply_type.equals("2")) {
				apply_money = "2000";
			} else if (apply_type != null && apply_type.equals("3")) {
				apply_money = "5000";
			} else if (apply_type != null && apply_type.equals("4")) {
				apply_money = "10000";
			} else if (apply_type != null && apply_type.equals("5")) {
				apply_money = "20000";
			} else if (apply_type != null && apply_type.equals("6")) {
				apply_money = "50000";
			} else if (apply_type != null && apply_type.equals("7")) {
				apply_money = "100000";
			}
			System.out.println("----apply_type=" + apply_type);
			map.put("mid", "" + id);
			map.put("apply_money", apply_money);
			map.put("apply_type", apply_type);
			map.put("ordernumber", out_trade_no);
			System.out.println("----------apply_type=" + apply_type);
			// dvo is reused here. Its input map is replaced by the full order map before the save,
			// and the card lookup after it reads mid from this same map.
			dvo.setInputMap(map);
			serviceProxy
					.doService(dvo, serviceId,
							methodNames[Method_Index.savePionnerBusiness
									.ordinal()]);

			Map bankcard_map = syAuthorityManager.getMerchantsBankcardList(dvo); // 根据m_id获取用户银行卡信息
			List bankcard = (List) bankcard_map.get("list");
			System.out.println("bankcard=" + bankcard);
			// Each stored card is posted to the card-info service, the reply is decrypted with
			// DESCode.responseXml and parsed as JSON. Only status 0001 builds a result map.
			// Because the request attribute result is overwritten on each match, the page sees the
			// last matching card.
			if (bankcard != null && bankcard.size() > 0) {
				for (int i = 0; i < bankcard.size(); i++) {
					Map temp_card = (Map) bankcard.get(i);
					Map<Object, Object> result = new HashMap<Object, Object>();
					String cardno = (String) temp_card.get("card");
					String url = "http://mb.payment.example/cardinfo.xhtml";
					String dataXml = CheckBankCard.sendPost(url, "cardno="
							+ cardno);
					String decoded = DESCode.responseXml(dataXml);
					System.out.println(decoded);
					org.json.JSONObject json = new org.json.JSONObject(decoded);
					String status = json.getString("status");
					if (status != null && status.equals("0001")) {
						org.json.JSONArray results = json.getJSONArray("list");
						org.json.JSONObject temp_result = results
								.getJSONObject(0);
						String cardType = temp_result.getString("cardType");
						String bankno = (String) temp_card.get("bankno");

						result.put("type", cardType);
						result.put("realname", temp_card.get("realname"));
						result.put("identity", temp_card.get("identity"));
						// substring(0, 3) keeps the first three characters of bankno and throws
						// when bankno is null or shorter than three characters.
						result.put("bankno", bankno.substring(0, 3));
						result.put("card", cardno);

						request.setAttribute("result", result);
					}
				}

			}
			// The to_merchants_subscribe view receives the new order number and the price chosen
			// above. saveMerchantsOrder forwards to the same view with its fixed price.
			request.setAttribute("ordernumber", out_trade_no);
			request.setAttribute("price", apply_money);
			System.out.println("end-------savePioneerOrder");
			return mapping.findForward("to_merchants_subscribe");
		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}

	}

	/**
	 * 保存订单，付款
	 */
	public ActionForward saveMerchantsOrder(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			String realname = request.getParameter("name");
			String province = request.getParameter("province");
			String city = request.getParameter("city");
			String county = request.getParameter("county");
			String address = request.getParameter("address");
			String phone = request.getParameter("phone");
			// Investment order numbers start with 1, the other channel that commitPay accepts
			// besides 4.
			long no = RandomNumberUtil.randomLong(6);
			String date = DateTimeUtil.getDateTime();
			String out_trade_no = "1" + no + date;// 订单号
			request.setAttribute("ordernumber", out_trade_no);

			Map<String, String> map = new HashMap<String, String>();
			GallavioVO jvo = new GallavioVO();
			map.put("name", realname);
			map.put("province", province);
			map.put("city", city);
			map.put("county", county);
			map.put("address", address);
			map.put("phone", phone);
			// Product name and price 5608 are fixed for this order type. commitPay uses the same
			// 5608 only as a default and replaces it with the price stored on the order.
			map.put("cname", "星云支付创业礼包");
			map.put("price", "5608");
			map.put("ordernumber", out_trade_no);
			map.put("mid", "" + id);

			SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
					.getService("SyAuthorityManager");
			Map<String, String> inputmap = new HashMap<String, String>();
			inputmap.put("mid", "" + id);
			GallavioVO dvo = new GallavioVO();
			dvo.setInputMap(inputmap);
			// The member's tmid from getMerchantsTmid is added only when non-empty, so otherwise
			// the saved order has no tmid key at all.
			Map mp = syAuthorityManager.getMerchantsTmid(dvo);
			List list = (List) mp.get("list");
			if (list != null && list.size() > 0) {
				Map temp = (Map) list.get(0);
				String tmid = (String) temp.get("tmid");
				if (tmid != null && !tmid.equals("")) {
					map.put("tmid", tmid);
				}
			}
			jvo.setInputMap(map);
			serviceProxy
					.doService(
							jvo,
							serviceId,
							methodNames[Method_Index.saveMerchantsInvenstOrder
									.ordinal()]);

			// Same card check as in savePioneerOrder. Here dvo still holds only mid, because the
			// order itself was saved through jvo.
			Map bankcard_map = syAuthorityManager.getMerchantsBankcardList(dvo);
			List bankcard = (List) bankcard_map.get("list");

			if (bankcard != null && bankcard.size() > 0) {
				for (int i = 0; i < bankcard.size(); i++) {
					Map temp_card = (Map) bankcard.get(i);
					Map<Object, Object> result = new HashMap<Object, Object>();
					String cardno = (String) temp_card.get("card");
					String url = "http://mb.payment.example/cardinfo.xhtml";
					String dataXml = CheckBankCard.sendPost(url, "cardno="
							+ cardno);
					String decoded = DESCode.responseXml(dataXml);
					org.json.JSONObject json = new org.json.JSONObject(decoded);
					String status = json.getString("status");
					if (status != null && status.equals("0001")) {
						org.json.JSONArray results = json.getJSONArray("list");
						org.json.JSONObject temp_result = results
								.getJSONObject(0);
						String cardType = temp_result.getString("cardType");
						String bankno = (String) temp_card.get("bankno");

						result.put("type", cardType);
						result.put("realname", temp_card.get("realname"));
						result.put("identity", temp_card.get("identity"));
						result.put("bankno", bankno.substring(0, 3));
						result.put("card", cardno);

						request.setAttribute("result", result);
					}
				}

			}
			request.setAttribute("price", "5608");
			return mapping.findForward("to_merchants_subscribe");

		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}

	/**
	 * 提交支付
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward reademPay(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		// Unlike most handlers, the id must be strictly positive here, so an id of 0 is sent to
		// the index.
		if (id != null && id > 0) {

			String price = request.getParameter("price");
			String orderno = request.getParameter("orderno");
			String bankno = request.getParameter("bankno");
			String card = request.getParameter("card");
			String type = request.getParameter("type");
			// orderno is stored in the session as well as the request, so it outlives this page.
			// The other values are request attributes used only to render to_submit_pay.
			request.getSession().setAttribute("orderno", orderno);
			request.setAttribute("price", price);
			request.setAttribute("card", card);
			request.setAttribute("type", type);
			request.setAttribute("orderno", orderno);
			request.setAttribute("bankno", bankno);
			return mapping.findForward("to_submit_pay");
		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}

	/**
	 * 信贷通，进行提交数据
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward commitPay(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id > 0) {
			MessageCallBack messageCallBack = new MessageCallBack();
			// The trim() calls throw NullPointerException when orderno, card, realname or identity
			// is missing. That exception leaves the action instead of producing a JSON error.
			String orderno = request.getParameter("orderno").trim(); // 订单号
			request.setAttribute("orderno", orderno);
			String cardno = request.getParameter("card").trim();// 银行卡号
			// The first character of the order number is the channel: 1 for investment orders and
			// 4 for pioneer orders, as set where those orders are created. Any other channel
			// answers 403 with 订单错误.
			String channel = orderno.substring(0, 1);

			// 获取订单中的信息

			String realname1 = request.getParameter("realname").trim();// 真实姓名
			String idno = request.getParameter("identity").trim();

			SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
					.getService("SyAuthorityManager");
			Map<String, String> map = new HashMap<String, String>();
			map.put("mid", "" + id);
			map.put("channel", channel);
			map.put("orderno", "" + orderno);
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(map);

			String money = "5608";
			if (channel.equals("1") || channel.equals("4")) {
				Map order_map = syAuthorityManager
						.getAllOrderByOrderno(jvo); // 进行订单中信息的获取
				List order_list = (List) order_map.get("list");
				if (order_list != null && order_list.size() > 0) {
					Map order_temp = (Map) order_list.get(0);
					// The money taken from the stored order's price replaces the 5608 default, so
					// the amount sent to the gateway comes from the saved order, not from a
					// request parameter.
					money = (String) order_temp.get("price");
					// realname and ordername are URL-encoded for the query string. The signature
					// below is computed over the raw values realname1 and ordername1.
					String realname = URLEncoder.encode(realname1, "UTF-8");
					String phone = request.getParameter("phone").trim();
					String uid = "" + id;
					String cardtype = request.getParameter("type").trim();

					String orderinfo = "def";// 订单描述
					String ordername = URLEncoder.encode("异业联盟支付", "UTF-8");// 订单名称
					String ordername1 = "异业联盟支付";// 订单名称
					String orderurl = "abdcc";// 异步地址
					String returnurl = "eeddcg";// 同步地址
					// The sign is MD5 over the fields joined without separators in this fixed
					// order: uid, cardno, idno, realname, cardtype, orderno, ordername, orderinfo,
					// orderurl, money, returnurl, phone, channel. Changing the order or any value
					// changes the sign.
					String sigen = Md5Util.MD5(uid + cardno + idno + realname1
							+ cardtype + orderno + ordername1 + orderinfo
							+ orderurl + money + returnurl + phone + channel);
					System.out.println(sigen);
					// The query-string order has no effect on the sign; only the field values
					// enter the hash.
					String param = "uid=" + uid + "&cardno=" + cardno + "&idno="
							+ idno + "&realname=" + realname + "&cardtype="
							+ cardtype + "&orderno=" + orderno + "&ordername="
							+ ordername + "&orderinfo=" + orderinfo + "&money="
							+ money + "&phone=" + phone + "&channel=" + channel
							+ "&sign=" + sigen + "&orderurl=" + orderurl
							+ "&returnurl=" + returnurl;
					String url = "http://mb.payment.example/submit.xhtml";
					String dataXml = CheckBankCard.sendPost(url, param);
					String decoded = DESCode.responseXml(dataXml);
					System.out.println(decoded);
					org.json.JSONObject json = new org.json.JSONObject(decoded);
					String status = json.getString("status");
					String message = json.getString("message");
					// Gateway status 1001 becomes JSON status 200 and anything else becomes 403.
					// In both cases the gateway's own message is passed through.
					if (status != null && status.equals("1001")) {
						messageCallBack.setStatus("200");
						messageCallBack.setMessage(message);
					} else {
						messageCallBack.setStatus("403");
						messageCallBack.setMessage(message);
					}

				} else {
					// An order number that matches no stored order gives 403 with a generic
					// system-error message.
					messageCallBack.setStatus("403");
					messageCallBack.setMessage("系统错误");
				}
			} else {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("订单错误");
			}
			// Returns null because the JSON result is written straight to the response.
			JSONObject jsonData = JSONObject.fromObject(messageCallBack);
			writeAjaxResult(jsonData, response);
			return null;
		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}

	/**
	 * 信贷通，确认付款
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward confirmPay(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);

		// No session check is made, so the request is processed whether or not userid is set. A
		// missing code, orderno or type parameter throws NullPointerException at trim().
		MessageCallBack messageCallBack = new MessageCallBack();
		String checkcode = request.getParameter("code").trim();// 验证码
		String orderno = request.getParameter("orderno").trim();// 订单号
		String cardtype = request.getParameter("type").trim();// 银行卡类型

		String sigen = "";
		String param = "";

		// Card type 2 adds the expiry date and CVN2 to both the signed string and the parameters.
		// Other types sign orderno followed by checkcode; for example, order A1 with code 123456
		// hashes the single string A1123456.
		if (cardtype != null && cardtype.equals("2")) {
			String cardexpirydate = request.getParameter("cardexpirydate")
					.trim(); // 信用卡有效期
			String cardcvn2 = request.getParameter("cardcvn2").trim(); // 信用卡背面的三位数

			sigen = Md5Util.MD5(orderno + cardexpirydate + cardcvn2 + checkcode);
			param = "checkcode=" + checkcode + "&orderno=" + orderno
					+ "&sign=" + sigen + "&cardexpirydate=" + cardexpirydate
					+ "&cardcvn2=" + cardcvn2;
		} else {
			sigen = Md5Util.MD5(orderno + checkcode);
			param = "checkcode=" + checkcode + "&orderno=" + orderno
					+ "&sign=" + sigen;
		}
		String url = "http://mb.payment.example/payment.xhtml";
		String dataXml = CheckBankCard.sendPost(url, param);
		String decoded = DESCode.responseXml(dataXml);
		System.out.println(decoded);
		org.json.JSONObject json = new org.json.JSONObject(decoded);
		String status = json.getString("status");
		String message = json.getString("message");
		if (status != null && status.equals("1001")) {
			messageCallBack.setStatus("200");
			messageCallBack.setMessage(message);
		} else {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage(message);
		}
		// url is set whatever the status, so the front end always receives a next page along with
		// the result.
		messageCallBack.setUrl("indexList.shtml");
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		writeAjaxResult(jsonData, response);
		return null;
	}

	/**
	 * 信贷通，回调
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward paySuccess(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);

		String sign = request.getParameter("sign");
		String orderno = request.getParameter("orderno");
		// Callback check: sign is decrypted with DESCode.responseXml and must equal the first six
		// characters of orderno. substring throws when orderno is missing or shorter than six
		// characters.
		String temp_order = orderno.substring(0, 6);
		String temp_sigen = DESCode.responseXml(sign);

		SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
				.getService("SyAuthorityManager");

		if (temp_sigen != null && temp_sigen.equals(temp_order)) {
			GallavioVO pvo = new GallavioVO();
			Map<String, String> map = new HashMap<String, String>();
			map.put("ordernumber", orderno);
			pvo.setInputMap(map);

			Map ordermap = syAuthorityManager
					.getInvenstOrderByOrderno(pvo); // 根据订单号获取订单
			List orderlist = (List) ordermap.get("list");
			System.out.println(orderlist);
			if (orderlist != null && orderlist.size() > 0) {

				Map temp = (Map) orderlist.get(0);
				// The stored order's id and mid feed the state update, and the same jvo is reused
				// for the referral-points lookup below.
				Integer id = (Integer) temp.get("id");
				String mid = (String) temp.get("mid");
				GallavioVO jvo = new GallavioVO();
				Map<String, String> inputmap = new HashMap<String, String>();
				inputmap.put("id", "" + id);
				inputmap.put("mid", "" + mid);
				jvo.setInputMap(inputmap);
				serviceProxy
						.doService(
								jvo,
								serviceId,
								methodNames[Method_Index.updateMerchantsInvenstState
										.ordinal()]);

				// =====================更新推广积分===================================

				Map merchants_map = syAuthorityManager
						.getMerchantsTmidIntegral(jvo);
				List merchants_list = (List) merchants_map.get("list");
				if (merchants_list != null && merchants_list.size() > 0) {
					System.out.println("推广获利");
					Map merchants_integral = (Map) merchants_list.get(0);
					GallavioVO jvo2 = new GallavioVO();
					Map<String, String> inputmap2 = new HashMap<String, String>();
					inputmap2.put("id", "" + merchants_integral.get("id"));
					jvo2.setInputMap(inputmap2);
					serviceProxy.doService(jvo2, serviceId,
							methodNames[Method_Index.updateTmidIntegralTotal
									.ordinal()]);
				}

			}
		}
		// Always returns null, leaving an empty body whether or not the sign matched or an order
		// was found.
		return null;
	}

	/**
	 * 创业经理，回调
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward payPioneerSuccess(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// The order is located by the orderno parameter alone. type only decides what is returned
		// at the end, and a missing type throws NullPointerException at equals.
		String orderno = request.getParameter("orderno");
		String type = request.getParameter("type");

		SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
				.getService("SyAuthorityManager");
		// 获取订单信息
		GallavioVO pvo = new GallavioVO();
		Map<String, String> map = new HashMap<String, String>();
		map.put("ordernumber", orderno);
		pvo.setInputMap(map);
		Map ordermap = syAuthorityManager.getPioneerOrderByOrderno(pvo);
		List orderlist = (List) ordermap.get("list");

		if (orderlist != null && orderlist.size() > 0) {
			Map temp = (Map) orderlist.get(0);
			Integer id = (Integer) temp.get("id");
			String mid = (String) temp.get("mid");
			String pid = (String) temp.get("pid");
			String ppid = (String) temp.get("ppid");
			String price = (String) temp.get("price");
			String mobile = (String) temp.get("mobile");
			GallavioVO jvo = new GallavioVO();
			Map<String, String> inputmap = new HashMap<String, String>();
			inputmap.put("id", "" + id);
			inputmap.put("mid", mid);
			inputmap.put("pid", pid);
			inputmap.put("ppid", ppid);
			inputmap.put("price", price);
			inputmap.put("mobile", mobile);
			jvo.setInputMap(inputmap);

			// getPioneerOrderByMMid acts as a guard. The state update and both bonus calls run
			// only when it returns a null or empty list; otherwise the callback changes nothing.
			Map ordermap1 = syAuthorityManager
					.getPioneerOrderByMMid(jvo);
			List list = (List) ordermap1.get("list");
			if (list == null || list.size() <= 0) {
				// 更新订单
				serviceProxy
						.doService(
								jvo,
								serviceId,
								methodNames[Method_Index.updateMerchantsPioneerState
										.ordinal()]);

				request.setAttribute("dd", "订单更新成功");
				// 获取用户金额
				EventResponse responseEvent = serviceProxy.doService(jvo,
						serviceId,
						methodNames[Method_Index.updatePioneerDate.ordinal()]);

				// The business data from updatePioneerDate becomes the input of
				// updatePioneerManagerDate once tid (the order's mid) and pid are added. It must
				// be a mutable Map, or put throws.
				Map amount_map = (Map) responseEvent.getBusinessData();
				amount_map.put("tid", mid);
				amount_map.put("pid", pid);
				//更新人数
				GallavioVO jvo2 = new GallavioVO();
				jvo2.setInputMap(amount_map);
				serviceProxy
						.doService(jvo2, serviceId,
								methodNames[Method_Index.updatePioneerManagerDate
										.ordinal()]);
			}
		}
		// type=1 returns the uporder view, and any other value returns null with no body.
		if (type.equals("1")) {
			return mapping.findForward("uporder");
		} else {
			return null;
		}
	}

	/**
	 * 显示理财经理列表
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward getMerchantsInvenstList(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {

			Map<String, String> map = new HashMap<String, String>();
			map.put("mid", "" + id);
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(map);
			// Lists the orders found by getInvenstOrderByTmid with this member as mid. The list
			// goes to the page as returned, even when it is null.
			EventResponse responseEvent = serviceProxy
					.doService(
							jvo,
							serviceId,
							methodNames[Method_Index.getInvenstOrderByTmid
									.ordinal()]);
			Map resultmap = (Map) responseEvent.getBusinessData();
			List resultlist = (List) resultmap.get("list");
			request.setAttribute("list", resultlist);
			return mapping.findForward("to_invenst_list");
		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}

	/**
	 * 提现明细
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward pioneerWithdrawDepositDetail(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);

		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
					.getService("SyAuthorityManager");
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("mid", "" + id);
			nvo.setInputMap(map1);

			Map result_map = syAuthorityManager.getPioneerWithdrawList(nvo);
			List result_list = (List) result_map.get("list3");
			// get(0) needs list3 to hold a row. A row without card counts as no bound bank card:
			// mid is stored in the session and the bind-card page is shown.
			Map resultMap = (Map) result_list.get(0);
			if (resultMap.get("card") != null) {
				request.setAttribute("list", result_list);
				// 提现明细
				List withdraw_list = (List) result_map.get("list2");
				request.setAttribute("list2", withdraw_list);
				Date today = new Date();
				Calendar cal = Calendar.getInstance();
				cal.setTime(today);
				// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 makes Friday
				// 5. IS_WITHDRAWD becomes "0" on Fridays and "1" on other days, and
				// pioneerWithdrawDepositRecommend reads it later from the session.
				int weekDay = cal.get(Calendar.DAY_OF_WEEK) - 1;
				int day = cal.get(Calendar.DAY_OF_MONTH);
				// 周五才允许提现
				if (weekDay == 5) {
					request.getSession().setAttribute("IS_WITHDRAWD", "0");
				} else {
					request.getSession().setAttribute("IS_WITHDRAWD", "1");
				}

				// 判断是否为最后一天
				Calendar cal1 = (Calendar) cal.clone();
				cal.add(Calendar.DATE, +1);
				if (cal.get(Calendar.MONTH) != cal1.get(Calendar.MONTH)) {
					request.getSession().setAttribute("IS_Last", "0");
				} else {
					request.getSession().setAttribute("IS_Last", "1");
				}
				return mapping.findForward("withdraw_detail");
			} else {
				request.getSession().setAttribute("mid", id + "");
				return mapping.findForward("to_bindbank");
			}

		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}

	/**
	 * 理财经理提现
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward toPioneerWithdrawDeposit(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);

		Integer id = (Integer) request.getSession().getAttribute("userid");
		// 提现类型：1推荐收益；2下级业绩奖励；3管理补贴；4分红
		String withdraw_type = request.getParameter("withdraw_type");
		// withdraw_type is copied to the page before the login check and is not validated here.
		request.setAttribute("withdraw_type", withdraw_type);

		if (id != null && id >= 0) {
			SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
					.getService("SyAuthorityManager");
			GallavioVO nvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("mid", "" + id);
			nvo.setInputMap(map1);
			Map result_map = syAuthorityManager.getPioneerWithdrawList(nvo);
			List result_list = (List) result_map.get("list3");
			// Without a balance row the user is sent to the index. Otherwise the first row's four
			// balances go to the page; they correspond to withdraw_type 1 to 4 in the order
			// pioneerWithdrawDeposit maps them.
			if (result_list != null && result_list.size() > 0) {
				Map temp_map = (Map) result_list.get(0);
				request.setAttribute("discount", PAY_DISCOUNT);
				request.setAttribute("list", result_list);
				request.setAttribute("balance_recommend",
						temp_map.get("balance_recommend"));
				request.setAttribute("balance_position",
						temp_map.get("balance_position"));
				request.setAttribute("balance_manager",
						temp_map.get("balance_manager"));
				request.setAttribute("sum_bonus", temp_map.get("sum_bonus"));
				return mapping.findForward("withdraw_deposit");
			} else {
				ActionForward forward = new ActionForward(
						"/dic.do?method=goIndex");
				forward.setRedirect(false);
				return forward;
			}

		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}

	/**
	 * 推荐获得的收益提现
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward pioneerWithdrawDepositRecommend(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);

		Integer mid = (Integer) request.getSession().getAttribute("userid");

		if (mid != null && mid >= 0) {
			// 判断是否为周五
			String IS_WITHDRAWD = (String) request.getSession().getAttribute(
					"IS_WITHDRAWD");
			MessageCallBack messageCallBack = new MessageCallBack();
			// The Friday rule relies on IS_WITHDRAWD set by pioneerWithdrawDepositDetail. If that
			// page was not opened in this session the value is null and the request is refused.
			// The flag reflects the day that page was opened, not the day of this request.
			if (IS_WITHDRAWD != null && IS_WITHDRAWD.equals("0")) {
				String takemoney1 = request.getParameter("takemoney");
				String password = request.getParameter("password");
				String card = request.getParameter("card"); // 银行卡号
				String realname = request.getParameter("realname");
				String bankno = request.getParameter("bankno");
				Double takemoney = 0d;
				// deduction_money stays 0 here, so takemoneys below always equals takemoney.
				Double deduction_money = 0d;
				// parseDouble sits outside the try, so a missing or non-numeric takemoney throws
				// out of the action instead of producing the JSON 500 answer.
				takemoney = Double.parseDouble(takemoney1);
				try {

					Map<String, String> map = new HashMap<String, String>();
					GallavioVO jvo = new GallavioVO();
					map.put("mid", "" + mid);
					map.put("card", card);
					map.put("realname", realname);
					map.put("bankno", bankno);
					map.put("deduction_money", "" + deduction_money);
					map.put("withdraw_type", "1");
					jvo.setInputMap(map);
					SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
							.getService("SyAuthorityManager");
					Map map1 = syAuthorityManager.getPioneerWithdrawList(jvo); // 获取数据
					List list = (List) map1.get("list3");
					if (list != null && list.size() > 0) {
						Map map2 = (Map) list.get(0);
						String pay_password = (String) map2.get("pay_password");
						String money = (String) map2.get("balance_recommend");
						String identity = (String) map2.get("identity");
						String aid = "" + map2.get("aid");
						map.put("identity", identity);
						map.put("before_money", money);
						map.put("withdraw_money", "" + takemoney);
						// 提现信息入库
						String bid = "" + map2.get("id");
						map.put("bid", bid);
						map.put("aid", aid);
						// 获取失败次数以及日期
						String countnum = (String) map2.get("countnum"); // 密码错误次数
						// countnum must be a numeric string and counydate a non-null Date.
						// Otherwise the exception is caught and the answer is status 500.
						int failCount = Integer.parseInt(countnum);
						Date counydate = (Date) map2.get("counydate"); // 时间
						// 判断密码错误次数以及24小时的时间范围
						Date nowDate = new Date();
						// diffDays is the number of whole days since counydate, and diffHours the
						// leftover hours from 0 to 23, so diffHours < 24 always holds. The lock
						// therefore means under 24 hours elapsed and more than three failures; for
						// example, 10 hours after a failure with countnum 4, the request is
						// locked.
						long diff = nowDate.getTime() - counydate.getTime();
						long diffHours = diff / (60 * 60 * 1000) % 24;
						long diffDays = diff / (24 * 60 * 60 * 1000);
						if (diffDays < 1 && diffHours < 24 && failCount > 3) {
							messageCallBack.setStatus("403");
							messageCallBack.setMessage("您今日的密码输入三次错误已锁定，24小时解封");
						} else {
							// 如果是错误的，进行次数的更新
							int num = 0;
							// The stored pay_password is decrypted with DESCode.responseXml and
							// compared to the plain parameter. A missing password throws
							// NullPointerException, which is caught and reported as 500.
							if (password.equals(DESCode
									.responseXml(pay_password))) {
								double moneys = Double.parseDouble(money);
								double takemoneys = takemoney + deduction_money;
								// The balance must be strictly greater than the amount: a balance
								// of 100 allows 99.99 but not 100. A zero or negative amount is
								// refused with status 400.
								if (takemoney > 0 && moneys > 0 && (moneys > takemoneys)) {
									// 更新个人信息
									jvo.setInputMap(map);

									// At this point map holds mid, card, realname, bankno,
									// deduction_money, withdraw_type "1", identity, before_money,
									// withdraw_money, bid and aid for updateSettlement.
									serviceProxy
											.doService(
													jvo,
													serviceId,
													methodNames[Method_Index.updateSettlement
															.ordinal()]);
									messageCallBack.setStatus("200");
									messageCallBack.setMessage("提现申请成功，我们会在尽快处理！");
									messageCallBack
											.setUrl("pioneerIndex.shtml");

								} else {
									messageCallBack.setStatus("400");
									messageCallBack.setMessage("账户余额不足，无法提现！");
								}
							} else {
								messageCallBack.setStatus("403");
								num += 1; // 累计次数加1
								map.put("bid", "" + bid);
								map.put("count", "" + num);
								jvo.setInputMap(map);
								serviceProxy.doService(jvo, serviceId,
										methodNames[Method_Index.updateBanks
												.ordinal()]);// 更新失败次数

								messageCallBack.setMessage("提现密码错误");
							}

						}
					} else {
						messageCallBack.setStatus("403");
						messageCallBack.setMessage("系统异常,请联系客服");
					}

				} catch (Exception e) {
					messageCallBack.setStatus("500");
					messageCallBack.setMessage("系统异常,请联系客服！");
					e.printStackTrace();
				}
			} else {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("请在周五申请提现");
			}
			JSONObject jsonData = JSONObject.fromObject(messageCallBack);
			writeAjaxResult(jsonData, response);
			return null;
		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}

	/**
	 * 各项补贴和收益提现
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward pioneerWithdrawDeposit(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);

		Integer mid = (Integer) request.getSession().getAttribute("userid");

		if (mid != null && mid >= 0) {
			MessageCallBack messageCallBack = new MessageCallBack();
			String withdraw_type = request.getParameter("withdraw_type");
			// Type 1 is handed over whole, including the Friday rule and the JSON reply. Types 2
			// to 4 continue here without any weekday restriction.
			if ("1".equals(withdraw_type)) { // 推荐收益：周五才允许提现
				return pioneerWithdrawDepositRecommend(mapping, form, request, response);
			}
			String takemoney1 = request.getParameter("takemoney");
			String password = request.getParameter("password");
			String card = request.getParameter("card");
			String realname = request.getParameter("realname");
			String bankno = request.getParameter("bankno");
			Double takemoney = 0d;
			Double deduction_money = 0d;
			// As in the recommend handler, a missing or non-numeric takemoney throws before the
			// try block.
			takemoney = Double.parseDouble(takemoney1);
			try {
				Map<String, String> map = new HashMap<String, String>();
				GallavioVO jvo = new GallavioVO();
				map.put("mid", "" + mid);

				map.put("card", card);
				map.put("realname", realname);
				map.put("bankno", bankno);
				map.put("deduction_money", "" + deduction_money);
				map.put("withdraw_type", withdraw_type);
				jvo.setInputMap(map);
				SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
						.getService("SyAuthorityManager");
				Map map1 = syAuthorityManager.getPioneerWithdrawList(jvo); // 获取数据
				List list = (List) map1.get("list3");
				if (list != null && list.size() > 0) {
					Map map2 = (Map) list.get(0);
					String pay_password = (String) map2.get("pay_password");
					// The balance column follows withdraw_type: 2 balance_position, 3
					// balance_manager, 4 sum_bonus. Any other value keeps money at "0", which
					// fails the balance check with status 400.
					String money = "0";
					if (withdraw_type != null && withdraw_type.equals("1")) {
						money = (String) map2.get("balance_recommend");// 获取余额
					} else if (withdraw_type != null
							&& withdraw_type.equals("2")) {
						money = (String) map2.get("balance_position");// 获取余额
					} else if (withdraw_type != null
							&& withdraw_type.equals("3")) {
						money = (String) map2.get("balance_manager");// 获取余额
					} else if (withdraw_type != null
							&& withdraw_type.equals("4")) {
						money = (String) map2.get("sum_bonus");// 获取余额
					}
					String identity = (String) map2.get("identity");
					String aid = "" + map2.get("aid");
					map.put("identity", identity);
					map.put("before_money", money);
					map.put("withdraw_money", "" + takemoney);
					String bid = "" + map2.get("id");
					map.put("bid", bid);
					map.put("aid", aid);
					// 获取失败次数以及日期
					String countnum = (String) map2.get("countnum");
					int failCount = Integer.parseInt(countnum);
					Date counydate = (Date) map2.get("counydate");
					// 判断密码错误次数以及24小时的时间范围
					Date nowDate = new Date();
					long diff = nowDate.getTime() - counydate.getTime();
					long diffHours = diff / (60 * 60 * 1000) % 24;
					long diffDays = diff / (24 * 60 * 60 * 1000);
					// Same lock rule as the recommend withdrawal: more than three failures within
					// 24 hours of counydate.
					if (diffDays < 1 && diffHours < 24 && failCount > 3) {
						messageCallBack.setStatus("403");
						messageCallBack.setMessage("您今日的密码输入三次错误已锁定，24小时解封");
					} else {
						// 如果是错误的，进行次数的更新
						int num = 0;
						DESCode.responseXml(pay_password);
						if (password.equals(DESCode.responseXml(pay_password))) {
							double moneys = Double.parseDouble(money);
							double takemoneys = takemoney + deduction_money;
							if (takemoney > 0 && moneys > 0 && (moneys > takemoneys)) {
								// 更新个人信息
								jvo.setInputMap(map);
								serviceProxy
										.doService(
												jvo,
												serviceId,
												methodNames[Method_Index.updateSettlement
														.ordinal()]);
								messageCallBack.setStatus("200");
								messageCallBack.setMessage("提现申请成功，我们会在尽快处理！");
								messageCallBack.setUrl("pioneerIndex.shtml");

							} else {
								messageCallBack.setStatus("400");
								messageCallBack.setMessage("账户余额不足，无法提现！");
							}
						} else {
							messageCallBack.setStatus("403");
							num += 1; // 累计次数加1
							map.put("bid", "" + bid);
							map.put("count", "" + num);
							jvo.setInputMap(map);
							// As in the recommend handler, count is sent as 1 along with bid for
							// updateBanks.
							serviceProxy.doService(jvo, serviceId,
									methodNames[Method_Index.updateBanks
											.ordinal()]);// 更新失败次数

							messageCallBack.setMessage("提现密码错误");
						}

					}
				} else {
					messageCallBack.setStatus("403");
					messageCallBack.setMessage("系统异常,请联系客服");
				}

			} catch (Exception e) {
				messageCallBack.setStatus("500");
				messageCallBack.setMessage("系统异常,请联系客服！");
				e.printStackTrace();
			}

			JSONObject jsonData = JSONObject.fromObject(messageCallBack);
			writeAjaxResult(jsonData, response);
			return null;
		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}

	}

	/**
	 * 获取创业奖励详情
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward Managementsubsidies(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
					.getService("SyAuthorityManager");
			GallavioVO pvo = new GallavioVO();
			Map<String, String> map = new HashMap<String, String>();
			map.put("mid", "" + id);
			pvo.setInputMap(map);
			// Reuses the to_invenst_list view of getMerchantsInvenstList, filled here with the
			// list returned by getManagementsubsidies.
			request.setAttribute("list", syAuthorityManager.getManagementsubsidies(pvo).get("list")); // 进行历史获利
			return mapping.findForward("to_invenst_list");
		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}

	/**
	 * 创业详情，获取创业数据
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward toSeedetailsPioneer(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			String total = request.getParameter("total");
			System.out.println(total);
			SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
					.getService("SyAuthorityManager");
			Map<String, String> map = new HashMap<String, String>();
			map.put("mid", "" + id);
			// total selects tradeType: jiangjin→1, guanli→2, shichang→3, each with a display
			// label. Any other value sends no tradeType key to the manager.
			if (total != null && total.equals("jiangjin")) {
				map.put("tradeType", "1");
				request.setAttribute("total", "创业奖金");
				request.setAttribute("tradeType", "1");
			} else if (total != null && total.equals("guanli")) {
				map.put("tradeType", "2");
				request.setAttribute("total", "管理补贴");
				request.setAttribute("tradeType", "2");
			} else if (total != null && total.equals("shichang")) {
				map.put("tradeType", "3");
				request.setAttribute("total", "市场区域业绩奖励");
				request.setAttribute("tradeType", "3");
			}
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(map);
			// The tradeType key also travels to getPioneerOrderByMid, which gates access, and to
			// getSeedetailsPioneer; list1 must hold a row because of get(0).
			Map resultmap = syAuthorityManager.getPioneerOrderByMid(jvo);
			List resultlist = (List) resultmap.get("list");
			if (resultlist != null && resultlist.size() > 0) {
				request.getSession().setAttribute("pionner_flag", 1);
				Map result_map2 = syAuthorityManager
						.getSeedetailsPioneer(jvo);
				List result_list1 = (List) result_map2.get("list1");
				request.setAttribute("user_detail", result_list1.get(0));
				List result_list2 = (List) result_map2.get("list2");
				request.setAttribute("list2", result_list2);
				return mapping.findForward("to_toSeedetailsPioneer_detail");
			} else {
				// Members without a pioneer order get a 301 with a relative Location header
				// instead of a Struts forward. Returning null keeps Struts from writing anything
				// more.
				response.setStatus(301);
				response.setHeader("Location", "pioneerIndex.shtml");
				return null;
			}

		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}

	}

	/**
	 * 获取信息，验证资源码
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getContract(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		MessageCallBack messageCallBack = new MessageCallBack();
		try {
			// Any exception, including a missing sigen parameter or a row whose mid is null, is
			// answered with the same 403 code-not-found message.
			String sigen = request.getParameter("sigen").trim();
			System.out.println(sigen);
			GallavioVO jvo = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("sigen", sigen);
			jvo.setInputMap(map1);
			SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
					.getService("SyAuthorityManager");
			Map map = syAuthorityManager.getContract(jvo);
			List list = (List) map.get("list");
			if (list != null && list.size() > 0) {
				Map temp_sigen = (Map) list.get(0);
				messageCallBack.setStatus("200");
				messageCallBack.setMessage("资源码可用！");
				String mid = temp_sigen.get("mid").toString();
				// Owner mid 160 is shown with a fixed platform name; any other owner is shown by
				// the row's realname.
				if (mid != null && "160".equals(mid)) {
					messageCallBack.setName("星云支付");
				} else {
					messageCallBack.setName(temp_sigen.get("realname") + "");
				}

				System.out.println(temp_sigen.get("realname"));
			} else {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("资源码不存在！");

			}
		} catch (Exception e) {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("资源码不存在！");
		}

		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		writeAjaxResult(jsonData, response);

	}

	/**
	 * 绑定银行卡时候，根据银行卡号判断卡种和银行卡类型
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward getBankCardTypeByCardno(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Map<String, Object> resultmap = new HashMap<String, Object>();
		try {
			Integer id = (Integer) request.getSession()
					.getAttribute("userid");
			// The not-logged-in status is recorded but processing continues, so a later success or
			// failure overwrites status and message.
			if (id == null || id < 0) {
				resultmap.put("status", "403");
				resultmap.put("message", "没有登陆");
			}
			String cardno = request.getParameter("cardno").trim();
			String url = "http://mb.payment.example/cardinfo.xhtml";
			String param = "cardno=" + cardno;
			String dataXml = CheckBankCard.sendPost(url, param);
			String decoded = DESCode.responseXml(dataXml);
			System.out.println(decoded);
			org.json.JSONObject json = new org.json.JSONObject(decoded);
			String status = json.getString("status");
			// Status 0001 counts as success even with an empty result list, and then only status
			// and message are returned.
			if (status != null && status.equals("0001")) {
				org.json.JSONArray results = json.getJSONArray("list");
				if (results != null && results.length() > 0) {
					org.json.JSONObject temp_result = results.getJSONObject(0);
					String cardType = temp_result.getString("cardType");
					String bankTrueName = temp_result
							.getString("bankTrueName");
					String cardTypeNmae = temp_result
							.getString("cardTypeNmae");

					resultmap.put("type", cardType);
					resultmap.put("bankTrueName", bankTrueName);
					resultmap.put("cardTypeNmae", cardTypeNmae);
				}
				resultmap.put("status", "200");
				resultmap.put("message", "查询成功！");
			} else {
				resultmap.put("status", "402");
				resultmap.put("message", "银行卡查询失败！");
			}
		} catch (Exception e) {
			resultmap.put("status", "403");
			resultmap.put("message", "系统问题，请联系客服");
		}

		JSONObject jsonData = JSONObject.fromObject(resultmap);
		writeAjaxResult(jsonData, response);
		return null;
	}

	/**
	 * 每个用户创业经理的推广总数
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward getRturnDetailByMid(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);

		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
					.getService("SyAuthorityManager");
			Map<String, String> map = new HashMap<String, String>();
			map.put("mid", "" + id);
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(map);
			Map result_map = syAuthorityManager.getReturnDetailByMid(jvo);
			List list = (List) result_map.get("list");
			// list must not be null. Each mobile keeps its first three and last four of eleven
			// characters, so 12345678901 becomes 123****8901, and a shorter mobile throws. total
			// must be a Double and is turned into text.
			for (int i = 0; i < list.size(); i++) {
				Map temp_map = (Map) list.get(i);
				String mobile = (String) temp_map.get("mobile");
				Double total = (Double) temp_map.get("total");
				temp_map.put("mobile", mobile.substring(0, 3) + "****"
						+ mobile.substring(7, 11));
				temp_map.put("total", total + "");

			}
			request.setAttribute("list", list);
			request.setAttribute("temp_length", list.size());
			return mapping.findForward("to_return_detail");

		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}

	/**
	 * ajax实时更新数据
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward getRturnDetailRealByMid(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			// mid comes from the request while the logged-in id is sent as pid, so both values
			// reach getReturnDetailRealByMid together.
			String mid = request.getParameter("mid");
			SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
					.getService("SyAuthorityManager");
			Map<String, String> map = new HashMap<String, String>();
			map.put("mid", mid);
			map.put("pid", "" + id);
			GallavioVO jvo = new GallavioVO();
			jvo.setInputMap(map);
			Map result_map = syAuthorityManager.getReturnDetailRealByMid(jvo);
			List list = (List) result_map.get("list");

			for (int i = 0; i < list.size(); i++) {
				Map temp_map = (Map) list.get(i);
				String mobile = (String) temp_map.get("mobile");
				Double total = (Double) temp_map.get("total");
				temp_map.put("mobile", mobile.substring(0, 3) + "****"
						+ mobile.substring(7, 11));
				temp_map.put("total", total + "");
			}

			// After the same masking as getRturnDetailByMid, the list is written as a JSON array
			// for the AJAX caller.
			JSONArray jsonArray = JSONArray.fromObject(list);
			writeAjaxResultStr(jsonArray.toString(), response);
			return null;

		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}

	}

	/**
	 * 获取公告列表
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward getNotice(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
					.getService("SyAuthorityManager");
			// 获取所有通知，并实现分页
			Map result_map = syAuthorityManager.getNotices();
			List list = (List) result_map.get("list");

			String currentPageNo = request.getParameter("page");
			String pageSize = request.getParameter("numPerPage");

			PageSupport pageSupport = new PageSupport();
			if (StringUtils.isEmpty(pageSize)) {
				pageSupport.setPageSize(10);
			} else {				pageSupport.setPageSize(Integer.parseInt(pageSize));
			}
			pageSupport.setResult(list);
			pageSupport.setTotalRecordCount(list.size());
			if (StringUtils.isEmpty(currentPageNo)) {
				pageSupport.setCurrentPageNo(1);
			} else {
				pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
			}

			request.setAttribute("pageSupport", pageSupport);
			return mapping.findForward("notice_list");
		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}

	/**
	 * 获取公告详情
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward getNoticeById(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			String nid = request.getParameter("nid");
			GallavioVO jvo = new GallavioVO();
			Map<String, String> map = new HashMap<String, String>();
			map.put("nid", nid);
			jvo.setInputMap(map);
			SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
					.getService("SyAuthorityManager");
			Map result_map = syAuthorityManager.getNoticeById(jvo);
			List list = (List) result_map.get("list");
			Map result_temp = new HashMap<String, String>();
			// get(0) requires the notice to exist, so an unknown or missing nid throws instead of
			// showing an empty page.
			result_temp = (Map) list.get(0);
			// 阅读数加1
			GallavioVO dvo = new GallavioVO();
			Map temp = new HashMap<String, String>();
			// The current count and id go to updateNotice. The page then shows the row as it was
			// read, before that update.
			temp.put("count", result_temp.get("count"));
			temp.put("nid", result_temp.get("id"));
			dvo.setInputMap(temp);
			serviceProxy.doService(dvo, serviceId,
					methodNames[Method_Index.updateNotice.ordinal()]);

			request.setAttribute("list", result_temp);
			return mapping.findForward("notice_Details");

		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}

	/**
	 * 城市合伙人分红
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */

	public ActionForward shareBonus(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		Integer id = (Integer) request.getSession().getAttribute("userid");
		if (id != null && id >= 0) {
			GallavioVO jvos = new GallavioVO();
			SyAuthorityManager syAuthorityManager = (SyAuthorityManager) ServiceLocator
					.getService("SyAuthorityManager");
			// The manager is called with an empty VO, so the logged-in id only gates access and is
			// not passed on.
			Map result_map = syAuthorityManager.getShareBonusDetals(jvos);
			List list1 = (List) result_map.get("list1");
			List list2 = (List) result_map.get("list2");
			List list3 = (List) result_map.get("list3");
			List list4 = (List) result_map.get("list4");
			if (list1 != null && list1.size() > 0 && list2 != null
					&& list2.size() > 0) {
				Map temp1 = (Map) list1.get(0);
				Map temp = (Map) list2.get(0);
				// Each share is a percentage of total_price divided by a head count and rounded
				// half-up to two decimals. Example: total 10000 with total1 8 gives 500/8 = 62.5,
				// and total2 3 gives 1000/3 = 333.33. A zero count leaves that share at 0.
				Double total = Double.parseDouble(temp.get("total_price")
						.toString());

				Integer count1 = Integer.parseInt(temp1.get("total1")
						.toString());

				Integer count2 = Integer.parseInt(temp1.get("total2")
						.toString());
				double f1 = 0d, f2 = 0d;
				if (count1 > 0) {
					BigDecimal bg1 = new BigDecimal((total * 0.05) / count1);
					f1 = bg1.setScale(2, BigDecimal.ROUND_HALF_UP)
							.doubleValue();
				}
				if (count2 > 0) {
					BigDecimal bg2 = new BigDecimal((total * 0.1) / count2);
					f2 = bg2.setScale(2, BigDecimal.ROUND_HALF_UP)
							.doubleValue();
				}

				Double price = f1;
				Double price1 = f2;
				if (list3 != null && list3.size() > 0) {
					for (int i = 0; i < list3.size(); i++) {
						Map<String, Object> temp2 = (Map) list3.get(i);
						GallavioVO jvo = new GallavioVO();
						Map map1 = new HashMap<String, String>();
						// Only id and mid are copied from each list3 row. Both shares are then
						// added as price and price1, so every row receives the same amounts
						// through updateBonus.
						for (String key : temp2.keySet()) {
							if (key.equals("id")) {
								map1.put("id", temp2.get(key));
							}
							if (key.equals("mid")) {
								map1.put("mid", temp2.get(key));
							}

						}
						map1.put("price", price + "");
						map1.put("price1", price1 + "");
						jvo.setInputMap(map1);
						serviceProxy
								.doService(
										jvo,
										serviceId,
										methodNames[Method_Index.updateBonus
												.ordinal()]);
					}
				}
			}
			if (list4 != null && list4.size() > 0) {
				for (int i = 0; i < list4.size(); i++) {
					// list4 rows are processed whether or not list1 and list2 allowed the share
					// calculation above, and each call sends that row's id to updateBonusState.
					Map<String, Object> temp2 = (Map) list4.get(i);

					for (String key : temp2.keySet()) {
						GallavioVO jvo = new GallavioVO();
						Map map1 = new HashMap<String, String>();
						map1.put("id", temp2.get("id"));
						jvo.setInputMap(map1);
						serviceProxy
								.doService(
										jvo,
										serviceId,
										methodNames[Method_Index.updateBonusState
												.ordinal()]);
					}
				}
			}
			// Returns null with no body written, so the caller gets no result to read.
			return null;
		} else {
			ActionForward forward = new ActionForward(
					"/dic.do?method=goIndex");
			forward.setRedirect(false);
			return forward;
		}
	}
}
