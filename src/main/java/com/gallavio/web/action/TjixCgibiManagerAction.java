/*
 * Struts dispatch handlers for a merchant back office and for member password recovery. Each
 * public method reads a DynaValidatorForm or raw request parameters and packs them into a string
 * map on a GallavioVO. It then runs one named back-end operation through serviceProxy, picking the
 * name from methodNames by a Method_Index ordinal. Results go back either as JSON written with
 * writeAjaxResult or writeAjaxResultStr, or as request attributes followed by a Struts forward.
 * Most handlers first read the Integer session attribute userid and forward to
 * /dic.do?method=goIndex when it is missing or negative. The HTTP session carries the multi-step
 * state: a verification code, the recovery mid and resetmid, remembered search terms and date
 * ranges, and the polling start_time.
 */
package com.gallavio.web.action;

import com.d3.bi.basecommon.vo.EventResponse;
import com.d3.bi.ejbproxy.ServiceProxy;
import com.gallavio.service.TjixCgibiManager;
import com.gallavio.util.DateTimeUtil;
import com.gallavio.util.Md5Util;
import com.gallavio.util.PageSupport;
import com.gallavio.util.StringXmlUtil;
import com.gallavio.util.Uuid;
import com.gallavio.vo.GallavioVO;
import com.gallavio.vo.MessageCallBack;
import com.gallavio.web.WebGallavioBaseAction;
import com.gallavio.web.util.ImageHelper;
import com.gallavio.web.util.ReferenceUtil;
import com.gallavio.web.util.StringUtil;
import com.jrails.modules.spring.ServiceLocator;
import com.gallavio.util.DESCode;

import java.io.File;
import java.io.FileOutputStream;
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

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * The class keeps no per-user state in fields; only the two injected collaborators live here.
 * Everything that links one request to the next sits in the HTTP session, so a handler's result
 * can depend on which handlers the same browser called before it. A handler that returns null has
 * already written its whole reply, JSON or a redirect header. A handler that returns an
 * ActionForward leaves rendering to the page or action it names.
 */
public class TjixCgibiManagerAction extends WebGallavioBaseAction {

	private static final Log logger = LogFactory.getLog(TjixCgibiManagerAction.class);
	private static final Logger statLogger = Logger.getLogger("statLogger");
	/**
	 * Rate applied to a withdrawal amount. checkMoney, updateSettlement and drawIntegral multiply
	 * takemoney by it, so 1000 gives a fee of 5.0. updateSettlement's cash path pays out takemoney
	 * × (1 − rate), which is 995.0 for 1000. getsettlementList also hands it to the page as
	 * discount.
	 */
	private static final Double PAY_DISCOUNT = 0.005;
	//上传文件只存图片类型
	private static final String IMAGE_NAME = "(?i).*\\.(jpg|jpeg|png|gif|bmp)";
	/**
	 * Passed as the first argument of StringXmlUtil.MatchingHtml whenever editor HTML is stored as
	 * a commodity note, on both the add and the edit path.
	 */
	private static final String url = "http://union.shop.example";
	
	/**
	 * Each constant's ordinal is an index into methodNames, so the declaration order must stay
	 * aligned with that array. Inserting, removing or reordering a constant makes every later
	 * constant select a different back-end operation without any compile error. New operations
	 * therefore belong at the matching position of both lists.
	 */
	private enum Method_Index {
		/**
		 * 获取商家基本基本信息 
		 */
		get_info,
		/**
		 * 获取商家离线积分
		 */
		getIntegralList,
		/**
		 * 获取商家积分
		 */
		getIntegral,
		/**
		 * 更新商家离线积分
		 */
		update_record,
		/**
		 * 更新密码（重置，修改）,用户端
		 */
		updateRetrievePassword,
		/**
		 * 修改商家注册基本信息
		 */
		updateChangerMerchantsRegInfo,
		/**
		 * 添加商品
		 */
		saveMerchantscommodity_add,
		/**
		 * 添加店铺
		 */
		saveMerchantsstores_add,
		/**
		 * 更新商家基本信息
		 */
		updateMerchantscommodity,
		/**
		 * 更新商品信息
		 */
		updateCommodity,
		//商家商品
		/**
		 * 获取上架信息
		 */
		getGoodsUpList,
		/**
		 * 获取上架信息(名称)
		 */
		getGoodsUpNameList,
		/**
		 * 通过ID查询
		 */		
		getGoodsIdUpList,
		/**
		 * 更新商家商品上架更新
		 */
		updateshelvesCommodity,
		//提现
		/**
		 * 获取提现列表
		 */		
		getsettlementList,
		/**
		 * 获取结算列表
		 */
		gettakemoneyList,
		/**
		 * 更新结算信息
		 */
		updateSettlement,
		/**
		 * 获取提现密码
		 */	
		checktackpassword,
		/**
		 * 获取结算列表(按照时间列表搜索)
		 */
		gettakemoneyTime,
		//商家
		/**
		 * 获取商家列表
		 */
		getMerchantsInfoList,
		/**
		 * 获取收益
		 */		
		getincomedetailmoneyList,
		/**
		 * 收益(按日期搜索)
		 */		
		getincomedetailmoneyTime,
		/**
		 * 商品销售纪录(日期和月份)
		 */
		getOrdrdatarecordList,
		/**
		 * Shared by getOrdrdatarecordTime and getordersTime for the date-range order query. Its
		 * place right after getOrdrdatarecordList fixes its methodNames index.
		 */
		getOrdrdatarecordTime,
		getOrdrdatarecordOne,
		/**
		 * 更新订单
		 */
		updateorder,
		/**
		 * 获取验证
		 */
		getOrdrcode,
		/**
		 * 获取会员信息（根据手机号）
		 */
		getRetrievePassWordUserList,
		/**
		 * 获取会员信息（用身份证）
		 */
		getRetrieveCardUserList,
		/**
		 * 获取账号修改密码
		 */
		getAccountPasswordList,
		/**
		 * 商家申请
		 */
		saveapply,
		//银行卡失效
		updatebanks,
		//删除商家商品
		updateDelCommodity,
		//获取商家信息
		getincomedetailpos,
		//修改商家积分
		updateMerchantsIntegral,
		//获取商家的购买地址
		getUserAddressList,
		//获取旗下商家的详细信息与对应信息
		getMerchantsHiveDetails,
		//获取旗下商家当前的连续三个月的积分信息
		getMerchantsHiveIntegral,
		//自动获取商家的实时积分
		getMerchantsHiveRealTime,
		//通过用户来获取对应的商家mid
		getTgmidByUid,
		//获取商家的打印机
		getMerchantsPossList,
		//点击发货
		updateUserExchangeStatus
	}
	private ReferenceUtil util;
	
	/**
	 * Injected through setServiceProxy and used for every back-end call except those the two hive
	 * pages make through TjixCgibiManager. Each call passes the inherited serviceId and one
	 * methodNames entry, and returns an EventResponse whose business data is read as a Map with a
	 * list key, or cast to GallavioVO.
	 */
	private ServiceProxy     serviceProxy;

	public ReferenceUtil getUtil() {
		return util;
	}

	public void setUtil(ReferenceUtil util) {
		this.util = util;
	}

	public void setServiceProxy(ServiceProxy serviceProxy) {
		this.serviceProxy = serviceProxy;
	}
	
	
	
