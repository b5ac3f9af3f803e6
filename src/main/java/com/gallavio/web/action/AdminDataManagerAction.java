/*
 * Serves as one Struts action whose public handlers cover a merchant and member storefront,
 * SMS-code account flows, card payment through an outside gateway, agency applications, member
 * orders and an admin back office. Page handlers read the session userid, query through
 * serviceProxy.doService or an AdminDataManager fetched from ServiceLocator, put rows and a
 * PageSupport on the request, and forward by name. Ajax handlers build a status and message map,
 * wrap it with JSONArray and DESCode.requestXml, write it directly and return null. Session
 * attributes tie calls together: getCodeByRegister feeds register, getCode feeds resetPassword,
 * and the order handlers move orders through statuses 1 to 4.
 */
package com.gallavio.web.action;

import com.d3.bi.basecommon.vo.EventResponse;
import com.d3.bi.ejbproxy.ServiceProxy;
import com.gallavio.service.AdminDataManager;
import com.gallavio.service.SyAuthorityManager;
import com.gallavio.util.DESCode;
import com.gallavio.util.DateTimeUtil;
import com.gallavio.util.Md5Util;
import com.gallavio.util.PageSupport;
import com.gallavio.util.RandomNumberUtil;
import com.gallavio.util.SendMessage;
import com.gallavio.vo.GallavioVO;
import com.gallavio.web.WebGallavioBaseAction;
import com.gallavio.web.util.CheckBankCard;
import com.gallavio.web.util.ReferenceUtil;
import com.jrails.modules.spring.ServiceLocator;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
import org.apache.struts.validator.DynaValidatorForm;

public class AdminDataManagerAction extends WebGallavioBaseAction {
    private static final Log logger = LogFactory.getLog(AdminDataManagerAction.class);

    private static final Logger statLogger = Logger.getLogger("statLogger");

    /**
     * Handed unchanged to the integral page as the request attribute discount; no arithmetic in
     * this action uses it.
     */
    private static final Double PAY_DISCOUNT = 0.005;

    private ReferenceUtil util;

    public ReferenceUtil getUtil() {
        return util;
    }

    public void setUtil(ReferenceUtil util) {
        this.util = util;
    }

    /**
     * Every serviceProxy.doService call in the handlers goes through this injected proxy, together
     * with the inherited serviceId and a name taken from methodNames; a handler that reaches such
     * a call throws NullPointerException if setServiceProxy was never called.
     */
    private ServiceProxy serviceProxy;

    public void setServiceProxy(ServiceProxy serviceProxy) {
        this.serviceProxy = serviceProxy;
    }

    /**
     * methodNames is indexed by each constant's ordinal, so the order of these constants must line
     * up with the order of names in methodNames; inserting, removing or reordering a constant
     * makes every later lookup call a different service method.
     */
    private enum Method_Index {
        updateIntegral, getIntegral, getUser, getHivepop, getTheSameGood, getAllOrder, getMyAllOrder, deleteOrder, addOrder,
                updatepubGood, CancelGood, getNotPubGoods, updatepubOrder, getMyData, saveOrder, updateGoods, getTypeOrder, getBrandOrder, saveFirstorder, getHiveFenrun, updateGoodsPubstate,
                getMerchantsUserList, saveMerchantsUserInfo, getRetrieveCardUserList, updateRetrievePassword,savePionnerBusiness,getMerchantsOrderno,
		saveSW_Agency_Apply,updateApplayReceiptFlag,saveSW_Order,updateUserBalance,updateOderStatus,saveUserVerifyExtra,updateApplayList
    }