	/**
	 * 根据手机号查询会员，找回密码
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward retrievepassword(ActionMapping mapping,
	        ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		// These three headers stop browsers and proxies from caching the reply, so each poll or
		// form post gets a fresh answer. Most handlers below start with the same three lines.
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		// The mobile number is both the lookup key and the value remembered in session for the
		// next lookup.
		String mobile = dvf.getString("mobile");
		System.out.println(mobile);
		MessageCallBack messageCallBack = new MessageCallBack();
		Map<String, String> map1 = new HashMap<String, String>();
		GallavioVO jvo = new GallavioVO();
		map1.put("mobile", mobile);
		jvo.setInputMap(map1);
		// Looks up members by mobile and takes the first row of list as the account. list may be
		// null or empty when no member has that number, which gives the user-not-found reply.
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getRetrievePassWordUserList.ordinal()]);
		// The service call and these map reads sit outside the try. A back-end failure or a null
		// business map therefore propagates out of the handler instead of producing the 403 JSON.
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		try {
			if(list!=null&&list.size()>0){
				Map map2 = (Map) list.get(0);
				// id comes back as a Long and becomes an Integer through its decimal text, so
				// 1024L turns into Integer 1024. A value above Integer.MAX_VALUE throws
				// NumberFormatException, which the catch turns into the system-problem reply.
				Long id = (Long) map2.get("id");
				String i=""+id;
				//另一个手机号的验证码不能用于这个会员
				if(!mobile.equals(request.getSession().getAttribute("mobile"))){
					request.getSession().removeAttribute("code");
				}
				// mid and mobile are the state the next step reads. retrievepassword_user sends
				// this mid together with the card number, and the stored mobile is what the
				// comparison above checks on the next lookup.
				request.getSession().setAttribute("mid", Integer.parseInt(i));
				request.getSession().setAttribute("mobile", mobile);
				request.getSession().setAttribute("flag", "IS");
				messageCallBack.setStatus("200");
			}else{
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("用户不存在！");
			}
		} catch (Exception e) {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("系统问题，请联系客服！");
			e.printStackTrace();
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		// 打印ajax回传的结果
		writeAjaxResult(jsonData, response);
		// Returning null tells Struts that no forward follows, since the JSON body has already
		// been written.
		return null;

	}
	
	/**
	 * Second recovery step. It checks the submitted code against the session code, then checks
	 * that the card number belongs to the mid stored by retrievepassword. Only after both pass
	 * does it grant resetmid for retrievepassword_reset. The card lookup runs before either check,
	 * so it happens even when the code is wrong, but the code error is reported first.
	 */
	public ActionForward retrievepassword_user(ActionMapping mapping,
	        ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		String card = dvf.getString("card");
		String code = dvf.getString("code");
		
		// The session code is read here and compared below. This handler never removes it, so it
		// stays usable for further attempts in the same session.
		String cod= (String) request.getSession().getAttribute("code");
		
		MessageCallBack messageCallBack = new MessageCallBack();
		Map<String, String> map1 = new HashMap<String, String>();
		GallavioVO jvo = new GallavioVO();
		map1.put("card",card);
		// The mid comes from the session, not the form, which confines the card lookup to the
		// member found by the earlier mobile lookup. When that step never ran, the id sent is the
		// text null.
		map1.put("id",""+request.getSession().getAttribute("mid"));
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getRetrieveCardUserList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		System.out.println(list);
		try {
			// code must be non-null and equal to the session value. When the session holds no
			// code, equals(null) is false and the code-error message is returned.
			if(code!=null&&code.equals(cod)){
				if(list!=null&&list.size()>0){
					Map map2 = (Map) list.get(0);
					System.out.println(map2.get("card"));
					// The card stored in the first row is compared with the submitted one. A row
					// without a card throws here, and the catch answers with the system-problem
					// message.
					if(map2.get("card").equals(card)){
						//重置密码只给通过了验证码和证件号验证的会员
						request.getSession().setAttribute("resetmid", request.getSession().getAttribute("mid"));
						messageCallBack.setStatus("200");
						messageCallBack.setUrl("password_reset.shtml");
					}else{
						messageCallBack.setStatus("403");
						messageCallBack.setMessage("该手机号与证件号不匹配！");
					}
				}else{
					messageCallBack.setStatus("403");
					messageCallBack.setMessage("身份证号码错误！");
				}
			}else{
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("验证码错误！");
			}
		} catch (Exception e) {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("系统问题，请联系客服！");

		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		// 打印ajax回传的结果
		writeAjaxResult(jsonData, response);
		return null;

	}
	/**
	 * Final recovery step. It writes the new password, encoded with DESCode.requestXml, for the
	 * member id held in resetmid. checkError runs after the call, so a back-end error reported in
	 * the response reaches the catch and becomes the generic 403 reply.
	 */
	public ActionForward retrievepassword_reset(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		// resetmid is read but not removed, so it stays valid for further resets in the same
		// session until the session ends.
		Integer mid=(Integer) request.getSession().getAttribute("resetmid");
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		String password = dvf.getString("password");
		MessageCallBack messageCallBack = new MessageCallBack();
		try {
			GallavioVO jvo = new GallavioVO();
			Map<String, String> map = new HashMap<String, String>();
			map.put("password", DESCode.requestXml(password));
			map.put("id", ""+mid);
			jvo.setInputMap(map);
			EventResponse responseEvent = serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updateRetrievePassword.ordinal()]);
			jvo =(GallavioVO) responseEvent.getBusinessData();
			checkError(responseEvent);
			messageCallBack.setStatus("200");
			messageCallBack.setMessage("修改成功！");
			messageCallBack.setUrl("password_over.shtml");
		} catch (Exception e) {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("系统问题，请联系客服！");
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		// 打印ajax回传的结果
		writeAjaxResult(jsonData, response);
		return null;

	}
	/**
	 * Changes the logged-in member's password. It reads the stored login_password, decodes it with
	 * DESCode.responseXml, and compares it in plain form with oldpassword. Only then does it save
	 * newpassword, encoded with DESCode.requestXml.
	 */
	public ActionForward account_password(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		// The guard accepts any non-negative id, including 0. Only a missing or negative userid
		// sends the request back to the index action without a JSON body.
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		String oldpassword = dvf.getString("oldpassword");
		String newpassword = dvf.getString("newpassword");
		MessageCallBack messageCallBack = new MessageCallBack();
		Map<String, String> map3 = new HashMap<String, String>();
		GallavioVO jvo = new GallavioVO();
		map3.put("id",""+id);
		jvo.setInputMap(map3);
		EventResponse responseEvent2 =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getAccountPasswordList.ordinal()]);
		Map map = (Map)responseEvent2.getBusinessData();
		List list = (List) map.get("list");
		if(list!=null&&list.size()>0){
			Map map2 = (Map) list.get(0);
			String login_password = (String)map2.get("login_password");
			if(oldpassword.equals(DESCode.responseXml(login_password))){
				Map<String, String> map1 = new HashMap<String, String>();
				map1.put("password", DESCode.requestXml(newpassword));
				map1.put("id", ""+id);
				jvo.setInputMap(map1);
				// The same updateRetrievePassword operation serves recovery and this change. jvo
				// is reused with its input map replaced by the encoded password and id.
				EventResponse responseEvent = serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updateRetrievePassword.ordinal()]);
				jvo =(GallavioVO) responseEvent.getBusinessData();
				messageCallBack.setStatus("200");
				messageCallBack.setMessage("修改成功！");
				// After success the session is invalidated, so the member must log in again. The
				// JSON then points the page to index.shtml.
				request.getSession().invalidate();
				messageCallBack.setUrl("index.shtml");
			}else{
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("旧密码错误！");
			}
		}else{
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("用户不存在！");
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		// 打印ajax回传的结果
		writeAjaxResult(jsonData, response);
		return null;

	}
	
	/**
	 * Updates a merchant's registration data, namely name, card and licence numbers and their
	 * validity dates. It can also store two uploaded images in the merchant's own directory. It
	 * forwards to /dic.do?method=getUsersInfo whatever the outcome, so failures show only in the
	 * log.
	 */
	public ActionForward changermerchantsinfo(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer mid=(Integer) request.getSession().getAttribute("userid");
		if(mid==null||mid<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		GallavioVO jvo = new GallavioVO();
		try {
			// The guard above lets mid 0 through. This second test skips the update for 0, so such
			// a session just gets the forward.
			if (mid != null && mid > 0) {
				String type = dvf.getString("type");
				String ph = "/data/resources/image/union/";
				String path = ph + "merchants/" + mid;
				Map<String, String> map = new HashMap<String, String>();
				map.put("type", type);
				// type selects the branch. Both branches collect the same form fields, and type
				// itself is also placed in the map. Any other value still calls the service, with
				// only type in the map. A null type throws, is printed, and the forward still
				// follows.
				if (type.equals("1")) {
					String id = dvf.getString("id");
					String name = dvf.getString("username");
					String card = dvf.getString("card");
					String license = dvf.getString("license");
					String begin1 = dvf.getString("begin1");
					String end1 = dvf.getString("end1");
					String begin2 = dvf.getString("begin2");
					String end2 = dvf.getString("end2");
					map.put("id", id);
					map.put("mid", "" + mid);
					map.put("name", name);
					map.put("card", card);
					map.put("license", license);
					map.put("cardbegindate", begin1);
					map.put("cardenddate", end1);
					map.put("licebegindate", begin2);
					map.put("liceendindate", end2);
					File file = new File(path);
					FormFile cardfielis = (FormFile) dvf.get("pic");
					FormFile licensefile = (FormFile) dvf.get("picpath2");
					// In this branch the directory is created before either image is checked, so
					// it exists even when no image is sent.
					if (!file.exists()) {
						file.mkdirs();
					}
					// An image is written only when it has content and its name passes IMAGE_NAME.
					// Otherwise the cardfielis key stays out of the map and the stored image is
					// left as it was on the back end.
					if (cardfielis.getFileSize() > 0 && cardfielis.getFileName().matches(IMAGE_NAME)) {
						String names = cardfielis.getFileName();
						// The stored name is a fresh Uuid plus the last four characters of the
						// upload name. id.png keeps .png, while id.jpeg keeps only jpeg, without
						// the dot.
						String appname = (Uuid.create().toString())+names.substring(names.length() - 4);
						map.put("cardfielis", "merchants/" + mid + "/" + appname);
						FileOutputStream out = new FileOutputStream(path + "/" + appname);
						out.write(cardfielis.getFileData());
						out.flush();
						out.close();
					}
					if (licensefile.getFileSize() > 0 && licensefile.getFileName().matches(IMAGE_NAME)) {
						String names = licensefile.getFileName();
						String appname = (Uuid.create().toString())+names.substring(names.length() - 4);
						map.put("licensefile", "merchants/" + mid + "/"+ appname);
						FileOutputStream out = new FileOutputStream(path + "/" + appname);
						out.write(licensefile.getFileData());
						out.flush();
						out.close();
					}
				} else if (type.equals("2")) {
					String id = dvf.getString("id");
					String name = dvf.getString("username");
					String card = dvf.getString("card");
					String license = dvf.getString("license");
					String begin1 = dvf.getString("begin1");
					String end1 = dvf.getString("end1");
					String begin2 = dvf.getString("begin2");
					String end2 = dvf.getString("end2");
					map.put("id", id);
					map.put("mid", "" + mid);
					map.put("name", name);
					map.put("card", card);
					map.put("license", license);
					map.put("cardbegindate", begin1);
					map.put("cardenddate", end1);
					map.put("licebegindate", begin2);
					map.put("liceendindate", end2);
					File file = new File(path);
					FormFile cardfielis = (FormFile) dvf.get("pic");
					FormFile licensefile = (FormFile) dvf.get("picpath2");
					// In this branch the directory is created only inside the card-image check,
					// not before the licence image.
					if (cardfielis.getFileSize() > 0 && cardfielis.getFileName().matches(IMAGE_NAME)) {
						if (!file.exists()) {
							file.mkdirs();
						}
						String names = cardfielis.getFileName();
						String appname = (Uuid.create().toString())+names.substring(names.length() - 4);
						map.put("cardfielis", "merchants/" + mid + "/" + appname);
						FileOutputStream out = new FileOutputStream(path + "/" + appname);
						out.write(cardfielis.getFileData());
						out.flush();
						out.close();
					}
					if (licensefile.getFileSize() > 0 && licensefile.getFileName().matches(IMAGE_NAME)) {
						String names = licensefile.getFileName();
						String appname = (Uuid.create().toString())+names.substring(names.length() - 4);
						map.put("licensefile", "merchants/" + mid + "/"+ appname);
						FileOutputStream out = new FileOutputStream(path + "/" + appname);
						out.write(licensefile.getFileData());
						out.flush();
						out.close();
					}
				}
				jvo.setInputMap(map);
				// checkError follows the call. Any exception, including file errors from the
				// writes above, is printed and swallowed, and the user gets the same forward.
				EventResponse responseEvent = serviceProxy.doService(jvo,serviceId, methodNames[Method_Index.updateChangerMerchantsRegInfo.ordinal()]);
				jvo = (GallavioVO) responseEvent.getBusinessData();
				checkError(responseEvent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		ActionForward forward = new ActionForward("/dic.do?method=getUsersInfo"); 
	    forward.setRedirect(false); 
	    return forward; 

	}
	/**
	 * Shows the add-goods page through the to_add_goods forward, but only to a session with a
	 * usable userid.
	 */
	public ActionForward toMerchantsAddGoods(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer mid=(Integer) request.getSession().getAttribute("userid");
		if(mid==null||mid<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		return mapping.findForward("to_add_goods");

	}
	/**
	 * Saves a new commodity. It first needs the merchant's terminal record from
	 * getincomedetailpos, because that row's originaldiscount sets the points values. Without such
	 * a row the reply says no terminal is bound and nothing is saved.
	 */
	public ActionForward commodity_add_request(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		MessageCallBack messageCallBack = new MessageCallBack();
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		try {
			GallavioVO jvo = new GallavioVO();
			Map<String, String> map = new HashMap<String, String>();
			GallavioVO jvo1 = new GallavioVO();
			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("mid", ""+id);
			jvo1.setInputMap(map1);
			EventResponse responseEvent1 =serviceProxy.doService(jvo1, serviceId, methodNames[Method_Index.getincomedetailpos.ordinal()]);
			Map possmap = (Map)responseEvent1.getBusinessData();
			List posslist = (List) possmap.get("list");
			if(posslist!=null&&posslist.size()>0){
				Map posmap = (Map) posslist.get(0);
				// originaldiscount is a string rate from the terminal row and is parsed below. A
				// null or non-numeric value throws inside the try and yields the system-error
				// reply.
				String originaldiscount=(String) posmap.get("originaldiscount");
				String name = dvf.getString("name");
				String pice = dvf.getString("pice");
				// pay_maney, freight, type, flag and the image paths come from raw request
				// parameters, while the other fields come from the validated form.
				String pay_maney = request.getParameter("pay_maney");
				String brand = dvf.getString("brand");
				String editorValue = dvf.getString("editorValue");
				System.out.println("百度=========="+editorValue);
				System.out.println(StringXmlUtil.MatchingHtml(url, editorValue));
				String scope = dvf.getString("scope");
				String account = dvf.getString("account");
				String advertising = dvf.getString("advertising");
				String tid = dvf.getString("tid");
				String freight = request.getParameter("freight");
				String type = request.getParameter("type");
				String flag = request.getParameter("flag");
				String scopeimg = request.getParameter("scopeimg");
				String picpath = request.getParameter("picpath");
				String picpath2 = request.getParameter("picpath2");
				String picpath3 = request.getParameter("picpath3");
				String picpath4 = request.getParameter("picpath4");
				String advertisingimg = request.getParameter("advertisingimg");
				map.put("freight", freight);
				map.put("flag", flag);
				map.put("mid", "" + id);
				map.put("name", name);
				map.put("pice", pice);
				map.put("brand", brand);
				map.put("scope", scope);
				map.put("account", account);
				map.put("note", StringXmlUtil.MatchingHtml(url, editorValue));
				map.put("tid", tid);
				// integral is price times rate: pice 100 with originaldiscount 0.2 gives 20.0
				// before formatDouble2 formats it. A non-numeric pice throws into the catch.
				String integral = StringUtil.formatDouble2(Double.parseDouble(originaldiscount)*Double.parseDouble(pice));
				String pay_maney1 = StringUtil.formatDouble(pay_maney);
				// payInteger applies the rate to the part of the price not covered by pay_maney.
				// With pice 100, pay_maney 40 and rate 0.2 it is (100 − 40) × 0.2 = 12.0 before
				// formatting. pay_maney is first normalised by formatDouble, and that text is both
				// parsed here and stored.
				String payInteger = StringUtil.formatDouble2((Double.parseDouble(pice)-Double.parseDouble(pay_maney1))*Double.parseDouble(originaldiscount));
				System.out.println(payInteger);
				map.put("pay_maney",pay_maney1);
				map.put("pay_integer",payInteger);
				map.put("integral", integral);
				map.put("scopeimg", scopeimg);
				map.put("picpath", picpath);
				map.put("picpath2", picpath2);
				map.put("picpath3", picpath3);
				map.put("picpath4", picpath4);
				map.put("consumptiondiscount",originaldiscount);
				map.put("advertising", advertising);
				map.put("advertisingimg", advertisingimg);
				map.put("type", type);
				jvo.setInputMap(map);
				EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.saveMerchantscommodity_add.ordinal()]);
				jvo =(GallavioVO) responseEvent.getBusinessData();
				// checkError runs after the save. When it throws, the catch replaces the pending
				// success reply with the system-error message.
				checkError(responseEvent);
				messageCallBack.setStatus("200");
				messageCallBack.setMessage("添加成功！");
			}else{
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("该商户还未绑定POSS机");
			}

		} catch (Exception e) {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("系统异常！");
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		// 打印ajax回传的结果
		writeAjaxResult(jsonData, response);
		return null;

	}
	
	/**
	 * Lists the merchant's goods with status 0 and forwards to product_list with a PageSupport.
	 * name1 is removed first, so the name search productName_downlist_request no longer falls back
	 * to an earlier term.
	 */
	public ActionForward product_uplist_request(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		request.getSession().removeAttribute("name1");
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		map1.put("status","0");
		jvo.setInputMap(map1);
		// getGoodsUpList serves the four list pages, and only the status sent differs. It is 0
		// here, 2 for product_audit, 3 for product_notby and 1 for product_cancel.
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getGoodsUpList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		List list2 = (List) map.get("list2");
		System.out.println("list2=="+list2);
		Map map2 = new HashMap();
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");
		cal.set(Calendar.DATE, 1);
		cal.roll(Calendar.DATE, -1);
		Date endTime = cal.getTime();
		String endTime1 = datef.format(endTime);
		cal.set(Calendar.DATE, 1);
		Date beginTime = cal.getTime();
		String beginTime1 = datef.format(beginTime);
		for (int i = 0; i < list2.size(); i++) {
			map2.put(((Map) list2.get(i)).get("CONVERT(getdate,CHAR(10))"),((Map) list2.get(i)).get("sum(number)"));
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
		// Paging input: numPerPage defaults to 10 and page to 1 when empty, and a non-numeric
		// value throws NumberFormatException out of the handler. The whole list goes into
		// PageSupport with its size as the total, so list must not be null. The same block recurs
		// in every list handler below.
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list);
		pageSupport.setTotalRecordCount(list.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		return mapping.findForward("product_list");

	}
	
	/**
	 * Builds a per-day chart series for the current month from the list2 rows of getGoodsUpList
	 * with status 0. It forwards to product_count with the series in the request attribute qxt.
	 */
	public ActionForward product_count_request(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);   
		System.out.println("count");
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		map1.put("status","0");
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getGoodsUpList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		List list2 = (List) map.get("list2");
		System.out.println("list2=="+list2);
		Map map2 = new HashMap();
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");
		// Calendar.roll moves the day within the month without changing the month. Setting day 1
		// and rolling back one day lands on the last day of the current month, and setting day 1
		// again gives the first day.
		cal.set(Calendar.DATE, 1);
		cal.roll(Calendar.DATE, -1);
		Date endTime = cal.getTime();
		String endTime1 = datef.format(endTime);
		cal.set(Calendar.DATE, 1);
		Date beginTime = cal.getTime();
		String beginTime1 = datef.format(beginTime);
		// Rows are keyed by the value under CONVERT(getdate,CHAR(10)). A day gets a value below
		// only when that key equals the day's yyyy-MM-dd text; otherwise it gets 0.
		for (int i = 0; i < list2.size(); i++) {
			map2.put(((Map) list2.get(i)).get("CONVERT(getdate,CHAR(10))"),((Map) list2.get(i)).get("sum(number)"));
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar start = Calendar.getInstance();
		Calendar end = Calendar.getInstance();
		
		try {
			// Formatting and parsing back drops the time of day, so start and end are both at
			// midnight and the loop steps whole days.
			start.setTime(format.parse(beginTime1));
			end.setTime(format.parse(endTime1));
			// end is moved one day past the last day, so start.before(end) still includes the last
			// day itself.
			end.add(Calendar.DATE, 1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// i numbers the days from 1, so the series x values are day-of-month positions.
		int i=1;
		String qxt = "[";
		String content="";
		// Each day adds a fragment such as [3,7] followed by a comma. For a month whose first two
		// days had 0 and 5, qxt grows as [ then [1,0], then [2,5], and so on.
		while (start.before(end)) {
			if (map2.get(format.format(start.getTime()))!=null) {
				content="["+i+","+map2.get(format.format(start.getTime()))+"],";
				
			}else{
				content="["+i+",0],";
			}
			qxt+=content;
			i=i+1;
			start.add(Calendar.DATE, 1);
		}
		// The last comma is cut and ]; appended, so [[1,0],[2,5], becomes [[1,0],[2,5]]; as page
		// script text. The loop runs at least 28 times, so there is always a comma to cut.
		qxt=qxt.substring(0,qxt.lastIndexOf(","));
		qxt+="];";
		request.setAttribute("qxt", qxt);
		System.out.println("qxt=="+qxt);
		return mapping.findForward("product_count");

	}
	
	/**
	 * Same paging pattern as product_uplist_request, for status 2, forwarding to product_audit.
	 * pname is removed even before the login check, so productName_Pendingauditlist_request starts
	 * without an old term.
	 */
	public ActionForward product_Pendingauditlist_request(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		request.getSession().removeAttribute("pname");
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		map1.put("status","2");
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getGoodsUpList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list);
		pageSupport.setTotalRecordCount(list.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		return mapping.findForward("product_audit");

	}
	
	/**
	 * Status 3 list for product_notby. It first clears wname, the key
	 * productName_Notthroughlist_request falls back to.
	 */
	public ActionForward product_Notthroughlist_request(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		request.getSession().removeAttribute("wname");
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		map1.put("status","3");
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getGoodsUpList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list);
		pageSupport.setTotalRecordCount(list.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		return mapping.findForward("product_notby");

	}
	
	
	
	/**
	 * Status 1 list for product_cancel. It first clears xname, the fallback key of
	 * productName_uplist_request.
	 */
	public ActionForward product_downlist_request(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
	
		request.getSession().removeAttribute("xname");
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		map1.put("status","1");
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getGoodsUpList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		pageSupport.setTotalRecordCount(list.size());
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list);
		pageSupport.setTotalRecordCount(list.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		return mapping.findForward("product_cancel");

	}
	
	/**
	 * Name search over status 0 goods through getGoodsUpNameList, forwarding to product_list. The
	 * term comes from the name1 parameter or, when that is absent, from the session. It is written
	 * back to the session so page links without the parameter repeat the same search.
	 */
	public ActionForward productName_downlist_request(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		String name = request.getParameter("name1");
		// When neither the parameter nor the session holds name1, toString on null throws out of
		// the handler. Because product_uplist_request removes that key, the search must be
		// submitted with name1 at least once after visiting that list.
		if(name==null){
			name = request.getSession().getAttribute("name1").toString();
		}
		request.getSession().setAttribute("name1", name);
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		map1.put("status","0");
		map1.put("name", name);
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getGoodsUpNameList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list);
		pageSupport.setTotalRecordCount(list.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		return mapping.findForward("product_list");

	}
	
	/**
	 * Name search for status 1 goods on the product_cancel page. xname serves as both parameter
	 * and session key, with the same fallback rule as name1.
	 */
	public ActionForward productName_uplist_request(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		String name = request.getParameter("xname");
		if(name==null){
			name = request.getSession().getAttribute("xname").toString();
		}
		request.getSession().setAttribute("xname", name);
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		map1.put("status","1");
		map1.put("name", name);
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getGoodsUpNameList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list);
		pageSupport.setTotalRecordCount(list.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		return mapping.findForward("product_cancel");

	}
	
	/**
	 * Name search for status 2 goods on product_audit, remembering the term under pname.
	 */
	public ActionForward productName_Pendingauditlist_request(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		String name = request.getParameter("pname");
		if(name==null){
			name = request.getSession().getAttribute("pname").toString();
		}
		request.getSession().setAttribute("pname", name);
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		map1.put("status","2");
		map1.put("name", name);
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getGoodsUpNameList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list);
		pageSupport.setTotalRecordCount(list.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		return mapping.findForward("product_audit");

	}
	/**
	 * Name search for status 3 goods on product_notby, remembering the term under wname.
	 */
	public ActionForward productName_Notthroughlist_request(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		String name = request.getParameter("wname");
		if(name==null){
			name=request.getSession().getAttribute("wname").toString();
		}
		request.getSession().setAttribute("wname", name);
		
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		map1.put("status","3");
		map1.put("name", name);
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getGoodsUpNameList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list);
		pageSupport.setTotalRecordCount(list.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		return mapping.findForward("product_notby");

	}
	

	/**
	 * Marks a commodity deleted through updateDelCommodity, sending the form id and the session
	 * mid. A checkError failure or any other exception gives the delete-failed JSON.
	 */
	public ActionForward delManagement(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer mid=(Integer) request.getSession().getAttribute("userid");
		if(mid==null||mid<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		MessageCallBack messageCallBack = new MessageCallBack();
		String id = dvf.getString("id");
		try {
			
			if (id==null&&id=="") {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("删除失败！");	
			} else {
				GallavioVO jvo = new GallavioVO();
				Map<String, String> map = new HashMap<String, String>();
				map.put("id", ""+id);
				map.put("mid", ""+mid);
				jvo.setInputMap(map);
				EventResponse responseEvent = serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updateDelCommodity.ordinal()]);
				jvo =(GallavioVO) responseEvent.getBusinessData();
				checkError(responseEvent);
				messageCallBack.setStatus("200");
				messageCallBack.setMessage("删除成功！");	
			}
		} catch (Exception e) {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("删除失败！");	
			e.printStackTrace();
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		// 打印ajax回传的结果
		writeAjaxResult(jsonData, response);
		return null;

	}
	
	/**
	 * Loads one commodity by id for the getUpdateManagement edit page. Only the id is sent,
	 * without the session mid, and the raw list goes to the page.
	 */
	public ActionForward getUpdateManagement(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer mid=(Integer) request.getSession().getAttribute("userid");
		if(mid==null||mid<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		String id = dvf.getString("id");
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("id", id);
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getGoodsIdUpList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		request.setAttribute("list", list);
		return mapping.findForward("getUpdateManagement");
	}
	
	/**
	 * Edits an existing commodity, taking gid from the id parameter. It uses the same rate
	 * calculations as commodity_add_request and then points the page to the pending-audit list.
	 * There is no try here, so a parse or service failure propagates out of the handler. When the
	 * merchant has no terminal record, the reply is written with no status or message set.
	 */
	public ActionForward commodity_Update_Pendingaudit(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		MessageCallBack messageCallBack = new MessageCallBack();
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map = new HashMap<String, String>();
		GallavioVO jvo1 = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid", ""+id);
		jvo1.setInputMap(map1);
		EventResponse responseEvent1 =serviceProxy.doService(jvo1, serviceId, methodNames[Method_Index.getincomedetailpos.ordinal()]);
		Map possmap = (Map)responseEvent1.getBusinessData();
		List posslist = (List) possmap.get("list");
		if(posslist!=null&&posslist.size()>0){
			Map posmap = (Map) posslist.get(0);
			String originaldiscount=(String) posmap.get("originaldiscount");
			String gid = request.getParameter("id");
			String name = dvf.getString("name");
			String pice = dvf.getString("pice");
			String brand = dvf.getString("brand");
			String editorValue = dvf.getString("editorValue");
			String scope = dvf.getString("scope");
			String account = dvf.getString("account");
			String advertising = dvf.getString("advertising");
			String tid = dvf.getString("tid");
			String type = request.getParameter("type");
			String flag = request.getParameter("flag");
			String freight = request.getParameter("freight");
			String scopeimg = request.getParameter("scopeimg");
			String picpath = request.getParameter("picpath");
			String picpath2 = request.getParameter("picpath2");
			String picpath3 = request.getParameter("picpath3");
			String picpath4 = request.getParameter("picpath4");
			String advertisingimg = request.getParameter("advertisingimg");
			String pay_maney = request.getParameter("pay_maney");
			map.put("flag", flag);
			map.put("freight", freight);
			map.put("gid", gid);
			map.put("mid", "" + id);
			map.put("name", name);
			map.put("pice", pice);
			map.put("brand", brand);
			map.put("scope", scope);
			map.put("account", account);
			map.put("note", StringXmlUtil.MatchingHtml(url, editorValue));
			map.put("tid", tid);
			
			// Same formulas as on the add path. pice 80 with rate 0.1 gives integral 8.0, and with
			// pay_maney 30 payInteger is (80 − 30) × 0.1 = 5.0 before formatting.
			String integral = StringUtil.formatDouble2(Double.parseDouble(originaldiscount)*Double.parseDouble(pice));
			String pay_maney1 = StringUtil.formatDouble(pay_maney);
			String payInteger = StringUtil.formatDouble2((Double.parseDouble(pice)-Double.parseDouble(pay_maney1))*Double.parseDouble(originaldiscount));
			System.out.println(payInteger);
			map.put("pay_maney",pay_maney1);
			map.put("pay_integer",payInteger);
			
			map.put("integral", integral);
			map.put("scopeimg", scopeimg);
			map.put("picpath", picpath);
			map.put("picpath2", picpath2);
			map.put("picpath3", picpath3);
			map.put("picpath4", picpath4);
			map.put("consumptiondiscount",originaldiscount);
			map.put("advertising", advertising);
			map.put("advertisingimg", advertisingimg);
			map.put("type", type);
			jvo.setInputMap(map);
			// The service result is not read, so the success reply goes out whenever the call
			// returns normally.
			serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updateCommodity.ordinal()]);
			messageCallBack.setStatus("200");
			messageCallBack.setUrl("product_Pendingauditlist_request.shtml");
			messageCallBack.setMessage("修改成功！");
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		// 打印ajax回传的结果
		writeAjaxResult(jsonData, response);
		return null;

	}
	
	
	/**
	 * Previews a withdrawal. It returns JSON with the fee (number), the balance left after the fee
	 * (sum), the balance used (total) and the echoed type, and changes nothing.
	 */
	public ActionForward checkMoney(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer mid=(Integer) request.getSession().getAttribute("userid");
		if(mid==null||mid<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map = new HashMap<String, String>();
		map.put("mid", "" + mid);
		String type = dvf.getString("type");
		String integ=null;
		String sum=null;
		String takemoney = dvf.getString("takemoney");
		String money = "0";
		String integral = "0";
		String total=null;
		jvo.setInputMap(map);
		// get_info supplies integral and money as strings, and when list is empty both stay at 0.
		// list itself must not be null, since size() is called on it.
		EventResponse responseEvent = serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.get_info.ordinal()]);
		Map mp = (Map) responseEvent.getBusinessData();
		List list = (List) mp.get("list");
		if(list.size()>0){
			Map hh = (Map) list.get(0);
			integral = (String) hh.get("integral");
			money = (String) hh.get("money");
		}
		// '1' + "".trim() is a char plus an empty string, which evaluates to the string 1. So this
		// branch handles type 1 and works on integral, and any other type works on money.
		if(type.equals('1'+"".trim())){
			Double money1 = Double.parseDouble(takemoney);
			Double inte = Double.parseDouble(integral);
			// Example, type 1 with integral 100 and takemoney 1000: the fee is 1000 × 0.005 = 5.0,
			// sum is 95.0 and total is 100.
			Double s = inte-money1*PAY_DISCOUNT;
			Double ss = money1*PAY_DISCOUNT;
			sum = s.toString();
			integ = ss.toString();
			total = integral;
		}else{
			// Cash case: money 2000 and takemoney 1000 give number 5.0 and sum 1995.0. Only the
			// fee is subtracted, not the amount itself.
			Double mo = Double.parseDouble(money);
			Double money1 = Double.parseDouble(takemoney);
			Double ss = money1*PAY_DISCOUNT;
			integ = ss.toString();
			Double s = mo - money1*PAY_DISCOUNT;
			sum = s.toString();
			total = money;
		}
		
		Map<String,String> hh = new HashMap<String,String>();
		hh.put("type", type);
		hh.put("number", integ);
		hh.put("sum", sum);
		hh.put("total", total);
		JSONObject jsonData = JSONObject.fromObject(hh);
		writeAjaxResult(jsonData, response);
		return null;

	}
		
	/**
	 * Sends the shelf update for the form id and session mid. It then forwards internally to
	 * /tjix.do?method=product_uplist_request so the page shows the refreshed status 0 list.
	 * Failures are printed and the same forward follows.
	 */
	public ActionForward updateshelvesCommodity(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);   
		Integer mid=(Integer) request.getSession().getAttribute("userid");
		if(mid==null||mid<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		String id = dvf.getString("id");
		try {
			GallavioVO jvo = new GallavioVO();
			Map<String, String> map = new HashMap<String, String>();
			map.put("id", id);
			map.put("mid", "" + mid);
			jvo.setInputMap(map);
			serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updateshelvesCommodity.ordinal()]);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		ActionForward forward = new ActionForward("/tjix.do?method=product_uplist_request"); 
	    forward.setRedirect(false); 
	    return forward; 

	}
	
	
	/**
	 * Prepares the withdrawal page. It sets money from the first getsettlementList row, integral
	 * and aid from the first getIntegral row, the fee rate as discount, and the full settlement
	 * list.
	 */
	public ActionForward getsettlementList(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer mid=(Integer) request.getSession().getAttribute("userid");
		if(mid==null||mid<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+mid);
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getsettlementList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		if(list!=null&&list.size()>0){
			Map map2 = (Map) list.get(0);
			String money=(String) map2.get("money");
			request.setAttribute("money", money);
		}

		// The same jvo, holding only mid, is reused for getIntegral. templist.get(0) needs at
		// least one row, so an empty or missing list throws out of the handler.
		EventResponse responseEvent1 =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getIntegral.ordinal()]);
		Map temp = (Map)responseEvent1.getBusinessData();
		List templist = (List) temp.get("list");
		Map map3 = (Map)templist.get(0);
		String	integral=(String) map3.get("integral");
		request.setAttribute("integral", integral);
		request.setAttribute("aid", map3.get("aid"));
		request.setAttribute("discount", PAY_DISCOUNT);
		request.setAttribute("list", list);

		return mapping.findForward("getsettlementList");

	}
	
	/**
	 * Checks a mobile number in the withdrawal flow. It searches members by that mobile, and on an
	 * exact match stores the number in session attribute mob. An empty search result leaves the
	 * reply with no status or message set.
	 */
	public ActionForward checkPhoneBill(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer mid=(Integer) request.getSession().getAttribute("userid");
		if(mid==null||mid<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		MessageCallBack messageCallBack = new MessageCallBack();
		String mobile = dvf.getString("mobile");
		try {
			if (StringUtil.isNotEmpty(mobile)) {
				GallavioVO jvo = new GallavioVO();
				Map<String, String> map = new HashMap<String, String>();
				map.put("mobile", mobile);
				jvo.setInputMap(map);
				EventResponse	responseEvent1=serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getRetrievePassWordUserList.ordinal()]);
				Map map1 = (Map) responseEvent1.getBusinessData();
				List list = (List) map1.get("list");
				if(list.size()>0){
					Map map2 = (Map) list.get(0);
					String phone = (String) map2.get("mobile");
					if(phone.equals(mobile)){
						messageCallBack.setStatus("200");
						messageCallBack.setMessage("手机号正确");
						request.getSession().setAttribute("mob", phone);
					}else{
						messageCallBack.setStatus("403");
						messageCallBack.setMessage("手机号和当前账户不匹配");
					}
				}
			} else {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("手机号和当前账户不匹配");
			}
		} catch (Exception e) {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("系统异常,请联系客服！");
			e.printStackTrace();
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		
		writeAjaxResult(jsonData, response);
		return null;

	}
	
	/**
	 * Checks the submitted code against the session code and answers 200 or 403 without storing
	 * anything. updateSettlement and drawIntegral repeat the same comparison themselves. With no
	 * code in session, cod.equals throws and the catch returns the system-problem reply.
	 */
	public ActionForward checkbillredtwo(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer mid=(Integer) request.getSession().getAttribute("userid");
		if(mid==null||mid<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		String code = dvf.getString("code");
		String cod= (String) request.getSession().getAttribute("code");
		MessageCallBack messageCallBack = new MessageCallBack();
		try {
			if (StringUtil.isNotEmpty(code)) {
				if(cod.equals(code)){
					messageCallBack.setStatus("200");
					messageCallBack.setMessage("验证码正确！");
					
				}else{
					messageCallBack.setStatus("403");
					messageCallBack.setMessage("验证码错误！");
				}
			} else {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("无效的验证码！");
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
	 * Submits a cash withdrawal request. Once the session code matches, type 0 pays the fee from
	 * points and other types take it from the payout. The request then passes a lock check, a 500
	 * minimum, the payment password and a balance check. Only then is updateSettlement called,
	 * plus updateMerchantsIntegral for type 0.
	 */
	public ActionForward updateSettlement(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer mid=(Integer) request.getSession().getAttribute("userid");
		if(mid==null||mid<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		MessageCallBack messageCallBack = new MessageCallBack();
		String id = dvf.getString("id");

		String takemoney = request.getParameter("takemoney");
		String password = request.getParameter("password");
		String card = request.getParameter("card");
		String realname = request.getParameter("realname");
		String bankno = request.getParameter("bankno");
		String code = request.getParameter("code");
		String cod = (String) request.getSession().getAttribute("code");
		String getmoney="0";
		// The fee is takemoney × PAY_DISCOUNT, 2.5 for 500. It is parsed before the try, so a
		// missing or non-numeric takemoney throws out of the handler instead of returning JSON.
		Double discontmoney = (Double.parseDouble(takemoney))*PAY_DISCOUNT;
		try {
			if(cod!=null&&cod.equals(code)){
			
			if (id==null&&id=="") {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("系统异常,请联系客服");	
			} else {
				GallavioVO jvo = new GallavioVO();
				GallavioVO jvo2 = new GallavioVO();
				Map<String, String> map = new HashMap<String, String>();
				// type comes from a raw parameter. A missing value throws inside the try and
				// produces the status 500 reply.
				String type = request.getParameter("type");
				if(type.equals("0")){
					GallavioVO jvo1 = new GallavioVO();
					Map<String, String> map1 = new HashMap<String, String>();
					map1.put("mid", "" + mid);
					jvo1.setInputMap(map1);
					EventResponse responseEvent1=serviceProxy.doService(jvo1, serviceId, methodNames[Method_Index.getIntegral.ordinal()]);
					Map integralmap = (Map) responseEvent1.getBusinessData();
					List integrallist = (List) integralmap.get("list");
					// get(0) needs a points record for the merchant; an empty list throws into the
					// catch. aid identifies that record for the later deduction.
					Map map2 = (Map) integrallist.get(0);
					Long integralid = (Long) map2.get("aid");
					String integral="0";
					String dd = (String) map2.get("integral");
					String dd1 = (String) map2.get("add_integral");
					Date add_date = (Date) map2.get("add_date");
					Date date = new Date();
					SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
					// Available points: when the dateDiff value between add_date's day and today
					// is above 1, the whole integral counts. Otherwise the latest add_integral is
					// held back, so integral 50 with add_integral 20 leaves 30 available.
					long newdiff = DateTimeUtil.dateDiff(f.format(add_date),f.format(date), "yyyy-MM-dd");
					if(newdiff>1){
						integral=dd;
					}else{
						Double d = Double.parseDouble(dd);
						Double d1 = Double.parseDouble(dd1);
						Double d2 = d -d1;
						integral = ""+d2;
					}
					Double integer = Double.parseDouble(integral);
					// The fee must fit in the available points, and the negated test also rejects
					// a NaN result. On failure the reply is written and the handler returns at
					// once, before any settlement call.
					if(!(discontmoney<=integer)){
						messageCallBack.setStatus("403");
						messageCallBack.setMessage("您的积分不足！");
						JSONObject jsonData = JSONObject.fromObject(messageCallBack);
						// 打印ajax回传的结果
						writeAjaxResult(jsonData, response);
						return null;
					}
					// This map is prepared for updateMerchantsIntegral but is sent only after
					// every later check passes. It carries the fee as integral and the points
					// record id aid as id.
					Map<String,String>inputmap = new HashMap<String,String>();
					inputmap.put("mid", "" + mid);
					inputmap.put("integral", ""+discontmoney);
					inputmap.put("id", ""+integralid);
					jvo2.setInputMap(inputmap);
					// For type 0 the full takemoney is paid out, with status 0, because the fee
					// comes from points.
					map.put("fetchmoney", "" + takemoney);
					map.put("status", "0");
					getmoney=takemoney;
				}else{
					// Other types take the fee from the payout: 1000 becomes 995.0 as fetchmoney,
					// with status 1. getmoney keeps that figure for the balance check.
					Double resultmoney = (Double.parseDouble(takemoney))*(1-PAY_DISCOUNT);
					map.put("fetchmoney", "" + resultmoney);
					map.put("status", "1");
					getmoney=""+resultmoney;
				}
				map.put("id", "" + id);
				map.put("mid", "" + mid);
				map.put("card", card);
				map.put("realname", realname);
				map.put("bankno", bankno);
				map.put("type", "3");
				map.put("discountmoney", ""+discontmoney);
				jvo.setInputMap(map);
				// getsettlementList is called with the whole request map. Its first row supplies
				// the payment password, cash balance, identity, bank record id bid, failure count
				// countnum and that count's time counydate.
				EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getsettlementList.ordinal()]);
				Map map1 = (Map) responseEvent.getBusinessData();
				List list = (List) map1.get("list");
				if(list!=null&&list.size()>0){
					Map map2 = (Map) list.get(0);
					String pay_password = (String) map2.get("pay_password");
					String money = (String) map2.get("money");
					String identity = (String)map2.get("identity");
					map.put("identity", identity);
					Long bid = (Long) map2.get("bid");
					String countnum = (String) map2.get("countnum");
					int failCount=Integer.parseInt(countnum);
					java.util.Date counydate = (java.util.Date) map2.get("counydate");
					Date nowDate = new Date(); 
					// diffDays counts whole days since counydate and diffHours is the remaining
					// hours. Five hours after counydate, diffDays is 0, so a countnum of 4 keeps
					// the account locked; after 25 hours diffDays is 1 and the lock no longer
					// applies.
					long diff = nowDate.getTime() -counydate.getTime();
					long diffHours = diff / (60 * 60 * 1000) % 24;
					long diffDays = diff / (24 * 60 * 60 * 1000);
					if(diffDays<1&&diffHours<24&&failCount>3){
						messageCallBack.setStatus("403");
						messageCallBack.setMessage("您今日的密码输入三次错误已锁定，24小时解封");
					}else if(Double.parseDouble(takemoney)>=500){	
						int num = 0;
						// The stored pay_password is decoded with DESCode.responseXml and compared
						// in plain form. A null password parameter throws and gives the 500 reply.
						if (password.equals(DESCode.responseXml(pay_password))) {
							double moneys = Double.parseDouble(money);
							double takemoneys = Double.parseDouble(getmoney);
							// The cash balance must be positive and strictly above getmoney. money
							// 1000 with a payout of 995.0 passes, while money 995 does not; for
							// type 0, getmoney is the whole takemoney.
							if (moneys>0 && moneys>takemoneys) {
								jvo.setInputMap(map);
								serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updateSettlement.ordinal()]);
								// Points are deducted only after the settlement call has returned,
								// and only for type 0.
								if(type.equals("0")){
									serviceProxy.doService(jvo2, serviceId, methodNames[Method_Index.updateMerchantsIntegral.ordinal()]);
								}
								messageCallBack.setStatus("200");
								messageCallBack.setMessage("提现申请成功，我们会在尽快处理！");
						        messageCallBack.setUrl("bill_members.shtml");
							} else {
								messageCallBack.setStatus("400");
								messageCallBack.setMessage("账户余额不足，无法提现！");
							}
						} else {
							// A wrong password sends the request map to updatebanks with bid and a
							// count of 1 added. countnum, read above, is not changed by this
							// handler.
							messageCallBack.setStatus("403");
							num=num+1;
							map.put("bid", ""+bid);
							map.put("count", ""+num);
							jvo.setInputMap(map);
							serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updatebanks.ordinal()]);
							messageCallBack.setMessage("提现count密码错误");
						}
					}else{
						messageCallBack.setStatus("403");	
						messageCallBack.setMessage("单笔提现金额不低于500元");
					}	
				}else{
					messageCallBack.setStatus("403");	
					messageCallBack.setMessage("系统异常,请联系客服");	
				}
			}
			}else{
				messageCallBack.setStatus("403");	
				messageCallBack.setMessage("验证码输入有误");	
			}
		} catch (Exception e) {
			messageCallBack.setStatus("500");	
			messageCallBack.setMessage("系统异常,请联系客服！");	
			e.printStackTrace();
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		// 打印ajax回传的结果
		writeAjaxResult(jsonData, response);
		return null;

	}
	

	/**
	 * Withdraws from points rather than cash. After the session code check it reads the points
	 * record, lock state and payment password from getIntegral. It calls update_record when the
	 * password matches and the available points exceed takemoney. There is no minimum amount, and
	 * discountintegral, takemoney × PAY_DISCOUNT, is only sent along.
	 */
	public ActionForward drawIntegral(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer mid=(Integer) request.getSession().getAttribute("userid");
		if(mid==null||mid<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		MessageCallBack messageCallBack = new MessageCallBack();
		String id = request.getParameter("aid");
		String takemoney = request.getParameter("takemoney");
		String password = request.getParameter("password");
		String card = request.getParameter("card");
		String realname = request.getParameter("realname");
		String bankno = request.getParameter("bankno");
		String code = request.getParameter("code");
		String cod = (String) request.getSession().getAttribute("code");
	
		try {
			// The code check comes first, so a wrong code ends the request before any lookup or
			// password attempt is recorded.
			if(cod!=null&&cod.equals(code)){
			if (id==null&&id=="") {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("系统异常,请联系客服");	
			} else {
				GallavioVO jvo = new GallavioVO();
				Map<String, String> map = new HashMap<String, String>();
				map.put("id", ""+id);
				map.put("mid", "" + mid);
				map.put("card", card);
				map.put("fetchmoney", takemoney);
				map.put("realname", realname);
				map.put("bankno", bankno);
				map.put("type", "3");
				// discountintegral example: takemoney 200 gives 1.0. A missing takemoney throws
				// inside the try and gives the 500 reply.
				Double discountintegral = (Double.parseDouble(takemoney))*PAY_DISCOUNT;
				map.put("discountintegral", ""+discountintegral);
				jvo.setInputMap(map);
				// getIntegral receives the full request map, including the submitted aid as id,
				// rather than mid alone.
				EventResponse	responseEvent1=serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getIntegral.ordinal()]);
				Map map1 = (Map) responseEvent1.getBusinessData();
				List list = (List) map1.get("list");
				if(list!=null&&list.size()>0){
					Map map2 = (Map) list.get(0);
					String pay_password = (String) map2.get("pay_password");
					String identity = (String)map2.get("identity");
					map.put("identity", identity);
					String money="0";
					String dd = (String) map2.get("integral");
					String dd1 = (String) map2.get("add_integral");
					Date add_date = (Date) map2.get("add_date");
					Date date = new Date();
					SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
					// Same availability rule as updateSettlement: integral 80 with add_integral 30
					// added within the dateDiff limit leaves 50 available.
					long newdiff = DateTimeUtil.dateDiff(f.format(add_date),f.format(date), "yyyy-MM-dd");
					if(newdiff>1){
						money=dd;
					}else{
						Double d = Double.parseDouble(dd);
						Double d1 = Double.parseDouble(dd1);
						Double d2 = d -d1;
						money = ""+d2;
					}
					Long bid = (Long) map2.get("bid");
					String countnum = (String) map2.get("countnum");
					int failCount=Integer.parseInt(countnum);
					java.util.Date counydate = (java.util.Date) map2.get("counydate");
					Date nowDate = new Date(); 
					long diff = nowDate.getTime() -counydate.getTime();
					long diffHours = diff / (60 * 60 * 1000) % 24;
					long diffDays = diff / (24 * 60 * 60 * 1000);
					System.out.print("两个时间相差：");  
					System.out.print(diffDays + " 天, ");  
					System.out.print(diffHours + " 小时, ");
					if(diffDays<1&&diffHours<24&&failCount>3){
						messageCallBack.setStatus("403");
						messageCallBack.setMessage("您今日的密码输入三次错误已锁定，24小时解封");
					}else{
					int num = 0;
					if (password.equals(DESCode.responseXml(pay_password))) {
						double moneys = Double.parseDouble(money);
						double takemoneys = Double.parseDouble(takemoney);
						// Available points must be positive and strictly above takemoney, so 300
						// available with takemoney 300 is refused.
						if (moneys>0 && moneys>takemoneys) {
							jvo.setInputMap(map);
							serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.update_record.ordinal()]);
							messageCallBack.setStatus("200");
							messageCallBack.setMessage("提现申请成功，我们会在尽快处理！");
					        messageCallBack.setUrl("check_integral.shtml");
						} else {
							messageCallBack.setStatus("400");
							messageCallBack.setMessage("账户余额不足，无法提现！");
						}
					} else {
						messageCallBack.setStatus("403");
						num=num+1;
						map.put("bid", ""+bid);
						map.put("count", ""+num);
						jvo.setInputMap(map);
						serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updatebanks.ordinal()]);
						messageCallBack.setMessage("提现count密码错误");
					}
					}
				}else{
					messageCallBack.setStatus("403");	
					messageCallBack.setMessage("系统异常,请联系客服");	
				}
			}
			}else{
				messageCallBack.setStatus("403");	
				messageCallBack.setMessage("验证码输入有误");	
			}
		} catch (Exception e) {
			messageCallBack.setStatus("500");	
			messageCallBack.setMessage("系统异常,请联系客服！");	
			e.printStackTrace();
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		// 打印ajax回传的结果
		writeAjaxResult(jsonData, response);
		return null;

	}

	/**
	 * Paged withdrawal history for the merchant, forwarded to gettakemoneyList.
	 */
	public ActionForward gettakemoneyList(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.gettakemoneyList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list);
		pageSupport.setTotalRecordCount(list.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		return mapping.findForward("gettakemoneyList");

	}
	
	/**
	 * 离线积分兑换的数据页面（Action）
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward check_Integral(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		
		
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		jvo.setInputMap(map1);
		// getIntegralList rows go both to list and, paged, to pageSupport. The forward is
		// gettakeintegralList rather than the cash history page.
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getIntegralList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		request.setAttribute("list",list);
		System.out.println(list);
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list);
		pageSupport.setTotalRecordCount(list.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		return mapping.findForward("gettakeintegralList");

	}
	
	
	
	/**
	 * Date-range variant of gettakemoneyList. date and enddate come from request parameters, are
	 * echoed as request attributes for the search form, and are shown on the same gettakemoneyList
	 * page.
	 */
	public ActionForward gettakemoneyTime(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);  
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		String date = request.getParameter("date");
		String enddate = request.getParameter("enddate");
		request.setAttribute("date", date);
		request.setAttribute("enddate", enddate);
		System.out.println(date);
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		map1.put("date", date);
		map1.put("enddate", enddate);
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.gettakemoneyTime.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list);
		pageSupport.setTotalRecordCount(list.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		return mapping.findForward("gettakemoneyList");

	}
	
	/**
	 * 收益信息 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward getincomedetailmoneyList(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		jvo.setInputMap(map1);
		// Income is looked up in two steps. The merchant's terminal row gives posnumber, then
		// getincomedetailmoneyList runs with only that posnumber. With no terminal row, list2
		// stays an empty ArrayList and the page shows no records.
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getincomedetailpos.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List)map.get("list");
		List list2 = new ArrayList();
		System.out.println("list="+list);
		if(list.size()>0){
			Map map2=(Map) list.get(0);
			String posnumber=(String) map2.get("posnumber");
			Map<String, String> map3 = new HashMap<String, String>();
			map3.put("posnumber",""+posnumber);
			jvo.setInputMap(map3);
			EventResponse responseEvent1 =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getincomedetailmoneyList.ordinal()]);
			Map map4 = (Map)responseEvent1.getBusinessData();
			list2 = (List) map4.get("list");
			System.out.println("list2="+list2);
		}
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list2);
		pageSupport.setTotalRecordCount(list2.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		return mapping.findForward("getincomedetailmoneyList");

	}
	
	/**
	 * Date-range income query keyed by mid, with date from the form and enddate from the request
	 * parameters, shown on the same page as the unfiltered list.
	 */
	public ActionForward getincomedetailmoneyTime(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		String date = dvf.getString("date");
		String enddate = request.getParameter("enddate");
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		map1.put("date", date);
		map1.put("enddate", enddate);
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getincomedetailmoneyTime.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list);
		pageSupport.setTotalRecordCount(list.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		return mapping.findForward("getincomedetailmoneyList");

	}
	
	/**
	 * 根据gid查询对应商品的买家地址信息
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward getUserAddressList(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)throws Exception{
		// Writes buyer addresses for the goods gid as a JSON array, scoped by the session mid.
		// When gid is missing or empty, or the call throws before list is replaced, an empty array
		// is written.
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		MessageCallBack messageCallBack = new MessageCallBack();
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		List list=new ArrayList();
		try {
			String gid = request.getParameter("gid");
			if(gid!=null&&!gid.equals("")){
				Map map = new HashMap();
				map.put("gid", gid);
				map.put("mid", ""+id);
				GallavioVO jvo = new GallavioVO();
				jvo.setInputMap(map);
				EventResponse responseEvent = serviceProxy.doService(jvo, serviceId,methodNames[Method_Index.getUserAddressList.ordinal()]);
				Map temp = (Map) responseEvent.getBusinessData();
				list = (List) temp.get("list");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        JSONArray jsonArray = JSONArray.fromObject(list);
        writeAjaxResultStr(jsonArray.toString(), response);
		return null;
	}
	/**
	 * 根据uid更新会员的兑换状态（发货），然后跳转回订单记录页面
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward merchantsDeliver(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response)throws Exception{
		// Marks a member's exchange as delivered through updateUserExchangeStatus, sending uid and
		// the session mid. It then replies with status 301 and a Location header of
		// billtOrdrdatarecord.shtml, with no body. The service result is not read.
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
	    String uid=request.getParameter("uid");
		Map map = new HashMap();
		map.put("uid", uid);
		map.put("mid", ""+id);
		GallavioVO jvo = new GallavioVO();
		jvo.setInputMap(map);
		serviceProxy.doService(jvo, serviceId,methodNames[Method_Index.updateUserExchangeStatus.ordinal()]);
		response.setStatus(301);
	    response.setHeader("Location","billtOrdrdatarecord.shtml");
	    return null;
	}
	
	
	/**
	 * Order record page. It pages list1 and builds two daily series for the current month from
	 * list2 and list3, reading their numbers column. The series are stored in session as qxtorder
	 * and qxtorder2.
	 */
	public ActionForward getOrdrdatarecordList(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		// Clearing date1 and enddate1 resets the remembered range that getOrdrdatarecordTime falls
		// back to when its parameters are absent.
		request.getSession().removeAttribute("date1");
		request.getSession().removeAttribute("enddate1");
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getOrdrdatarecordList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list1 = (List) map.get("list1");
		List list2 = (List) map.get("list2");
		List list3 = (List) map.get("list3");
		Map map2 = new HashMap();
		Map map3 = new HashMap();
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");
		cal.set(Calendar.DATE, 1);
		cal.roll(Calendar.DATE, -1);
		Date endTime = cal.getTime();
		String endTime1 = datef.format(endTime);
		cal.set(Calendar.DATE, 1);
		Date beginTime = cal.getTime();
		String beginTime1 = datef.format(beginTime);
		// Both maps are keyed by the CONVERT(getdate,CHAR(10)) value, which must equal the
		// yyyy-MM-dd text of a day to be picked up below.
		for (int i = 0; i < list2.size(); i++) {
			map2.put(((Map) list2.get(i)).get("CONVERT(getdate,CHAR(10))"),((Map) list2.get(i)).get("numbers"));
		}
		for (int i = 0; i < list3.size(); i++) {
			map3.put(((Map) list3.get(i)).get("CONVERT(getdate,CHAR(10))"),((Map) list3.get(i)).get("numbers"));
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
		int i=1;
		String qxt = "[";
		String qxt2 = "[";
		String content="";
		// Both series advance together over the same days, so they always have the same length and
		// day numbering. The fragment format and the final comma trim follow
		// product_count_request.
		while (start.before(end)) {
			if (map2.get(format.format(start.getTime()))!=null) {
				content="["+i+","+map2.get(format.format(start.getTime()))+"],";
				
			}else{
				content="["+i+",0],";
			}
			qxt+=content;
			if (map3.get(format.format(start.getTime()))!=null) {
				content="["+i+","+map3.get(format.format(start.getTime()))+"],";
				
			}else{
				content="["+i+",0],";
			}
			qxt2+=content;
			i=i+1;
			start.add(Calendar.DATE, 1);
		}
		qxt=qxt.substring(0,qxt.lastIndexOf(","));
		qxt+="];";
		qxt2=qxt2.substring(0,qxt2.lastIndexOf(","));
		qxt2+="];";
		// The series are stored in session rather than the request, so they outlive this request.
		// getordersTime, for instance, forwards to the same page without rebuilding them.
		request.getSession().setAttribute("qxtorder", qxt);
		request.getSession().setAttribute("qxtorder2", qxt2);
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list1);
		pageSupport.setTotalRecordCount(list1.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		return mapping.findForward("getOrdrdatarecordList");

	}
	
	/**
	 * Pages the list2 rows of the getOrdrdatarecordList call for getorderBuyList; the order page
	 * builds its first series from that same list.
	 */
	public ActionForward getorderBuyList(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getOrdrdatarecordList.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list2");
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list);
		pageSupport.setTotalRecordCount(list.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		return mapping.findForward("getorderBuyList");

	}
	
	
	/**
	 * Date-range order search. date1 and enddate1 come from parameters or, when absent, from the
	 * session, and are saved back to the session. A missing type becomes 0; type 0 returns to the
	 * order record page and any other type to the buy list.
	 */
	public ActionForward getOrdrdatarecordTime(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		String date = request.getParameter("date1");
		String enddate = request.getParameter("enddate1");
		// After getOrdrdatarecordList has removed date1 and enddate1, a call without both
		// parameters throws on toString of null.
		if(date==null){
			date = request.getSession().getAttribute("date1").toString();
		}
		if(enddate==null){
			enddate = request.getSession().getAttribute("enddate1").toString();
		}
		request.getSession().setAttribute("date1", date);
		request.getSession().setAttribute("enddate1", enddate);
		String type = request.getParameter("type");
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		map1.put("date", date);
		map1.put("enddate", enddate);
		if(type==null){
			type = "0";
		}
		map1.put("type", type);
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getOrdrdatarecordTime.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport.setPageSize(10);
		}else{
			pageSupport.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport.setResult(list);
		pageSupport.setTotalRecordCount(list.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport.setCurrentPageNo(1);
		}else{
			pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport", pageSupport);
		if(type.equals("0")){
			return mapping.findForward("getOrdrdatarecordList");
		}else{
			return mapping.findForward("getorderBuyList");
		}

	}
	
	/**
	 * Variant that puts its page under pageSupport2 and always forwards to getOrdrdatarecordList.
	 * type is sent as given, possibly null. Any failure is printed and the forward still happens,
	 * without pageSupport2.
	 */
	public ActionForward getordersTime(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);  
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		try {
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		String date = dvf.getString("date");
		String enddate = request.getParameter("enddate");
		String type = request.getParameter("type");
		GallavioVO jvo = new GallavioVO();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("mid",""+id);
		map1.put("date", date);
		map1.put("enddate", enddate);
		map1.put("type", type);
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getOrdrdatarecordTime.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list2 = (List) map.get("list");
		String currentPageNo = dvf.getString("page");
		String pageSize = dvf.getString("numPerPage");
		PageSupport pageSupport2 = new PageSupport();
		if(StringUtils.isEmpty(pageSize)){
			pageSupport2.setPageSize(10);
		}else{
			pageSupport2.setPageSize(Integer.parseInt(pageSize));
		}
		pageSupport2.setResult(list2);
		pageSupport2.setTotalRecordCount(list2.size());
		if(StringUtils.isEmpty(currentPageNo)){
			pageSupport2.setCurrentPageNo(1);
		}else{
			pageSupport2.setCurrentPageNo(Integer.parseInt(currentPageNo));
		}
		request.setAttribute("pageSupport2", pageSupport2);
		} catch (Exception e) {
		e.printStackTrace();
		}
		return mapping.findForward("getOrdrdatarecordList");

	}
	
	/**
	 * Loads one order through getOrdrcode, scoped by id and the session mid, for the
	 * getOrdrdatarecordOne page.
	 */
	public ActionForward getOrdrdatarecordOne(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer mid=(Integer) request.getSession().getAttribute("userid");
		if(mid==null||mid<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		GallavioVO jvo = new GallavioVO();
		String id = dvf.getString("id");
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("id",id);
		map1.put("mid",""+mid);
		jvo.setInputMap(map1);
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getOrdrcode.ordinal()]);
		Map map = (Map)responseEvent.getBusinessData();
		List list = (List) map.get("list");
		request.setAttribute("list", list);
		return mapping.findForward("getOrdrdatarecordOne");
	}
	
	
	/**
	 * Records shipping for an order id of this merchant through updateorder, sending courier name
	 * expresname and number expressno. It replies 200 with getorderBuyList.shtml; the service
	 * result is not checked with checkError.
	 */
	public ActionForward updateorder(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer mid=(Integer) request.getSession().getAttribute("userid");
		if(mid==null||mid<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		MessageCallBack messageCallBack = new MessageCallBack();
		String id = request.getParameter("id");
		String expresname = request.getParameter("expresname");
		String expressno = request.getParameter("expressno");
	       try {
			if (id==null&&id=="") {
				messageCallBack.setStatus("403");
				messageCallBack.setMessage("发货失败！");
			} else {
				GallavioVO jvo = new GallavioVO();
				Map<String, String> map = new HashMap<String, String>();
				map.put("id", id);
				map.put("mid", ""+mid);
				map.put("expresname", expresname);
				map.put("expressno", expressno);
				jvo.setInputMap(map);
				EventResponse responseEvent = serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updateorder.ordinal()]);
				jvo =(GallavioVO) responseEvent.getBusinessData();
				messageCallBack.setStatus("200");
				messageCallBack.setMessage("发货成功！");
				messageCallBack.setUrl("getorderBuyList.shtml");
			}
		} catch (Exception e) {
			messageCallBack.setStatus("403");
			messageCallBack.setMessage("系统问题,请联系客服！");
			e.printStackTrace();
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		// 打印ajax回传的结果
		writeAjaxResult(jsonData, response);
		return null;

	}
	
	
	/**
	 * Merchant application form; it requires no login. A non-empty mid field is kept in session as
	 * tgmid but is not sent to the back end. The other fields go to saveapply, and the reply
	 * points to register_basic.shtml.
	 */
	public ActionForward saveapply(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		MessageCallBack messageCallBack = new MessageCallBack();
		try {
			Map<String, String> map = new HashMap<String, String>();
			String mid = dvf.getString("mid");
			if(mid!=null&&!"".equals(mid)){
				request.getSession().setAttribute("tgmid",mid);
			}
			String name = dvf.getString("name");
			String username = dvf.getString("username");
			String mobile = dvf.getString("mobile");
			String type = dvf.getString("type");
			String note = dvf.getString("note");
			String province = dvf.getString("province");
			String city = dvf.getString("city");
			String county = dvf.getString("county");
			String address = dvf.getString("address");
			GallavioVO jvo = new GallavioVO();
			map.put("name", name);
			map.put("username",username);
			map.put("mobile",mobile);
			map.put("type", type);
			map.put("note", note);
			map.put("province",province);
			map.put("city", city);
			map.put("county", county);
			map.put("address", address);
			jvo.setInputMap(map);
			EventResponse responseEvent = serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.saveapply.ordinal()]);
			jvo =(GallavioVO) responseEvent.getBusinessData();
			messageCallBack.setStatus("200");
			messageCallBack.setUrl("register_basic.shtml");
		} catch (Exception e) {
			messageCallBack.setStatus("403");	
			messageCallBack.setMessage("系统异常,请稍后在试！");	
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		// 打印ajax回传的结果
		writeAjaxResult(jsonData, response);
		return null;

	}
	
	
	
	/**
	 * Receives an image, crops it and scales the crop. x1 and y1 are the crop origin, and x2 and
	 * y2 go into the width and height positions of ImageHelper.cutImageType. The crop is scaled to
	 * w2 × h2, and the reply carries the address of the scaled file. Intermediate files are
	 * deleted, leaving only the final image in the upload directory.
	 */
	public ActionForward Upload(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		System.out.println("===========================");
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		DynaValidatorForm dvf = (DynaValidatorForm) form;
		MessageCallBack messageCallBack = new MessageCallBack();
		Map map = new HashMap();
		ImageHelper imghelp = new ImageHelper();
		String x1 = request.getParameter("x1");
		String y1 = request.getParameter("y1");
		String x2 = request.getParameter("x2");
		String y2 = request.getParameter("y2");
		String width2 = request.getParameter("w2");
		String height2 = request.getParameter("h2");
		String src = null, dest = null, appname = null, newImgs = null, newImgs2 = null, dest2 = null;
		// The coordinates are parsed before the try, so a missing or non-numeric parameter throws
		// out of the handler instead of giving the 403 JSON.
		int x = Integer.parseInt(x1);
		int y = Integer.parseInt(y1);
		int w = Integer.parseInt(x2);
		int h = Integer.parseInt(y2);
		int w2 = Integer.parseInt(width2);
		int h2 = Integer.parseInt(height2);
		try   { 
			String ph = "/data/resources/image/union/";
			String urls = "http://image.shop.example/union/upload";
			String path = ph + "upload";
			String path2 = "/upload";
			FormFile fileImgs = (FormFile) dvf.get("fileImgs");
			File file = new File(path);
			if (!file.exists()) {
				file.mkdirs();
			}
			String ImgNames = fileImgs.getFileName();
			// A name that fails IMAGE_NAME raises an exception, which the catch turns into the 403
			// reply before anything is written.
			if (!ImgNames.matches(IMAGE_NAME)) {
				throw new Exception("不是图片：" + ImgNames);
			}
			appname = (Uuid.create().toString()) + ImgNames.substring(ImgNames.length() - 4);
			FileOutputStream out = new FileOutputStream(path + "/" + appname);
			out.write(fileImgs.getFileData());
			out.flush();
			out.close();
			System.out.println(appname);
			// imgtype[1] is the text after the first dot of appname and tells cutImageType which
			// format to use.
			String[] imgtype =appname.split("[.]");
			src = path + "/" + appname;
			newImgs = (Uuid.create().toString()) + appname.substring(appname.length() - 4);
			dest = path + "/" + newImgs;
			ImageHelper.cutImageType(imgtype[1], src, dest, x, y, w, h);
			File f = new File(path + "/" + appname);
			f.delete();
             // Each stage gets a new Uuid name but keeps the last four characters, so the
             // extension carries over from original to crop to scaled copy.
             newImgs2 = (Uuid.create().toString()) + newImgs.substring(newImgs.length() - 4);
            dest2 = path + "/" + newImgs2;
            ImageHelper.zoomImage(dest, dest2, w2, h2);
            File f2 = new File(path + "/" + newImgs);
			f2.delete();
			// dest is set on the request, but the handler returns null. Only the JSON message,
			// which carries the same address, reaches the client.
			request.setAttribute("dest",urls + "/" + newImgs2);
			messageCallBack.setStatus("200");
			messageCallBack.setMessage(urls + "/" + newImgs2);	
		} catch (Exception e) {
			messageCallBack.setStatus("403");	
			messageCallBack.setMessage("系统异常,请稍后在试！");
			e.printStackTrace();
		}
		JSONObject jsonData = JSONObject.fromObject(messageCallBack);
		writeAjaxResult(jsonData, response);
		return null;

	}
	/**
	 * Data for the hive page with hive_flag 0. It gathers the merchant's own details, a
	 * three-month daily points chart, and the members the merchant invited plus those members' own
	 * invitees. It calls TjixCgibiManager, fetched by name from ServiceLocator, directly instead
	 * of through serviceProxy.
	 */
	public ActionForward getHiveUserDetails(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)throws Exception{
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
	    DynaValidatorForm dvf = (DynaValidatorForm) form;
	    //最后的数据结构
	    List zlist=new ArrayList();
	    TjixCgibiManager tjixcgibimanager=(TjixCgibiManager) ServiceLocator.getService("TjixCgbiDataManager");
	    Map map = null;
	    List list = null;
	    GallavioVO jvo = new GallavioVO();
	    Map<String,String> m = null;
	    Map<String,String> inputmap = null;
	    /**
	     * 获取商家自身的信息
	     */
	    m = new HashMap<String,String>();
		m.put("mid", ""+id);
		jvo.setInputMap(m);
	    Map tempmap1 = tjixcgibimanager.getMerchantsHiveDetails(jvo);
	    List templist1 = (List)tempmap1.get("list");
	    // The merchant row gets type 1 and is serialised as merchantsResult. Without a row the
	    // attribute is not set.
	    if(templist1!=null&&templist1.size()>0){
	    	Map resultmap1 = (Map)templist1.get(0);
	    	resultmap1.put("type", "1");
		    JSONObject jsonData = JSONObject.fromObject(resultmap1);
		    //将商家的数据封装
			request.setAttribute("merchantsResult", jsonData.toString());	
			System.out.println("商家自身数据补充完整"+jsonData.toString());
	    }
	    /**
	     * 制作连续三个月的积分情况
	     */
	    List final_list = new ArrayList();
	    // getMerchantsHiveIntegral returns list1, list2 and list3. The code pairs them with the
	    // current month, the previous month and the one before, in that order.
	    Map tempmap2 = tjixcgibimanager.getMerchantsHiveIntegral(jvo);
	    List firstMonth = (List)tempmap2.get("list1");
	    List secondMonth = (List)tempmap2.get("list2");
	    List threeMonth = (List)tempmap2.get("list3");
	    //商家当前月
	    Calendar cal = Calendar.getInstance();
		SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");
		// Same roll technique as in product_count_request: the last and first day of the current
		// month, formatted as yyyy-MM-dd.
		cal.set(Calendar.DATE, 1);
		cal.roll(Calendar.DATE, -1);
		Date endTime = cal.getTime();
		String endTime1 = datef.format(endTime);
		cal.set(Calendar.DATE, 1);
		Date beginTime = cal.getTime();
		String beginTime1 = datef.format(beginTime);
		
		//商家的上个月
		DateTimeUtil d = new DateTimeUtil();
		String beginTime2 = d.getPreviousMonthFirst();
		String endTime2 = d.getPreviousMonthEnd();
		
		//商家上上个月
		String beginTime3 = d.getPreviousMonthFirstBefore();
		String endTime3 = d.getPreviousMonthEndBefore();
		
		
		//解析第一个月
		Map first_map = new HashMap();
		// Characters 5 and 6 of a yyyy-MM-dd string are the month. So name is the two-digit month
		// and subname the first--last range.
		String first_begin=beginTime1.substring(5, 7);
		first_map.put("name", first_begin);
		first_map.put("subname", beginTime1+"--"+endTime1);
		List<String> first_date = new ArrayList<String>();;
		//解析第二个月
		Map second_map = new HashMap();
		String second_begin=beginTime2.substring(5, 7);
		second_map.put("name", second_begin);
		second_map.put("subname", beginTime2+"--"+endTime2);
		List<String> second_date = new ArrayList<String>();;
		//解析第三个月
		Map three_map = new HashMap();
		String three_begin=beginTime3.substring(5, 7);
		three_map.put("name", three_begin);
		three_map.put("subname", beginTime3+"--"+endTime3);
		List<String> three_date = new ArrayList<String>();;
		// Each month gets 31 slots of 0, one per possible day, so months shorter than 31 days keep
		// trailing zeros.
		for(int i=0;i<31;i++){
			first_date.add("0");
			second_date.add("0");
			three_date.add("0");
		}
		for(int j=0;j<firstMonth.size();j++){
			Map first_temp=(Map)firstMonth.get(j);
			String first_idex=(String)first_temp.get("getdate");
			Double temp_integral = (Double)first_temp.get("integral");
			// Characters 8 and 9 of getdate give the day, so a row whose day reads 07 fills slot 6
			// with its integral. getdate must be at least 10 characters long and integral a
			// Double, or the cast or parse fails out of the handler.
			Integer first_idenx=Integer.parseInt(first_idex.substring(8, 10));
			first_date.set(first_idenx-1, ""+temp_integral);
		}
		for(int j=0;j<secondMonth.size();j++){
			Map second_temp=(Map)secondMonth.get(j);
			String second_idex=(String)second_temp.get("getdate");
			Double temp_integral = (Double)second_temp.get("integral");
			Integer second_idenx=Integer.parseInt(second_idex.substring(8, 10));
			second_date.set(second_idenx-1, ""+temp_integral);
		}
		for(int j=0;j<threeMonth.size();j++){
			Map three_temp=(Map)threeMonth.get(j);
			String three_idex=(String)three_temp.get("getdate");
			Double temp_integral = (Double)three_temp.get("integral");
			Integer three_idenx=Integer.parseInt(three_idex.substring(8, 10));
			three_date.set(three_idenx-1, ""+temp_integral);
		}
		// List.toString gives text such as [0, 12.5, 0, ...], and that text, not an array, is
		// stored as data.
		first_map.put("data", first_date.toString());
		second_map.put("data", second_date.toString());
		three_map.put("data", three_date.toString());
		final_list.add(first_map);
		final_list.add(second_map);
		final_list.add(three_map);
        JSONArray jsonArray = JSONArray.fromObject( final_list);
        request.setAttribute("final_list", jsonArray.toString());
	    System.out.println("连续三个月情况======="+jsonArray.toString());
	    
		/**
		 * 查询商家邀请的会员，以及这些会员邀请的会员
		 */
		map = tjixcgibimanager.getUserSpreadIdByMid(jvo);
		list = (List)map.get("list");
		if(list!=null&&list.size()>0){
			for(int k=0;k<list.size();k++){
				Map temp_map1=(Map)list.get(k);
				// Each node is a hand-built object literal with unquoted keys and single-quoted
				// values. A member invited by the merchant has type '0', ptype '1', and the row's
				// mid.
				String xml1 = "{id:"+temp_map1.get("id")+","+"type:'0',mid:"+temp_map1.get("mid")+",ptype:'1',portrait:'"
				+temp_map1.get("portrait")+"',phone:'"
				+temp_map1.get("phone")+"',regdate:'"
				+temp_map1.get("sysdate")+"'}";
				zlist.add(xml1);
				//以下为了获取会员邀请的会员
				inputmap = new HashMap<String,String>();
				// The outer list was already fetched, so replacing jvo's input map here only
				// affects the invitee lookup that follows.
				inputmap.put("uid", ""+temp_map1.get("id"));
				jvo.setInputMap(inputmap);
				Map map3 = tjixcgibimanager.getUserSpreadIdByUid(jvo);
			    List list3 = (List)map3.get("list");
			    if(list3!=null&&list3.size()>0){
				    for(int l=0;l<list3.size();l++){
				    	Map temp_map3=(Map)list3.get(l);
					    // Second-level members use ptype '0' and put the inviting member's uid in
					    // mid.
					    String xml3 = "{id:"+temp_map3.get("id")+","+"type:'0',mid:"+temp_map3.get("uid")+",ptype:'0',portrait:'"
						+temp_map3.get("portrait")+"',phone:'"
						+temp_map3.get("phone")+"',regdate:'"
						+temp_map3.get("sysdate")+"'}";
						zlist.add(xml3);
				    }
			     }
				}
		}
	    // hive_flag 0 separates this data from getHiveMerchantsDetails, which sets 1 for the same
	    // hive forward.
	    request.setAttribute("hive_flag", 0);
	    System.out.println("数据结构========="+zlist);
	    request.setAttribute("list", zlist);
		return mapping.findForward("hive");
	}
	//商家邀请的蜂巢图的具体信息
	public ActionForward getHiveMerchantsDetails(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)throws Exception{
		response.setHeader("Pragma","No-cache");
		response.setHeader("Cache-Control","no-cache");
		response.setDateHeader("Expires", 0);
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
	    DynaValidatorForm dvf = (DynaValidatorForm) form;
	    //最后的数据结构
	    List zlist=new ArrayList();
	    TjixCgibiManager tjixcgibimanager=(TjixCgibiManager) ServiceLocator.getService("TjixCgbiDataManager");
	    Map map = null;
	    List list = null;
	    GallavioVO jvo = new GallavioVO();
	    Map<String,String> m = null;
	    Map<String,String> inputmap = null;
	    
	    /**
	     * 获取商家自身的信息
	     */
	    m = new HashMap<String,String>();
		m.put("mid", ""+id);
		jvo.setInputMap(m);
	    Map tempmap1 = tjixcgibimanager.getMerchantsHiveDetails(jvo);
	    List templist1 = (List)tempmap1.get("list");
	    if(templist1!=null&&templist1.size()>0){
	    	Map resultmap1 = (Map)templist1.get(0);
	    	resultmap1.put("type", "1");
		    JSONObject jsonData = JSONObject.fromObject(resultmap1);
		    //将商家的数据封装
			request.setAttribute("merchantsResult", jsonData.toString());	
			System.out.println("商家自身数据补充完整"+jsonData.toString());
	    }
	    List final_list = new ArrayList();
	    Map tempmap2 = tjixcgibimanager.getMerchantsHiveIntegral(jvo);
	    List firstMonth = (List)tempmap2.get("list1");
	    List secondMonth = (List)tempmap2.get("list2");
	    List threeMonth = (List)tempmap2.get("list3");
	    //商家当前月
	    Calendar cal = Calendar.getInstance();
		SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");
		cal.set(Calendar.DATE, 1);
		cal.roll(Calendar.DATE, -1);
		Date endTime = cal.getTime();
		String endTime1 = datef.format(endTime);
		cal.set(Calendar.DATE, 1);
		Date beginTime = cal.getTime();
		String beginTime1 = datef.format(beginTime);
		
		//商家的上个月
		DateTimeUtil d = new DateTimeUtil();
		String beginTime2 = d.getPreviousMonthFirst();
		String endTime2 = d.getPreviousMonthEnd();
		
		//商家上上个月
		String beginTime3 = d.getPreviousMonthFirstBefore();
		String endTime3 = d.getPreviousMonthEndBefore();
		
		
		//解析第一个月
		Map first_map = new HashMap();
		String first_begin=beginTime1.substring(5, 7);
		first_map.put("name", first_begin);
		first_map.put("subname", beginTime1+"--"+endTime1);
		List<String> first_date = new ArrayList<String>();;
		//解析第二个月
		Map second_map = new HashMap();
		String second_begin=beginTime2.substring(5, 7);
		second_map.put("name", second_begin);
		second_map.put("subname", beginTime2+"--"+endTime2);
		List<String> second_date = new ArrayList<String>();;
		//解析第三个月
		Map three_map = new HashMap();
		String three_begin=beginTime3.substring(5, 7);
		three_map.put("name", three_begin);
		three_map.put("subname", beginTime3+"--"+endTime3);
		List<String> three_date = new ArrayList<String>();;
		for(int i=0;i<31;i++){
			first_date.add("0");
			second_date.add("0");
			three_date.add("0");
		}
		for(int j=0;j<firstMonth.size();j++){
			Map first_temp=(Map)firstMonth.get(j);
			String first_idex=(String)first_temp.get("getdate");
			Double temp_integral = (Double)first_temp.get("integral");
			Integer first_idenx=Integer.parseInt(first_idex.substring(8, 10));
			first_date.set(first_idenx-1, ""+temp_integral);
		}
		for(int j=0;j<secondMonth.size();j++){
			Map second_temp=(Map)secondMonth.get(j);
			String second_idex=(String)second_temp.get("getdate");
			Double temp_integral = (Double)second_temp.get("integral");
			Integer second_idenx=Integer.parseInt(second_idex.substring(8, 10));
			second_date.set(second_idenx-1, ""+temp_integral);
		}
		for(int j=0;j<threeMonth.size();j++){
			Map three_temp=(Map)threeMonth.get(j);
			String three_idex=(String)three_temp.get("getdate");
			Double temp_integral = (Double)three_temp.get("integral");
			Integer three_idenx=Integer.parseInt(three_idex.substring(8, 10));
			three_date.set(three_idenx-1, ""+temp_integral);
		}
		first_map.put("data", first_date.toString());
		second_map.put("data", second_date.toString());
		three_map.put("data", three_date.toString());
		final_list.add(first_map);
		final_list.add(second_map);
		final_list.add(three_map);
        JSONArray jsonArray = JSONArray.fromObject( final_list);
		request.setAttribute("final_list", jsonArray.toString());
	    System.out.println("连续三个月情况======="+jsonArray.toString());
	    
	    /**
	    * 查询商家邀请的下级商家，以及下级商家邀请的商家和会员
	    */
		    map = tjixcgibimanager.getMerchantsSpreadIdByMid(jvo);
			list = (List)map.get("list");
			if(list!=null&&list.size()>0){
				//下一级的相对应的网点消息
				for(int k=0;k<list.size();k++){
					Map temp_map1=(Map)list.get(k);
					// Merchant nodes have type '1' and ptype '1' and carry logo, note, storephone,
					// storename and sysdate in place of the member fields.
					String xml1 = "{id:"+temp_map1.get("id")+","+"type:'1',mid:"+temp_map1.get("mid")+",ptype:'1',logo:'"
					+temp_map1.get("logo")+"',note:'"
					+temp_map1.get("note")+"',storephone:'"
					+temp_map1.get("storephone")+"',storename:'"
					+temp_map1.get("storename")+"',sysdate:'"
					+temp_map1.get("sysdate")+"'}";
				    zlist.add(xml1);
				  //以下为了获取网点邀请的商家
						inputmap = new HashMap<String,String>();
						inputmap.put("mid", ""+temp_map1.get("id"));
						jvo.setInputMap(inputmap);
						Map map2 = tjixcgibimanager.getMerchantsSpreadIdByMid(jvo);
					    List list2 = (List)map2.get("list");
					    if(list2!=null&&list2.size()>0){
						    for(int l=0;l<list2.size();l++){
						    	Map temp_map2=(Map)list2.get(l);
							    String xml2 = "{id:"+temp_map2.get("id")+","+"type:'1',mid:"+temp_map2.get("mid")+",ptype:'1',logo:'"
								+temp_map2.get("logo")+"',note:'"
								+temp_map2.get("note")+"',storephone:'"
								+temp_map2.get("storephone")+"',storename:'"
								+temp_map2.get("storename")+"',sysdate:'"
								+temp_map2.get("sysdate")+"'}";
								// Grandchild merchants are listed but not queried further, so the
								// tree holds two merchant levels.
								zlist.add(xml2);
						    }
					     }
				  //以下为了获取网点邀请的会员
						
						Map map3 = tjixcgibimanager.getUserSpreadIdByMid(jvo);
					    List list3 = (List)map3.get("list");
					    if(list3!=null&&list3.size()>0){
						    for(int n=0;n<list3.size();n++){
						    	Map temp_map3=(Map)list3.get(n);
							    String xml3 = "{id:"+temp_map3.get("id")+","+"type:'0',mid:"+temp_map3.get("mid")+",ptype:'1',portrait:'"
								+temp_map3.get("portrait")+"',phone:'"
								+temp_map3.get("phone")+"',regdate:'"
								+temp_map3.get("sysdate")+"'}";
								zlist.add(xml3);
						    }
					     }
				    }
			 }
				    request.setAttribute("hive_flag", 1);
				    System.out.println("数据结构========="+zlist);
				    request.setAttribute("list", zlist);
					return mapping.findForward("hive");
	}
	
	//商家的实时获取积分
	/**
	 * 自动获取积分信息
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward getMerchantsHiveDataRealTime(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)throws Exception{
		// Polling endpoint. Each call queries getMerchantsHiveRealTime for a time window and moves
		// session start_time to that window's end, so the next call starts just after it.
		Integer id=(Integer) request.getSession().getAttribute("userid");
		if(id==null||id<0){
			ActionForward forward = new ActionForward("/dic.do?method=goIndex"); 
		    forward.setRedirect(false); 
		    return forward; 
		}
		
		Map<String,String> m = null;
		GallavioVO jvo = null;
		Date date = new Date(); 
        SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String start_time = (String)request.getSession().getAttribute("start_time");
        // start_time is parsed with yyyy-MM-dd HH:mm:ss, so DateTimeUtil.setDate must return that
        // format. A later window starts at the stored end shifted by setDate(…, 1) and ends at
        // setDate(now, -11).
        if(start_time!=null&&!start_time.equals("")){
			Date start_temp = datef.parse(start_time);
	        //本次查询的开始时间
	        String start = DateTimeUtil.setDate(start_temp, 1);
	        //本次查询的结束时间
	        String end =  DateTimeUtil.setDate(date, -11);
	        
	        //将这次结束的时间记录下来为下一次的开始时间
	        request.getSession().setAttribute("start_time", end);
	        //TODO 测试事件
	    	m = new HashMap<String, String>();
	    	m.put("start", start);
	    	m.put("end", end);
	    	m.put("tgmid", ""+id);
	    	jvo = new GallavioVO();
	    	jvo.setInputMap(m);
        }else{
        	// First call in a session: the window runs from setDate(now, -15) to setDate(now,
        	// -11).
        	String start = DateTimeUtil.setDate(date, -15);
    		//本次查询的结束时间
    		String end = DateTimeUtil.setDate(date, -11);
            
            //将这次结束的时间记录下来为下一次的开始时间
    		request.getSession().setAttribute("start_time", end);
            //TODO 测试事件
	    	m = new HashMap<String, String>();
	    	m.put("start", start);
	    	m.put("end", end);
	    	m.put("tgmid", ""+id);
	    	jvo = new GallavioVO();
	    	jvo.setInputMap(m);
        }
        
    	
		EventResponse responseEvent =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getMerchantsHiveRealTime.ordinal()]);
		Map resultmap=(Map) responseEvent.getBusinessData();
		//离线积分数据
		List resultlist = (List) resultmap.get("list1");
		List total = (List) resultmap.get("list2");
		// total_interal stays 0.0 when list2 is empty. Otherwise the first row's total must be a
		// Double.
		Double total_interal = 0.0;
		//积分总额
		if(total!=null&&total.size()>0){
			Map total_map= (Map)total.get(0);
			total_interal= (Double) total_map.get("total");
		}
		//结果集
		List final_list=new ArrayList();
		Map final_map= new HashMap();
		//遍历的结果
		List list = new ArrayList();
		for(int i=0;i<resultlist.size();i++){
			Map<String,String> data_map = new HashMap<String,String>();
			Map temp=(Map)resultlist.get(i);
			String mid=(String) temp.get("mid");
			String uid=(String) temp.get("uid");
			String storename=(String) temp.get("storename");
			String logo=(String) temp.get("logo");
			String record=(String) temp.get("integral");
			String type=(String) temp.get("type");
			String level1=(String) temp.get("level1");
			String level2=(String) temp.get("level2");
			// Rows with a mid are invitations by merchants and become type 1 nodes holding
			// storename, logo and record.
			if(mid!=null&&!mid.equals("")){
				data_map.put("id", mid);
				//商家邀请
				data_map.put("type", "1");
				data_map.put("storename", storename);
				data_map.put("logo", logo);
				//积分额
				data_map.put("record",record);
				//商家邀请的商家
				if(type.equals('1'+"".trim())){
					data_map.put("proportion", level1);
					//一级
					data_map.put("rating", "一级");
				}else{
					data_map.put("proportion", level2);
					//二级
					data_map.put("rating", "二级");
				}
			
			}
			// Rows with a uid are looked up with getTgmidByUid. They become type 0 member nodes
			// only when that member's mid is set and differs from the logged-in merchant.
			if(uid!=null&&!uid.equals("")){
				
				    Map<String,String> inputmap = new HashMap<String,String>();
					inputmap.put("uid", ""+uid);
					jvo = new GallavioVO();
					jvo.setInputMap(inputmap);
					EventResponse responseEvent2 =serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getTgmidByUid.ordinal()]);
					Map user_map = (Map)responseEvent2.getBusinessData();
					List user_list = (List)user_map.get("list");
					if(user_list!=null&&user_list.size()>0){
						Map user_temp = (Map)user_list.get(0);
						String user_mid = (String) user_temp.get("mid");
						//在内存中比对mid
						if(user_mid!=null&&!user_mid.equals("")&&!user_mid.equals(""+id)){
							String portrait = (String) user_temp.get("portrait");
							String phone = (String) user_temp.get("phone");
							data_map.put("id", uid);
							data_map.put("portrait", portrait);
							data_map.put("phone", phone);
							data_map.put("record",record);
							//会员
							data_map.put("type", "0");
							if(type.equals('1'+"".trim())){
								data_map.put("proportion", level1);
								//一级
								data_map.put("rating", "一级");
							}else{
								data_map.put("proportion", level2);
								//二级
								data_map.put("rating", "二级");
							}
							
						}
					}
				
			}
			// data_map is added even when neither branch filled it, so the array can contain empty
			// objects.
			list.add(data_map);
		}
		final_map.put("data", list);
		final_list.add(final_map);
		// The reply is a two-element array: an object whose data holds the nodes, then the total,
		// for example [{"data":[...]},12.5].
		final_list.add(total_interal);
		JSONArray jsonArray = JSONArray.fromObject( final_list);
		System.out.println("时时查询的数据"+jsonArray.toString());
        writeAjaxResultStr(jsonArray.toString(), response);
		return null;
	}
	
	
	
	
	
	/**
	 * Prints the first eight characters, lower-cased, of Md5Util.MD5 applied to a fixed text.
	 */
	public static void main(String[] args) {
		@SuppressWarnings("static-access")
		String str =Md5Util.MD5("m_150");
		System.out.println(str.substring(0, 8).toLowerCase());
	}
}