    /**
     * 查询总共获得了多少积分
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ActionForward getIntegral(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Builds the integral page for the session member: one getIntegral call returns rows whose
        // first entry carries integral, add_integral and add_date, and the method adds a num field
        // to that row before exposing the list. The three headers stop browsers and proxies from
        // caching the page, so a reload fetches fresh figures.
        response.setHeader("Pragma", "No-cache");
        response.setHeader("Cache-Control", "no-cache");
        response.setDateHeader("Expires", 0);
        // The guard accepts any non-null id of zero or more; a missing session attribute sends the
        // request to the index page without querying.
        Integer mid = (Integer) request.getSession().getAttribute("userid");
        if (null != mid && mid.intValue() >= 0) {
            GallavioVO nvo = new GallavioVO();
            Map<String, String> map1 = new HashMap<String, String>();
            map1.put("mid", "" + mid);
            nvo.setInputMap(map1);
            EventResponse responseEvent = serviceProxy.doService(nvo, serviceId, methodNames[Method_Index.getIntegral.ordinal()]);
            Map map = (Map) responseEvent.getBusinessData();
            List list = (List) map.get("list");
            // Only the first row is read; an empty list throws IndexOutOfBoundsException, and
            // nothing in this handler catches it.
            Map mm = (Map) list.get(0);
            String dd = (String) mm.get("integral");
            String dd1 = (String) mm.get("add_integral");
            Date add_date = (Date) mm.get("add_date");

            Date date = new Date();
            // Both dates are formatted to yyyy-MM-dd before DateTimeUtil.dateDiff sees them, so
            // the time of day drops out and only calendar days count; a null add_date makes format
            // throw NullPointerException.
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            long diff = DateTimeUtil.dateDiff(f.format(add_date), f.format(date), "yyyy-MM-dd");
            // When dateDiff reports more than 1, num is the raw integral string; otherwise the
            // last addition is subtracted. Example: integral 120, add_integral 20 and a dateDiff
            // of 0 or 1 give num 100.0.
            if (diff > 1) {
                mm.put("num", dd);
            } else {
                Double d = Double.parseDouble(dd);
                Double d1 = Double.parseDouble(dd1);
                Double d2 = d - d1;
                // Double.toString keeps the decimal point, so this branch stores text like 100.0,
                // while the other branch stores integral exactly as the row held it.
                mm.put("num", d2.toString());
            }
            request.setAttribute("discount", AdminDataManagerAction.PAY_DISCOUNT);
            request.setAttribute("list", list);

            return mapping.findForward("integral");
        } else {
            // setRedirect(false) makes Struts forward inside the server to the goIndex handler, so
            // the browser keeps this action's address.
            ActionForward forward = new ActionForward("/dic.do?method=goIndex");
            forward.setRedirect(false);
            return forward;
        }
    }

    // 查询推广的商户、用户及其分润积分
    public ActionForward getHivePop(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Flattens the session member's promotion tree into zlist, one display map per promoted
        // account: merchants the member spread, then merchants and users spread by each of those
        // merchants, then users the member spread and the users each of those spread. Each map
        // holds type, flag, masked phone, regdate and an integral. The tree is walked with nested
        // loops, so each row shown costs at least one getFenrenTotal call.
        Integer userid = (Integer) request.getSession().getAttribute("userid");
        DynaValidatorForm dvf = (DynaValidatorForm) form;
        if (null != userid && userid.intValue() >= 0) {
            ArrayList zlist = new ArrayList();
            Map<String, String> map = null;
            GallavioVO jvo1 = null;
            Map<String, String> date_map1 = null;
            GallavioVO jvo2 = null;
            GallavioVO jvo3 = null;
            List result_list1 = null;
            List result_list2 = null;
            List result_list3 = null;
            List result_list4 = null;
            List result_list5 = null;
            // The manager is fetched from ServiceLocator on each request and called directly
            // rather than through serviceProxy.
            AdminDataManager adminDataManager = (AdminDataManager) ServiceLocator.getService("AdminDataManager");
            Map result_map1, result_map2,result_map3, result_map4, result_map5;
            map = new HashMap<String, String>();
            map.put("mid", "" + userid);
            jvo1 = new GallavioVO();
            jvo1.setInputMap(map);
            // jvo1 carries only mid, the session member; its result is the first level of
            // merchants spread by the member.
            result_map1 = adminDataManager.getMerchantsSpreadIdByMid(jvo1);
            result_list1 = (List) result_map1.get("list");
            if (result_list1 != null && result_list1.size() > 0) {
                for (int i = 0; i < result_list1.size(); i++) {
                    date_map1 = new HashMap<String, String>();
                    Map temp_map1 = (Map) result_list1.get(i);
                    String phone = (String) temp_map1.get("phone");
                    String regdate = temp_map1.get("sysdate").toString();
                    // type 1 with flag 1 is the label given to first-level merchants; the view
                    // decides what the codes mean.
                    date_map1.put("type", "1");
                    date_map1.put("flag", "1");
                    // Masks the middle of the number: the first four characters, four asterisks,
                    // then characters 8 to 10. Example: 13812345678 becomes 1381****678. A phone
                    // shorter than 11 characters throws StringIndexOutOfBoundsException and a null
                    // phone throws NullPointerException; neither is caught.
                    date_map1.put("phone", phone.substring(0, 4) + "****" + phone.substring(8, 11));
                    // regdate keeps the first 11 characters of the sysdate value's toString, so
                    // that text must be at least 11 characters long.
                    date_map1.put("regdate", regdate.substring(0, 11));

                    // 查询这个店铺的分润积分
                    map = new HashMap<String, String>();
                    // tgmid stays the session member at every depth, so each integral lookup is
                    // scoped to that member whatever level the row comes from.
                    map.put("tgmid", "" + userid);
                    map.put("mid", "" + temp_map1.get("id"));
                    jvo2 = new GallavioVO();
                    jvo2.setInputMap(map);
                    result_map2 = adminDataManager.getFenrenTotalByMid(jvo2);
                    result_list2 = (List) result_map2.get("list");
                    if (result_list2 != null && result_list2.size() > 0) {
                        Map temp_map2 = (Map) result_list2.get(0);
                        // A missing row, a null integral or an empty string all yield 0; any other
                        // value is copied through string concatenation, so a number object becomes
                        // its toString form.
                        if ( temp_map2.get("integral") != null && !temp_map2.get("integral").equals("")){
                            date_map1.put("integral", "" + temp_map2.get("integral"));
                        }  else {
                            date_map1.put("integral", "0");
                        }

                    } else {
                        date_map1.put("integral", "0");
                    }
                    zlist.add(date_map1);
                    // jvo2 is reused: its map has mid set to the child merchant, so this call
                    // returns the merchants that child spread, one level further down. Those rows
                    // get the same type 1 and flag 1 labels as the first level.
                    result_map3 = adminDataManager.getMerchantsSpreadIdByMid(jvo2);
                    result_list3 = (List) result_map3.get("list");
                    if (result_list3 != null && result_list3.size() > 0) {
                        for (int j = 0; j < result_list3.size(); j++) {
                            date_map1 = new HashMap<String, String>();
                            Map temp_map2 = (Map) result_list3.get(j);
                            String phone2 = (String) temp_map2.get("phone");
                            String regdate2 = temp_map2.get("sysdate").toString();
                            date_map1.put("type", "1");
                            date_map1.put("flag", "1");
                            date_map1.put("phone", phone2.substring(0, 4) + "****" + phone2.substring(8, 11));
                            date_map1.put("regdate", regdate2.substring(0, 11));

                            // 查询这个店铺的分润积分
                            map = new HashMap<String, String>();
                            map.put("tgmid", "" + userid);
                            map.put("mid", "" + temp_map2.get("id"));
                            jvo3 = new GallavioVO();
                            jvo3.setInputMap(map);
                            result_map4 = adminDataManager.getFenrenTotalByMid(jvo3);
                            result_list4 = (List) result_map4.get("list");
                            if (result_list4 != null && result_list4.size() > 0) {
                                Map temp_map3 = (Map) result_list4.get(0);
                                if ( temp_map3.get("integral") != null && !temp_map3.get("integral").equals("")){
                                    date_map1.put("integral", "" + temp_map3.get("integral"));
                                }  else {
                                    date_map1.put("integral", "0");
                                }

                            } else {
                                date_map1.put("integral", "0");
                            }
                            zlist.add(date_map1);
                        }
                    }

                    // 查询店铺下用户
                    result_map5 = adminDataManager.getUserSpreadIdByMid(jvo2);
                    result_list5 = (List) result_map5.get("list");
                    if (result_list5 != null && result_list5.size() > 0) {
                        for (int j = 0; j < result_list5.size(); j++) {
                            date_map1 = new HashMap<String, String>();
                            Map temp_map2 = (Map) result_list5.get(j);
                            String phone2 = (String) temp_map2.get("phone");
                            String regdate2 = temp_map2.get("sysdate").toString();
                            date_map1.put("type", "2");
                            date_map1.put("flag", "0");
                            date_map1.put("phone", phone2.substring(0, 4) + "****" + phone2.substring(8, 11));
                            date_map1.put("regdate", regdate2.substring(0, 11));
                            // 查询这个用户的分润积分
                            map = new HashMap<String, String>();
                            map.put("tgmid", "" + userid);
                            map.put("uid", "" + temp_map2.get("id"));
                            jvo3 = new GallavioVO();
                            jvo3.setInputMap(map);
                            result_map4 = adminDataManager.getFenrenTotalByUid(jvo3);
                            result_list4 = (List) result_map4.get("list");
                            if (result_list4 != null && result_list4.size() > 0) {
                                Map temp_map3 = (Map) result_list4.get(0);
                                if ( temp_map3.get("integral") != null && !temp_map3.get("integral").equals("")){
                                    date_map1.put("integral", "" + temp_map3.get("integral"));
                                }  else {
                                    date_map1.put("integral", "0");
                                }

                            } else {
                                date_map1.put("integral", "0");
                            }
                            zlist.add(date_map1);

                        }

                    }
                }
            }

            // 查询推广的用户
            result_map2 = adminDataManager.getUserSpreadIdByMid(jvo1);
            result_list2 = (List) result_map2.get("list");
            if (result_list2 != null && result_list2.size() > 0) {

                for (int i = 0; i < result_list2.size(); i++) {

                    Map temp_map1 = (Map) result_list2.get(i);
                    date_map1 = new HashMap<String, String>();
                    String phone = (String) temp_map1.get("phone");
                    String regdate = temp_map1.get("sysdate").toString();
                    date_map1.put("type", "1");
                    date_map1.put("flag", "0");
                    date_map1.put("phone", phone.substring(0, 4) + "****" + phone.substring(8, 11));
                    date_map1.put("regdate", regdate.substring(0, 11));
                    // 查询这个用户的分润积分
                    map = new HashMap<String, String>();
                    map.put("tgmid", "" + userid);
                    map.put("uid", "" + temp_map1.get("id"));
                    jvo2 = new GallavioVO();
                    jvo2.setInputMap(map);
                    result_map3 = adminDataManager.getFenrenTotalByUid(jvo2);
                    result_list3 = (List) result_map3.get("list");
                    if (result_list3 != null && result_list3.size() > 0) {
                        Map temp_map2 = (Map) result_list3.get(0);
                        if ( temp_map2.get("integral") != null && !temp_map2.get("integral").equals("")){
                            date_map1.put("integral", "" + temp_map2.get("integral"));
                        }  else {
                            date_map1.put("integral", "0");
                        }

                    } else {
                        date_map1.put("integral", "0");
                    }
                    zlist.add(date_map1);

                    // jvo2 here holds tgmid and uid, so getUserSpreadIdByUid returns users spread
                    // by this directly spread user; they get type 2 and flag 0, the same labels as
                    // users under a merchant.
                    result_map5 = adminDataManager.getUserSpreadIdByUid(jvo2);
                    result_list5 = (List) result_map5.get("list");
                    if (result_list5 != null && result_list5.size() > 0) {
                        for (int j = 0; j < result_list5.size(); j++) {
                            date_map1 = new HashMap<String, String>();
                            Map temp_map2 = (Map) result_list5.get(j);
                            String phone2 = (String) temp_map2.get("phone");
                            String regdate2 = temp_map2.get("sysdate").toString();
                            date_map1.put("type", "2");
                            date_map1.put("flag", "0");
                            date_map1.put("phone", phone2.substring(0, 4) + "****" + phone2.substring(8, 11));
                            date_map1.put("regdate", regdate2.substring(0, 11));

                            // 查询这个用户的分润积分

                            map = new HashMap<String, String>();
                            map.put("tgmid", "" + userid);
                            map.put("uid", "" + temp_map2.get("id"));
                            jvo3 = new GallavioVO();
                            jvo3.setInputMap(map);
                            result_map4 = adminDataManager.getFenrenTotalByUid(jvo3);
                            result_list4 = (List) result_map4.get("list");
                            if (result_list4 != null && result_list4.size() > 0) {
                                Map temp_map3 = (Map) result_list4.get(0);
                                if ( temp_map3.get("integral") != null && !temp_map3.get("integral").equals("")){
                                    date_map1.put("integral", "" + temp_map3.get("integral"));
                                }  else {
                                    date_map1.put("integral", "0");
                                }

                            } else {
                                date_map1.put("integral", "0");
                            }
                            zlist.add(date_map1);
                        }

                    }
                }
            }
            System.out.println("推广总获得情况========" + zlist);
            request.setAttribute("zlist", zlist);
            // zlist is fully built before paging. Page size comes from numPerPage and defaults to
            // 10 here, while the other list pages default to 9; a non-numeric page or numPerPage
            // throws NumberFormatException.
            String currentPageNo = dvf.getString("page");
            String pageSize = dvf.getString("numPerPage");
            PageSupport pageSupport = new PageSupport();
            if (StringUtils.isEmpty(pageSize)) {
                pageSupport.setPageSize(10);
            } else {
                pageSupport.setPageSize(Integer.parseInt(pageSize));
            }
            // This action does not slice zlist; the complete list and its size go to PageSupport,
            // and the complete list is also exposed as zlist.
            pageSupport.setResult(zlist);
            pageSupport.setTotalRecordCount(zlist.size());
            if (StringUtils.isEmpty(currentPageNo)) {
                pageSupport.setCurrentPageNo(1);
            } else {
                pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
            }
            request.setAttribute("pageSupport", pageSupport);
            System.out.println(zlist);
            // Shares the fivelist forward with getMobile.
            return mapping.findForward("fivelist");
        } else {
            ActionForward forward = new ActionForward("/dic.do?method=goIndex");
            forward.setRedirect(false);
            return forward;
        }
    }

    /**
     * 查看前五个邀请应该得到的手机号
     * <p/>
     * 作用：查看我之前领取的前五条订单，按输入的手机号筛选
     */
    public ActionForward getMobile(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {

        // 1 拿到当前用户的id（mid）
        Integer userid = (Integer) request.getSession().getAttribute("userid");
        // Lists the member's promotion rows from getHivepop, adds to each a sysdate, a type code
        // and the promoted account's mobile, then keeps only rows whose mobile contains the
        // searched number. Unlike most page handlers here there is no session guard and no
        // no-cache header; a missing userid throws NullPointerException at toString just below.
        System.out.println("当前用户的ID：" + userid);
        // 2 查出当前用户的推广信息 包含tgid的
        DynaValidatorForm dvf = (DynaValidatorForm) form;
        GallavioVO nvo1 = new GallavioVO();// 前五个提货数据
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("userid", userid.toString());
        nvo1.setInputMap(map2);
        EventResponse responseEvent1 =  serviceProxy.doService(nvo1, serviceId, methodNames[Method_Index.getHivepop.ordinal()]);
        Map map3 = (Map) responseEvent1.getBusinessData();
        List five_list = (List) map3.get("list");
        System.out.println("有几个推广商户：" + five_list.size());
        // 从已经有的订单里查出来用户的手机号

        for (int i = 0; i < five_list.size(); i++) {
            Map tempmap = (Map) five_list.get(i);
            String tgid = (String) tempmap.get("tgid");// 推广码
            String mid = (String) tempmap.get("mid");
            // getdate's toString is cut to its first 16 characters and stored as sysdate; shorter
            // text throws StringIndexOutOfBoundsException.
            String sysdate = tempmap.get("getdate").toString().substring(0,
                    16);
            tempmap.put("sysdate", sysdate);

            // type is chosen from tgid: null gives 1, a value containing # gives 3, and any other
            // value gives 2. Example: tgid A#7 is type 3, tgid 12345 is type 2.
            if (tgid == null) {
                // 当推广码为空 是邀请 商家；type 为1
                tempmap.put("type", "1");
                GallavioVO nvo2 = new GallavioVO();
                Map map5 = new HashMap<String, Object>();
                // The lookup passes nvo1 with map3, the getHivepop business-data map, as input
                // after setting its userid entry to this row's mid, so the getUser call also sees
                // map3's other entries, including list.
                map3.put("userid", mid);
                nvo1.setInputMap(map3);
                EventResponse responseEvent =  serviceProxy.doService(nvo1, serviceId, methodNames[Method_Index.getUser.ordinal()]);
                Map map = (Map) responseEvent.getBusinessData();
                List five_list1 = (List) map.get("userlist");
                // Only the first userlist row is read; a mid with no user throws
                // IndexOutOfBoundsException.
                Map mm = (Map) five_list1.get(0);
                String mobile = (String) mm.get("mobile");
                tempmap.put("mobile", mobile);

            } else if (tgid.contains("#")) {
                // 当推广码包含#时 type 为3
                tempmap.put("type", "3");
                GallavioVO nvo3 = new GallavioVO();
                Map map5 = new HashMap<String, Object>();
                map3.put("userid", mid);
                nvo1.setInputMap(map3);
                EventResponse responseEvent =  serviceProxy.doService(nvo1, serviceId, methodNames[Method_Index.getUser.ordinal()]);
                Map map = (Map) responseEvent.getBusinessData();
                List five_list1 = (List) map.get("userlist");
                Map mm = (Map) five_list1.get(0);
                String mobile = (String) mm.get("mobile");
                System.out.println(mobile);
                tempmap.put("mobile", mobile);

            } else {
                // 其他推广码是邀请 用户；type 为2

                tempmap.put("type", "2");
                GallavioVO nvo4 = new GallavioVO();
                Map map5 = new HashMap<String, Object>();
                map3.put("userid", mid);
                nvo1.setInputMap(map3);
                EventResponse responseEvent =  serviceProxy.doService(nvo1, serviceId, methodNames[Method_Index.getUser.ordinal()]);
                Map map = (Map) responseEvent.getBusinessData();
                List five_list1 = (List) map.get("userlist");
                Map mm = (Map) five_list1.get(0);
                String mobile = (String) mm.get("mobile");
                tempmap.put("mobile", mobile);
            }

        }
        // 获取页面查询的手机号
        String nb = (String) dvf.get("mobile");
        System.out.println("查询电话：" + nb);

        // 查询你输入的手机号的信息
        Map finalmap = new HashMap<String, Object>();
        List finallist = new ArrayList<Map>();
            for (int i = 0; i < five_list.size(); i++) {
            Map ha = (Map) five_list.get(i);
            String str = (String) ha.get("mobile");

            // Substring match, not equality: searching 5678 keeps a row with mobile 13812345678. A
            // row whose mobile is null throws NullPointerException.
            if (str.contains(nb)) {

                finalmap = (Map) five_list.get(i);
                finallist.add(finalmap);
            }
        }

        // 把finallist的值给 five_list
        five_list = finallist;
        request.setAttribute("five_list", five_list);

        /*
         * 分页
         */

        String currentPageNo = dvf.getString("page");
        String pageSize = dvf.getString("numPerPage");
        PageSupport pageSupport = new PageSupport();
        // Page size defaults to 9 when numPerPage is empty, and the page number defaults to 1.
        if (StringUtils.isEmpty(pageSize)) {
            pageSupport.setPageSize(9);
        } else {
            pageSupport.setPageSize(Integer.parseInt(pageSize));
        }

        pageSupport.setResult(five_list);
        pageSupport.setTotalRecordCount(five_list.size());
        if (StringUtils.isEmpty(currentPageNo)) {
            pageSupport.setCurrentPageNo(1);
        } else {
            pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
        }
        request.setAttribute("pageSupport", pageSupport);

        return mapping.findForward("fivelist");

    }

    /**
     * 显示所有类型下面的商品
     */
    public ActionForward getTypeGoods(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Lists goods of one type: tid is re-decoded, sent as type to getTypeOrder, and good_list
        // is exposed with a PageSupport for the goodlist view.
        response.setHeader("Pragma", "No-cache");
        response.setHeader("Cache-Control", "no-cache");
        response.setDateHeader("Expires", 0);
        DynaValidatorForm dvf = (DynaValidatorForm) form;
        String type = dvf.getString("tid");
        // Takes the parameter's characters as ISO8859-1 bytes and decodes them as UTF-8, which
        // recovers the text when the container read UTF-8 bytes as Latin-1; the line relies on
        // that container behaviour. A null tid throws NullPointerException.
        String type1 = new String(type.getBytes("ISO8859-1"), "UTF-8");
        System.out.println("商品类型:" + type1);
        GallavioVO nvo = new GallavioVO();
        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("type", type1);
        nvo.setInputMap(map1);
        EventResponse responseEvent =  serviceProxy.doService(nvo, serviceId, methodNames[Method_Index.getTypeOrder.ordinal()]);
        Map map = (Map) responseEvent.getBusinessData();
        List good_list = (List) map.get("good_list");
        request.setAttribute("good_list", good_list);
        String currentPageNo = dvf.getString("page");
        String pageSize = dvf.getString("numPerPage");
        PageSupport pageSupport = new PageSupport();
        if (StringUtils.isEmpty(pageSize)) {
            pageSupport.setPageSize(9);
        } else {
            pageSupport.setPageSize(Integer.parseInt(pageSize));
        }

        pageSupport.setResult(good_list);
        // good_list must be non-null; size() on a missing list throws NullPointerException.
        pageSupport.setTotalRecordCount(good_list.size());
        if (StringUtils.isEmpty(currentPageNo)) {
            pageSupport.setCurrentPageNo(1);
        } else {
            pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
        }
        request.setAttribute("pageSupport", pageSupport);
        return mapping.findForward("goodlist");

    }

    /**
     * 查询品牌下面的商品
     */
    public ActionForward getBrandGoods(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Same flow as getTypeGoods, but queries getBrandOrder with the brand parameter.
        response.setHeader("Pragma", "No-cache");
        response.setHeader("Cache-Control", "no-cache");
        response.setDateHeader("Expires", 0);
        DynaValidatorForm dvf = (DynaValidatorForm) form;
        String type = dvf.getString("brand");
        // Unlike getTypeGoods, the value is used as the container decoded it, with no ISO8859-1
        // round trip.
        String type1 = type;// 容器已按UTF-8解码
        System.out.println("品牌:" + type1);
        GallavioVO nvo = new GallavioVO();
        Map<String, String> map1 = new HashMap<String, String>();
        // The brand value travels under the key type, the key getBrandOrder receives here.
        map1.put("type", type1);
        nvo.setInputMap(map1);
        EventResponse responseEvent =  serviceProxy.doService(nvo, serviceId, methodNames[Method_Index.getBrandOrder.ordinal()]);
        Map map = (Map) responseEvent.getBusinessData();
        List good_list = (List) map.get("good_list");
        request.setAttribute("good_list", good_list);
        String currentPageNo = dvf.getString("page");
        String pageSize = dvf.getString("numPerPage");
        PageSupport pageSupport = new PageSupport();
        if (StringUtils.isEmpty(pageSize)) {
            pageSupport.setPageSize(9);
        } else {
            pageSupport.setPageSize(Integer.parseInt(pageSize));
        }

        pageSupport.setResult(good_list);
        pageSupport.setTotalRecordCount(good_list.size());
        if (StringUtils.isEmpty(currentPageNo)) {
            pageSupport.setCurrentPageNo(1);
        } else {
            pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
        }
        request.setAttribute("pageSupport", pageSupport);
        return mapping.findForward("goodlist");

    }

    // 显示所有的商品（没提交订单的）
    public ActionForward ShowAllGoods(ActionMapping mapping, ActionForm form,
                                      HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        // Loads good_list, type_list and brand_list from one getAllOrder call keyed by the session
        // member's mid, and pages good_list for the goodlist view.
        Integer id = (Integer) request.getSession().getAttribute("userid");
        if (null != id && id.intValue() >= 0) {
            try {    // 要拿类型 和 品牌
                response.setHeader("Pragma", "No-cache");
                response.setHeader("Cache-Control", "no-cache");
                response.setDateHeader("Expires", 0);
                DynaValidatorForm dvf = (DynaValidatorForm) form;
                GallavioVO nvo = new GallavioVO();
                Map<String, String> map1 = new HashMap<String, String>();
                map1.put("mid", "" + id);
                nvo.setInputMap(map1);
                EventResponse responseEvent =  serviceProxy.doService(nvo, serviceId, methodNames[Method_Index.getAllOrder.ordinal()]);
                Map map = (Map) responseEvent.getBusinessData();
                List good_list = (List) map.get("good_list");
                List type_list = (List) map.get("type_list");
                request.setAttribute("type_list", type_list);
                List brand_list = (List) map.get("brand_list");
                request.setAttribute("brand_list", brand_list);
                request.setAttribute("good_list", good_list);
                System.out.println(good_list);


				/*
				 * 分页
				 */

                String currentPageNo = dvf.getString("page");
                String pageSize = dvf.getString("numPerPage");
                PageSupport pageSupport = new PageSupport();
                if (StringUtils.isEmpty(pageSize)) {
                    pageSupport.setPageSize(9);
                } else {
                    pageSupport.setPageSize(Integer.parseInt(pageSize));
                }

                pageSupport.setResult(good_list);
                pageSupport.setTotalRecordCount(good_list.size());
                if (StringUtils.isEmpty(currentPageNo)) {
                    pageSupport.setCurrentPageNo(1);
                } else {
                    pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
                }
                request.setAttribute("pageSupport", pageSupport);
            } catch (Exception e) {
                // Any failure inside the try, such as a null good_list or a non-numeric page
                // number, sends the request to the index page instead of an error page.
                ActionForward forward = new ActionForward(
                        "/dic.do?method=goIndex");
                forward.setRedirect(false);
                return forward;

            }

            return mapping.findForward("goodlist");
        } else {
            ActionForward forward = new ActionForward("/dic.do?method=goIndex");
            forward.setRedirect(false);
            return forward;
        }

    }

    // 发布商品
    public ActionForward goodsPublish(ActionMapping mapping, ActionForm form,
                                      HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        // Builds the publish page from two getNotPubGoods calls that differ only in type: 0 fills
        // pub_list and 1 fills order_union_list, and only the second list is paged.
        response.setHeader("Pragma", "No-cache");
        response.setHeader("Cache-Control", "no-cache");
        response.setDateHeader("Expires", 0);

        Integer userid = (Integer) request.getSession().getAttribute("userid");
        if (null != userid && userid.intValue() >= 0) {

            GallavioVO nvo1 = new GallavioVO();
            Map<String, String> map2 = new HashMap<String, String>();
            map2.put("userid", userid.toString());
            map2.put("type", "0");
            nvo1.setInputMap(map2);
            EventResponse responseEvent1  =  serviceProxy.doService(nvo1, serviceId, methodNames[Method_Index.getNotPubGoods.ordinal()]);
            Map map3 = (Map) responseEvent1.getBusinessData();
            List pub_list = (List) map3.get("list");
            System.out.println(pub_list);
            request.setAttribute("pub_list", pub_list);

            DynaValidatorForm dvf = (DynaValidatorForm) form;

            GallavioVO nvo2 = new GallavioVO();
            Map<String, String> map = new HashMap<String, String>();
            map.put("userid", userid.toString());
            map.put("type", "1");
            nvo2.setInputMap(map);

            EventResponse responseEvent2 =  serviceProxy.doService(nvo2, serviceId, methodNames[Method_Index.getNotPubGoods.ordinal()]);
            Map temp = (Map) responseEvent2.getBusinessData();
            List order_union_list = (List) temp.get("list");
            request.setAttribute("order_union_list", order_union_list);

            /*
             * 分页
             */

            String currentPageNo = dvf.getString("page");
            String pageSize = dvf.getString("numPerPage");
            PageSupport pageSupport = new PageSupport();
            if (StringUtils.isEmpty(pageSize)) {
                pageSupport.setPageSize(9);
            } else {
                pageSupport.setPageSize(Integer.parseInt(pageSize));
            }

            // PageSupport receives order_union_list only; a null list throws NullPointerException,
            // which this handler does not catch.
            pageSupport.setResult(order_union_list);
            pageSupport.setTotalRecordCount(order_union_list.size());
            if (StringUtils.isEmpty(currentPageNo)) {
                pageSupport.setCurrentPageNo(1);
            } else {
                pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
            }
            request.setAttribute("pageSupport", pageSupport);
            return mapping.findForward("publish_list");
        } else {
            ActionForward forward = new ActionForward("/dic.do?method=goIndex");
            forward.setRedirect(false);
            return forward;
        }

    }

    // 取消发布
    public ActionForward cancelPublish(ActionMapping mapping, ActionForm form,
                                       HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // Calls updateGoodsPubstate with the goods id and the session member as mid, then sends
        // the browser back to the publish page.
        response.setHeader("Pragma", "No-cache");
        response.setHeader("Cache-Control", "no-cache");
        response.setDateHeader("Expires", 0);

        Integer userid = (Integer) request.getSession().getAttribute("userid");
        if (null != userid && userid.intValue() >= 0) {
            String gid = request.getParameter("gid");

            GallavioVO jvo = new GallavioVO();
            Map<String, String> map = new HashMap<String, String>();
            map.put("gid", gid);
            map.put("mid", userid + "");
            jvo.setInputMap(map);
            serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updateGoodsPubstate.ordinal()]);
            // Status 301 with a relative Location is written by hand and null is returned, so
            // Struts renders nothing and the browser loads goods_publish.shtml.
            response.setStatus(301);
            response.setHeader("Location", "goods_publish.shtml");
            return null;
        } else {
            ActionForward forward = new ActionForward("/dic.do?method=goIndex");
            forward.setRedirect(false);
            return forward;
        }
    }

    // 显示所有订单
    public ActionForward ShowAllOrder(ActionMapping mapping, ActionForm form,
                                      HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // Pages the member's order_union_list from getMyAllOrder into the orderlist view;
        // removeOrder also ends here after its update.
        response.setHeader("Pragma", "No-cache");
        response.setHeader("Cache-Control", "no-cache");
        response.setDateHeader("Expires", 0);
        Integer userid = (Integer) request.getSession().getAttribute("userid");
        if (null != userid && userid.intValue() >= 0) {
            try {
                DynaValidatorForm dvf = (DynaValidatorForm) form;

                GallavioVO nvo = new GallavioVO();
                Map<String, String> map1 = new HashMap<String, String>();
                map1.put("userid", userid.toString());
                nvo.setInputMap(map1);
                EventResponse responseEvent =  serviceProxy.doService(nvo, serviceId, methodNames[Method_Index.getMyAllOrder.ordinal()]);
                Map map = (Map) responseEvent.getBusinessData();
                List order_union_list = (List) map.get("order_union_list");
                request.setAttribute("order_union_list", order_union_list);
                String currentPageNo = dvf.getString("page");
                String pageSize = dvf.getString("numPerPage");
                PageSupport pageSupport = new PageSupport();
                if (StringUtils.isEmpty(pageSize)) {
                    pageSupport.setPageSize(9);
                } else {
                    pageSupport.setPageSize(Integer.parseInt(pageSize));
                }

                pageSupport.setResult(order_union_list);
                pageSupport.setTotalRecordCount(order_union_list.size());
                if (StringUtils.isEmpty(currentPageNo)) {
                    pageSupport.setCurrentPageNo(1);
                } else {
                    pageSupport.setCurrentPageNo(Integer.parseInt(currentPageNo));
                }
                request.setAttribute("pageSupport", pageSupport);
            } catch (Exception e) {
                // Inside the try any exception, including a null order_union_list, falls back to
                // the index page.
                ActionForward forward = new ActionForward("/dic.do?method=goIndex");
                forward.setRedirect(false);
                return forward;
            }
            return mapping.findForward("orderlist");
        } else {
            ActionForward forward = new ActionForward("/dic.do?method=goIndex");
            forward.setRedirect(false);
            return forward;
        }

    }


    // 发布商品
    public ActionForward pubGoods(ActionMapping mapping, ActionForm form,
                                  HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        // Shows the member's type 0 unpublished goods on the pubgoods view; there is no session
        // guard, so a missing userid throws NullPointerException at toString.
        response.setHeader("Pragma", "No-cache");
        response.setHeader("Cache-Control", "no-cache");
        response.setDateHeader("Expires", 0);
        Integer userid = (Integer) request.getSession().getAttribute("userid");
        System.out.println("hahaha当前用户的ID：" + userid);
        GallavioVO nvo = new GallavioVO();
        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("userid", userid.toString());
        map1.put("type", "0");
        nvo.setInputMap(map1);
        EventResponse responseEvent =  serviceProxy.doService(nvo, serviceId, methodNames[Method_Index.getNotPubGoods.ordinal()]);
        Map map = (Map) responseEvent.getBusinessData();
        List pub_list = (List) map.get("list");
        System.out.println(pub_list);
        request.setAttribute("pub_list", pub_list);
        return mapping.findForward("pubgoods");

    }

    public ActionForward SaveOrder(ActionMapping mapping, ActionForm form,
                                   HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // Places an order on another member's goods and answers by Ajax with a single str message.
        // The sequence is: refuse orders on one's own goods, refuse a second order for the same
        // goods found by getTheSameGood, otherwise call saveOrder then updateGoods.
        response.setHeader("Pragma", "No-cache");
        response.setHeader("Cache-Control", "no-cache");

        DynaValidatorForm dvf = (DynaValidatorForm) form;
        String gid = request.getParameter("gid");
        String mid = request.getParameter("mid");
        String profit = (String) dvf.get("profit");
        // 取当前系统用户
        Integer userid = (Integer) request.getSession().getAttribute("userid");
        Map<String, String> result = new HashMap<String, String>();
        // mid is the publisher taken from the request; when it equals the session id the order is
        // refused. A missing mid parameter or session userid throws NullPointerException before
        // any service call.
        if (mid.equals(userid.toString())) {
            result.put("str", "不能接自己发布的单！");
        } else {
            GallavioVO nvo = new GallavioVO();
            Map<String, String> map1 = new HashMap<String, String>();
            map1.put("gid", gid);
            map1.put("userid", userid + "");
            map1.put("mid", mid);
            map1.put("profit", profit);
            nvo.setInputMap(map1);
            // The same nvo, holding gid, userid, mid and profit, is used for the check and for
            // both writes, so all three calls see identical inputs.
            EventResponse responseEvent2 = serviceProxy.doService(nvo, serviceId, methodNames[Method_Index.getTheSameGood.ordinal()]);
            Map map3 = (Map) responseEvent2.getBusinessData();
            List list = (List) map3.get("list");
            if (list != null && list.size() > 0) {
                result.put("str", "亲！你应经下过订单了");
            } else {
                // saveOrder runs before updateGoods; an exception from either is not caught in
                // this handler.
                serviceProxy.doService(nvo, serviceId, methodNames[Method_Index.saveOrder.ordinal()]);
                serviceProxy.doService(nvo, serviceId, methodNames[Method_Index.updateGoods.ordinal()]);
                result.put("str", "下单成功！");
            }
        }
        // This reply is plain JSON through the inherited writeAjaxResult, not wrapped by DESCode
        // like the account and payment replies further down.
        JSONObject jsonData = JSONObject.fromObject(result);
        writeAjaxResult(jsonData, response);
        return null;
    }

    // 撤销订单
    public ActionForward removeOrder(ActionMapping mapping, ActionForm form,
                                     HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // Calls updatepubOrder for the trimmed order_id with the session member as mid, then
        // renders the refreshed order list by calling ShowAllOrder directly with the same mapping,
        // form and request.
        response.setHeader("Pragma", "No-cache");
        response.setHeader("Cache-Control", "no-cache");
        response.setDateHeader("Expires", 0);
        DynaValidatorForm dvf = (DynaValidatorForm) form;
        String order_id = (String) dvf.get("order_id");
        Integer userid = (Integer) request.getSession().getAttribute("userid");
        // 取当前系统用户

        GallavioVO nvo = new GallavioVO();
        Map<String, String> map1 = new HashMap<String, String>();
        // A missing order_id throws NullPointerException at trim, and a missing session userid
        // fails at toString; both happen before the update.
        map1.put("order_id", order_id.trim());
        map1.put("mid", userid.toString());
        nvo.setInputMap(map1);
        EventResponse responseEvent =  serviceProxy.doService(nvo, serviceId, methodNames[Method_Index.updatepubOrder.ordinal()]);
        Map map = (Map) responseEvent.getBusinessData();

        // Delegating instead of redirecting means the list is read after the update within the
        // same request, and ShowAllOrder repeats its own session check.
        return ShowAllOrder(mapping, form, request, response);

    }
    public ActionForward getMyData(ActionMapping mapping, ActionForm form,
                                   HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // Returns the rows of getMyData for one goods id as Ajax JSON, after adding pubdate and
        // uid to each row.
        response.setHeader("Pragma", "No-cache");
        response.setHeader("Cache-Control", "no-cache");
        response.setDateHeader("Expires", 0);
        DynaValidatorForm dvf = (DynaValidatorForm) form;
        String gid = request.getParameter("gid");
        Integer userid = (Integer) request.getSession().getAttribute("userid");
        // 取当前系统用户
        GallavioVO nvo = new GallavioVO();
        Map<String, String> map1 = new HashMap<String, String>();
        // gid is trimmed, so a missing parameter throws NullPointerException.
        map1.put("gid", gid.trim());
        nvo.setInputMap(map1);
        EventResponse responseEvent =  serviceProxy.doService(nvo, serviceId, methodNames[Method_Index.getMyData.ordinal()]);
        Map map = (Map) responseEvent.getBusinessData();
        List order_list = (List) map.get("order_list");
        System.out.println("集合List的大小" + order_list.size());


        for (int i = 0; i < order_list.size(); i++) {
            Map tempmap = (Map) order_list.get(i);
            // pubdate is the first 16 characters of good_pubdate's toString, which for text
            // starting yyyy-MM-dd HH:mm drops everything after the minutes; a null good_pubdate
            // throws NullPointerException.
            String pubdate = tempmap.get("good_pubdate").toString().substring(0,
                    16);
            tempmap.put("pubdate", pubdate);
            // Each row also carries the session member's id as uid; when rows exist, a missing
            // userid throws NullPointerException here.
            tempmap.put("uid", userid.toString());
            // 把时间改为时分
        }
        // The whole business-data map is serialized, so the rows edited in place above appear in
        // the reply along with any other entries the service returned.
        JSONObject jsonData = JSONObject.fromObject(map);
        writeAjaxResult(jsonData, response);
        return null;

    }

    // 发布我的商品到店铺
    public ActionForward pubMyGoods(ActionMapping mapping, ActionForm form,
                                    HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // Calls updatepubGood with good_id, profit and the session member, then sends the browser
        // to the publish page; a service failure sends it to the index page instead.
        response.setHeader("Pragma", "No-cache");
        response.setHeader("Cache-Control", "no-cache");
        response.setDateHeader("Expires", 0);
        DynaValidatorForm dvf = (DynaValidatorForm) form;
        String good_id = (String) dvf.get("good_id");
        String profit = (String) dvf.get("profit");
        Integer userid = (Integer) request.getSession().getAttribute("userid");
        if (null != userid && userid.intValue() >= 0) {
            try {
                GallavioVO nvo = new GallavioVO();
                Map<String, String> map1 = new HashMap<String, String>();
                map1.put("good_id", good_id);
                map1.put("profit", profit);
                map1.put("userid", userid.toString());
                nvo.setInputMap(map1);
                serviceProxy.doService(nvo, serviceId, methodNames[Method_Index.updatepubGood.ordinal()]);
            } catch (Exception e) {
                ActionForward forward = new ActionForward(
                        "/dic.do?method=goIndex");
                forward.setRedirect(false);
                return forward;
            }

            // Same hand-written 301 and null return as cancelPublish.
            response.setStatus(301);
            response.setHeader("Location", "goods_publish.shtml");
            return null;
        } else {
            ActionForward forward = new ActionForward("/dic.do?method=goIndex");
            forward.setRedirect(false);
            return forward;
        }
    }
    /**
     * 用户登录
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ActionForward login(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Checks a mobile and password against the merchant user table and returns, wrapped by
        // DESCode.requestXml, a status map whose id field is the user id passed through
        // requestXml. Codes: 10000 success, 10001 rejection with a message, 10005 any exception.
        // No session attribute is set here; the returned id is what savePioneerOrder, getCardType,
        // getPaymentCode and the other id-based handlers decode with responseXml and parse.
        Map<String, String> resultmap = new HashMap<String, String>();
        try {
            String mobile = request.getParameter("phone");
            String password = request.getParameter("password");
            GallavioVO jvo = new GallavioVO();
            Map<String, String> map = new HashMap<String, String>();
            // A missing phone parameter throws NullPointerException at trim, which the catch turns
            // into 10005.
            map.put("mobile", mobile.trim());
            jvo.setInputMap(map);
            EventResponse responseEvent =  serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getMerchantsUserList.ordinal()]);
            Map map1 = (Map) responseEvent.getBusinessData();
            List list = (List) map1.get("list");
            if (null != list && list.size() > 0) {
                Map map2 = (Map) list.get(0);
                String state = (String) map2.get("state");
                // Only a row with state 0 may log in; any other or missing state is rejected with
                // 10001 before the password is looked at.
                if (null != state && state.equals("0")) {
                    String login_password = (String) map2.get("login_password");
                    // The stored login_password is passed through DESCode.responseXml and compared
                    // with the submitted text; register and resetPassword store passwords with
                    // requestXml, so the two calls must stay paired. A missing password parameter
                    // throws NullPointerException and yields 10005.
                    if (password.equals(DESCode.responseXml(login_password))) {
                        // The id column is cast to Long; a row returning another numeric type
                        // raises ClassCastException, caught as 10005.
                        Long id = (Long) map2.get("id");
                        System.out.println("当前用户的id：" + id);

                        String uid = DESCode.requestXml(id + "");
                        resultmap.put("id", uid);
                        resultmap.put("status", "10000");
                        resultmap.put("message", "登录成功");
                    } else {
                        resultmap.put("status", "10001");
                        resultmap.put("message", "密码错误，请重新输入！");
                    }
                } else {
                    resultmap.put("status", "10001");
                    resultmap.put("message", "登录密码无效");
                }
            } else {
                resultmap.put("status", "10001");
                resultmap.put("message", "该用户不存在，请重新输入！");
            }

        } catch (Exception e) {

            resultmap.put("status", "10005");
            resultmap.put("message", "系统问题");
        }

        // JSONArray.fromObject on a map produces a one-element array holding that map, and the
        // whole array text is what gets wrapped and written.
        JSONArray jsonArray = JSONArray.fromObject(resultmap);
        String xml = DESCode.requestXml(jsonArray.toString());
        writeAjaxResult(xml, response);
        return null;
    }

    /**
     * 获取验证码
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ActionForward getCode(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Starts a password reset for an existing mobile: sends a six-digit code by SMS and, when
        // SendMessage reports 0, stores the code as resetCode and the user id as resetUid in the
        // session for resetPassword.
        String mobile = request.getParameter("phone");
        Map<String, String> resultmap = new HashMap<String, String>();
        try {
            GallavioVO jvo = new GallavioVO();
            Map<String, String> map = new HashMap<String, String>();
            map.put("mobile", mobile.trim());
            jvo.setInputMap(map);
            EventResponse responseEvent =  serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getMerchantsUserList.ordinal()]);
            Map map1 = (Map) responseEvent.getBusinessData();
            List list = (List) map1.get("list");
            // For an unknown mobile neither status nor message is set, so the client receives an
            // object with no fields.
            if (null != list && list.size() > 0) {
                Map resultMap = (Map) list.get(0);
                Long id = (Long) resultMap.get("id");
                String uid = id + "";
                // The arguments select digits only (letters false, numbers true, whole range)
                // drawn from a new SecureRandom, giving six characters such as 482913.
                String random = RandomStringUtils.random(6, 0, 0, false, true, null, new SecureRandom());
                String message = "您的验证密码是：" + random + "。5分钟内有效，请保密并确认本人操作！";
                // SendMessage's return value is compared with the string 0; anything else,
                // including null, counts as a failed send and the session is left untouched.
                String status = SendMessage.sendMessage(mobile, message);
                if (status != null && status.equals("0")) {
                    resultmap.put("status", "10000");
                    // The code and user id are stored only after the SMS was accepted, so a failed
                    // send leaves any earlier code in place.
                    request.getSession().setAttribute("resetCode", random);
                    request.getSession().setAttribute("resetUid", uid);
                    resultmap.put("message", "短信发送成功");
                } else {
                    resultmap.put("status", "10001");
                    resultmap.put("message", "短信发送失败，请重新点击发送");
                }
            }

        } catch (Exception e) {
            resultmap.put("status", "10005");
            resultmap.put("message", "系统问题，请联系客服！");
        }

        JSONArray jsonArray = JSONArray.fromObject(resultmap);
        String xml = DESCode.requestXml(jsonArray.toString());
        writeAjaxResult(xml, response);
        return null;
    }

    /**
     * 用户注册
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ActionForward register(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Creates a merchant user after the SMS code check. flag must be 1 and the session value
        // registerCode, written by getCodeByRegister, must equal the trimmed phone, an underscore
        // and the submitted code; then a duplicate-mobile check runs before saveMerchantsUserInfo.
        Map<String, String> resultmap = new HashMap<String, String>();
        try {
            String flag = request.getParameter("flag");
            // Example: after code 482913 was sent to 13812345678, registerCode holds
            // 13812345678_482913, and only phone 13812345678 with code 482913 passes. A missing
            // flag or phone throws NullPointerException, reported as 10005.
            if (flag.equals("1") && (request.getParameter("phone").trim() + "_" + request.getParameter("code")).equals(request.getSession().getAttribute("registerCode"))) {
                String mobile = request.getParameter("phone");
                String password = request.getParameter("password");
                GallavioVO jvo = new GallavioVO();
                Map<String, String> map = new HashMap<String, String>();
                map.put("mobile", mobile.trim());
                jvo.setInputMap(map);
                EventResponse responseEvent =  serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getMerchantsUserList.ordinal()]);
                Map map1 = (Map) responseEvent.getBusinessData();
                List list = (List) map1.get("list");
                // An existing row for the mobile blocks registration even with a valid code.
                if (null != list && list.size() > 0) {
                    resultmap.put("status", "10001");
                    resultmap.put("message", "该手机号已注册！");
                } else {
                    GallavioVO jvo1 = new GallavioVO();
                    Map<String, String> map2 = new HashMap<String, String>();
                    map2.put("mobile", mobile);
                    map2.put("username", "");
                    // The password is stored through DESCode.requestXml, the form login reads back
                    // with responseXml; every profile field other than mobile and password starts
                    // as an empty string.
                    map2.put("password", DESCode.requestXml(password));
                    map2.put("storename", "");
                    map2.put("tid", "");
                    map2.put("scope", "");
                    map2.put("province", "");
                    map2.put("city", "");
                    map2.put("county", "");
                    map2.put("storephone", "");
                    map2.put("address", "");
                    map2.put("flag", "");
                    map2.put("coordinates", "");
                    map2.put("note", "");
                    jvo1.setInputMap(map2);
                    EventResponse responseEvent1 =  serviceProxy.doService(jvo1, serviceId, methodNames[Method_Index.saveMerchantsUserInfo.ordinal()]);
                    // The business data is cast to GallavioVO; a different type raises
                    // ClassCastException and the reply becomes 10005.
                    GallavioVO mapresult = (GallavioVO) responseEvent1.getBusinessData();
                    resultmap.put("status", "10000");
                    resultmap.put("message", "注册成功");
                }
            } else {
                resultmap.put("status", "10001");
                resultmap.put("message", "验证码输入错误，请重新输入");
            }
        } catch (Exception e) {
            resultmap.put("status", "10005");
            resultmap.put("message", "系统问题");
        }
        JSONArray jsonArray = JSONArray.fromObject(resultmap);
        String xml = DESCode.requestXml(jsonArray.toString());
        writeAjaxResult(xml, response);
        return null;
    }

    /**
     * 获取验证码
     */
    public ActionForward getCodeByRegister(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Sends a registration code only for a mobile with no existing row, and stores it in the
        // session as registerCode in the phone_code form that register compares against.
        String mobile = request.getParameter("phone");
        Map<String, String> resultmap = new HashMap<String, String>();
        try {
            GallavioVO jvo = new GallavioVO();
            Map<String, String> map = new HashMap<String, String>();
            map.put("mobile", mobile.trim());
            jvo.setInputMap(map);
            EventResponse responseEvent =  serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getMerchantsUserList.ordinal()]);
            Map map1 = (Map) responseEvent.getBusinessData();
            List list = (List) map1.get("list");
            if (null != list && list.size() > 0) {
                resultmap.put("status", "10001");
                resultmap.put("message", "该用户已注册！");
            } else {
                String random = RandomStringUtils.random(6, 0, 0, false, true, null, new SecureRandom());
                String message = "您的验证密码是：" + random + "。5分钟内有效，请保密并确认本人操作！";
                String status = SendMessage.sendMessage(mobile, message);
                if (null != status && status.equals("0")) {
                    resultmap.put("status", "10000");
                    // Binding the trimmed phone to the code means a code sent for one number
                    // cannot register another; a later send overwrites the previous value.
                    request.getSession().setAttribute("registerCode", mobile.trim() + "_" + random);
                    resultmap.put("message", "短信发送成功");
                } else {
                    resultmap.put("status", "10001");
                    resultmap.put("message", "短信发送失败，请重新点击发送");
                }
            }
        } catch (Exception e) {
            resultmap.put("status", "10005");
            resultmap.put("message", "系统问题，请联系客服！");
        }
        JSONArray jsonArray = JSONArray.fromObject(resultmap);
        String xml = DESCode.requestXml(jsonArray.toString());
        writeAjaxResult(xml, response);
        // 验证码不写入日志
        System.out.println(resultmap.get("status") + " " + resultmap.get("message"));
        return null;
    }

    /**
     * 根据账号检查id
     */
    public ActionForward getPasswordCheckPhone(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Looks up an account by mobile and returns its id plus a sigen token built with
        // DESCode.requestXml from the id, an underscore and the mobile parameter.
        Map<String, String> resultmap = new HashMap<String, String>();
        try {
            String mobile = request.getParameter("phone");
            GallavioVO jvo = new GallavioVO();
            Map<String, String> map = new HashMap<String, String>();
            map.put("mobile", mobile.trim());
            jvo.setInputMap(map);
            EventResponse responseEvent =  serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getMerchantsUserList.ordinal()]);
            Map map1 = (Map) responseEvent.getBusinessData();
            List list = (List) map1.get("list");
            if (list != null && list.size() > 0) {
                String id = ((Map) list.get(0)).get("id") + "";
                resultmap.put("status", "10000");
                // Example: id 42 and phone 13812345678 give requestXml applied to the text
                // 42_13812345678.
                resultmap.put("sigen", DESCode.requestXml(id + "_" + mobile));
                resultmap.put("userid", id);
                resultmap.put("message", "校验成功");
            } else {
                resultmap.put("status", "10001");
                resultmap.put("message", "该账号不存在！");
            }
        } catch (Exception e) {
            resultmap.put("status", "10005");
            resultmap.put("message", "系统问题，请联系客服！");
        }
        JSONArray jsonArray = JSONArray.fromObject(resultmap);
        String xml = DESCode.requestXml(jsonArray.toString());
        writeAjaxResult(xml, response);
        return null;
    }

    /**
     * 忘记密码
     */
    public ActionForward resetPassword(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                       HttpServletResponse response) throws Exception {

        // Sets a new password for the account stored as resetUid once the submitted code matches
        // resetCode, both written by getCode in the same session.
        Map<String, String> resultmap = new HashMap<String, String>();
        try {
            String code = request.getParameter("code");
            String mid = (String) request.getSession().getAttribute("resetUid");
            String password = request.getParameter("password");
            // The length is read before the code check, so a missing password parameter yields
            // 10005 even when the code is also wrong.
            int len = password.length();
            // When getCode has not succeeded in this session, resetCode is null and equals returns
            // false, so the update branch only runs after a successful getCode.
            if (code == null || !code.equals(request.getSession().getAttribute("resetCode"))) {
                resultmap.put("status", "10001");
                resultmap.put("message", "验证码输入错误，请重新输入");
            } else if (len >= 6 && len <= 18) {
                GallavioVO jvo = new GallavioVO();
                Map<String, String> map = new HashMap<String, String>();
                map.put("password", DESCode.requestXml(password));
                // The account id comes from the session, not from the request.
                map.put("id", mid + "");
                jvo.setInputMap(map);
                EventResponse responseEvent =  serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.updateRetrievePassword.ordinal()]);
                GallavioVO map1 = (GallavioVO)responseEvent.getBusinessData();
                resultmap.put("status", "10000");
                resultmap.put("message", "修改成功");
            } else {
                resultmap.put("status", "10001");
                resultmap.put("message", "密码的长度必须为6至18字符或数字");
            }
        } catch (Exception e) {
            resultmap.put("status", "10005");
            resultmap.put("message", "系统错误，请联系客服");
        }
        JSONArray jsonArray = JSONArray.fromObject(resultmap);
        String xml = DESCode.requestXml(jsonArray.toString());
        writeAjaxResult(xml, response);
        return null;

    }

    /**
     * 会员邀请码
     */
    public ActionForward savePioneerOrder(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                          HttpServletResponse response) throws Exception {

        // Creates an application order for the member identified by the id token. It resolves ppid
        // from sigen and psigen and, for an 11-character sigen, the pid and mobile of that sigen's
        // owner, then saves the order through savePionnerBusiness and returns its number and
        // amount.
        Map<String, String> resultmap = new HashMap<String, String>();
        try {
            String id = request.getParameter("id");
            // id is the token issued by login; a value that does not decode to an integer throws
            // and becomes 10005, and only a decoded value of zero or less reaches the 10001
            // branch.
            Integer uid = Integer.parseInt(DESCode.responseXml(id));
            if (uid > 0) {
                // A missing sigen throws NullPointerException at trim; psigen may be null and then
                // travels as the text null through the concatenation below.
                String sigen = request.getParameter("sigen").trim();
                String psigen = request.getParameter("psigen");

                Map<String, String> map = new HashMap<String, String>();
                // pid and ppid start empty so both keys are present when the order is saved, even
                // if no pioneer matched.
                map.put("pid", "");
                map.put("ppid", "");
                AdminDataManager adminDataManager = (AdminDataManager) ServiceLocator.getService("AdminDataManager");
                GallavioVO svo = new GallavioVO();
                Map<String, String> input_map = new HashMap<String, String>();
                input_map.put("sigen", "" + sigen);
                input_map.put("psigen", "" + psigen);
                input_map.put("mid", "" + uid);
                svo.setInputMap(input_map);
                // Any non-empty ppid returned for this sigen, psigen and mid replaces the empty
                // default.
                String temp_ppid = adminDataManager.getMerchantsPpioneerId(svo);
                if (temp_ppid != null && !temp_ppid.equals("")) {
                    map.put("ppid", temp_ppid);
                }

                GallavioVO dvo = new GallavioVO();
                // 判断邀请码是否属于分享者自己
                if (sigen != null && sigen.length() == 11) {
                    Map<String, String> inputmap = new HashMap<String, String>();
                    inputmap.put("sigen", "" + sigen);
                    inputmap.put("mid", "" + uid);
                    dvo.setInputMap(inputmap);

                    Map mp, mt;
                    mp = adminDataManager.getMerchantsPioneerSingen(dvo);
                    // dvo, holding sigen and mid, feeds both getMerchantsPioneerSingen and
                    // getMobile.
                    mt = adminDataManager.getMobile(dvo);
                    List mobile = (List) mt.get("list");
                    List list = (List) mp.get("list");
                    if (list != null && list.size() > 0) {
                        Map temp = (Map) list.get(0);
                        // The first getMobile row is read whenever the pioneer list is non-empty;
                        // an empty mobile list throws and the reply is 10005.
                        Map temp1 = (Map) mobile.get(0);
                        String temp_pid = (String) temp.get("mid");
                        if (temp_pid != null && !temp_pid.equals("")) {
                            map.put("pid", temp_pid);
                            map.put("mobile", (String) temp1.get("mobile"));
                            System.out.println("savePioneerOrder");
                            // Order numbers are 4, then randomLong(6), then the
                            // DateTimeUtil.getDateTime() text. Example: a random part 123456 and
                            // date text D give 4123456 followed by D.
                            long no = RandomNumberUtil.randomLong(6);
                            String date = DateTimeUtil.getDateTime();
                            String out_trade_no = "4" + no + date;
                            System.out.println("out=" + out_trade_no);

                            String apply_type = request.getParameter("apply_type");
                            // Every apply_type branch below assigns 0.5, the same as this default,
                            // so the amount is 0.5 for any type, including a missing one.
                            String apply_money = "0.5";

                            System.out.println("apply_type=" + apply_type);
                            if (apply_type != null && apply_type.equals("2")) {
                                apply_money = "0.5";
                            } else if (apply_type != null && apply_type.equals("3")) {
                                apply_money = "0.5";
                            } else if (apply_type != null && apply_type.equals("4")) {
                                apply_money = "0.5";
                            } else if (apply_type != null && apply_type.equals("5")) {
                                apply_money = "0.5";
                            } else if (apply_type != null && apply_type.equals("6")) {
                                apply_money = "0.5";
                            } else if (apply_type != null && apply_type.equals("7")) {
                                apply_money = "0.5";
                            }
                            System.out.println("----apply_type=" + apply_type);
                            // The saved map ends up with pid, ppid, mobile, mid, apply_money,
                            // apply_type and ordernumber; apply_type is stored as submitted and
                            // may be null.
                            map.put("mid", uid + "");
                            map.put("apply_money", apply_money);
                            map.put("apply_type", apply_type);
                            map.put("ordernumber", out_trade_no);

                            System.out.println("----------apply_type=" + apply_type);
                            // dvo's input is swapped from the lookup map to the order map before
                            // the save, so savePionnerBusiness receives the order fields.
                            dvo.setInputMap(map);
                            serviceProxy.doService(dvo, serviceId, methodNames[Method_Index.savePionnerBusiness.ordinal()]);
                            System.out.println("end-------savePioneerOrder");
                            resultmap.put("status", "10000");
                            resultmap.put("orderno", out_trade_no);
                            resultmap.put("money", apply_money);
                            resultmap.put("message", "申请成功");
                        } else {
                            // A pioneer row whose mid is null or empty is rejected with 10001.
                            resultmap.put("status", "10001");
                            resultmap.put("message", "申请有误，请输入正确的邀请码");
                        }
                    }
                }

            } else {
                resultmap.put("status", "10001");
                resultmap.put("message", "验签值失败");
            }
        } catch (Exception e) {
            resultmap.put("status", "10005");
            resultmap.put("message", "系统错误，请联系客服");
        }
        JSONArray jsonArray = JSONArray.fromObject(resultmap);
        String xml = DESCode.requestXml(jsonArray.toString());
        writeAjaxResult(xml, response);
        return null;
    }


    /**
     * 卡类型查询
     */
    public ActionForward getCardType(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                     HttpServletResponse response) throws Exception {

        // Asks the outside card-information endpoint about a card number and reports the card
        // type, bank name and type name from its first result.
        Map<String, String> resultmap = new HashMap<String, String>();
        try {
            String id = request.getParameter("id");
            Integer uid = Integer.parseInt(DESCode.responseXml(id));
            if (uid > 0) {
                String cardno = request.getParameter("cardno").trim();
                String url = "http://paygate.example/cardinfo.xhtml";
                String param = "cardno=" + cardno;
                // The reply from CheckBankCard.sendPost is unwrapped with DESCode.responseXml
                // before JSON parsing; unreadable or non-JSON text throws and becomes 10005.
                String dataXml = CheckBankCard.sendPost(url, param);
                String str = DESCode.responseXml(dataXml);

                System.out.println(str);
                org.json.JSONObject json = new org.json.JSONObject(str);
                String status = json.getString("status");
                // Gateway status 0001 means the query succeeded; any other status gives 10001, and
                // getString throws when status is absent.
                if (status != null && status.equals("0001")) {
                    org.json.JSONArray results = json.getJSONArray("list");
                    if (results != null && results.length() > 0) {
                        org.json.JSONObject temp_result = results.getJSONObject(0);
                        String cardType = temp_result.getString("cardType");
                        String bankTrueName = temp_result.getString("bankTrueName");
                        // Key names are read exactly as the gateway returns them; a missing key
                        // throws JSONException and the whole reply becomes 10005.
                        String cardTypeNmae = temp_result.getString("cardTypeNmae");
                        resultmap.put("type", cardType);
                        resultmap.put("bankTrueName", bankTrueName);
                        resultmap.put("cardTypeNmae", cardTypeNmae);

                    }
                    // 10000 is set even when the list is empty, in which case type, bankTrueName
                    // and cardTypeNmae are absent from the reply.
                    resultmap.put("status", "10000");
                    resultmap.put("message", "银行卡查询成功！");
                } else {
                    resultmap.put("status", "10001");
                    resultmap.put("message", "银行卡查询失败！");
                }
            } else {
                resultmap.put("status", "10001");
                resultmap.put("message", "验签值失败");
            }
        } catch (Exception e) {
            resultmap.put("status", "10005");
            resultmap.put("message", "系统问题，请联系客服");
        }
        JSONArray jsonArray = JSONArray.fromObject(resultmap);
        String xml = DESCode.requestXml(jsonArray.toString());
        writeAjaxResult(xml, response);
        return null;

    }

    /**
     * 获取动态验证码
     */
    public ActionForward getPaymentCode(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                        HttpServletResponse response) throws Exception {
        // Registers a payment with the gateway for an existing merchant order: the amount comes
        // from the order's price, a signed parameter string is posted, and success is reported
        // when the gateway answers 1001. All six card and identity parameters are required; a
        // missing one throws at trim and yields 10005.
        Map<String, String> resultmap = new HashMap<String, String>();
        try {
            String id = request.getParameter("id");
            Integer uid = Integer.parseInt(DESCode.responseXml(id));
            if (uid > 0) {
                String phone = request.getParameter("phone").trim();
                String cardno = request.getParameter("cardno").trim();
                String orderno = request.getParameter("orderno").trim();
                String realname = request.getParameter("realname").trim();
                String idno = request.getParameter("identity").trim();
                String cardtype = request.getParameter("cardtype").trim();
                String ordername = "异业联盟";
                URLEncoder.encode(ordername, "UTF-8");
                String orderinfo = "pay";
                String orderurl = "abcd";
                String returnurl = "http://shop.example/paysuccess.shtml";
                String channel = "0";

                // realname is URL-encoded only for the request body; the signature below uses the
                // raw value.
                String realname2 = java.net.URLEncoder.encode(realname, "UTF-8");
                GallavioVO jvo = new GallavioVO();
                Map inputMap = new HashMap<String, String>();
                inputMap.put("orderno", orderno);
                jvo.setInputMap(inputMap);
                // orderno must match an existing order; with no row, resultmap stays empty and the
                // client gets no status.
                EventResponse responseEvent =  serviceProxy.doService(jvo, serviceId, methodNames[Method_Index.getMerchantsOrderno.ordinal()]);
                Map map1 = (Map)responseEvent.getBusinessData();
                List list = (List)map1.get("list");
                if (null != list && list.size() > 0) {
                    Map map2 = (Map) list.get(0);
                    // price is cast to String; a numeric column type raises ClassCastException,
                    // reported as 10005.
                    String money = (String) map2.get("price");
                    System.out.println(money);
                    // The MD5 input concatenates, in this order, uid, cardno, idno, realname,
                    // cardtype, orderno, ordername, orderinfo, orderurl, money, returnurl, phone
                    // and channel with no separators. Changing that order, or signing the encoded
                    // realname, gives a different digest.
                    String sign = Md5Util.MD5(uid + cardno + idno + realname + cardtype + orderno + ordername + orderinfo + orderurl + money + returnurl + phone + channel);
                    System.out.println("参数========" + uid + cardtype + orderno + ordername + orderinfo + orderurl + money + returnurl + channel);
                    System.out.println("sign==========" + sign);
                    String url = "http://paygate.example/submit.xhtml";
                    // Only realname is URL-encoded; the other values, including the ordername and
                    // returnurl constants, go into the body as they are.
                    String param = "uid=" + uid + "&cardno=" + cardno + "&cardtype=" + cardtype + "&orderno=" + orderno + "&ordername=" + ordername + "&orderinfo="
                            + orderinfo + "&orderurl=" + orderurl + "&money=" + money + "&returnurl=" + returnurl + "&idno=" + idno + "&realname=" + realname2
                            + "&phone=" + phone + "&channel=" + channel + "&sign=" + sign;

                    String dataXml = CheckBankCard.sendPost(url, param);
                    String str = DESCode.responseXml(dataXml);
                    System.out.println(str);
                    org.json.JSONObject json = new org.json.JSONObject(str);
                    String status = json.getString("status");
                    // Success here is the string 1001, unlike getCardType's 0001; the reply echoes
                    // orderno, money and phone for the confirmation step handled by confirmPay.
                    if (status != null && status.equals("1001")) {
                        resultmap.put("orderno", orderno);
                        resultmap.put("money", money);
                        resultmap.put("phone", phone);
                        resultmap.put("status", "10000");
                        resultmap.put("message", "订单创建成功!");
                    } else {
                        resultmap.put("status", "10001");
                        resultmap.put("message", "订单创建失败！");
                    }
                }

            } else {
                resultmap.put("status", "10001");
                resultmap.put("message", "验签值失败");
            }
        } catch (Exception e) {
            resultmap.put("status", "10005");
            resultmap.put("message", "系统问题，请联系客服！");
        }

        JSONArray jsonArray = JSONArray.fromObject(resultmap);
        String xml = DESCode.requestXml(jsonArray.toString());
        writeAjaxResult(xml, response);
        return null;
    }

    /**
     * 支付确认
     */
    public ActionForward confirmPay(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                    HttpServletResponse response) throws Exception {
        // Completes a payment by posting the SMS check code and order number, signed with MD5, to
        // the gateway's payment endpoint.
        Map<String, String> resultmap = new HashMap<String, String>();
        try {
            String id = request.getParameter("id");
            Integer uid = Integer.parseInt(DESCode.responseXml(id));
            if (uid > 0) {
                String checkcode = request.getParameter("code").trim();
                String orderno = request.getParameter("orderno").trim();
                String cardtype = request.getParameter("type").trim();
                String sigen = "";
                String param = "";
                // Card type 2 also needs cardexpirydate and cardcvn2, which join both the digest
                // and the body; any other type signs only orderno and the code. A missing type
                // parameter throws at trim first.
                if (cardtype != null && cardtype.equals("2")) {
                    String cardexpirydate = request.getParameter("cardexpirydate").trim();
                    String cardcvn2 = request.getParameter("cardcvn2").trim();
                    // For type 2 the digest input is orderno, then expiry date, then CVN2, then
                    // the check code, concatenated without separators.
                    sigen = Md5Util.MD5(orderno + cardexpirydate + cardcvn2 + checkcode);
                    param = "checkcode=" + checkcode + "&orderno=" + orderno + "&sign=" + sigen + "&cardexpirydate=" + cardexpirydate + "&cardcvn2=" + cardcvn2;
                } else {
                    sigen = Md5Util.MD5(orderno + checkcode);
                    param = "checkcode=" + checkcode + "&orderno=" + orderno + "&sign=" + sigen;
                }
                String url = "http://paygate.example/payment.xhtml";
                String dataXml = CheckBankCard.sendPost(url, param);
                String str = DESCode.responseXml(dataXml);
                System.out.println(str);
                org.json.JSONObject json = new org.json.JSONObject(str);
                String status = json.getString("status");
                // getString throws when message is absent, so a reply without message becomes
                // 10005 even if status is 1001.
                String message = json.getString("message");
                if (status != null && status.equals("1001")) {
                    resultmap.put("status", "10000");
                    resultmap.put("message", "支付成功");
                } else {
                    resultmap.put("status", "10001");
                    resultmap.put("message", "支付失败");
                }
            } else {
                resultmap.put("status", "10001");
                resultmap.put("message", "验签值失败");
            }
        } catch (Exception e) {
            resultmap.put("status", "10005");
            resultmap.put("message", "系统错误，请联系客服");
        }
        JSONArray jsonArray = JSONArray.fromObject(resultmap);
        String xml = DESCode.requestXml(jsonArray.toString());
        writeAjaxResult(xml, response);
        return null;
    }

    /**
     * 查询业务说明
     */
    public ActionForward getBusinessExplain(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                            HttpServletResponse response) throws Exception {

        // Returns business explanation data for the id token: the first row of list1 as
        // user_detail and the first row of list2 as list2.
        Map<String, String> resultmap = new HashMap<String, String>();
        try {
            String id = request.getParameter("id");
            int mid = Integer.parseInt(DESCode.responseXml(id));
            if (mid > 0) {
                AdminDataManager adminDataManager = (AdminDataManager) ServiceLocator.getService("AdminDataManager");
                Map<String, String> map = new HashMap<String, String>();
                map.put("mid", mid + "");
                GallavioVO jvo = new GallavioVO();
                jvo.setInputMap(map);
                Map map2 = adminDataManager.getBusinessExplainByMid(jvo);
                List list1 = (List) map2.get("list1");
                List list2 = (List) map2.get("list2");
                // Both values are Map.toString text, key=value pairs in braces, not JSON; an empty
                // list throws and yields 10005.
                resultmap.put("user_detail",list1.get(0).toString());
                resultmap.put("list2",list2.get(0).toString());
                resultmap.put("status", "10000");
                resultmap.put("message", "查询成功！");
            } else {
                resultmap.put("status", "10001");
                resultmap.put("message", "验签值失败");
            }
        } catch (Exception e) {
            resultmap.put("status", "10005");
            resultmap.put("message", "系统问题，请联系客服！");
        }
        JSONArray jsonArray = JSONArray.fromObject(resultmap);

        String xml = DESCode.requestXml(jsonArray.toString());

        writeAjaxResult(xml, response);
        return null;
    }


    /**
     * 交易额查询
     */
    public ActionForward getObjectlist(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                       HttpServletResponse response) throws Exception {

        // Builds a seven-entry trade series for the id token from
        // SyAuthorityManager.getObjectlist, optionally narrowed by date.
        Map<String, String> resultmap = new HashMap<String, String>();
        try {
            String mid = request.getParameter("id");
            int id = Integer.parseInt(DESCode.responseXml(mid));
            String datee = request.getParameter("date");
            if (id > 0) {
                SyAuthorityManager SyAuthorityManager1 = (SyAuthorityManager) ServiceLocator
                        .getService("SyAuthorityManager");
                Map result_map2;
                Map<String, String> map = new HashMap<String, String>();

                map.put("mid", "" + id);
                // date is sent only when present, so the manager sees no date key otherwise.
                if(datee!=null){
                map.put("date", datee);}
                GallavioVO jvo = new GallavioVO();
                jvo.setInputMap(map);
                result_map2 = SyAuthorityManager1.getObjectlist(jvo);
                List result_list5 = (List) result_map2.get("list5");
                List result_list6 = (List) result_map2.get("list6");
                List result_list7 = (List) result_map2.get("list7");
                JSONArray jsObjects = new JSONArray();
                Map list5 = new HashMap<String, String>();
                Map list6 = new HashMap<String, String>();
                Map list7 = new HashMap<String, String>();
                StringBuffer sb = new StringBuffer();
                // Each of list5, list6 and list7 must have a first element: an empty list throws
                // IndexOutOfBoundsException (10005), while a null first element leaves the series
                // empty and b becomes [].
                if ((result_list5.get(0) != null) && (result_list6.get(0) != null) && (result_list7.get(0) != null)) {
                    list5 = (Map) result_list5.get(0);
                    list6 = (Map) result_list6.get(0);
                    list7 = (Map) result_list7.get(0);
                    Map list8 = new HashMap<String, String>();
                    Map<String, String> list9 = new HashMap<String, String>();
                    Map<String, String> list10 = new HashMap<String, String>();
                    // Entry i pairs totali from list5, list6 and list7 as trade_type1, trade_type2
                    // and trade_type3 with timei as day. Example: the third entry holds list5's
                    // total3, list6's total3, list7's total3 and time3.
                    list8.put("trade_type1", list5.get("total1"));
                    list8.put("trade_type2", list6.get("total1"));
                    list8.put("trade_type3", list7.get("total1"));
                    // time1 to time7 must be present in the result map; a missing one throws
                    // NullPointerException at toString.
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
                // b is the series as JSON text nested inside the outer map, so a client parses
                // JSON twice after unwrapping the reply.
                String b = jsObjects + "";
                resultmap.put("b", b);
                resultmap.put("status", "10000");
                resultmap.put("message", "查询成功！");
            } else {
                resultmap.put("status", "10001");
                resultmap.put("message", "验签值失败");
            }
        } catch (Exception e) {
            resultmap.put("status", "10005");
            resultmap.put("message", "系统问题，请联系客服！");
        }
        JSONArray jsonArray = JSONArray.fromObject(resultmap);

        String xml = DESCode.requestXml(jsonArray.toString());

        writeAjaxResult(xml, response);
        return null;
    }
    public ActionForward getBusinessByTradeType(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                                HttpServletResponse response) throws Exception {
        // Returns the first detail row for the id token and a tradeType, which may be null and is
        // passed on as is.
        Map<String, String> resultmap = new HashMap<String, String>();
        try {
            String id = request.getParameter("id");
            int mid = Integer.parseInt(DESCode.responseXml(id));
            String tradeType = request.getParameter("tradeType");
            if (mid > 0) {
                AdminDataManager adminDataManager = (AdminDataManager) ServiceLocator
                        .getService("AdminDataManager");
                Map<String, String> map = new HashMap<String, String>();
                map.put("mid", "" + mid);
                map.put("tradeType", tradeType);
                GallavioVO jvo = new GallavioVO();
                jvo.setInputMap(map);
                Map map2 = adminDataManager.getBusinessDetailsByTradeType(jvo);
                List list = (List) map2.get("list");
                if (null != list && list.size() > 0) {
                    // The row goes out as Map.toString text, not JSON.
                    resultmap.put("list", list.get(0).toString());

                    resultmap.put("status", "10000");
                    resultmap.put("message", "查询成功！");
                } else {
                    // An empty result still reports 10000, with a different message and no list
                    // key.
                    resultmap.put("status", "10000");
                    resultmap.put("message", "查询成功，没有数据！");
                }
            } else {
                resultmap.put("status", "10001");
                resultmap.put("message", "验签值失败");
            }
        } catch (Exception e) {
            resultmap.put("status", "10005");
            resultmap.put("message", "系统问题，请联系客服！");
        }
        JSONArray jsonArray = JSONArray.fromObject(resultmap);
        String xml = DESCode.requestXml(jsonArray.toString());
        writeAjaxResult(xml, response);
        return null;
    }

		public ActionForward toIndex(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Prepares the member home page by setting the session flag apply_state: 1 by default, 2
		// when the member's first agency application has receipt_flag 2. A missing or non-positive
		// session id, or any exception, forwards to to_login.
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		try {
			Integer uid = (Integer) request.getSession().getAttribute("userid");
			// This group of handlers requires a uid greater than zero, stricter than the
			// zero-or-more check in the earlier page handlers.
			if (uid != null && uid > 0) {
				// apply_state is reset to 1 on each visit before the lookup, so a 2 from an
				// earlier visit does not linger once the application's flag changes.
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
			// Chooses the application page state check_state from the member's first agency
			// application: 0 with none, and 1, 2 or 3 copied from receipt_flag; any other flag
			// leaves check_state unset.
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
							// For flag 2 the application row is also kept in the session as
							// agency_map; getUserInfo writes the same attribute.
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
			// Submits an agency application. The investment amount must reach the limit for the
			// requested agency_grade; then an optional referrer is resolved from sigen,
			// saveSW_Agency_Apply is called and the browser is redirected to the application page.
			// A shortfall returns to the form with msg set, and any exception forwards to
			// to_login.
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
					// money is entered in units of ten thousand: 5 becomes 50000.0 and 0.5 becomes
					// 5000.0. A missing or non-numeric value throws and forwards to to_login.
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
					// phone comes from the session attribute phone, not from the form.
					String phone = (String) request.getSession().getAttribute("phone");
					GallavioVO dvo1 = new GallavioVO();
					Map inputMap1 = new HashMap<String, String>();
					inputMap1.put("agency_grade", agency_grade);
					dvo1.setInputMap(inputMap1);
					Map applay_limit = admin.getApplyLimit(dvo1);
					List applay_limit_list = (List) applay_limit.get("list");
					Map limit = (Map) applay_limit_list.get(0);
					// The limit column is cast to Double; another numeric type raises
					// ClassCastException, and a grade with no limit row throws at get(0); both
					// forward to to_login.
					Double limit_money = (Double)limit.get("money");
					// Example: money 5 (50000.0) passes a limit of 50000.0 and fails one of
					// 60000.0.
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
						// Defaults for a grade outside 1 to 4 or a missing grade: self_code 无 and
						// super_code 0.
						inputMap2.put("self_code", "无");
						inputMap2.put("super_code", "0");
						// Grade 1 takes the province code with super_code 0, grade 2 the city code
						// under the province, grade 3 the county code under the city, and grade 4
						// keeps super_code 0 with self_code 无.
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
						// These two puts replace the grade-derived self_code and super_code with
						// the submitted self_code and super_code parameters, so the saved values
						// are the form's.
						inputMap2.put("self_code", self_code);
						inputMap2.put("super_code", super_code);
						dvo2.setInputMap(inputMap2);
						EventResponse responseEvent = serviceProxy.doService(dvo2,serviceId,methodNames[Method_Index.saveSW_Agency_Apply.ordinal()]);
						// On success a hand-written 301 is sent and null returned; the forward at
						// the end of the method is reached only through the shortfall branch.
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
			// Shows the member profile and, for an approved application, sales target figures.
			// temp_flag is 2 for receipt_flag 2, and 0 for flags 1 and 3 or no application.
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
					
					// A member without a user-info row throws at get(0) and forwards to to_login.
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
							// dvo's input is switched to the agency_grade map for the sales-target
							// query and switched back to the uid map before getApplayPersonByUid;
							// without that restore the person query would receive agency_grade
							// instead of uid.
							dvo.setInputMap(inputMap2);
							Map result_map3 = admin.getSalesTargetListByAgency_grade(dvo);
							List result_list3 = (List) result_map3.get("list");
							Map sales_target_map = (Map) result_list3.get(0);
							String number = sales_target_map.get("number") + "";
							// target is the number column parsed as a double; a missing
							// sales-target row throws at get(0) and forwards to to_login.
							double target = Double.parseDouble(number);
							request.setAttribute("target", target);
							double totalsales = 2000;
							// The page receives -- for totalsales, sale_rate and time_rate; only
							// target is numeric.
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
							// person stays -- when no applicant row is found.
							String person = "--";
							if(person_list != null && person_list.size() > 0){
								Map person_map = (Map) person_list.get(0);
								person = (String)person_map.get("name");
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
				// Lists the member's orders from getUserOrderListByUid on the order manager page.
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
				// Lets a member move one of their own orders from status 3 to 4. The order is
				// first looked up by uid, status 3 and id, so an id owned by another member or in
				// another status changes nothing.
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
				// The redirect to the order manager is sent whether or not the update ran.
				response.setStatus(301);
				response.setHeader("Location", "sw_to_user_order_manager.shtml");
				return null;
			}
			
			public ActionForward swUserPayOrder(ActionMapping mapping, ActionForm form,
					HttpServletRequest request, HttpServletResponse response)
					throws Exception {
				// Pays an order in status 1 owned by the member from the stored balance, then sets
				// it to status 2. With no matching order, no balance row or too little balance
				// nothing changes, and the member is still redirected to the order manager.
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
							// The same dvo, holding uid, status and id, is passed to
							// getUserBalaceByUid.
							Map balance_map = admin.getUserBalaceByUid(dvo);
							List balance_list = (List) balance_map.get("list");
							if(balance_list != null && balance_list.size() > 0){
								Map balance_temp = (Map) balance_list.get(0);
								String total_balance = (String) balance_temp.get("balance");
								// Both amounts are strings parsed as doubles. Example: balance 500
								// and totalprice 320 allow payment; balance 300 does not.
								if(Double.parseDouble(total_balance) >= Double.parseDouble(totalprice)){
									GallavioVO dvo3 = new GallavioVO();
									Map<String, String> input_map3 = new HashMap<String, String>();
									input_map3.put("uid", "" + uid);
									input_map3.put("totalprice", "" + totalprice);
									dvo3.setInputMap(input_map3);
									// The balance call runs before the status change; if the
									// status update then throws, the catch forwards to to_login
									// and this handler makes no compensating call.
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
				// Shows the order form with the member's balance row as user_map and the goods
				// list; both need a balance row for this member.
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
							// Without a balance row only the redirect status and Location header
							// are set; user_map and goodsList stay unset.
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
				// Creates a member order for four quantities priced from the member's balance row.
				// If the balance covers the total it is debited and the order is saved with status
				// 2; otherwise it is saved with status 1, which swUserPayOrder can pay later.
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
							// All four of number1 to number4 are required; a missing one makes
							// parseDouble throw NullPointerException and forwards to to_login.
							Double n1 =  Double.parseDouble(number1);
							String number2 = request.getParameter("number2");
							Double n2 =  Double.parseDouble(number2);
							String number3 = request.getParameter("number3");
							Double n3 =  Double.parseDouble(number3);
							String number4 = request.getParameter("number4");
							Double n4 =  Double.parseDouble(number4);
							Double total_num = n1 + n2 + n3 + n4;
							// The order is saved only when every quantity is zero or more and the
							// sum is positive: 2, 0, 1, 0 passes, while 0, 0, 0, 0 and 3, -1, 0, 0
							// do not. Rejected input still ends in the redirect.
							if(total_num > 0 && n1 >= 0 && n2 >= 0 && n3 >= 0 && n4 >= 0){
							long no = RandomNumberUtil.randomLong(6);
							String date = DateTimeUtil.getDateTime();
							// The order number is 0, then randomLong(6), then the
							// DateTimeUtil.getDateTime() text, the same pattern savePioneerOrder
							// uses with a leading 4.
							String orderno = "0"+no + date;
							Map user_map = (Map) list.get(0);
							String price1 = (String) user_map.get("price1");
							String price2 = (String) user_map.get("price2");
							String price3 = (String) user_map.get("price3");
							String price4 = (String) user_map.get("price4");
							String balance = (String) user_map.get("balance");	
							// Example: quantities 2, 0, 1, 0 with prices 100, 80, 50, 30 give
							// 2*100 + 1*50 = 250.0.
							double totalprice =  n1 * Double.parseDouble(price1) + n2 * Double.parseDouble(price2) + n3 * Double.parseDouble(price3) + n4 * Double.parseDouble(price4);
							GallavioVO dvo2 = new GallavioVO();
							Map<String, String> input_map2 = new HashMap<String, String>();
							Double user_balance = Double.parseDouble(balance);
							// The balance is debited through updateUserBalance before saveSW_Order
							// runs; if saving then fails, the catch forwards to to_login with no
							// compensating call here.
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
							// id and uid both carry the member id.
							input_map2.put("id", uid + "");
							input_map2.put("uid", uid + "");
							input_map2.put("orderno", orderno);
							// Quantities are saved as the submitted strings, while totalprice is
							// the double's text, for example 250.0.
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
				// Only checks the session id and forwards to the profit page; no data is loaded.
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
				// Only checks the session id and forwards to the agency system page; no data is
				// loaded.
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
				// Admin handlers from here on require a positive session userid and a session
				// user_type of 3; anyone else is sent to to_login. This one only forwards to the
				// admin home.
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
				Integer uid = (Integer) request.getSession().getAttribute("userid");
				Integer user_type = (Integer) request.getSession().getAttribute("user_type");
				// user_type == 3 unboxes the Integer; the null check before it keeps that from
				// throwing.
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
				// Sets the order named by id to status 2 and redirects to the admin order list;
				// the order is not read first, so its current status is not checked.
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
				// Sets the order named by id to status 3, the status swUserComfirmDeliver requires
				// before a member can move it to 4.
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
				// Lists all orders for admins; getAdminAllOrderList receives an empty input map.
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
				// Lists applications through getApplyList, passing the admin's own uid.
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
				// Lists applications whose receipt_flag is 1, the value toApply reports as
				// check_state 1.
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
				// Approves the application named by id: sets receipt_flag 2 with the admin as
				// receipt_uid, then copies the applicant's uid, sid, type and money from
				// getUserInformationByUid into saveUserVerifyExtra. Ends with a redirect to the
				// join manager page.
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
						// The business data must be a GallavioVO; another type raises
						// ClassCastException before checkError runs.
						jvo = (GallavioVO) responseEvent.getBusinessData();
						// The inherited checkError receives the update response before the
						// follow-up insert; if it throws, the catch forwards to to_login and
						// saveUserVerifyExtra does not run.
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
							// Values are copied by concatenation, so a missing column becomes the
							// text null.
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
				// Shows one application in detail; the id parameter is used as uid for both the
				// application info and the applicant name lookups.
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
						// An id with no application row throws at get(0) and forwards to to_login.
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
			
			/**
			 * Loads the first application row for the id parameter and exposes it as the single
			 * map list, plus id, for the business view.
			 */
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
				// Shows an applicant's details by id and the applicant name found through that
				// row's uid.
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
							// uid is cast to String; a numeric column type raises
							// ClassCastException and forwards to to_login.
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
				// Loads the same first application row as swAdminBusiness but forwards to the edit
				// form.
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
				// Saves edited application fields through updateApplayList and points the browser
				// at sw_admin_info.shtml for the uid parameter.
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
						// The update is keyed by id; the uid parameter only selects the page to
						// return to.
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
						// The redirect headers are written before checkError runs; if checkError
						// throws, the catch returns the to_login forward.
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
